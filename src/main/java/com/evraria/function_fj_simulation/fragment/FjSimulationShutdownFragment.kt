/*
 * Shows a two-column grid of shutdown images and keeps the drawable id of the last tapped item.
 * Tapping Start requests an interstitial ad and opens the shutdown screen with that id. Tapping
 * the banner requests a rewarded video, and closing it shows a toast. All wiring happens once in
 * initView.
 */
package com.evraria.function_fj_simulation.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.function_fj_simulation.R
import com.evraria.function_fj_simulation.activity.FjSimulationShutdownActivity
import com.evraria.function_fj_simulation.adapter.FjSimulationShutdownAdapter
import com.evraria.function_fj_simulation.databinding.FragmentFjSimulatedShutdownBinding
import com.evraria.lib_base.constants.AppConfigInfo
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.utils.glide
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import com.quavomex.lib_gromore_ad.liatener.RewardAdListener

class FjSimulationShutdownFragment : BaseViewModelFragment<FragmentFjSimulatedShutdownBinding, BaseViewModel>() {

    private val shutdownAdapter by lazy { FjSimulationShutdownAdapter(requireContext()) }
    /**
     * This drawable id is what the shutdown screen receives. It starts at a fixed default, so
     * Start works before any item is tapped, and each tap replaces it.
     */
    private var imgId = R.drawable.ic_fj_simulation_shutdown_hua
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentFjSimulatedShutdownBinding {
        return FragmentFjSimulatedShutdownBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        binding.ivBanner.glide(AppConfigInfo.APP_BANNER)
        // Only closing the ad has an effect: a short toast. The reward callback is empty, so the
        // toast appears whether or not the reward was valid.
        binding.ivBanner.setOnClickListener {
            //加载激励视频广告
            CSJAdMangeHolder.loadRewardVideo(
                requireActivity(),
                object : RewardAdListener {
                    override fun onVideoError() {}

                    override fun onAdVideoBarClick() {}

                    override fun onAdClose() {
                        toastShort("已解锁所有功能")
                    }

                    override fun onAdShow() {}

                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle
                    ) {
                    }

                    override fun onSkippedVideo() {}

                    override fun onVideoComplete() {}
                },
            )
        }
        binding.rvShutdown.adapter = shutdownAdapter
        // With two columns, items fill the grid row by row, so positions 0 and 1 share the first
        // row and 2 and 3 the second.
        binding.rvShutdown.layoutManager = GridLayoutManager(requireContext(), 2)
        shutdownAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Pair<String, Int>> {
            override fun itemClick(view: View, position: Int, data: Pair<String, Int>) {
                // Each item pairs a label with a drawable id. Only the id is kept, and the last
                // tap wins.
                imgId = data.second
            }
        })
        binding.tvStart.setOnClickListener {
            CSJAdMangeHolder.loadInterstitialClickFullAd(requireActivity())
            // The ad request and the launch run back to back, so the screen opens without waiting
            // on the ad. It gets the imgId held at the moment of the click.
            FjSimulationShutdownActivity.start(requireContext(),imgId)
        }
    }
}
