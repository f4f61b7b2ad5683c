package com.gardenor.basiclib.util.record.audio;

/**
 * 录音配置
 */
public final class AudioRecordConfigs {
}
