/*
 * Paints a solid cover color only in the corners outside a rounded rectangle with a 9 dp radius,
 * so an underlying view appears to have rounded corners against that color. onDraw fills the whole
 * view with the color, then erases the inside of the rounded rectangle with a transparent DST_IN
 * paint. setFourRadius chooses between keeping all four corners covered and also erasing the
 * bottom strip so only the top two remain.
 */
package com.gardenor.community.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.community.R;

/**
 * 用圆角颜色盖住下层控件圆角以外的部分，使其显示为圆角。
 */
public class RoundCoverView extends View {

    private int mRoundColor;
    private Paint mPaint;
    private int mRadius;
    private boolean isFourRadius;

    public RoundCoverView(Context context) {
        this(context, null);
    }

    public RoundCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The cover color defaults to a color resource and can be overridden by the
        // coverview_radius_color attribute; the radius is always 9 dp and has no attribute.
        mRoundColor = getResources().getColor(R.color.color_F4F4F4);
        mPaint = new Paint();
        mRadius = ScreenUtils.dipToPx(9.0F);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCoverView);
            mRoundColor = typedArray.getColor(R.styleable.RoundCoverView_coverview_radius_color, mRoundColor);
            typedArray.recycle();
        }
        setDrawingCacheEnabled(true);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A hardware layer keeps the DST_IN erasing inside this view's own buffer, so the cleared
        // pixels become transparent over the views below.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mRoundColor);
        int paddingLeft = getPaddingLeft(), paddingTop = getPaddingTop();
        canvas.drawRect(paddingLeft, paddingTop,
                paddingLeft + getWidth(), paddingTop + getHeight(), mPaint);
        // DST_IN keeps the destination only where the source alpha is nonzero. The source below is
        // fully transparent, so every pixel the next shapes cover is erased.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // 绘制区域
        RectF rectF = new RectF(paddingLeft, paddingTop,
                paddingLeft + getWidth(), paddingTop + getHeight());
        // 清除圆角矩形内部，只保留四个角
        mPaint.setColor(Color.parseColor("#00000000"));
        canvas.drawRoundRect(rectF, mRadius, mRadius, mPaint);
        // 非四角圆角时清除底部，只保留顶部两个角
        if (!isFourRadius) {
            // The strip is mRadius high across the bottom and erases the two lower corners.
            // isFourRadius is false by default, so only the top corners stay covered unless
            // setFourRadius(true) is called.
            canvas.drawRect(0, paddingTop + getHeight() - mRadius,
                    paddingLeft + getWidth(), paddingTop + getHeight(), mPaint);
        }
        // Clears the erase mode from the paint once drawing ends; the next onDraw also resets the
        // paint.
        mPaint.setXfermode(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置四个角都是圆角，还是只有顶部两个角是圆角
     */
    public void setFourRadius(boolean fourRadius) {
        isFourRadius = fourRadius;
        // invalidate makes onDraw run again with the new corner setting.
        invalidate();
    }
}
