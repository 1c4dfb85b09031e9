/*
 * Loads a portrait rewarded video through the ad SDK and plays it once the SDK reports it cached,
 * turning SDK events into calls on the caller's IShowListener. Every accepted call makes a fresh
 * request, with no queue. A null activity, switched-off ads or a request already running each end
 * the flow at once with onForceEnd(false). The ad is held in one static field that show, getEcpm
 * and showEcpmInfo all read, so they act on the most recently stored ad. During playback, closing
 * ends with onForceEnd(true), a video error ends with onForceEnd(false), and each reward arrival
 * calls onAdReward.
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

/**
 * 激励视频展示基础类
 */

public class RewardShower {

    private static final String TAG = "RewardShower";
    /**
     * Written in onRewardVideoAdLoad and again in onRewardVideoCached(ad). It is not reset after
     * playback, so it keeps the last ad until a later load replaces it.
     */
    private static TTRewardVideoAd useRewardVideoAd;
    /**
     * Cleared by the load or error callback, not by caching. While it is true, a new call is
     * refused with onForceEnd(false).
     */
    private static boolean isLoading = false;

    /**
     * Prefers the reward code id from the current risk config. It falls back to the reward_code_id
     * string resource when that id is missing or empty.
     */
    private static String getCodeId() {
        String id = null;
        RiskInfoConfig config = RiskManager.getCurConfigForId();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.rewardCodeId)) {
            id = config.adInfo.rewardCodeId;
        }
        //打的默认包，后台没有配置安全值
        if (TextUtils.isEmpty(id)) {
            return Utils.getApp().getString(R.string.reward_code_id);
        }
        return id;
    }

    public static void loadAndShow(final Activity activity, final IShowListener onShowListener) {
        if (activity == null) {
            //异常错误，直接回调关闭
            if (onShowListener != null) {
                onShowListener.onForceEnd(false);
            }
            return;
        }

        if (!AdManager.isNormalAdOpen()) {
            //异常错误，直接回调关闭
            if (onShowListener != null) {
                onShowListener.onForceEnd(false);
            }
            return;
        }

        // Refuses an overlapping call instead of ignoring it, so its caller still receives an end
        // callback.
        if (isLoading) {
            if (onShowListener != null) {
                onShowListener.onForceEnd(false);
            }
            return;
        }
        // Requests one portrait ad. Unlike the native showers, no ad count or image size is set.
        AdSlot rewardVideoAdSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                // 竖屏
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);

        isLoading = true;
        mTTAdNative.loadRewardVideoAd(rewardVideoAdSlot, new TTAdNative.RewardVideoAdListener() {
            // A load failure is reported only as onAdLoadEnd(false), not onForceEnd. A caller
            // waiting for an end callback must treat this as the end of the flow.
            @Override
            public void onError(int code, String message) {
                AdLogUtils.Log(TAG, "onError = " + message);
                isLoading = false;
                if (onShowListener != null) {
                    onShowListener.onAdLoadEnd(false);
                }
            }

            // Stores the ad and reports success but does not play it. Playback waits for the
            // cached callback below.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdLogUtils.Log(TAG, "onRewardVideoAdLoad");
                if (onShowListener != null) {
                    onShowListener.onAdLoadEnd(true);
                }
                isLoading = false;
                useRewardVideoAd = ad;
            }

            // This variant without an ad only logs; playback is driven by the overload that
            // receives the ad.
            @Override
            public void onRewardVideoCached() {
                AdLogUtils.Log(TAG, "onRewardVideoCached");
            }

            // Replaces the stored ad with the cached one, then plays it with the activity and
            // listener captured by loadAndShow.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                AdLogUtils.Log(TAG, "onRewardVideoCached 1");
                useRewardVideoAd = ad;
                show(activity, onShowListener);

            }
        });
    }

    /**
     * Two checks, each ending the flow with onForceEnd(false): a missing activity or ad, then a
     * missing mediation manager or one that is not ready.
     */
    private static void show(Activity activity, final IShowListener showListener) {
        if (activity == null || useRewardVideoAd == null) {
            //异常错误，直接回调关闭
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            AdLogUtils.Log(TAG, "RewardVideoAd is null");
            return;
        }
        if (useRewardVideoAd.getMediationManager() == null ||
                !useRewardVideoAd.getMediationManager().isReady()) {
            //异常错误，直接回调关闭
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            AdLogUtils.Log(TAG, "ad not ready");
            return;
        }

        // The interaction listener is attached before showRewardVideoAd so that onAdShow and every
        // later event reach it.
        useRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLogUtils.Log(TAG, "onAdShow");
                // The full eCPM details are logged before the eCPM string is passed to the
                // listener.
                showEcpmInfo();
                if (showListener != null) {
                    showListener.onAdShow(getEcpm());
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdLogUtils.Log(TAG, "onAdVideoBarClick");
            }

            // Closing is the normal end of playback and is reported as onForceEnd(true).
            @Override
            public void onAdClose() {
                AdLogUtils.Log(TAG, "onAdClose");
                if (showListener != null) {
                    showListener.onForceEnd(true);
                }
            }

            @Override
            public void onVideoComplete() {
                AdLogUtils.Log(TAG, "onVideoComplete");
            }

            // A playback error ends the flow with onForceEnd(false).
            @Override
            public void onVideoError() {
                AdLogUtils.Log(TAG, "onVideoError");
                if (showListener != null) {
                    showListener.onForceEnd(false);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                AdLogUtils.Log(TAG, "onRewardVerify");
            }

            // Each arrival is forwarded as onAdReward with no arguments. isRewardValid, rewardType
            // and extraInfo are not read here.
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
    }


    /**
     * Reads the static ad, so it reflects whichever ad was stored last. It returns an empty string
     * when there is no ad, manager or shown-ad eCPM info.
     */
    private static String getEcpm() {
        if (useRewardVideoAd != null) {
            MediationBaseManager baseManager = useRewardVideoAd.getMediationManager();
            if (baseManager != null && baseManager.getShowEcpm() != null) {
                return baseManager.getShowEcpm().getEcpm();
            }
        }
        return "";
    }

    /**
     * Silent when no ad is stored or the mediation manager has no shown-ad eCPM info.
     */
    private static void showEcpmInfo() {
        //展示后，输出展示广告的ecpm信息
        if (useRewardVideoAd == null) {
            return;
        }
        MediationBaseManager baseManager = useRewardVideoAd.getMediationManager();
        if (baseManager != null) {
            MediationAdEcpmInfo ecpmInfo = baseManager.getShowEcpm();
            if (ecpmInfo != null) {
                logEcpmInfo(ecpmInfo);
            }
        }
    }

    /**
     * Writes one log entry with one field per line, using the same layout as NativeShower. A null
     * field appears as the text "null".
     */
    private static void logEcpmInfo(MediationAdEcpmInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append("EcpmInfo: \n");
        sb.append("SdkName: ").append(info.getSdkName()).append(",\n");
        sb.append("CustomSdkName: ").append(info.getCustomSdkName()).append(",\n");
        sb.append("SlotId: ").append(info.getSlotId()).append(",\n");
        sb.append("Ecpm: ").append(info.getEcpm()).append(",\n");
        sb.append("ReqBiddingType: ").append(info.getReqBiddingType()).append(",\n");
        sb.append("ErrorMsg: ").append(info.getErrorMsg()).append(",\n");
        sb.append("RequestId: ").append(info.getRequestId()).append(",\n");
        sb.append("RitType: ").append(info.getRitType()).append(",\n");
        sb.append("AbTestId: ").append(info.getAbTestId()).append(",\n");
        sb.append("ScenarioId: ").append(info.getScenarioId()).append(",\n");
        sb.append("SegmentId: ").append(info.getSegmentId()).append(",\n");
        sb.append("Channel: ").append(info.getChannel()).append(",\n");
        sb.append("SubChannel: ").append(info.getSubChannel()).append(",\n");
        sb.append("customData: ").append(info.getCustomData());
        AdLogUtils.Log(TAG, sb.toString());
    }
}
