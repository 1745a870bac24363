/*
 * Answers the ad SDK's device-permission questions with fixed values: Wi-Fi state is refused,
 * while Android ID, location, phone state and external writes are allowed. Each call returns a new
 * AdPrivacyConfig for the mediation privacy settings.
 */
package ad.sdk;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

public final class CustomAdController extends TTCustomController {
    @Override
    public final boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return true;
    }

    @Override
    public final boolean isCanUseLocation() {
        return true;
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return true;
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return true;
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        return new AdPrivacyConfig();
    }
}
