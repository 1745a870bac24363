/*
 * Turns the SDK init result into a rewarded-video load for one slot. Failures report a reason
 * through KitAdHelper.invokeOnce with onFail, and only the init failure also sends rewarded_fail.
 * On success it builds a RewardAd, attaches a RewardAdListener holding the fail, close and reward
 * callbacks, then loads with a RewardVideoAdLoadListener for that same RewardAd.
 */
package com.galtario.freedom.ad

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.galtario.freedom.track.EventTracker
import app.config.RemoteConfig
import ad.sdk.RewardAd
import ad.sdk.RewardAdListener
import ad.sdk.RewardVideoAdLoadListener

/**
 * 激励广告 SDK 初始化结果回调。
 */
internal class RewardedAdSdkInitListener(
    private val onFail: (String) -> Unit,
    private val activity: Activity,
    private val currentSlotId: String,
    private val onRewarded: () -> Unit,
    private val onClosed: () -> Unit
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, msg: String?) {
        if (code != 200) {
            Log.e("KitAdHelper", "激励广告 SDK 初始化失败: code=$code msg=$msg")
            // The SDK's message is passed when present; the fixed text is used only when msg is
            // null.
            KitAdHelper.invokeOnce(onFail, msg ?: "SDK初始化失败")
            EventTracker.track("rewarded_fail", null)
        } else if (activity.isFinishing || activity.isDestroyed) {
            KitAdHelper.invokeOnce(onFail, "宿主已销毁")
        } else {
            val appContext = AdSdkManager.appContext
            // Even after code 200 the load is refused unless the manager flag or the SDK itself
            // reports ready.
            if (!AdSdkManager.isInitialized && !TTAdSdk.isSdkReady()) {
                KitAdHelper.invokeOnce(onFail, "SDK未就绪")
            } else {
                Log.i("KitAdHelper", "激励广告 SDK 已就绪，开始请求 placementId=$currentSlotId appId=${RemoteConfig.getString("topon_app_id", "")}")
                Log.i("KitAdHelper", "开始加载激励视频, ID: $currentSlotId")
                val rewardAd = RewardAd(activity, currentSlotId)
                // The listener is attached before loadRewardVideoAd is called.
                rewardAd.listener = RewardAdListener(
                    activity, onFail, rewardAd, onClosed, onRewarded
                )
                System.out.println("激励广告：开始请求")
                rewardAd.adNative.loadRewardVideoAd(
                    rewardAd.adSlot,
                    RewardVideoAdLoadListener(rewardAd)
                )
            }
        }
    }
}
