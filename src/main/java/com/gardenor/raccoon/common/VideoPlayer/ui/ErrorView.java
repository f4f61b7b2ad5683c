package com.gardenor.raccoon.common.VideoPlayer.ui;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The app's playback error view: DKPlayer's ErrorView (message and retry).
 */
public class ErrorView extends xyz.doikki.videocontroller.component.ErrorView {

    public ErrorView(@NonNull Context context) {
        super(context);
    }
}
