/*
 * An AppCompatImageView with its three standard constructors passed straight through; it changes
 * no drawing, so any corner shape comes from outside this class.
 */
package com.gardenor.raccoon.common.view.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A book cover image (its layouts give the corners their shape).
 */
public class DifferentCornerImageView extends AppCompatImageView {

    public DifferentCornerImageView(Context context) {
        super(context);
    }

    public DifferentCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DifferentCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
