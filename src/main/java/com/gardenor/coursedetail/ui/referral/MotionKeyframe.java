/*
 * Immutable value that holds one animation keyframe: a timeline fraction plus the alpha, scale and
 * Y translation at that point. All four fields are final and set once in the constructor.
 * copyValues and copyValuesDefault return new instances rather than changing an existing one.
 * equals, hashCode and toString use all four fields, and component1 to component4 return them in
 * constructor order.
 */
package com.gardenor.coursedetail.ui.referral;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public final class MotionKeyframe {
    private final float fraction;
    private final float alpha;
    private final float scale;
    private final float translationY;

    public MotionKeyframe(float fraction, float alpha, float scale, float translationY) {
        this.fraction = fraction;
        this.alpha = alpha;
        this.scale = scale;
        this.translationY = translationY;
    }

    public final float getFractionValue() {
        return this.fraction;
    }

    public final float getAlphaValue() {
        return this.alpha;
    }

    public final float getScaleValue() {
        return this.scale;
    }

    public final float getTranslationYValue() {
        return this.translationY;
    }

    /**
     * Each bit of n takes one value from motionKeyframe instead of from the arguments: 1 is
     * fraction, 2 is alpha, 4 is scale and 8 is translationY. For example, n = 5 keeps the source
     * fraction and scale and uses the passed alpha and translationY, while n = 0 uses all four
     * arguments.
     */
    public static MotionKeyframe copyValuesDefault(MotionKeyframe motionKeyframe, float fraction, float alpha, float scale, float translationY, int n, Object object) {
        if ((n & 1) != 0) {
            fraction = motionKeyframe.fraction;
        }
        if ((n & 2) != 0) {
            alpha = motionKeyframe.alpha;
        }
        if ((n & 4) != 0) {
            scale = motionKeyframe.scale;
        }
        if ((n & 8) != 0) {
            translationY = motionKeyframe.translationY;
        }
        return motionKeyframe.copyValues(fraction, alpha, scale, translationY);
    }

    public final float component1() {
        return this.fraction;
    }

    public final float component2() {
        return this.alpha;
    }

    public final float component3() {
        return this.scale;
    }

    public final float component4() {
        return this.translationY;
    }

    @NotNull
    public final MotionKeyframe copyValues(float fraction, float alpha, float scale, float translationY) {
        return new MotionKeyframe(fraction, alpha, scale, translationY);
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MotionKeyframe)) {
            return false;
        }
        MotionKeyframe motionKeyframe = (MotionKeyframe)object;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode, so equal keyframes get equal hashes.
        if (Float.compare(this.fraction, motionKeyframe.fraction) != 0) {
            return false;
        }
        if (Float.compare(this.alpha, motionKeyframe.alpha) != 0) {
            return false;
        }
        if (Float.compare(this.scale, motionKeyframe.scale) != 0) {
            return false;
        }
        return Float.compare(this.translationY, motionKeyframe.translationY) == 0;
    }

    public int hashCode() {
        // Folds the four field hashes with the multiplier 31, in the same order that equals
        // compares them.
        return ((Float.hashCode(this.fraction) * 31 + Float.hashCode(this.alpha)) * 31 + Float.hashCode(this.scale)) * 31 + Float.hashCode(this.translationY);
    }

    @NotNull
    public String toString() {
        return "MotionKeyframe(fraction=" + this.fraction + ", alpha=" + this.alpha + ", scale=" + this.scale + ", translationY=" + this.translationY + ')';
    }
}
