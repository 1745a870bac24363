// Stand-in for the Tencent GDT SDK class com.qq.e.ads.interstitial2.UnifiedInterstitialAD (an interstitial ad).
// It renders nothing; the listener declares no callbacks, so a load reports nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private int maxVideoDuration;
    private int minVideoDuration;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Empty here: nothing is requested, unlike the GDT SDK, which fetches an ad for posId.
     */
    public void loadAD() {
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }
}
