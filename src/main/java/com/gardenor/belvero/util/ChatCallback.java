/*
 * Callback contract for a chat session, reporting when it finishes, volume changes and received
 * message lists.
 */
package com.gardenor.belvero.util;

import com.gardenor.belvero.data.GptMsg;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChatCallback {
    // 对话完成
    void onFinished();

    // 声音改变
    void onVolumeChanged(float currentVolume);
    void onMessages(@NotNull List<GptMsg> messages);
}
