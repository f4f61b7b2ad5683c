// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): timing and silence options of one recognition.
package com.tencent.aai.model;

/**
 * The stub's AudioRecognizeTask ignores this object and reads its silence and slice settings from
 * AudioRecognizer, whereas in the real SDK the configuration passed with a recognition governs
 * them.
 */
public class AudioRecognizeConfiguration {
    public final int audioFlowSilenceTimeOut;
    public final int minVolumeCallbackTime;
    public final boolean silentDetectTimeOut;
    public final boolean silentDetectTimeOutAutoStop;
    public final boolean compress;
    public final int sliceTime;

    private AudioRecognizeConfiguration(Builder b) {
        this.audioFlowSilenceTimeOut = b.audioFlowSilenceTimeOut;
        this.minVolumeCallbackTime = b.minVolumeCallbackTime;
        this.silentDetectTimeOut = b.silentDetectTimeOut;
        this.silentDetectTimeOutAutoStop = b.silentDetectTimeOutAutoStop;
        this.compress = b.compress;
        this.sliceTime = b.sliceTime;
    }

    public static class Builder {
        int audioFlowSilenceTimeOut = 5000;
        int minVolumeCallbackTime = 80;
        boolean silentDetectTimeOut;
        boolean silentDetectTimeOutAutoStop = true;
        boolean compress;
        int sliceTime = 40;

        public Builder audioFlowSilenceTimeOut(int v) {
            audioFlowSilenceTimeOut = v;
            return this;
        }

        public Builder minVolumeCallbackTime(int v) {
            minVolumeCallbackTime = v;
            return this;
        }

        public Builder setSilentDetectTimeOut(boolean v) {
            silentDetectTimeOut = v;
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean v) {
            silentDetectTimeOutAutoStop = v;
            return this;
        }

        public Builder isCompress(boolean v) {
            compress = v;
            return this;
        }

        public Builder sliceTime(int v) {
            sliceTime = v;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(this);
        }
    }
}
