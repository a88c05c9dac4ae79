/*
 * Shows a full-screen image of a chosen shutdown screen at reduced brightness. start() passes a
 * drawable resource id, and initView reads it back under the same key, falling back to the default
 * drawable when the extra is absent.
 */
package com.evraria.function_fj_simulation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.evraria.function_fj_simulation.R
import com.evraria.function_fj_simulation.databinding.ActivityFjSimulationShutdownBinding
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity

class FjSimulationShutdownActivity : BaseViewModelActivity<ActivityFjSimulationShutdownBinding, BaseViewModel>() {

    override fun createViewBinding() = ActivityFjSimulationShutdownBinding.inflate(layoutInflater)

    override fun createViewModel() = BaseViewModel()

    override fun initView() {
        // This changes only this window's brightness, set to 0.2 on the 0 to 1 scale; the system
        // brightness setting is left unchanged.
        setBrightness(this, 0.2f)
        BarUtils.setStatusBarVisibility(this, true)
        binding.ivShutdown.setImageResource(getInt("SHUTDOWN_ID_KEY", R.drawable.ic_fj_simulation_shutdown_hua))
    }

    fun setBrightness(activity: Activity, brightness: Float) {
        val lp = activity.window.attributes
        lp.screenBrightness = brightness // 0 - 1.0
        // The attributes must be assigned back to the window for the new brightness to take
        // effect.
        activity.window.attributes = lp
    }

    companion object {

        fun start(context: Context, imageId: Int) {
            context.startActivity(
                Intent(context, FjSimulationShutdownActivity::class.java)
                    .putExtra("SHUTDOWN_ID_KEY", imageId)
            )
        }
    }
}
