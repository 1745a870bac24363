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
        // A missing price is sent as blank, which trackAdIncome reports as 0.
        KitAdHelper.trackAdIncome(KitAdType.INTERSTITIAL, price?.toString() ?: "")
        Log.d("showAd", "showAd显示成功")
        EventTracker.track("interstitial_success", null)
        onShown()
    }

    /**
     * The shown ad is spent once closed, so it is dropped instead of shown again.
     */
    override fun onClose() {
        KitAdHelper.interstitialAdUtils.fullScreenAd = null
    }

    override fun onRetry() {
        KitAdHelper.interstitialAdUtils.show()
    }

    override fun onShowFailed(errorMsg: String?) {
        Log.d("showAd", "showAd显示失败")
        // A null error message is passed on as an empty string.
        // onFailed tracks interstitial_fail with the reason.
        onFailed(errorMsg ?: "")
    }

}
