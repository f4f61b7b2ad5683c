/*
 * A TextView that can draw up to four corner drawables while it is selected. Drawables, size and
 * per-side padding come from XML attributes in init, or from the setters afterwards. onDraw places
 * each non-null drawable inside an edge inset, using either its intrinsic size or the shared
 * corner width and height. fadeInCorner and startCornerAnimation share one animator that changes a
 * drawable's alpha over time. Setters for size, padding and the size mode do not redraw; the next
 * invalidate or selection change shows their effect.
 */
package com.gardenor.basiclib.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * <p>
 * 支持在四个角上设置drawable的TextView
 * </p>
 */
public class MyTextView extends BaseTextView {

    // 从遮罩透明度30开始，到255的透明度
    private static final int startAlpha = 30;
    private static final int endAlpha = 255;
    /**
     * Together with the 110ms start delay in createAlphaAnimator, a fade ends about 520ms after it
     * starts.
     */
    private static final int animDuration = 410;

    /**
     * Inset taken from every edge when placing corner drawables, so they never touch the view
     * bounds.
     */
    private static final int borderOffset = ScreenUtils.dipToPx(0.5f);


    private Drawable topLeftDrawable = null;

    private Drawable topRightDrawable = null;

    private Drawable bottomLeftDrawable = null;

    private Drawable bottomRightDrawable = null;

    //角标的宽度
    private int cornerWidth = 0;

    //角标的高度
    private int cornerHeight = 0;

    /**
     * true is kept only when the view is created without attributes. XML inflation reads
     * useDrawableSize with false as its default.
     */
    private boolean useDrawableSize = true;

    /**
     * Offsets from the edges, added on top of borderOffset. leftPadding and rightPadding apply to
     * both the top and the bottom corners, and topPadding and bottomPadding to both the left and
     * the right ones.
     */
    public int topPadding = 0;

    public int bottomPadding = 0;

    public int leftPadding = 0;

    public int rightPadding = 0;

    /**
     * One animator for all corners. Starting a new fade cancels the running one, and
     * startCornerAnimation replaces it.
     */
    private ValueAnimator cornerAnimator;

    private Context context;

    public MyTextView(Context context) {
        super(context);
        init(context, null);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Kept so setCornerDrawables can load resources later.
        this.context = context;
        // Without attributes every field keeps its default: no drawables, a corner size of 0 and
        // useDrawableSize true.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        topLeftDrawable = ta.getDrawable(R.styleable.MyTextView_topLeftCornerDrawable);
        topRightDrawable = ta.getDrawable(R.styleable.MyTextView_topRightCornerDrawable);
        bottomLeftDrawable = ta.getDrawable(R.styleable.MyTextView_bottomLeftCornerDrawable);
        bottomRightDrawable = ta.getDrawable(R.styleable.MyTextView_bottomRightCornerDrawable);
        // Dimensions are already in pixels and are truncated to int here; a missing attribute
        // gives 0.
        cornerWidth = (int) ta.getDimension(R.styleable.MyTextView_cornerWidth, 0);
        cornerHeight = (int) ta.getDimension(R.styleable.MyTextView_cornerHeight, 0);
        useDrawableSize = ta.getBoolean(R.styleable.MyTextView_useDrawableSize, false);

        leftPadding = (int) ta.getDimension(R.styleable.MyTextView_leftCornerPadding, 0);
        topPadding = (int) ta.getDimension(R.styleable.MyTextView_topCornerPadding, 0);
        rightPadding = (int) ta.getDimension(R.styleable.MyTextView_rightCornerPadding, 0);
        bottomPadding = (int) ta.getDimension(R.styleable.MyTextView_bottomCornerPadding, 0);
        // The TypedArray is recycled only after every attribute has been read.
        ta.recycle();
    }

    /**
     * 创建一个从startAlpha-endAlpha的ofInt
     */
    private ValueAnimator createAlphaAnimator() {
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(startAlpha, endAlpha);
        // A fade starts with the drawable already set to startAlpha, then waits 110ms before the
        // animation changes it.
        alphaAnimator.setStartDelay(110);
        alphaAnimator.setDuration(animDuration);
        alphaAnimator.setEvaluator(new IntEvaluator());
        alphaAnimator.setInterpolator(new LinearInterpolator());
        return alphaAnimator;
    }

    public Drawable getBottomLeftDrawable() {
        return bottomLeftDrawable;
    }

    public Drawable getBottomRightDrawable() {
        return bottomRightDrawable;
    }

    public Drawable getTopLeftDrawable() {
        return topLeftDrawable;
    }

    public Drawable getTopRightDrawable() {
        return topRightDrawable;
    }

    public void setCornerPadding(int left, int top, int right, int bottom) {
        this.leftPadding = left;
        this.topPadding = top;
        this.rightPadding = right;
        this.bottomPadding = bottom;
    }

