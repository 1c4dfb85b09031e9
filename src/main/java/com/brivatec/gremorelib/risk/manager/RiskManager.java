/*
 * Coordinates startup risk handling. init fetches a remote config once and stores it in
 * sCurConfig; the attribution check posts device data and picks an ad level from the reply; the
 * report methods send tracking events. Replies arrive through ResponseCallback on the UI thread,
 * and retries run on a main-looper Handler. Order matters: the attribution result is judged
 * against sCurConfig, so a reply that lands before the config falls back to a default RiskBean.
 * Server logging also starts only after a config with adLog == 1 is stored. resetRiskInit rewinds
 * the attribution flags so a non-forced check can run again.
 */
package com.brivatec.gremorelib.risk.manager;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.respository.IResponseCallback;
import com.brivatec.gremorelib.respository.RequestUtils;
import com.brivatec.gremorelib.respository.ServiceHelper;
import com.brivatec.gremorelib.respository.api.RiskConfigApi;
import com.brivatec.gremorelib.risk.SaveInfoManager;
import com.brivatec.gremorelib.risk.bean.AdjustBean;
import com.brivatec.gremorelib.risk.bean.DataResponse;
import com.brivatec.gremorelib.risk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.risk.bean.RiskBean;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;
import com.brivatec.gremorelib.risk.event.TrackEvents;
import com.brivatec.gremorelib.risk.oaid.OaidUtils;
import com.brivatec.gremorelib.risk.utils.HashDigits;
import com.brivatec.gremorelib.risk.utils.ReasonUtils;
import com.brivatec.gremorelib.utils.AdLogUtils;
import com.brivatec.gremorelib.utils.MarketUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 风控配置与归因：拉取广告配置，上报设备信息，按归因结果设置广告等级
 */
public class RiskManager {
    private static final String TAG = "AdjustProcess";
    /**
     * Delay in milliseconds (5 s) before a failed attribution request is retried. Retries repeat
     * on each failure until a result is applied or cancelAdjustTask is called.
     */
    private static final long ADJUST_RETRY_DELAY = 5000;

    /**
     * Null until init succeeds; the failure path leaves it unchanged.
     */
    private static volatile RiskInfoConfig sCurConfig;
    /**
     * Set once init's request finishes either way, so it means the request is done, not that a
     * config exists.
     */
    private static volatile boolean isGetRiskConfig;
    /**
     * Holds the first non-empty oaid received; later values are ignored once it is set.
     */
    private static String sOriginOaid = "";
    /**
     * True after an attribution result has been applied; it blocks further non-forced checks.
     */
    private static boolean isFinalAdjust;
    /**
     * Prevents overlapping attribution requests; both callbacks clear it.
     */
    private static boolean isAdjustChecking;
    /**
     * Set by cancelAdjustTask to stop a retry being scheduled after a failure; each new check
     * clears it.
     */
    private static boolean isAdjustCancel;
    /**
     * True until the first check starts, and true again after resetRiskInit.
     */
    private static boolean isNeverCheckAdjust = true;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * The retry calls checkAndStartAdjustTask without force, so it does nothing once a result has
     * been applied.
     */
    private static final Runnable sAdjustRetryTask = new Runnable() {
        @Override
        public void run() {
            checkAndStartAdjustTask(false);
        }
    };

    /**
     * Sets up the battery listener, OAID and pre-analytics before the config request. app_start is
     * reported in both callbacks after isGetRiskConfig is set, so it fires once either way. It
     * reaches the server only if a config with adLog == 1 arrived.
     */
    public static void init(Application app) {
        ReasonUtils.registerBatteryChangeListener(app);
        OaidUtils.init();
        UmManager.initPreUm();
        Map<String, String> body = new HashMap<>();
        body.put("channel", StepProcessor.getChannel());
        body.put("market", MarketUtils.getMarkNameByPackage(MarketUtils.getChannelByDevice()));
        ServiceHelper.getService(RiskConfigApi.class)
                .getRiskConfig(RequestUtils.getBaseQueryMap(), RequestUtils.getRequestMapBody(body))
                .enqueue(new ResponseCallback<>(new IResponseCallback<RiskInfoConfig>() {
                    @Override
                    public void onSuccess(RiskInfoConfig data) {
                        sCurConfig = data;
                        isGetRiskConfig = true;
                        reportTrackLog(TrackEvents.app_start);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        AdLogUtils.Log(TAG, "获取配置失败：" + errMsg);
                        isGetRiskConfig = true;
                        reportTrackLog(TrackEvents.app_start);
                    }
                }));
    }

    public static RiskInfoConfig getCurConfigForId() {
        return sCurConfig;
    }

    public static boolean isGetRiskConfig() {
        return isGetRiskConfig;
    }

    public static boolean isSingleSplash() {
        return sCurConfig != null && sCurConfig.isSingleSplash == 1;
    }

    public static boolean isAutoAgree() {
        return sCurConfig != null && sCurConfig.autoAgree;
    }

