/*
 * Draws an animated sine line whose height follows the last volume set. setVolume only sets a
 * target; each onDraw eases the amplitude toward it and schedules another frame while the line is
 * moving or visible.
 */
package com.gardenor.basiclib.view.waveline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 随音量起伏的波浪线（音量 0..100）
 */
public class WaveLineView extends View {

    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float amplitude;
    private float targetAmplitude;
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF44DB5E);
    }

    /**
     * @param volume 0..100
     */
    public void setVolume(Integer volume) {
        // Null counts as 0 and values are clamped, e.g. 150 becomes 100, and volume 50 gives a
        // target of 0.5.
        int v = volume == null ? 0 : Math.max(0, Math.min(100, volume));
        targetAmplitude = v / 100f;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // Closes 20 % of the gap per frame: from 0 toward 1 it goes 0.2, 0.36, 0.488.
        amplitude += (targetAmplitude - amplitude) * 0.2f;
        phase += 0.25f;
        float mid = h / 2f;
        path.reset();
        for (int x = 0; x <= w; x += 4) {
            // Envelope that is 0 at both ends and 1 in the middle, so the line stays pinned to the
            // centre at the edges.
            float k = (float) Math.sin(Math.PI * x / w);
            float y = mid + (float) Math.sin(x * 0.04f + phase) * amplitude * mid * 0.9f * k;
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
        // Keeps redrawing every 16 ms until amplitude is within 0.01 of its target and at most
        // 0.01.
        if (Math.abs(targetAmplitude - amplitude) > 0.01f || amplitude > 0.01f) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
