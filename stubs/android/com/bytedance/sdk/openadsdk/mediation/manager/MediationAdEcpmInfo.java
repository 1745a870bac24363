// Stand-in for the GroMore mediation SDK class com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
// (price information of a shown ad).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;
    private final int reqBiddingType;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm, int reqBiddingType) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.reqBiddingType = reqBiddingType;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }
}
