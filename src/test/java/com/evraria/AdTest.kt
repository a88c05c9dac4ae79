/*
 * Checks, under Robolectric, how the ad helpers report to their callers. A recording listener
 * appends one word per callback to calls, so each test can compare the order of events. The second
 * test counts the application's activity lifecycle callbacks before a reward video loads and again
 * after the app closes.
 */
package com.evraria

import android.app.Application
import android.os.Bundle
import com.evraria.function_fj_simulation.activity.FjSimulationShutdownActivity
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import com.quavomex.lib_gromore_ad.gro.GroFullScreenVideoAd
import com.quavomex.lib_gromore_ad.liatener.RewardAdListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AdTest : AppTestSupport() {

    /**
     * JUnit makes a fresh test instance for each test, so entries never carry over between tests.
     */
    private val calls = mutableListOf<String>()

    private val listener = object : RewardAdListener {
        override fun onAdShow() { calls.add("show") }
        override fun onAdVideoBarClick() { calls.add("click") }
        override fun onAdClose() { calls.add("close") }
        override fun onVideoComplete() { calls.add("complete") }
        override fun onVideoError() { calls.add("error") }
        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
            calls.add("reward $isRewardValid")
        }
        override fun onSkippedVideo() { calls.add("skip") }
    }

    @Test
    fun rewardVideoReachesTheListenerAndClosesAfterAValidReward() {
        val activity = launch(FjSimulationShutdownActivity::class.java)
        CSJAdMangeHolder.loadRewardVideo(activity, listener)
        // Expects show, complete, a valid reward and close in this order, all recorded by the time
        // loadRewardVideo returns.
        assertEquals(listOf("show", "complete", "reward true", "close"), calls)
    }

    @Test
    fun rewardVideoLetsGoOfItsScreenOnceTheScreenIsDestroyed() {
        val app = RuntimeEnvironment.getApplication()
        // Keeps the field's list object itself, so its size can be read again after the app
        // closes.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.get(app) as List<*>
        val activity = launch(FjSimulationShutdownActivity::class.java)
        val before = callbacks.size
        CSJAdMangeHolder.loadRewardVideo(activity, listener)
        closeApp()
        // Equal sizes mean anything the reward video registered was removed once its screen was
        // gone.
        assertEquals(before, callbacks.size)
    }

    @Test
    fun interstitialIsShownAndClosed() {
        val activity = launch(FjSimulationShutdownActivity::class.java)
        var closed = 0
        // Orientation 1 is the VERTICAL value CSJAdMangeHolder passes. The lambda counts closes
        // and must run exactly once before construction returns.
        GroFullScreenVideoAd(activity, "", 1) { closed++ }
        assertEquals(1, closed)
    }
}
