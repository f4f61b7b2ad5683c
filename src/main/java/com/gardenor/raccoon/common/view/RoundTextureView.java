/*
 * Clips a TextureView to a rounded rectangle through an outline provider; the radius defaults to 8
 * dp, converted to pixels.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.gardenor.basiclib.common.utils.DensityUtil;

public class RoundTextureView extends TextureView {

    private static final String TAG = "CustomTextureView";
    private int radius = DensityUtil.dipToPx(8f);

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 必须设置，否则圆角不生效
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius field is read each time the outline is computed, and the size comes
                // from the last measure pass.
                outline.setRoundRect(new Rect(0, 0, view.getMeasuredWidth(),
                        view.getMeasuredHeight()), radius);
            }
        });
        setClipToOutline(true);
    }

    public void refreshOutline() {
        // Call after setRadius, because setRadius alone does not rebuild the outline.
        invalidateOutline();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
