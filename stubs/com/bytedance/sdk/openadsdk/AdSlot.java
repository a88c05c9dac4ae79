/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, an ad service that is not rebuilt here):
 * only the members the ad module calls. A load answers at once with an ad; showing it runs the
 * callbacks of an ad watched to its end.
 */
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for. */
public class AdSlot {
    private final String codeId;
    private final int orientation;

    private AdSlot(String codeId, int orientation) {
        this.codeId = codeId;
        this.orientation = orientation;
    }

    public static class Builder {
        private String codeId;
        private int orientation;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, orientation);
        }
    }
}
