/*
 * A full-screen reward overlay that plays a Lottie star animation over a black backdrop, with an
 * "xN" count under a star image. After 1800 ms it flies that star to a target view, shrinking and
 * spinning it on the way. show() attaches the overlay to a container and startAnimation() runs the
 * sequence. The delayed step is held in mFlyRunnable so that onDetachedFromWindow can cancel it.
 * When the flight ends, or is skipped, the overlay hides itself and calls onStarAnimEnd; removing
 * it from the container is left to dismiss().
 */
package com.gardenor.cocosclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.cocosclass.R;

import java.util.Locale;

public class YouthStarAnimView extends RelativeLayout {
    private static final String TAG = "YouthStarAnimView";
    private ImageView mIvStar;
    /**
     * The final scale of the flying star relative to its full size. startToTop sets it to 0.2 for
     * entireScreen and to 0.3 otherwise.
     */
    private float mScale = 0.3f;
    private LottieAnimationView mStarAnimView; // 大星星动画

    private TextView mTvStar; // 显示奖励数量
    /**
     * The fixed star size in pixels. It is used for the star's layout size, its rotation pivot and
     * the landing correction in startToTop.
     */
    private static final int STAR_WIDTH = ScreenUtils.dipToPx(133);
    private static final int STAR_HEIGHT = ScreenUtils.dipToPx(126);

    private StarAnimListener mStarAnimListener;
    private Runnable mFlyRunnable;

    public YouthStarAnimView(Context context) {
        super(context);
        init(context);
    }

