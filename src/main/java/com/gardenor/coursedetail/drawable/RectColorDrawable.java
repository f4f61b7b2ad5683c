/*
 * Fills rectangles with solid colors. The base class fills its bounds with one color and can
 * report a fixed height, while three nested subclasses draw bands along the edges.
 * SideBorderDrawable adds left and right strips, EdgeBorderDrawable also adds top and bottom
 * strips and a separate middle fill, and BottomBorderDrawable draws an L made of a left strip and
 * a bottom strip. The setters do not invalidate, so changes appear on the next draw, and every
 * subclass overwrites the shared rect while drawing.
 */
package com.gardenor.coursedetail.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class RectColorDrawable extends BasePaintDrawable {
    public int color = Color.GRAY;
    public int height = 0;

    /**
     * Also switches the paint to FILL, which the subclasses' strips depend on. color is kept in a
     * field as well because subclasses paint with other colors and then reset to it.
     */
    public RectColorDrawable setColorAndHeight(int color, int height) {
        this.color = color;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.height = height;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(rect, paint);
    }

    //使用设置的高度
    @Override
    public int getIntrinsicHeight() {
        // A height of 0 or less falls back to Drawable's default, so the drawable then reports no
        // intrinsic height of its own.
        return height > 0 ? height: super.getIntrinsicHeight();
    }

    @Override
    public int getMinimumHeight() {
        return height > 0 ? height: super.getMinimumHeight();
    }

    public static class SideBorderDrawable extends RectColorDrawable {
        public int color2 = Color.TRANSPARENT;
        public int leftWidth = 0;
        public int rightWidth = 0;

        public SideBorderDrawable setSideBorder(int leftRightColor, int leftWidth, int rightWidth) {
            this.color2 = leftRightColor;
            this.leftWidth = leftWidth;
            this.rightWidth = rightWidth;
            return this;
        }
        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Side strips are skipped only when color2's alpha byte is zero, but their widths are
            // still taken out of the middle fill. With bounds 0–100, leftWidth 4 and rightWidth 6,
            // the strips cover 0–4 and 94–100 and the fill covers 4–94.
            if ((color2 & 0xFF000000) != 0) {
                paint.setColor(color2);
                if (leftWidth > 0) {
                    rect.set(bounds.left, bounds.top, bounds.left + leftWidth, bounds.bottom);
                    canvas.drawRect(rect, paint);
                }
                if (rightWidth > 0) {
                    rect.set(bounds.right - rightWidth, bounds.top, bounds.right, bounds.bottom);
                    canvas.drawRect(rect, paint);
                }
            }
            paint.setColor(color);
            rect.set(bounds.left + leftWidth, bounds.top, bounds.right - rightWidth, bounds.bottom);
            canvas.drawRect(rect, paint);
        }
    }

    public static class EdgeBorderDrawable extends SideBorderDrawable {
        public int fillColor = Color.TRANSPARENT;
        public int topWidth = 0;
        public int bottomWidth = 0;
        public EdgeBorderDrawable setBorder(int fillColor, int topWidth, int bottomWidth) {
            this.fillColor = fillColor;
            this.topWidth = topWidth;
            this.bottomWidth = bottomWidth;
            return this;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if ((color2 & 0xFF000000) != 0) {
                paint.setColor(color2);
                if (leftWidth > 0) {
                    rect.set(bounds.left, bounds.top, bounds.left + leftWidth, bounds.bottom);
                    canvas.drawRect(rect, paint);
                }
                if (rightWidth > 0) {
                    rect.set(bounds.right - rightWidth, bounds.top, bounds.right, bounds.bottom);
                    canvas.drawRect(rect, paint);
                }
            }
            // Top and bottom strips span only the space between the side strips and use color from
            // setColorAndHeight, while fillColor paints what remains. With bounds (0, 0, 100, 50),
            // sides 4 and 6, top 2 and bottom 3, the top strip is (4, 0, 94, 2), the bottom strip
            // (4, 47, 94, 50) and the fill (4, 2, 94, 47).
            rect.left = bounds.left + leftWidth;
            rect.right = bounds.right - rightWidth;
            if ((color & 0xFF000000) != 0) {
                paint.setColor(color);
                if (topWidth > 0) {
                    rect.top =  bounds.top;
                    rect.bottom = bounds.top + topWidth;
                    canvas.drawRect(rect, paint);
                }
                if (bottomWidth > 0) {
                    rect.top = bounds.bottom - bottomWidth;
                    rect.bottom =  bounds.bottom;
                    canvas.drawRect(rect, paint);
                }
            }
            rect.top = bounds.top + topWidth;
            rect.bottom = bounds.bottom - bottomWidth;
            // fillColor defaults to TRANSPARENT, so the middle shows through unless setBorder gave
            // it a color.
            paint.setColor(fillColor);
            canvas.drawRect(rect, paint);
        }
    }

    public static class BottomBorderDrawable extends SideBorderDrawable {
        private int leftWidth2;
        private int rightWidth2;
        private int leftColor;

        public BottomBorderDrawable setBorder(int leftColor, int leftWidth, int rightWidth) {
            this.leftColor = leftColor;
            this.leftWidth2 =leftWidth;
            this.rightWidth2 = rightWidth;
            return this;
        }

        @Override
        public void draw(Canvas canvas) {
            // color2 and rightWidth are not used here; the inherited leftWidth only shifts both
            // strips right, and rightWidth2 is the bottom strip's height. With bounds (0, 0, 100,
            // 40), leftWidth 0, leftWidth2 3 and rightWidth2 2, the bottom strip is (3, 38, 100,
            // 40) in color and the left strip is (0, 0, 3, 40) in leftColor; the rest is left
            // undrawn.
            Rect bounds = getBounds();
            paint.setColor(color);
            // 底部边颜色
            rect.set(bounds.left + leftWidth + leftWidth2, bounds.bottom - rightWidth2, bounds.right, bounds.bottom);
            canvas.drawRect(rect, paint);
            // 左侧边颜色
            paint.setColor(leftColor);
            rect.set(bounds.left + leftWidth, bounds.top,bounds.left + leftWidth + leftWidth2, bounds.bottom);
            canvas.drawRect(rect, paint);
        }
    }
}
