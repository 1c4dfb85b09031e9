package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IAdListener;
import com.brivatec.gremorelib.IAdSparkResult;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.helper.FullInterstitialSecondShower;
import com.brivatec.gremorelib.helper.FullInterstitialShower;
import com.brivatec.gremorelib.helper.RiskFullIntShower;
import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.brivatec.gremorelib.risk.SaveInfoManager;
import com.brivatec.gremorelib.risk.event.TrackEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.risk.manager.UmManager;
import com.brivatec.gremorelib.utils.AdLogUtils;
import com.brivatec.gremorelib.utils.PolicyDialogHelper;

import java.util.Map;

public class StepProcessor {
    private static final String keyYsPercent = "keyYsPercent";
    private static final String keyYsTime = "keyYsTime";

    public static void setLastShowRiskTime() {
        lastShowRiskTime = System.currentTimeMillis();
    }

    private static long lastShowRiskTime;

    public static long getLastShowRiskTime() {
        return lastShowRiskTime;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    private static boolean isDebug;
    private static String sChannel = "";
    private static long sExpireTime = 0;
    public static String paramChannel = "channel";
    public static String paramExpireTime = "expireTime";
    public static String paramDebug = "debug";
    private static long startLoadingTime;

    public static String getChannel() {
        return sChannel;
    }

    public static long getExpireTime() {
        return sExpireTime;
    }

    private static Application sApp;

    public static Application getApp() {
        return sApp;
    }

    private static int progress;
    private static CountDownTimer timer;
    private static long startTime;

    public static void setYsPercent(int sYsPercent) {
        if (sYsPercent > getYsPercent()) {
            SPUtils.getInstance().put(keyYsPercent, sYsPercent);
        }
    }

    public static void setYsTime(int sYsTime) {
        if (sYsTime > getYsTime()) {
            SPUtils.getInstance().put(keyYsTime, sYsTime);
        }
    }

    public static int getYsPercent() {
        return SPUtils.getInstance().getInt(keyYsPercent, 0);
    }

    public static int getYsTime() {
        return SPUtils.getInstance().getInt(keyYsTime, 0);
    }

    public static long getStartLoadingTime() {
        return startLoadingTime;
    }

    /**
     * 开屏广告是否加载，或者显示
     */
    public static boolean isSplashLoadEnd() {
        return OutSplashAdProcessor.getInstance().isSplashLoadEnd();
    }

    public static void setSplashLoadEnd() {
        OutSplashAdProcessor.getInstance().setSplashLoadEnd();
    }

    /**
     * application创建
     */
    public static void stepInAppCreate(Application app, Map<String, Object> map) {
        if (app == null) {
            return;
        }
        sApp = app;
        if (map.containsKey(paramChannel)) {
            sChannel = (String) map.get(paramChannel);
        }
        if (map.containsKey(paramExpireTime)) {
            sExpireTime = (long) map.get(paramExpireTime);
        }
        if (map.containsKey(paramDebug)) {
            isDebug = (boolean) map.get(paramDebug);
        }
        RiskManager.init(app);
        //捕获线程异常，上报后交给原来的处理器（系统的会结束进程）
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                String msg = (SaveInfoManager.isAgreePolicy() ? "同意隐私后:" : "同意隐私前:") + "cause:" + e.getCause() + ",message:" + e.getMessage();
                RiskManager.reportTrackLog(TrackEvents.app_crash, msg);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * loading检测
     */
    public static void preCheckLoading(IPreCheckLoading listener) {
        if (timer != null) {
            return;
        }
        progress = 0;
        timer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress++;
                if (listener != null) {
                    listener.onProgress(progress);
                }
                if (RiskManager.isGetRiskConfig()) {
                    this.cancel();
                    this.onFinish();
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * splash开始loading
     */
    public static void stepInLoadingStart(Activity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        startLoadingTime = System.currentTimeMillis();
        //日志上报分析
        RiskManager.reportTrackLog(TrackEvents.splash_progress_start);
        UmManager.init();
        RiskManager.startGetOaidTask();
        AdManager.initAdSpark(activity, sChannel, new IAdSparkResult() {
            @Override
            public void onDidResult(String did) {
                SPUtils.getInstance().put("did", did);
            }

            @Override
            public void onOaidResult(String oaid) {
                if (!TextUtils.isEmpty(oaid)) {
                    RiskManager.setOriginOaidAndStartAdjustTask(oaid, 3);
                }
            }
        });
        OutSplashAdProcessor.getInstance().resetAdFlag();
    }

    /**
     * loading阶段检测
     */
    public static void stepLoadingCheck(Activity activity, ViewGroup container, ISplashListener listener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (AdManager.isHasSetShowYs() && !SaveInfoManager.isAgreePolicy() && listener != null) {
            listener.pauseProgressLoading();
            listener.showRisk2PrivacyDialog();
            return;
        }
        AdManager.checkInitSdk(new IAdListener() {
            @Override
            public void initComplete(boolean isAlreadyInit, boolean isSdkReady) {
                if (!isAlreadyInit && isSdkReady) {
                    RiskManager.reportTrackLog(TrackEvents.gm_init_success);
                }
            }
        });
        OutSplashAdProcessor.getInstance().checkSplashAd(activity, container, listener);
    }

    /**
     * 结束loading
     */
    public static void stepInLoadingEnd(IRemoveProgressListener listener) {
        if (listener != null) {
            listener.removeProgressListener();
        }
        RiskManager.cancelAdjustTask();
        RiskManager.reportTrackLog(TrackEvents.splash_progress_end);
    }

    /**
     * 页面隐私协议
     */
    public static void stepHomePrivacyAfterAd(Activity activity, IPolicyDialogCallback policyDialogCallback) {
        if (activity == null || activity.isDestroyed() || SaveInfoManager.isAgreePolicy() || !RiskManager.needShowYsDialog()) {
            return;
        }
        if (isShowPrivacy) {
            return;
        }
        isShowPrivacy = true;
        PolicyDialogHelper.showPolicyDialog(activity, new IPolicyDialogCallback() {
            @Override
            public void onSure() {
                isShowPrivacy = false;
                stepAgreePolicy();
                if (policyDialogCallback != null) {
                    policyDialogCallback.onSure();
                }
                OutIntAdProcessor.showSingleIntAd(activity, "page_home");
            }

            @Override
            public void onCancel() {
                isShowPrivacy = false;
                if (policyDialogCallback != null) {
                    policyDialogCallback.onCancel();
                }
            }

            @Override
            public void onClickUserPolicy() {
                if (policyDialogCallback != null) {
                    policyDialogCallback.onClickUserPolicy();
                }
            }

            @Override
            public void onClickPrivacyPolicy() {
                if (policyDialogCallback != null) {
                    policyDialogCallback.onClickPrivacyPolicy();
                }
            }
        });
        stepAutoAgree(activity);
    }

    private static boolean isShowPrivacy = false;

    /**
     * 首页初始化
     */
    public static void stepInitHome() {
        RiskManager.reportTrackLog(TrackEvents.enter_home_page);
        SaveInfoManager.setMainExist(true);
    }

    /**
     * 首页按返回键
     */
    public static void stepHomeBack(Activity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        OutIntAdProcessor.showSingleIntAd(activity, "home_back", new IShowListener() {
            @Override
            public void onEndNextStep(boolean isReward) {
                PolicyDialogHelper.showExitTipsDialog(activity);
            }
        });
    }

    /**
     * 自动同意隐私
     */
    public static void stepAutoAgree(Activity activity) {
        if (SaveInfoManager.isAgreePolicy()) {
            return;
        }
        if (!RiskManager.isAutoAgree()) {
            return;
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                if (SaveInfoManager.isAgreePolicy()) {
                    return;
                }
                PolicyDialogHelper.dismissDialog();
                OutIntAdProcessor.showSingleIntAd(activity, "page_home");
            }
        }, 1000);
    }

    /**
     * 离开首页
     */
    public static void stepStopHome() {
        FullInterstitialShower.closeAd();
        FullInterstitialSecondShower.closeAd();
        RiskFullIntShower.closeAd();
    }

    /**
     * 离开首页
     */
    public static void stepDestroyHome() {
        RiskManager.resetRiskInit();
        SaveInfoManager.setMainExist(false);
    }

    /**
     * 同意合规
     */
    public static void stepAgreePolicy() {
        AdLogUtils.Log("devlog111", "用户同意了隐私协议");
        SaveInfoManager.doAgreePolicy();
        //日志上报分析
        RiskManager.reportTrackLog(TrackEvents.agree_privacy);
    }

    /**
     * 不同意合规一次
     */
    public static void stepDisagreePolicy1() {
        //日志上报分析
        RiskManager.reportTrackLog(TrackEvents.disagree_privacy1);
    }

    /**
     * 不同意合规两次
     */
    public static void stepDisagreePolicy2() {
        //日志上报分析
        RiskManager.reportTrackLog(TrackEvents.disagree_privacy2);
    }

    /**
     * 在后台是否需要唤醒开屏广告
     */
    private static boolean canAwakeSplash = true;

    public static void setCanAwakeSplash(boolean canAwakeSplash) {
        StepProcessor.canAwakeSplash = canAwakeSplash;
    }

    public static boolean stepNeedAwakeSplash() {
        if (!canAwakeSplash) {
            return false;
        }
        return AdManager.isNormalAdOpen();
    }

    /**
     * 触发adjust检测
     */
    public static void triggerAdjustTask() {
        if (!SaveInfoManager.isMainExist) {
            return;
        }
        RiskManager.checkAndStartAdjustTask(false);
    }

    public static void stepWebPageEnd() {
        long time = (System.currentTimeMillis() - startTime);
        if (time > getYsTime()) {
            setYsTime((int) (time / 1000));
        }
    }

    public static void stepListenerWebPage(WebView webView) {
        startTime = System.currentTimeMillis();
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                WebView webView = (WebView) v;
                int totalHeight = Math.round(webView.getContentHeight() * webView.getScale());
                int height = webView.getHeight();
                int topHeight = webView.getScrollY();
                int perCent = Math.round((topHeight + height) * 1.0f * 100 / totalHeight);
                if (perCent > getYsPercent()) {
                    setYsPercent(perCent);
                }
            }
        });
    }

    public interface IPreCheckLoading {
        void onProgress(int progress);

        void onFinish();
    }
}
