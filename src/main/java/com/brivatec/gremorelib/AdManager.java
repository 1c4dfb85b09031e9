/*
 * Holds process-wide ad state in static fields: an ad level (close, full or risk) taken from
 * attribution results, plus flags for starting the ad SDK and the AppLog attribution SDK.
 * setAdOpenLevel records each result until RiskManager reports a final one, after which the level
 * is frozen; the level checks read it, and when ReasonUtils.isGMore() is true they ignore it,
 * answering true for the can-init, has-open and risk checks and false for isNormalAdOpen.
 * checkInitSdk starts TTAdSdk once, queues callers' listeners while that runs and notifies them
 * together from the start callback. initAdSpark sets up AppLog once and forwards device ids and
 * OAID to the caller.
 */
package com.brivatec.gremorelib;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.blankj.utilcode.util.Utils;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;
import com.brivatec.gremorelib.risk.event.TrackEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.risk.utils.ReasonUtils;
import com.brivatec.gremorelib.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdManager {

    private static final String TAG = "AdjustProcess";

    /**
     * Set true only by the SDK start success callback; together with isAdSdkReady it lets
     * checkInitSdk answer at once.
     */
    private static boolean isAdHadInit = false;
    private static boolean isAdSparkHadInit = false;
    /**
     * True between starting TTAdSdk and either callback, so a second checkInitSdk call in that
     * window only queues its listener.
     */
    private static boolean isAdInitIng = false;

    /**
     * Becomes true on the first accepted setAdOpenLevel call and never goes back to false.
     */
    private static boolean isHasSet = false;
    /**
     * Once true, every later setAdOpenLevel call returns without changing anything.
     */
    public static boolean isFinalSet = false;
    /**
     * Defaults to 0, which equals AD_CLOSE_LEVEL, so before any result the level checks treat ads
     * as closed unless isGMore() is true.
     */
    private static int adOpenLevel;
    public static int AD_CLOSE_LEVEL = 0;
    public static int AD_FULL_LEVEL = 1;
    public static int AD_RISK_LEVEL = 2;

    public static String lastOpenMsg = "";

    // 初始化完成前所有调用方的监听
    private static final List<IAdListener> proxyReportLogs = new ArrayList<>();

    /**
     * Any value other than 0 or 2 is labelled "full".
     */
    private static String getAdLevelInfo() {
        if (AdManager.adOpenLevel == AD_CLOSE_LEVEL) {
            return "close";
        } else if (AdManager.adOpenLevel == AD_RISK_LEVEL) {
            return "risk";
        } else {
            return "full";
        }
    }

    /**
     * True only after a level has been set, when that level is close or risk and
     * RiskManager.isNeverCheckAdjust() is false; for example level 2 after setAdOpenLevel gives
     * true.
     */
    public static boolean isHasSetShowYs() {
        return !RiskManager.isNeverCheckAdjust() && isHasSet && adOpenLevel != AD_FULL_LEVEL;
    }

    public static boolean isFinalClose() {
        return isFinalSet && adOpenLevel == AD_CLOSE_LEVEL;
    }

    /**
     * The level is stored and the ad_open track event reported before finality is checked, so the
     * value passed in the call that sees RiskManager.isFinalAdjust() true becomes the frozen
     * level; earlier calls keep overwriting level and message.
     */
    public static void setAdOpenLevel(int adOpenLevel, String msg) {
        if (isFinalSet) {
            return;
        }
        AdManager.isHasSet = true;
        AdManager.lastOpenMsg = msg;
        AdManager.adOpenLevel = adOpenLevel;
        RiskManager.reportTrackLog(TrackEvents.ad_open, msg + "广告等级：" + getAdLevelInfo());
        if (RiskManager.isFinalAdjust()) {
            AdManager.isFinalSet = true;
            AdLogUtils.Log(TAG, "最终归因结果：" + msg + "广告level：" + getAdLevelInfo());
        } else {
            AdLogUtils.Log(TAG, "临时归因结果：" + msg + "广告level：" + getAdLevelInfo());
        }
    }

    public static boolean isCanAdSdkInit() {
        if (ReasonUtils.isGMore()) {
            return true;
        }
        return adOpenLevel != AD_CLOSE_LEVEL;
    }

    public static boolean isNormalAdOpen() {
        if (ReasonUtils.isGMore()) {
            return false;
        }
        return adOpenLevel == AD_FULL_LEVEL;
    }

    public static boolean isHasAdOpen() {
        if (ReasonUtils.isGMore()) {
            return true;
        }
        return adOpenLevel != AD_CLOSE_LEVEL;
    }

    public static boolean isRiskAdOpen() {
        if (ReasonUtils.isGMore()) {
            return true;
        }
        return adOpenLevel == AD_RISK_LEVEL;
    }

    /**
     * Does nothing for a null activity or once a previous call has reached the end; the done flag
     * is set only after AppLog.init. Debug builds turn off encryption and compression and turn on
     * logging, release builds do the reverse.
     */
    public static void initAdSpark(final Activity context, String channel, final IAdSparkResult sparkResult) {
        if (context == null) {
            return;
        }
        if (isAdSparkHadInit) {
            return;
        }
        // The app id comes from the current risk config when it has one, otherwise from a string
        // resource.
        InitConfig config = new InitConfig(getAdSparkAppId(), channel);
        config.setUriConfig(0);
        if (StepProcessor.isDebug()) {
            AppLog.setEncryptAndCompress(false);
            config.setLogEnable(true);
        } else {
            AppLog.setEncryptAndCompress(true);
            config.setLogEnable(false);
        }
        AppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onAttributionFailedCallback(Exception e) {
                AdLogUtils.Log("SelfAdManager", "onAttributionFailedCallback");
            }

            @Override
            public void onALinkData(Map<String, String> data, Exception e) {
                AdLogUtils.Log("SelfAdManager", "onALinkData");
            }

            @Override
            public void onAttributionData(Map<String, String> data, Exception e) {
                AdLogUtils.Log("SelfAdManager", "onAttributionData");
            }
        });
        // Both onIdLoaded and onRemoteIdGet forward a non-empty did, so sparkResult can receive
        // onDidResult more than once.
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(final String did, String iid, String ssid) {
                AppLog.getDid();
                AdLogUtils.Log("SelfAdManager", "onIdLoaded = " + did);
                if (sparkResult != null && !TextUtils.isEmpty(did)) {
                    sparkResult.onDidResult(did);
                }
            }

            @Override
            public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
                AppLog.getDid();
                AdLogUtils.Log("SelfAdManager", "onRemoteIdGet = " + newDid);
                if (!TextUtils.isEmpty(newDid) && sparkResult != null) {
                    sparkResult.onDidResult(newDid);
                }
            }

            @Override
            public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

            }

            @Override
            public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {
                AdLogUtils.Log("---测试---返回全部进组信息", jsonObject.toString());
            }

            @Override
            public void onAbVidsChange(String s, String s1) {

            }
        });
        //获取OAID
        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(final Oaid oaid) {
                // The OAID is forwarded only when it is present, non-empty and a result callback
                // was given.
                if (oaid != null && !TextUtils.isEmpty(oaid.id)) {
                    if (sparkResult != null) {
                        sparkResult.onOaidResult(oaid.id);
                    }
                }
            }
        });
        config.setAutoStart(true);
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();
        AppLog.init(context, config, context);
        AppLog.setHeaderInfo("csj_attribution", 1);
        isAdSparkHadInit = true;
    }

    /**
     * Same as checkInitSdk with no listener, so the caller only gets the boolean.
     */
    public static boolean checkInitSdk() {
        return checkInitSdk(null);
    }

    /**
     * Returns true only when init already succeeded and the SDK reports ready, calling the
     * listener with (true, true) at once. Otherwise returns false: if the level forbids init, the
     * listener is dropped without a call; else it is queued and, unless a start is already
     * running, TTAdSdk init and start begin. Two calls before success give one start and both
     * listeners notified once with (false, ready).
     */
    public static boolean checkInitSdk(IAdListener listener) {
        if (isAdHadInit && isAdSdkReady()) {
            if (listener != null) {
                listener.initComplete(true, true);
            }
            return true;
        }
        if (!isCanAdSdkInit()) {
            return false;
        }
        // Queued before the in-progress check so callers arriving during a running start are still
        // notified.
        if (listener != null) {
            proxyReportLogs.add(listener);
        }
        if (isAdInitIng) {
            return false;
        }
        // Set before calling into the SDK, so any call arriving before a callback only queues.
        isAdInitIng = true;

        TTAdSdk.init(Utils.getApp(), buildConfig());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                AdLogUtils.Log(TAG, "SDK初始化成功");
                isAdHadInit = true;
                isAdInitIng = false;
                notifyInitComplete();
            }

            @Override
            public void fail(int i, String s) {
                AdLogUtils.Log(TAG, "SDK初始化失败");
                // Leaving the flag false lets the next checkInitSdk call start init again.
                isAdHadInit = false;
                isAdInitIng = false;
                notifyInitComplete();
            }
        });
        return false;
    }

    /**
     * Notifies from a copy after clearing the shared list, so a listener that calls checkInitSdk
     * inside initComplete is queued for the next round instead of changing the list being
     * iterated.
     */
    private static void notifyInitComplete() {
        List<IAdListener> listeners = new ArrayList<>(proxyReportLogs);
        proxyReportLogs.clear();
        for (IAdListener listener : listeners) {
            // Readiness is read fresh from the SDK for each listener, and isAlreadyInit is always
            // false on this path.
            listener.initComplete(false, AdManager.isAdSdkReady());
        }
    }

    public static boolean isAdSdkReady() {
        return TTAdSdk.isSdkReady();
    }


    /**
     * Prefers the greMoreId from the current risk config, falling back to a string resource when
     * the config, its adInfo or the id is missing or empty.
     */
    private static String getGremoreId() {
        RiskInfoConfig riskInfoConfig = RiskManager.getCurConfigForId();
        if (riskInfoConfig != null && riskInfoConfig.adInfo != null && !TextUtils.isEmpty(riskInfoConfig.adInfo.greMoreId)) {
            return riskInfoConfig.adInfo.greMoreId;
        }
        return Utils.getApp().getString(R.string.gremore_app_id);
    }

    private static String getAdSparkAppId() {
        RiskInfoConfig riskInfoConfig = RiskManager.getCurConfigForId();
        if (riskInfoConfig != null && riskInfoConfig.adInfo != null && !TextUtils.isEmpty(riskInfoConfig.adInfo.adSparkAppId)) {
            return riskInfoConfig.adInfo.adSparkAppId;
        }
        return Utils.getApp().getString(R.string.adspark_app_id);
    }


    /**
     * Uses mediation with the custom controller, whose privacy map is built once per call here.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(getGremoreId())
                .useMediation(true)
                .customController(getTTCustomController())
                .build();
    }

    /**
     * All overrides return the superclass defaults except userPrivacyConfig, which returns the
     * single map built here.
     */
    private static TTCustomController getTTCustomController() {
        // 关闭安装卸载监听
        final Map<String, Object> map = new HashMap<>();
        map.put("installUninstallListen", "0");
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {

                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public Map<String, Object> userPrivacyConfig() {
                return map;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                // 是否允许广告SDK使用麦克风权限
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }


    /**
     * Returns the ad manager straight from TTAdSdk, whatever the init state.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Reads the did straight from AppLog, independent of the observer callbacks.
     */
    public static String getDid() {
        return AppLog.getDid();
    }

}