    /**
     * 同意隐私协议后才开始加载（以及初始化各 SDK）
     */
    public static boolean canGotoStartLoading() {
        return SaveInfoManager.isAgreePolicy();
    }

    public static boolean needShowYsDialog() {
        return !SaveInfoManager.isAgreePolicy();
    }

    public static void startGetOaidTask() {
        // Tags the source as 1 in the oaid_get_success event.
        OaidUtils.getOfficialOaid(oaid -> setOriginOaidAndStartAdjustTask(oaid, 1));
    }

    public static void setOriginOaidAndStartAdjustTask(String oaid, int from) {
        // An empty oaid, or any oaid after the first, skips storing and reporting but still starts
        // a check.
        if (TextUtils.isEmpty(sOriginOaid) && !TextUtils.isEmpty(oaid)) {
            sOriginOaid = oaid;
            reportTrackLog(TrackEvents.oaid_get_success, "from:" + from);
        }
        checkAndStartAdjustTask(false);
    }

    public static String getConvertOaid() {
        // Empty when no oaid is known, otherwise the HashDigits-encoded form; buildReportBean puts
        // this into ssid.
        return TextUtils.isEmpty(sOriginOaid) ? "" : HashDigits.hashAndEncode(sOriginOaid);
    }

    public static boolean isFinalAdjust() {
        return isFinalAdjust;
    }

    public static boolean isNeverCheckAdjust() {
        return isNeverCheckAdjust;
    }

    /**
     * force bypasses only isFinalAdjust, never isAdjustChecking, so a forced call made while a
     * request is in flight is dropped.
     */
    public static void checkAndStartAdjustTask(boolean force) {
        if ((isFinalAdjust && !force) || isAdjustChecking) {
            return;
        }
        isAdjustChecking = true;
        // Clears an earlier cancel so that this request's failure can schedule a retry.
        isAdjustCancel = false;
        isNeverCheckAdjust = false;
        // Removes any pending retry so that at most one is queued.
        sHandler.removeCallbacks(sAdjustRetryTask);
        ServiceHelper.getService(RiskConfigApi.class)
                .getAdjustResult(RequestUtils.getBaseQueryMap(), RequestUtils.getRequestObjectBody(buildReportBean(new ReportDeviceBean())))
                .enqueue(new ResponseCallback<>(new IResponseCallback<AdjustBean>() {
                    @Override
                    public void onSuccess(AdjustBean data) {
                        // Both callbacks clear isAdjustChecking first, so neither a retry nor a
                        // new call is blocked afterwards.
                        isAdjustChecking = false;
                        applyAdjustResult(data);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        isAdjustChecking = false;
                        AdLogUtils.Log(TAG, "归因请求失败：" + errMsg);
                        // A failure after cancelAdjustTask does not reschedule; for example,
                        // cancelling while the request is in flight ends the retry loop.
                        if (!isAdjustCancel) {
                            sHandler.postDelayed(sAdjustRetryTask, ADJUST_RETRY_DELAY);
                        }
                    }
                }));
    }

    /**
     * Worked cases: adjust.adOpenFlag 0 gives the close level whatever the device. Non-zero flags
     * with isHighRisk false and isHasRisk true give the risk level; otherwise the level is full.
     * isFinalAdjust is set even when no config was loaded.
     */
    private static void applyAdjustResult(AdjustBean adjust) {
        RiskInfoConfig config = sCurConfig;
        // Any activation_type other than exactly "promotion", including null, selects the organic
        // rules.
        boolean isPromotion = "promotion".equals(adjust.activation_type);
        RiskBean picked = config == null ? null : (isPromotion ? config.promotion : config.organic);
        // A missing config or missing branch falls back to a new RiskBean, whose default values
        // then decide both the checks and adOpenFlag.
        if (picked == null) {
            picked = new RiskBean();
        }
        RiskBean device = getDeviceRiskBean(picked);
        int level;
        if (adjust.adOpenFlag == 0 || picked.adOpenFlag == 0 || picked.isHighRisk(device)) {
            level = AdManager.AD_CLOSE_LEVEL;
        } else if (picked.isHasRisk(device)) {
            level = AdManager.AD_RISK_LEVEL;
        } else {
            level = AdManager.AD_FULL_LEVEL;
        }
        isFinalAdjust = true;
        AdManager.setAdOpenLevel(level, adjust.activation_type + ",mask:" + device.getMaskValue() + ",");
    }

    /**
     * 设备自身的风险项；check 为空时检测全部，否则只检测配置要求的项
     */
    private static RiskBean getDeviceRiskBean(RiskBean check) {
        // Each flag is 1 only when its check is enabled (check is null or its field is 1) and the
        // probe returns true. Because && short-circuits, a disabled probe is never called:
        // check.vp = 0 gives device.vp = 0 without calling isVpn().
        RiskBean device = new RiskBean();
        device.ts = (check == null || check.ts == 1) && ReasonUtils.isDevelopSet() ? 1 : 0;
        device.xj = (check == null || check.xj == 1) && ReasonUtils.isEmulator() ? 1 : 0;
        device.vp = (check == null || check.vp == 1) && ReasonUtils.isVpn() ? 1 : 0;
        device.ns = (check == null || check.ns == 1) && ReasonUtils.isNoSim() ? 1 : 0;
        device.cd = (check == null || check.cd == 1) && ReasonUtils.isCharging() ? 1 : 0;
        device.cl = (check == null || check.cl == 1) && ReasonUtils.isAlwaysScreenOn() ? 1 : 0;
        device.rt = (check == null || check.rt == 1) && ReasonUtils.isRootDevice() ? 1 : 0;
        device.py = (check == null || check.py == 1) && ReasonUtils.isWifiProxy() ? 1 : 0;
        return device;
    }

