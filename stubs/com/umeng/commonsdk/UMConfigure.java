// Stand-in for the Umeng analytics SDK (not served by the registries): logs each call.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UmengStandIn", "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UmengStandIn", "init " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
