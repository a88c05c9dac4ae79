/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, an ad service that is not rebuilt here):
 * only the members the ad module calls. A load answers at once with an ad; showing it runs the
 * callbacks of an ad watched to its end.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** Holds a reward ad's mediation resources; the stand-in holds none. */
public class MediationRewardManager {

    public void destroy() {
    }
}
