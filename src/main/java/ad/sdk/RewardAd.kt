/*
 * Holds the state of one mediated reward video placement. init builds the same vertical, unmuted
 * AdSlot with ADN load error detail as the interstitial, and creates TTAdNative from the activity.
 * It has no load or show method. rewardAd, listener and sessionId are plain fields that
 * RewardAdCallback and other callers read and write.
 */
package ad.sdk

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager

class RewardAd(
    activity: Activity,
    placementID: String
) {
    /**
     * RewardAdCallback calls onShow, onClose and onError, and calls onReward only for a verified
     * reward; it never calls onComplete.
     */
    interface RewardListener {
        fun onReward(manager: MediationRewardManager?)
        fun onError(errorMsg: String?)
        fun onShow()
        fun onClose()
        fun onComplete()
    }

    @JvmField var mActivity: Activity = activity
    @JvmField var rewardAd: TTRewardVideoAd? = null
    @JvmField val adSlot: AdSlot
    val adNative: TTAdNative

    @JvmField var listener: RewardListener? = null

    var sessionId: String = ""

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

        // 创建广告加载类
        adNative = TTAdSdk.getAdManager().createAdNative(mActivity)

    }
}
