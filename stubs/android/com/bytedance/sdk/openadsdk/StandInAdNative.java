// Stand-in for the CSJ/GroMore SDK's own ad loader and ad objects (its internal implementations of TTAdNative,
// CSJSplashAd, TTNativeExpressAd, TTFullScreenVideoAd and TTRewardVideoAd, and of their mediation managers).
// Nothing is rendered: every ad view is an empty FrameLayout. Every answer is posted to the main thread, as the
// SDK delivers it; TTAdSdk.forcedLoadError (set by a test) makes a load fail with that message instead.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.List;

final class StandInAdNative implements TTAdNative {

    /** Error code given with TTAdSdk.forcedLoadError. */
    static final int FORCED_ERROR_CODE = -1;
    /** The splash ran to its end (count-down over). */
    static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout argument is not used here; the SDK applies it as the time limit for loading the
     * splash.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        final String error = TTAdSdk.forcedLoadError;
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onSplashLoadFail(new CSJAdError(FORCED_ERROR_CODE, error));
                return;
            }
            SplashAd ad = new SplashAd(new FrameLayout(context), adSlot);
            listener.onSplashLoadSuccess(ad);
            TTAdSdk.post(() -> listener.onSplashRenderSuccess(ad));
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        final String error = TTAdSdk.forcedLoadError;
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onError(FORCED_ERROR_CODE, error);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new ExpressAd(new FrameLayout(context), adSlot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        final String error = TTAdSdk.forcedLoadError;
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onError(FORCED_ERROR_CODE, error);
                return;
            }
            RewardAd ad = new RewardAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            TTAdSdk.post(() -> {
                ad.cached = true;
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        final String error = TTAdSdk.forcedLoadError;
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onError(FORCED_ERROR_CODE, error);
                return;
            }
            FullScreenAd ad = new FullScreenAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            TTAdSdk.post(() -> {
                ad.cached = true;
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        });
    }

    /** The price of every stand-in ad: eCPM "0". */
    static MediationAdEcpmInfo ecpmOf(AdSlot slot) {
        return new MediationAdEcpmInfo("pangle", slot.getCodeId(), "0", 1);
    }

    /** A loaded ad's mediation manager: ready while the ad is cached and not yet shown or destroyed. */
    abstract static class Ad implements MediationFullScreenManager, MediationRewardManager {
        final AdSlot slot;
        boolean cached = true;
        boolean shown;
        boolean destroyed;

        Ad(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return ecpmOf(slot);
        }

        @Override
        public boolean isReady() {
            return cached && !shown && !destroyed;
        }

        /** Marks a ready ad shown (once only); true when there is a listener to tell. */
        boolean show(Object listener) {
            if (!isReady()) {
                return false;
            }
            shown = true;
            return listener != null;
        }
    }

    /** Splash: shown and then closed (count-down over) once the app has set its listener. */
    static final class SplashAd extends Ad implements CSJSplashAd {
        private final View view;

        SplashAd(View view, AdSlot slot) {
            super(slot);
            this.view = view;
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return this;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            if (listener == null || shown) {
                return;
            }
            shown = true;
            TTAdSdk.post(() -> {
                listener.onSplashAdShow(this);
                TTAdSdk.post(() -> listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER));
            });
        }
    }

    /** Banner express ad: render() reports success with the requested size and then the show. */
    static final class ExpressAd extends Ad implements TTNativeExpressAd {
        private final View view;
        private ExpressAdInteractionListener listener;

        ExpressAd(View view, AdSlot slot) {
            super(slot);
            this.view = view;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void render() {
            TTAdSdk.post(() -> {
                ExpressAdInteractionListener l = listener;
                if (destroyed || l == null) {
                    return;
                }
                l.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
                TTAdSdk.post(() -> {
                    if (!destroyed && !shown) {
                        shown = true;
                        l.onAdShow(view, 0);
                    }
                });
            });
        }

        @Override
        public void destroy() {
            destroyed = true;
            listener = null;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            // The stand-in has no dislike dialog, so the callback is never called.
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return this;
        }
    }

    /** Full-screen (interstitial) video: show -> onAdShow, onVideoComplete, onAdClose; shown once only. */
    static final class FullScreenAd extends Ad implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        FullScreenAd(AdSlot slot) {
            super(slot);
            cached = false;
        }

        @Override
        public MediationFullScreenManager getMediationManager() {
            return this;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            if (!show(listener)) {
                return;
            }
            final FullScreenVideoAdInteractionListener l = listener;
            TTAdSdk.post(() -> {
                l.onAdShow();
                TTAdSdk.post(() -> {
                    l.onVideoComplete();
                    l.onAdClose();
                });
            });
        }
    }

    /**
     * Rewarded video: show -> onAdShow, onVideoComplete, onRewardVerify(true, ...), onRewardArrived(true, ...),
     * onAdClose; shown once only.
     */
    static final class RewardAd extends Ad implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        RewardAd(AdSlot slot) {
            super(slot);
            cached = false;
        }

        @Override
        public MediationRewardManager getMediationManager() {
            return this;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (!show(listener)) {
                return;
            }
            final RewardAdInteractionListener l = listener;
            TTAdSdk.post(() -> {
                l.onAdShow();
                TTAdSdk.post(() -> {
                    l.onVideoComplete();
                    l.onRewardVerify(true, 0, "", 0, "");
                    l.onRewardArrived(true, 0, new Bundle());
                    TTAdSdk.post(l::onAdClose);
                });
            });
        }
    }
}
