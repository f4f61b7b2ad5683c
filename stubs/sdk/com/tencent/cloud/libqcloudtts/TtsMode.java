// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): online, offline or mixed synthesis.
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE,
    OFFLINE,
    MIX
}
