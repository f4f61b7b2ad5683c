// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) engine.TtsAudio, which no registry serves.
package com.tencent.cloud.libqcloudtts.engine;

import java.util.HashMap;
import java.util.Map;

/** One synthesized piece: the audio's description and the extra fields handed on with it. */
public class TtsAudio {
    private final Map<String, Object> extra = new HashMap<>();

    public void setAudio(String audio) {
        extra.put("audio", audio);
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}
