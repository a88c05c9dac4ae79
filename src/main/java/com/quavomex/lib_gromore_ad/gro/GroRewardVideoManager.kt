/*
 * Requests one rewarded video ad when it is constructed, and shows it as soon as its media is
 * cached. The interaction callbacks are passed on to rewardAdListener, and when the reward arrives
 * its validity is also given to call. A lifecycle callback on the application watches for the
 * destruction of the ad's own activity. At that point it destroys the loaded ad's mediation
 * resources and removes itself. The object has no public methods, so loading, showing and cleanup
 * all follow from the constructor.
 */
package com.quavomex.lib_gromore_ad.gro

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.quavomex.lib_gromore_ad.liatener.RewardAdListener
import com.quavomex.lib_gromore_ad.utils.AndroidAdLog

class GroRewardVideoManager(
    private val mActivity: Activity,
    private val videoAdId: String,
    private val orientation: Int,
    private val rewardAdListener: RewardAdListener,
    private val call: (Boolean) -> Unit,
) {

    private val TAG = "GroRewardVideoManager"

    // 激励视频加载监听
    private lateinit var mRewardVideoListener: TTAdNative.RewardVideoAdListener
    // 激励视频交互监听
    private lateinit var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener

    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    init {
        //创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        val ttan = TTAdSdk.getAdManager().createAdNative(mActivity)

        //创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot =
            AdSlot.Builder().setCodeId(videoAdId).setOrientation(orientation).build()

        //加载视频广告，请求广告参数AdSlot,具体参数含义参考文档；回调接口
        initListeners()
        // initListeners must run before this line, because the lateinit load listener is read
        // here.
        ttan.loadRewardVideoAd(adSlot, mRewardVideoListener)

        // 摧毁
        mActivity.application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Destroying the ad's own Activity releases the mediation resources of the loaded
                // ad and this callback.
                if (activity != mActivity) return
                // If the activity is destroyed before any ad has loaded, the safe calls skip the
                // destroy step.
                mTTRewardVideoAd?.mediationManager?.destroy()
                // Removing the callback stops the application from keeping a reference to this
                // manager and its activity after the activity is gone.
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        })
    }

    /**
     * 展示“激励视频”广告
     */
    private fun showRewardVideoAd() {
        // This is null only if a show starts before a load callback has stored an ad, and in that
        // case the request is only logged.
        if (mTTRewardVideoAd != null) {
            mTTRewardVideoAd?.setRewardAdInteractionListener(
                mRewardVideoAdInteractionListener
            )
            mTTRewardVideoAd?.showRewardVideoAd(mActivity)
        } else {
            AndroidAdLog.i(
                TAG,
                "请先加载广告或等待广告加载完毕后再调用"
            )
        }
    }

    /**
     * 初始化广告监听
     */
    private fun initListeners() {
        mRewardVideoListener = object : TTAdNative.RewardVideoAdListener {
            //错误上报
            override fun onError(code: Int, message: String?) {
                AndroidAdLog.i(
                    TAG,
                    "广告错误$code-->$message"
                )
            }

            override fun onRewardVideoCached() {}

            //广告数据加载成功回调
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // Only the ad is stored here; showing waits until its media is cached.
                mTTRewardVideoAd = ad
            }

            //视频广告的资源文件加载  广告资源素材已经缓存到本地，在这个时机展示可以获得最佳体验
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                // The ad is stored again before the show, so the null check in showRewardVideoAd
                // passes on this path.
                mTTRewardVideoAd = ad
                showRewardVideoAd()
            }
        }


        // Each override passes the event straight to rewardAdListener, so callers get every ad
        // state without using the SDK's types.
        mRewardVideoAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                rewardAdListener.onAdShow()
                // 广告状态-》展示
            }

            override fun onAdVideoBarClick() {
                rewardAdListener.onAdVideoBarClick()
                // 广告状态-》广告点击
            }

            override fun onAdClose() {
                rewardAdListener.onAdClose()
                // 广告状态-》广告关闭
            }

            override fun onVideoComplete() {
                rewardAdListener.onVideoComplete()
                // 广告状态-》广告播放完成
            }

            override fun onVideoError() {
                rewardAdListener.onVideoError()
                // 广告状态-》广告播放错误
            }

            // The result of this callback is ignored; the reward outcome reaches callers only
            // through onRewardArrived.
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {

            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extra: Bundle
            ) {
                // 广告状态-》奖励发放
                AndroidAdLog.d(
                    TAG,
                    "" + isRewardValid + " " + rewardType + " " + extra
                )
                // call receives the validity flag before rewardAdListener is notified, so callers
                // that react in call run first.
                call.invoke(isRewardValid)
                rewardAdListener.onRewardArrived(
                    isRewardValid,
                    rewardType,
                    extra
                )
            }

            override fun onSkippedVideo() {
                // 广告状态-》广告跳过
                rewardAdListener.onSkippedVideo()
            }
        }
    }
}
