/*
 * Resizes a content view when the soft keyboard covers part of the window, for activities that
 * don't resize on their own. assistLayout() attaches a global-layout listener to the view. On each
 * layout pass, adjustLayoutHeight() compares the bottom of the visible window frame with the root
 * view height. When that bottom has moved, it sets the view's FrameLayout height to either the
 * visible area or the full height minus the bottom navigation-bar inset.
 */
package com.gardenor.basiclib.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

public class KeyboardHeightFixer {

    private View contentView;
    /**
     * Bottom edge seen on the previous pass; it starts at 0, so the first pass with a non-zero
     * bottom adjusts the height.
     */
    private int lastVisibleBottom;
    private FrameLayout.LayoutParams layoutParams;

    /**
     * A null view leaves all fields unset and registers no listener.
     */
    private KeyboardHeightFixer(View view) {
        if (view == null) {
            return;
        }
        contentView = view;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardHeightFixer.this.adjustLayoutHeight();
            }
        });
        try {
            // The cast needs FrameLayout params; otherwise the exception is printed and
            // layoutParams stays null, and the height writes in adjustLayoutHeight then throw
            // inside their own try and are printed too.
            layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在Activity不添加【android:windowSoftInputMode="adjustResize"】的属性，通过修改布局高度来解决软键盘遮盖布局问题
     */
    public static void assistLayout(View view) {
        new KeyboardHeightFixer(view);
    }

    private int getVisibleBottom() {
        android.graphics.Rect rect = new android.graphics.Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    private void adjustLayoutHeight() {
        int visibleBottomNow = getVisibleBottom();
        // Acting only when the bottom changes keeps the requestLayout below from setting off
        // another adjustment on every following layout pass.
        if (visibleBottomNow != lastVisibleBottom) {
            int originalheight = contentView.getRootView().getHeight();
            int heightDifference = originalheight - visibleBottomNow;

            try {
                // A gap larger than a quarter of the root height counts as the keyboard being
                // open. Example: root 2400 px and visible bottom 1400 give a gap of 1000, above
                // 600, so the height becomes 1400; a bottom of 2280 gives 120, so the keyboard
                // counts as closed.
                if (heightDifference > (originalheight / 4)) {
                    layoutParams.height = originalheight - heightDifference;
                } else {
                    int rawSystemBarHeight = 0;
                    WindowInsetsCompat rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(contentView);
                    if (rootWindowInsetsCompat != null) {
                        // 底部 insets 高度
                        rawSystemBarHeight = rootWindowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                    }
                    // With the keyboard closed, the view takes the root height less the bottom
                    // navigation-bar inset, e.g. 2400 - 120 = 2280, or the full height when no
                    // insets are available.
                    layoutParams.height = originalheight - rawSystemBarHeight;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            contentView.requestLayout();
            // Stored after the change so the next pass compares against this bottom.
            lastVisibleBottom = visibleBottomNow;
        }
    }
}
