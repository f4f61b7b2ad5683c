/*
 * Builds a study plan task list. setDataWithListener clears the layout, optionally adds a booking
 * banner, then inflates one fixed-height row for each non-null task, with a coloured title, up to
 * two award badges and a button styled by status. Each row's button carries its task and list
 * index as view tags. onClick reads them back, logs an event, and then opens the task URL, hands
 * the URL to the listener, or claims the award through StudyPlanRepository. The listener and week
 * flag stored by setData are shared with onClick. readOnly must be set before setData, because it
 * decides whether the banner appears and how pending buttons look.
 */
package com.gardenor.course.planning.view;

import app.listener.StudyPlanTaskListener;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;
import com.gardenor.course.planning.repo.StudyPlanRepository;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.gardenor.course.databinding.ItemStudyPlanTaskDataBinding;

import studyplan.LegacyStudyCommand;

public class StudyPlanTaskViewOld extends LinearLayout implements View.OnClickListener {

    /**
     * Computed once when the class loads, so every row uses the same pixel height.
     */
    private static final int ITEM_HEIGHT = ScreenUtils.dipToPx(64);

    /**
     * May be null, since setData passes null; onClick then skips the booking and claimed-task
     * callbacks and restyles a claimed button itself.
     */
    private StudyPlanTaskListener taskListener;

    /**
     * 是否为周计划，用于埋点状态
     */
    private boolean isWeekPlan = false;

    /**
     * True means review mode: no booking banner, grey pending buttons, and status 2 in logged
     * button events.
     */
    public boolean readOnly = true;

    public StudyPlanTaskViewOld(Context context) {
        super(context);
        initView();
    }

