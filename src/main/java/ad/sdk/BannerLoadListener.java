/*
 * Receives the result of a banner express-ad load and hands the follow-up work to the handler's
 * thread. A load error or an empty list sends a message to the error callback. Otherwise the first
 * ad is stored in KitAdHelper.bannerExpressAd, and a BannerRenderTask renders it into the
 * container at the given width.
 */
package ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import com.galtario.freedom.ad.KitAdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

    public final Handler handler;
    public final Function1<String, Unit> errorCallback;
    public final Activity activity;
    public final ViewGroup container;
    public final float width;

    public BannerLoadListener(Handler handler, Function1<? super String, Unit> errorCallback,
                              Activity activity, ViewGroup container, float width) {
        this.handler = handler;
        // The unchecked cast only narrows the wildcard, and the callback is only invoked with
        // String messages.
        this.errorCallback = (Function1<String, Unit>) errorCallback;
        this.activity = activity;
        this.container = container;
        this.width = width;
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("KitAdHelper", "Banner广告加载失败: code=" + code + " msg=" + msg);
        handler.post(new BannerLoadFailure(msg, code, errorCallback));
    }

    @Override
    public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> ads) {
        Log.i("KitAdHelper", "Banner广告加载成功: size=" + (ads != null ? ads.size() : null));
        boolean isEmpty = ads == null || ads.isEmpty();
        if (isEmpty) {
            handler.post(() -> errorCallback.invoke("Banner广告加载失败: 广告列表为空"));
        } else {
            // Only the first ad in the list is used, and any others are ignored.
            TTNativeExpressAd expressAd = ads.get(0);
            // The ad is stored before the render task is posted, so the shared field already holds
            // it while that task is still waiting to run.
            KitAdHelper.bannerExpressAd = expressAd;
            handler.post(new BannerRenderTask(width, activity, container, expressAd, errorCallback));
        }
    }
}
