/*
 * A single shared instance queues watermark jobs on one background thread, so they run one at a
 * time in submission order. Each job runs FFmpeg to overlay the image on the video, then posts 2
 * (success and output exists) or 3 to BaseApp.appViewModel.videoMergerStatus. That value is the
 * caller's only result.
 */
package com.obvetro.gzshuiyinxiangji.utils;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用 FFmpeg 把水印图片叠加到录好的视频左下角
 */
public class VideoWatermarker {
    private static final VideoWatermarker INSTANCE = new VideoWatermarker();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static VideoWatermarker getInstance() {
        return INSTANCE;
    }

    /**
     * @param previewHeight   相机预览尺寸的高，即竖屏视频的宽
     * @param watermarkHeight 屏幕上水印的高
     */
    public void addWatermark(String videoPath, String watermarkPath, String outPath, int previewHeight, int watermarkHeight) {
        executor.execute(() -> {
            File out = new File(outPath);
            if (out.getParentFile() != null) {
                // Creates the output folder if needed; FFmpeg fails when it cannot open outPath.
                out.getParentFile().mkdirs();
            }
            //与照片水印相同：按屏幕宽到视频宽的比例缩放
            float scale = previewHeight / (float) CommonUtil.getScreenWidth();
            // Even height, at least 2. With previewHeight 1080 on a 720 px screen, scale is 1.5,
            // so watermark height 101 gives round(75.75) * 2 = 152.
            int height = Math.max(2, Math.round(watermarkHeight * scale / 2) * 2);
            // The 10 dp screen margin is scaled the same way, then used as both the x offset and
            // the distance from the bottom.
            int margin = Math.round(CommonUtil.dip2px(10) * scale);
            String[] command = {"-y", "-i", videoPath, "-i", watermarkPath, "-filter_complex",
                    "[1:v]scale=-2:" + height + "[wm];[0:v][wm]overlay=" + margin + ":main_h-overlay_h-" + margin,
                    "-c:a", "copy", outPath};
            FFmpegSession session = FFmpegKit.executeWithArguments(command);
            boolean saved = ReturnCode.isSuccess(session.getReturnCode()) && out.exists();
            BaseApp.appViewModel.videoMergerStatus.postValue(saved ? 2 : 3);
        });
    }
}
