/*
 * Loads and shows a full-screen video ad for the first interstitial slot through the ad SDK's
 * mediation layer. Static fields hold one pending request and one current ad shared by all
 * callers. loadAndShow shows a ready ad or requests one and shows it once cached. preLoad stores
 * an ad without showing it, and the public show displays a stored ad directly. Results reach
 * IShowListener as onAdLoadEnd, onAdShow with the eCPM string, and onForceEnd(true) on close or
 * onForceEnd(false) when nothing is shown; before showing a new ad, the shown ads of this class
 * and FullInterstitialSecondShower are released.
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

/**
 * 全屏广告展示（广告代码位可被风控配置替换）
 */
public class FullInterstitialShower {
    private static final String TAG = "FullInterstitialShower";
    /**
     * Guards against overlapping requests; set when a request is sent and cleared on its error or
     * load callback.
     */
    private static boolean isLoading;
    /**
     * Ad used by the next show; read by isReady, getEcpm and showEcpmInfo.
     */
    private static TTFullScreenVideoAd useShowFullScreenVideoAd;
    /**
     * Ad that last reached onAdShow, waiting for destroyOldAd to release it; null before any show
     * and after destruction.
     */
    private static TTFullScreenVideoAd hasShowFullScreenVideoAd;
    /**
     * Milliseconds of the last onAdShow; at 0 the first closeAd never waits.
     */
    private static long lastShowTime = 0;

    /**
     * Set when loadAndShow starts a request and cleared when that request fails or caches its ad.
     */
    private static Activity curActivity;
    private static IShowListener curShowListener;

    /**
     * intCodeId1 from the current risk config wins when non-empty; a missing config, missing
     * adInfo or empty id falls back to the app resource string.
     */
    private static String getCodeId(){
        String codeId = Utils.getApp().getString(R.string.interstitial_code_id);
        RiskInfoConfig riskInfoConfig = RiskManager.getCurConfigForId();
        if (riskInfoConfig == null || riskInfoConfig.adInfo == null ||
                TextUtils.isEmpty(riskInfoConfig.adInfo.intCodeId1)){
            return codeId;
        }
        codeId = riskInfoConfig.adInfo.intCodeId1;

        return codeId;
    }

