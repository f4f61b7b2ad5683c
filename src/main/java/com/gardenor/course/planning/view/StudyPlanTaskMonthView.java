/*
 * Renders a study plan's monthly tasks as one vertical block. setData clears the layout, then
 * shows either a grey placeholder hint or an optional remaining-time label followed by one
 * inflated card. The card holds an equal-width award cell for each task, a progress bar sized to
 * span those cells, the last task's title and count, and either a finish label or a go button. The
 * public readOnly flag must be set before setData, because both builders read it while building. A
 * single countdown timer field is shared by the label builder, the timer callbacks and
 * cancelCountDown.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import java.util.ArrayList;

import com.gardenor.course.databinding.ItemStudyPlanTaskDataMonthBinding;

public class StudyPlanTaskMonthView extends LinearLayout implements View.OnClickListener {
    /**
     * Defaults to review mode; while true, no remaining-time label is added and the card shows a
     * finish label instead of the go button.
     */
    public boolean readOnly = true;
    /**
     * Holds at most one live timer; startCountDown replaces it, and cancelCountDown or the timer's
     * own finish clears it.
     */
    private CountDownTimer countDownTimer;

    public StudyPlanTaskMonthView(Context context) {
        super(context);
        initView();
    }

    public StudyPlanTaskMonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StudyPlanTaskMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean> taskBeans) {
        // A null or empty list clears the existing views and shows only a centred 100dp hint.
        if (CollectionUtils.isEmpty(taskBeans)) {
            removeAllViews();
            TextView textView = new BaseTextView(getContext());
            textView.setText(ResourceUtil.getLocalizedString("mission_study_plan_none_tips"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#999999"));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(100));
            addView(textView, params);
            return;
        }
        // Clearing first means each call rebuilds the whole block rather than appending to what a
        // previous call added.
        removeAllViews();
        addRemainingTimeView(taskBeans);
        addTaskItems(taskBeans);
    }

    /**
     * 剩余时间
     *
     * @param taskBeans 数据
     */
    private void addRemainingTimeView(ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean> taskBeans) {
        if (CollectionUtils.isEmpty(taskBeans)) {
            return;
        }
        if (readOnly) {
            return;
        }
        // The label is built before the remaining time is checked; when that time is zero or
        // negative the label is dropped without being added.
        final BaseTextView textView = new BaseTextView(getContext());
        textView.setTextColor(0xffff9c29);
        textView.setHeight(ScreenUtils.dipToPx(31));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablePadding(ScreenUtils.dipToPx(3));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_yello_clock, 0, 0, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        int size = taskBeans.size();
        // Only the last task's remainingTime is read, and it is treated as seconds, matching the
        // SECONDS_PER_* constants and the multiplication by 1000 in startCountDown.
        long remainingTime = taskBeans.get(size - 1).remainingTime;
        if (remainingTime <= 0) {
            return;
        }
        AppLog.info("remainingTime >>>>>> " + remainingTime);
        // 大于一天
        if (remainingTime > SECONDS_PER_DAY) {
            textView.setText(remainingTime / SECONDS_PER_DAY + " " + ResourceUtil.getLocalizedString("left_days"));
        } else if (remainingTime == SECONDS_PER_DAY) { // 等于一天
            textView.setText(remainingTime / SECONDS_PER_DAY + " " + ResourceUtil.getLocalizedString("left_day"));
        } else if (remainingTime > SECONDS_PER_HOUR) { // 大于1小时
            textView.setText(remainingTime / SECONDS_PER_HOUR + " " + ResourceUtil.getLocalizedString("left_hours"));
        } else if (remainingTime == SECONDS_PER_HOUR) { // 等于1小时
            textView.setText(remainingTime / SECONDS_PER_HOUR + " " + ResourceUtil.getLocalizedString("left_hour"));
        } else if (remainingTime > SECONDS_PER_MINUTE) { // 大于一分钟
            textView.setText(remainingTime / SECONDS_PER_MINUTE + " " + ResourceUtil.getLocalizedString("left_mins"));
        } else {
            // Under a minute the text comes from the timer's ticks instead of a fixed string.
            startCountDown(textView, remainingTime);
        }
        addView(textView, params);
    }

    /**
     * Unit sizes in seconds, used as the thresholds for choosing days, hours, minutes or the live
     * countdown.
     */
    private static final long SECONDS_PER_DAY = 60 * 60 * 24;
    private static final long SECONDS_PER_HOUR = 60 * 60;
    private static final long SECONDS_PER_MINUTE = 60;

    private void addTaskItems(ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean> taskBeans) {

        if (CollectionUtils.isEmpty(taskBeans)) {
            return;
        }

        // One card is inflated per call, and its award row gets one cell for each non-null task.
        View childView = View.inflate(getContext(), R.layout.item_study_plan_task_data_month, null);
        ItemStudyPlanTaskDataMonthBinding mBinding = ItemStudyPlanTaskDataMonthBinding.bind(childView);
        mBinding.llAward.removeAllViews(); //  先移除奖励列表
        // 最后一个已完成的任务下标
        int lastFinishedId = -1;
        int max = taskBeans.size();
        NewStudyPlanHistoryBean.StudyPlanTaskBean lastTaskBean = taskBeans.get(max - 1);

        for (int i = 0; i < max; i++) {
            NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean = taskBeans.get(i);
            if (taskBean == null) {
                continue;
            }

            if (taskBean.taskStatus == 2) {
                // Later matches overwrite earlier ones, so the final value is the highest index
                // with status 2, even if earlier tasks are not finished.
                lastFinishedId = i;
            }
            MonthTasksSingleAwardView awardView = new MonthTasksSingleAwardView(getContext());
            awardView.setData(taskBean);
            // Zero width with weight 1 makes every award cell the same width, which the progress
            // bar weights below depend on.
            LayoutParams awardParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            mBinding.llAward.addView(awardView, awardParams);
        }

        // 进度条
        mBinding.llPb.setWeightSum(max * 2);
        // With weightSum 2*max and a bar weight of 2*max-1, the bar takes all but one part; for 3
        // tasks that is 5 of 6 parts.
        LayoutParams pbParams = (LayoutParams) mBinding.pbMonthTask.getLayoutParams();
        pbParams.weight = max * 2 - 1;
        mBinding.pbMonthTask.setLayoutParams(pbParams);

        // When the last task is finished the bar is simply filled; otherwise progress is counted
        // in units where each cell is 2*totalTarget wide.
        if (lastFinishedId == max - 1) {
            mBinding.pbMonthTask.setMax(100);
            mBinding.pbMonthTask.setProgress(100);
        } else {
            int pro = 0;
            int totalTarget = 0;
            // 全未完成
            if (lastFinishedId == -1) {
                // With nothing finished, only the first task's count against its target is used;
                // for example, 4 done of target 10 with 3 tasks gives 4 out of 3*10*2-10 = 50.
                pro = taskBeans.get(0).taskCompleteCount;
                totalTarget = taskBeans.get(0).taskTargetNum;
            } else {
                // 目标值
                totalTarget = taskBeans.get(lastFinishedId + 1).taskTargetNum - taskBeans.get(lastFinishedId).taskTargetNum;
                // 完成值
                int totalCompleted = taskBeans.get(lastFinishedId + 1).taskCompleteCount - taskBeans.get(lastFinishedId).taskTargetNum;
                // 未完成
                totalCompleted = totalCompleted < 0 ? 0 : totalCompleted;
                // Worked example: 3 tasks, task 0 finished with target 10, task 1 with target 20
                // and count 15; totalTarget = 20-10 = 10, totalCompleted = 15-10 = 5, and pro = 0
                // + 10 + 5*2 = 20 of 50.
                pro = lastFinishedId * totalTarget * 2 + totalTarget + totalCompleted * 2;
            }
            // The same step size is applied to every cell, so only the step right after the last
            // finished task sets the scale.
            int proTotal = max * totalTarget * 2 - totalTarget;
            mBinding.pbMonthTask.setMax(proTotal);
            mBinding.pbMonthTask.setProgress(pro);
        }

        // 是否为回顾
        if (this.readOnly) {
            // INVISIBLE keeps the button's space in the layout while the finish label takes its
            // place.
            mBinding.llBtnGo.setVisibility(INVISIBLE);
            mBinding.tvFinish.setVisibility(VISIBLE);
            mBinding.tvFinish.setText(ResourceUtil.getLocalizedString(lastTaskBean.taskBtnNameKey));
        } else {
            if (lastFinishedId == max - 1) {
                mBinding.llBtnGo.setVisibility(INVISIBLE);
                mBinding.tvFinish.setVisibility(VISIBLE);
                // Only the live, all-finished case recolours the label; the review case keeps the
                // layout's colour.
                mBinding.tvFinish.setTextColor(0xffffb23e);
                mBinding.tvFinish.setText(ResourceUtil.getLocalizedString(lastTaskBean.taskBtnNameKey));
            } else {
                mBinding.llBtnGo.setVisibility(VISIBLE);
                mBinding.tvFinish.setVisibility(GONE);
                // For Arabic the arrow points left, so it follows right-to-left reading.
                int artId = GlobalParams.isArabic() ? R.drawable.icon_btn_arrow_left : R.drawable.icon_btn_arrow_right;
                mBinding.ivBtnArrow.setImageResource(artId);
                // The last task is stored on the button so onClick can read it back without a
                // field.
                mBinding.llBtnGo.setTag(R.id.tag_first, lastTaskBean);
                mBinding.llBtnGo.setOnClickListener(this);
            }
        }
        // 更新标题
        String mContent = ResourceUtil.getLocalizedString(lastTaskBean.taskLongNameKey);
        mBinding.tvTaskTitle.setText(mContent);
        // 更新进度
        mContent = lastTaskBean.taskCompleteCount + "/" + lastTaskBean.taskTargetNum;
        mBinding.tvTaskProgress.setText(mContent);

        // 添加布局
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mBinding.getRoot(), containerParams);
    }

    private void startCountDown(TextView textView, long remainingTime) {
        try {
            // 再添加倒计时
            if (countDownTimer != null) {
                // Cancelling the previous timer before replacing it keeps only one timer writing
                // to a label.
                countDownTimer.cancel();
            }
            // Ticks once a second from remainingTime seconds, so a 45 s remainder shows about 45,
            // 44 and so on before onFinish writes zero.
            countDownTimer = new CountDownTimer(remainingTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AppLog.info("remainingTime >>>>>> " + millisUntilFinished);
                    textView.setText(millisUntilFinished / 1000 + " " + ResourceUtil.getLocalizedString("left_secs"));
                }

                @Override
                public void onFinish() {
                    textView.setText("0 " + ResourceUtil.getLocalizedString("left_sec"));
                    // Dropping the reference lets a later cancelCountDown see that no timer is
                    // running.
                    cancelCountDown();
                }
            }.start();
        } catch (Exception e) {
            // If the timer cannot be created or started, the label is hidden rather than left
            // without text.
            textView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Stops and forgets the current timer; with no timer running it does nothing, so it can be
     * called repeatedly.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the go button is registered with this listener, and only when the card is live and
        // the last task is unfinished.
        if (v.getId() == R.id.ll_btn_go) {
            NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean = (NewStudyPlanHistoryBean.StudyPlanTaskBean) v.getTag(R.id.tag_first);
            if (taskBean == null) {
                return;
            }

            // The click event carries an empty status together with the task's tag and status, and
            // is logged before the task URL is opened.
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair<>("status", "");
            pairs[1] = new Pair<>("taskTag", taskBean.taskTag);
            pairs[2] = new Pair<>("taskStatus", taskBean.taskStatus + "");
            DataCollect.onClickEvent(getContext(), "CK_NEWSTUDYPLAN_TASKBUTTON", pairs);

            WebViewSetting.openUrl(getContext(), taskBean.taskGoUrl);
        }
    }

}
