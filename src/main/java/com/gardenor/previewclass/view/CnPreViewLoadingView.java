/*
 * An image view that plays an animated loading drawable while it is shown. attachTo moves the view
 * from any current parent into the given one, at a fixed 128dp square centred with RelativeLayout
 * rules, and starts the animation. stopAndRemove takes the view out of its parent and stops the
 * animation.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.previewclass.R;

/**
 * 中国版试听课加载View
 */

public class CnPreViewLoadingView extends AppCompatImageView {
    public CnPreViewLoadingView(Context context) {
        super(context);
        init(context);
    }

    public CnPreViewLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CnPreViewLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Side length in pixels, converted once from 128dp when the class is loaded.
     */
    private static final int SIZE = DensityUtil.dipToPx(128f);

    private void init(Context context) {
        setImageResource(R.drawable.abcloading_drawable);
    }

    /**
     * 开始loading
     */
    private void startLoading() {
        // The cast requires the drawable set in init to be an AnimationDrawable; any other
        // drawable throws ClassCastException here and in stopLoading.
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        animationDrawable.start();
    }

    /**
     * 结束loading
     */
    private void stopLoading() {
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        animationDrawable.stop();
    }

    /**
     * 停止并移除自身
     */
    public void stopAndRemove() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
    }

    /**
     * 添加到ViewGroup
     */
    public void attachTo(ViewGroup parent) {
        // RelativeLayout params are built whatever the parent's type; the centring rule only takes
        // effect when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SIZE, SIZE);

        // Detaching from the old parent first lets addView succeed, since addView throws for a
        // view that already has a parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        parent.addView(this, params);
        startLoading();
    }
}
