// Replacement for the ffmpeg-kit Android wrapper (not served by the registries): runs the same arguments with the host's ffmpeg.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == 0;
    }
}