    public StudyPlanTaskViewOld(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StudyPlanTaskViewOld(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    public void setData(Boolean isWeekPlan, ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean> taskBeans) {
        setDataWithListener(isWeekPlan, taskBeans, null);
    }

    public void setDataWithListener(Boolean isWeekPlan, ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean> taskBeans, StudyPlanTaskListener listener) {
        // An empty list clears the views and returns before the listener or the week flag change.
        if (CollectionUtils.isEmpty(taskBeans)) {
            removeAllViews();
            return;
        }
        this.taskListener = listener;
        // The Boolean argument is auto-unboxed here, so it must be non-null whenever the list is
        // non-empty.
        this.isWeekPlan = isWeekPlan;
        removeAllViews();

        // The banner is always built but attached only outside review mode, and its clicks do
        // nothing without a listener.
        BaseTextView appoint = new BaseTextView(getContext());
        appoint.setId(R.id.tv_to_bespoke);
        appoint.setOnClickListener(this);
        appoint.setTextColor(0xffff9c29);
        appoint.setClickable(true);
        appoint.setHeight(ScreenUtils.dipToPx(48));
        appoint.setWidth(LayoutParams.MATCH_PARENT);
        appoint.setPaddingRelative(ScreenUtils.dipToPx(12), 0, ScreenUtils.dipToPx(12), 0);
        appoint.setText(ResourceUtil.getLocalizedString("study_plan_appoint_course_tip"));
        appoint.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        appoint.setBackgroundResource(R.drawable.rectangle_yellow_gradient);
        int right = GlobalParams.isArabic() ? R.drawable.icon_arrow_study_plan_ar : R.drawable.icon_arrow_study_plan;
        appoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, right, 0);
        if (!readOnly) { // 如果是只读，满足条件也不显示预约
            addView(appoint);
        }

        for (int i = 0; i < taskBeans.size(); i++) {
            NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean = taskBeans.get(i);
            if (taskBean == null) {
                continue;
            }

            // Each non-null task gets its own freshly inflated row; null entries are skipped but
            // still advance i.
            View childView = View.inflate(getContext(), R.layout.item_study_plan_task_data, null);
            ItemStudyPlanTaskDataBinding mBinding = ItemStudyPlanTaskDataBinding.bind(childView);

            // 更新按钮
            mBinding.btnTask.setText(ResourceUtil.getLocalizedString(taskBean.taskBtnNameKey));
            mBinding.btnTask.setTag(R.id.tag_first, taskBean);
            // The raw list index is stored, so a position reported to the listener matches
            // taskBeans even when null entries were skipped.
            mBinding.btnTask.setTag(R.id.tag_secend, i);

            // 是否是第一个条目
            mBinding.viewDivider.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);

            // 更新标题
            String contentA = ResourceUtil.getLocalizedString(taskBean.taskLongNameKey);
            // 更新进度
            String contentB = "(" + taskBean.taskCompleteCount + "/" + taskBean.taskTargetNum + ")";
            // The span starts where the title text ends, so only the "(done/target)" part is
            // orange; a title "Read" with 3/5 colours just "(3/5)".
            SpannableString mSpannable = new SpannableString(contentA + contentB);
            // If the styling throws, the row is still added, keeping the title text from its
            // layout.
            try {
                mSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9c29")), contentA.length(),
                        mSpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// 进度部分设置为橙色
                mBinding.tvTaskTitle.setText(mSpannable);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 更新奖励数值
            if (CollectionUtils.isEmpty(taskBean.awardList)) {
                // INVISIBLE keeps both badges' space in the row when the task has no awards.
                mBinding.llAward1.setVisibility(View.INVISIBLE);
                mBinding.llAward2.setVisibility(View.INVISIBLE);
            } else {
                // Only the first two awards have badge slots; any further entries are looped over
                // but not shown.
                for (int j = 0; j < taskBean.awardList.size(); j++) {
                    NewStudyPlanHistoryBean.AwardItemBean awardItem = taskBean.awardList.get(j);
                    if (j == 0) {
                        mBinding.llAward1.setVisibility(View.VISIBLE);
                        mBinding.tvAward1.setText("+" + awardItem.rewardNum);
                        ImageLoader2.loadImageWithPlaceholder(getContext(), awardItem.studyPlanRewardImg, mBinding.ivAward1, -1);
                    } else if (j == 1) {
                        mBinding.llAward2.setVisibility(View.VISIBLE);
                        mBinding.tvAward2.setText("+" + awardItem.rewardNum);
                        ImageLoader2.loadImageWithPlaceholder(getContext(), awardItem.studyPlanRewardImg, mBinding.ivAward2, -1);
                    }
                }
            }

            // 根据状态设置按钮
            mBinding.btnTask.setEnabled(false);
            // The button starts disabled, so status 3 or any other unlisted value leaves it
            // disabled with no click handler; statuses 0, 1 and 2 enable it.
            if (taskBean.taskStatus == 0) {
                // A pending task stays clickable in review mode; only its colours differ.
                if (this.readOnly) {
                    mBinding.btnTask.setBackgroundResource(R.drawable.rectangle_gray_e3e3e3_200);
                    mBinding.btnTask.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    mBinding.btnTask.setBackgroundResource(R.drawable.btn_new_pressed);
                    mBinding.btnTask.setTextColor(getResources().getColor(R.color.black));
                }
                mBinding.btnTask.setEnabled(true);
                mBinding.btnTask.setOnClickListener(this);
            } else if (taskBean.taskStatus == 1) {
                mBinding.btnTask.setBackgroundResource(R.drawable.rectangle_yellow_ff9429_200);
                mBinding.btnTask.setTextColor(getResources().getColor(R.color.white));
                mBinding.btnTask.setEnabled(true);
                mBinding.btnTask.setOnClickListener(this);
            } else if (taskBean.taskStatus == 2) {
                mBinding.btnTask.setBackgroundResource(R.drawable.rectangle_white_stroke_200);
                mBinding.btnTask.setTextColor(getResources().getColor(R.color.black));
                mBinding.btnTask.setEnabled(true);
                mBinding.btnTask.setOnClickListener(this);
                // Status 2 replaces the configured button text with the already-received label.
                mBinding.btnTask.setText(ResourceUtil.getLocalizedString("study_plan_already_receive"));
            } else if (taskBean.taskStatus == 3) {
                mBinding.btnTask.setBackgroundResource(R.drawable.rectangle_gray_e3e3e3_200);
                mBinding.btnTask.setTextColor(getResources().getColor(R.color.color_999999));
            }

            // 添加布局
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ITEM_HEIGHT);
            // Rows are WRAP_CONTENT wide and fixed at ITEM_HEIGHT tall.
            addView(mBinding.getRoot(), containerParams);
        }
    }

