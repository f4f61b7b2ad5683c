/*
 * Builds a hand-raise control from children stacked in the center: a round avatar, a microphone
 * icon, two ripple rings, and a countdown badge in the top end corner. Three public states drive
 * it. showIdle shows the unselected icon. startCountdown selects the icon and starts one-second
 * ticks on a WeakHandler. showAvatar swaps the icon for the avatar with animated rings. Each tick
 * lowers countdownMillis; when it reaches zero the view returns to idle and reports action code 13
 * to the BottomBarCallback. showIdle and showAvatar both go through resetCountdown, so the badge
 * text, the remaining time and pending ticks start over together.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multiclass.R;

import callback.BottomBarCallback;

import java.util.Locale;

/**
 * 举手的View
 */
public class MultiClassMicView extends RelativeLayout implements WeakHandler.MessageCallback {
    /**
     * Shared by the mic icon and the outer ring, so the outer ring covers exactly the icon's
     * square.
     */
    private static final int MIC_SIZE = DensityUtil.dipToPx(40f);
    private static final int RING_INNER_SIZE = DensityUtil.dipToPx(36f);//里圈
    private static final int AVATAR_SIZE = DensityUtil.dipToPx(33f);//中间的头像大小
    private static final int BADGE_PADDING = DensityUtil.dipToPx(2f);//徽章的边距
    private ImageView micIcon;
    private ImageView avatarView;
    private View innerRing;
    private View outerRing;
    private Animation innerAnimation;
    private Animation outerAnimation;
    private TextView countdownText;
    /**
     * Milliseconds left. It starts at 5000 and drops by 1000 per tick, so the badge reads 5s, 4s,
     * 3s, 2s, 1s before the timeout.
     */
    private int countdownMillis = 5000;
    /**
     * Delivers MSG_TICK to handleMsg. Pending messages are dropped by resetCountdown, showIdle and
     * onDetachedFromWindow.
     */
    private final WeakHandler handler = new WeakHandler(this);
    private static final int MSG_TICK = 0x3e9;
    private DisplayImageOptions avatarOptions;
    private BottomBarCallback callback;

    public MultiClassMicView(Context context) {
        this(context, null);
    }

    public MultiClassMicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiClassMicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Used by setAvatar; the placeholder is the same drawable the avatar shows before any
        // image loads.
        avatarOptions = ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_none_light, 300);
        avatarView = new ImageView(context);
        avatarView.setImageResource(R.drawable.icon_none_light);
        avatarView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
        params.addRule(CENTER_IN_PARENT);
        avatarView.setLayoutParams(params);
        addView(avatarView);

        micIcon = new ImageView(context);
        micIcon.setId(R.id.tag_first);
        micIcon.setImageResource(R.drawable.selector_course_handing);
        LayoutParams params1 = new LayoutParams(MIC_SIZE, MIC_SIZE);
        params1.addRule(CENTER_IN_PARENT);
        micIcon.setLayoutParams(params1);
        addView(micIcon);

        // No vertical rule is added, so the badge sits at the top of the parent on its end edge.
        countdownText = new BaseTextView(context);
        countdownText.setVisibility(GONE);
        countdownText.setBackgroundResource(R.drawable.circle_yellow);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setText("5s");

        countdownText.setTextSize(10);
        countdownText.setPadding(BADGE_PADDING, BADGE_PADDING, BADGE_PADDING, BADGE_PADDING);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(ALIGN_PARENT_END);
        addView(countdownText, params2);

        // The rings are added after the avatar and icon, so they draw over them. The inner ring is
        // slightly smaller than the outer one.
        innerRing = new View(context);
        innerRing.setBackgroundResource(R.drawable.bg_circle_greed);
        LayoutParams params3 = new LayoutParams(RING_INNER_SIZE, RING_INNER_SIZE);
        params3.addRule(CENTER_IN_PARENT);
        innerRing.setLayoutParams(params3);
        innerRing.setVisibility(GONE);
        addView(innerRing);


        outerRing = new View(context);
        outerRing.setBackgroundResource(R.drawable.bg_circle_greed);
        LayoutParams params4 = new LayoutParams(MIC_SIZE, MIC_SIZE);
        params4.addRule(CENTER_IN_PARENT);
        outerRing.setLayoutParams(params4);
        outerRing.setVisibility(GONE);
        addView(outerRing);

    }

    private void resetCountdown() {//重置倒计时，隐藏
        countdownText.setVisibility(GONE);
        countdownMillis = 5000;
        countdownText.setText("5s");
        // Removes every pending message, including a queued tick, so an interrupted countdown
        // cannot fire later.
        handler.removeCallbacksAndMessages(null);
    }

    private void startRipple() {
        innerRing.setVisibility(VISIBLE);
        // Each animation is loaded once with the application context and reused by later calls.
        if (innerAnimation == null) {
            innerAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.open_class_tea_fade_out_inner);
        }
        innerRing.startAnimation(innerAnimation);
        outerRing.setVisibility(VISIBLE);
        if (outerAnimation == null) {
            outerAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.open_class_tea_fade_outter);
        }
        outerRing.startAnimation(outerAnimation);
    }

    private void stopRipple() {//隐藏外圈光环
        innerRing.setVisibility(GONE);
        outerRing.setVisibility(GONE);
        // Hiding alone would not stop a running animation, so it is cleared explicitly.
        innerRing.clearAnimation();
        outerRing.clearAnimation();
    }

    public void showIdle() {
        micIcon.setSelected(false);
        avatarView.setVisibility(GONE);
        micIcon.setVisibility(VISIBLE);
        resetCountdown();
        stopRipple();
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Continues from the current countdownMillis, which is 5000 after construction or after
     * resetCountdown.
     */
    public void startCountdown() {
        micIcon.setSelected(true);
        countdownText.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
    }

    public void showAvatar() {

        micIcon.setSelected(false);
        micIcon.setVisibility(GONE);
        avatarView.setVisibility(VISIBLE);
        // The rings start before resetCountdown clears pending ticks, so a countdown in progress
        // cannot later push the view back to idle.
        startRipple();
        resetCountdown();
    }

    @Override
    public void handleMsg(Message msg) {
        // Dropping other queued ticks first keeps a single tick chain, even if startCountdown
        // queued more than one.
        handler.removeMessages(MSG_TICK);
        countdownMillis = countdownMillis - 1000;
        // Trace from 5000: the ticks leave 4000, 3000, 2000 and 1000, and the fifth tick leaves 0,
        // which takes this branch about five seconds after the start.
        if (countdownMillis <= 0) {
            showIdle();
            if (null != callback) {
                callback.onAction(13);
            }
        } else {
            // countdownMillis stays a multiple of 1000 here, so the division is exact: 3000 shows
            // "3s".
            countdownText.setText(String.format(Locale.CHINA, "%ds", countdownMillis / 1000));
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);//发送刷新的消息
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRipple();
        // Stops the tick chain. The badge and the selected state are left as they were.
        handler.removeMessages(MSG_TICK);
    }

    public void setAvatar(String avatar) {//加载头像
        ImageLoader.getInstance().displayImage(avatar, avatarView, avatarOptions);
    }

    public void setCallback(BottomBarCallback v) {
        callback = v;
    }
}
