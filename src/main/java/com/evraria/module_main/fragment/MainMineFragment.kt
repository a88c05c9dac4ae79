/*
 * Fills the mine page with its layout and a plain BaseViewModel and adds no behaviour, since
 * initView is empty.
 */
package com.evraria.module_main.fragment

import android.view.View
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.databinding.FragmentMainMineBinding

/**
 * The fourth page, "mine".
 */
class MainMineFragment : BaseViewModelFragment<FragmentMainMineBinding, BaseViewModel>() {
    override fun createViewModel() = BaseViewModel()

    /**
     * Uses the fragment's own inflater and no parent view.
     */
    override fun createViewBinding() = FragmentMainMineBinding.inflate(layoutInflater)

    override fun initView(view: View) {}
}
