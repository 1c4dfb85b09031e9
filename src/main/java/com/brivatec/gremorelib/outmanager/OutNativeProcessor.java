/*
 * Shows a native ad in the given FrameLayout, but only when ads are enabled and the SDK is
 * initialised. With risk ads on it uses RiskNativeShower, subject to isRiskShow and the 10-second
 * gap. Otherwise it uses NativeShower and logs the show with scene and eCPM.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.helper.NativeShower;
import com.brivatec.gremorelib.helper.RiskNativeShower;
import com.brivatec.gremorelib.risk.event.SelfEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;

import java.util.ArrayList;
import java.util.List;

public class OutNativeProcessor {

    /**
     * Set when a risk native ad starts; nothing in this class clears it, so later risk calls in
     * the same process return early.
     */
    private static boolean isRiskShow;

    private static List<String> showSceneList = new ArrayList<>();

    public static void showNativeAd(Activity activity, FrameLayout container,String scene) {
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
            // Uses the same timestamp as OutIntAdProcessor, so risk interstitials and risk natives
            // keep at least 10 seconds apart from each other.
            if ((System.currentTimeMillis() - StepProcessor.getLastShowRiskTime()) < 10000L) {
                return;
            }
            StepProcessor.setLastShowRiskTime();
            isRiskShow = true;
            RiskNativeShower.loadAndShow(activity, container, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    RiskManager.reportSelfLog(SelfEvents.show_xxl_risk, scene,ecpm);
                }
            });
            return;
        }
        NativeShower.loadAndShow(activity, container, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                RiskManager.reportSelfLog(SelfEvents.show_xxl, scene,ecpm);
            }
        });
    }
}
