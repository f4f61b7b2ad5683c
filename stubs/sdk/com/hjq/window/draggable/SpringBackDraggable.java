/*
 * Stand-in for EasyWindow (com.github.getActivity:EasyWindow, not served by any registry): a
 * draggable that, when the finger lifts, slides the window back to the nearer screen edge — left
 * or right for ORIENTATION_HORIZONTAL, top or bottom for ORIENTATION_VERTICAL.
 */
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * When a drag ends, picks the nearer edge of the allowed area by comparing the window's centre
 * with the area's centre on the chosen axis, then animates the window there over 250 ms through
 * moveTo.
 */
public class SpringBackDraggable extends BaseDraggable {

    public static final int ORIENTATION_HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = LinearLayout.VERTICAL;

    private final int orientation;

    public SpringBackDraggable(int orientation) {
        if (orientation != ORIENTATION_HORIZONTAL && orientation != ORIENTATION_VERTICAL) {
            throw new IllegalArgumentException("orientation must be horizontal or vertical: " + orientation);
        }
        this.orientation = orientation;
    }

    @Override
    protected void onDragEnd() {
        WindowManager.LayoutParams params = getWindow().getWindowParams();
        View view = getWindow().getDecorView();
        Rect area = allowedArea();
        final int fromX = params.x;
        final int fromY = params.y;
        final int toX;
        final int toY;
        if (orientation == ORIENTATION_HORIZONTAL) {
            boolean left = fromX + view.getWidth() / 2 < (area.left + area.right) / 2;
            toX = left ? area.left : area.right - view.getWidth();
            toY = fromY;
        } else {
            boolean top = fromY + view.getHeight() / 2 < (area.top + area.bottom) / 2;
            toX = fromX;
            toY = top ? area.top : area.bottom - view.getHeight();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            moveTo(fromX + (int) ((toX - fromX) * t), fromY + (int) ((toY - fromY) * t));
        });
        animator.start();
    }
}
