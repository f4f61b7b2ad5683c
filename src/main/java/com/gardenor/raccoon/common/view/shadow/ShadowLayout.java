/*
 * A FrameLayout that paints its own shadow as a background bitmap and pads its content inward so
 * the shadow has room. The XML attributes fill the shadow fields, and applyPadding reserves
 * shadowLimit plus the absolute offset on each side that is enabled. On a size change, or after
 * requestShadowRedraw at the next layout, updateBackground asks createShadowBitmap for a bitmap
 * the size of the view. That bitmap is looked up in, or added to, the shared ShadowBitmapCache
 * under a key built from size and shadow settings, so views with identical settings reuse one
 * bitmap.
 */
package com.gardenor.raccoon.common.view.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.utils.BitmapUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;

/**
 * 类描述：带阴影的layout，对某个边缩进，防止view超过画布后无法显示阴影
 */
public class ShadowLayout extends FrameLayout {
    public static final String TAG = "ShadowLayout";
    //投影效果
    private float shadowLimit; //阴影宽度
    private float cornerRadius; //角度半径
    private float offsetX; //阴影x的偏移量
    private float offsetY; //阴影y的偏移量
    private int shadowColor; //阴影颜色
    /**
     * These flags only decide which sides get padding; the shadow bitmap is drawn the same way
     * whatever they hold.
     */
    private boolean leftShow;
    private boolean rightShow;
    private boolean topShow;
    private boolean bottomShow;

    /** 是否在大小变化时刷新阴影背景 */
    private boolean invalidateOnSizeChanged = true;
    /**
     * Set by requestShadowRedraw and cleared by whichever of onSizeChanged or onLayout rebuilds
     * the background first.
     */
    private boolean shadowDirty = false;

    /**
     * Attributes are not read here, so every side flag stays false and every size stays 0, and the
     * padding is 0 on all sides.
     */
    public ShadowLayout(Context context) {
        super(context);
        applyPadding();
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyPadding();
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        applyPadding();
    }

    /**
     * 创建bitmap，优先从缓存中获取
     * @param width bitmap宽度
     * @param height bitmap高度
     * @param cornerRadius 圆角半径
     * @param shadowLimit 阴影宽度
     * @param shadowOffsetX 阴影x的偏移量
     * @param shadowOffsetY  阴影y的偏移量
     * @param shadowColor 阴影颜色
     * @param color 填充颜色
     * @return 返回创建的bitmap
     */
    private Bitmap createShadowBitmap(int width, int height, float cornerRadius,
                                      float shadowLimit, float shadowOffsetX,
                                      float shadowOffsetY, int shadowColor, int color) {
        // The key truncates the float values to int, so for example corner radii of 8.2 and 8.9
        // share one cached bitmap.
        String key = ShadowBitmapCache.buildKey(width, height, cornerRadius, shadowLimit,
                shadowOffsetX, shadowOffsetY, shadowColor, color);
        Bitmap output = ShadowBitmapCache.getInstance().getBitmap(key);
        if (output == null) {
            // ARGB_4444 uses 2 bytes per pixel; a 200x100 bitmap takes 40000 bytes, which the log
            // below shows as 39K.
            output = BitmapUtil.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            //放入缓存
            ShadowBitmapCache.getInstance().putBitmap(key, output);
            RaccoonLog.warnTagged(TAG, "没找到缓存创建bitmap key = " + key + " size = " + ShadowBitmapCache.toKilobytes(output.getByteCount()) + "K");
            RaccoonLog.warnTagged(TAG, "shadow缓存信息:" + ShadowBitmapCache.getInstance().getCacheStats());

            Canvas canvas = new Canvas(output);
            // Insetting by shadowLimit keeps the blur radius inside the bitmap's edges.
            RectF shadowRect = new RectF(
                    shadowLimit,
                    shadowLimit,
                    width - shadowLimit,
                    height - shadowLimit);
            //下偏移
            if (shadowOffsetY > 0) {
                shadowRect.top += shadowOffsetY;
                shadowRect.bottom -= shadowOffsetY;
            } else if (shadowOffsetY < 0) {
                shadowRect.top += Math.abs(shadowOffsetY);
                shadowRect.bottom -= Math.abs(shadowOffsetY);
            }
            //右偏移
            if (shadowOffsetX > 0) {
                shadowRect.left += shadowOffsetX;
                shadowRect.right -= shadowOffsetX;
            } else if (shadowOffsetX < 0) {
                shadowRect.left += Math.abs(shadowOffsetX);
                shadowRect.right -= Math.abs(shadowOffsetX);
            }
            Paint shadowPaint = new Paint();
            shadowPaint.setAntiAlias(true);
            shadowPaint.setColor(color);
            shadowPaint.setStyle(Paint.Style.FILL);
            // The layout preview skips the shadow layer and draws only the fill.
            if(!isInEditMode()) {
                shadowPaint.setShadowLayer(shadowLimit, shadowOffsetX, shadowOffsetY, shadowColor);
            }
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        } else {
            RaccoonLog.warnTagged(TAG, "找到缓存bitmap key = " + key);
        }
        return output;
    }

