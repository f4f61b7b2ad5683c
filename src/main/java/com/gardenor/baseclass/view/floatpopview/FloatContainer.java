/*
 * Shows a caller's view in a system overlay window, with a 40dp button in the bottom-end corner
 * that animates the window between a minSize square and a maxSize square. show builds the window
 * parameters, attaches the body and the button, and adds the container to the WindowManager.
 * onClick animates the same layoutParams object through updateViewLayout, and release removes the
 * window. The layoutParams, maxSize and expanded fields carry state between these calls, so show
 * must run before the button is clicked.
 */
package com.gardenor.baseclass.view.floatpopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;

/**
 * 悬浮窗容器,显示可显示的界面，并设置窗口大小
 */

public class FloatContainer extends FrameLayout implements FloatOverlay, View.OnClickListener {
    private static final String TAG = "FloatContainer";

    /**
     * True while the window is shrunk to minSize. The first click shrinks the window and the next
     * click grows it back.
     */
    private boolean expanded;
    /**
     * Matches the 40dp toggle button, so the collapsed window shows just the button.
     */
    private int minSize = ScreenUtils.dipToPx(40f);
    private int maxSize;
    private Button toggleButton;
    private View content;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    public FloatContainer(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#B0000000"));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
    }

    @Override
    public void show(View body, int gravity, int x, int y, int width, int height) {
        // If the body already has a parent, such as on a second show with the same view, the
        // window stays unchanged.
        if (body.getParent() != null) return;
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input keeps going to the window behind the overlay.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = gravity;
        // A zero size becomes -2 (WRAP_CONTENT), so the window sizes itself to its children.
        layoutParams.width = width == 0 ? -2 : width;
        layoutParams.height = height == 0 ? -2 : height;
        layoutParams.x = x;
        layoutParams.y = y;
        // maxSize is the requested width (or the measured width when wrapping), which the toggle
        // animation grows back to.
        maxSize = width;
        try {
            toggleButton = new Button(AppDeviceInfo.getAppContext());
            toggleButton.setBackgroundResource(R.drawable.float_scale);
            LayoutParams paramsExit = new LayoutParams(ScreenUtils.dipToPx(40f), ScreenUtils.dipToPx(40f), Gravity.END | Gravity.BOTTOM);
            toggleButton.setOnClickListener(this);
            removeAllViews();
            content = body;
            addView(content);
            addView(toggleButton, paramsExit);
            // If adding the window throws, the exception is only logged and the children stay
            // attached to an unshown container.
            windowManager.addView(this, layoutParams);
        } catch (Exception e) {
            Log.d(TAG, "悬浮窗添加失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (toggleButton == v) {
            boolean expand = expanded;
            // When show got width 0, maxSize is still 0, so the first shrink reads the current
            // laid-out width as the size to return to.
            if (!expand && maxSize == 0) maxSize = getWidth();
            // Shrinking runs from maxSize to minSize and growing runs the reverse, for example
            // from 250dp down to 40dp, linearly over 200 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(
                    expand ? minSize : maxSize,
                    expand ? maxSize : minSize
            ).setDuration(200);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Skips frames once release has removed the window, because updateViewLayout
                    // needs the view to still be attached.
                    if (getParent() == null) return;
                    float value = (Float) animation.getAnimatedValue();
                    // Width and height get the same value, so the window is square during the
                    // animation and after it.
                    layoutParams.width = (int) value;
                    layoutParams.height = (int) value;
                    windowManager.updateViewLayout(FloatContainer.this, layoutParams);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // expanded was already flipped when the animation started, so this reads the
                    // new state: the body is hidden after shrinking and shown after growing.
                    if (expanded) {
                        content.setVisibility(INVISIBLE);
                    } else {
                        content.setVisibility(VISIBLE);
                    }
                }
            });
            animator.start();
            expanded = !expanded;
        }
    }

    @Override
    public void release() {
        // Removes only an attached container, so a repeated release or a release before show does
        // nothing.
        if (getParent() == null) return;
        windowManager.removeView(this);
    }
}
