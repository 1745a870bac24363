/*
 * Reacts to the SDK init result for the splash screen. Init failure, a finishing or destroyed
 * activity, or an empty slot id each end the splash through KitAdHelper.removeSplashAd with a
 * reason string; otherwise a splash ad is requested and SplashAdListener receives its outcome.
 */
package com.galtario.freedom.ad

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.galtario.freedom.track.EventTracker
import ad.sdk.SplashAdListener

/**
 * 开屏 SDK 初始化结果回调。
 * SDK 初始化成功后加载开屏广告。
 */
internal class SplashSdkInitListener(
    private val activity: Activity,
    private val layout: FrameLayout,
    private val slotId: String
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, msg: String?) {
        Log.i("KitAdHelper", "广告SDK初始化结果: code=$code, msg=$msg")
        if (code == 200) {
            // 宿主仍存活时才加载广告
            if (!activity.isFinishing && !activity.isDestroyed) {
                // An empty slot id ends the splash through removeSplashAd.
                if (slotId.isEmpty()) {
                    Log.e("KitAdHelper", "广告位ID为空")
                    KitAdHelper.removeSplashAd("广告位ID为空")
                } else {
                    Log.i("KitAdHelper", "开始加载开屏广告, ID: $slotId")
                    val displayMetrics = activity.resources.displayMetrics
                    // Sets the extra show_adn_load_error_detail to true on the mediation slot.
                    val mediationSlot = MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build()
                    // The requested image size is the full screen in pixels, e.g. 1080 by 2400 on
                    // a screen of that size.
                    val adSlot = AdSlot.Builder()
                        .setCodeId(slotId)
                        .setMediationAdSlot(mediationSlot)
                        .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                        .build()
                    val ttAdManager = TTAdSdk.getAdManager()
                    // The loader is built from KitAdHelper.mContext rather than this activity and
                    // is stored on KitAdHelper.
                    val adNative = ttAdManager.createAdNative(KitAdHelper.mContext)
                    KitAdHelper.adNative = adNative
                    // The last argument is the load timeout of 5000 milliseconds; the ?. call does
                    // nothing when createAdNative gives null.
                    adNative?.loadSplashAd(adSlot, SplashAdListener(), 5000)
                }
            } else {
                KitAdHelper.removeSplashAd("宿主已销毁")
            }
        } else {
            // Only the init-failure path records splash_ad_fail; the destroyed and empty-id paths
            // do not.
            EventTracker.track("splash_ad_fail", null)
            Log.e("KitAdHelper", "广告SDK初始化失败")
            KitAdHelper.removeSplashAd("SDK初始化失败")
        }
    }
}
