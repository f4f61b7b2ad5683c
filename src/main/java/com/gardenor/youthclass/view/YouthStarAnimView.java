/*
 * Shows a full-screen overlay for collecting stars. It plays a Lottie animation, then flies a star
 * image from the centre to a target view. showStars shows the "xN" count and starts the Lottie
 * animation. After 1800 ms it hides the count and works out the on-screen offset from the star to
 * the target. Over 500 ms the star shrinks to scale, turns once and moves onto the target. Then it
 * resets, the overlay hides and StarAnimListener is told. attachTo adds the overlay to a
 * container, and removeFromParent takes it out again.
 */
package com.gardenor.youthclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.gardenor.youthclass.R;

import java.util.Locale;

/**
 * 领取星星动画
 */
public class YouthStarAnimView extends RelativeLayout {

    public interface StarAnimListener {
        void onStarAnimEnd();
    }

    private StarAnimListener listener;

    private static final String TAG = "YouthStarAnimView";
    private LottieAnimationView lottieView;
    //获得的星星数
    private TextView countText;
    // 飞向目标的星星图片
    private ImageView starImage;

    /**
     * This is the star's final scale factor at the target. calculateFlight overwrites it on every
     * flight, using 0.2 for the big style and 0.3 otherwise.
     */
    private float scale = 0.3f;
    /**
     * The star's frame size is converted from dp to pixels once, when the class loads. It is used
     * both for layout and for the landing math.
     */
    private static final int frameWidth = ScreenUtils.dipToPx(133);
    private static final int frameHeight = ScreenUtils.dipToPx(126);

    public YouthStarAnimView(Context context) {
        super(context);
        initViews(context);
    }

    public YouthStarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public YouthStarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Being clickable makes the overlay take taps, so views under the translucent black
        // background get none while it is shown.
        setClickable(true);
        setBackgroundColor(0xb3000000);

        LayoutParams lottieParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lottieParams.addRule(CENTER_IN_PARENT);
        lottieView = new LottieAnimationView(context);
        lottieView.setImageAssetsFolder("images");
        lottieView.setAnimation("star_ani.json");
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieView.setLayoutParams(lottieParams);
        addView(lottieView);

        LayoutParams params = new LayoutParams(frameWidth, frameHeight);
        params.addRule(CENTER_IN_PARENT);
        starImage = new ImageView(context);
        // The star needs an id so the count text can be laid out BELOW it with a RelativeLayout
        // rule.
        starImage.setId(R.id.tag_first);
        starImage.setImageResource(R.drawable.icon_youth_star_anim);
        starImage.setLayoutParams(params);
        addView(starImage);

