package com.galtario.freedom.ad

/**
 * 开屏广告结果回调（[AdManager.loadSplashAd]）。
 */
interface SplashAdCallback {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdFailed(errorCode: String?, msg: String?)
    fun onAdCountdown(countdownSeconds: Int, totalDuration: Int)
}
