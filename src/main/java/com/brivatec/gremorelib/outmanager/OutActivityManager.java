/*
 * Tracks activities. topActivity holds a strong reference to whichever activity addAct or
 * setFrontActivity set last, while sActList holds weak references so listed activities can still
 * be collected.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OutActivityManager {

    private static List<WeakReference<Activity>> sActList = new ArrayList<>();

    private static Activity topActivity;

    public static void setFrontActivity(Activity frontActivity) {
        OutActivityManager.topActivity = frontActivity;
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    /**
     * Skips null or destroyed activities. Makes act the top activity without checking for
     * duplicates, so adding the same activity twice lists it twice.
     */
    public static void addAct(Activity act) {
        if (act == null || act.isDestroyed()) {
            return;
        }
        topActivity = act;
        WeakReference<Activity> mWeakReference = new WeakReference<>(act);
        sActList.add(mWeakReference);
    }

    /**
     * Removes only the first entry that points to act. A destroyed activity is ignored here, so
     * its entry stays in the list.
     */
    public static void removeAct(Activity act) {
        if (act == null || act.isDestroyed()) {
            return;
        }
        WeakReference<Activity> weakReference = null;
        for (WeakReference<Activity> weak : sActList) {
            if (weak.get() != null && weak.get() == act) {
                weakReference = weak;
                break;
            }
        }
        if (weakReference != null && weakReference.get() != null) {
            sActList.remove(weakReference);
        }
    }

}
