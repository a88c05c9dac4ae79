package com.evraria

import android.os.Bundle
import com.evraria.function_fj_simulation.activity.FjSimulationShutdownActivity
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import com.quavomex.lib_gromore_ad.gro.GroFullScreenVideoAd
import com.quavomex.lib_gromore_ad.liatener.RewardAdListener
import org.junit.Assert.assertEquals
import org.junit.Test

class AdTest : AppTestSupport() {

    @Test
    fun rewardVideoReachesTheListenerAndClosesAfterAValidReward() {
        val activity = launch(FjSimulationShutdownActivity::class.java)
        val calls = mutableListOf<String>()
        CSJAdMangeHolder.loadRewardVideo(activity, object : RewardAdListener {
            override fun onAdShow() { calls.add("show") }
            override fun onAdVideoBarClick() { calls.add("click") }
            override fun onAdClose() { calls.add("close") }
            override fun onVideoComplete() { calls.add("complete") }
            override fun onVideoError() { calls.add("error") }
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                calls.add("reward $isRewardValid")
            }
            override fun onSkippedVideo() { calls.add("skip") }
        })
        assertEquals(listOf("show", "complete", "reward true", "close"), calls)
    }

    @Test
    fun interstitialIsShownAndClosed() {
        val activity = launch(FjSimulationShutdownActivity::class.java)
        var closed = 0
        GroFullScreenVideoAd(activity, "", 1) { closed++ }
        assertEquals(1, closed)
    }
}
