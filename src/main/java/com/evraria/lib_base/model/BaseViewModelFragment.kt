/*
 * Builds a page in two steps. onCreateView creates the binding and returns its root. onViewCreated
 * then creates the view model and calls initView. model is set only in the second step, so code
 * that runs earlier must not read it.
 */
package com.evraria.lib_base.model

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.evraria.lib_base.BaseApplication

/**
 * A page built from its view binding and its view model.
 */
abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
    lateinit var model: VM

    abstract fun createViewBinding(): VB

    abstract fun createViewModel(): VM

    abstract fun initView(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container passed in are not used; the binding comes from the subclass
        // alone.
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = createViewModel()
        initView(view)
    }

    fun startOrdinaryJump(activity: Class<*>) {
        // The intent carries no extras or flags.
        startActivity(Intent(requireContext(), activity))
    }

    fun toastShort(msg: String) = BaseApplication.toastShort(msg)
}
