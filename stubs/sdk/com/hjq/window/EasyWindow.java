/*
 * Stand-in for EasyWindow (com.github.getActivity:EasyWindow, not served by any registry): a
 * small floating window added straight to the WindowManager. Built on the Application it is an
 * overlay above other apps (TYPE_APPLICATION_OVERLAY, which needs the "display over other apps"
 * permission; without it show() logs the refusal and shows nothing). The content comes from a layout; texts and click
 * listeners are set by view id; a draggable lets the user move it. recycleAll removes every
 * window shown.
 */
package com.hjq.window;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.hjq.window.draggable.BaseDraggable;

import java.util.ArrayList;
import java.util.List;

public class EasyWindow {

    private static final String TAG = "EasyWindow";
    private static final List<EasyWindow> SHOWING = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnClickListener {
        void onClick(EasyWindow window, View view);
    }

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final WindowLayout decorView;
    private BaseDraggable draggable;
    private boolean showing;

    public static EasyWindow with(Application application) {
        return new EasyWindow(application);
    }

    /** Removes every window that is showing. */
    public static void recycleAll() {
        List<EasyWindow> windows = new ArrayList<>(SHOWING);
        for (EasyWindow window : windows) {
            window.cancel();
        }
    }

    private EasyWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.decorView = new WindowLayout(context);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.packageName = context.getPackageName();
    }

    public Context getContext() {
        return context;
    }

    public View getDecorView() {
        return decorView;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public EasyWindow setContentView(@LayoutRes int layoutId) {
        decorView.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, decorView, true);
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        params.gravity = gravity;
        postUpdate();
        return this;
    }

    public EasyWindow setYOffset(int px) {
        params.y = px;
        postUpdate();
        return this;
    }

    public EasyWindow setText(@IdRes int viewId, CharSequence text) {
        TextView view = decorView.findViewById(viewId);
        view.setText(text);
        return this;
    }

    public EasyWindow setOnClickListener(@IdRes int viewId, OnClickListener listener) {
        View view = decorView.findViewById(viewId);
        view.setOnClickListener(v -> listener.onClick(EasyWindow.this, v));
        return this;
    }

    public EasyWindow setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        if (draggable != null) {
            draggable.start(this);
        }
        return this;
    }

    public void show() {
        if (showing) {
            update();
            return;
        }
        try {
            windowManager.addView(decorView, params);
        } catch (RuntimeException e) {
            // No overlay permission, or the activity's window is gone.
            Log.w(TAG, "the window can't be shown: " + e);
            return;
        }
        showing = true;
        SHOWING.add(this);
    }

    public void cancel() {
        if (!showing) {
            return;
        }
        showing = false;
        SHOWING.remove(this);
        try {
            windowManager.removeViewImmediate(decorView);
        } catch (RuntimeException e) {
            Log.w(TAG, "the window was already removed: " + e);
        }
    }

    /** Applies the current window parameters now. */
    public void update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
    }

    /** Applies the current window parameters on the main thread's next turn. */
    public void postUpdate() {
        MAIN.post(this::update);
    }

    /** The window's root: gives its draggable the first look at touches. */
    private final class WindowLayout extends FrameLayout {

        WindowLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (draggable != null && draggable.onInterceptTouchEvent(ev)) {
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (draggable != null && draggable.onTouchEvent(ev)) {
                return true;
            }
            return super.onTouchEvent(ev);
        }
    }
}
