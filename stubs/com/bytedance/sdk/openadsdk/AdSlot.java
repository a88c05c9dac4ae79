/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, an ad service that is not rebuilt here):
 * only the members the ad module calls. A load answers at once with an ad; showing it runs the
 * callbacks of an ad watched to its end.
 */
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for; the stand-in answers every request alike, so it keeps none of it. */
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