        countText = new BaseTextView(context);
        LayoutParams textViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.addRule(CENTER_HORIZONTAL);
        textViewLayoutParams.addRule(BELOW, R.id.tag_first);
        textViewLayoutParams.topMargin = ScreenUtils.dipToPx(23);
        countText.setLayoutParams(textViewLayoutParams);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        countText.setTextColor(0xFFFFFFFF);
        addView(countText);
    }

    private static final int FLIGHT_DURATION = 500;

    private void startFlight(final View target, final int flightCount, final boolean isBig){
        countText.setVisibility(INVISIBLE);
        calculateFlight(target, flightCount, isBig);
    }

    private void applyAnimFrame(View view, float distanceX, float distanceY, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Linear blend from full size down to scale. For example, with scale 0.2 and value 0.5,
        // num = 1 - 0.8 × 0.5 = 0.6. At value 1 the star is exactly at scale and has turned a full
        // 360 degrees.
        float num = 1 - (1 - scale) * value;
        view.setScaleX(num);
        view.setScaleY(num);
        view.setTranslationX(value * distanceX);
        view.setTranslationY(value * distanceY);
        view.setRotation(360 * value);
    }

    private void resetTransform(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        // Pivots at the frame centre, so the scaling during the flight shrinks the star around its
        // middle, as the landing math in calculateFlight expects.
        view.setPivotX(frameWidth / 2f);
        view.setPivotY(frameHeight / 2f);
    }

    /**
     * 执行动画
     * @param target 目标（星星进度）
     * @param flightCount 星星个数
     * @param isBig 进度条样式
     */
    private void calculateFlight(final View target, final int flightCount, final boolean isBig) {
        // 飞入背景图像的比例
        scale = isBig ? 0.2f : 0.3f;
        starImage.setVisibility(VISIBLE);

        int[] p1 = new int[2];
        // Screen positions are read here, when the flight starts, so both views must already be
        // laid out on screen by then.
        starImage.getLocationOnScreen(p1);
        //动画View的左上角坐标
        final int startX = p1[0];
        final int startY = p1[1];

        int[] p2 = new int[2];
        target.getLocationOnScreen(p2);
        int targetX = p2[0];
        int targetY = p2[1];
        // For a StarProgressView, the offset of its foreground is added, so the star aims at that
        // part rather than the view's top-left corner.
        if (target instanceof StarProgressView) {
            StarProgressView starProgressView = (StarProgressView) target;
            int[] p3 = new int[2];
            starProgressView.getForegroundLocation(p3);
            targetX += p3[0];
            targetY += p3[1];
        }

        // Scaling around the centre moves the visible left edge inward by frameWidth × (1 - scale)
        // / 2, and this line subtracts that shift. For example, with frameWidth 266 px and scale
        // 0.3 the shift is 93.1 px, so endX = targetX - 93. The star's shrunken top-left corner
        // then lands on the target's point.
        int endX = (int) (targetX - frameWidth * (1f - scale) / 2f);
        int endY = (int) (targetY - (frameHeight * (1f - scale)) / 2f);
        //飞向目的地的位移
        int distanceX = endX - startX;
        int distanceY = endY - startY;

        animateFlight(starImage, distanceX, distanceY);

    }

    private void animateFlight(final View view, final float distanceX, final float distanceY){
        // With no vertical distance, the flight is skipped even if there is horizontal distance.
        // The overlay hides and the listener is told at once.
        if (view == null || Math.abs(distanceY) == 0) {//无动画目标
            setVisibility(GONE);
            if (listener != null) {
                listener.onStarAnimEnd();
            }
            return;
        }
        ValueAnimator flight = ValueAnimator.ofFloat(0, 1);
        flight.setDuration(FLIGHT_DURATION);
        flight.setInterpolator(new LinearInterpolator());
        flight.addUpdateListener(animation -> applyAnimFrame(view, distanceX, distanceY, animation));
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The transform is reset so a later showStars starts the star from its centred,
                // full-size position.
                super.onAnimationEnd(animation);
                //结束
                resetTransform(starImage);
                setVisibility(GONE);
                if (listener != null) {
                    listener.onStarAnimEnd();
                }
            }
        });
        flight.start();
    }

    /**
     * 从父视图移除
     */
    public void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }


    /**
     * 添加到父容器
     *
     * @param container 父容器(可以是activity 的 rootview）
     */
    public void attachTo(ViewGroup container) {
        ViewGroup.LayoutParams parentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(YouthStarAnimView.this, parentLayoutParams);
    }

    /**
     * 显示并执行伴随动画
     *
     * @param target       目标(星星进度view)
     * @param flightCount  星星个数
     * @param isBigLottie 星星背景
     */
    public void showStars(final View target, final int flightCount, final boolean isBigLottie) {
        // A null target or a count of zero or less hides the overlay without calling the listener.
        if (target == null || flightCount <= 0) {
            setVisibility(GONE);
            return;
        }
        countText.setVisibility(VISIBLE);

        String countString = String.format(Locale.ENGLISH, "x%d", flightCount);
        SpannableString spannableString = new SpannableString(countString);
        try {
            // The span starts at index 1, so only the digits are enlarged. For "x12" that covers
            // indices 1 to 3 at 1.8 times size, and the "x" stays at the base 20sp.
            spannableString.setSpan(new RelativeSizeSpan(1.8f), 1, countString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        countText.setText(spannableString);

        // The star stays hidden while the Lottie animation plays. calculateFlight shows it only
        // when the flight begins.
        starImage.setVisibility(INVISIBLE);

        setVisibility(VISIBLE);
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();

        // The 1800 ms delay is measured from this call, and after it startFlight runs the flight
        // with the same target.
        starImage.postDelayed(() -> startFlight(target, flightCount, isBigLottie), 1800);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clearAnimation only removes a View Animation set on these views.
        starImage.clearAnimation();
        lottieView.clearAnimation();
    }

    public void setStarAnimListener(StarAnimListener listener) {
        this.listener = listener;
    }
}
