package com.gardenor.belvero.viewmodel.tts.talk;

import com.tencent.cloud.libqcloudtts.TtsError;

import java.util.concurrent.Callable;

import speech.TalkText;

/**
 * One synthesis request queued by TtsAdapter: runs a TalkWsTask for the text and reports its
 * result under this request's key. A cancelled request reports nothing.
 */
public class HybridRequestParams implements Callable<TtsError> {
    private final TalkText text;
    private final TtsSynthesisCallback callback;
    private final boolean useDefault;
    private final String id;
    private String key = "";
    private volatile boolean cancelled;

    public HybridRequestParams(TalkText text, TtsSynthesisCallback callback, boolean useDefault, String id) {
        this.text = text;
        this.callback = callback;
        this.useDefault = useDefault;
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public TtsError call() {
        if (cancelled) {
            return null;
        }
        return new TalkWsTask(text, (buffer, talkText, index, ignored, param, error) -> {
            if (!cancelled) {
                callback.onSynthesized(buffer, talkText, index, key, param, error);
            }
        }).call();
    }
}
