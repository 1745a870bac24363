// Stand-in for the Tencent GDT SDK class com.qq.e.ads.cfg.VideoOption (video playback options) and its Builder.
package com.qq.e.ads.cfg;

public class VideoOption {
    private VideoOption() {
    }

    public static class Builder {
        public Builder() {
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
