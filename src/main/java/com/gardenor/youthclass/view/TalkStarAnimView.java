/*
 * Shows a full-screen dimmed overlay that plays a rating-star animation, then flies a star image
 * onto a StarView. addToActivity attaches the overlay to the activity's decor view, and
 * removeFromActivity detaches it; both cast the view's context to Activity. playStarAnim starts
 * four XML animations on four stacked, centered images. When the fade on ivStar1 ends,
 * flyStarToTarget measures screen positions and moves ivStar1 from its own center to the target
 * star's center. After that the overlay hides and the StarView is given the rating.
 */
package com.gardenor.youthclass.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.youthclass.R;

/**
 * 点评星星动画
 */
public class TalkStarAnimView extends RelativeLayout {

    private static final String TAG = TalkStarAnimView.class.getSimpleName();
    /**
     * These are loaded once in initViews and reused on every play; playStarAnim replaces the
     * fade's listener each time.
     */
    private Animation animStarFade;
    private Animation animInnerCircle, animOuterCircle;
    private Animation animLineLight;

    private ImageView ivOuterStar, ivInnerStar;
    /**
     * This image runs the fade first and then the flight, and its center is where the flight
     * starts.
     */
    private ImageView ivStar1;
    private ImageView ivLight;

    public TalkStarAnimView(Context context) {
        super(context);
        initViews(context);
    }

    public TalkStarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TalkStarAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // ARGB 0xb3000000 is black at alpha 0xb3 (179 of 255), which dims whatever lies under the
        // overlay.
        this.setBackgroundColor(0xb3000000);

        // All four images share one params object, so each is centered and they stack in add
        // order: the light at the back and ivStar1 on top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);

        ivLight = new ImageView(context);
        ivLight.setImageResource(R.drawable.youth_light);
        ivLight.setLayoutParams(params);
        this.addView(ivLight);
        ivOuterStar = new ImageView(context);
        ivOuterStar.setImageResource(R.drawable.youth_outer_star);
        ivOuterStar.setLayoutParams(params);
        this.addView(ivOuterStar);

        ivInnerStar = new ImageView(context);
        ivInnerStar.setImageResource(R.drawable.youth_inner_star);
        ivInnerStar.setLayoutParams(params);
        this.addView(ivInnerStar);

        ivStar1 = new ImageView(context);
        ivStar1.setImageResource(R.drawable.youth_star1);
        ivStar1.setLayoutParams(params);
        this.addView(ivStar1);

        animStarFade = AnimationUtils.loadAnimation(getContext(), R.anim.youth_star_fade);
        animInnerCircle = AnimationUtils.loadAnimation(getContext(),
                R.anim.youth_inner_circle);
        animOuterCircle = AnimationUtils.loadAnimation(getContext(),
                R.anim.youth_outer_circle);
        animLineLight = AnimationUtils.loadAnimation(getContext(),
                R.anim.youth_line_light);
    }

    public void removeFromActivity() {
        // The view must have been created with an Activity context; any other context fails this
        // cast.
        ViewGroup view = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        view.removeView(TalkStarAnimView.this);
    }

    public void addToActivity() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        // Match-parent size makes the overlay cover the whole decor view.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Leaving any current parent first lets addToActivity be called again, since adding a view
        // that still has a parent throws.
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        decor.addView(this, lp);
    }

    /**
     * 播放星级动画，并给starView设置当前星级
     */
    public void playStarAnim(final StarView starView, final int star) {
        // A null view or a rating of zero or less hides the overlay and plays nothing, so the
        // StarView is left unchanged.
        if (starView == null || star <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The flight must wait until the fade ends, and the listener is reset on each call so that
        // it captures this call's starView and star.
        animStarFade.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                flyStarToTarget(starView, star);
            }
        });
        // All four start together, but only the end of animStarFade drives the next step.
        ivLight.startAnimation(animLineLight);
        ivOuterStar.startAnimation(animOuterCircle);
        ivInnerStar.startAnimation(animInnerCircle);
        ivStar1.startAnimation(animStarFade);
    }

    /**
     * 播放星级色块飞到点评的星星中。
     */
    private void flyStarToTarget(final StarView starView, final int star) {
        // Both points are taken in screen coordinates, so the delta holds even though the StarView
        // lives in another view hierarchy.
        int[] locStar1 = new int[2];
        ivStar1.getLocationOnScreen(locStar1);
        int w = ivStar1.getWidth();
        int h = ivStar1.getHeight();

        int[] locTarget = new int[2];
        starView.getLocationOnScreen(locTarget);
        int[] offset = new int[2];
        // The offset filled here is used as a position inside starView and is added to its screen
        // location to get the target point.
        starView.fillStarCenter(star, offset);
        Log.d(TAG, "startLoc[0]=" + locStar1[0] + "---endLoc[0]=" + locTarget[0] + "---startLoc[1]=" + locStar1[1] + "---endLoc[1]=" + locTarget[1]);
        // The start is ivStar1's center: a location of (400, 900) with size 80x80 gives (440,
        // 940).
        int sx = locStar1[0] + w / 2;
        int sy = locStar1[1] + h / 2;
        int ex = locTarget[0] + offset[0];
        int ey = locTarget[1] + offset[1];
        Log.d(TAG, "startX=" + sx + "---startY=" + sy + "---endX=" + ex + "---endY=" + ey);
        // Only the delta is passed in; with an end of (120, 300) and a start of (440, 940), the
        // star moves by (-320, -640).
        Animation atStar1 = MyAnimationListener.showStarAnim(ex - sx, ey - sy, null);
        atStar1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The overlay hides, and the StarView receives the rating, only once the flight
                // has finished.
                setVisibility(GONE);
                starView.setCurrentStar(star);
            }
        });
        ivStar1.startAnimation(atStar1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops all four animations when the overlay leaves the window.
        ivLight.clearAnimation();
        ivOuterStar.clearAnimation();
        ivInnerStar.clearAnimation();
        ivStar1.clearAnimation();
    }
}
