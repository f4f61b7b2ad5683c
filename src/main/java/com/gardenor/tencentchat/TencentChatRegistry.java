/*
 * Ties chat audio to call state: the audio policy sees chat as busy while a call lease is held,
 * and interruptForCall stops chat audio once per new call id.
 */
package com.gardenor.tencentchat;

import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.tencent.qcloud.tuicore.audio.ChatAudioHostPolicy;

public final class TencentChatRegistry {

    private static long activeCallId = -1L;

    private TencentChatRegistry() {
    }

    static void installAudioPolicy() {
        ChatAudioHostPolicy.setAudioResultBusyProvider(TencentChatRegistry::isCallBusy);
    }

    private static boolean isCallBusy() {
        return CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT) >= 0L;
    }

    /**
     * Only the last id is remembered, so ids 5, 5, 6, 5 interrupt three times; negative ids are
     * ignored.
     */
    public static synchronized void interruptForCall(long callId) {
        if (callId < 0 || callId == activeCallId) {
            return;
        }
        activeCallId = callId;
        ChatAudioHostPolicy.interruptAudio();
    }
}
