/*
 * A LinearLayout whose drawing, children included, is clipped to a rounded-rect outline whose
 * alpha sets the cast shadow's opacity. The constructor reads radius and alpha from the ShadowRl
 * attributes and installs the outline once; applyOutline can be called again to swap in new
 * values.
 */
package com.gardenor.raccoon.common.view.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.gardenor.raccoon.common.R;

public class ShadowClipLinearLayout extends LinearLayout {
    private boolean shadowEnabled;

    private float radius; // 圆角半径
    /**
     * The 0.4 initializer matches the attribute default, so alpha is 0.4 whether or not the XML
     * sets it.
     */
    private float alpha = 0.4f; // 透明度

    public ShadowClipLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowClipLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowClipLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 读取设置属性
     * @param context 上下文
     * @param attrs 属性xml
     * @param defStyleAttr 属性配置
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources.Theme theme = context.getTheme();
        // With no attributes the radius is 0, giving a plain rectangular clip.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ShadowRl, 0, 0);
        try {
            radius = typedArray.getDimension(R.styleable.ShadowRl_shadowRlRadius, 0);
            alpha = typedArray.getFloat(R.styleable.ShadowRl_shadowAlpha, 0.4f);
        }finally {
            // The finally block returns the TypedArray even when a read fails.
            typedArray.recycle();
        }

        applyOutline(radius, alpha);
    }

    /**
     * 应用外阴影
     * @param radius 阴影角度半径
     * @param alpha 阴影透明度
     */
    public void applyOutline(final float radius, final float alpha) {
        // Each call builds a new provider that captures this call's radius and alpha, replacing
        // the earlier one.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is taken at query time rather than captured here, so the outline stays
                // correct after the view is resized.
                int height = view.getHeight();
                outline.setRoundRect(0, 0, view.getWidth(), height, radius);
                outline.setAlpha(alpha);
            }
        });
        // Clipping applies to children too, so content touching the corners is trimmed to the
        // radius.
        setClipToOutline(true);
        invalidate();
    }
}
