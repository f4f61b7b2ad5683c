/*
 * Draws a chosen part of a bitmap, either stretched or center-cropped into the bounds, inside a
 * path whose four corners can each have their own radius. The bitmap is painted through a shader,
 * and both the shader's matrix and the rounded path are rebuilt only in onBoundsChange. Radii and
 * centerCrop must therefore be set before the bounds are.
 */
package com.gardenor.coursedetail.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 本地图片，支持调整显示区域、圆角
 */
public class RoundedBitmapDrawable extends BasePaintDrawable {
    protected final RectF bitmapRect;//绘制图片区域
    protected final BitmapShader shader;
    public float[] radii = new float[8];//圆角参数
    private boolean fitCenter = false;
    //路径
    public Path clipPath;

    public RoundedBitmapDrawable(Bitmap bitmap, float left, float top, float right, float bottom) {
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Fractions of the bitmap become pixels; for a 200×100 bitmap and (0.5, 0, 1, 0.5),
        // bitmapRect is (100, 0, 200, 50).
        bitmapRect = new RectF(left * w,top * h, right * w, bottom * h);
        paint.setAntiAlias(true);
        paint.setShader(shader);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        clipPath = new Path();
    }

    public RoundedBitmapDrawable(Bitmap bitmap) {
        this(bitmap, 0,0, 1,1);
    }

    public RoundedBitmapDrawable centerCrop() {
        fitCenter = true;
        return this;
    }

    public RoundedBitmapDrawable setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Path.addRoundRect reads the radius pairs clockwise from top-left, so bottom-right goes
        // in slots 4–5 before bottom-left in 6–7, even though the arguments list bottom-left
        // first.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        return this;
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(clipPath, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Matrix m = new Matrix();
        //源图片的矩形区域、显示区域
        if (fitCenter) {
            // The larger ratio makes the crop cover the bounds, and the path cuts off the
            // overflow; a 100×50 crop in 200×200 bounds scales by 4 to 400×200.
            float scale = Math.max(rect.width() / bitmapRect.width(), rect.height() / bitmapRect.height());
            m.setTranslate(-bitmapRect.centerX(), -bitmapRect.centerY());
            m.postScale(scale, scale);
            m.postTranslate(rect.centerX(), rect.centerY());
        } else {
            // FILL scales each axis separately, so the crop's aspect ratio is not kept.
            m.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.FILL);
        }
        shader.setLocalMatrix(m);
        clipPath.reset();
        clipPath.addRoundRect(rect,radii, Path.Direction.CCW);
    }
}
