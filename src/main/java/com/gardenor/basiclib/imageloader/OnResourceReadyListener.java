/*
 * Receives the Drawable that setPicToView delivers when a Glide load succeeds.
 */
package com.gardenor.basiclib.imageloader;

import android.graphics.drawable.Drawable;

public interface OnResourceReadyListener{
    void onResourceReady(Drawable resource);
}
