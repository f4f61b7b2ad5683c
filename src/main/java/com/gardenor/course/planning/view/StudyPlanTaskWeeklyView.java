/*
 * Builds a vertical list of weekly task rows, optionally topped by a right-aligned time-left
 * label. setData clears the view and then either shows a placeholder or adds a countdown label and
 * one row per non-null task. The label is based on the last task's remaining time. readOnly is
 * read while rows are built, so it must be set before setData. In read-only mode no countdown
 * appears and each row shows a status text instead of a go button. Tapping a go button logs a
 * click event and opens the task's URL through WebViewSetting.
 */
package com.gardenor.course.planning.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import java.util.ArrayList;

import com.gardenor.course.databinding.StudyPlanTaskWeeklyBinding;

/**
 * 任务数据区域 - 本周进度统计
 */
@NBSInstrumented
public class StudyPlanTaskWeeklyView extends LinearLayout implements View.OnClickListener {

    /**
     * Thresholds in seconds that choose the countdown's time unit.
     */
    private static final long DAY_SECONDS = 24 * 60 * 60;
    private static final long HOUR_SECONDS = 60 * 60;
    private static final long MINUTE_SECONDS = 60;
    /**
     * Closed-box images, one per row; rows past index 2 reuse the last entry.
     */
    public static final int[] BOX_ICONS = {
            R.drawable.icon_box_blue
            , R.drawable.icon_box_purple
            , R.drawable.icon_box_black
    };
    public static final int[] BOX_OPEN_ICONS = {
            R.drawable.icon_box_blue_open
            , R.drawable.icon_box_purple_open
            , R.drawable.icon_box_black_open
    };
    /**
     * Defaults to true, so a caller must set it to false before setData to get countdowns and go
     * buttons.
     */
    public boolean readOnly = true;

    private CountDownTimer countDownTimer;

    public StudyPlanTaskWeeklyView(Context context) {
        super(context);
        init();
    }

    public StudyPlanTaskWeeklyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StudyPlanTaskWeeklyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化布局
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    // 添加倒计时文案
    private void addCountdownView(ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean> data) {
        // The remaining time comes from the last list entry. A null last entry counts as 0, and
        // then no label is added.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // 只读时不展示倒计时
        if (readOnly) {
            return;
        }
        TextView tvCountdown = new BaseTextView(getContext());
        tvCountdown.setTextColor(0xFFFF9C29);
        tvCountdown.setHeight(DensityUtil.dipToPx(31));
        tvCountdown.setGravity(Gravity.CENTER_VERTICAL);
        tvCountdown.setCompoundDrawablePadding(DensityUtil.dipToPx(3));
        tvCountdown.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_yello_clock, 0, 0, 0);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT
                , LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END;
        long seconds = data.get(data.size() - 1) == null ? 0 : data.get(data.size() - 1).remainingTime;
        // Zero or negative time returns before the label is added.
        if (seconds <= 0) {
            return;
        }
        // Integer division rounds down. 90000 s shows 1 with left_days, 7200 s shows 2 with
        // left_hours and 150 s shows 2 with left_mins. Exactly 86400 or 3600 uses the singular
        // key.
        if (seconds > DAY_SECONDS) {
            tvCountdown.setText(
                    seconds / DAY_SECONDS + " " + ResourceUtil.getLocalizedString("left_days"));
        } else if (seconds == DAY_SECONDS) {
            tvCountdown.setText((seconds / DAY_SECONDS) + " " + ResourceUtil.getLocalizedString("left_day"));
        } else if (seconds > HOUR_SECONDS) {
            tvCountdown.setText((seconds / HOUR_SECONDS) + " " + ResourceUtil.getLocalizedString("left_hours"));
        } else if (seconds == HOUR_SECONDS) {
            tvCountdown.setText((seconds / HOUR_SECONDS) + " " + ResourceUtil.getLocalizedString("left_hour"));
        } else if (seconds > MINUTE_SECONDS) {
            tvCountdown.setText((seconds / MINUTE_SECONDS) + " " + ResourceUtil.getLocalizedString("left_mins"));
        } else {
            // At 60 seconds or less the label ticks every second instead of showing a fixed value.
            startCountdown(tvCountdown, seconds);
        }

