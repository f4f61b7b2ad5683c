/*
 * Holds shared animation timings in milliseconds and easing curves as static constants. The
 * durations are public fields that callers read directly. The five PathInterpolator curves are
 * private and handed out through getters, each of which returns the same shared instance on every
 * call. Each interpolator is a cubic Bézier curve from (0,0) to (1,1), and its four arguments are
 * the control points x1, y1, x2, y2.
 */
package com.gardenor.coursedetail.ui.referral;

import android.view.animation.PathInterpolator;

import org.jetbrains.annotations.NotNull;

/**
 * 动画常量定义。
 */
public final class MotionConstants {

    // 静态属性
    public static final long SHORT_DURATION_300 = 300L;
    public static final long LONG_DURATION_1600 = 1600L;

    /**
     * FRACTION_068 is a plain fraction of an animation's progress. SCALE_PULSE is a scale factor,
     * so 1.03 grows a view by 3%.
     */
    public static final float FRACTION_068 = 0.68f;
    public static final float SCALE_PULSE = 1.03f;

    public static final long DURATION_80 = 80L;
    public static final long DURATION_160 = 160L;
    public static final long DURATION_420 = 420L;
    public static final long DURATION_150 = 150L;
    public static final long DURATION_660 = 660L;
    public static final long DURATION_449 = 449L;
    public static final long DURATION_300 = 300L;
    public static final long DURATION_920 = 920L;
    public static final long DURATION_2200 = 2200L;
    public static final long DURATION_240 = 240L;
    public static final long DURATION_30 = 30L;
    public static final long DURATION_220 = 220L;
    public static final long DURATION_280 = 280L;
    public static final long DURATION_100 = 100L;
    public static final long DURATION_180 = 180L;
    public static final long DURATION_750 = 750L;
    public static final long DURATION_260 = 260L;
    public static final long DURATION_540 = 540L;
    public static final long DURATION_120 = 120L;
    public static final long DURATION_360 = 360L;

    // 静态属性
    @NotNull
    private static final PathInterpolator DECELERATE_INTERPOLATOR = new PathInterpolator(0.2f, 0.8f, 0.2f, 1f);
    /**
     * The first control point sits at y 0, so the motion starts slowly. The second sits at (1,1),
     * so it ends at full speed.
     */
    @NotNull
    private static final PathInterpolator ACCELERATE_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    /**
     * A y1 of 1.28 is above 1, so the output passes the target value before it settles back to 1.
     */
    @NotNull
    private static final PathInterpolator OVERSHOOT_INTERPOLATOR = new PathInterpolator(0.16f, 1.28f, 0.3f, 1f);
    /**
     * This curve has the same shape as the overshoot curve, but y1 is 1.25, so it goes slightly
     * less far past the target.
     */
    @NotNull
    private static final PathInterpolator SLIGHT_OVERSHOOT_INTERPOLATOR = new PathInterpolator(0.16f, 1.25f, 0.3f, 1f);
    /**
     * The control points mirror each other around the middle, so the start and the end ease
     * equally.
     */
    @NotNull
    private static final PathInterpolator EASE_IN_OUT_INTERPOLATOR = new PathInterpolator(0.42f, 0f, 0.58f, 1f);

    @NotNull
    public static PathInterpolator getOvershootInterpolator() {
        return OVERSHOOT_INTERPOLATOR;
    }

    @NotNull
    public static PathInterpolator getAccelerateInterpolator() {
        return ACCELERATE_INTERPOLATOR;
    }

    @NotNull
    public static PathInterpolator getDecelerateInterpolator() {
        return DECELERATE_INTERPOLATOR;
    }

    @NotNull
    public static PathInterpolator getSlightOvershootInterpolator() {
        return SLIGHT_OVERSHOOT_INTERPOLATOR;
    }

    @NotNull
    public static PathInterpolator getEaseInOutInterpolator() {
        return EASE_IN_OUT_INTERPOLATOR;
    }
}
