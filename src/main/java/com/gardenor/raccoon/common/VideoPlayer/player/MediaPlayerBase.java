package com.gardenor.raccoon.common.VideoPlayer.player;

/**
 * Base of the app's media players: the events a player reports to its owner.
 */
public abstract class MediaPlayerBase {

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onPrepared();

        void onVideoSizeChanged(int width, int height);

        void onVideoRenderSizeChanged(int displayWidth, int displayHeight);
    }

    protected PlayerEventListener playerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.playerEventListener = listener;
    }
}
