// Stand-in for the Pangle / GroMore ad SDK (not served by the registries): answers every call with a blank ad and logs it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "AdSdkStandIn";
    private static TTAdConfig sConfig;
    private static boolean sReady;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        Log.i(TAG, "init appId=" + config.getAppId());
        sConfig = config;
    }

    public static void start(Callback callback) {
        if (sConfig == null) {
            Log.i(TAG, "start before init");
            callback.fail(4000, "init first");
            return;
        }
        Log.i(TAG, "start: success");
        new Handler(Looper.getMainLooper()).post(() -> { // the service answers later, on the main thread
            sReady = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
