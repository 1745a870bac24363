// Stand-in for the GroMore mediation SDK class com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
// (mediation options of an ad request) and its Builder.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    private final Map<String, Object> extraObject;
    private final boolean muted;

    private MediationAdSlot(Builder b) {
        extraObject = new HashMap<>(b.extraObject);
        muted = b.muted;
    }

    public static class Builder {
        private final Map<String, Object> extraObject = new HashMap<>();
        private boolean muted;

        public Builder() {
        }

        public Builder setExtraObject(String key, Object value) {
            extraObject.put(key, value);
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