    public void setCornerDrawables(@DrawableRes int topLeftDrawableId,
                                   @DrawableRes int topRightDrawableId,
                                   @DrawableRes int bottomLeftDrawableId,
                                   @DrawableRes int bottomRightDrawableId) {
        // An id of 0 keeps the drawable already on that corner, so this method can replace a
        // corner drawable but never clear one.
        if (topLeftDrawableId != 0) {
            topLeftDrawable = this.context.getResources().getDrawable(topLeftDrawableId);
        }
        if (topRightDrawableId != 0) {
            topRightDrawable = this.context.getResources().getDrawable(topRightDrawableId);
        }
        if (bottomLeftDrawableId != 0) {
            bottomLeftDrawable = this.context.getResources().getDrawable(bottomLeftDrawableId);
        }
        if (bottomRightDrawableId != 0) {
            bottomRightDrawable = this.context.getResources().getDrawable(bottomRightDrawableId);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable background = getBackground();
        if (background != null && background.isStateful()) {
            getDrawableState();
        }
        // Corner drawables appear only in the selected state. Otherwise only the TextView's own
        // drawing is shown.
        if (isSelected()) {
            // Example: a 200x100 view with a 1px inset gives right = 199 and bottom = 99. A
            // 20px-wide top-right drawable with rightPadding 4 then spans x from 175 to 195.
            final int right = getWidth() - borderOffset;
            final int bottom = getHeight() - borderOffset;
            int drawableWidth;
            int drawableHeight;
            if (topLeftDrawable != null) {
                // With useDrawableSize false, every corner gets the same cornerWidth x
                // cornerHeight box. The default of 0 gives empty bounds, so nothing shows until a
                // size is set.
                drawableWidth = useDrawableSize ? topLeftDrawable.getIntrinsicWidth() : cornerWidth;
                drawableHeight = useDrawableSize ? topLeftDrawable.getIntrinsicHeight() : cornerHeight;
                topLeftDrawable.setBounds(borderOffset + leftPadding,
                        borderOffset + topPadding,
                        borderOffset + drawableWidth + leftPadding,
                        borderOffset + drawableHeight + topPadding);
                topLeftDrawable.draw(canvas);
            }
            if (topRightDrawable != null) {
                drawableWidth = useDrawableSize ? topRightDrawable.getIntrinsicWidth() : cornerWidth;
                drawableHeight = useDrawableSize ? topRightDrawable.getIntrinsicHeight() : cornerHeight;
                topRightDrawable.setBounds(right - drawableWidth - rightPadding,
                        borderOffset + topPadding,
                        right - rightPadding,
                        borderOffset + drawableHeight + topPadding);
                topRightDrawable.draw(canvas);
            }
            if (bottomLeftDrawable != null) {
                drawableWidth = useDrawableSize ? bottomLeftDrawable.getIntrinsicWidth() : cornerWidth;
                drawableHeight = useDrawableSize ? bottomLeftDrawable.getIntrinsicHeight() : cornerHeight;
                bottomLeftDrawable.setBounds(borderOffset + leftPadding,
                        bottom - drawableHeight - bottomPadding,
                        borderOffset + drawableWidth + leftPadding,
                        bottom - bottomPadding);
                bottomLeftDrawable.draw(canvas);
            }
            if (bottomRightDrawable != null) {
                drawableWidth = useDrawableSize ? bottomRightDrawable.getIntrinsicWidth() : cornerWidth;
                drawableHeight = useDrawableSize ? bottomRightDrawable.getIntrinsicHeight() : cornerHeight;
                bottomRightDrawable.setBounds(right - drawableWidth - rightPadding,
                        bottom - drawableHeight - bottomPadding,
                        right - rightPadding,
                        bottom - bottomPadding);
                bottomRightDrawable.draw(canvas);
            }
        }
    }

    /**
     * 设置渐入渐出动画
     */
    public void fadeInCorner(final Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // The alpha is lowered at once, so the drawable is faint during the start delay instead of
        // fully opaque.
        drawable.setAlpha(startAlpha);
        if (this.cornerAnimator == null) {
            this.cornerAnimator = createAlphaAnimator();
        }
        // Cancelling and then removing listeners stops an earlier fade from still writing alpha to
        // its own drawable, even if the animator came from startCornerAnimation.
        this.cornerAnimator.cancel();
        this.cornerAnimator.removeAllUpdateListeners();
        // The values are reset because startCornerAnimation may have left object values on the
        // shared animator.
        this.cornerAnimator.setIntValues(startAlpha, endAlpha);
        this.cornerAnimator.setEvaluator(new IntEvaluator());
        this.cornerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawable.setAlpha((int) animation.getAnimatedValue());
                // A redraw on each frame is what makes the alpha change visible, since onDraw
                // draws the drawables directly.
                invalidate();
            }
        });
        this.cornerAnimator.start();
    }

    /**
     * 执行渐入渐出动画
     *
     * @param animator 继承于ValueAnimator的属性动画
     */
    public void startCornerAnimation(Drawable drawable, final ValueAnimator animator) {
        // A null animator is ignored, and the previous shared animator stays in place.
        if (animator == null) {
            return;
        }
        // Stored so that a later fadeInCorner cancels and reuses this animator.
        this.cornerAnimator = animator;
        // The drawable becomes the animator's only value. This method does not redraw the view, so
        // any visible change depends on the animator's own listeners.
        animator.setObjectValues(drawable);
        animator.start();
    }

    public void setCornerHeight(int height) {
        // While intrinsic sizes are in use the request is dropped, not stored, so call
        // setUseDrawableSize(false) first.
        if (useDrawableSize) {
            return;
        }
        cornerHeight = height;
    }

    public void setCornerWidth(int width) {
        if (useDrawableSize) {
            return;
        }
        cornerWidth = width;
    }

    public void setUseDrawableSize(boolean isUseDrawableSize) {
        // Only the next draw picks up the change, and it decides whether setCornerWidth and
        // setCornerHeight take effect.
        useDrawableSize = isUseDrawableSize;
    }

}
