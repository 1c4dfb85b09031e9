// Stand-in for the AppLog attribution SDK (not served by the registries): works out a device id locally; the device has no OAID.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppLog {
    private static final String TAG = "AppLogStandIn";
    private static final List<IDataObserver> OBSERVERS = new ArrayList<>();
    private static String did = "";

    public static void init(Context context, InitConfig config, Activity activity) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = Build.FINGERPRINT + Build.MODEL;
        }
        // In this stub the device id is a name-based UUID made locally; the real SDK receives its
        // device id from its registration server.
        did = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        Log.i(TAG, "init appId=" + config.getAppId() + " channel=" + config.getChannel() + " did=" + did);
        for (IDataObserver observer : OBSERVERS) {
            observer.onIdLoaded(did, "", "");
        }
    }

    public static String getDid() {
        return did;
    }

    public static void addDataObserver(IDataObserver observer) {
        OBSERVERS.add(observer);
    }

    public static void setOaidObserver(IOaidObserver observer) {
        Log.i(TAG, "setOaidObserver: no OAID on this device");
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setHeaderInfo(String key, Object value) {
        Log.i(TAG, "setHeaderInfo " + key + "=" + value);
    }
}