    @Override
    public void onClick(View v) {
        // The banner sends code 10006 with an empty string to the listener, and logs the booking
        // event only when a listener is present.
        if (v.getId() == R.id.tv_to_bespoke) {
            if (taskListener != null) {
                taskListener.onTaskTextChanged(10006, "");
                DataCollect.onPvEvent(getContext(), "CK_NEWSTUDYPLAN_BOOKCOURSE");
            }
        }

        if (v.getId() == R.id.btn_task) {
            NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean = (NewStudyPlanHistoryBean.StudyPlanTaskBean) v.getTag(R.id.tag_first);
            // Read before the null check; the cast relies on every btn_task having been tagged
            // with its index in setDataWithListener.
            int position = (Integer) v.getTag(R.id.tag_secend);
            if (taskBean == null) {
                return;
            }

            // 默认埋点
            String readStatus = this.readOnly ? "2" : (isWeekPlan ? "0" : "1");
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair<>("status", readStatus);
            pairs[1] = new Pair<>("taskTag", taskBean.taskTag);
            pairs[2] = new Pair<>("taskStatus", taskBean.taskStatus + "");
            DataCollect.onClickEvent(getContext(), "CK_NEWSTUDYPLAN_TASKBUTTON", pairs);

            // 直接跳转
            if (taskBean.taskStatus == 0) {
                WebViewSetting.openUrl(getContext(), taskBean.taskGoUrl);
            } else if (taskBean.taskStatus == 2) {
                // 跳转
                if (taskListener != null) {
                    taskListener.onTaskTextChanged(10005, taskBean.taskGoUrl);
                }
            }

            // 立即领取任务
            if (taskBean.taskStatus == 1) {
                // Removing the listener blocks repeated taps while the claim request runs; onError
                // puts it back.
                v.setOnClickListener(null);
                StudyPlanRepository studyPlanRepository = new StudyPlanRepository();
                studyPlanRepository.receiveAward(taskBean, new DataCallBack<String>() {
                    @Override
                    public void onSuc(String pagerInfoBean) {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("study_plan_target_history_received_toast"));
                        if (taskListener != null) {
                            // With a listener, refreshing the list is left to it, given the task's
                            // original list position.
                            taskListener.onTaskItemClick(position, taskBean);
                        } else {
                            // Without a listener, the button is restyled to match a status 2 row,
                            // a LegacyStudyCommand with code 10001 is posted on the default
                            // EventBus, and a return event is logged.
                            v.setBackgroundResource(R.drawable.rectangle_white_stroke_200);
                            ((Button) v).setTextColor(getResources().getColor(R.color.black));
                            ((Button) v).setText(ResourceUtil.getLocalizedString("study_plan_already_receive"));
                            EventBus.getDefault().post(new LegacyStudyCommand(10001, taskBean));
                            Pair[] objects = new Pair[3];
                            objects[0] = new Pair<>("status", "2");
                            objects[1] = new Pair<>("taskId", taskBean.taskId);
                            objects[2] = new Pair<>("taskStatus", taskBean.taskStatus + "");
                            DataCollect.onClickEvent(getContext(), "CK_OLD_PREPARE_RETURN", objects);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        PromptManager.showToast(msg);
                        // Restoring this view as the listener lets the user retry the claim after
                        // the error toast.
                        v.setOnClickListener(StudyPlanTaskViewOld.this);
                    }
                });
            }
        }
    }

}
