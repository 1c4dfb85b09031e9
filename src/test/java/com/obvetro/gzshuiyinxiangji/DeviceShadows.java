/*
 * Robolectric shadows that make the camera and recorder produce real files. JpegCamera widens the
 * supported size and flash lists and hands a solid blue JPEG to the picture callback. FileRecorder
 * logs pause and resume into a static list. On stop it has the host's ffmpeg write a short test
 * clip to the output path, unless recordsNothing is set.
 */
package com.obvetro.gzshuiyinxiangji;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device for the tests (robolectric.properties): a camera with a flash that lists the usual landscape sizes and
 * returns a real JPEG, a recorder that writes a real video and keeps its pause/resume calls.
 */
public class DeviceShadows {

    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        @Override
        protected Camera.Parameters getParameters() {
            // The lists are set through the raw string keys behind getSupportedPreviewSizes,
            // getSupportedPictureSizes and getSupportedFlashModes, and every size listed is
            // landscape.
            Camera.Parameters parameters = super.getParameters();
            parameters.set("preview-size-values", "1920x1080,1440x1080,1080x1080,640x480");
            parameters.set("picture-size-values", "1920x1080,1440x1080,1080x1080,640x480");
            parameters.set("flash-mode-values", "off,auto,on,torch");
            return parameters;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A solid blue frame lets tests tell drawn pixels apart from the photo itself.
            Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Only the JPEG callback is called; shutter and raw are ignored.
            if (jpeg != null) {
                jpeg.onPictureTaken(out.toByteArray(), null);
            }
        }
    }

    @Implements(MediaRecorder.class)
    public static class FileRecorder extends ShadowMediaRecorder {
        /**
         * Both fields are static, so they persist across tests until a test resets them;
         * recordsNothing makes stop leave no output file.
         */
        public static boolean recordsNothing;
        public static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void pause() {
            calls.add("pause");
        }

        @Implementation
        protected void resume() {
            calls.add("resume");
        }

        @Implementation
        @Override
        protected void stop() {
            // The shadow's own stop bookkeeping runs first, even when no file is written.
            super.stop();
            if (recordsNothing) {
                return;
            }
            try {
                // 480x640 frames at 10 fps for 1 s give 10 frames. -y overwrites the recorder's
                // output path, and ffmpeg must be on the host PATH.
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=480x640:rate=10",
                        "-t", "1", "-pix_fmt", "yuv420p", getOutputPath()).redirectErrorStream(true).start();
                // Draining the merged output keeps ffmpeg from blocking on a full pipe before
                // waitFor returns.
                ffmpeg.getInputStream().readAllBytes();
                ffmpeg.waitFor();
            } catch (Exception e) {
                // Any launch or wait failure surfaces as an unchecked exception from stop.
                throw new IllegalStateException(e);
            }
        }
    }
}
