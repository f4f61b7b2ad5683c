/*
 * Animates five rounded vertical bars as a voice level indicator. start hands a WaveTask to a
 * thread pool; every updateSpeed ms (150 by default) the task pushes a random height onto the
 * front of levels, drops the last and posts a redraw. onDraw centres each bar vertically and lays
 * the five out side by side, with the newest at the right or left end depending on leftAligned.
 * stop returns all bars to zero height.
 */
package com.gardenor.belvero.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.belvero.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 直线动态线动画
 */
public class LineWaveVoiceView extends View {

    private int voiceLineColor;
    private float voiceLineWidth;
    private float voiceTextSize;
    private int voiceTextColor;
    private int updateSpeed;

    private Paint paint = new Paint();
    private ExecutorService executor = Executors.newCachedThreadPool();
    private RectF lineRect = new RectF();
    private boolean leftAligned = true;

    // 随机变量
    private float lastRandom;

    // 随机高度增量的取值范围
    private static final int RANDOM_RANGE = 12;
    private static final int DEFAULT_UPDATE_SPEED = 150;
    private static final int DEFAULT_LINE_WIDTH = ScreenUtils.dipToPx(6);
    private static final int BASE_HEIGHT = ScreenUtils.dipToPx(20);


    /**
     * Bar heights in px, newest first; the list holds five entries from construction on, since
     * each push adds one and removes one.
     */
    private LinkedList<Integer> levels = new LinkedList<>();
    /**
     * Five zeros: the bars have no height before start and after stop.
     */
    private static final int[] EMPTY_LEVELS = {0, 0, 0, 0, 0};

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here.
     */
    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyle(attrs, context);
        fillLevels(levels, EMPTY_LEVELS);
    }

    private void readStyle(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        // Each attribute falls back to its default when the layout does not set it: white, 6 dp
        // bars, 150 ms.
        voiceLineColor = typedArray.getColor(R.styleable.LineWaveVoiceView_voiceLineColor, context.getResources().getColor(R.color.white));
        voiceLineWidth = typedArray.getDimension(R.styleable.LineWaveVoiceView_voiceLineWidth, DEFAULT_LINE_WIDTH);
        voiceTextSize = typedArray.getDimension(R.styleable.LineWaveVoiceView_voiceTextSize, 42);
        voiceTextColor = typedArray.getColor(R.styleable.LineWaveVoiceView_voiceTextColor, context.getResources().getColor(R.color.white));
        updateSpeed = typedArray.getColor(R.styleable.LineWaveVoiceView_updateSpeed, DEFAULT_UPDATE_SPEED);
        typedArray.recycle();
    }

    /**
     * Synchronized with onDraw, so a frame never sees the list between the add and the removal.
     */
    private synchronized void pushRandomLevel() {
        // nextInt(12) gives 0 to 11, so the extra height is 2 to 13 dp; a draw of 5 gives 7 dp,
        // making a bar 27 dp tall.
        lastRandom = (float) (new Random().nextInt(RANDOM_RANGE) + 2);
        int level = BASE_HEIGHT + ScreenUtils.dipToPx(lastRandom);
        levels.add(0, level);
        levels.removeLast();
    }

    private synchronized void fillLevels(List<Integer> levels, int[] levels2) {
        levels.clear();
        for (int level : levels2) {
            levels.add(level);
        }
    }

    /**
     * A new task replaces updateTask; a previous WaveTask stops at its next loop check.
     */
    public synchronized void start() {
        running  = true;
        updateTask = new WaveTask();
        executor.execute(updateTask);
    }

    public synchronized void stop() {
        running = false;
        levels.clear();
        // Refilling restores five zero heights, so the redraw shows flat bars.
        fillLevels(levels, EMPTY_LEVELS);
        postInvalidate();
    }

    @NBSInstrumented
    private class WaveTask implements Runnable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            while (running && updateTask == this) {
                pushRandomLevel();
                try {
                    // updateSpeed is read on each pass, so setUpdateSpeed takes effect on the next
                    // sleep.
                    Thread.sleep(updateSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    private volatile Runnable updateTask;
    public boolean running = false;

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = getWidth();
        final int h = getHeight();
        // The vertical centre line; each bar extends half its level above and below it.
        int middlePadding = h / 2;

        paint.setStrokeWidth(0);
        paint.setColor(voiceTextColor);
        paint.setTextSize(voiceTextSize);
        paint.setColor(voiceLineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        if (leftAligned) {
            for (int i = 0; i < 5; i++) {
                if (i < levels.size()) {
                    // The newest entry (i = 0) goes in the right-most slot; slots are a bar width
                    // plus 4 dp apart, so with 18 px bars and 12 px gaps the left edges are 120,
                    // 90, 60, 30 and 0.
                    lineRect.left = (4 - i) * voiceLineWidth + ScreenUtils.dipToPx(4) * (4 - i);
                    lineRect.top = middlePadding - levels.get(i) / 2;
                    lineRect.right = lineRect.left + voiceLineWidth;
                    lineRect.bottom = middlePadding + levels.get(i) / 2;
                    canvas.drawRoundRect(lineRect, 8, 8, paint);
                }
            }
        } else {
            for (int i = 4; i >= 0; i--) {
                if (i < levels.size()) {
                    // Mirror order: the newest entry sits at x = 0 and older ones extend to the
                    // right.
                    lineRect.left = i * voiceLineWidth + ScreenUtils.dipToPx(4) * i;
                    lineRect.top = middlePadding - levels.get(i) / 2;
                    lineRect.right = lineRect.left + voiceLineWidth;
                    lineRect.bottom = middlePadding + levels.get(i) / 2;
                    canvas.drawRoundRect(lineRect, 8, 8, paint);
                }
            }
        }
    }

    public void setIsLeftView(boolean isSystem) {
        // Only affects the next frame; nothing here requests a redraw.
        leftAligned = isSystem;
    }

    public void setUpdateSpeed(int mUpdateSpeed) {
        this.updateSpeed = mUpdateSpeed;
    }
}
