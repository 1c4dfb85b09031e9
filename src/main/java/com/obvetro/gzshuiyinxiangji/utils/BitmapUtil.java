/*
 * Bitmap helpers for the camera flow: decode a JPEG at a power-of-two sample size that stays at or
 * above the requested size, render a watermark view into a bitmap and draw it scaled into a
 * photo's bottom-left corner, stack three photos vertically, and write JPEG files. Watermark
 * placement assumes the view was laid out across the screen width, so its position and size are
 * scaled by the ratio of photo width to screen width.
 */
package com.obvetro.gzshuiyinxiangji.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 按屏幕分辨率解码相机拍到的 JPEG
     */
    public static Bitmap compressBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        //相机照片为横向，按长边、短边比较
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int reqLong = Math.max(reqWidth, reqHeight);
        int reqShort = Math.min(reqWidth, reqHeight);
        int sampleSize = 1;
        // The size is halved only while both sides stay at or above the request. Example: a
        // 4000x3000 photo with a 720x1280 request gives 2000≥1280 and 1500≥720, so the size
        // becomes 2; at 4 the long side is 1000<1280, so decoding uses 2.
        while (longSide / (sampleSize * 2) >= reqLong && shortSide / (sampleSize * 2) >= reqShort) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 把水印布局画到照片左下角，按屏幕宽与照片宽的比例缩放
     */
    public static Bitmap mergeViewToBitmap(View view, Bitmap bitmap) {
        // The copy is mutable ARGB_8888, as a Canvas needs; the input bitmap is left untouched.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawWatermark(new Canvas(result), view, result.getWidth(), result.getHeight());
        return result;
    }

    /**
     * 三张照片上下拼成一张（按第一张的宽度缩放），水印画在左下角
     */
    public static Bitmap mergeViewToThreeBitmap(View view, Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3) {
        Bitmap[] bitmaps = {bitmap1, bitmap2, bitmap3};
        int width = bitmap1.getWidth();
        int[] heights = new int[3];
        int total = 0;
        for (int i = 0; i < 3; i++) {
            // Each photo keeps its aspect ratio at the first photo's width. Example: with a first
            // width of 1080, a 540x720 photo becomes 720*1080/540 = 1440 tall.
            heights[i] = Math.round(bitmaps[i].getHeight() * (float) width / bitmaps[i].getWidth());
            total += heights[i];
        }
        Bitmap result = Bitmap.createBitmap(width, total, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (int i = 0; i < 3; i++) {
            // A null source rect draws the whole bitmap stretched into the destination strip.
            canvas.drawBitmap(bitmaps[i], null, new Rect(0, top, width, top + heights[i]), null);
            top += heights[i];
        }
        drawWatermark(canvas, view, width, total);
        return result;
    }

    private static void drawWatermark(Canvas canvas, View view, int width, int height) {
        Bitmap watermark = convertViewToBitmap(view);
        // Example: a 3000-wide photo on a 1080-wide screen gives a scale of about 2.78, so a view
        // left of 20 px becomes 56 px in the photo.
        float scale = width / (float) CommonUtil.getScreenWidth();
        int left = Math.round(view.getLeft() * scale);
        int wmHeight = Math.round(watermark.getHeight() * scale);
        // The scaled left inset is reused as the bottom inset, so the watermark sits equally far
        // from the left and bottom edges.
        canvas.drawBitmap(watermark, null,
                new Rect(left, height - wmHeight - left, left + Math.round(watermark.getWidth() * scale), height - left), null);
    }

    /**
     * 把布局渲染成图片；未布局过的先按内容测量
     */
    public static Bitmap convertViewToBitmap(View view) {
        // A view never laid out is measured at most screen width with unbounded height, then laid
        // out at its measured size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(CommonUtil.getScreenWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // The floor of 1 keeps createBitmap from being called with a zero size, which it rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        // JPEG at quality 90; on an IOException the partly written file is deleted.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            new File(path).delete();
        }
    }
}
