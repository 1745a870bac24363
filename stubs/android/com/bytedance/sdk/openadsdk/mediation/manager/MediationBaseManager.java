// Stand-in for the GroMore mediation SDK interface com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    boolean isReady();
}
