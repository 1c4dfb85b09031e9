/*
 * Gives fragments one shared flow for gaining storage access. requestStoragePermission sends
 * Android 11 and later to the system all-files-access settings screen (request 101), whose result
 * comes back through onActivityResult. Older versions check or request the read and write storage
 * permissions through EasyPermissions (request 100). Both success paths end in onHasPermissions,
 * which sets hasStorage. hasStoragePermission is a separate, stateless check that neither prompts
 * nor touches hasStorage.
 */
package com.obvetro.gzshuiyinxiangji.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Read only below Android 11; from Android 11 on, the all-files-access setting is checked
     * instead.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Only onHasPermissions sets this, and nothing here sets it back to false, so a denial or a
     * later revocation leaves the old value in place.
     */
    protected boolean hasStorage;

    /**
     * EasyPermissions calls this method again once every permission for request 100 is granted, so
     * that second pass finds them held and reaches onHasPermissions.
     */
    @AfterPermissionGranted(100)
    protected void requestStoragePermission() {
        requestPermission(100, PERMISSIONS_STORAGE);
    }

    private synchronized void requestPermission(int code, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11以上
            if (!Environment.isExternalStorageManager()) {//如果没有所有文件权限
                // The settings screen is scoped to this package by the "package:" URI, and its
                // result returns to onActivityResult under request code 101.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 101);
            } else {
                onHasPermissions(code);
            }
        } else {//Android 6 以下安装时已授权，hasPermissions 为真
            if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                onHasPermissions(code);
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, code, permissions)
                        .setRationale("应用需要授权存储权限")
                        .setPositiveButtonText("确认")
                        .setNegativeButtonText("取消")
                        .build());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's resultCode is not used; access is checked again directly, and 101
        // is passed on so onHasPermissions still treats it as storage.
        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    onHasPermissions(requestCode);
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Codes 100 and 101 both mean storage was obtained; any other code leaves hasStorage
     * unchanged.
     */
    public void onHasPermissions(int requestCode) {
        if (requestCode == 100 || requestCode == 101) {
            hasStorage = true;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    public boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            // Below Android 6 this is always true, and only WRITE_EXTERNAL_STORAGE is checked, not
            // the read permission.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed so EasyPermissions can dispatch to onPermissionsGranted or
        // onPermissionsDenied and re-run the method annotated for request 100.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
