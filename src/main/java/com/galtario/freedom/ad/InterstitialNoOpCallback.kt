/*
 * Failure callback that ignores the reason string it receives.
 */
package com.galtario.freedom.ad

/**
 * showInterstitialAd 的空失败回调（失败时不做额外处理）。
 */
internal object InterstitialNoOpCallback : (String) -> Unit {
    override fun invoke(reason: String) { /* no-op */ }
}
