/*
 * Handles the splash ad's load and render results and then its show, click and close events, all
 * through static state in KitAdHelper. A successful render stores the ad in splashAd, puts its
 * view into splashContainer and attaches SplashAdEventListener. Any load or render failure goes to
 * removeSplashAd with a reason. On close, the view is detached, the shared fields are cleared, and
 * onSplashFinished runs only if splashRemoved is still false.
 */
package ad.sdk;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.galtario.freedom.ad.KitAdHelper;
import com.galtario.freedom.ad.KitAdType;
import com.galtario.freedom.track.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashAdListener implements TTAdNative.CSJSplashAdListener {

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        MediationBaseManager mediationManager;
        MediationAdEcpmInfo showEcpm;
        String ecpm;
        Double price;
        if (csjSplashAd != null && (mediationManager = csjSplashAd.getMediationManager()) != null
                && (showEcpm = mediationManager.getShowEcpm()) != null && (ecpm = showEcpm.getEcpm()) != null) {
            // Any null link in the chain leaves the price null. The divisor here is 100, unlike
            // the 1000000 used at show time, and the value is only logged: eCPM "2500" logs 25.0.
            price = Double.parseDouble(ecpm) / 100;
        } else {
            price = null;
        }
        Log.i("KitAdHelper", "开屏广告：加载成功 " + price);
    }

    @Override
    public void onSplashLoadFail(CSJAdError adError) {
        Log.e("KitAdHelper", "开屏广告：加载失败 - " + (adError != null ? adError.getMsg() : null));
        KitAdHelper.removeSplashAd("开屏广告：加载失败");
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        Log.i("KitAdHelper", "开屏广告：渲染成功");
        // A null ad is handled as a render failure, and nothing is stored.
        if (csjSplashAd == null) {
            KitAdHelper.removeSplashAd("开屏广告：渲染失败");
            return;
        }
        // The ad is stored before the view and container checks, so splashAd is already set when
        // those checks fail and removeSplashAd is called.
        KitAdHelper.splashAd = csjSplashAd;
        View splashView = csjSplashAd.getSplashView();
        if (splashView == null || KitAdHelper.splashContainer == null) {
            Log.e("KitAdHelper", "广告视图为空或容器未指定，无法显示");
            KitAdHelper.removeSplashAd("广告视图为空或容器未指定");
            return;
        }
        // Old views are cleared first, so the container holds only this splash view.
        KitAdHelper.splashContainer.removeAllViews();
        if (KitAdHelper.splashContainer != null) {
            KitAdHelper.splashContainer.addView(splashView);
        }
        if (KitAdHelper.splashContainer != null) {
            KitAdHelper.splashContainer.setVisibility(View.VISIBLE);
        }
        Log.i("KitAdHelper", "广告视图已添加到容器");
        // The event listener is attached only after the view is in place, so the failure paths
        // above never get one.
        csjSplashAd.setSplashAdListener(new SplashAdEventListener());
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        Log.e("KitAdHelper", "开屏广告：渲染失败 - " + (csjAdError != null ? csjAdError.getMsg() : null));
        KitAdHelper.removeSplashAd("开屏广告：渲染失败 ");
        EventTracker.track("splash_ad_fail", null);
    }

    /**
     * Reports the shown ad's price and tears down splash state on close. It has no fields of its
     * own, so all the state it uses is the shared KitAdHelper statics.
     */
    public static final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            MediationBaseManager mediationManager;
            MediationAdEcpmInfo showEcpm;
            String ecpm;
            Double price;
            if (ad != null && (mediationManager = ad.getMediationManager()) != null
                    && (showEcpm = mediationManager.getShowEcpm()) != null && (ecpm = showEcpm.getEcpm()) != null) {
                // This divisor is 1000000: eCPM "2500000" gives 2.5.
                price = Double.parseDouble(ecpm) / 1000000;
            } else {
                price = null;
            }
            // A missing price is sent as blank, which trackAdIncome reports as 0.
            String value = price != null ? String.valueOf(price) : "";
            Log.i("KitAdHelper", "开屏广告：展示成功 价格 " + value);
            KitAdHelper.trackAdIncome(KitAdType.SPLASH, value);
            EventTracker.track("splash_ad_success", null);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.i("KitAdHelper", "开屏广告：被点击");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int type) {
            Log.i("KitAdHelper", "开屏广告：关闭, type: " + type);
            try {
                // The view is removed from whatever parent it has, which may not be
                // splashContainer, before the container itself is emptied.
                CSJSplashAd currentAd = KitAdHelper.splashAd;
                if (currentAd != null) {
                    View view = currentAd.getSplashView();
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        ViewGroup splashViewParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        if (splashViewParent != null) {
                            splashViewParent.removeView(view);
                        }
                    }
                }
                ViewGroup container = KitAdHelper.splashContainer;
                if (container != null) {
                    container.removeAllViews();
                }
            } catch (Exception exception) {
                Log.e("KitAdHelper", "移除广告视图异常", exception);
            } finally {
                KitAdHelper.splashAd = null;
                KitAdHelper.splashContainer = null;
            }
            // Both stored callbacks are cleared and the flag is set before the invoke, so a second
            // close finds nothing to run.
            if (!KitAdHelper.splashRemoved) {
                KitAdHelper.splashRemoved = true;
                Function0<Unit> onFinished = KitAdHelper.onSplashFinished;
                KitAdHelper.onSplashFinished = null;
                KitAdHelper.onSplashFailed = null;
                if (onFinished != null) {
                    onFinished.invoke();
                }
            }
        }
    }
}
