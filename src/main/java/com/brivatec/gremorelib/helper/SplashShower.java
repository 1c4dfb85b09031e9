/*
 * Loads and shows one full-screen splash ad through the ad SDK. The loaded ad is kept in static
 * state, so preLoad, loadAndShow and show all work on the same cached ad. preLoad fetches ahead
 * and reports to an ILoadListener, while loadAndShow shows a ready ad at once or loads one and
 * then shows it in the given container. The isLoading flag stops a second request from starting
 * while one is in flight. When the ad closes, show hides the container, destroys the ad's
 * mediation manager and clears the cache, so the next call loads a fresh ad.
 */
package com.brivatec.gremorelib.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.ILoadListener;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.R;
import com.blankj.utilcode.util.Utils;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.utils.AdLogUtils;
import com.brivatec.gremorelib.utils.UIUtils;

public class SplashShower {

    private static final String TAG = "SplashShower";

    /**
     * Uses splashCodeId1 from the current risk config. Falls back to the splash_code_id string
     * resource when the config, its adInfo or that ID is null or empty.
     */
    private static String getCodeId() {
        RiskInfoConfig riskInfoConfig = RiskManager.getCurConfigForId();
        if (riskInfoConfig != null && riskInfoConfig.adInfo != null && !TextUtils.isEmpty(riskInfoConfig.adInfo.splashCodeId1)) {
            return riskInfoConfig.adInfo.splashCodeId1;
        }
        return Utils.getApp().getString(R.string.splash_code_id);
    }

    /**
     * Set when a request starts and cleared only by the load success or load failure callbacks;
     * render callbacks leave it alone. Both loading paths share it, so at most one splash request
     * runs at a time.
     */
    private static boolean isLoading;

    /**
     * Replaced on every preLoad call, even one that returns early, so a pending load reports to
     * the listener registered last.
     */
    private static ILoadListener loadListener;

    /**
     * Cached ad shared by preLoad, loadAndShow and show; only the close callback in show clears
     * it.
     */
    private static CSJSplashAd useSplashAd;


    /**
     * Each early exit reports onForceEnd(false) so the caller can move on. This covers a missing
     * activity or container, normal ads switched off, and a load already running. A ready cached
     * ad is shown without a new request.
     */
    public static void loadAndShow(Activity activity,ViewGroup adContainer,IShowListener showListener) {
        if (activity == null || adContainer == null) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        if (!AdManager.isNormalAdOpen()) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        if (isReady()) {
            show(adContainer,showListener);
            return;
        }
        // A request already in flight, for example one started by preLoad, is not joined: this
        // caller gets onForceEnd(false), and the pending result only fills the cache.
        if (isLoading) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        // The accepted image size is the full screen size in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.getScreenHeightInPx(activity))
                .build();


        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        //步骤3:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        isLoading = true;
        AdLogUtils.Log("adtest","开屏1 开始加载");
        // 3500 is passed as the timeout argument of the SDK load call.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                isLoading = false;
                useSplashAd = ad;
                // show runs before onAdLoadEnd(true), so the view is attached before the caller
                // hears the load result. With a destroyed activity the ad stays cached for a later
                // show.
                if (activity != null && !activity.isDestroyed()) {
                    show(adContainer,showListener);
                }
                if (showListener!= null) {
                    showListener.onAdLoadEnd(true);
                }
                AdLogUtils.Log("adtest","开屏1 加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                isLoading = false;
                if (showListener!= null) {
                    showListener.onAdLoadEnd(false);
                }

                AdLogUtils.Log("adtest","开屏1 加载失败-》" + error.getMsg());
            }

            // Ends the caller's flow with onForceEnd(false) but leaves useSplashAd set.
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AdLogUtils.Log(TAG, "onSplashRenderFail:" + error.getCode() + ":" + error.getMsg());
                if (showListener != null) {
                    showListener.onForceEnd(false);
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }
        }, 3500);
    }

    /**
     * Loads and caches an ad without showing it; the result goes to the stored loadListener.
     */
    public static void preLoad(Activity activity,ILoadListener loadListener) {
        if (activity == null) {
            return;
        }
        SplashShower.loadListener = loadListener;
        // A ready cached ad reports success at once and starts no new request.
        if (isReady()) {
            if (SplashShower.loadListener!= null) {
                SplashShower.loadListener.onLoadSuccess();
            }
            return;
        }
        // Returns silently; the listener just stored still receives the pending request's result.
        if (isLoading) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.getScreenHeightInPx(activity))
                .build();


        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        isLoading = true;
        //步骤3:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        AdLogUtils.Log(TAG,"开屏1 开始加载");
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                isLoading = false;
                useSplashAd = ad;
                if (SplashShower.loadListener!= null) {
                    SplashShower.loadListener.onLoadSuccess();
                }
                AdLogUtils.Log(TAG,"onSplashLoadSuccess:");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                isLoading = false;
                if (SplashShower.loadListener!= null) {
                    SplashShower.loadListener.onLoadFail();
                }
                AdLogUtils.Log(TAG,"onSplashLoadFail:" + error.getCode() + ":" + error.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // In this path a render failure is only logged; the listener gets no callback.
                AdLogUtils.Log(TAG,"onSplashRenderFail:" + error.getCode() + ":" + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }
        }, 3500);
    }

    /**
     * Ready only when an ad is cached, it has a mediation manager and that manager reports
     * isReady. After a close clears the cache this is false until a new load succeeds.
     */
    public static boolean isReady() {
        if (useSplashAd == null) {
            return false;
        }
        if (useSplashAd.getMediationManager() == null) {
            return false;
        }
        return useSplashAd.getMediationManager().isReady();
    }

    /**
     * Checks the ad switch and readiness again because callers may reach this directly, not only
     * through loadAndShow.
     */
    public static void show(ViewGroup adContainer,IShowListener showListener) {
        if (!AdManager.isNormalAdOpen()) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        if (!isReady()) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }

        //设置SplashView的交互监听器
        useSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            // The caller receives the eCPM as a string, or "" when none is available.
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (showListener != null) {
                    showListener.onAdShow(getEcpm());
                }
                AdLogUtils.Log(TAG,"onSplashAdShow:");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            // Hides the container, then reports onForceEnd(true). Then it destroys the mediation
            // manager and drops the cached ad, so isReady turns false and the next show needs a
            // new load.
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                adContainer.setVisibility(View.GONE);
                if (showListener != null) {
                    showListener.onForceEnd(true);
                }

                if (useSplashAd != null) {
                    useSplashAd.getMediationManager().destroy();
                    useSplashAd = null;
                }
            }
        });

        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        View splashView = useSplashAd.getSplashView();
        // A View can have only one parent and addView throws otherwise, so the splash view is
        // detached from any earlier container first; removeAllViews clears whatever the container
        // held before.
        UIUtils.removeFromParent(splashView);
        adContainer.removeAllViews();
        adContainer.addView(splashView);
    }

    /**
     * Returns "" when no ad is cached, it has no mediation manager, or that manager has no show
     * eCPM.
     */
    private static String getEcpm() {
        if (useSplashAd == null) {
            return "";
        }
        MediationBaseManager mediationBaseManager = useSplashAd.getMediationManager();
        if (mediationBaseManager != null && mediationBaseManager.getShowEcpm() != null) {
            return mediationBaseManager.getShowEcpm().getEcpm();
        }
        return "";
    }
}
