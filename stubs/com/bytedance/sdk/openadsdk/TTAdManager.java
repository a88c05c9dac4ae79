/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, an ad service that is not rebuilt here):
 * only the members the ad module calls. A load answers at once with an ad; showing it runs the
 * callbacks of an ad watched to its end.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

public class TTAdManager {

    /** The loader answers each request at once: the ad arrives through loaded, then cached. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            }
        };
    }
}
