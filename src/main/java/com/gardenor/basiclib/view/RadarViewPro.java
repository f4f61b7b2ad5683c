/*
 * Draws a radar-style pulse: a RelativeLayout holding several identical ring views. Each ring runs
 * an infinitely repeating alpha animator, and the same value also drives the ring's radius. The
 * constructor reads styled attributes, builds one shared Paint, adds the rings with start delays
 * spread evenly across one duration, and groups their animators in one AnimatorSet. start, pause,
 * resume and stop drive that set through a small state field, and the inner ring class reads the
 * outer settings through the static accessors.
 */
package com.gardenor.basiclib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;

import java.util.ArrayList;

/**
 * 雷达（水波纹动画）实现view
 */
public class RadarViewPro extends RelativeLayout {
    private static final String TAG = "Lyb";

    @IntRange(from = 0)
    private int rippleDuration = 3000; //持续时间
    @IntRange(from = 0)
    private int rippleAmount = 4;  //黐散圆个数
    @FloatRange(from = 0)
    private float strokeWidth = 1;  //圆的画笔宽度
    @IntRange(from = 1, to = 2)
    private int rippleType = 1;  //黐散圆的Type
    @FloatRange(from = 0)
    private float rippleRadius = 50; //雷达半径
    /**
     * Growth factor applied to maxRadius at the end of each cycle.
     */
    @FloatRange(from = 1)
    private float scaleMultiple;
    @FloatRange(from = 0)
    private float alphaStart;
    @FloatRange(from = 0)
    private float alphaEnd;
    private int rippleColor;
    /**
     * Twice the ring radius plus stroke width; with the defaults, (50 + 1) * 2 = 102.
     */
    private float maxRadius;
    private ArrayList<RadarViewPro.RippleView> ripples;
    private ArrayList<Animator> animators;
    private RadarViewPro.RippleView currentRipple;
    private AnimatorSet animatorSet;
    private Paint paint;
    /**
     * 0 is stopped, 1 running, 2 paused, as set by start, pause, resume and stop.
     */
    @IntRange(from = 0, to = 2)
    private int state = 0;

    public RadarViewPro(Context context) {
        this(context, null);
    }

