// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): one recognition request and its audio source.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

/**
 * The stub's task reads audio only from AudioRecognizer's source and never from this request's,
 * unlike the real SDK, which records from the request's source.
 */
public class AudioRecognizeRequest {
    private final PcmAudioDataSource pcmAudioDataSource;
    private final String engineModelType;

    private AudioRecognizeRequest(Builder b) {
        this.pcmAudioDataSource = b.pcmAudioDataSource;
        this.engineModelType = b.engineModelType;
    }

    public PcmAudioDataSource getPcmAudioDataSource() {
        return pcmAudioDataSource;
    }

    public String getEngineModelType() {
        return engineModelType;
    }

    public static class Builder {
        PcmAudioDataSource pcmAudioDataSource;
        String engineModelType = "16k_en";

        public Builder pcmAudioDataSource(PcmAudioDataSource source) {
            this.pcmAudioDataSource = source;
            return this;
        }

        public Builder setEngineModelType(String type) {
            this.engineModelType = type;
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(this);
        }
    }
}
