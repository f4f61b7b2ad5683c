/*
 * Stand-in for EasyWindow (com.github.getActivity:EasyWindow, not served by any registry): lets
 * the user move an EasyWindow with a finger. A touch that moves past the touch slop becomes a
 * drag (children get no click); the window follows the finger, kept on screen and, unless
 * allowed, out of the display cutout; subclasses decide what happens when the finger lifts.
 */
package com.hjq.window.draggable;

import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable {

    private EasyWindow window;
    private boolean allowMoveToScreenNotch = true;
    private int touchSlop;
    private float downRawX;
    private float downRawY;
    private int downWindowX;
    private int downWindowY;
    private boolean dragging;

    /** Called by EasyWindow.setDraggable. */
    public void start(EasyWindow window) {
        this.window = window;
        this.touchSlop = ViewConfiguration.get(window.getContext()).getScaledTouchSlop();
    }

    public EasyWindow getWindow() {
        return window;
    }

    /** Whether the window may be dragged into the display cutout (the notch). */
    public void setAllowMoveToScreenNotch(boolean allow) {
        this.allowMoveToScreenNotch = allow;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private void track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchorTopStart();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                WindowManager.LayoutParams params = window.getWindowParams();
                downWindowX = params.x;
                downWindowY = params.y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(downWindowX + (int) dx, downWindowY + (int) dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onDragEnd();
                }
                break;
            default:
                break;
        }
    }

    /** Switches the window to top-start gravity with the same place on screen, so x/y are screen coordinates. */
    private void anchorTopStart() {
        WindowManager.LayoutParams params = window.getWindowParams();
        if (params.gravity == (Gravity.TOP | Gravity.START) || params.gravity == (Gravity.TOP | Gravity.LEFT)) {
            return;
        }
        int[] location = new int[2];
        window.getDecorView().getLocationOnScreen(location);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = location[0];
        params.y = location[1];
        window.update();
    }

    /** Moves the window's top-left corner here, kept within the allowed area. */
    protected void moveTo(int x, int y) {
        Rect area = allowedArea();
        View view = window.getDecorView();
        WindowManager.LayoutParams params = window.getWindowParams();
        params.x = Math.max(area.left, Math.min(x, area.right - view.getWidth()));
        params.y = Math.max(area.top, Math.min(y, area.bottom - view.getHeight()));
        window.update();
    }

    /** The screen, less the display cutout's safe insets unless moving into the notch is allowed. */
    protected Rect allowedArea() {
        View view = window.getDecorView();
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        Rect area = new Rect(0, 0, width, height);
        if (!allowMoveToScreenNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = view.getRootWindowInsets();
            DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
            if (cutout != null) {
                area.left += cutout.getSafeInsetLeft();
                area.top += cutout.getSafeInsetTop();
                area.right -= cutout.getSafeInsetRight();
                area.bottom -= cutout.getSafeInsetBottom();
            }
        }
        return area;
    }

    /** The finger lifted after a drag. */
    protected abstract void onDragEnd();
}
