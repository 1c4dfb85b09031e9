/*
 * Loads native feed ads through the ad SDK, keeps them in a static queue, and shows them one at a
 * time as express-rendered views inside a caller's FrameLayout. loadAndShow first serves an ad
 * from the queue. Only when the queue is empty and no request is running does it fetch a batch of
 * two, replace the queue with the result and show the first. Showing takes one ad out of the
 * queue, registers a render listener and starts rendering. A successful render swaps the ad view
 * into the container, and the display callback reports the ad's eCPM. The queue and the loading
 * flag are static, so every caller of this class shares them.
 */
package com.brivatec.gremorelib.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.R;
import com.blankj.utilcode.util.Utils;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.utils.AdLogUtils;
import com.brivatec.gremorelib.utils.GlobalAppUtils;
import com.brivatec.gremorelib.utils.UIUtils;

import java.util.LinkedList;
import java.util.List;

public class NativeSecondShower {

    private static final String TAG = "NativeShower";
    /**
     * Shared by all callers, and show polls from its head. With a batch of two, the first call
     * renders one ad and the next call renders the second without any request.
     */
    private static LinkedList<TTFeedAd> sCanUseNativeList = new LinkedList<>();
    /**
     * Set just before the request and cleared in both SDK callbacks. While it is true, a call that
     * finds the queue empty returns without notifying its listener.
     */
    private static boolean isLoading = false;

    /**
     * Prefers the native code id from the current risk config. It falls back to the
     * native_code_2_id string resource when the config, its adInfo or the id is missing or empty.
     */
    private static String getCodeId() {
        String id = null;
        RiskInfoConfig config = RiskManager.getCurConfigForId();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.nativeCodeId)) {
            id = config.adInfo.nativeCodeId;
        }
        //打的默认包，后台没有配置安全值
        if (TextUtils.isEmpty(id)) {
            return Utils.getApp().getString(R.string.native_code_2_id);
        }
        return id;
    }

    public static void loadAndShow(Activity activity, final FrameLayout frameLayout, final IShowListener onShowListener) {
        if (frameLayout == null || activity == null) {
            return;
        }

        if (!AdManager.isNormalAdOpen()) {
            return;
        }

        if (sCanUseNativeList.size() > 0) {
            //首次创建的时候，有可能已经有数据了
            show(frameLayout, onShowListener);
            return;
        }

        if (isLoading) {
            return;
        }

        // Reached only with an empty queue and no request running. It asks for two ads per
        // request, with an accepted image size of the full screen width by 340 dp in pixels.
        AdSlot nativeAdSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(GlobalAppUtils.getApp()), UIUtils.dp2px(GlobalAppUtils.getApp(), 340))
                .setAdCount(2)
                .build();

        TTAdNative mTtAdNative = AdManager.get().createAdNative(activity);
        isLoading = true;
        mTtAdNative.loadFeedAd(nativeAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogUtils.Log(TAG, "onError = " + message);
                isLoading = false;
                if (onShowListener != null) {
                    onShowListener.onAdLoadEnd(false);
                }
            }

            // Load success is not reported through onAdLoadEnd here; the listener hears from this
            // class again only through onAdShow. The queue is replaced rather than appended to,
            // and the first ad goes into the container passed by the call that started this load.
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                AdLogUtils.Log(TAG, "onFeedAdLoad");
                isLoading = false;
                sCanUseNativeList.clear();
                sCanUseNativeList.addAll(ads);
                show(frameLayout, onShowListener);
            }
        });

    }

    /**
     * Returns quietly when the queue is empty or ads are switched off. Otherwise it removes the
     * head ad before checking it, so an ad whose mediation manager is null or not express leaves
     * the queue without being shown.
     */
    private static void show(final FrameLayout frameLayout, final IShowListener onShowListener) {
        if (frameLayout == null || sCanUseNativeList.isEmpty()) {
            return;
        }
        if (!AdManager.isNormalAdOpen()) {
            return;
        }
        TTFeedAd current = sCanUseNativeList.poll();

        MediationNativeManager mediationNativeManager = current.getMediationManager();
        if (mediationNativeManager != null && mediationNativeManager.isExpress()) {
            current.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    renderToContainer(frameLayout, current);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLogUtils.Log(TAG, "onRenderFail = " + msg);
                }

                @Override
                public void onAdClick() {
                    AdLogUtils.Log(TAG, "onAdClick ");
                }

                @Override
                public void onAdShow() {
                    if (onShowListener != null) {
                        onShowListener.onAdShow(getEcpm(current));
                    }
                    AdLogUtils.Log(TAG, "onAdShow ");
                }
            });
            // The container changes only from onRenderSuccess. A failed render is just logged, so
            // the container keeps whatever it held before.
            current.render();
        }

    }

    /**
     * Detaches the ad view from any earlier parent first, because an Android view can have only
     * one parent and addView would throw otherwise. It then clears the container so it holds only
     * this ad.
     */
    private static void renderToContainer(FrameLayout frameLayout, TTFeedAd current) {
        if (frameLayout == null || current == null) {
            return;
        }
        if (frameLayout.getVisibility() != View.VISIBLE) {
            frameLayout.setVisibility(View.VISIBLE);
        }
        View view = current.getAdView();
        UIUtils.removeFromParent(view);
        frameLayout.removeAllViews();
        frameLayout.addView(view);
    }

    /**
     * Returns the shown-ad eCPM string, or an empty string when the ad, its mediation manager or
     * its eCPM info is null.
     */
    private static String getEcpm(TTFeedAd current) {
        if (current != null) {
            MediationBaseManager baseManager = current.getMediationManager();
            if (baseManager != null && baseManager.getShowEcpm() != null) {
                return baseManager.getShowEcpm().getEcpm();
            }
        }
        return "";
    }
}
