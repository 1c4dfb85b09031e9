/*
 * Gathers device and environment signals as static checks. These cover developer or ADB settings,
 * VPN, emulator, root, SIM state, charging, screen timeout, JVM proxy properties, device
 * identifiers and the distribution channel. Charging state depends on a static
 * BatteryChangeReceiver. It only reports true after registerBatteryChangeListener has run and
 * before unRegisterBatteryChangeListener clears it. The did value is mirrored into SPUtils storage
 * under one key, so getDid and getSaveDid share that saved copy. The channel checks compare
 * StepProcessor.getChannel() in lower case against fixed names.
 */
package com.brivatec.gremorelib.risk.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.blankj.utilcode.util.DeviceUtils;
import com.brivatec.gremorelib.oututils.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.brivatec.gremorelib.risk.manager.BatteryChangeReceiver;

public class ReasonUtils {

    /**
     * Key shared by getDid (which writes and reads it) and getSaveDid (which only reads it).
     */
    private final static String KEY_SAVE_DID = "did";
    /**
     * Holds the single registered receiver. A null value means no listener is active, and
     * isCharging then returns false.
     */
    private static BatteryChangeReceiver sBatteryChangeReceiver;

    /**
     * True if either ADB or developer settings are on.
     */
    public static boolean isDevelopSet() {
        return DeviceUtils.isAdbEnabled()
                || DeviceUtils.isDevelopmentSettingsEnabled();
    }

    public static boolean isVpn() {
        return NetworkUtils.isVpnNet();
    }

    public static boolean isEmulator() {
        return DeviceUtils.isEmulator();
    }

    public static boolean isRootDevice() {
        return DeviceUtils.isDeviceRooted();
    }

    /**
     * TelephonyManager is read twice. Both absent and unknown SIM states count as having no SIM,
     * so a device whose SIM has not been detected yet also returns true.
     */
    public static boolean isNoSim() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT ||
                tm.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN);
    }

    public static boolean isCharging() {
        return sBatteryChangeReceiver != null && sBatteryChangeReceiver.isCharging();
    }
    /**
     * Registers only once; later calls while a receiver exists do nothing, even with another
     * context. Android requires unregistering through the same context that registered the
     * receiver.
     */
    public static void registerBatteryChangeListener(Context context){
        if (sBatteryChangeReceiver == null){
            sBatteryChangeReceiver = new BatteryChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(sBatteryChangeReceiver,intentFilter);
        }
    }
    public static void unRegisterBatteryChangeListener(Context context) {
        if (sBatteryChangeReceiver != null){
            // The reference is cleared after unregistering, so a later register call creates and
            // registers a fresh receiver.
            context.unregisterReceiver(sBatteryChangeReceiver);
            sBatteryChangeReceiver = null;
        }
    }

    public static boolean isAlwaysScreenOn(){
        // 10 h × 60 min × 60 s × 1000 ms = 36,000,000 ms. A screen timeout of ten hours or more is
        // treated as always on.
        long alwaysOnMillis = 10 * 60 * 60 * 1000;
        long sleepDuration = ScreenUtils.getSleepDuration();
        return sleepDuration >= alwaysOnMillis;
    }

    /**
     * @return 是否开启代理
     */
    public static boolean isWifiProxy() {
        // Reads JVM system properties rather than the Wi-Fi configuration, so it only sees proxies
        // exposed through http.proxyHost and http.proxyPort.
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");

        int port = 0;

        if(!TextUtils.isEmpty(proxyPort)){
            // A non-numeric port string makes Integer.parseInt throw NumberFormatException out of
            // this method.
            port = Integer.parseInt(proxyPort);
        }


        // Both values are needed. A host with an empty or zero port, or a port with no host,
        // returns false.
        return (!TextUtils.isEmpty(proxyHost)) && (port != 0);
    }

    public static String getAndroidId() {
        return DeviceUtils.getAndroidID();
    }
    public static String getImei() {
        // Without READ_PHONE_STATE it returns an empty string instead of calling PhoneUtils.
        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return PhoneUtils.getIMEI();
    }
    public static String getUUId() {
        return DeviceUtils.getUniqueDeviceId("uuid");
    }

    /**
     * A non-empty did from AdManager is saved for later. An empty one falls back to the last saved
     * value, which may itself be empty if nothing was ever stored.
     */
    public static String getDid() {
        String did = AdManager.getDid();
        if (TextUtils.isEmpty(did)){
            did = SPUtils.getInstance().getString(KEY_SAVE_DID);
        }else {
            SPUtils.getInstance().put(KEY_SAVE_DID,did);
        }
        return did;
    }

    public static String getSaveDid(){
        return SPUtils.getInstance().getString(KEY_SAVE_DID);
    }

    /**
     * Each channel check lower-cases the channel and needs an exact match, so "XiaoMi" matches but
     * "xiaomi_store" does not.
     */
    public static boolean isXiaoMi() {
        return StepProcessor.getChannel().toLowerCase().equals("xiaomi");
    }

    public static boolean isHuaWei() {
        return StepProcessor.getChannel().toLowerCase().equals("huawei");
    }


    public static boolean isVivo() {
        return StepProcessor.getChannel().toLowerCase().equals("vivo");
    }

    public static boolean isGMore() {
        return StepProcessor.getChannel().toLowerCase().equals("gremore");
    }


    public static boolean isOppo() {
        return StepProcessor.getChannel().toLowerCase().equals("oppo");
    }

    public static boolean isHonor() {
        return StepProcessor.getChannel().toLowerCase().equals("honor");
    }

    public static boolean isBaidu() {
        return StepProcessor.getChannel().toLowerCase().equals("baidu");
    }

}
