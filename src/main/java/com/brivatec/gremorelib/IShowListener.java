/*
 * Ad show callback that funnels every end into onEndNextStep: a failed load ends with false, a
 * forced end passes its reward flag.
 */
package com.brivatec.gremorelib;

public abstract class IShowListener {

    public void onAdLoadEnd(boolean isSuccess) {
        if (!isSuccess) {
            onEndNextStep(false);
        }
    }

    public void onForceEnd(boolean isReward) {
        onEndNextStep(isReward);
    }

    public void onEndNextStep(boolean isReward) {

    }

    public void onAdShow(String ecpm) {
    }

    public void onAdReward() {

    }
}
