/*
 * Draws a text view whose compound drawables can be given a fixed pixel width and height per side,
 * and centers the drawable and text together as one block. Sizes come from styled attributes in
 * the constructor or from setDrawableSize and are kept in per-side fields.
 * setCompoundDrawablesWithIntrinsicBounds turns them into bounds before it hands the drawables to
 * setCompoundDrawables. onLayout caches the drawables and pins gravity toward the drawable's side,
 * and onDraw then shifts the canvas by half the leftover space; onDraw relies on onLayout having
 * run first.
 */
package com.gardenor.raccoon.common.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;

import com.gardenor.raccoon.common.R;

/**
 * 一款可以设置drawable宽高的textview
 */
public class CommonDrawableTextView extends AppCompatTextView {
    /**
     * These index the array from getCompoundDrawables, whose order is left, top, right, bottom,
     * and setDrawableSize uses the same numbers for its direction.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * This is a snapshot taken in onLayout and read in onDraw, so it reflects what the text view
     * actually holds rather than the four fields below.
     */
    private Drawable[] compoundDrawables;
    /**
     * These hold the last drawables passed to setCompoundDrawablesWithIntrinsicBounds, so that a
     * size change can reapply bounds to them.
     */
    Drawable leftDrawable;
    Drawable topDrawable;
    Drawable rightDrawable;
    Drawable bottomDrawable;

    //左侧drawable的宽高设置
    int leftWidth = -1;
    /**
     * A value of -1 (the default and the attribute fallback) means unset; a side's custom size is
     * used only when both its width and height are zero or more.
     */
    int leftHeight = -1;

    //上侧drawable的宽高设置
    int topWidth = -1;
    int topHeight = -1;

    //右侧drawable的宽高设置
    int rightWidth = -1;
    int rightHeight = -1;

    //底部drawable的宽高设置
    int bottomWidth = -1;
    int bottomHeight = -1;

    public CommonDrawableTextView(Context context) {
        this(context, null);
    }

