/*
 * Recorder settings defaulting to microphone, 16 kHz, mono, 16-bit PCM; the getters turn Android
 * constants into counts.
 */
package com.gardenor.basiclib.util.record.audio.state;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * 录音配置：音源、采样率、声道、位宽
 */
public class RecordConfig {

    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int sampleRate = 16000;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int encoding = AudioFormat.ENCODING_PCM_16BIT;

    public int getChannelCount() {
        // Any channel mask other than stereo counts as one channel.
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    public int getBitsPerSample() {
        return encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
