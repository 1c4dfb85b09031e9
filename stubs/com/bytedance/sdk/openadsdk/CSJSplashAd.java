// Stand-in for the Pangle / GroMore ad SDK (not served by the registries): answers every call with a blank ad and logs it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A blank splash view: shown once it is attached, closed when its 3 s count-down ends. */
public class CSJSplashAd {
    private final View splashView;
    private final MediationBaseManager manager;
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, String slotId) {
        manager = new MediationBaseManager(slotId);
        splashView = new View(context);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Log.i(TTAdSdk.TAG, "splash shown " + slotId);
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Log.i(TTAdSdk.TAG, "splash closed " + slotId);
                    if (listener != null) {
                        listener.onSplashAdClose(CSJSplashAd.this, 1);
                    }
                }, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