        addView(tvCountdown, layoutParams);
    }

    // 添加任务数据
    private void addTaskItem(NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean, int index) {
        StudyPlanTaskWeeklyBinding binding = StudyPlanTaskWeeklyBinding.bind(
                View.inflate(getContext(), R.layout.item_study_plan_task_data_weekly, null));
        binding.viewDivider.setVisibility(index == 0 ? INVISIBLE : VISIBLE);
        String taskName = ResourceUtil.getLocalizedString(taskBean.taskLongNameKey);
        binding.tvTaskTitle.setText(taskName);
        binding.tvProgress.setText("" + taskBean.taskCompleteCount + "/" + taskBean.taskTargetNum);
        // The counts are passed as strings and parsed back, so non-numeric values land in
        // updateProgress's catch.
        updateProgress(binding.pbTaskWeekly, "" + taskBean.taskTargetNum, "" + taskBean.taskCompleteCount);
        int boxIndex = Math.min(index, 2);
        // 按钮状态，taskStatus 为 2 时展示已打开的宝箱
        if (taskBean.taskStatus == 2) {
            binding.llBtnGo.setVisibility(INVISIBLE);
            binding.tvFinish.setVisibility(VISIBLE);
            binding.tvFinish.setTextColor(0xFFFFB23E);
            binding.tvFinish.setText(ResourceUtil.getLocalizedString(taskBean.taskBtnNameKey));
            binding.ivBox.setImageResource(BOX_OPEN_ICONS[boxIndex]);
        } else {
            binding.llBtnGo.setVisibility(VISIBLE);
            binding.tvFinish.setVisibility(GONE);
            // The arrow direction follows the Arabic right-to-left layout.
            int btnArrow = GlobalParams.isArabic() ? R.drawable.icon_btn_arrow_left : R.drawable.icon_btn_arrow_right;
            binding.ivBtnArrow.setImageResource(btnArrow);
            binding.llBtnGo.setTag(R.id.tag_first, taskBean);
            binding.llBtnGo.setOnClickListener(this);
            binding.ivBox.setImageResource(BOX_ICONS[boxIndex]);
        }
        // 如果是只读，隐藏跳转按钮，展示任务状态
        if (readOnly) {
            binding.llBtnGo.setVisibility(INVISIBLE);
            int btnTextColor = taskBean.taskStatus == 2 ? 0xFFFFB23E : 0xFFADADAD;
            binding.tvFinish.setTextColor(btnTextColor);
            binding.tvFinish.setVisibility(VISIBLE);
            binding.tvFinish.setText(ResourceUtil.getLocalizedString(taskBean.taskBtnNameKey));
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    /**
     * Shows 5 of 100 when progress is positive but below 5% of the target. Example: target 100 and
     * complete 2 give 200 < 500, so the bar shows 5/100. Target 10 and complete 1 give 100 < 50,
     * which is false, so it shows 1/10. A parse failure sets 0/0.
     */
    private void updateProgress(ProgressBar progressBar, String taskTargeNum, String taskCompleteNum) {
        try {
            int taskTargeNumInt = Integer.parseInt(taskTargeNum);
            int taskCompleteNumInt = Integer.parseInt(taskCompleteNum);
            if (taskCompleteNumInt > 0 && (taskCompleteNumInt * 100 < taskTargeNumInt * 5)) {
                progressBar.setMax(100);
                progressBar.setProgress(5);
            } else {
                progressBar.setMax(taskTargeNumInt);
                progressBar.setProgress(taskCompleteNumInt);
            }
        } catch (Exception ignore) {
            progressBar.setMax(0);
            progressBar.setProgress(0);
        }
    }

    // 启动倒计时
    private void startCountdown(TextView textView, long seconds) {
        // Only one timer exists per view, so starting a new countdown cancels the previous one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            // Runs for seconds × 1000 ms and ticks once per second; each tick shows the whole
            // seconds left.
            countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    textView.setText((millisUntilFinished / 1000) +
                            " " + ResourceUtil.getLocalizedString("left_secs"));
                }

                @Override
                public void onFinish() {
                    // The final text uses the singular key, then the timer field is cleared.
                    textView.setText(
                            "0 " + ResourceUtil.getLocalizedString("left_sec"));
                    cancelCountdown();
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            // If the timer cannot be created, the label is hidden.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    // 取消倒计时
    public void cancelCountdown() {
        // Does nothing when no timer is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only go buttons are handled; addTaskItem stored the task on the tag.
        if (v.getId() == R.id.ll_btn_go) {
            NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean = (NewStudyPlanHistoryBean.StudyPlanTaskBean) v.getTag(R.id.tag_first);
            if (taskBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 数据统计
            String status = readOnly ? "2" : "0";
            Pair[] pairs = new Pair[]{
                    new Pair<>("status", status)
                    , new Pair<>("taskTag", taskBean.taskTag)
                    , new Pair<>("taskStatus", "" + taskBean.taskStatus)
            };
            DataCollect.onClickEvent(getContext(), "CK_NEWSTUDYPLAN_TASKBUTTON", pairs);
            // 跳转
            WebViewSetting.openUrl(getContext(), taskBean.taskGoUrl);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean> data) {
        // Empty or null data replaces everything with a 100 dp grey placeholder and stops any
        // running countdown.
        if (CollectionUtils.isEmpty(data)) {
            removeAllViews();
            cancelCountdown();
            TextView tvNone = new BaseTextView(getContext());
            tvNone.setText(ResourceUtil.getLocalizedString("mission_study_plan_none_tips"));
            tvNone.setGravity(Gravity.CENTER);
            tvNone.setTextSize(14);
            tvNone.setTextColor(Color.parseColor("#999999"));
            addView(tvNone, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(100)));
            return;
        }
        // Views are rebuilt from scratch on each call. The countdown label, when there is one, is
        // added before the rows so it sits on top.
        removeAllViews();
        addCountdownView(data);
        for (int i = 0; i < data.size(); i++) {
            NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean = data.get(i);
            if (taskBean == null) {
                continue;
            }
            addTaskItem(taskBean, i);
        }
    }
}
