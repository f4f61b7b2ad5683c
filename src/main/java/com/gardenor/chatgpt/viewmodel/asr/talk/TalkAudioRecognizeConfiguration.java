/*
 * Immutable listening settings, made only through the nested Builder. Each builder setter stores
 * one value and returns the builder for chaining, and build copies all six values into final
 * fields. A bare Builder().build() yields a 5000 silence timeout, an 80 volume-callback interval,
 * silence detection with auto stop on, a slice time of 40 and compression on.
 */
package com.gardenor.chatgpt.viewmodel.asr.talk;

/**
 * How the AI room listens: silence limits, volume callback interval, slice length and
 * compression, handed to the Tencent recognizer and its task by TalkTaskManager.
 */
public class TalkAudioRecognizeConfiguration {
    private final int audioFlowSilenceTimeOut;
    private final int minVolumeCallbackTime;
    private final boolean silentDetectTimeOut;
    private final boolean silentDetectTimeOutAutoStop;
    private final int sliceTime;
    private final boolean compress;

    /**
     * Private so that instances come only from Builder.build; the fields are copied once and
     * cannot change afterwards.
     */
    private TalkAudioRecognizeConfiguration(Builder b) {
        audioFlowSilenceTimeOut = b.audioFlowSilenceTimeOut;
        minVolumeCallbackTime = b.minVolumeCallbackTime;
        silentDetectTimeOut = b.silentDetectTimeOut;
        silentDetectTimeOutAutoStop = b.silentDetectTimeOutAutoStop;
        sliceTime = b.sliceTime;
        compress = b.compress;
    }

    public int getAudioFlowSilenceTimeOut() {
        return audioFlowSilenceTimeOut;
    }

    public int getMinVolumeCallbackTime() {
        return minVolumeCallbackTime;
    }

    public boolean getSilentDetectTimeOut() {
        return silentDetectTimeOut;
    }

    public boolean isSilentDetectTimeOutAutoStop() {
        return silentDetectTimeOutAutoStop;
    }

    public int getSliceTime() {
        return sliceTime;
    }

    public boolean isCompress() {
        return compress;
    }

    /**
     * Any value not set before build keeps its default; a builder can be reused, and each build
     * snapshots its values at that moment.
     */
    public static class Builder {
        private int audioFlowSilenceTimeOut = 5000;
        private int minVolumeCallbackTime = 80;
        private boolean silentDetectTimeOut = true;
        private boolean silentDetectTimeOutAutoStop = true;
        private int sliceTime = 40;
        private boolean compress = true;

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

        /**
         * Unlike its siblings this setter carries a "set" prefix, yet it changes only the
         * auto-stop flag.
         */
        public Builder setSilentDetectTimeOutAutoStop(boolean v) {
            silentDetectTimeOutAutoStop = v;
            return this;
        }

        public Builder sliceTime(int v) {
            sliceTime = v;
            return this;
        }

        public Builder isCompress(boolean v) {
            compress = v;
            return this;
        }

        public TalkAudioRecognizeConfiguration build() {
            return new TalkAudioRecognizeConfiguration(this);
        }
    }
}
