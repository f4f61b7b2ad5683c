/*
 * Clips the image to an oval that fills the view. The outline provider builds the oval from the
 * view's width and height, and setClipToOutline cuts the drawing to it, so a square view draws a
 * circle.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * An image view clipped to the circle (oval) of its bounds, for avatars and round photos.
 */
public class CircleImageView extends androidx.appcompat.widget.AppCompatImageView {

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is rebuilt, so the oval follows the
                // view's current bounds.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
