/*
 * Answers whether the current default network routes through a VPN, using the application context
 * supplied by the utility library.
 */
package com.brivatec.gremorelib.oututils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.blankj.utilcode.util.Utils;

public class NetworkUtils {
    /**
     * 当前活动网络是否走 VPN 通道
     */
    public static boolean isVpnNet() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives false rather than an exception.
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        // A missing active network or missing capabilities both leave caps null, so the result is
        // false.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