    /**
     * Checks, in order, a null activity, the global ad switch and an already ready ad before
     * issuing any request.
     */
    public static void loadAndShow(final Activity activity, final IShowListener showListener){
        if(activity==null){
            if (showListener!=null){
                showListener.onForceEnd(false);
            }
            return;
        }
        if(!AdManager.isNormalAdOpen()){
            if (showListener!=null){
                showListener.onForceEnd(false);
            }
            return;
        }
        // A ready ad is displayed at once without a new request.
        if(isReady()){
            show(activity,showListener);
            return;
        }
        curActivity = activity;
        curShowListener = showListener;

        // A pending request is not shared: this caller ends with onForceEnd(false), while the
        // pending one still shows to the activity and listener of its own call.
        if (isLoading){
            if (showListener!=null){
                showListener.onForceEnd(false);
            }
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId()) //广告位id
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build())
                .build();
        //创建 TTAdNative 对象,用于调用 SDK 的功能
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        // Raised just before the request so an overlapping call returns at the guard above.
        isLoading = true;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoading = false;
                curActivity = null;
                curShowListener = null;
                AdLogUtils.Log(TAG,"onError = "+message);
                // Failure arrives only as onAdLoadEnd(false), never as onForceEnd.
                if (showListener!=null){
                    showListener.onAdLoadEnd(false);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLogUtils.Log(TAG,"onFullScreenVideoLoaded");

                // Cleared before onAdLoadEnd, so a listener that starts another load from this
                // callback is not blocked by isLoading.
                isLoading = false;
                if(showListener!=null){
                    showListener.onAdLoadEnd(true);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
               AdLogUtils.Log(TAG,"onFullScreenVideoCached1");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Display waits for this cached callback; the no-argument cached variant only
                // logs.
                AdLogUtils.Log(TAG,"onFullScreenVideoCached2");
                // Releases the last shown ad of both interstitial classes first, after a
                // one-second delay for any ad shown less than a second ago, then makes the new ad
                // current.
                FullInterstitialSecondShower.closeAd();
                closeAd();
                useShowFullScreenVideoAd = ttFullScreenVideoAd;
                curActivity = null;
                curShowListener = null;
                // show rechecks the ad switch and readiness, so ads turned off during the load end
                // in onForceEnd(false).
                show(activity,showListener);
            }
        });
    }

    /**
     * Fetch-only: results go to onAdLoadEnd and nothing is shown; a ready ad answers true without
     * a request, and a request in flight answers false.
     */
    public static void preLoad(Activity activity,IShowListener showListener){
        if(activity==null){
            if (showListener!=null){
                showListener.onAdLoadEnd(false);
            }
            return;
        }

        if(isReady()){
            if(showListener!=null){
                showListener.onAdLoadEnd(true);
            }
            return;
        }

        if (isLoading){
            if (showListener!=null){
                showListener.onAdLoadEnd(false);
            }
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId()) //广告位id
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build())
                .build();
        //创建 TTAdNative 对象,用于调用 SDK 的功能
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        isLoading = true;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogUtils.Log(TAG,"onError = "+message);
                if (showListener!=null){
                    showListener.onAdLoadEnd(false);
                }
                isLoading = false;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLogUtils.Log(TAG,"onFullScreenVideoLoaded");
                if(showListener!=null){
                    showListener.onAdLoadEnd(true);
                }
                // Stored already at load and again on cache; isReady still consults the mediation
                // manager, so a loaded but not yet ready ad does not count.
                useShowFullScreenVideoAd = ttFullScreenVideoAd;
                isLoading = false;
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLogUtils.Log(TAG,"onFullScreenVideoCached");
                useShowFullScreenVideoAd = ttFullScreenVideoAd;
            }
        });
    }

    /**
     * True only when an ad is stored, it has a mediation manager, and that manager reports ready.
     */
    public static boolean isReady(){
        return useShowFullScreenVideoAd != null
                && useShowFullScreenVideoAd.getMediationManager() != null
                && useShowFullScreenVideoAd.getMediationManager().isReady();
    }

    /**
     * Public, so a caller can display an ad stored by preLoad; a missing ad is caught by the
     * readiness check, and each failed check ends in onForceEnd(false).
     */
    public static void show(Activity activity,IShowListener showListener){
        if(!AdManager.isNormalAdOpen()){
            if (showListener!=null){
                showListener.onForceEnd(false);
            }
            return;
        }
        if (activity==null){
            if (showListener!=null){
                showListener.onForceEnd(false);
            }
            AdLogUtils.Log(TAG,"FullScreenVideoAd is null");
            return;
        }
        if(!isReady()){
            if (showListener!=null){
                showListener.onForceEnd(false);
            }
            AdLogUtils.Log(TAG,"ad not ready");
            return;
        }
        // Set per show call so the interaction callbacks reach this call's listener.
        useShowFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLogUtils.Log(TAG,"onAdShow");
                // The show time and the shown ad are what closeAd uses to choose delay and target.
                lastShowTime = System.currentTimeMillis();
                hasShowFullScreenVideoAd = useShowFullScreenVideoAd;
                if(showListener!=null){
                    showListener.onAdShow(getEcpm());
                }
                // Reads the show eCPM info once the listener has been told of the display.
                showEcpmInfo();
            }

            @Override
            public void onAdVideoBarClick() {
                AdLogUtils.Log(TAG,"onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                AdLogUtils.Log(TAG,"onAdClose");

                if(showListener!=null){
                    // true signals an end after the ad was displayed, in contrast to the false
                    // used when it never was.
                    showListener.onForceEnd(true);
                }
            }

            @Override
            public void onVideoComplete() {
                AdLogUtils.Log(TAG,"onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                AdLogUtils.Log(TAG,"onSkippedVideo");
            }
        });
        useShowFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    /**
     * Destroys the last shown ad, waiting 1000 ms if it appeared less than a second ago: shown at
     * t=2000 and closed at t=2700, the gap of 700 is under 1000, so destruction runs on the UI
     * thread at t=3700; closed at t=3100 it runs immediately.
     */
    public static void closeAd(){
        if((System.currentTimeMillis()-lastShowTime)<1000){
            // The delayed task reads hasShowFullScreenVideoAd when it runs rather than when it is
            // scheduled.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    destroyOldAd();
                }
            },1000);
        } else {
            destroyOldAd();
        }
    }

    /**
     * Destroys the mediation manager of the last shown ad and clears the reference, making repeat
     * calls harmless until another ad is shown.
     */
    private static void destroyOldAd(){
        //移除插屏广告
        if (hasShowFullScreenVideoAd!=null){
            MediationFullScreenManager mediationManager = hasShowFullScreenVideoAd.getMediationManager();
            if (mediationManager != null) {
                mediationManager.destroy();
            }
            hasShowFullScreenVideoAd = null;
        }
    }

    /**
     * Falls back to an empty string whenever the ad, its mediation manager or its show eCPM info
     * is absent.
     */
    private static String getEcpm(){
        if (useShowFullScreenVideoAd==null){
            return "";
        }
        MediationBaseManager mediationBaseManager = useShowFullScreenVideoAd.getMediationManager();
        if (mediationBaseManager != null) {
            MediationAdEcpmInfo showEcpm = mediationBaseManager.getShowEcpm();
            return showEcpm != null ? showEcpm.getEcpm() : "";
        }
        return "";
    }

    /**
     * Returns early without a current ad or mediation manager.
     */
    private static void showEcpmInfo(){
        if (useShowFullScreenVideoAd==null){
            return ;
        }
        MediationBaseManager mediationBaseManager = useShowFullScreenVideoAd.getMediationManager();
        if (mediationBaseManager != null) {
            mediationBaseManager.getShowEcpm();
        }
    }

    /**
     * Emits all eCPM fields in a single log entry, one "name: value" pair per line.
     */
    private static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        AdLogUtils.Log(TAG,"EcpmInfo: \n"
                + "SdkName: " + ecpmInfo.getSdkName() + ",\n"
                + "CustomSdkName: " + ecpmInfo.getCustomSdkName() + ",\n"
                + "SlotId: " + ecpmInfo.getSlotId() + ",\n"
                + "Ecpm: " + ecpmInfo.getEcpm() + ",\n"
                + "ReqBiddingType: " + ecpmInfo.getReqBiddingType() + ",\n"
                + "ErrorMsg: " + ecpmInfo.getErrorMsg() + ",\n"
                + "RequestId: " + ecpmInfo.getRequestId() + ",\n"
                + "RitType: " + ecpmInfo.getRitType() + ",\n"
                + "AbTestId: " + ecpmInfo.getAbTestId() + ",\n"
                + "ScenarioId: " + ecpmInfo.getScenarioId() + ",\n"
                + "SegmentId: " + ecpmInfo.getSegmentId() + ",\n"
                + "Channel: " + ecpmInfo.getChannel() + ",\n"
                + "SubChannel: " + ecpmInfo.getSubChannel() + ",\n"
                + "customData: " + ecpmInfo.getCustomData()
        );
    }
}
