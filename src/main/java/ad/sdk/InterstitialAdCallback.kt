/*
 * Relays playback events of a shown full-screen ad to the owning InterstitialAd. Each display
 * stores a new UUID as the owner's sessionId before listener onShow is called, so later click logs
 * carry that id. Close reaches onClose, while completion and skip are only logged.
 */
package ad.sdk

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import java.util.UUID

class InterstitialAdCallback(
    private val ad: TTFullScreenVideoAd,
    private val owner: InterstitialAd
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdVideoBarClick() {
        println("插屏广告：广告点击: ${owner.sessionId}")
    }

    override fun onAdShow() {
        // Without a mediation manager, the display gets no new sessionId and the listener is not
        // told.
        ad.mediationManager?.apply {
            owner.sessionId = UUID.randomUUID().toString()
            val sessionId = owner.sessionId

            val slotId = ad.mediationManager.showEcpm?.slotId

            var ed: Double? = null
            if (ad.mediationManager.showEcpm?.ecpm != null) {
                ed = ad.mediationManager.showEcpm.ecpm.toDouble() / 100
            }

            println("插屏广告：广告显示------${sessionId}---${slotId} $ed")
            owner.listener?.onShow(ad.mediationManager, owner.sessionId)
        }

    }

    override fun onAdClose() {
        println("插屏广告：广告关闭")
        owner.listener?.onClose()
    }


    override fun onVideoComplete() {
        println("插屏广告：广告播放结束")
    }

    override fun onSkippedVideo() {
        println("插屏广告：广告跳过")
    }
}
