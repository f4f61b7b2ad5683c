/*
 * Shows a full-screen translucent overlay with a large star and a received badge, then flies the
 * star into the title bar's star icon. showStar attaches the overlay to a parent and plays an
 * overshoot entry animation. After 750 ms the flight runs along a quadratic Bezier for 500 ms,
 * shrinking the star to 0.2 scale and turning it once. After a further 600 ms the star is reset,
 * the overlay removes itself and the StarAnimListener is told. Each showStar bumps showGeneration,
 * and every delayed step or animation frame checks it, so callbacks left over from an earlier
 * showing do nothing. A click removes the overlay at once.
 */
package com.gardenor.bigclass.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.animation.BezierPointEvaluator;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.bigclass.R;

public class BigClassStarView extends RelativeLayout implements View.OnClickListener{
    private static final int STAR_WIDTH = ScreenUtils.dipToPx((float) 133);
    private static final int STAR_HEIGHT = ScreenUtils.dipToPx((float) 126);
    /**
     * Final scale of the star at the end of the flight, also used to place the flight's start
     * point.
     */
    private float endScale = 0.2f;

    public void setStarAnimListener(StarAnimListener listener){
        animListener=listener;
    }
    private StarAnimListener animListener;

    public interface StarAnimListener{
        public void onStarAnimEnd();
    }

    private ImageView starImage;
    /**
     * Incremented once per showStar; captured copies are compared with it so only the newest
     * showing acts.
     */
    private int showGeneration;

    public BigClassStarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BigClassStarView(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BigClassStarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context ctx) {

        this.setBackgroundColor(0x80000000);
        //展示星星
        starImage = new ImageView(ctx);
        starImage.setImageResource(R.drawable.icon_youth_star_anim);

        LayoutParams param = new LayoutParams(STAR_WIDTH, STAR_HEIGHT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        starImage.setLayoutParams(param);
        starImage.setId(R.id.tag_first);
        this.addView(starImage);

        //已经领取
        ImageView receiver = new ImageView(ctx);
        receiver.setImageResource(R.drawable.icon_star_receive_myself);
        LayoutParams param2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param2.topMargin = ScreenUtils.dipToPx((float) 15);
        param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param2.addRule(RelativeLayout.BELOW, R.id.tag_first);
        receiver.setLayoutParams(param2);
        this.addView(receiver);

        this.setOnClickListener(this);

    }

    private void flyToTitleBar(BigClassTitleBarView view) {
        startFlight(view);
    }

    private void applyFlightFrame(View starImage2, Point starLocation, ValueAnimator anim) {
        Point p = (Point) anim.getAnimatedValue();
        float fraction = anim.getAnimatedFraction();
        // Scale falls linearly from 1 to endScale; with endScale 0.2, fraction 0.5 gives 1 − 0.8 ×
        // 0.5 = 0.6.
        float scale = 1 - (1.0f - endScale) * fraction;

        starImage2.setScaleX(scale);
        starImage2.setScaleY(scale);

        // Translation is relative to the computed start point, so the first frame moves nothing
        // and the last lands on the target.
        starImage2.setTranslationX(p.x - starLocation.x);
        starImage2.setTranslationY(p.y - starLocation.y);
        starImage2.setRotation(fraction * 360);


    }

    private void onAnimationFinished() {
        resetView(starImage);
        removeFromParent();

        if(animListener!=null)
            animListener.onStarAnimEnd();

    }

    private void resetView(View v){
        if(v==null)
            return;
        v.setScaleX(1);
        v.setScaleY(1);
        v.setTranslationX(0);
        v.setTranslationY(0);
        v.setRotation(0);
    }
    private void animateFlight(View starImage,Point starLocation, Point endLocation){

        int fx = starLocation.x;
        int fy = starLocation.y;
        int tx= endLocation.x;
        int ty = endLocation.y;

        Point fPoint = new Point(fx, fy);
        Point tPoint = new Point(tx, ty);
        // 贝塞尔控制点：水平三分之一处，高于两端点中较高者
        Point one_third = new Point(fx + (tx - fx)/3, fy>ty?(ty-150):(fy-150));
        if(one_third.y<80)
            one_third.y=80;


        int duration = 500;
        final int gen = showGeneration;
        ValueAnimator va = ValueAnimator.ofObject(new BezierPointEvaluator(one_third), fPoint, tPoint);
        va.setDuration(duration);
        va.setInterpolator(new AccelerateDecelerateInterpolator());

        va.addUpdateListener((ValueAnimator anim) -> {
                if (gen == showGeneration) applyFlightFrame(starImage,starLocation,anim);
        });

        // The finish is posted 100 ms after the animator's duration rather than on animator end,
        // and it also checks the generation.
        starImage.postDelayed(() -> {

                if (gen == showGeneration) onAnimationFinished();

        }, duration+100);

        va.start();
    }

    private void startFlight(BigClassTitleBarView titleBarView) {
        int[] starImageLocation = new int[2];
        starImage.getLocationOnScreen(starImageLocation);

        int fx = starImageLocation[0];
        // Scaling pivots at the view's centre, so at 0.2 scale the visible top-left sits 0.4 of
        // the size in from the original corner. This start point is where the shrunken star will
        // be, and its translation then ends exactly at the icon's corner.
        int fy = (int) (starImageLocation[1] + STAR_HEIGHT * (1.0f - endScale) / 2);
        Point starLocation = new Point((int) (fx + STAR_WIDTH * (1 - endScale) / 2), fy);

        int[] location = new int[2];
        // The target is the top-left of the title bar's star icon in screen coordinates, matching
        // the screen coordinates of the start point.
        titleBarView.getStarLocation(location);
        int toX = location[0];
        int toY = location[1];
        Point endLocation = new Point(toX, toY);
        animateFlight(starImage,starLocation ,endLocation);
    }

    public void removeFromParent() {
        if(this.getParent()!=null)
        {
            ((ViewGroup)this.getParent()).removeView(this);
        }
    }

    public void showStar(ViewGroup parent,BigClassTitleBarView targetView) {
        ViewGroup.LayoutParams param=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // A view can have only one parent, and addView throws if it already has one, so any
        // earlier attachment is removed first.
        if(this.getParent()!=null)
        {
            ((ViewGroup)this.getParent()).removeView(this);
        }
        parent.addView(this,param);
        Animation anim= AnimationUtils.loadAnimation(getContext(), R.anim.bg_star_big_class);
        OvershootInterpolator inter=new OvershootInterpolator();
        anim.setInterpolator(inter);
        startAnimation(anim);
        // The generation is taken after the entry animation starts; any earlier showing's pending
        // flight or finish now sees a different value and is skipped.
        final int gen = ++showGeneration;
        starImage.postDelayed(() -> {

            if (gen == showGeneration) flyToTitleBar(targetView);

        }, 750);



    }

    @Override
    public void onClick(View view) {
        resetView(starImage);
        removeFromParent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetView(starImage);
        // Clearing the entry animation and transforms keeps a detached overlay from reappearing
        // mid-animation when it is attached again.
        starImage.clearAnimation();
    }
}
