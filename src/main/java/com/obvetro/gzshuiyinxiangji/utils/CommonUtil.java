/*
 * Static helpers built on the app-wide Application from Utils.getApp(): display metrics, version
 * name, and system intents for picking files, media scanning and sharing. Sharing a path first
 * turns it into a content Uri through FileProvider, then sends it with ACTION_SEND and a read
 * grant so the receiving app can open it.
 */
package com.obvetro.gzshuiyinxiangji.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class CommonUtil {

    public static int dip2px(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getVersion() {
        return AppUtils.getAppVersionName();
    }

    /**
     * 从系统相册 / 文件管理中选择文件
     */
    public static void selectFileFromSystem(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        // The result comes back in the activity's onActivityResult under requestCode;
        // FileChooserUtil.getUrisAboveL can turn its Intent into Uris.
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * 通知系统相册收录保存的照片 / 视频
     */
    public static void insertImageIntoGallery(String path) {
        // Asks the media scanner to index the file with the given MIME type so gallery apps list
        // it. The null callback means the caller is not told when scanning ends.
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{path}, new String[]{"image/jpeg"}, null);
    }

    public static void insertVideoIntoGallery(String path) {
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{path}, new String[]{"video/mp4"}, null);
    }

    public static void shareImage(Activity activity, String path) {
        shareImageUri(activity, fileUri(activity, path));
    }

    public static void shareImageUri(Activity activity, Uri uri) {
        share(activity, uri, "image/*");
    }

    public static void shareVideo(Activity activity, String path) {
        shareVideoUri(activity, fileUri(activity, path));
    }

    public static void shareVideoUri(Activity activity, Uri uri) {
        share(activity, uri, "video/*");
    }

    private static Uri fileUri(Activity activity, String path) {
        // The authority must match a FileProvider declared for this package, and getUriForFile
        // throws IllegalArgumentException for a file outside that provider's configured paths.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
    }

    private static void share(Activity activity, Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag, the app picked in the chooser could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
