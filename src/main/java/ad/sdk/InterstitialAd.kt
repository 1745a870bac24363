/*
 * Wraps one mediated full-screen video placement. init builds a vertical, unmuted AdSlot that asks
 * for ADN load error detail, and creates the TTAdNative from the activity. load() passes that slot
 * to InterstitialLoadCallback with this owner. show() plays fullScreenAd only when its mediation
 * manager is ready. InterstitialAdCallback writes sessionId and drives the listener.
 */
package ad.sdk

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager

class InterstitialAd(
    activity: Activity,
    placementID: String
) {
    var mActivity: Activity = activity
    val adSlot: AdSlot
    val adNative: TTAdNative

    /** 请求加载；缓存成功后经 listener.onRetry() 展示 */
    fun load() {
        adNative.loadFullScreenVideoAd(adSlot, InterstitialLoadCallback(this))
    }

    fun show() {
        fullScreenAd?.let {
            // Nothing is reported when fullScreenAd is still null; only the not-ready case reaches
            // onShowFailed.
            if (it.mediationManager.isReady) {
                // The interaction listener is attached on each show, before playback, so show and
                // close events reach this owner's listener.
                it.setFullScreenVideoAdInteractionListener(
                    InterstitialAdCallback(
                        it,
                        this
                    )
                )

                it.showFullScreenVideoAd(mActivity)

            } else {
               listener?.onShowFailed("没有准备好")
            }
        }
    }

    @JvmField var fullScreenAd: TTFullScreenVideoAd? = null;
    @JvmField var listener: InterstitialListener? = null

    /**
     * Replaced with a fresh UUID by InterstitialAdCallback each time an ad shows.
     */
    var sessionId = ""
    interface InterstitialListener {
        fun onShow(manager: MediationFullScreenManager?,sessionId:String)
        fun onClose()
        fun onRetry()
        fun onShowFailed(errorMsg: String?)
    }

    /**
     * Runs after mActivity has been set above, which createAdNative relies on.
     */
    init {
        adSlot = AdSlot.Builder()
            .setCodeId(placementID)
            .setOrientation(TTAdConstant.VERTICAL) // 期望视频的播放方向：竖版
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setExtraObject(
                        "show_adn_load_error_detail",
                        true
                    ) // 展示adn加载失败的详细信息
                    .build()
            )

            .build()

        println("插屏广告" + placementID)
        // 创建广告加载类
        adNative = TTAdSdk.getAdManager().createAdNative(mActivity)

    }
}
