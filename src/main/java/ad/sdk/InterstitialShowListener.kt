package ad.sdk

import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
import com.galtario.freedom.ad.KitAdHelper
import com.galtario.freedom.ad.KitAdType
import com.galtario.freedom.track.EventTracker

class InterstitialShowListener(
    private val onShown: () -> Unit,
    private val onFailed: (String) -> Unit
) : InterstitialAd.InterstitialListener {
    override fun onShow(manager: MediationFullScreenManager?, sessionId: String) {
        // Here ecpm is divided by 1000000, so 2500000 gives 2.5; price is null when no ecpm is
        // reported.
        val price = manager?.showEcpm?.ecpm?.let { it.toDouble() / 1000000 }
        Log.i("KitAdHelper", "interstitial 价格 $price")
        // A null price is sent as the text "null".
        KitAdHelper.trackAdIncome(KitAdType.INTERSTITIAL, price.toString())
        Log.d("showAd", "showAd显示成功")
        EventTracker.track("interstitial_success", null)
        onShown()
    }

    /**
     * Closing immediately triggers show() again on the shared helper.
     */
    override fun onClose() {
        KitAdHelper.interstitialAdUtils.show()
    }

    override fun onRetry() {
        KitAdHelper.interstitialAdUtils.show()
    }

    override fun onShowFailed(errorMsg: String?) {
        Log.d("showAd", "showAd显示失败")
        // A null error message is passed on as an empty string.
        onFailed(errorMsg ?: "")
        EventTracker.track("interstitial_fail", null)
    }

}
