/*
 * Turns a file chooser's result Intent into Uri arrays and normalises bare file paths into file
 * Uris. Both methods return null, not an empty array, when there is nothing to return.
 */
package com.obvetro.gzshuiyinxiangji.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileChooserUtil {

    /**
     * 选择器返回的 Uri（单选或多选），没有时为 null
     */
    public static Uri[] getUrisAboveL(Activity activity, Intent data) {
        if (data == null) {
            return null;
        }
        ClipData clipData = data.getClipData();
        // Multiple picks arrive in ClipData, so it is read first. Otherwise the single getData Uri
        // is used, and with neither the result is null.
        if (clipData != null && clipData.getItemCount() > 0) {
            Uri[] uris = new Uri[clipData.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clipData.getItemAt(i).getUri();
            }
            return uris;
        }
        return data.getData() == null ? null : new Uri[]{data.getData()};
    }

    /**
     * 文件路径转为 file Uri，其余 Uri 原样返回
     */
    public static Uri[] parseUriFromPathsOrUris(Context context, Uri[] uris) {
        if (uris == null || uris.length == 0) {
            return null;
        }
        Uri[] result = new Uri[uris.length];
        for (int i = 0; i < uris.length; i++) {
            result[i] = uris[i].getScheme() == null ? Uri.fromFile(new File(uris[i].toString())) : uris[i];
        }
        return result;
    }
}
