/*
 * Drives one rewarded-video request from cached ad to reward and close, calling the caller's
 * Kotlin callbacks. When the owning RewardAd reports a cached ad through onComplete, it checks
 * that the activity is still alive and the ad is ready. It then shows the ad with a
 * RewardAdCallback, and failures go to the error callback through KitAdHelper.invokeOnce. onReward
 * turns the eCPM into a price, reports the income and calls the reward callback. onClose calls the
 * close callback, guarded by the shared KitAdHelper.callbackInvoked flag.
 */
package ad.sdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.galtario.freedom.ad.KitAdHelper;
import com.galtario.freedom.ad.KitAdType;
import com.galtario.freedom.track.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardAdListener implements RewardAd.RewardListener {

    public final Activity activity;
    public final Function1<String, Unit> errorCallback;
    public final RewardAd manager;
    public final Function0<Unit> closeCallback;
    public final Function0<Unit> rewardCallback;

    public RewardAdListener(Activity activity,
                            Function1<? super String, Unit> errorCallback,
                            RewardAd manager,
                            Function0<Unit> closeCallback,
                            Function0<Unit> rewardCallback) {
        this.activity = activity;
        this.errorCallback = (Function1<String, Unit>) errorCallback;
        this.manager = manager;
        this.closeCallback = closeCallback;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onShow() {
        Log.i("KitAdHelper", "激励广告：正式展示");
        EventTracker.track("rewarded_success", null);
    }

    @Override
    public void onError(String msg) {
        Log.e("KitAdHelper", "激励广告：失败 - " + msg);
        EventTracker.track("rewarded_fail", null);
        // A null message is replaced by a fixed fallback text.
        KitAdHelper.invokeOnce(errorCallback, msg != null ? msg : "激励广告失败");
    }

    @Override
    public void onReward(MediationRewardManager rewardManager) {
        // The price stays "0" when the manager, the eCPM info or the eCPM string is missing.
        String result = "0";
        MediationAdEcpmInfo ecpmInfo = rewardManager != null ? rewardManager.getShowEcpm() : null;
        if (ecpmInfo != null) {
            String ecpm = ecpmInfo.getEcpm();
            if (ecpm != null) {
                // The eCPM string is divided by 1000000, so "3500000" becomes "3.5"; a non-numeric
                // string makes parseDouble throw.
                result = Double.valueOf(Double.parseDouble(ecpm) / 1000000).toString();
                if (result == null) {
                    result = "0";
                }
            }
        }
        Log.i("KitAdHelper", "激励广告：发奖 价格 " + result);
        KitAdHelper.trackAdIncome(KitAdType.REWARDED, result);
        rewardCallback.invoke();
    }

    @Override
    public void onComplete() {
        Log.i("KitAdHelper", "激励广告：缓存完成，准备展示");
        // A finishing or destroyed activity gets no ad, and the error callback receives the reason
        // instead.
        if (activity.isFinishing() || activity.isDestroyed()) {
            KitAdHelper.invokeOnce(errorCallback, "宿主已销毁");
        } else {
            RewardAd rewardManager = manager;
            TTRewardVideoAd rewardAd = rewardManager.rewardAd;
            // If no ad is cached, nothing is shown and the error callback gets the reason.
            if (rewardAd == null) {
                KitAdHelper.invokeOnce(errorCallback, "激励广告为空");
            } else {
                // Showing requires the mediation manager to report ready; otherwise the failure
                // goes to whatever listener the RewardAd currently holds, not straight to the
                // error callback.
                if (rewardAd.getMediationManager().isReady()) {
                    rewardAd.setRewardAdInteractionListener(new RewardAdCallback(rewardManager, rewardAd));
                    rewardAd.showRewardVideoAd(rewardManager.mActivity);
                } else {
                    RewardAd.RewardListener listener = rewardManager.listener;
                    if (listener != null) {
                        listener.onError("激励广告准备失败");
                    }
                }
            }
        }
    }

    @Override
    public void onClose() {
        Log.i("KitAdHelper", "激励广告：关闭");
        Function0<Unit> callback = closeCallback;
        // The close callback runs only while KitAdHelper.callbackInvoked is false, and the flag is
        // set before the call, so repeated closes invoke it once.
        if (!KitAdHelper.callbackInvoked) {
            KitAdHelper.callbackInvoked = true;
            callback.invoke();
        }
    }
}
