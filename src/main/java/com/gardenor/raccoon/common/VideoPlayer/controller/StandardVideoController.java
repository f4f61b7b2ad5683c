package com.gardenor.raccoon.common.VideoPlayer.controller;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The app's standard controller: DKPlayer's StandardVideoController (gestures, lock, the default
 * control components).
 */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }
}
