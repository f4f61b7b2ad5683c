package com.gardenor.bespoke.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's player view over the DKVideoPlayer library's VideoView; adds a single play-state
 * listener that can be set (and replaced) instead of added.
 */
public class BaseVideoView extends xyz.doikki.videoplayer.player.VideoView {

    public interface PlayStateListener {
        void onPlayStateChanged(int playState);

        void onPlayerStateChanged(int playerState);
    }

    private OnStateChangeListener mPlayStateAdapter;

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the listener set before, if any; null only removes it.
     */
    public void setPlayStateListener(PlayStateListener listener) {
        if (mPlayStateAdapter != null) {
            removeOnStateChangeListener(mPlayStateAdapter);
            mPlayStateAdapter = null;
        }
        if (listener == null) {
            return;
        }
        mPlayStateAdapter = new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                listener.onPlayerStateChanged(playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        };
        addOnStateChangeListener(mPlayStateAdapter);
    }
}
