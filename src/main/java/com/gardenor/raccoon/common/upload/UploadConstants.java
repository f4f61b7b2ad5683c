/*
 * Holds the shared constants for the upload package: file types, OSS client limits, the audio key
 * prefix, handler message codes and the countdown length.
 */
package com.gardenor.raccoon.common.upload;

/**
 * 上传相关常量
 */
public class UploadConstants {
    // 上传文件类型
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 3;

    // OSS 相关常量
    public static final String AUDIO_KEY_PREFIX = "oss_audio_";
    public static final int CONNECT_TIMEOUT_MS = 30000;
    public static final int SOCKET_TIMEOUT_MS = 30000;
    public static final int MAX_CONCURRENT_REQUESTS = 5;
    public static final int MAX_ERROR_RETRY = 2;
    public static final int PART_SIZE = 256 * 1024;  // 256KB

    // 上传消息码
    public static final int MSG_ALL_DONE = 101;
    /**
     * These codes, together with MSG_ALL_DONE = 101, match the literal case values in
     * UploadHandler, so changing one means changing both.
     */
    public static final int MSG_FILE_DONE = 102;
    public static final int MSG_FILE_FAILED = 103;

    // 倒计时
    public static final int COUNTDOWN_MS = 60000;
    public static final int TICK_INTERVAL_MS = 1000;
}
