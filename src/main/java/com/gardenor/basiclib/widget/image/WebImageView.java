/*
 * Provides an ImageView that loads a URL through ImageLoader and strokes a border over the loaded
 * image. The shape type drives both the loader options (circle or corner radius) and how the
 * border is drawn. A circle type draws a centred circle. Any other type draws the superellipse
 * from SuperellipsePath, which is cached in borderPath. The cached path is rebuilt on the next
 * draw after onSizeChanged or setBorderWidth sets pathDirty. Border width, colour, radius and
 * shape come from XML attributes in init, or from the setters.
 */
package com.gardenor.basiclib.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @desc: 自定义形状的ImageView（该类支持圆形, 默认支持固定的圆弧角的图片裁剪）
 */
public class WebImageView extends AppCompatImageView {

    private static String TAG = WebImageView.class.getSimpleName();
    /**
     * 圆角边框的颜色
     */
    protected int borderColor = 0x1a000000;
    /**
     * 图片形状边框的宽度
     */
    protected int borderWidth = 0;
    /**
     * 图片圆角的宽度
     */
    protected int cornerRadius = 0;

    /**
     * A single builder is shared by every display call and by setShapeType, so each of them
     * changes the same options object.
     */
    protected DisplayImageOptions.Builder optionsBuilder;
    protected int shapeType = 0;
    /**
     * 图片的宽高
     */
    private int viewWidth;
    private int viewHeight;
    private Path borderPath;
    private Paint borderPaint;
    /**
     * When true, drawBorderPath regenerates borderPath before drawing. Changing the size or the
     * border width sets it.
     */
    private boolean pathDirty = false;

    /**
     * 图形类型
     */
    @IntDef({ShapeType.SHAPE_CORNER_RADIUS, ShapeType.SHAPE_CIRCLE, ShapeType.SHAPE_SQUARE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShapeType {
        int SHAPE_CORNER_RADIUS = 0; // 按圆弧裁剪
        int SHAPE_CIRCLE = 1; // 圆形
        int SHAPE_SQUARE = 2; // 方形
    }

    public WebImageView(Context context) {
        this(context, null);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        optionsBuilder = new DisplayImageOptions.Builder();
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);
            borderWidth = typedArray.getDimensionPixelOffset(R.styleable.WebImageView_image_border_width, 0);
            borderColor = typedArray.getColor(R.styleable.WebImageView_image_border_color, borderColor);
            cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.WebImageView_image_radius, 0);
            // This must run after cornerRadius is read, so the corner option uses the XML radius.
            // It also relies on optionsBuilder already existing, because setShapeType dereferences
            // it.
            setShapeType(typedArray.getInteger(R.styleable.WebImageView_image_shape_type, 0));
            typedArray.recycle();
        }
        this.setDrawingCacheEnabled(true);
        // Ensures onDraw runs, which is where the border is painted.
        this.setWillNotDraw(false);
        // Called after the attributes are read, so the paint picks up the XML width and colour.
        initBorderPaint();
    }

    /**
     * 绘制边框
     */
    private void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }

        if (shapeType == ShapeType.SHAPE_CIRCLE) {
            // The radius is (width - border) / 2, so the centred stroke stays inside the view. For
            // example, width 100 with border 4 gives radius 48, and the stroke covers 46 to 50.
            // Only the width is used, so a non-square view gets a circle sized to its width.
            canvas.drawCircle(viewWidth >> 1, viewHeight >> 1, (viewWidth - borderWidth) >> 1, borderPaint);
        } else {
            drawBorderPath(canvas, borderPaint);
        }
    }


    /**
     * 绘制形状边线
     */
    private void drawBorderPath(Canvas canvas, Paint paint) {
        canvas.save();
        // 移动画布到图片中心
        canvas.translate(getWidth() >> 1, getHeight() >> 1);
        if (borderPath == null || pathDirty) {
            // For a 100x80 view with border 4, the half-sizes are 48 and 38, and the path uses
            // radius 38. A null result, when a half-size is below 1, means no border is drawn.
            borderPath = SuperellipsePath.buildSuperellipsePath((viewWidth - borderWidth) >> 1, (viewHeight -
                    borderWidth) >> 1);
            pathDirty = false;
        }
        if (borderPath != null) {
            canvas.drawPath(borderPath, paint);
        }
        // Undoes the translate so later drawing uses the normal origin.
        canvas.restore();
    }

    /**
     * 初始化边框画笔
     */
    private void initBorderPaint() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is drawn after the image so it sits on top of it.
        drawBorder(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The border path depends on the size, so it is marked for rebuilding on the next draw.
        pathDirty = true;
    }

    /**
     * Sets the circle type, so the border is also drawn as a circle and not as the superellipse.
     */
    public void displayCircleImage(String url, int defaultRes) {
        setShapeType(ShapeType.SHAPE_CIRCLE);
        if (optionsBuilder != null) {
            optionsBuilder.circle(true);
        }
        displayImage2(url, defaultRes);
    }

    /**
     * 加载圆形、正常图片
     */
    public void displayImage2(String url, int defaultRes) {
        // The same placeholder is used for loading, for failure and for an empty URL.
        optionsBuilder.showImageOnFail(defaultRes);
        optionsBuilder.showImageOnLoading(defaultRes);
        optionsBuilder.showImageForEmptyUri(defaultRes);
        ImageLoader.getInstance().displayImage(url, this, optionsBuilder.build());
    }

    /**
     * Differs from displayImage2 only in showing errorRes when the load fails.
     */
    public void displayImageWithError(String url, int defaultRes, int errorRes) {
        optionsBuilder.showImageOnFail(errorRes);
        optionsBuilder.showImageOnLoading(defaultRes);
        optionsBuilder.showImageForEmptyUri(defaultRes);
        ImageLoader.getInstance().displayImage(url, this, optionsBuilder.build());
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it before applying it to the
     * paint.
     */
    public void setBorderColor(@ColorRes int borderColor) {
        this.borderColor = this.getResources().getColor(borderColor);
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * The argument is in dp and is stored in px. The path is marked dirty because its radius
     * depends on the border width.
     */
    public void setBorderWidth(int dpWidth) {
        this.borderWidth = ScreenUtils.dpToPx(this.getContext(), dpWidth);
        borderPaint.setStrokeWidth(this.borderWidth);
        pathDirty = true;
        invalidate();
    }

    /**
     * Only stores the value, without redrawing. It reaches the loader options only on a later
     * setShapeType with the corner-radius type.
     */
    public void setRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Neither invalidates nor marks the path dirty. The square type leaves the loader options
     * unchanged.
     */
    public void setShapeType(@ShapeType int shapeType) {
        this.shapeType = shapeType;
        if (shapeType == ShapeType.SHAPE_CORNER_RADIUS) {
            optionsBuilder.showCornerRadius(cornerRadius);
        } else if (shapeType == ShapeType.SHAPE_CIRCLE) {
            optionsBuilder.circle(true);
        }
    }

    /**
     * 加载正方圆角图片
     */
    public void displaySquareImage(String url, int defaultRes) {
        // With the square type, the border is drawn as the superellipse path.
        setShapeType(ShapeType.SHAPE_SQUARE);
        displayImage2(url, defaultRes);
    }

    public void displaySquareImage(String url, int defaultRes, int errorRes) {
        setShapeType(ShapeType.SHAPE_SQUARE);
        displayImageWithError(url, defaultRes, errorRes);
    }
}
