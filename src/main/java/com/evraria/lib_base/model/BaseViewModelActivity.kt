/*
 * Sets up a screen in a fixed order. The binding is created and shown first, then the view model,
 * then the title bar is wired, and initView runs last, so it can use both binding and model.
 * Subclasses also get helpers that read extras from the launching intent and show toasts.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.evraria.lib_base.BaseApplication
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A screen built from its view binding and its view model. A TitleBar in the layout reports to
 * this screen: its left button goes back, its right button reaches onRightClick.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(),
    OnTitleBarListener {

    lateinit var binding: VB
    lateinit var model: VM

    abstract fun createViewBinding(): VB

    abstract fun createViewModel(): VM

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        model = createViewModel()
        // If the layout has no TitleBar, nothing is wired and the back and right buttons do
        // nothing here.
        findTitleBar(binding.root)?.setOnTitleBarListener(this)
        initView()
    }

    /**
     * Searches depth first: the view itself, then each child in order. The first TitleBar found
     * wins.
     */
    private fun findTitleBar(view: View): TitleBar? {
        if (view is TitleBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTitleBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun onLeftClick(titleBar: TitleBar) {
        onBackPressed()
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    override fun onRightClick(view: TitleBar) {
    }

    /**
     * Returns default, which is 0 unless given, when the intent lacks the key.
     */
    fun getInt(key: String, default: Int = 0) = intent.getIntExtra(key, default)

    fun getStringArrayList(key: String): ArrayList<String>? = intent.getStringArrayListExtra(key)

    fun toastShort(msg: String) = BaseApplication.toastShort(msg)
}
