/*
 * Shows a microphone panel whose background and progress ring switch together through
 * setMicPlayBg. Two paths drive the ring: startProgress and stopProgress hand CircleProgress an
 * animated target, and setCountdownTime builds a CountDownTimer that maps elapsed time to a 0-100
 * value every 50 ms. resumeTimer, pauseTimer and cancelTimer reach that timer only after
 * setCountdownTime has created it.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.daltenix.customview.microphone.CircleProgress;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.RaccoonLog;

public class BookAiView extends FrameLayout {
    /**
     * Ten seconds in milliseconds, the countdown length until setCountdownTime replaces it.
     */
    private static final long DEFAULT_COUNTDOWN_TIME = 10 * 1000;
    private CountDownTimer countDownTimer;
    /**
     * 麦克风
     */
    private ConstraintLayout container;
    private CircleProgress circleProgress;
    /**
     * 计时器时间
     */
    private long countdownTime = DEFAULT_COUNTDOWN_TIME;

    public BookAiView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BookAiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BookAiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void inflateLayout(Context context) {
        // Inflating with this as root attaches the layout straight into the frame, where the two
        // lookups below then search.
        View view = LayoutInflater.from(context).inflate(R.layout.view_microphone, this);
        container = view.findViewById(R.id.book_microphone_container);
        circleProgress = view.findViewById(R.id.book_microphone_circle_progress);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflateLayout(context);
    }

    public void cancelTimer() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Progress is set to 0 before the animation settings and then to 100, so the ring is given the
     * whole range for the given duration.
     */
    public void startProgress(int duration) {
        setMicPlayBg(true);
        Log.i("BookAiView", "startAnimation");
        circleProgress.setProgress(0);
        circleProgress.setAnimating(true);
        circleProgress.setAnimDuration(duration);
        circleProgress.setProgress(100);
    }

    /**
     * CountDownTimer.start counts again from the full countdown time, not from where cancel left
     * off.
     */
    public void resumeTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        setMicPlayBg(true);
    }

    public void stopProgress() {
        Log.i("BookAiView", "stopAnimation");
        setMicPlayBg(false);
        circleProgress.setAnimating(false);
        circleProgress.setAnimDuration(0);
        circleProgress.setProgress(0);
    }

    /**
     * Cancels the timer but keeps it for resumeTimer, then shows the idle background and empties
     * the ring.
     */
    public void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setMicPlayBg(false);
        circleProgress.setProgress(0);
    }

    /**
     * 设置倒计时时长并创建计时器
     *
     * @param mills 倒计时时长（毫秒）
     */
    public void setCountdownTime(long mills) {
        // The previous timer is cancelled first so only one timer updates the ring at a time.
        cancelTimer();
        this.countdownTime = mills;
        countDownTimer = new CountDownTimer(countdownTime, 50) {
            @Override
            public void onFinish() {
                // 结束
                circleProgress.setProgress(100);
                setMicPlayBg(false);
                circleProgress.setProgress(0);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //回调
                RaccoonLog.warnTagged(TAG, millisUntilFinished + "");
                // 先计算百分比
                float percent = (float) millisUntilFinished / countdownTime;
                RaccoonLog.warnTagged("占比:", "percent=" + percent);
                percent = 1 - percent;
                // 进行进度设置
                int schedule = (int) (percent * 100);
                RaccoonLog.warnTagged(TAG, "已经进行时长：" + schedule + "%，millisUntilFinished=" + millisUntilFinished);
                circleProgress.setProgress(schedule);
            }
        };
    }


    private static final String TAG = "BookAiView";

    /**
     * true shows the working background and the ring; false shows the idle background and removes
     * the ring from layout with GONE.
     */
    public void setMicPlayBg(boolean value) {
        container.setBackgroundResource(value ? R.drawable.picture_book_mirco_ai_working : R.drawable.picture_book_mirco_bg);
        circleProgress.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
