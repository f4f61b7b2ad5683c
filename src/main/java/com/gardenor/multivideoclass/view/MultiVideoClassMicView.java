/*
 * Shows an icon with a five-second countdown badge and raises an event when the countdown runs
 * out. start selects the icon, shows the badge and queues a tick one second later. Each tick in
 * handleMsg takes 1000 ms off and then either updates the badge and queues the next tick or, at
 * zero, calls stop and sends event 13 to the callback. stop and reset deselect the icon and
 * restore the badge and remainingMs to five seconds.
 */
package com.gardenor.multivideoclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multivideoclass.R;

import callback.BottomBarCallback;

import java.util.Locale;

public class MultiVideoClassMicView extends RelativeLayout implements WeakHandler.MessageCallback {
    private ImageView icon;
    private TextView countdownText;
    /**
     * Counts down in 1000 ms steps; the badge shows remainingMs / 1000.
     */
    private int remainingMs = 5000;
    private final WeakHandler handler = new WeakHandler(this);
    private static final int TICK_MSG = 1001;
    private BottomBarCallback callback;

    public MultiVideoClassMicView(Context context) {
        this(context, null);
    }

    public MultiVideoClassMicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiVideoClassMicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        icon = new ImageView(context);
        icon.setId(R.id.tag_first);
        icon.setImageResource(R.drawable.selector_multivideo_handing);
        params.addRule(CENTER_IN_PARENT);
        icon.setLayoutParams(params);
        this.addView(icon);

        countdownText = new BaseTextView(context);
        countdownText.setVisibility(GONE);
        countdownText.setBackgroundResource(R.drawable.bg_multivideo_rectangle_yellow);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setText("5s");
        countdownText.setTextSize(10);
        // textPadding is static, so it is set when the class loads, before any constructor runs,
        // even though it is declared at the end.
        countdownText.setPaddingRelative(textPadding, 0, textPadding, 0);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_END);
        params.addRule(ALIGN_PARENT_BOTTOM);
        this.addView(countdownText, params);
    }

    private void resetCountdown() {
        countdownText.setVisibility(GONE);
        remainingMs = 5000;
        countdownText.setText("5s");
        // Dropping all queued messages ends any countdown in progress.
        handler.removeCallbacksAndMessages(null);
    }

    public void stop() {
        this.icon.setSelected(false);
        resetCountdown();
        handler.removeMessages(TICK_MSG);
    }

    /**
     * start does not reset remainingMs, so starting again after a detach, or without a reset,
     * resumes from the current value.
     */
    public void start() {
        this.icon.setSelected(true);
        countdownText.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(TICK_MSG, 1000);
    }

    public void reset() {
        this.icon.setSelected(false);
        resetCountdown();
    }

    @Override
    public void handleMsg(Message message) {
        // Removing any pending tick first keeps at most one queued, so repeated start calls still
        // advance one step per second.
        handler.removeMessages(TICK_MSG);
        remainingMs -= 1000;
        // From 5000 the fifth tick reaches 0, so the event fires about five seconds after start;
        // ticks one to four show 4s down to 1s.
        if (remainingMs <= 0) {
            stop();
            if (callback != null) {
                callback.onEvent(13);
            }
        } else {
            countdownText.setText(String.format(Locale.CHINA, "%ds", remainingMs / 1000));
            handler.sendEmptyMessageDelayed(TICK_MSG, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticking off-screen but leaves remainingMs and the badge as they were.
        handler.removeMessages(TICK_MSG);
    }

    public void setCallback(BottomBarCallback queryStates) {
        this.callback = queryStates;
    }

    private static final int textPadding = ScreenUtils.dipToPx(3.0F);
}
