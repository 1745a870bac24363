/*
 * Wraps an interstitial ad from the ad SDK behind a numeric function-code dispatcher. Callers
 * reach each operation through applyFunction, which reads typed arguments out of a SparseArray by
 * integer key and passes them to one method. createAd builds the ad object and stores it in
 * interstitialAd. The video-option, duration and load methods do nothing until that object exists,
 * so creation must come first. Extra user data is the one setting applied globally, with no ad
 * needed.
 */
package gdt.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import c.ThreadReporter;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.Map;
import java.util.function.Function;

public final class GdtInterstitialAdapter extends AdnAdapterBaseFunction {

    /**
     * One listener instance is shared by every ad this adapter creates.
     */
    public UnifiedInterstitialADListener listener = new GdtInterstitialListener();
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Set on each load from the caller's bridge object, and replaced, not merged, when load is
     * called again.
     */
    public Function<SparseArray<Object>, Object> bridgeFunction;

    /**
     * 创建广点通SDK的插屏广告对象，用来加载广告
     */
    public final void createAd(Context context, String posId) {
        ActivityUtils.logThreadContent("createUnifiedInterstitialAD context = " + context + " adnId = " + posId);

        // A context that is not an Activity leaves interstitialAd unset, so every later call that
        // needs the ad becomes a no-op.
        if (context instanceof Activity) {
            interstitialAd = new UnifiedInterstitialAD((Activity) context, posId, listener);
            // If the ad is created on any thread other than the one named gm_t_main, the context
            // and this class name are reported; the ad is created either way.
            if (!Thread.currentThread().getName().equals("gm_t_main")
            ) {
                ThreadReporter.report(
                        context
                        , GdtInterstitialAdapter.class.getName()
                );

            }
        }

    }

    public final void loadInterstitialAd(Object object) {
        ActivityUtils.logThreadContent("load ad bridge = " + object);
        // Without a created ad, the bridge is not stored and no load starts.
        if (interstitialAd != null) {
            this.bridgeFunction = MediationValueUtil.covertToFunction(object);
            interstitialAd.loadAD();
        }
    }

    public final void applyMaxVideoDuration(Map<String, Object> map) {
        ActivityUtils.logThreadContent("setMaxVideoDuration map = " + map);

        if (null != map) {
            Object duration = map.get("key_gdt_max_video_duration");
            if (duration instanceof Integer) {
                int maxDuration = (int) duration;
                // Zero, negative or non-Integer values, for example a Long 30, are ignored and
                // leave the ad unchanged.
                if (maxDuration > 0 && null != interstitialAd) {
                    interstitialAd.setMaxVideoDuration(maxDuration);
                }
            }
        }

    }

    public final void applyMinVideoDuration(Map<String, Object> map) {
        ActivityUtils.logThreadContent("setMinVideoDuration map = " + map);

        if (null != map) {
            Object duration = map.get("key_gdt_min_video_duration");
            if (duration instanceof Integer) {
                int minDuration = (int) duration;
                // Same rule as the maximum: only a positive Integer reaches the ad.
                if (minDuration > 0 && null != interstitialAd) {
                    interstitialAd.setMinVideoDuration(minDuration);
                }
            }
        }

    }

    public final void applyVideoOption(Map<String, Object> map) {
        ActivityUtils.logThreadContent("setVideoOption map = " + map);
        //默认选项，map 中有配置时使用配置
        VideoOption option = new VideoOption.Builder().build();
        if (null != map) {
            Object videoOption = map.get("key_gdt_video_option");
            if (videoOption instanceof VideoOption) {
                option = (VideoOption) videoOption;
            }

        }

        if (null != interstitialAd) {
            interstitialAd.setVideoOption(option);
        }
    }

    public final void applyExtraUserData(Map<String, String> extra) {
        ActivityUtils.logThreadContent("setExtraUserData map = " + extra);
        if (null != extra) {
            // Goes through GlobalSetting rather than the ad, so it works even before createAd has
            // run.
            GlobalSetting.setExtraUserData(extra);
        }
    }

    // 按功能码分发调用，参数从 SparseArray 中按键取出
    @Override
    public final <T> T applyFunction(int function, SparseArray<Object> value, Class<T> tarClass) {

        // Each branch reads its arguments by fixed keys and passes null as the fallback value to
        // objectValue.
        if (function == 40017) {
            String posId = MediationValueUtil.objectValue(value.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(value.get(10000), Context.class, null);
            this.createAd(context, posId);
        } else if (function == 40018) {
            // Codes 40018, 40019, 40020 and 40025 all read a map under key 50010 and differ only
            // in which setting they apply.
            Map<String, Object> map = MediationValueUtil.objectValue(value.get(50010), Map.class, null);
            this.applyVideoOption(map);
        } else if (function == 40019) {
            Map<String, Object> map = MediationValueUtil.objectValue(value.get(50010), Map.class, null);
            this.applyMaxVideoDuration(map);
        } else if (function == 40020) {
            Map<String, Object> map = MediationValueUtil.objectValue(value.get(50010), Map.class, null);
            this.applyMinVideoDuration(map);
        } else if (function == 40025) {
            Map<String, String> map = MediationValueUtil.objectValue(value.get(50010), Map.class, null);
            this.applyExtraUserData(map);
        } else if (function == 40002) {
            Object bridge = MediationValueUtil.objectValue(value.get(10004), Object.class, null);
            this.loadInterstitialAd(bridge);
        }
        // The result is null for every code, and unknown codes are ignored.
        return null;
    }

    @Override
    public final SparseArray<Object> get() {
        // Exposes no state to callers.
        return null;
    }
}
