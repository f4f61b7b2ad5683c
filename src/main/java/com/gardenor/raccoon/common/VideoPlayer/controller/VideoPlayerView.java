package com.gardenor.raccoon.common.VideoPlayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

/**
 * A view added to a video controller: it hears the player's state, lock, progress, show/hide
 * animation and size, and gets the controller it belongs to.
 */
public interface VideoPlayerView {
    void onPlayStateChanged(int playState);

    void onLockStateChanged(boolean isLock);

    void onProgressUpdate(int duration);

    void onAnimationChanged(boolean isForm, Animation animation);

    void onSizeChanged(int width, int height);

    View getView();

    void setController(@NonNull HybridRequestParams mediaPlayer);
}
