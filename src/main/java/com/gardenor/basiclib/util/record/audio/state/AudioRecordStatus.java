/*
 * Lifecycle states of the recorder; only AUDIO_RECORD_START keeps the writer thread reading.
 */
package com.gardenor.basiclib.util.record.audio.state;

/**
 * 录音状态
 */
public enum AudioRecordStatus {
    AUDIO_RECORD_IDLE,
    AUDIO_RECORD_PREPARE,
    AUDIO_RECORD_START,
    AUDIO_RECORD_PAUSE,
    AUDIO_RECORD_STOP,
    AUDIO_RECORD_CANCEL,
    AUDIO_RECORD_RELEASE
}
