/*
 * Turns TtsPlayer's timer ticks into per-character progress callbacks for the text being played.
 * The handler runs on the player's looper, scales the text length by position over duration, and
 * reports the character at that estimate. It reports at most one character per tick and advances
 * the owner's progressIndex each time it does.
 */
package com.gardenor.belvero.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.gardenor.belvero.util.AiConversationLogger;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;

class ProgressHandler extends Handler {
    final QCloudPlayerCallback callback;
    final TtsPlayer owner;

    ProgressHandler(TtsPlayer player, Looper looper, QCloudPlayerCallback callback) {
        super(looper);
        this.owner = player;
        this.callback = callback;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Ticks are ignored until playback is prepared, while the player is released, and while
        // paused.
        if (!owner.getReady().get() || owner.getPlayer() == null || owner.isPaused()) {
            return;
        }
        try {
            if (owner.getPlayer().isPlaying()) {
                long duration = owner.getPlayer().getDuration();
                // Zero duration is skipped so the division below cannot fail.
                if (duration == 0) {
                    return;
                }
                long currentPosition = owner.getPlayer().getCurrentPosition();
                // For example, a 10-character text at 1500 ms of 3000 ms gives 10 * 1500 / 3000 =
                // 5.
                long estimatedCharCount = (owner.getCurrentText().length() * currentPosition) / duration;
                // A callback fires only when the estimate equals the next unreported index; each
                // one advances that index by one.
                if (owner.getProgressIndex() == estimatedCharCount) {//逐个顺序回调
                    if (estimatedCharCount < owner.getCurrentText().length()) {
                        owner.setProgressIndex(owner.getProgressIndex() + 1);
                        String fragment = owner.getCurrentText().substring((int) estimatedCharCount, (int) estimatedCharCount + 1);
                        if (callback != null) {
                            callback.onTTSPlayProgress(fragment, (int) estimatedCharCount);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AiConversationLogger.instance.logError(owner.getTag(), "MediaPlayerTimer Exception:" + e);
        }
    }
}
