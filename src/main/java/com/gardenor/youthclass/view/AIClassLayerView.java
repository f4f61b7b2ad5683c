package com.gardenor.youthclass.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardenor.basiclib.common.utils.ScreenUtils;

/**
 * The AI room's layers (question cards, pictures, reward animations): each one is added over a
 * container of the room with attachTo and taken off again with dismiss.
 */
abstract class AIClassLayerView extends FrameLayout {

    AIClassLayerView(Context context) {
        super(context);
        setClickable(true);
    }

    /**
     * Puts the layer over the whole container, moving it there from any other container.
     */
    public void attachTo(ViewGroup container) {
        if (getParent() == container) {
            bringToFront();
        } else {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    TextView newText(float sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    ImageView newImage(String url, int placeholder) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(image);
        } else if (placeholder != 0) {
            image.setImageResource(placeholder);
        }
        return image;
    }

    static int dp(int dp) {
        return ScreenUtils.dipToPx(dp);
    }

    static final int CARD_COLOR = Color.WHITE;
    static final int TEXT_COLOR = Color.parseColor("#333333");
}
