/*
 * Builds a padded frame holding one bubble with a background drawable. Inside the bubble, a
 * looping Lottie animation is centred and mirrored in right-to-left layouts. The frame itself is
 * the accessibility node and is announced politely through a live region with the localised typing
 * text. The animation is kept out of accessibility. Callers start and stop the loop, and detaching
 * from the window also stops it.
 */
package com.gardenor.tencentchat.replyindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.gardenor.tencentchat.R;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;

/**
 * 对方"正在输入"的占位视图：在气泡背景中循环播放 Lottie 动画。
 */
public final class ReplyIndicatorView extends FrameLayout {

    private final LottieAnimationView animationView;

    public ReplyIndicatorView(Context context) {
        super(context);
        // Start, end and shared vertical padding come from dimension resources. Relative padding
        // swaps start and end in right-to-left layouts.
        setPaddingRelative(
                dimenPx(R.dimen.tencent_chat_reply_indicator_start),
                dimenPx(R.dimen.tencent_chat_reply_indicator_vertical),
                dimenPx(R.dimen.tencent_chat_reply_indicator_end),
                dimenPx(R.dimen.tencent_chat_reply_indicator_vertical));
        // 宣告为 live region 让读屏播报 typing；动画视图不参与无障碍，避免重复播报
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);
        setContentDescription(TUIKitI18n.get("typing"));

        animationView = new LottieAnimationView(context);
        // RTL 下水平镜像动画
        animationView.setScaleX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1f : 1f);
        animationView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The animation loops until stopAnimation or detaching cancels it.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setAnimation(R.raw.tencent_chat_reply_indicator);
        FrameLayout bubble = new FrameLayout(context);
        bubble.setBackgroundResource(R.drawable.tencent_chat_reply_indicator_background);
        bubble.addView(animationView,
                new LayoutParams(
                        dimenPx(R.dimen.tencent_chat_reply_indicator_width),
                        dimenPx(R.dimen.tencent_chat_reply_indicator_height),
                        Gravity.CENTER));
        // The bubble has a fixed size and sits at the start edge of the padded frame.
        addView(bubble,
                new LayoutParams(
                        dimenPx(R.dimen.tencent_chat_reply_bubble_width),
                        dimenPx(R.dimen.tencent_chat_reply_bubble_height),
                        Gravity.START));
    }

    /**
     * Converts a dimension resource to whole pixels for the padding and layout params.
     */
    private int dimenPx(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * 从头启动占位动画：先归零 progress 再 play。
     *
     * <p>系统关闭动画时不播放，仅停在首帧。</p>
     */
    public void startAnimation() {
        animationView.setProgress(0f);
        if (ValueAnimator.areAnimatorsEnabled()) {
            animationView.playAnimation();
        }
    }

    /**
     * 停止占位动画并归零 progress。
     */
    public void stopAnimation() {
        animationView.cancelAnimation();
        animationView.setProgress(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach leaves no endless loop running off screen. It also resets progress,
        // so the next start begins at frame zero.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // animationView is assigned only after super(context) returns. This check covers any call
        // made while the superclass constructor is still running.
        if (animationView != null) {
            animationView.setScaleX(layoutDirection == LAYOUT_DIRECTION_RTL ? -1f : 1f);
        }
    }
}
