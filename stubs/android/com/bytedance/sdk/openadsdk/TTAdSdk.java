// Stand-in for the CSJ/GroMore ad SDK entry point com.bytedance.sdk.openadsdk.TTAdSdk (the real SDK is not
// served on Maven Central). Ads render nothing; start and every load answer asynchronously on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /**
     * Test hook: while non-null, every ad load answers with this message as a failure
     * (onError(-1, msg) / onSplashLoadFail(new CSJAdError(-1, msg))). Nothing in the stand-in sets it.
     */
    public static volatile String forcedLoadError;

    private static volatile TTAdConfig config;
    private static volatile boolean ready;
    private static final TTAdManager MANAGER = StandInAdNative::new;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Only keeps the config here; the context is ignored, while the SDK's init uses it to set
     * itself up.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        post(() -> {
            if (config == null) {
                callback.fail(4000, "TTAdSdk.init has not been called");
            } else {
                ready = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
