/*
 * Checks runtime permissions against the application context from Utils.getApp(). The list is
 * granted only if every entry is granted.
 */
package com.brivatec.gremorelib.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 *     desc   : 权限相关
 * </pre>
 */
public class PermissionUtils {

    /**
     * Before Android M, permissions were granted at install time, so this returns true without
     * checking.
     */
    private static boolean isGranted(final String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission. An empty argument list returns true.
     */
    public static boolean isGranted(final String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

}
