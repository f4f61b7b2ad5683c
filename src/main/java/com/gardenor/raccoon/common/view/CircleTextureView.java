/*
 * Subclasses TextureView with only the three standard constructors, each calling the matching
 * superclass one, so it can be named in layouts.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The round camera preview of the pronunciation video.
 */
public class CircleTextureView extends TextureView {

    public CircleTextureView(Context context) {
        super(context);
    }

    public CircleTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
