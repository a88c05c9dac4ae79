/*
 * Loads one full-screen video ad as soon as it is constructed and shows it on the given activity
 * when the ad's media is cached. The load listener stores the ad and starts the show. The show
 * step attaches the interaction listener, whose close callback runs closeBlock. No method is
 * public, so creating the object is the only way to trigger the load-and-show sequence.
 */
package com.quavomex.lib_gromore_ad.gro

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.quavomex.lib_gromore_ad.utils.AndroidAdLog

/**
 *  插屏广告
 **/
class GroFullScreenVideoAd(
    private val mActivity: Activity,
    adId: String,
    private val orientation: Int,
    private val closeBlock: () -> Unit
) {


    private val TAG = "GroFullScreenVideoAd"

    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null

    private lateinit var mFullScreenVideoListener: TTAdNative.FullScreenVideoAdListener
    private lateinit var mFullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener


    init {
        //step2: 创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        //step3: 创建广告请求参数AdSlot,具体参数含义参考文档

        val adSlot =
            AdSlot.Builder().setCodeId(adId).setOrientation(orientation).build()
        //step4: 加载视频广告，请求广告参数AdSlot,具体参数含义参考文档；回调接口
        AndroidAdLog.d(
            TAG,
            "Full ID:$adId"
        )
        // The native loader is bound to the activity passed in, and that same activity is later
        // used to show the ad.
        val ttan = TTAdSdk.getAdManager().createAdNative(mActivity)
        // Both lateinit listeners are set before the load call, because the load receives the
        // first one and the show step reads the second.
        mFullScreenVideoListener = createFullScreenVideoListener()
        mFullScreenVideoAdInteractionListener = createFullScreenVideoAdInteractionListener()
        ttan.loadFullScreenVideoAd(
            adSlot,
            mFullScreenVideoListener
        )
    }


    /**
     * 加载插屏广告
     */
    private fun createFullScreenVideoListener() =
        object : TTAdNative.FullScreenVideoAdListener {
            //请求广告失败
            override fun onError(code: Int, message: String?) {
                // On a load error closeBlock is never invoked, so the caller gets no callback in
                // that case.
                AndroidAdLog.e(
                    TAG,
                    "插屏错误：$code ---> $message"
                )
            }

            //请求广告成功
            //视频广告下载，做交互准备工作,回调接口详情参考TTFullScreenVideoAd
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                // Only the ad is stored at this point; it is not shown until its media has been
                // cached.
                mTTFullScreenVideoAd = ad
            }

            // The overload without an ad does nothing, so only the overload that receives the ad
            // starts the show.
            override fun onFullScreenVideoCached() {}
            // Storing the ad again before showing it means showInterstitialFullAd finds a non-null
            // ad on this path.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                mTTFullScreenVideoAd = ad
                showInterstitialFullAd()
            }
        }


    private fun createFullScreenVideoAdInteractionListener() =
        object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            //视频广告展示
            override fun onAdShow() {
            }

            //视频广告点击
            override fun onAdVideoBarClick() {
            }

            //视频广告关闭
            override fun onAdClose() {
                // closeBlock runs only when the ad is closed, so the caller continues after the
                // user dismisses it.
                closeBlock.invoke()
            }

            //视频广告播放完成
            override fun onVideoComplete() {
            }

            //视频广告跳过
            override fun onSkippedVideo() {
            }
        }


    /**
     * 展示插屏广告
     */
    private fun showInterstitialFullAd() {
        // The ad is null only if a show starts before any load callback has stored one.
        if (mTTFullScreenVideoAd != null) {
            //step5:设置广告互动监听回调
            mTTFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
                mFullScreenVideoAdInteractionListener
            )
            //step6:在获取到广告后展示;当获取广告后的模板消息通过回调接口回传，并且视频已经下载完毕，show()调用才会生效
            mTTFullScreenVideoAd?.showFullScreenVideoAd(mActivity)
        } else {
            // On this path nothing is shown and closeBlock is never called.
            AndroidAdLog.e(
                TAG,
                "广告未加载"
            )
        }
    }
}
