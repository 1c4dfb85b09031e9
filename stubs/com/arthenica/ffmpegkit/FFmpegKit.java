// Replacement for the ffmpeg-kit Android wrapper (not served by the registries): runs the same arguments with the host's ffmpeg.
package com.arthenica.ffmpegkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegKit {
    /** Runs ffmpeg with the arguments and waits for it. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-hide_banner");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "ffmpeg-kit.log")).start();
            return new FFmpegSession(new ReturnCode(process.waitFor()));
        } catch (Exception e) {
            return new FFmpegSession(new ReturnCode(1));
        }
    }
}
