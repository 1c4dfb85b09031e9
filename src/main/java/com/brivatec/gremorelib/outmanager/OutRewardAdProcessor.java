/*
 * Checks whether a rewarded video may be shown and, if so, loads and shows it through
 * RewardShower, logging each display with the scene name and eCPM to RiskManager. Every refusal
 * except a missing or destroyed activity still calls the callback's onRewardEnd, as does the end
 * of the ad, so callers can resume their flow either way.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.hjq.toast.Toaster;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.databinding.ToastViewBinding;
import com.brivatec.gremorelib.helper.RewardShower;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.brivatec.gremorelib.risk.event.SelfEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;

import java.util.ArrayList;
import java.util.List;

public class OutRewardAdProcessor {
    private static boolean isRiskShow = false;
    private static List<String> showSceneList = new ArrayList<>();
    private static Toast lastToast = null;

    /**
     * The callback may be null. A null or destroyed activity returns without calling it, so that
     * is the one exit where the caller hears nothing back.
     */
    public static void showRewardAd(Activity activity, String sceneName, final IOutRewardCallback rewardCallback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (!AdManager.isHasAdOpen()) {
            if (rewardCallback != null) {
                rewardCallback.onRewardEnd();
            }
            return;
        }
        if (!AdManager.checkInitSdk()) {
            if (rewardCallback != null) {
                rewardCallback.onRewardEnd();
            }
            return;
        }
        // 风控时不允许广告
        if (AdManager.isRiskAdOpen()) {
            if (rewardCallback != null) {
                rewardCallback.onRewardEnd();
            }
            return;
        }
        Toaster.showShort("加载中，请稍后...");
        RewardShower.loadAndShow(activity, new IShowListener() {
            @Override
            public void onEndNextStep(boolean isShowEnd) {
                if (rewardCallback != null) {
                    rewardCallback.onRewardEnd();
                }
            }

            @Override
            public void onAdShow(String ecpm) {
                RiskManager.reportSelfLog(SelfEvents.show_jlsp, sceneName, ecpm);
            }
        });
    }

    /**
     * Cancels the toast kept in the static lastToast before showing a new centered one built from
     * the custom layout, so repeated calls replace the message instead of stacking.
     */
    private static void showToast(Activity activity, String message) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
        final ToastViewBinding toastViewBinding = ToastViewBinding.inflate(LayoutInflater.from(activity));
        Toast toast = new Toast(activity);
        toast.setView(toastViewBinding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toastViewBinding.tvToast.setText(message);
        toast.show();
        lastToast = toast;
    }
}
