/*
 * Forwards full-screen video load events to the owning InterstitialAd. A load error reaches the
 * listener's onShowFailed. The ad is stored in fullScreenAd only once it is cached, and the
 * listener's onRetry is then called, so anything triggered there runs after caching rather than
 * after loading.
 */
package ad.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialLoadCallback implements TTAdNative.FullScreenVideoAdListener {
    public final InterstitialAd manager;

    public InterstitialLoadCallback(InterstitialAd interstitialAd) {
        this.manager = interstitialAd;
    }

    @Override
    public final void onError(int code, String message) {
        System.out.println("插屏广告：加载失败: " + code + " " + message);
        InterstitialAd.InterstitialListener listener = manager.listener;
        if (listener != null) {
            listener.onShowFailed(message);
        }
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        System.out.println("插屏广告：加载成功");
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        System.out.println("插屏广告：缓存成功");
        manager.fullScreenAd = ad;
        InterstitialAd.InterstitialListener listener = manager.listener;
        if (listener != null) {
            listener.onRetry();
        }
    }

    /**
     * This no-argument cached variant does nothing; only the overload that receives the ad stores
     * it.
     */
    @Override
    public final void onFullScreenVideoCached() {
    }
}
