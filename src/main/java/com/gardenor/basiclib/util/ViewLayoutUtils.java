/*
 * Reports a view's width and height to a callback through ViewTreeObserver listeners. Neither
 * helper removes its listener, so each listener stays registered on that observer.
 */
package com.gardenor.basiclib.util;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewLayoutUtils {

    /**
     * Fires after every global layout pass in the tree, not only when this view's size changes, so
     * the same size can be reported many times; before the first layout it may be 0 x 0.
     */
    public static void addGlobalLayoutCallback(final View view, final LayoutSizeCallback callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (callback != null) {
                    callback.onSizeChanged(view.getWidth(), view.getHeight());
                }
            }
        });
    }

    public static void addPreDrawCallback(final View view, final LayoutSizeCallback callback) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (callback != null) {
                    callback.onSizeChanged(view.getWidth(), view.getHeight());
                }
                // Returning true lets the pending frame draw; false would cancel it.
                return true;
            }
        });
    }

    public interface LayoutSizeCallback {
        void onSizeChanged(int newWidth, int newHeight);
    }
}
