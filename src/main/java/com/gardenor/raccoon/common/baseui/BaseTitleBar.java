/*
 * Builds a horizontal bar in code from three children in a fixed order: a left image, a weighted
 * title and a right image. The two images sit in square slots as tall as the bar's 48dp minimum
 * height. Each setter returns the bar for chaining, and clicks on the images go to the single
 * TitleBarListener if one is set. setContentVisible and showBottomLine change only visibility and
 * drawing, and the bar keeps its size.
 */
package com.gardenor.raccoon.common.baseui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * 页面标题栏：左边返回图标、中间标题、右边更多图标，点击左右图标通知 TitleBarListener
 */
public class BaseTitleBar extends LinearLayout {
    private final ImageView leftView;
    private final TextView titleView;
    private final ImageView rightView;
    private TitleBarListener mListener;
    private boolean bottomLine;
    private final Paint linePaint = new Paint();

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp in pixels, for example 144 at a density of 3; it is both the bar's minimum height
        // and the width and height of each icon slot.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        linePaint.setColor(Color.parseColor("#E5E5E5"));

        leftView = new ImageView(context);
        // The left view starts GONE and takes no space. The right view starts INVISIBLE and keeps
        // its slot, so the title's width does not depend on whether a right icon is set.
        leftView.setVisibility(GONE);
        leftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickLeft();
            }
        });
        addView(leftView, new LayoutParams(height, height));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Width 0 with weight 1: the title takes whatever width the two icon slots leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightView = new ImageView(context);
        rightView.setVisibility(INVISIBLE);
        rightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickRight();
            }
        });
        addView(rightView, new LayoutParams(height, height));
    }

    public interface TitleBarListener {
        void onClickLeft();

        void onClickRight();
    }

    public BaseTitleBar setMListener(TitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public BaseTitleBar setLeftImage(@DrawableRes int resId) {
        // A resId of 0 hides the icon instead of setting it.
        if (resId != 0) {
            leftView.setImageResource(resId);
            leftView.setVisibility(VISIBLE);
        } else {
            leftView.setVisibility(GONE);
        }
        return this;
    }

    public BaseTitleBar setLeftIcon(@DrawableRes int resId) {
        return setLeftImage(resId);
    }

    public BaseTitleBar setTitle(@StringRes int resId) {
        // A resId of 0 leaves the current title as it is, unlike setTitle(CharSequence), which
        // sets whatever it is given.
        if (resId != 0) {
            titleView.setText(resId);
        }
        return this;
    }

    public BaseTitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public BaseTitleBar setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
        return this;
    }

    public BaseTitleBar setMoreImage(@DrawableRes int resId) {
        if (resId != 0) {
            rightView.setImageResource(resId);
            rightView.setVisibility(VISIBLE);
        } else {
            // The drawable is cleared as well, so setContentVisible skips this view and never
            // shows an empty slot.
            rightView.setImageDrawable(null);
            rightView.setVisibility(INVISIBLE);
        }
        return this;
    }

    public View getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public BaseTitleBar setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public BaseTitleBar setRightIcon(@DrawableRes int resId) {
        return setMoreImage(resId);
    }

    /**
     * The view in the middle of the bar (the title).
     */
    public View getCenterView() {
        return titleView;
    }

    /**
     * Shows or hides what the bar holds while the bar keeps its place in the layout.
     */
    public void setContentVisible(boolean visible) {
        int visibility = visible ? VISIBLE : INVISIBLE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children and images without a drawable keep their state, so turning content
            // back on does not reveal an unset icon. For example, with no right icon, only the
            // left icon and the title change.
            if (child.getVisibility() == GONE
                    || (child instanceof ImageView && ((ImageView) child).getDrawable() == null)) {
                continue;
            }
            child.setVisibility(visibility);
        }
    }

    /**
     * Draws a one-pixel line along the bottom edge of the bar.
     */
    public void showBottomLine(boolean show) {
        bottomLine = show;
        // Clears the will-not-draw flag only while the line is on; invalidate asks for a redraw so
        // the change shows.
        setWillNotDraw(!show);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bottomLine) {
            // Drawn after the children, so the line lies over anything they draw on the last pixel
            // row.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), linePaint);
        }
    }
}
