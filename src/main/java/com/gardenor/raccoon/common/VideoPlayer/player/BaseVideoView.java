/*
 * Subclasses DKPlayer's BaseVideoView without changing its behaviour, adding a listener type whose
 * play-state callback is onStateChanged.
 */
package com.gardenor.raccoon.common.VideoPlayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The app's video view base, over DKPlayer's BaseVideoView. Its state listener hears the play
 * state under one name, onStateChanged (DKPlayer's codes: 5 completed, -1 error).
 */
public class BaseVideoView<P extends AbstractPlayer> extends xyz.doikki.videoplayer.player.BaseVideoView<P> {

    /**
     * Adds onStateChanged to DKPlayer's OnStateChangeListener; implementers still have to provide
     * both of its callbacks.
     */
    public interface StateChangeListener extends OnStateChangeListener {
        void onStateChanged(int playState);
    }

    /**
     * Forwards each onPlayStateChanged to onStateChanged, so a subclass overrides only
     * onStateChanged; player-state changes keep the base class's empty handler.
     */
    public static class SimpleStateChangeListener extends SimpleOnStateChangeListener implements StateChangeListener {
        @Override
        public void onPlayStateChanged(int playState) {
            onStateChanged(playState);
        }

        @Override
        public void onStateChanged(int playState) {
        }
    }

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
