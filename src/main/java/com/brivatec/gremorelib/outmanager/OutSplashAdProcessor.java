/*
 * Runs the launch-time splash ad sequence for one process-wide instance and keeps an
 * ISplashListener's progress animation in step with it by pausing, resuming or cancelling it. In
 * risk mode it loads a risk splash and risk interstitial and shows the splash only if it is
 * already loaded. Otherwise it shows the first splash, then a second splash unless single-splash
 * mode is on, and preloads the first and second interstitials along the way. Guard flags let each
 * load start at most once until resetAdFlag clears them. isLoading is set while the sequence runs
 * and is read by isSplashLoadEnd.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.ILoadListener;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.helper.FullInterstitialSecondShower;
import com.brivatec.gremorelib.helper.FullInterstitialShower;
import com.brivatec.gremorelib.helper.RiskFullIntShower;
import com.brivatec.gremorelib.helper.RiskSplashShower;
import com.brivatec.gremorelib.helper.SplashSecondShower;
import com.brivatec.gremorelib.helper.SplashShower;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.blankj.utilcode.util.ThreadUtils;
import com.brivatec.gremorelib.risk.event.SelfEvents;
import com.brivatec.gremorelib.risk.event.TrackEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;

public class OutSplashAdProcessor {

    private static boolean isStartPreLoadSplash = false; // 是否开始加载开屏
    /**
     * Replaced on every checkSplashAd call. Callbacks from loads started earlier read this field
     * when they fire, so they signal the most recent listener.
     */
    private ISplashListener splashListener;
    private boolean isFirstSplashPreLoad = false;
    private boolean isSecondSplashPreLoad = false;
    private boolean isRiskSplashPreLoad = false;

    /**
     * These static flags are shared by every caller, but the private constructor and Holder allow
     * only one instance anyway.
     */
    private static boolean isFirstIntHasPreLoad = false;
    private static boolean isSecondIntHasPreLoad = false;
    private static boolean isFirstSplashLoadFail = false;
    private static boolean isSecondSplashLoadFail = false;

    private static boolean isRiskSplashLoadFail = false;
    private static boolean isRiskIntHasPreLoad = false;

    private static boolean isSecondSplashLoading = false;

    public static OutSplashAdProcessor getInstance() {
        return Holder.processor;
    }

    static class Holder {
        static OutSplashAdProcessor processor = new OutSplashAdProcessor();
    }

    private OutSplashAdProcessor() {

    }

    // 加载动画已显示超过 5 秒（或时钟回拨）时才关闭
    private void cancelProgressLoading() {
        // Example: with loading started at t=0, a call at 3000 ms does nothing and a call at 6000
        // ms cancels. A start time in the future also cancels, which covers a clock moved
        // backwards.
        if (System.currentTimeMillis() - StepProcessor.getStartLoadingTime() > 5 * 1000
                || System.currentTimeMillis() < StepProcessor.getStartLoadingTime()) {
            if (splashListener != null) {
                splashListener.cancelProgressLoading();
            }
        }
    }

    private boolean isFirstEnd = false;
    private boolean isSecondEnd = false;

    /**
     * True from the start of the first splash until the second splash finishes loading,
     * single-splash mode ends the sequence, or the activity is found destroyed.
     */
    private boolean isLoading = false;

    /**
     * Reports the sequence as finished whenever no ad can run: ads are off with the final
     * adjustment set, the SDK is not ready, or normal ads are off. Ads off without the final
     * adjustment falls through to the later checks.
     */
    public boolean isSplashLoadEnd() {
        if (!AdManager.isHasAdOpen()) {
            if (RiskManager.isFinalAdjust()) {
                return true;
            }
        }
        if (!AdManager.isAdSdkReady()) {
            return true;
        }
        if (!AdManager.isNormalAdOpen()) {
            return true;
        }
        return !isLoading;
    }

    public void setSplashLoadEnd() {
        isLoading = false;
    }

    /**
     * When ads are off, the progress animation is cancelled only in the final-adjust case, after
     * 100 ms on the UI thread, and then still only if the 5-second rule in cancelProgressLoading
     * passes. When the SDK is not ready it returns without touching the listener.
     */
    public void checkSplashAd(final Activity activity, ViewGroup adContainer, ISplashListener splashListener) {
        this.splashListener = splashListener;
        if (!AdManager.isHasAdOpen()) {
            if (RiskManager.isFinalAdjust()) {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgressLoading();
                    }
                }, 100);
            }
            return;
        }
        if (!AdManager.isAdSdkReady()) {
            return;
        }
        if (AdManager.isRiskAdOpen()) {
            // A risk splash that failed to load earlier is not retried here. The call only tries
            // to close the animation.
            if (isRiskSplashLoadFail) {
                cancelProgressLoading();
            } else {
                checkRiskOpenAd(activity, adContainer);
            }
        } else {
            startFirstLoadShowSplashV2(activity, adContainer);
        }
    }

    private void startFirstLoadShowSplashV2(final Activity activity, final ViewGroup adContainer) {
        if (isStartPreLoadSplash) {
            return;
        }
        // The flag is set before the activity check, so a call with a destroyed activity still
        // uses up the single start until resetAdFlag.
        isStartPreLoadSplash = true;
        isLoading = true;
        if (activity == null || activity.isDestroyed()) {
            isLoading = false;
            return;
        }
        SplashShower.loadAndShow(activity, adContainer, new IShowListener() {

            @Override
            public void onAdShow(String ecpm) {
                super.onAdShow(ecpm);
                // Pauses the progress animation while the ad covers the screen.
                if (splashListener != null) {
                    splashListener.pauseProgressLoading();
                }
                RiskManager.reportSelfLog(SelfEvents.show_kp_1, "page_loading", ecpm);
                // In two-splash mode the second splash's onAdShow preloads the first interstitial.
                // Single-splash mode has no second splash, so it is preloaded here instead.
                if (RiskManager.isSingleSplash()) {
                    preLoadFirstInt(activity);
                }
            }

            @Override
            public void onEndNextStep(boolean isShowEnd) {
                // Moves on whatever isShowEnd says. The second step then decides whether to end
                // the sequence or load another splash.
                startSecondLoadShowSplashV2(activity, adContainer);
                if (RiskManager.isSingleSplash()) {
                    preLoadSecondInt(activity);
                }
            }

            @Override
            public void onAdLoadEnd(boolean isLoadSuccess) {
                // Only reports the result. A failed first load does not clear isLoading; that
                // happens in the second step.
                if (isLoadSuccess) {
                    RiskManager.reportTrackLog(TrackEvents.splash1_ad_load_result, "success");
                } else {
                    RiskManager.reportTrackLog(TrackEvents.splash1_ad_load_result, "fail");
                }
            }
        });

    }

    private void startSecondLoadShowSplashV2(final Activity activity, final ViewGroup parentView) {
        isFirstEnd = true;
        if (activity == null || activity.isDestroyed()) {
            isLoading = false;
            return;
        }
        // Cancels the listener directly, bypassing the 5-second check in cancelProgressLoading,
        // and clears isLoading so isSplashLoadEnd turns true.
        if (RiskManager.isSingleSplash()) {
            // 直接结束
            isLoading = false;
            if (splashListener != null) {
                splashListener.cancelProgressLoading();
            }
            return;
        }
        // Resumes the animation that the first splash paused, covering the time the second splash
        // takes to load.
        if (splashListener != null) {
            splashListener.resumeProgressLoading();
        }
        SplashSecondShower.loadAndShow(activity, parentView, new IShowListener() {
            @Override
            public void onEndNextStep(boolean isShowEnd) {
                isSecondEnd = true;
                isLoading = false;
                if (splashListener != null) {
                    splashListener.cancelProgressLoading();
                }
                // The first interstitial was preloaded when this splash showed. The second is
                // preloaded once the splash is done.
                preLoadSecondInt(activity);
            }

            @Override
            public void onAdLoadEnd(boolean isLoadSuccess) {
                // Cleared on success and on failure, so isSplashLoadEnd turns true as soon as
                // loading finishes, before this ad has been shown or closed.
                isLoading = false;
                if (isLoadSuccess) {
                    RiskManager.reportTrackLog(TrackEvents.splash2_ad_load_result, "success");
                } else {
                    RiskManager.reportTrackLog(TrackEvents.splash2_ad_load_result, "fail");
                }
            }

            @Override
            public void onAdShow(String ecpm) {
                if (splashListener != null) {
                    splashListener.pauseProgressLoading();
                }
                RiskManager.reportSelfLog(SelfEvents.show_kp_2, "page_loading", ecpm);
                preLoadFirstInt(activity);
            }
        });

    }

    private void startPreLoadSplash(final Activity activity, final ViewGroup adContainer) {
        // 预加载开屏
        if (isStartPreLoadSplash) {
            checkLoadingSecondSplash(activity, adContainer);
            return;
        }
        isStartPreLoadSplash = true;
        // 显示开屏
        checkFirstSplashAd(activity, adContainer);
    }


    // 第一个开屏结束时，展示第二个广告
    private void triggerSecondSplashAd(final Activity activity, final ViewGroup adContainer) {
        if (splashListener != null) {
            splashListener.resumeProgressLoading();
        }
        preLoadSecondSplash(activity);
        checkLoadingSecondSplash(activity, adContainer);
    }

    // 第二个开屏已就绪时展示，加载失败时关闭加载动画
    private void checkLoadingSecondSplash(final Activity activity, final ViewGroup adContainer) {
        if (SplashSecondShower.isReady() || isSecondSplashLoadFail) {
            if (isSecondSplashLoadFail) {
                // 关闭加载动画
                if (splashListener != null) {
                    splashListener.cancelProgressLoading();
                }
            } else {
                SplashSecondShower.show(adContainer, new IShowListener() {
                    @Override
                    public void onEndNextStep(boolean isShowEnd) {
                        if (splashListener != null) {
                            splashListener.cancelProgressLoading();
                        }
                        //第二个开屏结束时，预加载插屏
                        preLoadSecondInt(activity);
                    }

                    @Override
                    public void onAdShow(String ecpm) {
                        if (splashListener != null) {
                            splashListener.pauseProgressLoading();
                        }
                        RiskManager.reportSelfLog(SelfEvents.show_kp_2, "page_loading", ecpm);
                    }
                });
            }
        }
    }

    //展示第一个开屏，展示时预加载第二个开屏，结束时展示第二个开屏
    private void checkFirstSplashAd(final Activity activity, final ViewGroup adContainer) {
        if (!isFirstSplashPreLoad) {
            isFirstSplashPreLoad = true;
            SplashShower.loadAndShow(activity, adContainer, new IShowListener() {

                @Override
                public void onEndNextStep(boolean isShowEnd) {
                    triggerSecondSplashAd(activity, adContainer);

                }

                @Override
                public void onAdShow(String ecpm) {
                    if (splashListener != null) {
                        splashListener.pauseProgressLoading();
                    }
                    RiskManager.reportSelfLog(SelfEvents.show_kp_1, "page_loading", ecpm);
                    preLoadSecondSplash(activity);
                }

                @Override
                public void onAdLoadEnd(boolean isLoadSuccess) {
                    super.onAdLoadEnd(isLoadSuccess);
                    if (isLoadSuccess) {
                        RiskManager.reportTrackLog(TrackEvents.splash1_ad_load_result, "success");
                    } else {
                        isFirstSplashLoadFail = true;
                        RiskManager.reportTrackLog(TrackEvents.splash1_ad_load_result, "fail");
                    }
                }
            });
        }
        // 预加载第一个插页
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                preLoadFirstInt(activity);
            }
        }, 500);
    }

    /**
     * Both risk loads start at most once per reset. If the risk splash is not ready yet, nothing
     * is shown on this call; a later checkSplashAd can show it once it loads, unless the load
     * fails.
     */
    private void checkRiskOpenAd(final Activity activity, final ViewGroup adContainer) {
        // 加载风控开屏
        preRiskSplash(activity);
        // 预加载风控插页
        if (!RiskFullIntShower.isReady() && !isRiskIntHasPreLoad) {
            isRiskIntHasPreLoad = true;
            // No listener is passed, so the result of this preload is not tracked.
            RiskFullIntShower.preLoad(activity, null);
        }
        // 直接展示风控开屏
        if (RiskSplashShower.isReady()) {
            if (splashListener != null) {
                splashListener.pauseProgressLoading();
            }
            RiskSplashShower.show(adContainer, new IShowListener() {

                @Override
                public void onAdShow(String ecpm) {
                    // The risk show time is recorded both when the ad appears and when it ends.
                    StepProcessor.setLastShowRiskTime();
                    RiskManager.reportSelfLog(SelfEvents.show_kp_risk, "page_loading", ecpm);
                }

                @Override
                public void onEndNextStep(boolean isShowEnd) {
                    StepProcessor.setLastShowRiskTime();
                    if (splashListener != null) {
                        splashListener.cancelProgressLoading();
                    }
                }
            });
        }
    }

    /**
     * The once-only flag is set before the load starts, so a failed load is not retried. The
     * failure is kept in the static isRiskSplashLoadFail, which checkSplashAd reads.
     */
    public void preRiskSplash(final Activity activity) {
        if (!AdManager.isAdSdkReady()) {
            return;
        }
        if (!isRiskSplashPreLoad) {
            isRiskSplashPreLoad = true;
            RiskSplashShower.preLoad(activity, new ILoadListener() {
                @Override
                public void onLoadSuccess() {
                    RiskManager.reportTrackLog(TrackEvents.risk_splash_ad_load_result, "success");
                }

                @Override
                public void onLoadFail() {
                    isRiskSplashLoadFail = true;
                    RiskManager.reportTrackLog(TrackEvents.risk_splash_ad_load_result, "fail");
                }
            });
        }
    }

    // 预加载第二个插屏
    private void preLoadSecondInt(final Activity activity) {
        // Skips the load if the ad is already loaded or a preload has already started since the
        // last reset. No listener is passed.
        if (!FullInterstitialSecondShower.isReady() && !isSecondIntHasPreLoad) {
            isSecondIntHasPreLoad = true;
            FullInterstitialSecondShower.preLoad(activity, null);
        }
    }

    // 预加载第一个插屏
    private void preLoadFirstInt(final Activity activity) {
        if (!FullInterstitialShower.isReady() && !isFirstIntHasPreLoad) {
            isFirstIntHasPreLoad = true;
            FullInterstitialShower.preLoad(activity, null);
        }
    }

    private void preLoadSecondSplash(final Activity activity) {
        if (!AdManager.isAdSdkReady()) {
            return;
        }
        if (!isSecondSplashPreLoad) {
            isSecondSplashPreLoad = true;
            isSecondSplashLoading = true;
            SplashSecondShower.preLoad(activity, new ILoadListener() {
                @Override
                public void onLoadSuccess() {
                    isSecondSplashLoading = false;
                    RiskManager.reportTrackLog(TrackEvents.splash2_ad_load_result, "success");
                }

                @Override
                public void onLoadFail() {
                    isSecondSplashLoadFail = true;
                    isSecondSplashLoading = false;
                    RiskManager.reportTrackLog(TrackEvents.splash2_ad_load_result, "fail");
                }

            });
        }
    }

    /**
     * Clears every guard and end flag so that the next checkSplashAd can run the whole sequence
     * again, including the once-only start. The stored splashListener is kept.
     */
    public void resetAdFlag() {
        isFirstSplashPreLoad = false;
        isSecondSplashPreLoad = false;
        isFirstIntHasPreLoad = false;
        isSecondIntHasPreLoad = false;
        isFirstSplashLoadFail = false;
        isSecondSplashLoadFail = false;
        isRiskSplashPreLoad = false;
        isRiskIntHasPreLoad = false;
        isRiskSplashLoadFail = false;
        isStartPreLoadSplash = false;

        isSecondSplashLoading = false;

        isFirstEnd = false;
        isSecondEnd = false;

        isLoading = false;
    }

}
