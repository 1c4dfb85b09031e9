// Stand-in for the Pangle / GroMore ad SDK (not served by the registries): answers every call with a blank ad and logs it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** A blank feed ad of the slot's accepted height: render() reports the view rendered, then shown. */
public class TTFeedAd {
    private final String slotId;
    private final View adView;
    private final MediationNativeManager manager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, String slotId, int height) {
        adView = new View(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        this.slotId = slotId;
        manager = new MediationNativeManager(slotId);
    }

    public void uploadDislikeEvent(String event) {
        Log.i(TTAdSdk.TAG, "uploadDislikeEvent " + event);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        Log.i(TTAdSdk.TAG, "feed render " + slotId);
        if (renderListener != null) {
            renderListener.onRenderSuccess(adView, -1, -2, true);
            renderListener.onAdShow();
        }
    }

    public View getAdView() {
        return adView;
    }
}