    public RadarViewPro(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarViewPro(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleMultiple = 3.0f;
        alphaStart = 1f;
        alphaEnd = 0f;
        ripples = new ArrayList();
        // Each attribute falls back to the same default as its field, so a view without attributes
        // matches the field initialisers.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadarViewPro_style);
        rippleDuration = array.getInteger(R.styleable.RadarViewPro_style_rippleDurationTimePro, 3000);
        rippleAmount = array.getInteger(R.styleable.RadarViewPro_style_rippleAmountPro, 4);
        rippleType = array.getInteger(R.styleable.RadarViewPro_style_rippleTypePro, 1);
        rippleRadius = array.getFloat(R.styleable.RadarViewPro_style_rippleRadiusPro, 50);
        rippleColor = array.getColor(R.styleable.RadarViewPro_style_rippleColorPro, getResources().getColor(R.color.color_3344DB5E));
        alphaStart = array.getFloat(R.styleable.RadarViewPro_style_rippleAlphaStartPro, 1f);
        alphaEnd = array.getFloat(R.styleable.RadarViewPro_style_rippleAlphaEndPro, 0f);
        scaleMultiple = array.getFloat(R.styleable.RadarViewPro_style_ScaleMultiple, 3.0f);
        array.recycle();

        // strokeWidth is never read from attributes, so it is 1 here.
        maxRadius = ((rippleRadius + strokeWidth) * 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(13, -1);
        animators = new ArrayList();
        animatorSet = new AnimatorSet();
        paint = new Paint();
        paint.setColor(rippleColor);
        // Type 1 draws solid discs, and any other value draws outlines of strokeWidth.
        if (rippleType == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Integer division spreads ring starts over one cycle: 3000 ms / 4 rings = 750 ms, so the
        // delays are 0, 750, 1500 and 2250 ms.
        int rippleInterval = rippleDuration / rippleAmount;
        paint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < rippleAmount; i++) {
            // After the loop, currentRipple holds the last ring created.
            currentRipple = new RadarViewPro.RippleView(getContext());
            currentRipple.setLayoutParams(params);
            addView(currentRipple);
            ripples.add(currentRipple);
            ObjectAnimator innerAnimator = currentRipple.getAnimator();
            innerAnimator.setStartDelay(i * rippleInterval);
            animators.add(innerAnimator);
        }
        // An AnimatorSet passes its duration and interpolator to each child animator, so every
        // ring runs one rippleDuration per cycle with ease-in-out timing.
        animatorSet.setDuration(rippleDuration);
        Log.i(TAG, "rippleDurationTime: " + rippleDuration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    /**
     * Only a running set can pause; other states are left unchanged.
     */
    public void pause() {
        if (state == 1) {
            animatorSet.pause();
            state = 2;
        }
    }

    public void resume() {
        if (state == 2) {
            animatorSet.resume();
            state = 1;
        }

    }

    /**
     * From the paused state this calls start rather than resume.
     */
    public void start() {
        if (state != 1) {
            animatorSet.start();
            state = 1;
        }
    }

    /**
     * state returns to 0, so a later start runs the set again.
     */
    public void stop() {
        if (state != 0) {
            animatorSet.end();
            state = 0;
        }
    }

    /**
     * Static reads of an instance's fields; the inner ring class calls them with
     * RadarViewPro.this.
     */
    static float getScaleMultiple(RadarViewPro radar) {
        return radar.scaleMultiple;
    }

    static float getAlphaEnd(RadarViewPro radar) {
        return radar.alphaEnd;
    }

    static float getAlphaStart(RadarViewPro radar) {
        return radar.alphaStart;
    }

    static float getMaxRadius(RadarViewPro radar) {
        return radar.maxRadius;
    }

    static Paint getPaint(RadarViewPro radar) {
        return radar.paint;
    }

    static float getStrokeWidth(RadarViewPro radar) {
        return radar.strokeWidth;
    }

    private class RippleView extends View {
        private Paint paint;
        float radius;
        private int centerX;
        private int centerY;
        private ObjectAnimator animator;

        public RippleView(Context context) {
            super(context);
            // Radius before the first animation update: half of maxRadius, 51 with the defaults.
            radius = RadarViewPro.getMaxRadius(RadarViewPro.this) / 2.0F;
            // A ring stays hidden until its delayed animator actually starts, so
            // waiting rings are not drawn.
            setVisibility(View.INVISIBLE);
            paint = new Paint();
            paint.setColor(-65536);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2.0F);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Animates the view's own alpha property from alphaStart to alphaEnd, so each ring
            // fades as a whole; the update listener below reuses that value for the size.
            animator = ObjectAnimator.ofFloat(this, "Alpha", new float[]{RadarViewPro.getAlphaStart(RadarViewPro.this), RadarViewPro.getAlphaEnd(RadarViewPro.this)});
            // Each ring loops from alphaStart again forever.
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    setVisibility(View.VISIBLE);
                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float progress = (Float) valueAnimator.getAnimatedValue();
                    // With the defaults this is 102 * 3 = 306.
                    float maxRadius = RadarViewPro.getMaxRadius(RadarViewPro.this) * RadarViewPro.getScaleMultiple(RadarViewPro.this);

                    // The radius grows as alpha falls: alpha 1 gives 0, alpha 0.5 gives 153 and
                    // alpha 0 gives 306 with the defaults.
                    radius = (1.0F - progress) * maxRadius;
                    invalidate();

                }
            });
        }

        public ObjectAnimator getAnimator() {
            return animator;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draws with the outer view's shared Paint, so every ring shares its colour and style;
            // the radius is pulled in by strokeWidth.
            canvas.drawCircle((float) centerX, (float) centerY, radius - RadarViewPro.getStrokeWidth(RadarViewPro.this), RadarViewPro.getPaint(RadarViewPro.this));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The centre is recomputed on every measure, so it follows the ring's measured size.
            centerX = getMeasuredWidth() / 2;
            centerY = getMeasuredHeight() / 2;
        }
    }
}
