/*
 * Stand-in for VAP (com.tencent.qgame.animplayer, not served by any registry): what an AnimView
 * reports while it plays. Calls come from the view's playback thread, not the main thread.
 */
package com.tencent.qgame.animplayer.inter;

import androidx.annotation.Nullable;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {

    /** The file's description is read; return false to not play it. */
    default boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    void onVideoStart();

    void onVideoRender(int frameIndex, @Nullable AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, @Nullable String errorMsg);
}
