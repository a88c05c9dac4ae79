package com.quavomex.lib_gromore_ad.config

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.evraria.lib_base.utils.MmkvUtils
import com.quavomex.lib_gromore_ad.constants.CsjAdKeyConstants
import com.quavomex.lib_gromore_ad.gro.GroFullScreenVideoAd
import com.quavomex.lib_gromore_ad.gro.GroRewardVideoManager
import com.quavomex.lib_gromore_ad.liatener.RewardAdListener
import com.quavomex.lib_gromore_ad.utils.AndroidAdLog

/**
 * The pages' one way to ask for ads. Ad ids are read under the CsjAdKeyConstants names.
 */
class CSJAdMangeHolder private constructor() {

    /**
     * The interstitial asked for when a screen comes back.
     */
    fun loadInterstitialFullAd(activity: Activity) {
        // Asks for the same ad id as the tap interstitial.
        loadInterstitialClickFullAd(activity)
    }

    companion object {
        private const val TAG = "CSJAdMangeHolder"
        private const val VERTICAL = 1
        /**
         * Created with the companion object; getInstance always returns this one.
         */
        private val holder = CSJAdMangeHolder()

        fun getInstance() = holder

        /**
         * Read from MMKV under the enum constant's name; the default comes back when none was
         * saved.
         */
        private fun adId(key: CsjAdKeyConstants): String = MmkvUtils.get(key.name, "")

        /**
         * The interstitial asked for after a tap.
         */
        fun loadInterstitialClickFullAd(activity: Activity) {
            // The trailing lambda is empty, so nothing follows this ad for the caller.
            GroFullScreenVideoAd(activity, adId(CsjAdKeyConstants.KEY_INTERSTITIALFULL_AD_ID), VERTICAL) {}
        }

        fun loadRewardVideo(activity: Activity, listener: RewardAdListener) {
            GroRewardVideoManager(activity, adId(CsjAdKeyConstants.KEY_REWARD_AD_ID), VERTICAL, listener) {}
        }

        /**
         * Loads a feed ad and puts its view into container, in place of the one before.
         */
        fun loadInformationFlowAd(activity: Activity, container: FrameLayout, tag: String) {
            val adSlot = AdSlot.Builder().setCodeId(adId(CsjAdKeyConstants.KEY_NATIVE_AD_ID)).build()
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        // Errors are only logged; the container keeps whatever it showed.
                        AndroidAdLog.e(TAG, "$tag 信息流错误：$code ---> $message")
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        // An empty ad list leaves the container as it was.
                        val ad = ads.firstOrNull() ?: return
                        // Cleared first, so repeated loads keep only the newest ad.
                        container.removeAllViews()
                        container.addView(ad.expressAdView)
                    }
                })
        }
    }
}
