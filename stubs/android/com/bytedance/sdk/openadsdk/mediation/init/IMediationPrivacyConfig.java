// Stand-in for the GroMore mediation SDK interface com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
