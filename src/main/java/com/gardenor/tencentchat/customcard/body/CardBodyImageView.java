/*
 * Image view for card media that takes the full offered width and derives its height from the
 * drawable's aspect ratio, or uses a square capped at the image maximum height when no sized
 * drawable is set.
 */
package com.gardenor.tencentchat.customcard.body;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.tencentchat.R;

final class CardBodyImageView extends AppCompatImageView {

    CardBodyImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = getResources().getDimensionPixelSize(R.dimen.tencent_chat_card_image_max_height);
        Drawable drawable = getDrawable();
        // Without a sized drawable the placeholder is square, capped at the maximum height.
        int height = Math.min(width, maxHeight);
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: a width of 600 with a 1200x800 drawable gives a height of 400. The height
            // is at least 1 and is not capped here, only by the parent's spec through resolveSize.
            height = Math.max(1, (int) Math.round(width * (double) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }
}
