/*
 * Turns microphone dBFS samples into a row of twelve rounded bars, lighting as many from the left
 * as the current level. Each sample is smoothed over recent frames and mapped to a bar count
 * through a noise floor and a power curve. A short ValueAnimator then moves level to that count
 * and requests a redraw on each update, and onDraw reads only level.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.gardenor.basiclib.common.utils.ScreenUtils;

public class AudioVisualizerView extends View {
    private static final int BAR_COUNT = 12;
    private final Paint activePaint = new Paint();
    private final Paint inactivePaint = new Paint();

    private int level = 0;                 // 当前有效条数（0‑BAR_COUNT）
    /**
     * Public so an owner can cancel it, as DetectionMicView does when it is detached.
     */
    public ValueAnimator animator;         // 动画控制器

    // 可调参数
    private float exponent = 1.5F;          // 敏感度（数值越大越难达到高档位）
    /**
     * A smoothed value at or below this floor maps to zero bars, and the 40 dB window above it
     * spans the whole bar range.
     */
    private float floorDb = -71f;          // 噪声门限（适配手机底噪）

    // 数据平滑（最近3帧平滑值）
    private float[] history = new float[3];

    public AudioVisualizerView(Context context) {
        this(context, null);
    }
    public AudioVisualizerView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }
    public AudioVisualizerView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initPaints();
    }

    // 动画更新回调
    private void updateLevel(ValueAnimator anim) {
        level = (int) anim.getAnimatedValue();
        // postInvalidate can be called from any thread; the redraw itself runs on the UI thread.
        postInvalidate();
    }

    private void initPaints() {
        activePaint.setColor(0xFF26B7FF);
        activePaint.setStyle(Paint.Style.FILL);

        inactivePaint.setColor(0xFFDDDDDD);
        inactivePaint.setStyle(Paint.Style.FILL);

        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 接收麦克风实时分贝数据
     * @param dbfs 音量（dBFS）
     */
    public void onVolumeSample(float dbfs) {
        // 数据平滑处理
        float smoothed = smoothVolume(dbfs);

        // 映射到条数
        int targetLevel = mapLevel(smoothed);

        // 差分更新优化
        if (Math.abs(targetLevel - level) >= 1) {
            // A running animation is cancelled first, so only one animator writes level at a time.
            if(null != animator) animator.cancel();
            // Starts from the level currently drawn, so a change that arrives mid-animation
            // continues from where the bars are.
            animator = ValueAnimator.ofInt(level, targetLevel);
            animator.setDuration(5);
            animator.setInterpolator(new AccelerateInterpolator(1.5f));
            AudioVisualizerView that = this;
            animator.addUpdateListener((vl) -> that.updateLevel(vl));
            animator.start();
        }
    }

    private float smoothVolume(float newDb) {
        // 加权平均（当前值权重0.6，上一帧平滑值0.3，再上一帧平滑值0.1）
        float smoothed = 0.6f*newDb + 0.3f*history[0] + 0.1f*history[1];

        // 向右滑动历史数据
        System.arraycopy(history, 0, history, 1, history.length-1);
        // history[0] holds this frame's smoothed value and history[1] the previous one. Both start
        // at 0, which pulls the first frames upward: a first sample of -50 gives 0.6×-50 = -30.
        history[0] = smoothed;
        return smoothed;
    }

    /**
     * Example: smoothed -61 gives valid 10, normalized 0.25, and 0.25^1.5 = 0.125; times 12 that
     * is 1.5, truncated to one bar. All 12 bars need valid ≥ 40, that is, a smoothed value of -31
     * dBFS or more.
     */
    private int mapLevel(float smoothedDb) {
        // 噪声门限处理
        float valid = Math.max(0, smoothedDb - floorDb);

        // 非线性映射（幂函数）
        float normalized = valid / 40f;
        double enhanced = Math.pow(normalized, exponent);

        // 转换为条数（最大BAR_COUNT）
        return Math.min(BAR_COUNT, Math.max(0, (int)(enhanced * BAR_COUNT)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int barWidth = ScreenUtils.dipToPx(7.0F);
        final int gap = ScreenUtils.dipToPx(6.0F);
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // The row is 12 bars plus 11 gaps. startX centers it, and it goes negative when the view
        // is narrower than the row, so both ends are clipped.
        int startX = (getWidth() - (barWidth * BAR_COUNT + gap * (BAR_COUNT - 1))) / 2; // 水平居中

        // Bars with an index below level use activePaint, so level 0 draws every bar inactive.
        for (int i = 0; i < BAR_COUNT; i++) {
            int left = startX + i * (barWidth + gap);
            int right = left + barWidth;
            // 绘制圆角矩形
            canvas.drawRoundRect(left, 0, right, getHeight(), radius, radius,
                    i < level ? activePaint : inactivePaint);
        }
    }
}
