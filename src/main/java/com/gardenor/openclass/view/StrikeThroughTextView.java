package com.gardenor.openclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.gardenor.basiclib.view.BaseTextView;

/**
 * 带删除线的文本
 */
public class StrikeThroughTextView extends BaseTextView {

    private Paint paint;
    private int width;
    private int height;

    public StrikeThroughTextView(Context context) {
        super(context);
        init(context);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        //新建画笔
        paint = new Paint();
        //设置颜色与文字颜色一致
        int textColor = getTextColors().getDefaultColor();
        paint.setColor(textColor);
        //设置无填充，描边
        paint.setStyle(Paint.Style.STROKE);
        //设置伪粗体
        paint.setFakeBoldText(true);
        //设置笔宽
        paint.setStrokeWidth(2);
        // 抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is cached and refreshed on any draw where the view size has changed, so the
        // line follows the current width and height.
        if (width != getWidth() || height != getHeight()) {
            width = getWidth();
            height = getHeight();
        }

        // 画中划线
        canvas.drawLine(0, height * 1.0f / 2, width, height * 1.0f / 2, paint);
    }
}
