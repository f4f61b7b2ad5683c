package com.gardenor.raccoon.common.baseui;

import android.content.Context;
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

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        leftView = new ImageView(context);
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
}