    public CommonDrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainSizeAttributes(context, attrs, defStyleAttr);
        // This runs after obtainSizeAttributes so the bounds are computed with the sizes just
        // read, reapplying whatever drawables the four fields hold.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * 取出每个drawable的宽高参数
     */
    private void obtainSizeAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Values resolve from the XML attributes and then the default style attribute; any size
        // not given becomes -1.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonDrawableTextView, defStyleAttr, 0);
        try {
            leftWidth = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableWidth_left, -1);
            leftHeight = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableHeight_left, -1);
            topWidth = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableWidth_top, -1);
            topHeight = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableHeight_top, -1);
            rightWidth = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableWidth_right, -1);
            rightHeight = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableHeight_right, -1);
            bottomWidth = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableWidth_bottom, -1);
            bottomHeight = a.getDimensionPixelSize(R.styleable.CommonDrawableTextView_drawableHeight_bottom, -1);
        } finally {
            // Recycling in finally returns the TypedArray even if reading a dimension throws.
            a.recycle();
        }
    }

    /**
     * 设置某个drawable位置的宽、高度
     * @param direction 0-left 1-top 2-right 3-bottom
     */
    public void setDrawableSize(int width, int height, int direction) {
        // Direction uses the LEFT to BOTTOM numbers; any other value changes no size but still
        // reapplies bounds. Passing -1 for either width or height makes that side fall back to its
        // intrinsic size.
        if (direction == 0) {
            leftWidth = width;
            leftHeight = height;
        }
        if (direction == 1) {
            topWidth = width;
            topHeight = height;
        }
        if (direction == 2) {
            rightWidth = width;
            rightHeight = height;
        }
        if (direction == 3) {
            bottomWidth = width;
            bottomHeight = height;
        }
        // Reapplying bounds to the stored drawables makes the new size take effect at once.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //compoundDrawables 在 onLayout 中取得
        int drawablePadding = getCompoundDrawablePadding();
        // Only the first non-null side in the order left, right, top, bottom is measured; when
        // none is set, no shift is made.
        float contentWidth;
        float contentHeight;
        if (compoundDrawables[LEFT] != null) {//文字居中时，由于文字和图片的重心是在textView的中线上，所以需计算出文字和图片的总宽度，除以2提前挪到中心点，但由于我们将图片放在文字左侧，所以总宽度需扣除图片到中心点
            int drawableWidth = compoundDrawables[LEFT].getIntrinsicWidth();
            // The custom width counts only when both width and height are set, matching the bounds
            // rule. Example: view width 300, text 100, drawable 24 and padding 8 give a content
            // width of 132 and a shift of (300-132)/2 = 84, moving the start-aligned block to the
            // middle.
            drawableWidth = (leftWidth>=0 && leftHeight>=0)?leftWidth:drawableWidth;
            // With no text the padding is left out, since there is nothing for it to separate the
            // drawable from.
            if (TextUtils.isEmpty(getText())) {
                contentWidth = drawableWidth;
            } else {
                Paint paint = getPaint();
                contentWidth = drawablePadding + (paint.measureText(getText().toString()) + drawableWidth);
            }
            canvas.translate((getWidth() - contentWidth) / 2, 0);
        } else if (compoundDrawables[RIGHT] != null) {
            int drawableWidth = compoundDrawables[RIGHT].getIntrinsicWidth();
            drawableWidth = (rightWidth>=0 && rightHeight>=0)?rightWidth:drawableWidth;
            if (TextUtils.isEmpty(getText())) {
                contentWidth = drawableWidth;
            } else {
                Paint paint = getPaint();
                contentWidth = drawablePadding + (paint.measureText(getText().toString()) + drawableWidth);
            }
            // Gravity here is END, so the block starts at the right edge and the shift is
            // negative; with the numbers above it is -84.
            canvas.translate((contentWidth - getWidth()) / 2, 0);
        } else if (compoundDrawables[TOP] != null) {
            int drawableHeight = compoundDrawables[TOP].getIntrinsicHeight();
            drawableHeight = (topWidth>=0 && topHeight>=0)?topHeight:drawableHeight;
            if (TextUtils.isEmpty(getText())) {
                contentHeight = drawableHeight;
            } else {
                Paint.FontMetrics metrics = getPaint().getFontMetrics();
                // Text height is the font's ascent-to-descent span rounded up, measured as a
                // single line.
                contentHeight = drawablePadding + ((float) Math.ceil(metrics.descent - metrics.ascent) + drawableHeight);
            }
            // Gravity TOP puts the block at the upper edge, so a positive shift of half the
            // leftover height moves it down to the middle.
            canvas.translate(0, (getHeight() - contentHeight) / 2);
        } else if (compoundDrawables[BOTTOM] != null) {
            int drawableHeight = compoundDrawables[BOTTOM].getIntrinsicHeight();
            drawableHeight = (bottomWidth>=0 && bottomHeight>=0)?bottomHeight:drawableHeight;
            if (TextUtils.isEmpty(getText())) {
                contentHeight = drawableHeight;
            } else {
                Paint.FontMetrics metrics = getPaint().getFontMetrics();
                contentHeight = drawablePadding + ((float) Math.ceil(metrics.descent - metrics.ascent) + drawableHeight);
            }
            // The shift is negative because gravity BOTTOM puts the block at the lower edge.
            canvas.translate(0, (contentHeight - getHeight()) / 2);
        }
        // The default drawing then lays out text and drawable on the shifted canvas.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The snapshot is refreshed on each layout so that onDraw sees the drawables currently
        // set.
        compoundDrawables = getCompoundDrawables();
        if (compoundDrawables[LEFT] != null || compoundDrawables[RIGHT] != null) {
            // A left drawable wins over a right one; START or END pushes the block against that
            // side so that onDraw's offset of half the leftover space lands it in the center.
            setGravity(Gravity.CENTER_VERTICAL | ((compoundDrawables[LEFT] != null) ? GravityCompat.START : GravityCompat.END));
        } else if (compoundDrawables[TOP] != null || compoundDrawables[BOTTOM] != null) {
            // A top drawable wins over a bottom one, and the same edge-then-shift scheme applies
            // vertically.
            setGravity(Gravity.CENTER_HORIZONTAL | ((compoundDrawables[TOP] != null) ? Gravity.TOP : Gravity.BOTTOM));
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        leftDrawable = left;
        topDrawable = top;
        rightDrawable = right;
        bottomDrawable = bottom;
        if (leftDrawable != null) {
            // Example: leftWidth 48 with leftHeight -1 falls back to intrinsic bounds, since both
            // must be zero or more for the custom size to apply.
            if (leftWidth>=0 ) {
                if (leftHeight >= 0) {
                    leftDrawable.setBounds(0, 0, leftWidth, leftHeight);
                } else {
                    leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                }
            } else {
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            }
        }
        if (rightDrawable != null) {
            if (rightWidth>=0 ) {
                if (rightHeight >= 0) {
                    rightDrawable.setBounds(0, 0, rightWidth, rightHeight);
                } else {
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                }
            } else {
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            }
        }
        if (topDrawable != null) {
            if (topWidth>=0 ) {
                if (topHeight >= 0) {
                    topDrawable.setBounds(0, 0, topWidth, topHeight);
                } else {
                    topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
                }
            } else {
                topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            }
        }
        if (bottomDrawable != null) {
            if (bottomWidth>=0 ) {
                if (bottomHeight >= 0) {
                    bottomDrawable.setBounds(0, 0, bottomWidth, bottomHeight);
                } else {
                    bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
                }
            } else {
                bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
            }
        }
        // setCompoundDrawables uses the bounds already set on each drawable, which is why the
        // bounds are assigned first.
        setCompoundDrawables(left, top, right, bottom);

    }
}
