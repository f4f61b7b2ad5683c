/*
 * Shows class progress as a horizontal bar with a timer icon and an elapsed-time label. updateTime
 * takes begin, end and current times in milliseconds and picks one of three states: not started,
 * running or ended. While running, the elapsed whole seconds are drawn and then carried in a
 * message's obj to handleMsg one second later. handleMsg adds one, redraws and schedules the next
 * message until the count passes totalSeconds. totalSeconds serves both as the divisor for the
 * percentage in setText and as the stop point in handleMsg.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multiclass.R;

import java.util.Locale;

/**
 * 多人课堂进度条
 */
public class MultiClassProgressBar extends RelativeLayout implements WeakHandler.MessageCallback {
    private static final int MSG_PROGRESS = 0x3e8;
    private WeakHandler handler = new WeakHandler(this);
    private ProgressBar progressBar;
    private TextView timeText;
    /**
     * Class length in whole seconds, recomputed on each updateTime call.
     */
    private long totalSeconds;

    public MultiClassProgressBar(Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);

        // Inflated with a null root, so the root's XML layout params are not applied; the 118×14
        // dp size is set here instead.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.view_multi_class_progress, null);
        LayoutParams params = new LayoutParams(DensityUtil.dipToPx(118f), DensityUtil.dipToPx(14f));
        // Refers to the timer icon added below. RelativeLayout resolves sibling ids at layout
        // time, whatever the order in which children were added.
        params.addRule(END_OF, R.id.tag_first);
        params.addRule(CENTER_VERTICAL);
        addView(progressBar, params);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.tag_first);
        imageView.setImageResource(R.drawable.icon_timer);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        // A negative end margin pulls the bar 10 dp under the icon. The icon is added after the
        // bar, so it draws on top.
        params1.setMarginEnd(-DensityUtil.dipToPx(10f));
        imageView.setLayoutParams(params1);
        addView(imageView);

        timeText = new BaseTextView(context);
        timeText.setText(ResUtils.getLocalizedString("multiclass_not_started"));
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(18);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMarginStart(DensityUtil.dipToPx(10f));
        params2.setMarginEnd(DensityUtil.dipToPx(15f));
        params2.addRule(CENTER_VERTICAL);
        params2.addRule(END_OF, R.id.progress_time);
        timeText.setLayoutParams(params2);
        addView(timeText);
    }

    private void scheduleTick(long currentSeconds) {
        Message msg = Message.obtain();
        msg.what = MSG_PROGRESS;
        // The seconds value is autoboxed into obj, and handleMsg unboxes it to continue the count.
        msg.obj = currentSeconds;
        handler.sendMessageDelayed(msg, 1000);
    }

    private void setText(long currentSeconds) {//进度条
        // Computed in long before the cast: 1800 of 3600 seconds gives 50.
        progressBar.setProgress((int) (currentSeconds * 100 / totalSeconds));
        // Worked example: 3725 s gives h=1, m=2, s=5, shown as "01:02:05". Under an hour only
        // minutes and seconds show, so 125 s becomes "02:05".
        int h = (int) (currentSeconds / 3600);
        int m = (int) ((currentSeconds - h * 3600) / 60);
        int s = (int) ((currentSeconds - h * 3600) % 60);
        String hms;
        if (h > 0) {
            hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        } else {
            hms = String.format(Locale.CHINA, "%02d:%02d", m, s);
        }
        timeText.setText(hms);
    }


    public void updateTime(long beginMillis, long endMillis, long currentMillis) {//设置进度条
        // Integer division drops partial seconds: 90500 ms of class gives 90.
        totalSeconds = (endMillis - beginMillis) / 1000;
        if (beginMillis > currentMillis) {//课程未开始
            timeText.setText(ResUtils.getLocalizedString("multiclass_not_started"));
            progressBar.setProgress(0);
        } else {
            if (currentMillis < endMillis) {//课程进行中
                long currentSeconds = (currentMillis - beginMillis) / 1000;
                // Clears any earlier chain, so repeated updates while the class is running never
                // leave two tick chains at once.
                handler.removeCallbacksAndMessages(null);
                setText(currentSeconds);
                scheduleTick(currentSeconds);
            } else {//课程已下课
                timeText.setText(ResUtils.getLocalizedString("tab_square_course_end"));
                progressBar.setProgress(100);
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // The label advances from the carried count, one second per delivered message, not from a
        // fresh clock reading.
        long consumedSeconds = (long) msg.obj;
        consumedSeconds += 1;
        // A count equal to the total is still drawn. With a total of 3600 and a carried count of
        // 3599, this tick shows "01:00:00"; the next one reaches 3601, shows the end text and
        // schedules nothing more.
        if (consumedSeconds <= totalSeconds) {
            scheduleTick(consumedSeconds);
            setText(consumedSeconds);
        } else {
            timeText.setText(ResUtils.getLocalizedString("tab_square_course_end"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
