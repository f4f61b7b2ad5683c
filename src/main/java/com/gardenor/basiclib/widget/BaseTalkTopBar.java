/*
 * Top bar base class: a vertical LinearLayout whose first child is a spacer as tall as the status
 * bar, added in every constructor. The XML attributes hasBottomLine and bottomLineAlpha are read
 * during construction. onFinishInflate then adds a 1px divider after the inflated children, so it
 * sits at the bottom. setHasBottomLine and setBottomLineAlpha change the divider later.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.statusbar.StatusBarUtil;

import com.gardenor.basiclib.R;

/**
 * @desc TalkTopBar 基类
 */

public class BaseTalkTopBar extends LinearLayout {
    /**
     * Decides whether the divider is created on inflation and whether setBottomLineAlpha has any
     * effect.
     */
    private boolean hasBottomLine = true;
    private View divider;
    private View statusBarSpacer;
    private float bottomLineAlpha = 1.0f;

    public BaseTalkTopBar(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public BaseTalkTopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public BaseTalkTopBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void ensureDivider() {
        // Creates the divider at most once, appends it after the existing children, and gives it
        // the saved alpha.
        if (divider == null) {
            divider = new View(getContext());
            divider.setAlpha(bottomLineAlpha);
            divider.setBackgroundColor(0xFFE3E3E3);
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            addView(divider, params);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        statusBarSpacer = new View(getContext());
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        final LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // Added before any inflated children, so the spacer is always the first child unless
        // removeStatusBarSpacer removes it.
        addView(statusBarSpacer, params);
        if (attrs != null) {
            // 解析属性
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTalkTopBar);
            hasBottomLine = a.getBoolean(R.styleable.BaseTalkTopBar_hasBottomLine, true);
            bottomLineAlpha = a.getFloat(R.styleable.BaseTalkTopBar_bottom_line_alpha, 1.0f);
            // The TypedArray is recycled once both values are read.
            a.recycle();
        }
    }

    /**
     * 去掉状态栏占位
     */
    public void removeStatusBarSpacer() {
        removeView(statusBarSpacer);
    }

    public View getDivider() {
        return divider;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // More than one child means content was inflated beside the spacer; a bar holding only the
        // spacer gets no divider.
        if (hasBottomLine && getChildCount() > 1) {
            ensureDivider();
        }
    }

    public void setBottomLineAlpha(float alpha) {
        // Ignored while there is no bottom line, so an alpha set then is lost and not applied
        // later.
        if (!hasBottomLine) {
            return;
        }
        bottomLineAlpha = alpha;
        if (divider != null) {
            divider.setAlpha(bottomLineAlpha);
        }
    }

    /**
     * 用于动态设置是否有分隔线
     */
    public void setHasBottomLine(boolean hasBottomLine) {
        this.hasBottomLine = hasBottomLine;
        // Creates the divider even when passed false, and then only hides it, so getDivider is
        // non-null after any call.
        ensureDivider();
        if (divider != null) {
            divider.setVisibility(hasBottomLine ? VISIBLE : GONE);
        }
    }
}
