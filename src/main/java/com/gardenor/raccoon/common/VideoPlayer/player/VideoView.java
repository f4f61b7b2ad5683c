/*
 * Fixes BaseVideoView's player type to AbstractPlayer, so any backend a PlayerFactory builds, such
 * as ExoMediaPlayer, fits it.
 */
package com.gardenor.raccoon.common.VideoPlayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The app's video view (layouts name it): a BaseVideoView over any DKPlayer backend.
 */
public class VideoView extends BaseVideoView<AbstractPlayer> {

    public VideoView(@NonNull Context context) {
        super(context);
    }

    /**
     * LayoutInflater uses this constructor when the view is declared in XML.
     */
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
