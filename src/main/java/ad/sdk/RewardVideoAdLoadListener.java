/*
 * Forwards rewarded-video load events to the owning RewardAd's listener. A load error is logged
 * with the slot's code id and passed on with the code in brackets. Once the ad is cached it is
 * stored in rewardAd, and onComplete tells the listener it can be shown.
 */
package ad.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoAdLoadListener implements TTAdNative.RewardVideoAdListener {

    public final RewardAd manager;

    public RewardVideoAdLoadListener(RewardAd rewardAd) {
        this.manager = rewardAd;
    }

    @Override
    public final void onError(int code, String message) {
        System.out.println("激励广告：加载失败: code=" + code + " msg=" + message
                + " placement=" + manager.adSlot.getCodeId());
        RewardAd.RewardListener listener = manager.listener;
        if (listener != null) {
            // Code 20001 with message "no ad" reaches the listener as "[20001] no ad".
            listener.onError("[" + code + "] " + message);
        }
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        System.out.println("激励广告：加载成功");
    }

    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        System.out.println("激励广告：缓存成功");
        manager.rewardAd = ad;
        RewardAd.RewardListener listener = manager.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
