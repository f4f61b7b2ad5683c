/*
 * Moves views along straight or quadratic-curve paths given in the parent's coordinates, and
 * offers helpers for view positions and overshooting scale pulses. Each path method builds a Path,
 * measures it with PathMeasure, and drives a ValueAnimator linearly from 0 to the path's length.
 * On each frame it looks up the point at that distance and places the view there with setX and
 * setY. The straight move reports completion from the animator's end event. The curved moves post
 * their callback on the main looper after duration milliseconds, independent of the animator. The
 * four location helpers return a two-element {x, y} array, all zeros for a null view.
 */
package com.gardenor.raccoon.common.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.airbnb.lottie.LottieAnimationView;

public class ParabolicAnimationUtil {

    /**
     * Top-left of the part of the view that is visible, in the root view's coordinates.
     */
    public static int[] getGlobalLocation(View view){
        if(view == null){
            return new int[2];
        }
        int[] startLoc = new int[2];
        Rect sRect = new Rect();
        view.getGlobalVisibleRect(sRect);
        startLoc[0] = sRect.left;
        startLoc[1] = sRect.top;

        RaccoonLog.warnTagged("ParabolicAnimation", "getGlobalVisibleRect startLoc:" + startLoc[0] + ":" + startLoc[1]);
        return startLoc;
    }

    /**
     * The visible rectangle in the view's own coordinates, so this is (0, 0) unless the view is
     * clipped at its left or top edge.
     */
    public static int[] getLocalLocation(View view){
        if(view == null){
            return new int[2];
        }
        int[] startLoc = new int[2];
        Rect sRect = new Rect();
        view.getLocalVisibleRect(sRect);
        startLoc[0] = sRect.left;
        startLoc[1] = sRect.top;

        RaccoonLog.warnTagged("ParabolicAnimation", "getLocalVisibleRect startLoc:" + startLoc[0] + ":" + startLoc[1]);
        return startLoc;
    }

    /**
     * Top-left of the view relative to its window, filled directly into the array.
     */
    public static int[] getWindowLocation(View view){
        if(view == null){
            return new int[2];
        }
        int[] startLoc = new int[2];
        view.getLocationInWindow(startLoc);

        RaccoonLog.warnTagged("ParabolicAnimation", "getLocationInWindow startLoc:" + startLoc[0] + ":" + startLoc[1]);
        return startLoc;
    }

    /**
     * Top-left of the view in absolute screen pixels, which includes areas such as a status bar
     * that window coordinates leave out.
     */
    public static int[] getScreenLocation(View view){
        if(view == null){
            return new int[2];
        }
        int[] startLoc = new int[2];
        view.getLocationOnScreen(startLoc);

        RaccoonLog.warnTagged("ParabolicAnimation", "getLocationOnScreen startLoc:" + startLoc[0] + ":" + startLoc[1]);
        return startLoc;
    }

    /**
     * Completion hook for the curved-path animations.
     */
    public interface ParabolicCallback {
        void onFinish();
    }

    /**
     * Completion hook for animateLinearPath.
     */
    public interface LinearCallback {
        void onFinish();
    }

