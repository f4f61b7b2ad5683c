/*
 * FrameLayout that paints its own bubble background: a rounded rectangle inside its padding plus a
 * pointer that sits in the padding on one side. onSizeChanged sets the rectangle and the pointer's
 * anchor point, which is the middle of the pointer side moved by the offset. onDraw then hands off
 * to the draw method for the current direction. Top and bottom pointers use a triangle drawable,
 * while left and right pointers are drawn as a path sized from the padding. The padding on the
 * pointer side sets the pointer's space. If it is zero, nothing is drawn, not even the rectangle.
 */
package com.gardenor.course.schedule.guideview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gardenor.course.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 带气泡三角形的Layout，可以自定义气泡三角形位置和偏移量
 */
public class BubbleLayout extends FrameLayout {

    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    /**
     * Side that carries the pointer; it defaults to BOTTOM when the attribute is missing.
     */
    @Direction
    private int direction;
    private int cornerRadius;
    /**
     * Pixels to move the pointer along its side: positive moves right for TOP and BOTTOM, and down
     * for LEFT and RIGHT.
     */
    private int triangleOffset;
    private Path path;
    private RectF rect;
    private Paint paint;
    private int triangleWidth;
    private int triangleHeight;
    /**
     * Point on the rectangle's edge where the pointer meets it. It stays (0,0) until the first
     * size change, which keeps onDraw from drawing.
     */
    private Point anchorPoint;
    private Drawable triangleDrawable;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LEFT, TOP, RIGHT, BOTTOM})
    private @interface Direction {
    }

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Adds the offset to the anchor, not sets it, so the anchor must be reset from the size first
     * or the offset is counted twice. For example, a BOTTOM anchor at (150,180) with offset 30
     * becomes (180,180).
     */
    private void applyTriangleOffset() {
        switch (direction) {
            case TOP:
            case BOTTOM:
                anchorPoint.x += triangleOffset;
                break;
            case LEFT:
            case RIGHT:
                anchorPoint.y += triangleOffset;
                break;
            default:
                break;
        }
    }

    private void drawBottomArrow(Canvas canvas) {
        if (getPaddingBottom() == 0)
            return;

        // draw rect
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        path.close();
        canvas.drawPath(path, paint);

        if (triangleDrawable != null) {
            triangleDrawable.setBounds(0, 0, triangleWidth, triangleHeight);
            canvas.save();
            // Moves the origin so the drawable's box has its bottom centre on the anchor; the
            // 180-degree turn about that point then flips the box to just below the anchor, in the
            // bottom padding. For example, a 40x20 drawable with anchor (150,280) ends up over x
            // 130..170 and y 280..300, pointing down.
            canvas.translate(anchorPoint.x - triangleWidth / 2, anchorPoint.y - triangleHeight);
            canvas.rotate(180, triangleWidth / 2, triangleHeight);
            triangleDrawable.draw(canvas);
            canvas.restore();
        }
    }

    private void drawLeftArrow(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        if (paddingLeft == 0)
            return;

        // draw rect
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // draw arrow
        path.moveTo(anchorPoint.x, anchorPoint.y - paddingLeft / 2);
        path.lineTo(anchorPoint.x - paddingLeft / 2, anchorPoint.y);
        path.lineTo(anchorPoint.x, anchorPoint.y + paddingLeft / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawRightArrow(Canvas canvas) {
        int paddingRight = getPaddingRight();
        if (paddingRight == 0)
            return;

        // draw rect
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // draw arrow
        path.moveTo(anchorPoint.x, anchorPoint.y - paddingRight / 2);
        path.lineTo(anchorPoint.x + paddingRight / 2, anchorPoint.y);
        path.lineTo(anchorPoint.x, anchorPoint.y + paddingRight / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawTopArrow(Canvas canvas) {
        if (getPaddingTop() == 0)
            return;

        // draw rect
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        path.close();
        canvas.drawPath(path, paint);

        if (triangleDrawable != null) {
            // The drawable is drawn upright with its bottom centre on the anchor, so it fills the
            // top padding above the rectangle.
            triangleDrawable.setBounds(anchorPoint.x - triangleWidth / 2, anchorPoint.y - triangleHeight,
                    anchorPoint.x + triangleWidth / 2, anchorPoint.y);
            triangleDrawable.draw(canvas);
        }

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BubbleLayout);
        int bgColor = a.getColor(R.styleable.BubbleLayout_bubble_background_color, Color.WHITE);
        cornerRadius = a.getDimensionPixelSize(R.styleable.BubbleLayout_bubble_radius, 0);
        // Defaults: white background, square corners, bottom pointer and no offset.
        direction = a.getInt(R.styleable.BubbleLayout_bubble_direction, BOTTOM);
        triangleOffset = a.getDimensionPixelOffset(R.styleable.BubbleLayout_bubble_offset, 0);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        path = new Path();
        rect = new RectF();
        anchorPoint = new Point();

        triangleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_triangle);
        if (triangleDrawable != null) {
            triangleWidth = triangleDrawable.getIntrinsicWidth();
            triangleHeight = triangleDrawable.getIntrinsicHeight();
        }
        // ViewGroups skip onDraw unless this flag is cleared, and the bubble is painted only in
        // onDraw.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative anchor coordinate, for example before layout or after a large
        // negative offset, leaves the bubble undrawn.
        if (anchorPoint.x > 0 && anchorPoint.y > 0) {
            // The path is shared between frames, so it is cleared before each draw method adds its
            // shapes.
            path.reset();
            // Each direction has its own draw method; an unknown direction leaves the bubble blank.
            switch (direction) {
                case LEFT:
                    drawLeftArrow(canvas);
                    break;
                case RIGHT:
                    drawRightArrow(canvas);
                    break;
                case TOP:
                    drawTopArrow(canvas);
                    break;
                case BOTTOM:
                    drawBottomArrow(canvas);
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle takes up everything inside the padding; the padding on the pointer side
        // holds the pointer.
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();

        // The anchor is the middle of the pointer side on the rectangle's edge. For example, with
        // w=300, h=200 and paddingBottom 20, BOTTOM gives (150,180).
        switch (direction) {
            case LEFT:
                anchorPoint.x = getPaddingLeft();
                anchorPoint.y = h / 2;
                break;
            case TOP:
                anchorPoint.x = w / 2;
                anchorPoint.y = getPaddingTop();
                break;
            case RIGHT:
                anchorPoint.x = w - getPaddingRight();
                anchorPoint.y = h / 2;
                break;
            case BOTTOM:
                anchorPoint.x = w / 2;
                anchorPoint.y = h - getPaddingBottom();
                break;
            default:
                break;
        }

        // Applied after the anchor is reset from the new size, so the offset is counted once per
        // size change.
        if (triangleOffset != 0)
            applyTriangleOffset();
    }

    public void setDirection(@Direction int direction) {
        this.direction = direction;

        int h = getHeight();
        int w = getWidth();

        // Before layout the width and height are zero, so only the field changes, and
        // onSizeChanged places the anchor later. The offset is not added here.
        if (w > 0 && h > 0) {
            switch (direction) {
                case LEFT:
                    anchorPoint.x = getPaddingLeft();
                    anchorPoint.y = h / 2;
                    break;
                case TOP:
                    anchorPoint.x = w / 2;
                    anchorPoint.y = getPaddingTop();
                    break;
                case RIGHT:
                    anchorPoint.x = w - getPaddingRight();
                    anchorPoint.y = h / 2;
                    break;
                case BOTTOM:
                    anchorPoint.x = w / 2;
                    anchorPoint.y = h - getPaddingBottom();
                    break;
                default:
                    break;
            }
        }
        invalidate();
    }

    public void setTriangleOffset(int triangleOffset) {
        this.triangleOffset = triangleOffset;
        // Resets the anchor from the current size before adding the new offset, so repeated calls
        // do not add offsets together.
        setDirection(direction);
        applyTriangleOffset();
        invalidate();
    }
}
