/*
 * Once the express banner has rendered, this listener mounts the ad view into the given container
 * with a dp-scaled height and adds a small close button at the top end. It then makes the
 * container and its parent visible. When the ad is shown, it reads the mediation eCPM, converts it
 * to a price string, and reports the show event and the income. A render failure or a missing ad
 * view is reported as a message through errorCallback. The constructor sets every field once, and
 * the callbacks share them; the SDK decides the order in which the callbacks run.
 */
package com.galtario.freedom.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.galtario.freedom.track.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import app.capture.MultiPurposeClickListener;

/**
 * Banner广告交互监听器
 */
public final class BannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TTNativeExpressAd expressAd;
    public final Activity activity;
    public final ViewGroup container;
    /**
     * Receives a readable message both from onRenderFail and when onRenderSuccess finds no ad
     * view.
     */
    public final Function1<String, Unit> errorCallback;
    /**
     * Converts the SDK's dp render height to pixels; the close button uses the activity's own
     * display density instead.
     */
    public final float density;
    
    public BannerAdListener(float density, Activity activity, ViewGroup container, TTNativeExpressAd expressAd, Function1<String, Unit> errorCallback) {
        this.expressAd = expressAd;
        this.errorCallback = errorCallback;
        this.activity = activity;
        this.container = container;
        this.density = density;
    }
    /**
     * Banner广告渲染失败回调
     */
    @Override
    public final void onRenderFail(View view, String message, int code) {
        Log.e("KitAdHelper", "Banner广告：渲染失败 - " + message);
        // Only the message reaches the callback; the numeric code is dropped.
        errorCallback.invoke("Banner广告渲染失败: " + message);
    }

    /**
     * Banner广告渲染成功回调
     */
    @Override
    public final void onRenderSuccess(View view, float renderWidth, float renderHeight) {
        Log.i("KitAdHelper", "Banner广告：渲染成功 " + renderWidth + "x" + renderHeight + ", view=" + (view != null ? view.getClass().getSimpleName() : null));
        Context context = activity;
        ViewGroup container = this.container;
        TTNativeExpressAd expressAd = this.expressAd;
        float density = this.density;
        Function1<String, Unit> errorCallback = this.errorCallback;
        
        //移除之前添加的视图
        container.removeAllViews();
        
        //获取广告视图
        View adView = view != null ? view : expressAd.getExpressAdView();
        // The callback's view is preferred and getExpressAdView is the fallback; if both are null,
        // the container has already been emptied and stays empty.
        if (adView == null) {
            Log.e("KitAdHelper", "Banner广告视图为null");
            errorCallback.invoke("Banner广告视图为空");
        } else {
            // 按密度换算高度（默认 50dp），下限 40dp
            int h = (int)
                    ((renderHeight > 0) ? (renderHeight * density) : (50f * density));
            // At density 3, a render height of 60 gives 180 px, and 0 falls back to 50dp, or 150
            // px; anything under 40dp (120 px), such as a height of 10 (30 px), is raised to 120.
            h = RangesKt.coerceAtLeast(h, (int) (40f * density));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            //从原父视图中移除广告视图（如果存在）
            ViewParent parent = adView.getParent();
            // addView throws IllegalStateException for a child that already has a parent, so a
            // view still attached elsewhere is detached first.
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup != null) {
                parentGroup.removeView(adView);
            }
            
            //设置布局参数并添加广告视图
            adView.setLayoutParams(params);
            // The ad is added before the close button, so the button, added later, is drawn above
            // it.
            container.addView(adView);

            //添加关闭按钮
            BannerAdDestroyAction closeAction = new BannerAdDestroyAction(expressAd);

            ImageView closeBtn = new ImageView(context);
            closeBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            closeBtn.setBackgroundColor(0x80000000);
            closeBtn.setPadding(8, 8, 8, 8);
            // The listener gets the container and a destroy action bound to this expressAd.
            closeBtn.setOnClickListener(new MultiPurposeClickListener(1, container, closeAction));

            // The button is 22dp square, e.g. 66 px at density 3, with 4dp (12 px) top and end
            // margins; its padding is 8 raw pixels, not dp.
            int btnSize = (int) (22 * context.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(btnSize, btnSize);
            btnParams.gravity = Gravity.TOP | Gravity.END;
            btnParams.topMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
            btnParams.setMarginEnd((int) (4 * context.getResources().getDisplayMetrics().density));
            closeBtn.setLayoutParams(btnParams);
            container.addView(closeBtn);
            Log.i("KitAdHelper", "广告关闭按钮已添加");

            //确保容器可见
            container.setVisibility(View.VISIBLE);
            // The direct parent is made visible too, because a visible container inside a hidden
            // parent still would not show.
            View containerParent = container.getParent() instanceof View ? (View) container.getParent() : null;
            if (containerParent != null) {
                containerParent.setVisibility(View.VISIBLE);
            }

            //请求重新布局
            adView.requestLayout();
            container.requestLayout();

            Log.i("KitAdHelper", "Banner广告视图已添加, heightPx=" + h + ", renderDp=" + renderWidth + "x" + renderHeight);
        }
    }
    
    /**
     * Banner广告显示回调
     */
    @Override
    public final void onAdShow(View view, int type) {
        Log.i("KitAdHelper", "Banner广告：展示");
        
        // 尝试获取价格信息
        String price = "0";
        // The price stays "0" if the manager, the eCPM info or its string is null.
        MediationBaseManager mediationManager = expressAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo ecpmInfo = mediationManager.getShowEcpm();
            if (ecpmInfo != null) {
                String ecpmStr = ecpmInfo.getEcpm();
                if (ecpmStr != null) {
                    // The eCPM string is divided by 1,000,000, so "2500000" becomes "2.5"; a
                    // non-numeric string makes parseDouble throw NumberFormatException.
                    price = Double.valueOf(Double.parseDouble(ecpmStr) / 1000000).toString();
                }
            }
        }
        
        Log.i("KitAdHelper", "Banner广告：展示成功 价格 " + price);
        
        EventTracker.track("banner_success", null);
        KitAdHelper.trackAdIncome(KitAdType.BANNER, price);
    }
    
    /**
     * Banner广告被点击回调
     */
    @Override
    public final void onAdClicked(View view, int type) {
        // Clicks are only logged; nothing is tracked.
        Log.i("KitAdHelper", "Banner广告：被点击");
    }
}
