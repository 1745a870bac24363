/*
 * Runnable that attaches listeners to a loaded express banner and then renders it.
 * BannerAdListener gets the price, activity, container and onFailed callback, and DislikeCallback
 * gets the container and the ad.
 */
package ad.sdk

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.galtario.freedom.ad.BannerAdListener

class BannerRenderTask(
    private val price: Float,
    private val activity: Activity,
    private val container: ViewGroup,
    private val ad: TTNativeExpressAd,
    private val onFailed: (String) -> Unit
) : Runnable {
    override fun run() {
        ad.setExpressInteractionListener(
            BannerAdListener(
                price,
                activity,
                container,
                ad,
                onFailed
            )
        )
        ad.setDislikeCallback(activity, DislikeCallback(container, ad))
        // Rendering comes last, so both listeners are already attached when render results arrive.
        ad.render()
    }

}
