// Replacement for the ffmpeg-kit Android wrapper (not served by the registries): runs the same arguments with the host's ffmpeg.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private final ReturnCode returnCode;

    FFmpegSession(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
