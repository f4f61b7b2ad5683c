// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) engine.UserConfig, which no registry serves.
package com.tencent.cloud.libqcloudtts.engine;

import com.tencent.cloud.libqcloudtts.TtsMode;

/** The synthesis settings the controller was initialised with. */
public final class UserConfig {
    private static final UserConfig INSTANCE = new UserConfig();
    private volatile TtsMode ttsmode = TtsMode.ONLINE;

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    public TtsMode getTtsmode() {
        return ttsmode;
    }

    public void setTtsmode(TtsMode mode) {
        ttsmode = mode;
    }
}
