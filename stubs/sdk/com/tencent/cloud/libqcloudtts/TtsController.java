// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): the SDK's shared synthesis controller; callers only release it.
package com.tencent.cloud.libqcloudtts;

public final class TtsController {
    private static volatile boolean released;

    private TtsController() {
    }

    public static void release() {
        released = true;
    }

    public static boolean isReleased() {
        return released;
    }
}
