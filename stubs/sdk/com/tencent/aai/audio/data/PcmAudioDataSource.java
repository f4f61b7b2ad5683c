// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the PCM source a recognition task reads.
package com.tencent.aai.audio.data;

public interface PcmAudioDataSource {
    void start();

    void stop();

    /** Reads up to sizeInShorts samples; a negative count means no audio (not started or stopped). */
    int read(short[] audioData, int sizeInShorts);

    boolean isSetSaveAudioRecordFiles();
}
