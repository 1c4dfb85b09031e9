/*
 * Maps the device brand to an app-market package name, and maps a market package name to an
 * upper-case market label. getChannelByDevice recognises five vendors and returns "Organic" for
 * any other brand or when none is reported. getMarkNameByPackage recognises nine packages. For an
 * empty channel it returns the device brand instead, and otherwise returns "UNKOWN". Feeding the
 * first method's output to the second turns a recognised package into its label, while "Organic"
 * becomes "UNKOWN".
 */
package com.brivatec.gremorelib.utils;

import android.os.Build;
import android.text.TextUtils;

public class MarketUtils {
    /**
     * Fallback label for an unrecognised package. It is also the result for the "Organic" value
     * that getChannelByDevice returns.
     */
    public static final String MARKET_UNKOWN = "UNKOWN";
    public static final String PACKAGE_NAME_HUAWEI = "com.huawei.appmarket";
    public static final String MARKET_HUAWEI = "HUAWEI";
    public static final String PACKAGE_NAME_XIAOMI = "com.xiaomi.market";
    public static final String MARKET_XIAOMI = "XIAOMI";
    public static final String PACKAGE_NAME_BAIDU = "com.baidu.appsearch";
    public static final String MARKET_BAIDU = "BAIDU";
    public static final String PACKAGE_NAME_OPPO = "com.oppo.market";
    public static final String MARKET_OPPO = "OPPO";
    public static final String PACKAGE_NAME_360 = "com.qihoo.appstore";
    public static final String MARKET_360 = "360SAFE";
    public static final String PACKAGE_NAME_MEIZU = "com.meizu.mstore";
    public static final String MARKET_MEIZU = "MEIZU";
    public static final String PACKAGE_NAME_TENCENT = "com.tencent.android.qqdownloader";
    public static final String MARKET_TENCENT = "TENCENT";
    public static final String PACKAGE_NAME_HONOR="com.hihonor.appmarket";
    public static final String MARKET_HONOR="HONOR";
    public static final String PACKAGE_NAME_VIVO = "com.bbk.appstore";
    public static final String MARKET_VIVO = "VIVO";

    /**
     * Build.MANUFACTURER is consulted only when Build.BRAND is empty.
     */
    public static String getChannelByDevice(){
        String deviceInfo = Build.BRAND;
        if (TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = Build.MANUFACTURER;
        }

        if (TextUtils.isEmpty(deviceInfo)) {
            return "Organic";
        }

        // Matching is by substring on the upper-cased brand, checked in the order shown, so the
        // first containing match wins. For example, a brand "huawei" contains "HUAWEI" and returns
        // PACKAGE_NAME_HUAWEI.
        if (deviceInfo.toUpperCase().contains("VIVO")) {
            return PACKAGE_NAME_VIVO;
        } else if (deviceInfo.toUpperCase().contains("HONOR")) {
            return PACKAGE_NAME_HONOR;
        } else if (deviceInfo.toUpperCase().contains("OPPO")) {
            return PACKAGE_NAME_OPPO;
        } else if (deviceInfo.toUpperCase().contains("HUAWEI")) {
            return PACKAGE_NAME_HUAWEI;
        } else if (deviceInfo.toUpperCase().contains("XIAOMI")) {
            return PACKAGE_NAME_XIAOMI;
        }else {
            return "Organic";
        }
    }

    /**
     * Package comparisons ignore case. Only an empty or null channel falls back to the device
     * brand, while any other unmatched value gives "UNKOWN".
     */
    public static String getMarkNameByPackage(String channel) {
        String mark = MARKET_UNKOWN;
        if (TextUtils.isEmpty(channel)) {

            String deviceInfo = Build.BRAND;
            if (TextUtils.isEmpty(deviceInfo)) {
                deviceInfo = Build.MANUFACTURER;
            }

            // If both the brand and the manufacturer are empty, mark stays "UNKOWN".
            if (!TextUtils.isEmpty(deviceInfo)) {
                mark = deviceInfo;
            }

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_VIVO)) {
            mark = MARKET_VIVO;

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_BAIDU)) {
            mark = MARKET_BAIDU;

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_XIAOMI)) {
            mark = MARKET_XIAOMI;

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_OPPO)) {
            mark = MARKET_OPPO;

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_HUAWEI)) {
            mark = MARKET_HUAWEI;

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_360)) {
            mark = MARKET_360;

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_MEIZU)) {
            mark = MARKET_MEIZU;

        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_TENCENT)) {
            mark = MARKET_TENCENT;
        } else if (channel.equalsIgnoreCase(PACKAGE_NAME_HONOR)) {
            mark = MARKET_HONOR;

        }

        // Upper-casing matters only for the brand fallback: a brand "abc" becomes "ABC". The
        // market constants are already upper case.
        return mark.toUpperCase();
    }


}
