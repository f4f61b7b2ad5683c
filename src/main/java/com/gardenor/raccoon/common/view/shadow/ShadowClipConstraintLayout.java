/*
 * A ConstraintLayout that clips itself and its children to a rounded rectangle and sets the
 * opacity of the shadow cast from that outline. All constructors chain to the three-argument one,
 * which reads radius and alpha from XML and passes them to applyOutline; calling applyOutline
 * again later replaces both values.
 */
package com.gardenor.raccoon.common.view.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.common.R;

public class ShadowClipConstraintLayout extends ConstraintLayout {
    private float radius;
    private float alpha;

    public ShadowClipConstraintLayout(Context context) {
        this(context, null);
    }

    public ShadowClipConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowClipConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Reads the ShadowRl attributes; when none are set, radius falls back to 0 (square
        // corners) and alpha to 0.45, which differs from the 0.4 default of the sibling layouts.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ShadowRl, 0, 0);
        try {
            radius = typedArray.getDimension(R.styleable.ShadowRl_shadowRlRadius, 0);
            alpha = typedArray.getFloat(R.styleable.ShadowRl_shadowAlpha, 0.45f);
        }finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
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
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read each time the outline is queried, so the rounded rect
                // follows later resizes without installing a new provider.
                int h = view.getHeight();
                outline.setRoundRect(0, 0, view.getWidth(), h, radius);
                outline.setAlpha(alpha);
            }
        });
        // Without this the outline would only shape the shadow; with it, any drawing outside the
        // rounded rect is cut off.
        setClipToOutline(true);
        invalidate();
    }
}
