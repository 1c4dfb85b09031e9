/*
 * Loads and shows a second splash ad placement in a container the caller supplies, gated by the
 * normal ad switch rather than the risk one, with a preload path that stores the ad for later.
 * loadAndShow, preLoad and show share the static useSplashAd and isLoading fields. A preloaded ad
 * is picked up through isReady, and only one request may run at once. show connects the ad's show
 * and close events to IShowListener and places its view in the container. On close the ad is
 * destroyed and the slot emptied, so each loaded ad is shown at most once.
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
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.ILoadListener;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.utils.AdLogUtils;
import com.brivatec.gremorelib.utils.GlobalAppUtils;
import com.brivatec.gremorelib.utils.UIUtils;

public class SplashSecondShower {

    private static final String TAG = "SecondSplashShower";
    /**
     * The single stored splash ad for this placement. It is filled by either load path and cleared
     * in the close callback.
     */
    private static CSJSplashAd useSplashAd;
    /**
     * Guards against parallel requests. It is set just before loadSplashAd and cleared in the
     * success and load-failure callbacks.
     */
    private static boolean isLoading;
    /**
     * Overwritten on every preLoad, so only the latest preload caller hears the result of a
     * pending load.
     */
    private static ILoadListener loadListener;

    /**
     * Takes splashCodeId2 from the current risk config when it is non-empty, otherwise the
     * packaged string resource. For example, an empty config value falls back to the resource.
     */
    private static String getCodeId() {
        RiskInfoConfig riskInfoConfig = RiskManager.getCurConfigForId();
        if (riskInfoConfig != null && riskInfoConfig.adInfo != null &&
                !TextUtils.isEmpty(riskInfoConfig.adInfo.splashCodeId2)) {
            return riskInfoConfig.adInfo.splashCodeId2;
        }
        return GlobalAppUtils.getApp().getString(R.string.splash_code_2_id);
    }

    /**
     * The early exits all end with onForceEnd(false): a missing activity or container, normal ads
     * switched off, or a load in progress. A ready ad is shown without a new request.
     */
    public static void loadAndShow(Activity activity, ViewGroup viewGroup, IShowListener showListener) {
        if (activity == null || viewGroup == null) {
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
            show(viewGroup, showListener);
            return;
        }
        if (isLoading) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getCodeId())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.getScreenHeightInPx(activity)).build();
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        isLoading = true;
        // The 3500 passed after this listener is the SDK's load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // onAdLoadEnd(true) is sent before show is attempted, so the caller hears of the load
            // even when a destroyed activity skips the show.
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                isLoading = false;
                useSplashAd = ad;
                if (showListener != null) {
                    showListener.onAdLoadEnd(true);
                }
                if (activity != null && !activity.isDestroyed()) {
                    show(viewGroup, showListener);
                }
                AdLogUtils.Log(TAG, "onSplashLoadSuccess:");
            }

            public void onSplashRenderSuccess(CSJSplashAd ad) {
            }

            // Only onAdLoadEnd(false) is sent on a load failure, and the flag is cleared so the
            // next call may retry.
            public void onSplashLoadFail(CSJAdError error) {
                isLoading = false;
                if (showListener != null) {
                    showListener.onAdLoadEnd(false);
                }
                AdLogUtils.Log(TAG, "onSplashLoadFail:" + error.getCode() + ":" + error.getMsg());
            }

            // A render failure ends the flow with onForceEnd(false) and does not clear the stored
            // ad.
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AdLogUtils.Log(TAG, "onSplashRenderFail:" + error.getCode() + ":" + error.getMsg());
                if (showListener != null) {
                    showListener.onForceEnd(false);
                }
            }
        }, 3500);
    }

    /**
     * Fills the slot for a later show without displaying anything. A null activity returns without
     * calling the listener, and an ad that is already ready reports onLoadSuccess at once. A
     * running load makes this call return, and that load reports to the listener stored here.
     */
    public static void preLoad(Activity activity, ILoadListener loadListener) {
        if (activity == null) {
            return;
        }
        SplashSecondShower.loadListener = loadListener;
        if (isReady()) {
            if (SplashSecondShower.loadListener != null) {
                SplashSecondShower.loadListener.onLoadSuccess();
            }
            return;
        }
        if (isLoading) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getCodeId())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.getScreenHeightInPx(activity)).build();
        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
        isLoading = true;
        // Start, success and failure on this path are logged under a separate tag rather than TAG.
        AdLogUtils.Log("adtest", "开屏2 开始加载");
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                isLoading = false;
                useSplashAd = ad;
                if (SplashSecondShower.loadListener != null) {
                    SplashSecondShower.loadListener.onLoadSuccess();
                }
                AdLogUtils.Log("adtest", "开屏2 加载成功");
            }

            public void onSplashRenderSuccess(CSJSplashAd ad) {
            }

            public void onSplashLoadFail(CSJAdError error) {
                isLoading = false;
                if (SplashSecondShower.loadListener != null) {
                    SplashSecondShower.loadListener.onLoadFail();
                }
                AdLogUtils.Log("adtest", "开屏2 加载失败-》" + error.getMsg());
            }

            // On the preload path a render failure is only logged.
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AdLogUtils.Log(TAG, "onSplashRenderFail:" + error.getCode() + ":" + error.getMsg());
            }
        }, 3500);
    }

    /**
     * Requires a stored ad whose mediation manager exists and reports ready; a missing ad or
     * manager gives false.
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
     * Checks the normal ad switch and readiness again because it can be called directly, ending
     * with onForceEnd(false) on either failure. After these checks, useSplashAd is known to be
     * non-null.
     */
    public static void show(final ViewGroup adContainer, final IShowListener showListener) {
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
        useSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

            public void onSplashAdShow(CSJSplashAd ad) {
                if (showListener != null) {
                    showListener.onAdShow(getEcpm());
                }
                AdLogUtils.Log(TAG, "onSplashAdShow:");
            }

            public void onSplashAdClick(CSJSplashAd ad) {
            }

            // The container is hidden and a normal end reported. Destroying the mediation manager
            // and nulling the slot makes the next loadAndShow start a fresh request.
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
        // Restores visibility in case a previous close left the container hidden.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        View view = useSplashAd.getSplashView();
        // The splash view is detached from any earlier parent and the container cleared, since an
        // Android view may be added to only one parent.
        UIUtils.removeFromParent(view);
        adContainer.removeAllViews();
        adContainer.addView(view);
    }

    /**
     * Gives the eCPM of the shown ad through the mediation manager, or an empty string when the
     * ad, manager or info is missing.
     */
    private static String getEcpm() {
        if (useSplashAd == null) {
            return "";
        }
        MediationBaseManager baseManager = useSplashAd.getMediationManager();
        if (baseManager != null) {
            MediationAdEcpmInfo info = baseManager.getShowEcpm();
            return info != null ? info.getEcpm() : "";
        }
        return "";
    }
}
