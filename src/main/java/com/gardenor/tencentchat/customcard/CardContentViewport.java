/*
 * A frame layout that limits its content to a collapsed height until expanded, and paints a fade
 * drawable along the bottom edge while content is cut off. onMeasure records whether the content
 * is taller than the collapsed height. dispatchDraw combines that with the expanded flag and
 * visibility to decide on the fade. expand and collapse change the flag and request a new layout.
 */
package com.gardenor.tencentchat.customcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.gardenor.tencentchat.R;

final class CardContentViewport extends FrameLayout {
    private final Drawable fadeDrawable;
    /**
     * Once set, the viewport measures to its full content height until collapse is called.
     */
    private boolean expanded;
    /**
     * Set by each measure pass; true when the unconstrained content is taller than the collapsed
     * height.
     */
    private boolean overflowing;

    CardContentViewport(@NonNull Context context) {
        super(context);
        setClipChildren(true);
        fadeDrawable = ContextCompat.getDrawable(
                context, R.drawable.tencent_chat_card_content_fade);
    }

    void expand() {
        expanded = true;
        requestLayout();
        invalidate();
    }

    boolean shouldShowFade() {
        // Uses the overflow result of the last measure pass.
        return !expanded && overflowing && getVisibility() != View.GONE;
    }

    void collapse() {
        expanded = false;
        // Overflow is cleared until the next measure, so no fade is drawn in the meantime.
        overflowing = false;
        requestLayout();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        int restore = canvas.save();
        // Clips to the viewport's own bounds, so children measured taller than the collapsed
        // height do not paint past it.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        if (shouldShowFade() && fadeDrawable != null) {
            int fadeHeight = getResources().getDimensionPixelSize(R.dimen.tencent_chat_card_fade_height);
            // The fade covers the bottom fadeHeight pixels, starting at 0 when the viewport is
            // shorter than the fade.
            fadeDrawable.setBounds(0, Math.max(0, getHeight() - fadeHeight),
                    getWidth(), getHeight());
            fadeDrawable.draw(canvas);
        }
        canvas.restoreToCount(restore);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int collapsedHeight = getResources().getDimensionPixelSize(R.dimen.tencent_chat_card_collapsed_content_height);
        // Children are measured with no height limit to learn the full content height.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int desiredHeight = getMeasuredHeight();
        overflowing = desiredHeight > collapsedHeight;
        // With content 600 and collapsed height 300, the viewport measures 300 while collapsed and
        // 600 once expanded; resolveSize then fits that to the parent's height spec.
        int constrainedHeight = expanded ? desiredHeight : Math.min(desiredHeight, collapsedHeight);
        setMeasuredDimension(
                getMeasuredWidth(),
                resolveSize(constrainedHeight, heightMeasureSpec));
    }
}
