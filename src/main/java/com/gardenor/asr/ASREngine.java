/*
 * Static front door to a single ASREngineImpl made when this class is first loaded. Each method
 * passes its arguments straight to that engine and returns its code unchanged. Because the field
 * is final, unInit keeps the same object, and a later initialize reuses it.
 */
package com.gardenor.asr;

import android.content.Context;

import java.util.List;

/**
 * Entry of the speech-scoring engine: one engine per process, every call forwarded to it.
 */
public final class ASREngine {

    private static final ASREngineImpl engine = ASREngineImpl.create();

    private ASREngine() {
    }

    public static int initialize(ASREngineConfig config, ASREngineEventListener listener, Context context) {
        return engine.init(context, config, listener);
    }

    public static int start(ASRRecordConfig config) {
        return engine.start(config);
    }

    public static int stop() {
        return engine.stop();
    }

    public static int cancel() {
        return engine.cancel();
    }

    public static void unInit() {
        engine.deInit();
    }

    public static int StartMergeAVToMp4(String outFilepath, List<String> audioInputPaths, List<Integer> seek,
                                        List<String> videoInputPaths) {
        return engine.StartMergeAVToMp4(outFilepath, audioInputPaths, seek, videoInputPaths);
    }

    public static int StopMergeAVToMp4() {
        return engine.StopMergeAVToMp4();
    }
}
