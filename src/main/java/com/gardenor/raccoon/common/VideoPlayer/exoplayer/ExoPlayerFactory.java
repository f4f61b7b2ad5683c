package com.gardenor.raccoon.common.VideoPlayer.exoplayer;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Makes the ExoPlayer backend for the app's video views (VideoView.setPlayerFactory).
 */
public class ExoPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoPlayerFactory createFactory() {
        return new ExoPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
