/*
 * Loads and plays one full-screen video ad for the risk placement through the ad SDK, keeping all
 * state in static fields shared by every caller. preLoad fills useShowFullScreenVideoAd ahead of
 * time. loadAndShow either shows a ready ad at once or requests one and shows it as soon as its
 * video is cached. show attaches an interaction listener and plays the stored ad, remembering it
 * in hasShowFullScreenVideoAd so closeAd can destroy it before a newer ad is shown. loadAndShow
 * and show report refusals and errors through onForceEnd(false), while preLoad reports through
 * onAdLoadEnd.
 */
package com.brivatec.gremorelib.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.R;
import com.blankj.utilcode.util.Utils;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.utils.AdLogUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class RiskFullIntShower {
    private static final String TAG = "RiskFullIntShower";
    /**
     * Set just before a load request and cleared in that request's load or error callback; while
     * it is true, loadAndShow and preLoad refuse to start another request instead of waiting.
     */
    private static boolean isLoading;
    /**
     * The ad that isReady checks and show plays; preLoad stores it on load and again on cache,
     * while loadAndShow stores it only in the cached callback.
     */
    private static TTFullScreenVideoAd useShowFullScreenVideoAd;
    /**
     * The ad last reported shown, set in onAdShow and kept so destroyOldAd can release its
     * mediation manager later; null again once destroyed.
     */
    private static TTFullScreenVideoAd hasShowFullScreenVideoAd;
    /**
     * Wall-clock millis of the last onAdShow, read by closeAd to decide whether destruction must
     * wait; 0 before any show, so the elapsed check then always passes.
     */
    private static long lastShowTime = 0;

    /**
     * Prefers the interstitial code id from the current risk config and falls back to the
     * risk_interstitial_code_id resource when the config, its adInfo or that id is null or empty;
     * it is read on each request, so a config change applies to the next load.
     */
    private static String getCodeId() {
        RiskInfoConfig curConfigForId = RiskManager.getCurConfigForId();
        if (curConfigForId != null && curConfigForId.adInfo != null && !TextUtils.isEmpty(curConfigForId.adInfo.intCodeIdR)) {
            return curConfigForId.adInfo.intCodeIdR;
        }
        return Utils.getApp().getString(R.string.risk_interstitial_code_id);
    }

    /**
     * 全屏视频广告：已就绪则直接展示，否则加载并在缓存完成后展示
     *
     * @param activity 上下文
     */
    public static void loadAndShow(Activity activity, IShowListener showListener) {
        if (activity == null) {
            if (showListener != null) showListener.onForceEnd(false);
            return;
        }
        if (!AdManager.isRiskAdOpen()) {
            if (showListener != null) showListener.onForceEnd(false);
            return;
        }
        // A ready ad skips loading; show then repeats the open-switch and readiness checks itself.
        if (isReady()) {
            show(activity, showListener);
            return;
        }
        // A request already in flight ends this call with onForceEnd(false) rather than queuing it
        // behind that request.
        if (isLoading) {
            if (showListener != null) showListener.onForceEnd(false);
            return;
        }
        // Vertical, muted at volume 0.1, with bid notification on; preLoad builds an identical
        // slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build())
                .build();
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        // Set before the request is issued so a second call arriving before any callback is
        // refused.
        isLoading = true;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoading = false;
                AdLogUtils.Log(TAG, "onError = " + message);
                if (showListener != null) showListener.onForceEnd(false);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The loaded ad is not stored here; storing and showing wait for the cached
                // callback below.
                AdLogUtils.Log(TAG, "onFullScreenVideoLoaded");
                if (showListener != null) showListener.onAdLoadEnd(true);
                isLoading = false;
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLogUtils.Log(TAG, "onFullScreenVideoCached1");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLogUtils.Log(TAG, "onFullScreenVideoCached2");
                // Releases the previously shown ad, possibly after a delay, before the new ad
                // replaces the stored one and is shown with the same activity and listener.
                closeAd();
                useShowFullScreenVideoAd = ad;
                show(activity, showListener);
            }
        });
    }

    /**
     * Destroys the last shown ad, deferring by 1000 ms on the UI thread when it was shown under
     * 1000 ms ago. Example: shown at t=5000 and closeAd at t=5400 gives 400 < 1000, so
     * destroyOldAd runs near t=6400; at t=6200 the gap is 1200 and it runs at once.
     */
    public static void closeAd() {
        if (System.currentTimeMillis() - lastShowTime < 1000) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    destroyOldAd();
                }
            }, 1000);
        } else {
            destroyOldAd();
        }
    }

    /**
     * The deferred run reads the field when it fires, so it destroys whichever ad is remembered at
     * that moment; clearing the field makes a repeated call a no-op.
     */
    private static void destroyOldAd() {
        if (hasShowFullScreenVideoAd != null) {
            MediationFullScreenManager mediationFullScreenManager = hasShowFullScreenVideoAd.getMediationManager();
            if (mediationFullScreenManager != null) {
                mediationFullScreenManager.destroy();
            }
            hasShowFullScreenVideoAd = null;
        }
    }

    /**
     * 全屏视频广告预加载
     *
     * @param activity 上下文
     */
    public static void preLoad(Activity activity, IShowListener showListener) {
        if (activity == null) {
            if (showListener != null) showListener.onAdLoadEnd(false);
            return;
        }
        // A ready ad counts as a successful preload without a new request, whereas an in-flight
        // load reports false.
        if (isReady()) {
            if (showListener != null) showListener.onAdLoadEnd(true);
            return;
        }
        if (isLoading) {
            if (showListener != null) showListener.onAdLoadEnd(false);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build())
                .build();
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        isLoading = true;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogUtils.Log(TAG, "onError = " + message);
                isLoading = false;
                if (showListener != null) showListener.onAdLoadEnd(false);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdLogUtils.Log(TAG, "onFullScreenVideoLoaded");
                // Storing on load lets isReady turn true before caching; the cached callback later
                // overwrites the reference, and nothing is shown on this path.
                useShowFullScreenVideoAd = ad;
                isLoading = false;
                if (showListener != null) showListener.onAdLoadEnd(true);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLogUtils.Log(TAG, "onFullScreenVideoCached");
                useShowFullScreenVideoAd = ad;
            }
        });
    }

    /**
     * True only when an ad is stored, its mediation manager is non-null and that manager reports
     * ready; a missing ad or manager yields false instead of an exception.
     */
    public static boolean isReady() {
        return useShowFullScreenVideoAd != null &&
                useShowFullScreenVideoAd.getMediationManager() != null &&
                useShowFullScreenVideoAd.getMediationManager().isReady();
    }

    /**
     * Checks the open switch, then the activity, then readiness, each failing with
     * onForceEnd(false); the interaction listener is attached before playing so onAdShow and
     * onAdClose reach the caller.
     */
    public static void show(Activity activity, IShowListener showListener) {
        if (!AdManager.isRiskAdOpen()) {
            if (showListener != null) showListener.onForceEnd(false);
            return;
        }
        if (activity == null) {
            if (showListener != null) showListener.onForceEnd(false);
            AdLogUtils.Log(TAG, "FullScreenVideoAd is null");
            return;
        }
        if (!isReady()) {
            if (showListener != null) showListener.onForceEnd(false);
            AdLogUtils.Log(TAG, "ad not ready");
            return;
        }
        useShowFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                AdLogUtils.Log(TAG, "onAdShow");
                // Records when and which ad was shown for closeAd; the field is read when this
                // callback fires, not when show was called.
                lastShowTime = System.currentTimeMillis();
                hasShowFullScreenVideoAd = useShowFullScreenVideoAd;
                if (showListener != null) showListener.onAdShow(getEcpm());
                showEcpmInfo();
            }

            @Override
            public void onAdVideoBarClick() {
                AdLogUtils.Log(TAG, "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                AdLogUtils.Log(TAG, "onAdClose");
                // A close is reported as onForceEnd(true), distinguishing a shown ad's normal end
                // from the false results of refusals and errors.
                if (showListener != null) showListener.onForceEnd(true);
            }

            @Override
            public void onVideoComplete() {
                AdLogUtils.Log(TAG, "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                AdLogUtils.Log(TAG, "onSkippedVideo");
            }
        });
        useShowFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    /**
     * Returns the eCPM string of the stored ad's shown mediation result, or an empty string when
     * the ad, its manager or the show eCPM info is null.
     */
    private static String getEcpm() {
        if (useShowFullScreenVideoAd == null) {
            return "";
        }
        MediationBaseManager mediationManager = useShowFullScreenVideoAd.getMediationManager();
        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
            return mediationManager.getShowEcpm().getEcpm();
        }
        return "";
    }

    private static void showEcpmInfo() {
        if (useShowFullScreenVideoAd == null) {
            return;
        }
        MediationBaseManager mediationManager = useShowFullScreenVideoAd.getMediationManager();
        if (mediationManager != null) {
            mediationManager.getShowEcpm();
        }
    }

    /**
     * Requires a non-null ecpmInfo; writes every field to one log entry, one field per line.
     */
    private static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        AdLogUtils.Log(TAG, "EcpmInfo: " + "\n" + "SdkName: " + ecpmInfo.getSdkName() + "," + "\n" + "CustomSdkName: " + ecpmInfo.getCustomSdkName() + "," + "\n" + "SlotId: " + ecpmInfo.getSlotId() + "," + "\n" + "Ecpm: " + ecpmInfo.getEcpm() + "," + "\n" + "ReqBiddingType: " + ecpmInfo.getReqBiddingType() + "," + "\n" + "ErrorMsg: " + ecpmInfo.getErrorMsg() + "," + "\n" + "RequestId: " + ecpmInfo.getRequestId() + "," + "\n" + "RitType: " + ecpmInfo.getRitType() + "," + "\n" + "AbTestId: " + ecpmInfo.getAbTestId() + "," + "\n" + "ScenarioId: " + ecpmInfo.getScenarioId() + "," + "\n" + "SegmentId: " + ecpmInfo.getSegmentId() + "," + "\n" + "Channel: " + ecpmInfo.getChannel() + "," + "\n" + "SubChannel: " + ecpmInfo.getSubChannel() + "," + "\n" + "customData: " + ecpmInfo.getCustomData());
    }
}
