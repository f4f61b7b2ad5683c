/*
 * A full-screen overlay shown at the end of a trial class. It dims the screen, plays a Lottie star
 * animation, and shows a centred star image with an "x<count>" label below it. showWithAnimation
 * adds the overlay to a parent and starts the Lottie and an entrance animation. 750 ms later it
 * either removes itself at once when there is no target point, or flies the star image along a
 * Bezier curve with one control point to that screen point while shrinking and spinning it. After
 * the flight the image is reset, the overlay is removed and the StarAnimListener is called. A tap
 * removes the overlay early, and detaching cancels the flight and clears animations.
 */
package com.gardenor.previewclass.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.previewclass.R;

import java.util.Locale;
import app.animation.BezierPointEvaluator;

/**
 * 中国版试听课结束View
 */
public class CnPreviewStarView extends RelativeLayout implements View.OnClickListener {
    public CnPreviewStarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CnPreviewStarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CnPreviewStarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 星星动画结束监听
     */
    public interface StarAnimListener {
        /**
         * The default body is empty, so an implementation may leave it out.
         */
        default void onFinished() {

        }
    }

    /**
     * Pixel sizes converted from dp once at class load; IMAGE_WIDTH and IMAGE_HEIGHT are also used
     * by startFly to work out the start point.
     */
    private static final int PADDING = DensityUtil.dipToPx(10f);
    private static final int IMAGE_WIDTH = DensityUtil.dipToPx(133f);
    private static final int IMAGE_HEIGHT = DensityUtil.dipToPx(126f);

    private ImageView starImage;
    private TextView countText;
    private LottieAnimationView animationView;

    // 星图片飞行的目标缩放
    private float targetScale = 0.15f;
    /**
     * Kept so that onDetachedFromWindow can cancel a flight that is still running.
     */
    private ValueAnimator flyAnimator;

    private void init(Context context) {
        // ARGB 0x80000000 is half-transparent black, which dims whatever lies behind the overlay.
        setBackgroundColor(0x80000000);

        RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 星星Lottie动画
        animationView = new LottieAnimationView(context);
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("star_ani.json");
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.setLayoutParams(params);
        addView(animationView);

        // 星图片
        starImage = new ImageView(context);
        starImage.setImageResource(R.drawable.icon_youth_star_anim);
        params = new LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        starImage.setLayoutParams(params);
        // This id lets countText be placed BELOW the image.
        starImage.setId(R.id.tag_first);
        addView(starImage);

        // 数量文本
        countText = new BaseTextView(context);
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dipToPx(15f);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, R.id.tag_first);
        countText.setPaddingRelative(PADDING, PADDING, PADDING, PADDING);
        countText.setLayoutParams(params);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        countText.setTextColor(0xFFFFFFFF);
        addView(countText);

