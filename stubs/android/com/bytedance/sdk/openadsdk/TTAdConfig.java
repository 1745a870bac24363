// Stand-in for the CSJ/GroMore SDK class com.bytedance.sdk.openadsdk.TTAdConfig and its Builder.
package com.bytedance.sdk.openadsdk;

/**
 * No getter reads these settings back in this stub, while the SDK's TTAdConfig exposes them, for
 * example through getAppId and getAppName.
 */
public final class TTAdConfig {
    final String appId;
    final String appName;
    final boolean useMediation;
    final boolean debug;
    final int themeStatus;
    final boolean supportMultiProcess;
    final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        useMediation = b.useMediation;
        debug = b.debug;
        themeStatus = b.themeStatus;
        supportMultiProcess = b.supportMultiProcess;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean useMediation;
        private boolean debug;
        private int themeStatus;
        private boolean supportMultiProcess;
        private TTCustomController customController;

        public Builder() {
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder themeStatus(int themeStatus) {
            this.themeStatus = themeStatus;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
