/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, an ad service that is not rebuilt here):
 * only the members the ad module calls. A load answers at once with an ad; showing it runs the
 * callbacks of an ad watched to its end.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
