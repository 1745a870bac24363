/*
 * Receives the adapter's interstitial ad events and adds no handling code of its own.
 */
package gdt.interstitial;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

public final class GdtInterstitialListener implements UnifiedInterstitialADListener {

}
