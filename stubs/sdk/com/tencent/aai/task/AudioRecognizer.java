// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the audio side of a recognition (source, slice length, silence rules).
package com.tencent.aai.task;

import com.tencent.aai.audio.data.PcmAudioDataSource;

public class AudioRecognizer {
    final int audioFlowSilenceTimeOut;
    final int minVolumeCallbackTime;
    final boolean silentDetectTimeOut;
    final boolean silentDetectTimeOutAutoStop;
    final int sliceTime;
    final PcmAudioDataSource dataSource;

    private AudioRecognizer(Builder b) {
        this.audioFlowSilenceTimeOut = b.audioFlowSilenceTimeOut;
        this.minVolumeCallbackTime = b.minVolumeCallbackTime;
        this.silentDetectTimeOut = b.silentDetectTimeOut;
        this.silentDetectTimeOutAutoStop = b.silentDetectTimeOutAutoStop;
        this.sliceTime = b.sliceTime;
        this.dataSource = b.dataSource;
    }

    public static class Builder {
        int audioFlowSilenceTimeOut = 5000;
        int minVolumeCallbackTime = 80;
        boolean silentDetectTimeOut;
        boolean silentDetectTimeOutAutoStop = true;
        int sliceTime = 40;
        PcmAudioDataSource dataSource;

        public Builder audioFlowSilenceTimeOut(int v) {
            audioFlowSilenceTimeOut = v;
            return this;
        }

        public Builder minVolumeCallbackTime(int v) {
            minVolumeCallbackTime = v;
            return this;
        }

        public Builder silentDetectTimeOut(boolean v) {
            silentDetectTimeOut = v;
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean v) {
            silentDetectTimeOutAutoStop = v;
            return this;
        }

        public Builder sliceTime(int v) {
            sliceTime = v;
            return this;
        }

        public Builder pcmAudioDataSource(PcmAudioDataSource v) {
            dataSource = v;
            return this;
        }

        public AudioRecognizer build() {
            return new AudioRecognizer(this);
        }
    }
}
