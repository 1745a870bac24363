/*
 * Supplies fixed mediation privacy answers: personalized ads are not limited, and programmatic
 * recommendation is turned on.
 */
package ad.sdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class AdPrivacyConfig extends MediationPrivacyConfig {
    @Override
    public final boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public final boolean isProgrammaticRecommend() {
        return true;
    }
}
