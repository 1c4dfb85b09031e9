// Stand-in for the Umeng analytics SDK (not served by the registries): logs each call.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("UmengStandIn", "page mode " + mode);
    }

    /**
     * Only logs here; the real SDK records the event for upload.
     */
    public static void onEvent(Context context, String event) {
        Log.i("UmengStandIn", "event " + event);
    }

    public static void onPageStart(String page) {
        Log.i("UmengStandIn", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("UmengStandIn", "page end " + page);
    }

    public static void onKillProcess(Context context) {
        Log.i("UmengStandIn", "kill process");
    }
}
