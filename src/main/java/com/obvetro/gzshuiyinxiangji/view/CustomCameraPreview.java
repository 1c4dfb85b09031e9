/*
 * Camera preview surface on the legacy android.hardware.Camera API. It opens the camera when the
 * surface is created, picks preview and picture sizes by aspect ratio and a size cap, and releases
 * everything when the surface is destroyed. Photos go through takePicture to the listener's
 * onCaptureFinish with the camera index; a tap triggers auto focus and a two-finger pinch steps
 * the zoom. Recording hands the unlocked camera to a MediaRecorder sized to the current preview
 * size, and releasing the recorder locks the camera again. Flash mode and ratio settings take
 * effect only the next time parameters are applied.
 */
package com.obvetro.gzshuiyinxiangji.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obvetro.gzshuiyinxiangji.utils.CommonUtil;
import com.obvetro.gzshuiyinxiangji.utils.OrientationUtil;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Index passed to Camera.open; changeScene toggles it between 0 and 1.
     */
    private int camIdx = 0;// 当前采用的摄像头 0 后；1 前
    private Camera camera;// 照相机
    /**
     * Set by setCameraParameters from whether the "auto" focus mode is supported.
     */
    private boolean canAutoFocus = true; // 是否支持自动对焦
    private OnCameraStatusListener listener;// 相机状态监听器
    /**
     * Finger distance from the previous pinch event; each move is compared against it to pick the
     * zoom direction.
     */
    private float oldFocusDist = 1;// 上一次的双指间距
    private boolean isCameraInit = false;// 相机是否初始化
    private MediaRecorder mediaRecorder;
    /**
     * Set at the start of prepareVideoRecorder; while true, surfaceChanged leaves the camera alone
     * because the recorder owns it.
     */
    private boolean isRecording = false;
    private boolean isVideoMode;
    /**
     * Last preview size applied by setCameraParameters; it stays null until parameters are first
     * set, and prepareVideoRecorder uses it as the video size.
     */
    private Camera.Size curPreviewSize;
    private String flashMode = Camera.Parameters.FLASH_MODE_AUTO;// 闪光灯模式
    private int biliType = 1;// 画面比例 1 是 4:3 画面 2 是 9:16 画面 3 是 1:1 画面
    /**
     * Size cap read by getPreviewSize; setCameraParameters overwrites it with 1080 in video mode
     * and 1920 in photo mode.
     */
    private int maxSize = 1080;// 最大的长或者 宽  h*w
    /**
     * Blocks a new auto-focus request until the previous callback or failure clears it.
     */
    private boolean isFocusing = false;// 是否正在聚焦

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        // Older platforms need the push-buffer type for a camera preview; newer ones set it
        // themselves.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void setVideoMode(boolean videoMode) {
        isVideoMode = videoMode;
    }

    /**
     * Kept so the camera can be reopened on a switch and the recorder can be given the same
     * surface.
     */
    private final SurfaceHolder holder;

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    public boolean isCameraInit() {
        return isCameraInit;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        initCamera(surfaceHolder);
    }

    /**
     * Parameters are applied before the preview display is attached and started. Any failure
     * releases the recorder and the camera and leaves isCameraInit false.
     */
    private synchronized void initCamera(SurfaceHolder surfaceHolder) {
        try {
            this.camera = Camera.open(this.camIdx);
            setCameraParameters();
            this.camera.setPreviewDisplay(surfaceHolder);
            int display = OrientationUtil.getDisplayOrientation(getContext(), this.camIdx);
            this.camera.setDisplayOrientation(display);
            this.camera.startPreview();
            this.camera.setPreviewCallback(this);
            isCameraInit = true;
        } catch (Exception e) {
            e.printStackTrace();
            releaseAll();
            isCameraInit = false;
        }
    }

    /**
     * Video mode stops the preview before changing sizes and reattaches the display, while photo
     * mode applies the parameters to the running preview. Failures are printed and ignored.
     */
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (surfaceHolder.getSurface() != null && !isRecording) {
            try {
                if (isVideoMode) {
                    camera.stopPreview();
                }
                setCameraParameters();
                if (isVideoMode) {
                    camera.setPreviewDisplay(surfaceHolder);
                }
                camera.setDisplayOrientation(OrientationUtil.getDisplayOrientation(getContext(), camIdx));
                camera.startPreview();
                isCameraInit = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        releaseAll();
    }

    /**
     * maxSize must be set before getPreviewSize reads it. In photo mode the preview size is set on
     * cameraParams before getBestPictureSize runs, because that method reads the ratio from the
     * same object.
     */
    private void setCameraParameters() {
        try {
            Camera.Parameters cameraParams = this.camera.getParameters();
            if (isVideoMode) {
                maxSize = 1080;
                Camera.Size size = getPreviewSize(cameraParams);
                cameraParams.setPreviewSize(size.width, size.height);
                curPreviewSize = size;
            } else {
                maxSize = 1920;
                cameraParams.setPictureFormat(ImageFormat.JPEG);
                cameraParams.setPreviewFormat(ImageFormat.NV21);
                Camera.Size size = getPreviewSize(cameraParams);
                cameraParams.setPreviewSize(size.width, size.height);
                curPreviewSize = size;
                Camera.Size bestPictureSize = getBestPictureSize(cameraParams);
                cameraParams.setPictureSize(bestPictureSize.width, bestPictureSize.height);
            }
            Log.i("TAG", "test viv--->preview w = " + curPreviewSize.width + "  ,h = " + curPreviewSize.height);
            // Flash is set only when the device lists the mode; otherwise the camera's current
            // flash mode stays.
            if (cameraParams.getSupportedFlashModes() != null && cameraParams.getSupportedFlashModes().contains(flashMode)) {
                cameraParams.setFlashMode(flashMode);
            }
            if (cameraParams.getSupportedFocusModes().contains("auto")) {
                cameraParams.setFocusMode("auto");
                this.canAutoFocus = true;
            } else {
                canAutoFocus = false;
            }
            this.camera.setParameters(cameraParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }

    public void setBiliType(int type) {
        this.biliType = type;
    }

    /**
     * Sizes are sorted by width ascending. In each bucket a later size replaces the current choice
     * while the current one is below maxSize on both sides, so the bucket ends on the first size
     * reaching the cap on either side, or on the largest. For example, with a cap of 1920 and 4:3
     * sizes 1280x960, 1920x1440 and 2560x1920, the result is 1920x1440. If the device lists no
     * sizes, a size built from the screen dimensions is returned.
     */
    private Camera.Size getPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> allSupportedSize = parameters.getSupportedPreviewSizes();
        Camera.Size sizeMax43 = null;
        Camera.Size sizeMax169 = null;
        Camera.Size sizeMax11 = null;
        Camera.Size sizeMaxAll = null;
        Camera.Size sizeEqualScreenSize = null;
        Camera.Size sizeAllAsScreenSize = null;
        Camera.Size sizeFirst = null;
        Camera.Size size170IllegalSize = null;
        if (allSupportedSize == null) {
            return camera.new Size(CommonUtil.getScreenWidth(), CommonUtil.getScreenHeight());
        }
        Collections.sort(allSupportedSize, new CameraSizeComparator());
        Camera.Size preSize = parameters.getPreviewSize();

        for (int i = 0; i < allSupportedSize.size(); i++) {

            // 兜底：逐个取更大的尺寸，直到已选尺寸达到 maxSize
            Camera.Size size = allSupportedSize.get(i);
            if (sizeMaxAll == null) {
                sizeMaxAll = size;
            } else {
                if (size.width >= sizeMaxAll.width && size.height >= sizeMaxAll.height
                        && sizeMaxAll.width < maxSize && sizeMaxAll.height < maxSize) {
                    sizeMaxAll = size;
                }
            }

            // 4:3
            if (size.width * 3 == size.height * 4) {
                if (sizeMax43 == null) {
                    sizeMax43 = size;
                } else if (sizeMax43.width < maxSize && sizeMax43.height < maxSize) {
                    sizeMax43 = size;
                }
            }
            // 9:16
            if (size.width * 9 == size.height * 16) {
                if (sizeMax169 == null) {
                    sizeMax169 = size;
                } else if (sizeMax169.width < maxSize && sizeMax169.height < maxSize) {
                    sizeMax169 = size;
                }
            }
            // 1:1
            if (size.width == size.height) {
                if (sizeMax11 == null) {
                    sizeMax11 = size;
                } else if (sizeMax11.width < maxSize && sizeMax11.height < maxSize) {
                    sizeMax11 = size;
                }
            }
            // 跟当前预览尺寸一致的
            if (preSize != null) {
                if (size.width == preSize.width && size.height == preSize.height) {
                    sizeEqualScreenSize = size;
                }
            }
            // 跟屏幕尺寸一样的
            if (size.width == CommonUtil.getScreenWidth() && size.height == CommonUtil.getScreenHeight()) {
                sizeAllAsScreenSize = size;
            } else if (size.width == CommonUtil.getScreenWidth() || size.height == CommonUtil.getScreenHeight()) {
                // 长宽有一个相等
                if (sizeFirst == null) {
                    if (sizeFirst == null) {
                        sizeFirst = size;
                    } else {
                        if (sizeFirst.width < maxSize && sizeFirst.height < maxSize) {
                            sizeFirst = size;
                        }
                    }
                } else if (size.width < CommonUtil.getScreenWidth() ||
                        size.height < CommonUtil.getScreenHeight()) {
                    if (size170IllegalSize == null) {
                        size170IllegalSize = size;
                    } else {
                        if (size170IllegalSize.width < maxSize && size170IllegalSize.height < maxSize) {
                            size170IllegalSize = size;
                        }
                    }
                }
            }
        }

        // biliType 1 takes the 4:3 pick when there is one. Otherwise 2 takes 16:9 and 3 takes
        // square when present, then a size equal to the current preview, then sizeFirst. For
        // biliType 2 with no 16:9 size and no preview match, a non-null 4:3 pick is kept.
        Camera.Size result = sizeMax43;
        if (biliType != 1 || result == null) {
            if (biliType == 2 && sizeMax169 != null) {
                result = sizeMax169;
            } else if (biliType == 3 && sizeMax11 != null) {
                result = sizeMax11;
            } else if (sizeEqualScreenSize != null) {
                result = sizeEqualScreenSize;
            } else if (result == null) {
                result = sizeFirst;
            }
        }
        // Last fallbacks in order: exact screen size, then size170IllegalSize, then the capped
        // largest size.
        if (result == null) {
            if (sizeAllAsScreenSize != null) {
                return sizeAllAsScreenSize;
            }
            if (size170IllegalSize != null) {
                return size170IllegalSize;
            }
            return sizeMaxAll;
        }
        return result;
    }

    /**
     * Orders by width only, so sizes with equal width keep their listed order, since
     * Collections.sort is stable.
     */
    private class CameraSizeComparator implements Comparator<Camera.Size> {
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (lhs.width < rhs.width) {
                    return -1;
                }
                return lhs == rhs ? 0 : 1;
            }
            return Integer.compare(lhs.width, rhs.width);
        }
    }

    /**
     * ratioSize moves to each later size that is at least as large on both sides. bestPictureSize
     * is the largest size whose float ratio equals the preview ratio exactly, skipping sizes
     * larger than the screen on both sides. For example, a 1440x1080 preview and a 1600x1200
     * picture both give 1.3333334f. If nothing matches, ratioSize is used.
     */
    private Camera.Size getBestPictureSize(Camera.Parameters parameters) {
        float previewRatio = 0f;
        List<Camera.Size> allSupportedSize = parameters.getSupportedPictureSizes();
        if (allSupportedSize == null) {
            return camera.new Size(CommonUtil.getScreenWidth(), CommonUtil.getScreenHeight());
        }
        Collections.sort(allSupportedSize, new CameraSizeComparator());
        Camera.Size ratioSize = null;
        Camera.Size bestPictureSize = null;
        Camera.Size previewSize = parameters.getPreviewSize();
        if (previewSize != null)
            previewRatio = (float) (previewSize.width) / previewSize.height;

        for (int i = 0; i < allSupportedSize.size(); i++) {
            Camera.Size size = allSupportedSize.get(i);
            // 首选 最大的
            if (ratioSize == null) {
                ratioSize = size;
            } else {
                if (size.width >= ratioSize.width && size.height >= ratioSize.height) {
                    ratioSize = size;
                }
            }
            // 根据预览比例（宽或高不超过屏幕）找到与预览比例一致的最大图片尺寸
            if (previewRatio > 0) {
                if (size.width > CommonUtil.getScreenWidth() && size.height > CommonUtil.getScreenHeight())
                    continue;
                float scaleRatio = (float) size.width / size.height;
                if (scaleRatio == previewRatio) {
                    if (bestPictureSize == null) {
                        bestPictureSize = size;
                    } else {
                        if (size.width >= bestPictureSize.width && size.height >= bestPictureSize.height) {
                            bestPictureSize = size;
                        }
                    }
                }
            }
        }
        if (bestPictureSize == null) {
            bestPictureSize = ratioSize;
        }
        return bestPictureSize;
    }

    public void takePicture() {
        try {
            // The third argument is the JPEG callback, so onCaptureFinish receives compressed JPEG
            // bytes later, on the camera callback.
            this.camera.takePicture(null, null, pictureCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            if (listener != null) {
                listener.onCaptureFinish(bytes, camIdx);
            }
        }
    };

    /**
     * 变换摄像头 后置 or 前置 0 后 1 前
     */
    private void changeCameraWithFacing(int cameraIndex) {
        // The current camera is released before the new index is opened; the recorder is not
        // released here.
        releaseCamera();
        this.camIdx = cameraIndex;
        initCamera(holder);
    }

    /**
     * Any index other than 0 or 1 is left unchanged.
     */
    public void changeScene() {
        if (camIdx == 0) {
            changeCameraWithFacing(1);
        } else if (camIdx == 1) {
            changeCameraWithFacing(0);
        }
    }

    /**
     * Reopening the same camera reapplies pending flash mode and ratio settings.
     */
    public void refreshCamera() {
        changeCameraWithFacing(camIdx);
    }

    /**
     * Reapplies the orientation and restarts the preview without reopening the camera; the preview
     * is stopped after takePicture, and this can restart it.
     */
    public void refreshPreviewView() {
        try {
            int display = OrientationUtil.getDisplayOrientation(getContext(), this.camIdx);
            this.camera.setDisplayOrientation(display);
            this.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Without auto-focus support the listener gets false at once. A request made while another is
     * pending is dropped without any callback.
     */
    public void autoFocus() {
        if(camera == null){
            return;
        }
        if (canAutoFocus) {
            if (isFocusing) {
                return;
            }
            try {
                isFocusing = true;
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (listener != null) {
                            listener.onAutoFocus(success);
                        }
                        isFocusing = false;
                    }
                });
            } catch (Exception e) {
                if (listener != null) {
                    listener.onAutoFocus(false);
                }
                isFocusing = false;
            }
        } else {
            if (listener != null) {
                listener.onAutoFocus(false);
            }
            isFocusing = false;
        }
    }

    /**
     * Steps follow MediaRecorder's required order: unlock the camera, set the camera and sources,
     * then the output format, then size, encoders and output file, then prepare and start.
     * isRecording is set first so surfaceChanged during setup does not touch the camera. On
     * failure the recorder is released, which locks the camera again, and false is returned.
     */
    public boolean prepareVideoRecorder(String videoPath) {
        try {
            isRecording = true;
            if (this.camera == null) {
                initCamera(holder);
            }
            this.mediaRecorder = new MediaRecorder();
            this.camera.unlock();
            this.mediaRecorder.reset();
            this.mediaRecorder.setCamera(this.camera);
            this.mediaRecorder.setPreviewDisplay(holder.getSurface());
            this.mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            this.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            this.mediaRecorder.setVideoSize(curPreviewSize.width, curPreviewSize.height);
            // 512 * 1024 = 524288 bits per second.
            this.mediaRecorder.setVideoEncodingBitRate(512 * 1024);
            int display = OrientationUtil.getDisplayOrientation(getContext(), this.camIdx);
            // For the front camera the hint is turned by 180 degrees, for example 90 becomes 270.
            if (camIdx == 1) {
                display = (180 + display) % 360;
                try {
                    this.mediaRecorder.setOrientationHint(display);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.mediaRecorder.setOrientationHint(display);
            }
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // Missing parent directories are created so setOutputFile and prepare can write the
            // file.
            File file = new File(videoPath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            this.mediaRecorder.setOutputFile(videoPath);
            this.mediaRecorder.prepare();
            this.mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            isRecording = false;
            return false;
        }
        return true;
    }

    public Camera.Size getLastPreviewSize() {
        return curPreviewSize;
    }


    /**
     * MediaRecorder.stop throws when no valid data was recorded; the exception is printed, and the
     * recorder is still released and the flag cleared.
     */
    public void stopVideo() {
        try {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseMediaRecorder();
        isRecording = false;
    }

    /**
     * MediaRecorder.pause needs API 24; on older platforms the error is printed and ignored.
     */
    public void pauseVideo() {
        try {
            mediaRecorder.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android N以上才可以
     */
    public void resumeVideo() {
        try {
            mediaRecorder.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The recorder is released first because releasing it locks the camera again, which needs the
     * camera still open.
     */
    public void releaseAll() {
        releaseMediaRecorder();
        releaseCamera();
    }

    private void releaseCamera() {
        try {
            if (this.camera != null) {
                // The preview callback is removed before stopping so no frame arrives for a
                // released camera.
                this.camera.setPreviewCallback(null);
                this.camera.stopPreview();
                this.camera.release();
                this.camera = null;
                isCameraInit = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * After reset and release, lock gives the camera back to this process.
     */
    public void releaseMediaRecorder() {
        try {
            if (this.mediaRecorder != null) {
                this.mediaRecorder.reset();
                this.mediaRecorder.release();
                this.mediaRecorder = null;
                this.camera.lock();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * One finger only triggers focus when it lifts. With two or more fingers, each move event
     * steps the zoom one level toward the pinch direction, whatever the distance change. Every
     * event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (event.getPointerCount() == 1) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    autoFocus();
                }
                return true;
            }
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldFocusDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDist = getFingerSpacing(event);
                    if (newDist > oldFocusDist) {
                        handleZoom(true, camera);
                    } else if (newDist < oldFocusDist) {
                        handleZoom(false, camera);
                    }
                    oldFocusDist = newDist;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Zoom moves one step and is clamped to the range 0 through getMaxZoom; cameras without zoom
     * support are left unchanged.
     */
    private void handleZoom(boolean isZoomIn, Camera camera) {
        try {
            Camera.Parameters params = camera.getParameters();
            if (params.isZoomSupported()) {
                int maxZoom = params.getMaxZoom();
                int zoom = params.getZoom();
                if (isZoomIn) {
                    if (zoom < maxZoom) {
                        zoom++;
                    }
                } else if (zoom > 0) {
                    zoom--;
                }
                params.setZoom(zoom);
                camera.setParameters(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Euclidean distance between the first two pointers; returns 0 if a pointer cannot be read.
     */
    private float getFingerSpacing(MotionEvent event) {
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Frames arrive here because initCamera registers this view, but they are not processed.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
    }

    /**
     * onCaptureFinish receives the JPEG bytes and the camera index; onAutoFocus receives the focus
     * result, or false when focus is unsupported or fails.
     */
    public interface OnCameraStatusListener {
        void onCaptureFinish(byte[] data, int cameraId);

        void onAutoFocus(boolean success);
    }

    public int getCamIdx() {
        return camIdx;
    }
}