    public YouthStarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YouthStarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化方法
     *
     * @param context
     */
    private void init(Context context) {
        // A clickable overlay consumes touches, so taps do not reach the views underneath while it
        // shows. 0xb3000000 is black at alpha 0xb3 (179 of 255, about 70%).
        setClickable(true);
        setBackgroundColor(0xb3000000);
        // 大星星动画
        ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ((LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
        mStarAnimView = new LottieAnimationView(context);
        mStarAnimView.setImageAssetsFolder("images");
        mStarAnimView.setAnimation("star_ani.json");
        mStarAnimView.enableMergePathsForKitKatAndAbove(true);
        mStarAnimView.setLayoutParams(params);
        addView(mStarAnimView);

        // 小星星图片
        params = new LayoutParams(STAR_WIDTH, STAR_HEIGHT);
        ((LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
        mIvStar = new ImageView(context);
        // The star needs an id so that the count text can be placed BELOW it.
        mIvStar.setId(R.id.tag_first);
        mIvStar.setImageResource(R.drawable.icon_youth_star_anim);
        mIvStar.setLayoutParams(params);
        addView(mIvStar);

        // 星星数量文本
        mTvStar = new BaseTextView(context);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((LayoutParams) params).addRule(RelativeLayout.BELOW, R.id.tag_first);
        ((LayoutParams) params).topMargin = ScreenUtils.dipToPx(23);
        mTvStar.setLayoutParams(params);
        mTvStar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvStar.setTextColor(Color.WHITE);
        addView(mTvStar);
    }

    /**
     * 恢复星星初始状态
     *
     * @param view 星星view
     */
    private void resetStarView(View view) {
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        // The pivot sits at the centre of the fixed star size, so the flight's scaling and
        // rotation turn around the star's centre.
        view.setPivotX(STAR_WIDTH / 2.0f);
        view.setPivotY(STAR_HEIGHT / 2.0f);
    }

    /**
     * 飞向家星星动画
     *
     * @param starCount
     */
    private void startToTop(View targetView, int starCount, boolean entireScreen) {
        mScale = entireScreen ? 0.2f : 0.3f;
        mIvStar.setVisibility(VISIBLE);
        // 起点
        int[] startLocation = new int[2];
        mIvStar.getLocationOnScreen(startLocation);
        int fromX = startLocation[0];
        int fromY = startLocation[1];

        // 终点
        int[] endLocation = new int[2];
        targetView.getLocationOnScreen(endLocation);
        int toX = endLocation[0];
        int toY = endLocation[1];
        // 如果是星星进度条，fg的坐标需要调整下
        int[] foregroundLocation = new int[2];
        // For a StarProgressView, the target point is shifted by the foreground offset the view
        // reports, measured from its own on-screen position.
        if (targetView instanceof StarProgressView) {
            ((StarProgressView) targetView).getForegroundLocation(foregroundLocation);
            toX = toX + foregroundLocation[0];
            toY = toY + foregroundLocation[1];
        }

        // 找到中心点重合的点
        toX = (int) (toX - (STAR_WIDTH * (1 - mScale) / 2));
        toY = (int) (toY - (STAR_HEIGHT * (1 - mScale) / 2));

        startToTopAni(mIvStar, toX - fromX, toY - fromY);
    }

    /**
     * 飞向舞台的动画
     *
     * @param startView 星星
     * @param toX       X的偏移量
     * @param toY       Y的偏移量
     */
    private void startToTopAni(final View startView, float toX, float toY) {
        // A zero vertical offset skips the flight even when there is a horizontal one. This path
        // still hides the overlay and notifies the listener, as a finished flight does.
        if (startView == null || Math.abs(toY) == 0) {
            setVisibility(GONE);
            if (mStarAnimListener != null) {
                mStarAnimListener.onStarAnimEnd();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The scale falls linearly from 1 to mScale as value goes from 0 to 1. At value 0.5
            // with mScale 0.3, s = 1 - 0.5*0.7 = 0.65. Translation grows in step, and rotation
            // makes one full turn over the 500 ms.
            float s = 1 - value * (1 - mScale);
            // 缩放
            startView.setScaleX(s);
            startView.setScaleY(s);

            //平移
            startView.setTranslationX(toX * value);
            startView.setTranslationY(toY * value);

            // 旋转
            startView.setRotation(value * 360);

        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Scale, translation and rotation are undone so that a later startAnimation
                // measures the star from its layout position again.
                resetStarView(mIvStar);
                setVisibility(View.GONE);
                if (mStarAnimListener != null) {
                    mStarAnimListener.onStarAnimEnd();
                }
            }
        });
        animator.start();
    }

    public void dismiss() {
        // If the overlay is attached to a window, removing it also runs onDetachedFromWindow,
        // which cancels a pending flight.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIvStar.clearAnimation();
        mStarAnimView.clearAnimation();
        // This cancels a flight that has not started yet, so it cannot run against a detached
        // view.
        if (mFlyRunnable != null) {
            mIvStar.removeCallbacks(mFlyRunnable);
            mFlyRunnable = null;
        }
    }

    public void setStarAnimListener(StarAnimListener listener) {
        this.mStarAnimListener = listener;
    }

    public void show(ViewGroup container) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // A view that is already inside a parent cannot be added again, so it is removed first.
        // Calling show twice just moves the overlay.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, params);
    }

    public void startAnimation(View targetView, int count, boolean entireScreen) {
        // With nothing to show, the overlay hides without calling the listener.
        if (count <= 0 || targetView == null) {
            setVisibility(GONE);
            return;
        }
        mTvStar.setVisibility(VISIBLE);
        // Locale.ENGLISH keeps the digits ASCII. The span from index 1 enlarges only the number;
        // for example, count 12 gives "x12" with "12" at 1.8 times the size.
        String num = String.format(Locale.ENGLISH, "x%d", count);
        SpannableString spannableString = new SpannableString(num);
        try {
            spannableString.setSpan(new RelativeSizeSpan(1.8f), 1, num.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvStar.setText(spannableString);
        // INVISIBLE, unlike GONE, keeps the star in the layout, so its screen position is valid
        // when the flight reads it.
        mIvStar.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        mStarAnimView.setVisibility(VISIBLE);
        mStarAnimView.playAnimation();
        mFlyRunnable = () -> {
            // The field is cleared first so that onDetachedFromWindow does not try to remove a
            // runnable that has already run.
            mFlyRunnable = null;
            mTvStar.setVisibility(INVISIBLE);
            startToTop(targetView, count, entireScreen);
        };
        mIvStar.postDelayed(mFlyRunnable, 1800);
    }

    public interface StarAnimListener {
        void onStarAnimEnd();
    }
}