        // A click anywhere on the overlay ends it through onClick.
        setOnClickListener(this);
    }

    /**
     * 星图标飞向指定坐标
     */
    private void flyTo(Point loc) {
        // With no target point the flight is skipped: the overlay is removed and the listener is
        // called right away.
        if (loc == null) {
            removeSelf();
            notifyListener();
            return;
        }
        startFly(loc);
    }

    private void updateFlyFrame(View view, Point point, ValueAnimator valueAnimator) {
        // 更新贝塞尔点坐标
        Point newPoint = (Point) valueAnimator.getAnimatedValue();
        // 计算当前帧相对于动画计时的比例
        float fraction = valueAnimator.getAnimatedFraction();
        // The scale falls linearly with the fraction from 1 to targetScale; with 0.15, a fraction
        // of 0.5 gives 1 - 0.85 * 0.5 = 0.575.
        float scale = 1.0f - (1.0f - targetScale) * fraction;

        view.setScaleX(scale);
        view.setScaleY(scale);
        // Translation is the curve point minus the start point, so the view moves relative to its
        // laid-out place; the rotation reaches one full turn when the fraction is 1.
        view.setTranslationX(newPoint.x - point.x);
        view.setTranslationY(newPoint.y - point.y);
        view.setRotation(fraction * 360);
    }

    /**
     * Runs from a timer 600 ms after the flight begins, 100 ms after the 500 ms animation ends.
     */
    private void resetAndFinish() {
        resetView(starImage);
        removeSelf();
        notifyListener();
    }

    /**
     * A missing listener is allowed; the finish is then silent.
     */
    private void notifyListener() {
        if (listener == null) {
            return;
        }
        listener.onFinished();
    }

    private void resetView(View view) {
        if (view == null) {
            return;
        }
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setRotation(0.0f);
    }

    private void animateFly(View view, Point start, Point end) {
        // The control point's x lies a third of the way from start to end. Its y is 150 px above
        // the higher of the two points, but never less than 80. For example, start (400,300) and
        // end (1000,600) give a control point of (600,150).
        int dx = (end.x - start.x) / 3;
        int centeX = dx + start.x;

        int dy = (start.y > end.y ? end.y : start.y);
        dy -= 150;
        // If the higher point has y = 200, then 200 - 150 = 50, which is raised to 80.
        if (dy < 80) {
            dy = 80;
        }

        // 中间点的控制坐标
        Point contol = new Point(centeX, dy);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(contol), start, end);
        valueAnimator.setDuration(500L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        valueAnimator.addUpdateListener(valueAnimator1 -> updateFlyFrame(view, start, valueAnimator1));
        // The finish is posted on a fixed delay rather than on an animator end listener, so it
        // does not depend on the animator completing.
        view.postDelayed(this::resetAndFinish, 600L);
        valueAnimator.start();

        flyAnimator = valueAnimator;
    }

    private void startFly(Point end) {
        // 星图片初始化坐标
        int[] xy = new int[2];
        starImage.getLocationOnScreen(xy);
        int startX = xy[0];
        int startY = xy[1];

        // 开始坐标
        int px = (int) (startX + IMAGE_WIDTH * (1 - targetScale) / 2);
        int py = (int) (startY + IMAGE_HEIGHT * (1 - targetScale) / 2);
        Point start = new Point(px, py);

        // 执行动画
        animateFly(starImage, start, end);
    }

    public void removeSelf() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void setCount(int count) {
        // Locale.ENGLISH keeps the digits ASCII. The span starts at index 1, which skips the "x"
        // so only the number is enlarged 1.8 times; count 12 gives "x12", with the span covering 1
        // to 3.
        String text = String.format(Locale.ENGLISH, "x%d", count);
        // 加大倍率显示
        SpannableString spannableString = new SpannableString(text);
        try {
            spannableString.setSpan(new RelativeSizeSpan(1.8f), 1, text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        countText.setText(spannableString);
    }

    public void show(ViewGroup parent) {
        // With a null point, flyTo removes the overlay after the intro and makes no flight.
        showWithAnimation(parent, null);
    }

    public void showWithAnimation(ViewGroup parent, Point loc) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Detaching from any earlier parent lets the overlay be shown again in a new parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, params);

        // 开启星动画
        animationView.setVisibility(View.VISIBLE);

        animationView.playAnimation();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bg_star_big_class);
        // 用于实现回弹动画图片等动画效果
        animation.setInterpolator(new OvershootInterpolator());
        // The whole overlay plays the entrance animation with an overshoot, and flyTo is posted on
        // the star image 750 ms later.
        startAnimation(animation);

        // 开始飞行
        starImage.postDelayed(() -> flyTo(loc), 750L);
    }

    @Override
    public void onClick(View v) {
        // Resets the star and removes the overlay; the listener is not called from here.
        resetView(starImage);
        removeSelf();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetView(starImage);
        // Cancelling stops update callbacks from moving the star after the overlay has been
        // removed.
        if (flyAnimator != null) {
            flyAnimator.cancel();
            flyAnimator = null;
        }
        starImage.clearAnimation();
        animationView.clearAnimation();
    }

    private StarAnimListener listener;

    /**
     * 设置星星动画结束监听
     */
    public void setStarAnimListener(StarAnimListener listener) {
        this.listener = listener;
    }
}