    /**
     * 返回xml中属性值
     *
     * @param context    上下文
     * @param attrs      xml属性集合
     * @param attributes 要读取的属性数组
     * @return 返回属性数组
     */
    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attributes) {
        return context.obtainStyledAttributes(attrs, attributes, 0, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = obtainAttributes(context, attrs, R.styleable.ShadowLayout);
        // With a null array the fields keep their zero and false defaults.
        if (a == null) return;
        try {
            leftShow = a.getBoolean(R.styleable.ShadowLayout_yc_leftShow, true);
            rightShow = a.getBoolean(R.styleable.ShadowLayout_yc_rightShow, true);
            bottomShow = a.getBoolean(R.styleable.ShadowLayout_yc_bottomShow, true);
            topShow = a.getBoolean(R.styleable.ShadowLayout_yc_topShow, true);
            cornerRadius = a.getDimension(R.styleable.ShadowLayout_yc_cornerRadius, 0);
            shadowLimit = a.getDimension(R.styleable.ShadowLayout_yc_shadowLimit, 0);
            offsetX = a.getDimension(R.styleable.ShadowLayout_yc_dx, 0);
            offsetY = a.getDimension(R.styleable.ShadowLayout_yc_dy, 0);
            // If no shadow color is set in XML, the color resource common_default_shadow_color is
            // used instead.
            shadowColor = a.getColor(R.styleable.ShadowLayout_yc_shadowColor, getResources().getColor(R.color.common_default_shadow_color));
        } finally {
            a.recycle();
        }

    }

    private void applyPadding() {
        // Horizontal sides use the x offset and vertical sides the y offset; shadowLimit 10.6 with
        // offsetX -3 gives (int) 13.6, so 13 px.
        int px1 = (int) (shadowLimit + Math.abs(offsetX));
        int px2 = (int) (shadowLimit + Math.abs(offsetY));
        setPadding(
                leftShow ? px1 : 0,
                topShow ? px2 : 0,
                rightShow ? px1 : 0,
                bottomShow ? px2 : 0
        );
    }

    private void updateBackground(int width, int height) {
        // Fill color 0 is passed, and because it is part of the cache key these bitmaps never mix
        // with ones built using another fill.
        Bitmap bitmap = createShadowBitmap(
                width,
                height,
                cornerRadius,
                shadowLimit,
                offsetX,
                offsetY,
                shadowColor,
                0);
        // A new drawable wraps the bitmap, which may be the shared cached one, and replaces the
        // background each time.
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * 隐藏所有边的阴影
     */
    public void hideAllSides() {
        // This changes padding only and does not set shadowDirty; the background is rebuilt only
        // if the layout that follows changes the view's size.
        leftShow = false;
        rightShow = false;
        bottomShow = false;
        topShow = false;
        applyPadding();
        requestLayout();
        invalidate();
    }

    /**
     * 手动触发阴影背景刷新
     */
    public void requestShadowRedraw() {
        shadowDirty = true;
        requestLayout();
        invalidate();
    }

    /**
     * 展示右、下、上边，隐藏左边
     */
    public void showRightBottomTop() {
        leftShow = false;
        rightShow = true;
        bottomShow = true;
        topShow = true;
        applyPadding();
        requestLayout();
        invalidate();
    }

    /**
     * View bases its minimum on the background's size, so returning 0 stops the old shadow bitmap
     * from holding the view at its previous size.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        //放开最小值
        return 0;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        //放开最小值
        return 0;
    }

    /**
     * 展示所有边
     */
    public void showAllSides() {
        leftShow = true;
        rightShow = true;
        bottomShow = true;
        topShow = true;
        applyPadding();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        //手动请求刷新时重建阴影背景
        if(shadowDirty) {
            shadowDirty = false;
            updateBackground(right - left, bottom - top);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 尺寸有效时才刷新
        if (w > 0 && h > 0) {
            // onSizeChanged runs before onLayout in the same pass, so clearing the flag here stops
            // onLayout from building the bitmap a second time.
            if (getBackground() == null || invalidateOnSizeChanged || shadowDirty) {
                shadowDirty = false;
                updateBackground(w, h);
            }
        }
    }

    /**
     * 设置大小变化时是否重新创建阴影背景
     * @param invalidate 默认 true
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidate){
        // With false, once a background exists only requestShadowRedraw rebuilds it, so the bitmap
        // keeps its first size.
        this.invalidateOnSizeChanged = invalidate;
    }
}
