// Stand-in for the Pangle / GroMore ad SDK (not served by the registries): answers every call with a blank ad and logs it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Every load answers success on the main thread with a blank ad. */
public class TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Set by a test only: splash ads load, then fail to render. */
    public static boolean splashRenderFails;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * The timeout is ignored and the load never fails here, while the real SDK calls
     * onSplashLoadFail when loading times out or finds no ad.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        Log.i(TTAdSdk.TAG, "loadSplashAd " + slot.getCodeId());
        MAIN.post(() -> {
            CSJSplashAd ad = new CSJSplashAd(context, slot.getCodeId());
            listener.onSplashLoadSuccess(ad);
            if (splashRenderFails) {
                listener.onSplashRenderFail(ad, new CSJAdError(4011, "render fail"));
            } else {
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        Log.i(TTAdSdk.TAG, "loadFeedAd " + slot.getCodeId() + " x" + slot.getAdCount());
        MAIN.post(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            // Always builds exactly adCount ads, while the real SDK may return fewer or report
            // onError when it finds no ad.
            for (int i = 0; i < slot.getAdCount(); i++) {
                ads.add(new TTFeedAd(context, slot.getCodeId(), slot.getImgAcceptedHeight()));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Log.i(TTAdSdk.TAG, "loadFullScreenVideoAd " + slot.getCodeId());
        MAIN.post(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Log.i(TTAdSdk.TAG, "loadRewardVideoAd " + slot.getCodeId());
        MAIN.post(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
