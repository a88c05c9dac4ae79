/*
 * Shows a simulated incoming-call screen built from a five-item string list passed in the intent,
 * and switches to an in-call view when ivWaveInner is tapped. start() stores the list as a
 * Serializable extra under the same key that initView reads back. Positions 0 to 4 must hold the
 * head image path, number, address, sTelephone audio path and sTinkle audio path, in that order.
 * MediaPlayerUtils is given sTelephone while the call is ringing and sTinkle after answering, and
 * onDestroy releases it when either hang-up control finishes the activity.
 */
package com.evraria.function_fj_simulation.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evraria.function_fj_simulation.R
import com.evraria.function_fj_simulation.databinding.ActivityFjSimlationCallIncomingBinding
import com.evraria.function_fj_simulation.utils.MediaPlayerUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.utils.ImageGlideUtils
import java.io.Serializable

class FjSimulationCallIncomingActivity :
    BaseViewModelActivity<ActivityFjSimlationCallIncomingBinding, BaseViewModel>() {
    override fun createViewBinding() = ActivityFjSimlationCallIncomingBinding.inflate(layoutInflater)

    override fun createViewModel() = BaseViewModel()

    override fun initView() {
        // The `!!` and the fixed indices need the extra to be present with at least five entries;
        // a null lookup or a shorter list throws before any view is set up.
        val data = getStringArrayList("CALL_INCOMING_KEY")!!
        LogUtils.json(data)
        val sHead = data[0]
        val sNumber = data[1]
        val sAddress = data[2]
        val sTelephone = data[3]
        val sTinkle = data[4]
        // The screen starts in the incoming state, and the ivWaveInner handler flips these two
        // visibilities.
        binding.llIncoming.visibility = View.VISIBLE
        binding.clCommunicate.visibility = View.GONE

        // An empty path skips audio entirely; the fragment sends empty strings for audio fields
        // the user left blank.
        if (!sTelephone.isNullOrEmpty()) {
            MediaPlayerUtils.audioPrepare(sTelephone, true)
        }

        if (sHead.isNullOrEmpty()) {
            binding.ivCallHead.setImageResource(R.drawable.ic_fj_simulation_shutdown_head)
        } else {
            ImageGlideUtils.glideLoad(this, sHead, binding.ivCallHead)
        }

        binding.tvNumber.text = sNumber
        binding.tvAddress.text = sAddress

        binding.include.ivHandUp.setOnClickListener {
            finish()
        }
        binding.ivCallHangUp.setOnClickListener {
            finish()
        }

        binding.include.ivWaveInner.setOnClickListener {
            // The first audio is stopped only while it is still playing, and then the layout
            // switches and the sTinkle path is prepared.
            if (sTelephone != null && MediaPlayerUtils.isPlaying(sTelephone)) {
                MediaPlayerUtils.onDestroy()
            }
            binding.llIncoming.visibility = View.GONE
            binding.clCommunicate.visibility = View.VISIBLE
            if (!sTinkle.isNullOrBlank()) {
                MediaPlayerUtils.audioPrepare(sTinkle, true)
            }
        }
    }

    /**
     * Playback is released however the screen closes, whether by either hang-up control or by the
     * back key.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.onDestroy()
    }

    companion object {
        /**
         * The cast succeeds for the MutableList the fragment builds; a List implementation that is
         * not Serializable would throw ClassCastException here.
         */
        fun start(context: Context, list: List<String>) {
            context.startActivity(
                Intent(context, FjSimulationCallIncomingActivity::class.java)
                    .putExtra("CALL_INCOMING_KEY", list as Serializable)
            )
        }
    }
}
