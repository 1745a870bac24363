// Stand-in for the GroMore mediation SDK class com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
// (default privacy settings, meant to be overridden).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    public MediationPrivacyConfig() {
    }

    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return true;
    }
}
