package com.galtario.freedom.ad

/**
 * 激励视频结果回调（[AdManager.showAd]）。
 */
interface RewardVideoCallback {
    fun onReward(goods: String?, number: String?)
    fun onClose()
    fun onVideoFinish()
    fun onAdShowError(errorCode: String?, msg: String?)
}
