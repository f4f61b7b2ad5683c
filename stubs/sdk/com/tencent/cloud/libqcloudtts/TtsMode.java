// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) TtsMode, which no registry serves.
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
