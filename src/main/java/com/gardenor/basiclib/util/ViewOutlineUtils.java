/*
 * Rounds a view's corners by installing an outline provider that builds a rounded rectangle and by
 * turning on clipping to that outline.
 */
package com.gardenor.basiclib.util;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * @desc : 用于设置 view 的圆角
 */
public class ViewOutlineUtils {

    public static void setCornerRadius(final View v, final float radius) {
        setCornerRadiusWithSize(v, radius, -1, -1);
    }

    /**
     * -1 for width or height means the size is measured each time the outline is built, from
     * getGlobalVisibleRect, which covers only the part visible on screen. For example, radius 16
     * with -1, -1 on a fully visible 300x200 view gives a round rect 0,0,300,200. Passing 300, -1
     * fixes the width and still measures the height.
     */
    public static void setCornerRadiusWithSize(final View v, final float radius, final int width, final int height) {
        if (v != null) {
            v.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);

                    int vWidth = width == -1 ? rect.right - rect.left : width;
                    int vHeight = height == -1 ? rect.bottom - rect.top : height;

                    outline.setRoundRect(
                            new Rect(
                                    0,
                                    0,
                                    vWidth,
                                    vHeight
                            ),
                            radius
                    );
                }
            });

            v.setClipToOutline(true);
        }
    }
}
