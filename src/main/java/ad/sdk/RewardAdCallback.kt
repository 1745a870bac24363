/*
 * Relays reward video events to the owning RewardAd's listener. A show stores a new UUID sessionId
 * on the owner before onShow is called. Close goes to onClose, a playback error goes to onError
 * with a fixed message, and a verified reward goes to onReward with the mediation manager.
 * Completion, skip and click are only logged, and onRewardVerify does nothing.
 */
package ad.sdk

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import java.util.UUID

class RewardAdCallback(private val owner: RewardAd, private val ad:TTRewardVideoAd) : TTRewardVideoAd.RewardAdInteractionListener {


    override fun onAdShow() {

            owner.sessionId = UUID.randomUUID().toString()
            val sessionId = owner.sessionId


                val slotId = ad.mediationManager.showEcpm?.slotId


                var ed: Double? = null


                if (ad.mediationManager.showEcpm?.ecpm != null) {
                    // ed is only logged; for an ecpm of 1234 it prints 12.34.
                    ed = ad.mediationManager.showEcpm?.ecpm!!.toDouble() / 100
                }



            println("激励广告：广告显示------${sessionId}---${slotId} $ed")
        // onShow takes no arguments, so a listener that needs the id reads owner.sessionId, which
        // is already set by this point.
        owner.listener?.onShow()

    }

    override fun onAdVideoBarClick() {
        println("插屏广告：广告点击: ${owner.sessionId}")
    }

    override fun onAdClose() {
        println("激励广告：广告关闭")
        owner.listener?.onClose()
    }

    override fun onVideoComplete() {
        println("激励广告：广告播放结束")
    }

    override fun onVideoError() {
        println("激励广告：广告播放错误")
        owner.listener?.onError("激励广告播放错误")
    }

    /**
     * Reward is forwarded only when rewardItemVerify is true.
     */
    override fun onRewardArrived(rewardItemVerify: Boolean, rewardType: Int, call_back_result: Bundle?) {
        println("激励广告：激励下发")
        if (!rewardItemVerify) return
        var price=0.0
        ad.mediationManager?.showEcpm?.let {
            val ed = ad.mediationManager?.showEcpm?.ecpm
            ed?.let {
                price=ed.toDouble() / 100
            }
        }
        // Read null-safely, so a missing showEcpm cannot stop onReward.
        val agent=ad.mediationManager?.showEcpm?.sdkName
        val biddingtype=ad.mediationManager?.showEcpm?.reqBiddingType

        // The manager may be null here, and the listener receives it as is.
        owner.listener?.onReward(ad.mediationManager)
    }

    override fun onRewardVerify(
        rewardItemVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        code: Int,
        errorMsg: String?
    ) {

    }

    override fun onSkippedVideo() {
        println("激励广告：广告跳过")
    }


}
