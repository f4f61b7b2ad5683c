package com.gardenor.basiclib.util.record.audio;

/**
 * 录音工具类
 */
public final class AudioRecordUtils {
}