    /**
     * Fills device fields into the given bean and returns that same bean. info3 always runs every
     * probe because it passes null, and ssid carries the hashed oaid even before consent.
     */
    private static ReportDeviceBean buildReportBean(ReportDeviceBean bean) {
        bean.createTime = System.currentTimeMillis();
        bean.devType = Build.MODEL;
        bean.osVer = Build.VERSION.RELEASE;
        bean.info3 = getDeviceRiskBean(null);
        bean.ssid = getConvertOaid();
        // The raw identifiers are added only after the privacy policy is accepted; before that
        // they keep whatever the bean's constructor set.
        if (SaveInfoManager.isAgreePolicy()) {
            bean.bd_did = ReasonUtils.getDid();
            bean.android_id = ReasonUtils.getAndroidId();
            bean.oaid = sOriginOaid;
            bean.imei = ReasonUtils.getImei();
        }
        return bean;
    }

    /**
     * Stops the pending retry and keeps a failure of the in-flight request from posting another.
     * The network call itself continues, so a late success still applies its result.
     */
    public static void cancelAdjustTask() {
        isAdjustCancel = true;
        sHandler.removeCallbacks(sAdjustRetryTask);
    }

    /**
     * isAdjustChecking is cleared even if a request is in flight, and that request's callback can
     * still apply its result.
     */
    public static void resetRiskInit() {
        cancelAdjustTask();
        isFinalAdjust = false;
        isAdjustChecking = false;
        isNeverCheckAdjust = true;
    }

    public static void reportTrackLog(String event) {
        reportTrackLog(event, "");
    }

    public static void reportTrackLog(String event, String msg) {
        report(event, new ReportDeviceBean(event, msg));
    }

    /**
     * ecpm goes into info1 and scene into the msg slot of the constructor.
     */
    public static void reportSelfLog(String event, String scene, String ecpm) {
        ReportDeviceBean bean = new ReportDeviceBean(event, scene);
        bean.info1 = ecpm;
        report(event, bean);
    }

    /**
     * Posts directly, skipping both the analytics call and the adLog switch, so feedback is sent
     * even when no config has loaded.
     */
    public static void feedbackMsg(String msg) {
        postLog(new ReportDeviceBean("client_feedback_event", msg));
    }

    /**
     * The analytics event depends on UmManager.isUmInit and the server post on adLog == 1, so
     * either, both or neither may happen.
     */
    private static void report(String event, ReportDeviceBean bean) {
        if (UmManager.isUmInit) {
            UmManager.reportLog(event);
        }
        if (sCurConfig != null && sCurConfig.adLog == 1) {
            postLog(bean);
        }
    }

    /**
     * Sends logs to the attribution endpoint with a null callback, so the reply is dropped by
     * ResponseCallback.
     */
    private static void postLog(ReportDeviceBean bean) {
        ServiceHelper.getService(RiskConfigApi.class)
                .getAdjustResult(RequestUtils.getBaseQueryMap(), RequestUtils.getRequestObjectBody(buildReportBean(bean)))
                .enqueue(new ResponseCallback<>(null));
    }

    /**
     * 结果回到主线程；retCode 不为 SUCCESS 视为失败
     */
    private static class ResponseCallback<T> implements Callback<DataResponse<T>> {
        /**
         * May be null; results are then discarded.
         */
        private final IResponseCallback<T> callback;

        ResponseCallback(IResponseCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<DataResponse<T>> call, Response<DataResponse<T>> response) {
            DataResponse<T> body = response.body();
            ThreadUtils.runOnUiThread(() -> {
                if (callback == null) {
                    return;
                }
                // Success needs all three: a body, retCode equal to SUCCESS and non-null data. For
                // example, retCode SUCCESS with null data reaches onFail with body.retMsg.
                if (body != null && body.retCode == DataResponse.SUCCESS && body.data != null) {
                    callback.onSuccess(body.data);
                } else {
                    // With no body, as Retrofit gives for non-2xx replies, the message is "http "
                    // plus the status code, e.g. "http 500".
                    callback.onFail(body == null ? "http " + response.code() : body.retMsg);
                }
            });
        }

        @Override
        public void onFailure(Call<DataResponse<T>> call, Throwable t) {
            ThreadUtils.runOnUiThread(() -> {
                if (callback != null) {
                    // Throwable.getMessage can return null, so onFail may receive null.
                    callback.onFail(t.getMessage());
                }
            });
        }
    }
}
