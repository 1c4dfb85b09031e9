/*
 * Chooses and chains interstitial ads. When risk ads are on, it shows one RiskFullIntShower ad,
 * guarded by isRiskShow and a 10-second gap since StepProcessor's last risk show time. Otherwise
 * it uses FullInterstitialShower and FullInterstitialSecondShower. The two-ad methods show one ad
 * and then the other after it ends. The single-ad methods alternate the starting shower via
 * adIndex and fall back to the other shower only when the first ends with end false. Each showing
 * sends its own self-log event with scene and eCPM.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.helper.FullInterstitialSecondShower;
import com.brivatec.gremorelib.helper.FullInterstitialShower;
import com.brivatec.gremorelib.helper.RiskFullIntShower;
import com.brivatec.gremorelib.risk.event.SelfEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;

import java.util.ArrayList;
import java.util.List;

public class OutIntAdProcessor {

    /**
     * Set before a risk ad starts and cleared from that ad's end callbacks, so risk ads never
     * overlap.
     */
    private static boolean isRiskShow;

    private static List<String> showSceneList = new ArrayList<>();

    // 0: next single show starts with FullInterstitialShower, 1: with FullInterstitialSecondShower
    private static int adIndex;

    /**
     * Returns silently, with no callback, unless the activity is alive, ads are enabled and the
     * SDK is initialised.
     */
    public static void showTwoIntAd(Activity activity,String scene) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (!AdManager.isHasAdOpen()) {
            return;
        }
        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isRiskAdOpen()) {
            if (isRiskShow) {
                return;
            }
            // Example: if the last risk show was at time t, a call at t+9,999 ms returns and one
            // at t+10,000 ms proceeds. The time is stamped before loading, so even a failed load
            // starts a new 10-second window.
            if ((System.currentTimeMillis() - StepProcessor.getLastShowRiskTime()) < 10000L) {
                return;
            }
            StepProcessor.setLastShowRiskTime();
            isRiskShow = true;
            showRiskIntAd(activity,scene);
            return;
        }

        // If the first shower has an ad ready, it goes first and the second follows; otherwise the
        // second goes first and the first follows. Setting adIndex to 1 makes the next single show
        // start with the second shower.
        if (FullInterstitialShower.isReady()) {
            adIndex = 1;
            FullInterstitialShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onEndNextStep(boolean end) {
                    showSecondIntAd(activity,scene);
                }

                @Override
                public void onAdShow(String ecpm) {
                    RiskManager.reportSelfLog(SelfEvents.show_cp_1,scene, ecpm);
                }
            });
        }else {
            FullInterstitialSecondShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onEndNextStep(boolean end) {
                    showFirstIntAd(activity,scene);
                }

                @Override
                public void onAdShow(String ecpm) {
                    RiskManager.reportSelfLog(SelfEvents.show_cp_2, scene,ecpm);
                }
            });
        }
    }

    /**
     * The early exits give the caller no callback. The caller hears only about the chained second
     * ad: the first ad's show is logged but not forwarded.
     */
    public static void showTwoIntAd(Activity activity,String scene, IShowListener showListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (!AdManager.isHasAdOpen()) {
            return;
        }
        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isRiskAdOpen()) {
            if (isRiskShow) {
                return;
            }
            if ((System.currentTimeMillis() - StepProcessor.getLastShowRiskTime()) < 10000L) {
                return;
            }
            StepProcessor.setLastShowRiskTime();
            isRiskShow = true;
            showRiskIntAd(activity, scene,showListener);
            return;
        }
        if (FullInterstitialShower.isReady()) {
            adIndex = 1;
            FullInterstitialShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onEndNextStep(boolean end) {
                    showSecondIntAd(activity, scene,showListener);
                }

                @Override
                public void onAdShow(String ecpm) {
                    RiskManager.reportSelfLog(SelfEvents.show_cp_1, scene,ecpm);
                }
            });
        } else {
            FullInterstitialSecondShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onEndNextStep(boolean end) {
                    showFirstIntAd(activity, scene, showListener);
                }

                @Override
                public void onAdShow(String ecpm) {
                    RiskManager.reportSelfLog(SelfEvents.show_cp_2, scene,ecpm);
                }
            });
        }

    }

    /**
     * Unlike showTwoIntAd, this does not check isHasAdOpen or checkInitSdk before showing.
     */
    public static void showSingleIntAd(Activity activity, String scene) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (AdManager.isRiskAdOpen()) {
            if (isRiskShow) {
                return;
            }
            if ((System.currentTimeMillis() - StepProcessor.getLastShowRiskTime()) < 10000L) {
                return;
            }
            StepProcessor.setLastShowRiskTime();
            isRiskShow = true;
            showRiskIntAd(activity,scene);
            return;
        }


        // Example with adIndex 0: this call uses the first shower and sets adIndex to 1, so the
        // next call uses the second shower and resets it to 0. If the first ad ends with end
        // false, showSecondIntAd also sets it to 0.
        if (adIndex == 0) {
            adIndex = 1;
            FullInterstitialShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onEndNextStep(boolean end) {
                    // Falls back to the other shower only when the ad ended with end false.
                    if (!end) {
                        showSecondIntAd(activity,scene);
                    }
                }

                @Override
                public void onAdShow(String ecpm) {
                    RiskManager.reportSelfLog(SelfEvents.show_cp_1, scene,ecpm);
                }
            });
        }else {
            adIndex = 0;
            FullInterstitialSecondShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    RiskManager.reportSelfLog(SelfEvents.show_cp_2,scene,ecpm);
                }

                @Override
                public void onEndNextStep(boolean end) {
                    if (!end) {
                        showFirstIntAd(activity,scene);
                    }
                }
            });
        }
    }

    /**
     * The risk guards report onForceEnd(false) to the listener; a dead activity returns with no
     * callback.
     */
    public static void showSingleIntAd(Activity activity, String scene, IShowListener showListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (AdManager.isRiskAdOpen()) {
            if (isRiskShow) {
                if (showListener != null) showListener.onForceEnd(false);
                return;
            }
            if ((System.currentTimeMillis() - StepProcessor.getLastShowRiskTime()) < 10000L) {
                if (showListener != null) showListener.onForceEnd(false);
                return;
            }
            StepProcessor.setLastShowRiskTime();
            isRiskShow = true;
            showRiskIntAd(activity, scene, showListener);
            return;
        }

        if (adIndex == 0) {
            adIndex = 1;
            FullInterstitialShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onEndNextStep(boolean end) {
                    // end true is forwarded as onEndNextStep(true). end false hands the listener
                    // to the other shower, which forwards its own end.
                    if (!end) {
                        showSecondIntAd(activity, scene, showListener);
                    }else if (showListener != null) {
                        showListener.onEndNextStep(true);
                    }
                }

                @Override
                public void onAdShow(String ecpm) {
                    if (showListener != null) {
                        showListener.onAdShow(ecpm);
                    }
                    RiskManager.reportSelfLog(SelfEvents.show_cp_1,scene, ecpm);
                }
            });
        } else {
            adIndex = 0;
            FullInterstitialSecondShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    if (showListener != null) {
                        showListener.onAdShow(ecpm);
                    }
                    RiskManager.reportSelfLog(SelfEvents.show_cp_2,scene, ecpm);
                }

                @Override
                public void onEndNextStep(boolean end) {
                    if (!end) {
                        showFirstIntAd(activity, scene, showListener);
                    }else if (showListener != null) {
                        showListener.onEndNextStep(true);
                    }
                }
            });
        }
    }

    /**
     * Only onEndNextStep clears isRiskShow in this path.
     */
    private static void showRiskIntAd(Activity activity,String scene) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        RiskFullIntShower.loadAndShow(activity, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                RiskManager.reportSelfLog(SelfEvents.show_cp_risk,scene,ecpm);
            }

            @Override
            public void onEndNextStep(boolean end) {
                isRiskShow = false;
            }
        });
    }

    /**
     * Resets adIndex to 0 so the next single show starts with the first shower.
     */
    private static void showSecondIntAd(Activity activity,String scene) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adIndex = 0;
        FullInterstitialSecondShower.loadAndShow(activity, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                RiskManager.reportSelfLog(SelfEvents.show_cp_2,scene,ecpm);
            }
        });
    }

    /**
     * Sets adIndex to 1 so the next single show starts with the second shower.
     */
    private static void showFirstIntAd(Activity activity,String scene) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adIndex = 1;
        FullInterstitialShower.loadAndShow(activity, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                RiskManager.reportSelfLog(SelfEvents.show_cp_1,scene,ecpm);
            }
        });
    }

    /**
     * Both end callbacks clear isRiskShow before forwarding, so a forced end also allows the next
     * risk ad.
     */
    private static void showRiskIntAd(Activity activity,String scene, IShowListener showListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        RiskFullIntShower.loadAndShow(activity, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                if (showListener != null) {
                    showListener.onAdShow(ecpm);
                }
                RiskManager.reportSelfLog(SelfEvents.show_cp_risk,scene,ecpm);
            }

            @Override
            public void onEndNextStep(boolean end) {
                isRiskShow = false;
                if (showListener != null) {
                    showListener.onEndNextStep(end);
                }
            }

            @Override
            public void onForceEnd(boolean end) {
                isRiskShow = false;
                if (showListener != null) {
                    showListener.onForceEnd(end);
                }
            }
        });
    }

    /**
     * Forwards show, end and forced end to the caller's listener, with the same adIndex reset as
     * the plain version.
     */
    private static void showSecondIntAd(Activity activity,String scene,IShowListener showListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adIndex = 0;
        FullInterstitialSecondShower.loadAndShow(activity, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                if (showListener != null) {
                    showListener.onAdShow(ecpm);
                }
                RiskManager.reportSelfLog(SelfEvents.show_cp_2,scene,ecpm);
            }
            @Override
            public void onEndNextStep(boolean end) {
                if (showListener != null) {
                    showListener.onEndNextStep(end);
                }
            }

            @Override
            public void onForceEnd(boolean end) {
                if (showListener != null) {
                    showListener.onForceEnd(end);
                }
            }
        });
    }

    /**
     * Forwards show, end and forced end to the caller's listener, with the same adIndex update as
     * the plain version.
     */
    private static void showFirstIntAd(Activity activity,String scene,IShowListener showListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adIndex = 1;
        FullInterstitialShower.loadAndShow(activity, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                if (showListener != null) {
                    showListener.onAdShow(ecpm);
                }
                RiskManager.reportSelfLog(SelfEvents.show_cp_1,scene,ecpm);
            }

            @Override
            public void onEndNextStep(boolean end) {
                if (showListener != null) {
                    showListener.onEndNextStep(end);
                }
            }

            @Override
            public void onForceEnd(boolean end) {
                if (showListener != null) {
                    showListener.onForceEnd(end);
                }
            }
        });
    }

}
