// Stand-in for the Tencent GDT SDK interface com.qq.e.ads.interstitial2.UnifiedInterstitialADListener. The app's
// listener implements none of its callbacks, so it declares none.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
