/*
 * Reacts to the banner's dislike dialog. Showing and cancelling the dialog only log, while
 * choosing a reason clears and hides the banner container and destroys the express ad.
 */
package ad.sdk;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ViewGroup container;
    public final TTNativeExpressAd expressAd;

    public DislikeCallback(ViewGroup container, TTNativeExpressAd expressAd) {
        this.container = container;
        this.expressAd = expressAd;
    }

    @Override
    public void onShow() {
        Log.i("KitAdHelper", "Banner广告：不喜欢弹窗展示");
    }

    @Override
    public void onSelected(int index, String msg, boolean flag) {
        Log.i("KitAdHelper",
                "Banner广告：用户选择不喜欢 - position=" + index + ", value=" + msg + ", enforce=" + flag);
        // The container is emptied and hidden before destroy, so the banner is gone from screen
        // even if destroy throws.
        container.removeAllViews();
        container.setVisibility(View.GONE);
        // Exceptions from destroy are logged and not rethrown.
        try {
            expressAd.destroy();
        } catch (Exception exception) {
            Log.e("KitAdHelper", "Banner广告销毁异常", exception);
        }
    }

    @Override
    public void onCancel() {
        Log.i("KitAdHelper", "Banner广告：用户取消不喜欢");
    }
}
