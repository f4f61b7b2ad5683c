/*
 * Draws a circular progress ring that starts at twelve o'clock and fills clockwise. start hands a
 * ProgressTask to the thread pool; every 250 ms the task copies elapsedTicks into progress, adds a
 * tick under the view's lock and posts a redraw. When the ticks reach maxProgress, the listener
 * runs on that worker thread and stop zeroes the count and progress. onDraw turns progress and
 * drawnProgress into arcs and end dots.
 */
package com.gardenor.belvero.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.utils.ScreenUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HDCircleProgressView extends View {

    private ExecutorService executor = Executors.newCachedThreadPool();
    //最大进度
    private int maxProgress = 240;
    //当前进度
    private int progress = 0;
    //线条宽度
    private final int strokeWidth = ScreenUtils.dipToPx(3);
    /**
     * Largest progress drawn since the last reset or stop; if progress later moves back, the
     * progress-paint arc keeps this length.
     */
    private int drawnProgress = 0;
    public boolean running = false;
    /**
     * The loop currently allowed to run; start replaces it, and an older ProgressTask exits once
     * it sees it is no longer this task.
     */
    private volatile Runnable updateTask;

    /**
     * Alpha 00 makes this fully transparent, so the base ring drawn with it in onDraw does not
     * show.
     */
    private String startColor = "#00ffffff";
    private String progressColor = "#ffffff";
    private String trackColor = "#ffffff";
    /**
     * start and reset leave this unchanged and only stop clears it, so restarting without stop
     * continues the count.
     */
    int elapsedTicks = 0;

    private final RectF arcRect = new RectF();
    private final Paint trackPaint = new Paint();
    private final Paint progressPaint = new Paint();

    //进度条完成监听
    private ProgressListener listener;

    public HDCircleProgressView(Context context) {
        super(context, null);
    }

    public HDCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public HDCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reset(){
        drawnProgress = 0;
        progress = 0;
        invalidate();
    }

    public interface ProgressListener {
        void onFinished();
    }

    /**
     * 提供给外层设置动画完成后的监听
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Every call submits a new loop to the pool and ends the previous one; stop() ends it.
     */
    public synchronized void start(ProgressListener listener) {
        this.listener = listener;
        this.running = true;
        updateTask = new ProgressTask();
        executor.execute(updateTask);
    }

    @NBSInstrumented
    private class ProgressTask implements Runnable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            while (running && updateTask == this) {
                // progress is taken before the increment, so the drawn value trails elapsedTicks
                // by one tick.
                setmProgress(elapsedTicks);
                try {
                    Thread.sleep(250);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checked under the same lock as start, so a replaced task cannot add a tick after
                // a new one has taken over.
                synchronized (HDCircleProgressView.this) {
                    if (updateTask != this) {
                        break;
                    }
                    elapsedTicks += 1;
                }
                // With the default 240 and 250 ms ticks this fires after about 60 seconds; stop
                // clears running, so the loop then ends.
                if (elapsedTicks >= maxProgress) {
                    // 执行回调完成操作
                    if (listener != null) {
                        listener.onFinished();
                    }
                    stop();
                }
                postInvalidate();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    public synchronized void stop() {
        running = false;
        drawnProgress = 0;
        progress = 0;
        postInvalidate();
        elapsedTicks = 0;
    }

    public int getmMaxProgress() {
        return maxProgress;
    }

    public int getmProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // The ring uses the shorter side as its diameter and is laid out from the top-left corner,
        // not centred in the longer side.
        if (width != height) { // 调整宽高为正方形
            int min = Math.min(width, height);
            width = min;
            height = min;
        }
        // 清空画布
        canvas.drawColor(Color.TRANSPARENT);

        // 设置圆环画笔
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor(startColor));
        trackPaint.setStrokeWidth(strokeWidth);
        // The style is reset to STROKE every frame because the end dots below switch both paints
        // to FILL.
        trackPaint.setStyle(Paint.Style.STROKE);

        // 设置进度画笔
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor(startColor));
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);


        // 弧线区域
        // 左边界 = 线宽一半
        arcRect.left = strokeWidth / 2;
        // 上边界 = 线宽一半
        arcRect.top = strokeWidth / 2;
        // 右边界 = 宽度 - 线宽一半
        arcRect.right = width - strokeWidth / 2;
        // 下边界 = 高度 - 线宽一半
        arcRect.bottom = height - strokeWidth / 2;
        // 先画完整圆环
        canvas.drawArc(arcRect, -90, 360, false, trackPaint);
        // From here both paints use the visible colours; the base ring above was drawn while
        // trackPaint still held the transparent startColor.
        trackPaint.setColor(Color.parseColor(trackColor));
        progressPaint.setColor(Color.parseColor(progressColor));
        //绘制进度条
        if (drawnProgress <= progress) {
            // The sweep is 360 times progress over maxProgress from -90 degrees: progress 60 of
            // 240 sweeps 90 degrees and ends at three o'clock.
            canvas.drawArc(
                    arcRect, // 绘制区域
                    -90,
                    360f * ((float) progress / maxProgress), // 绘制角度
                    false, // 是否连接中心
                    progressPaint
            );
            drawnProgress = progress;
        } else {
            canvas.drawArc(
                    arcRect, // 绘制区域
                    -90, // 起始角度
                    360f * ((float) drawnProgress / maxProgress), // 绘制角度
                    false, // 是否连接中心
                    progressPaint
            );
        }
        // The trackPaint arc matches the current progress and is drawn over the progress-paint
        // arc.
        canvas.drawArc(
                arcRect, // 绘制区域
                -90, // 起始角度
                360f * ((float) progress / maxProgress), // 绘制角度
                false, // 是否连接中心
                trackPaint
        );
        // 移动画板到中间位置
        canvas.save();
        canvas.translate(width / 2, height / 2);

        // 绘制移动的小圆球
        {
            trackPaint.setColor(Color.parseColor(trackColor));
            // 半径 = 宽度一半 - 线宽一半
            int radius = width / 2 - strokeWidth / 2;
            float x, y;
            // Subtracting π/2 puts angle zero at twelve o'clock: progress 60 of 240 gives theta
            // π/2, placing the dot at (radius, 0), the arc's end.
            double theta = ((progress *1f) / maxProgress) * Math.PI * 2;

            x = (float) (radius * Math.cos(theta - Math.PI / 2));
            y = (float) (radius * Math.sin(theta - Math.PI / 2));
            //绘制进度条头的两个小球
            {
                int r = strokeWidth / 2;
                double theta2 = ((drawnProgress *1f) / maxProgress) * Math.PI * 2;
                float y2 = (float) (radius * Math.sin(theta2 - Math.PI / 2)),
                        x2 = (float) (radius * Math.cos(theta2 - Math.PI / 2));
                progressPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x2, y2, r, progressPaint);
                trackPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, r, trackPaint);
            }
            canvas.drawCircle(0, -radius, strokeWidth / 2, trackPaint);
        }
        canvas.restore();
    }

    public void setProgressNotInUiThread(int progress) {
        // postInvalidate lets this be called off the UI thread; while the task runs, its next tick
        // overwrites the value.
        this.progress = progress;
        this.postInvalidate();
    }

    public void setmMaxProgress(int mMaxProgress) {
        this.maxProgress = mMaxProgress;
    }

    public void setmProgress(int mProgress) {
        this.progress = mProgress;
    }
}
