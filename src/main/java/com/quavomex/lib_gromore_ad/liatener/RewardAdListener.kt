package com.quavomex.lib_gromore_ad.liatener

import android.os.Bundle

/**
 * What a reward video reports to the page that asked for it.
 */
interface RewardAdListener {
    /**
     * Every callback is abstract, so each listener implements all seven.
     */
    fun onAdShow()

    fun onAdVideoBarClick()

    fun onAdClose()

    fun onVideoComplete()

    fun onVideoError()

    fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle)

    fun onSkippedVideo()
}