    /**
     * Calls onFinish only when a callback was supplied.
     */
    private static void runParabolicCallback(ParabolicCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }
    private static void runParabolicCallbackSafely(ParabolicCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Scales both axes together from scaleFrom to scaleTo. OvershootInterpolator carries the value
     * past scaleTo and back, which gives the bounce. The view keeps scaleTo afterwards.
     */
    public static void scaleBounce(View view, float scaleFrom, float scaleTo, long duration){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, scaleTo).setDuration(duration);
        scaleX.setInterpolator(new OvershootInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, scaleTo).setDuration(duration);
        scaleY.setInterpolator(new OvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * Does the same as scaleBounce, animating the same scaleX and scaleY properties.
     */
    public static void scaleBounceLottie(LottieAnimationView view, float scaleFrom, float scaleTo, long duration){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, scaleTo).setDuration(duration);
        scaleX.setInterpolator(new OvershootInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, scaleTo).setDuration(duration);
        scaleY.setInterpolator(new OvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * 沿直线从起点移动到终点，view 的中心跟随路径
     */
    public static void animateLinearPath(final float startX, final float startY, final float endX, final float endY, final View view, final LinearCallback callback,long duration){
        // A null view returns at once and the callback is not called.
        if(view == null){
            return;
        }
        RaccoonLog.warn("startLinearAnimationPath startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY);

        Path path = new Path();
        path.moveTo(startX,startY);
        path.lineTo(endX, endY);

        // forceClosed is false, so the length is only the segment itself, e.g. (0,0) to (300,400)
        // measures 500.
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        // The animated value is a distance along the path, not a fraction.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private float[] point = new float[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();

                // The tangent is not needed here, so null is passed for it.
                pathMeasure.getPosTan(value, point, null);

                // Subtracting half the size centres the view on the point, e.g. point x 150 and
                // width 100 give x = 100.
                view.setX(point[0] - view.getWidth() / 2.0F);

                view.setY(point[1] - view.getHeight() / 2.0F);

                RaccoonLog.warn("startLinearAnimationPath point[0]=" + point[0] + ", point[1]=" + point[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so the callback runs in that case too.
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.start();
    }

    /**
     * The view's centre follows a curve from (startX, startY) to (endX, endY) while it shrinks to
     * half size. The callback runs on the main thread after duration milliseconds.
     */
    public static void animateParabolicPath(float startX, float startY, float endX, float endY, float endX2, float endY2, final View view,final ParabolicCallback callback,long duration){
        if(view == null){
            return;
        }
        RaccoonLog.warn("startParabolicAnimationPath startX" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY);

        // The handler on the main looper lets the delayed callback run on the UI thread whichever
        // thread called this method.
        Handler handler = new Handler(Looper.getMainLooper());

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at mid-x on the start row, so the curve leaves the start moving
        // horizontally and bends toward the end. Example: start (0,0) and end (200,300) give
        // control (100,0).
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path,false);
        float length = pathMeasure.getLength();

        // Plain linear interpolation, e.g. fraction 0.25 between 0 and 400 gives 100.
        TypeEvaluator evaluator = new TypeEvaluator<Float>() {
            @Override
            public Float evaluate(float fraction, Float startValue, Float endValue) {
                return startValue + (endValue - startValue) * fraction;
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0, length);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setEvaluator(evaluator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float[] point = new float[2];
            private float[] tangent = new float[2];
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, point, tangent);
                // Centres the view on the curve point, as in the straight-line case.
                view.setX(point[0] - view.getWidth() / 2.0F);
                view.setY(point[1] - view.getHeight() / 2.0F);
            }
        });
        // Both axes shrink from 1 to 0.5 over the same duration as the move, so the view reaches
        // half size just as it arrives.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1,0.5f).setDuration(duration);
        objectAnimatorX.setInterpolator(new LinearInterpolator());
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1,0.5f).setDuration(duration);
        objectAnimatorY.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // The move and the two scales start together and share one duration, so they stay in step.
        animatorSet.playTogether(animator, objectAnimatorX, objectAnimatorY);//同时执行
        animatorSet.start();

        // This callback is timed by the handler, not by the animator: it fires after duration
        // milliseconds even if the animation is cancelled. Its order relative to the final
        // animation frame is not fixed.
        handler.postDelayed(() -> runParabolicCallbackSafely(callback), duration);
    }

    /**
     * 沿抛物线从起点移动到终点，view 的左上角跟随路径
     */
    public static void animateParabolicPathTangent(float startX, float startY, float endX, float endY, final View view, final ParabolicCallback callback,long duration){
        // A null view returns at once and no callback is posted.
        if(view == null){
            return;
        }
        RaccoonLog.warn("startParabolicAnimationPath startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY);

        Handler handler = new Handler(Looper.getMainLooper());

        Path path = new Path();
        path.moveTo(startX, startY);
        // Same curve as animateParabolicPath, but this method does not scale the view.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path,false);
        float length = pathMeasure.getLength();

        TypeEvaluator evaluator = new TypeEvaluator<Float>() {
            @Override
            public Float evaluate(float fraction, Float startValue, Float endValue) {
                return startValue + (endValue - startValue) * fraction;
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0, length);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setEvaluator(evaluator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float[] point = new float[2];
            private float[] tangent = new float[2];
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 使用 PathMeasure 测量目标点的位置信息
                pathMeasure.getPosTan(value, point, tangent);
                // The raw path point is used with no offset for half the view's size.
                view.setX(point[0]);
                view.setY(point[1]);

                RaccoonLog.warn("startParabolicAnimationPath point[0]" + point[0] + ", point[1]" + point[1] + ", tan[0]=" + tangent[0] + ", tan[1]=" + tangent[1]);
            }
        });

        // Only the movement animator runs here.
        animator.start();

        // As above, completion is signalled by elapsed time rather than by an animator event.
        handler.postDelayed(() -> runParabolicCallback(callback), duration);
    }

}
