package com.gardenor.multivideoclass.util;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OutlineUtils {

    public static void setRoundCorners(View view, final float radius) {
        setRoundCornersWithSize(view, radius, -1, -1);
    }

    /**
     * Width or height -1 takes that size from the view's own width or height each time the
     * outline is computed. A partly hidden view keeps its full outline. A null view is
     * ignored.
     */
    public static void setRoundCornersWithSize(View view, final float radius, final int width, final int height) {
        if (view != null) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect bounds = new Rect();
                    view.getGlobalVisibleRect(bounds);
                    int mWidth = width == -1 ? view.getWidth() : width;
                    int mHeight = height == -1 ? view.getHeight() : height;
                    outline.setRoundRect(new Rect(0, 0, mWidth, mHeight), radius);
                }
            });
            view.setClipToOutline(true);
        }
    }
}
