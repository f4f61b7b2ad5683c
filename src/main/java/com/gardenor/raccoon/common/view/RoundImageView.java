/*
 * Rounds an image view's corners by giving it an outline provider with a rounded rectangle and
 * clipping the view to that outline. The radius comes from the roundImgRadius attribute during
 * construction, and setShadow can install a new one at any time.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.raccoon.common.R;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read only when XML or a style supplies them; a view created in code keeps
        // radius 0 and gets square corners.
        if (attrs != null || defStyle != 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_round_img, defStyle, 0);
            // The 4f fallback is already in pixels, since getDimension returns pixels and does not
            // convert the default.
            radius = typedArray.getDimension(R.styleable.common_round_img_roundImgRadius,  4f);
            typedArray.recycle();
        }
        setShadow(radius);
    }

    public void setShadow(final float cornerRadius) {
        // The provider captures this cornerRadius value, so a later change needs another setShadow
        // call.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int height = view.getHeight();
                outline.setRoundRect(0, 0, view.getWidth(), height, cornerRadius);
            }
        });
        setClipToOutline(true);
        invalidate();
    }
}
