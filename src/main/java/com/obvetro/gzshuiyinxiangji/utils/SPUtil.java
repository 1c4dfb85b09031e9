/*
 * Reads and writes strings in the private preferences file "shuiyin". A missing key reads as an
 * empty string, and set saves in the background through apply.
 */
package com.obvetro.gzshuiyinxiangji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 保存在本地的字符串配置
 */
public class SPUtil {
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("shuiyin", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return sp().getString(key, "");
    }

    public static void set(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
