/*
 * Draws concentric expanding circles, advancing two parallel lists of per-ring alpha and radius
 * one step per frame inside onDraw, which ends with invalidate so drawing repeats every frame.
 * Index 0 is the oldest ring. start and stop only toggle whether the lists advance, and rings stay
 * drawn while stopped. The growth limit and the centre come from the first layout.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达（水波纹动画）实现view
 */
public class RippleView extends View {

    private Paint paint;
    private int centerX = -1;
    private int centerY = -1;

    /**
     * Limit on how far a ring may grow; replaced by the view width on first layout.
     */
    private int maxDiffusion = 255;
    private boolean running = false;
    private List<Integer> alphas = new ArrayList<>();
    private List<Integer> radii = new ArrayList<>();

    // 扩散粗细
    private int diffusion = 50;
    // 最大圆圈个数
    private int maxCircle = 10;

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();

        paint.setColor(Color.parseColor("#ff8200"));
        paint.setStyle(Paint.Style.FILL);

        //起始发出透明度255的波
        alphas.add(255);
        //波初始半径
        radii.add(0);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setBackgroundColor(Color.TRANSPARENT);
        // Each step lowers alpha by 1 and raises the radius by 1, so a ring starting at 255 fades
        // out after 255 frames, having grown 255 px beyond diffusion.
        for (int i = 0; i < alphas.size(); i++) {
            int alpha = alphas.get(i);
            int r = radii.get(i);

            paint.setAlpha(alpha);
            canvas.drawCircle(centerX / 3, centerY / 3, diffusion + r, paint);

            //如果runing为true且未扩散到最大，且颜色透明度大于0，表明在生效中，要更新透明度和半径
            if (running) {
                if (alpha > 0 && r < maxDiffusion) {
                    alphas.set(i, alpha - 1);
                    radii.set(i, r + 1);
                }
            }
        }

        //如果当前扩散圆已扩散到1/5处，开始下一个圆的扩散
        if (running && (radii.get(radii.size() - 1) == maxDiffusion / 5
                || alphas.get(alphas.size() - 1) == 0)) {
            // A new ring starts when the newest reaches maxDiffusion / 5, for example 100 px for a
            // width of 500, or when the newest has faded out before getting there.
            alphas.add(255);
            radii.add(0);
        }

        //最里层的圆扩散到最大后，就把它去掉
        if (running && radii.size() > 1 && (radii.get(0) >= maxDiffusion || alphas.get(0) <= 0
                || radii.size() > maxCircle)) {
            // At most one old ring is dropped per frame, and at least one always stays; with a
            // width of 500, rings fade out before reaching the limit.
            radii.remove(0);
            alphas.remove(0);
        }

        invalidate();
    }

    //如果未手动设定扩散半径，则默认直径和父容器宽度相同
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // -1 marks these as unset, so only the first layout fills them and later size changes are
        // ignored.
        if (centerX < 0 || centerY < 0) {
            // Example: width 500 and height 300 give maxDiffusion and centerX 500 and centerY 300.
            maxDiffusion = centerX = r - l;
            centerY = b - t;
        }
    }

    public void setDiffusion(int diffusion) {
        // Base radius added to every ring's grown radius.
        this.diffusion = diffusion;
    }

    public void setMaxCircle(int maxCircle) {
        this.maxCircle = maxCircle;
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setRippleColor(int rippleColor) {
        paint.setColor(rippleColor);
    }

}
