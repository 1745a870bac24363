package com.galtario.freedom.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * SDK 已初始化后直接请求广告：激励视频与开屏，走与 [KitAdHelper] 相同的加载流程。
 */
object AdManager {

    fun showAd(activity: Activity, adId: String, callback: RewardVideoCallback) {
        RewardedAdSdkInitListener(
            { msg -> callback.onAdShowError(null, msg) },
            activity,
            adId,
            { callback.onReward(null, null) },
            { callback.onClose() }
        ).invoke(200, "already initialized")
    }

    fun loadSplashAd(activity: Activity, adId: String, container: ViewGroup, callback: SplashAdCallback) {
        val frameLayout = container as? FrameLayout
            ?: return callback.onAdFailed(null, "开屏容器无效")
        SplashSdkInitListener(activity, frameLayout, adId).invoke(200, "already initialized")
    }
}
