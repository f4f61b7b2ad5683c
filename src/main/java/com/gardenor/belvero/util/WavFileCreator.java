/*
 * Creates an empty .wav file named after the current time in milliseconds inside the configured
 * recording directory, making the directory when it is missing, and returns its File through the
 * shared instance.
 */
package com.gardenor.belvero.util;

import com.tencent.aai.log.AAILogger;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import net.dortavo.AiConfig;

public final class WavFileCreator {

    private WavFileCreator() {
    }

    @NotNull
    public static final WavFileCreator instance = new WavFileCreator();

    @NotNull
    public final File createFile() {
        File file = new File(AiConfig.INSTANCE.getRecordDir());
        // Directory creation is tried only when the directory is missing; a failure is only
        // logged, and the method carries on.
        if (!file.exists()) {
            boolean dirCreated;
            if (file.mkdirs()) {
                dirCreated = true;
            } else {
                dirCreated = false;
            }

            if (dirCreated) {
                AAILogger.info("", "创建文件夹成功");
            } else {
                AAILogger.info("", "创建文件夹失败");
            }
        }

        String fileName = System.currentTimeMillis() + ".wav";
        File wavFile = new File(file, fileName);
        // A name already taken, such as from two calls within one millisecond, is returned without
        // creating anything; the File is returned even if creation failed or threw.
        if (!wavFile.exists()) {
            try {
                boolean fileCreated;
                if (wavFile.createNewFile()) {
                    fileCreated = true;
                } else {
                    fileCreated = false;
                }

                if (fileCreated) {
                    AAILogger.info("", "创建文件成功");
                } else {
                    AAILogger.info("", "创建文件失败");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return wavFile;
    }

}
