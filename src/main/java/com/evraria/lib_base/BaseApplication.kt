package com.evraria.lib_base

import android.app.Application
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV

/**
 * The application class the manifest names; it sets up the libraries the screens use and hands
 * itself out to code that has no context of its own.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything started below can already reach getApplication.
        application = this
        Utils.init(this)
        MMKV.initialize(this)
        DialogX.init(this)
    }

    companion object {
        /**
         * Because this is lateinit, reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var application: BaseApplication

        fun getApplication(): BaseApplication = application

        /**
         * Shows a short Android toast; callers off the main thread are handed over to it.
         */
        fun toastShort(msg: String) {
            ThreadUtils.runOnUiThread {
                Toast.makeText(application, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
