/*
 * Loads a batch of native feed ads for the risk placement and shows one inside a caller's
 * FrameLayout. loadAndShow requests two ads, replaces the static queue sCanUseNativeList with the
 * result and calls show. show takes the queue's head, wires dislike handling and, for express ads,
 * renders and then places the ad's view in the container. Later calls with a non-empty queue skip
 * loading and consume the next queued ad. Early refusals return without calling the listener; it
 * hears only load failure, load success and ad shows.
 */
package com.brivatec.gremorelib.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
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

public class RiskNativeShower {
    private static final String TAG = "RiskNativeShower";
    /**
     * Guards against overlapping feed requests; set before loadFeedAd and cleared in either
     * callback.
     */
    private static boolean isLoading = false;
    /**
     * Loaded ads not yet shown, shared by all callers; each load replaces its contents and each
     * show call removes one ad.
     */
    private static LinkedList<TTFeedAd> sCanUseNativeList = new LinkedList<>();

    /**
     * Same fallback order as the full-screen helper, using the native code id and the
     * risk_native_code_id resource.
     */
    private static String getCodeId() {
        RiskInfoConfig curConfigForId = RiskManager.getCurConfigForId();
        if (curConfigForId != null && curConfigForId.adInfo != null && !TextUtils.isEmpty(curConfigForId.adInfo.nativeCodeIdR)) {
            return curConfigForId.adInfo.nativeCodeIdR;
        }
        return Utils.getApp().getString(R.string.risk_native_code_id);
    }

    /**
     * 加载并展示原生信息流广告
     *
     * @param activity       上下文
     * @param adContainer    容器View
     * @param showListener   监听
     */
    public static void loadAndShow(final Activity activity, final FrameLayout adContainer,
                                   IShowListener showListener) {
        // A missing container or activity, a closed switch or an in-flight load ends the call
        // silently, with no listener callback.
        if (adContainer == null || activity == null) {
            return;
        }
        if (!AdManager.isRiskAdOpen()) {
            return;
        }
        if (sCanUseNativeList.size() > 0) {
            show(activity, adContainer, showListener);
            return;
        }
        if (isLoading) {
            return;
        }
        // Images sized to the full screen width by 340 dp in pixels; two ads per request so the
        // second stays queued for the next call.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setImageAcceptedSize(
                        UIUtils.getScreenWidthInPx(GlobalAppUtils.getApp()),
                        UIUtils.dp2px(GlobalAppUtils.getApp(), 340))
                .setAdCount(2)
                .build();
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        isLoading = true;
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogUtils.Log(TAG, "onError = " + message);
                isLoading = false;
                if (showListener != null) showListener.onAdLoadEnd(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                isLoading = false;
                AdLogUtils.Log(TAG, "onFeedAdLoad");
                if (showListener != null) showListener.onAdLoadEnd(true);
                // Clearing first drops any ads left from an earlier batch; show then takes the
                // first ad and leaves the rest queued.
                sCanUseNativeList.clear();
                sCanUseNativeList.addAll(ads);
                show(activity, adContainer, showListener);
            }
        });
    }

    /**
     * Removes one ad from the queue's head per call, so with two loaded ads the first call shows
     * ad one and the next call shows ad two without loading.
     */
    private static void show(final Activity activity, final FrameLayout adContainer, IShowListener showListener) {
        if (adContainer == null || sCanUseNativeList.isEmpty()) {
            return;
        }
        if (!AdManager.isRiskAdOpen()) {
            return;
        }
        // Cannot be null because the queue was checked non-empty above; the ad leaves the queue
        // even if it later fails to render.
        final TTFeedAd canUseAd = sCanUseNativeList.poll();
        // Every dislike callback, including the dialog merely opening, clears and hides the
        // container.
        canUseAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // The selection is reported to the SDK before the container is cleared.
                canUseAd.uploadDislikeEvent("mediation_dislike_event");
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }
        });
        MediationNativeManager mGMNativeManager = canUseAd.getMediationManager();
        // The render path applies to express ads; any other ad leaves the queue with only its
        // dislike callback set and nothing added to the container.
        if (mGMNativeManager != null && mGMNativeManager.isExpress()) {
            // 先设置监听，再调用render方法
            canUseAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height,
                                            boolean isExpress) {
                    // 渲染成功，展示广告
                    renderToContainer(adContainer, canUseAd);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // 渲染失败，不展示广告
                    AdLogUtils.Log(TAG, "onRenderFail = " + msg);
                }

                @Override
                public void onAdClick() {
                    AdLogUtils.Log(TAG, "onAdClick ");
                }

                @Override
                public void onAdShow() {
                    // Reports the eCPM of this captured ad rather than of whatever is now at the
                    // queue's head.
                    if (showListener != null) showListener.onAdShow(getEcpm(canUseAd));
                    AdLogUtils.Log(TAG, "onAdShow ");
                }
            });
            canUseAd.render();
        }
    }

    /**
     * Makes the container visible, detaches the ad view from any earlier parent because an Android
     * view cannot have two parents, then makes it the container's only child.
     */
    private static void renderToContainer(FrameLayout adContainer, TTFeedAd ad) {
        if (adContainer == null || ad == null) {
            return;
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        View view = ad.getAdView();
        UIUtils.removeFromParent(view);
        adContainer.removeAllViews();
        adContainer.addView(view);
    }

    /**
     * Empty string when the ad, its mediation manager or its show eCPM info is null; otherwise the
     * eCPM string of the shown result.
     */
    private static String getEcpm(TTFeedAd ad) {
        if (ad == null) {
            return "";
        }
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
            return mediationManager.getShowEcpm().getEcpm();
        }
        return "";
    }


    /**
     * Logs one ad's show eCPM details, doing nothing when the ad, its manager or the info is null.
     */
    private static void showEcpmInfo(TTFeedAd ad) {
        if (ad == null) {
            return;
        }
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Requires a non-null ecpmInfo; joins all its fields, one per line, into a single log entry.
     */
    private static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        AdLogUtils.Log(TAG, "EcpmInfo: " + "\n" + "SdkName: " + ecpmInfo.getSdkName() + "," + "\n" + "CustomSdkName: " + ecpmInfo.getCustomSdkName() + "," + "\n" + "SlotId: " + ecpmInfo.getSlotId() + "," + "\n" + "Ecpm: " + ecpmInfo.getEcpm() + "," + "\n" + "ReqBiddingType: " + ecpmInfo.getReqBiddingType() + "," + "\n" + "ErrorMsg: " + ecpmInfo.getErrorMsg() + "," + "\n" + "RequestId: " + ecpmInfo.getRequestId() + "," + "\n" + "RitType: " + ecpmInfo.getRitType() + "," + "\n" + "AbTestId: " + ecpmInfo.getAbTestId() + "," + "\n" + "ScenarioId: " + ecpmInfo.getScenarioId() + "," + "\n" + "SegmentId: " + ecpmInfo.getSegmentId() + "," + "\n" + "Channel: " + ecpmInfo.getChannel() + "," + "\n" + "SubChannel: " + ecpmInfo.getSubChannel() + "," + "\n" + "customData: " + ecpmInfo.getCustomData());
    }

}
