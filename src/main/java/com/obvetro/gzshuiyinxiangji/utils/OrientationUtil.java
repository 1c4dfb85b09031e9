/*
 * Works out, from the camera's mounting angle and the current display rotation, how far preview
 * frames or photos must be turned, and rotates bitmaps by such an angle.
 */
package com.obvetro.gzshuiyinxiangji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationUtil {

    /**
     * 相机预览 / 照片需要旋转的角度
     */
    public static int getDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is negated. Orientation 270 with display at
            // 90 gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: orientation 90 with display at 0 gives 90, and orientation 90 with display
        // at 270 gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Multiples of 360 and a null bitmap return the input itself; otherwise a new rotated
        // bitmap is made and the original is left for the caller.
        if (degree % 360 == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
