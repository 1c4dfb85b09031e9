/*
 * Fixed storage paths, built once from the external storage root when the class loads. PHOTO_PATH
 * and VIDEO_PATH are the same DCIM folder, while files not yet merged go in two folders under the
 * app's cache directory.
 */
package com.obvetro.gzshuiyinxiangji.utils;

import android.os.Environment;

public class CommonConsts {
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    //保存到相册的照片和视频
    public static final String PHOTO_PATH = ROOT + "/" + Environment.DIRECTORY_DCIM + "/水印相机";
    public static final String VIDEO_PATH = ROOT + "/" + Environment.DIRECTORY_DCIM + "/水印相机";
    //合成前的临时文件
    public static final String PHOTO_CACHE_PATH = ROOT + "/Android/data/com.obvetro.gzshuiyinxiangji/cache/photo";
    public static final String VIDEO_CACHE_PATH = ROOT + "/Android/data/com.obvetro.gzshuiyinxiangji/cache/video";
}
