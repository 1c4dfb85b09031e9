/*
 * Checks and requests runtime permissions, and gives subclasses shared helpers for location state
 * and a blocking progress dialog. onCreate records five permission flags. Each request method goes
 * through requestPermission. That method reports permissions already held straight to
 * onHasPermissions; otherwise it shows the optional tip bar and asks through EasyPermissions.
 * onRequestPermissionsResult hides the bar and forwards the result to EasyPermissions, which on a
 * full grant calls the @AfterPermissionGranted method with the same code again; that second call
 * finds the permissions held and reaches onHasPermissions. From Android 11 on, storage instead
 * goes through the all-files-access settings screen, and its result returns through
 * onActivityResult under code 101.
 */
package com.obvetro.gzshuiyinxiangji.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Used only below Android 11; from 11 on, hasStoragePermission checks all-files access instead
     * of this pair.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    private static String[] PERMISSIONS_RECORD = {Manifest.permission.RECORD_AUDIO};
    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Checked only from Android 13 (TIRAMISU) on; below that, hasImagePermission and
     * hasVideoPermission fall back to the storage check.
     */
    private static String[] PERMISSIONS_IMAGES = {Manifest.permission.READ_MEDIA_IMAGES};
    private static String[] PERMISSIONS_VIDEO = {Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Only onCreate and onHasPermissions write these flags, and onHasPermissions only ever sets
     * them to true, so a permission revoked later is not reflected until the next onCreate.
     */
    protected boolean hasStorage;
    protected boolean hasCamera;
    protected boolean hasLocation;
    protected boolean hasImage;
    protected boolean hasVideo;

    //权限说明提示条
    protected View rlPermissionTip;
    /**
     * Subclasses assign these after inflating their layout; if rlPermissionTip is set, both text
     * views must be set too, because requestPermission writes to them without a null check.
     */
    protected TextView tvTipTitle;
    protected TextView tvTipContent;

    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot taken once per creation; there is no record flag, so callers use
        // hasRecordPermission for the microphone.
        hasStorage = hasStoragePermission(this);
        hasCamera = hasCameraPermission(this);
        hasLocation = hasLocationPermission(this);
        hasImage = hasImagePermission(this);
        hasVideo = hasVideoPermission(this);
    }

    /**
     * Code 100 ties this method to EasyPermissions, so the library calls it again after a granted
     * request; below Android 11 that second call finds the permissions held and sets hasStorage.
     */
    @AfterPermissionGranted(100)
    protected void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11以上
            if (!Environment.isExternalStorageManager()) {//如果没有所有文件权限
                // The system settings screen grants all-files access, not a runtime dialog, so its
                // outcome comes back to onActivityResult under code 101 and never reaches
                // EasyPermissions.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 101);
            } else {
                onHasPermissions(100);
            }
        } else {
            requestPermission(100, "存储权限使用说明", "用于保存拍摄的照片和视频", PERMISSIONS_STORAGE);
        }
    }

    @AfterPermissionGranted(201)
    protected void requestCameraPermission() {
        requestPermission(201, "相机权限使用说明", "用于拍摄照片和视频", PERMISSIONS_CAMERA);
    }

    @AfterPermissionGranted(202)
    protected void requestRecordPermission() {
        // Code 202 has no case in onHasPermissions, so a granted microphone request sets no flag.
        requestPermission(202, "麦克风权限使用说明", "用于录制视频的声音", PERMISSIONS_RECORD);
    }

    @AfterPermissionGranted(203)
    protected void requestLocationPermission() {
        requestPermission(203, "位置权限使用说明", "用于在水印中显示拍摄地点", PERMISSIONS_LOCATION);
    }

    @AfterPermissionGranted(204)
    protected void requestImagePermission() {
        requestPermission(204, "相册权限使用说明", "用于保存和查看拍摄的照片", PERMISSIONS_IMAGES);
    }

    @AfterPermissionGranted(205)
    protected void requestVideoPermission() {
        requestPermission(205, "视频权限使用说明", "用于保存和查看拍摄的视频", PERMISSIONS_VIDEO);
    }

    /**
     * Synchronized on the activity. If every permission is already held, it reports straight away
     * and shows no tip and no dialog.
     */
    private synchronized void requestPermission(int code, String title, String content, String... permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            onHasPermissions(code);
            return;
        }
        // The tip bar is optional: when no layout provides it, only the system dialog appears.
        if (rlPermissionTip != null) {
            tvTipTitle.setText(title);
            tvTipContent.setText(content);
            rlPermissionTip.setVisibility(View.VISIBLE);
        }
        // The content text doubles as the rationale that EasyPermissions shows when the user has
        // denied before.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, code, permissions)
                .setRationale(content)
                .setPositiveButtonText("确认")
                .setNegativeButtonText("取消")
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 101 is handled here, and access is read again rather than trusted from
        // resultCode, so returning from settings without granting leaves hasStorage unchanged.
        if (requestCode == 101 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Environment.isExternalStorageManager()) {
            onHasPermissions(100);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Left empty: a denial leaves every flag as it was.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Maps a request code to its flag. Code 202 and any unknown code fall through and change
     * nothing.
     */
    public void onHasPermissions(int requestCode) {
        switch (requestCode) {
            case 100:
                hasStorage = true;
                break;
            case 201:
                hasCamera = true;
                break;
            case 203:
                hasLocation = true;
                break;
            case 204:
                hasImage = true;
                break;
            case 205:
                hasVideo = true;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hidden whatever the outcome, before the result is forwarded.
        if (rlPermissionTip != null) {
            rlPermissionTip.setVisibility(View.GONE);
        }
        // Without this forwarding, EasyPermissions never learns the result and never calls the
        // @AfterPermissionGranted methods again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return isGranted(activity, PERMISSIONS_STORAGE);
    }

    public boolean hasCameraPermission(Activity activity) {
        return isGranted(activity, PERMISSIONS_CAMERA);
    }

    public boolean hasRecordPermission(Activity activity) {
        return isGranted(activity, PERMISSIONS_RECORD);
    }

    public boolean hasLocationPermission(Activity activity) {
        return isGranted(activity, PERMISSIONS_LOCATION);
    }

    public boolean hasImagePermission(Activity activity) {
        // Example: on Android 12 this returns the storage check; on Android 13 it checks
        // READ_MEDIA_IMAGES only.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? hasStoragePermission(activity) : isGranted(activity, PERMISSIONS_IMAGES);
    }

    public boolean hasVideoPermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? hasStoragePermission(activity) : isGranted(activity, PERMISSIONS_VIDEO);
    }

    /**
     * All listed permissions must be granted; the first missing one returns false, and an empty
     * list returns true.
     */
    private boolean isGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when either the GPS or the network provider is on; a missing LocationManager counts as
     * off.
     */
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void openLocationSetting() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void showProgressDialog() {
        // Made non-cancelable, so Back and outside taps cannot dismiss it; only hideProgressDialog
        // closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("处理中，请稍候...");
            progressDialog.setCancelable(false);
        }
        // Skipped while the activity is finishing, so a dialog is never shown on a window that is
        // going away.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
