/*
 * Loads one rewarded video ad for the risk placement and plays it as soon as the SDK reports its
 * video cached, turning the ad's lifecycle events into IShowListener calls. loadAndShow checks its
 * preconditions, builds the slot with the id from getCodeId and stores the delivered ad in the
 * static useRewardVideoAd. The cached callback then calls show, which attaches the interaction
 * listener and starts playback. The static isLoading flag is shared by all callers, so only one
 * request runs at a time and any other caller is ended at once. getEcpm supplies the shown ad's
 * eCPM for onAdShow.
 */
package com.brivatec.gremorelib.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.R;
import com.blankj.utilcode.util.Utils;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.utils.AdLogUtils;

public class RiskRewardShower {

    private static final String TAG = "RiskRewardShower";
    /**
     * Ad most recently delivered by the SDK. It is assigned on load and again on cache, and read
     * by show and the eCPM helpers. Nothing in this class resets it to null.
     */
    private static TTRewardVideoAd useRewardVideoAd;
    /**
     * True from just before the load request until onError or onRewardVideoAdLoad clears it. While
     * it is set, loadAndShow refuses new requests.
     */
    private static boolean isLoading;


    /**
     * Prefers the reward id from the current risk config. It falls back to the packaged string
     * resource when the config or its adInfo is missing, or when the field is null or empty.
     */
    private static String getCodeId() {
        RiskInfoConfig riskInfoConfig = RiskManager.getCurConfigForId();
        if (riskInfoConfig != null && riskInfoConfig.adInfo != null &&
                !TextUtils.isEmpty(riskInfoConfig.adInfo.rewardCodeIdR)) {
            return riskInfoConfig.adInfo.rewardCodeIdR;
        }
        return Utils.getApp().getString(R.string.risk_reward_code_id);
    }


    /**
     * Each of the three early exits ends the flow with onForceEnd(false) and starts no request: no
     * activity, risk ads switched off, or a load already running. On success the ad is shown from
     * the cached callback, not from this method.
     */
    public static void loadAndShow(Activity activity, IShowListener showListener) {
        if (activity == null) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        if (!AdManager.isRiskAdOpen()) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        if (isLoading) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        // The flag is set before the request, so a second call made while this one is pending is
        // rejected by the check above.
        isLoading = true;
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogUtils.Log(TAG, "onError = " + message);
                isLoading = false;
                if (showListener != null) {
                    showListener.onForceEnd(false);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdLogUtils.Log(TAG, "onRewardVideoAdLoad");
                isLoading = false;
                useRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                AdLogUtils.Log(TAG, "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                AdLogUtils.Log(TAG, "onRewardVideoCached 1");
                useRewardVideoAd = ad;
                show(activity, showListener);
            }
        });
    }

    /**
     * Plays the stored ad only when its mediation manager exists and reports ready. With no
     * activity, no ad, or an ad that is not ready, the listener gets onForceEnd(false) instead.
     */
    private static void show(Activity activity, IShowListener showListener) {
        if (activity == null || useRewardVideoAd == null) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            AdLogUtils.Log(TAG, "RewardVideoAd is null");
            return;
        }
        if (useRewardVideoAd.getMediationManager() != null &&
                useRewardVideoAd.getMediationManager().isReady()) {
            // The listener is attached before showRewardVideoAd, so the first show event already
            // reaches the caller.
            useRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    AdLogUtils.Log(TAG, "onAdShow");
                    if (showListener != null) {
                        // The eCPM comes from getEcpm and is an empty string when no value is
                        // available.
                        showListener.onAdShow(getEcpm());
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    AdLogUtils.Log(TAG, "onAdVideoBarClick");
                }

                @Override
                public void onAdClose() {
                    // A normal close ends the flow with true; a video error below ends it with
                    // false.
                    AdLogUtils.Log(TAG, "onAdClose");
                    if (showListener != null) {
                        showListener.onForceEnd(true);
                    }
                }

                @Override
                public void onVideoComplete() {
                    AdLogUtils.Log(TAG, "onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    AdLogUtils.Log(TAG, "onVideoError");
                    if (showListener != null) {
                        showListener.onForceEnd(false);
                    }
                }

                @Override
                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                    AdLogUtils.Log(TAG, "onRewardVerify");
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    AdLogUtils.Log(TAG, "onRewardArrived");
                    if (showListener != null) {
                        showListener.onAdReward();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AdLogUtils.Log(TAG, "onSkippedVideo");
                }
            });
            useRewardVideoAd.showRewardVideoAd(activity);
        } else {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            AdLogUtils.Log(TAG, "ad not ready");
        }
    }

    /**
     * Returns the eCPM of the ad as the mediation layer shows it. It returns an empty string when
     * the ad, its manager or the eCPM info is missing.
     */
    private static String getEcpm() {
        if (useRewardVideoAd == null) {
            return "";
        }
        MediationBaseManager mediationBaseManager = useRewardVideoAd.getMediationManager();
        if (mediationBaseManager != null) {
            MediationAdEcpmInfo info = mediationBaseManager.getShowEcpm();
            return info != null ? info.getEcpm() : "";
        }
        return "";
    }

    private static void showEcpmInfo() {
        if (useRewardVideoAd == null) {
            return;
        }

        MediationBaseManager baseManager = useRewardVideoAd.getMediationManager();
        if (baseManager != null) {
            MediationAdEcpmInfo info = baseManager.getShowEcpm();
            if (info != null) {
                logEcpmInfo(info);
            }
        }
    }

    /**
     * Builds one log entry that puts each field of the eCPM info on its own line, with every line
     * but the last ending in a comma.
     */
    private static void logEcpmInfo(MediationAdEcpmInfo info) {
        String sb = "EcpmInfo: \n" + "SdkName: " + info.getSdkName() + ",\n" +
                "CustomSdkName: " + info.getCustomSdkName() + ",\n" + "SlotId: " +
                info.getSlotId() + ",\n" + "Ecpm: " + info.getEcpm() + ",\n" +
                "ReqBiddingType: " + info.getReqBiddingType() + ",\n" + "ErrorMsg: " +
                info.getErrorMsg() + ",\n" + "RequestId: " + info.getRequestId() + ",\n" +
                "RitType: " + info.getRitType() + ",\n" + "AbTestId: " +
                info.getAbTestId() + ",\n" + "ScenarioId: " + info.getScenarioId() + ",\n" +
                "SegmentId: " + info.getSegmentId() + ",\n" + "Channel: " + info.getChannel() +
                ",\n" + "SubChannel: " + info.getSubChannel() + ",\n" + "customData: " +
                info.getCustomData();
        AdLogUtils.Log(TAG, sb);
    }
}
