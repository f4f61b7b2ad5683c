/*
 * Home card for a plan in progress. initView inflates the layout, picks the background for locale
 * and lock mode, and registers clicks. bindData clears the old rows and then shows either the
 * empty tip or the plan title. For each week task it builds a title-and-progress cell in the top
 * row and a box icon in the bottom row, and both cells use the same weighted layout params so the
 * columns line up. A click logs status "1" and opens the plan description page.
 */
package com.gardenor.course.planning.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;

import java.util.List;

import com.gardenor.course.databinding.LearningPlanInProgressBinding;

import studyplan.StudyPlanInfo;
import studyplan.StudySchedule;

/**
 * 首页: 学习计划进行中的view
 */
@NBSInstrumented
public class HomeItemLearningPlanView extends FrameLayout implements View.OnClickListener {

    /**
     * Caps the index into the box icon arrays, so those arrays need at least MAX_AWARD_COUNT + 1
     * entries.
     */
    public final static int MAX_AWARD_COUNT = 2; // 奖励图标下标上限
    private LearningPlanInProgressBinding binding;

    public HomeItemLearningPlanView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeItemLearningPlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeItemLearningPlanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = LearningPlanInProgressBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // Must run after inflate because it writes to binding.ivPlanMax.
        updateBackground();
        binding.tvModuleMore.setOnClickListener(this);
        binding.llDiligentRoot.setOnClickListener(this);
        binding.llDiligentRoot.setOnClickListener(this);
        binding.tvWeekTaskTitle.setText(ResourceUtil.getLocalizedString("tab_course_learning_planning_week"));
    }


    /**
     * Runs only from initView, so the drawable is fixed for the view's lifetime. Example: isArabic
     * true and isLocked true gives img_learing_plan_max_ar_pad; neither flag gives
     * img_learing_plan_max.
     */
    private void updateBackground() {
        int backgroundId;
        if (GlobalParams.isArabic()) {
            if (GlobalParams.isLocked)
                backgroundId = R.drawable.img_learing_plan_max_ar_pad;
            else
                backgroundId = R.drawable.img_learing_plan_max_ar;
        } else {
            if (GlobalParams.isLocked)
                backgroundId = R.drawable.img_learing_plan_max_pad;
            else
                backgroundId = R.drawable.img_learing_plan_max;
        }
        binding.ivPlanMax.setImageResource(backgroundId);
    }

    /**
     * The empty tip covers a null module, no plans, or a null first plan. The task rows and plan
     * title are cleared before these cases return, so earlier data does not stay visible.
     */
    public void bindData(Activity homeActivity, StudySchedule learningPlanModule) {
        // Clearing first means a rebind with less data never leaves stale rows or a stale title.
        binding.llTaskTop.removeAllViews();
        binding.llTaskBottom.removeAllViews();
        binding.tvPlanTitle.setText("");
        if (learningPlanModule == null || learningPlanModule.plans == null || learningPlanModule.plans.size() == 0) {
            binding.tvLearnPlanEmpty.setVisibility(VISIBLE);
            binding.tvLearnPlanEmpty.setText(ResourceUtil.getLocalizedString("mission_study_plan_none_tips"));
            return;
        }
        StudyPlanInfo planInfo = learningPlanModule.plans.get(0);
        if (planInfo == null) {
            binding.tvLearnPlanEmpty.setVisibility(VISIBLE);
            binding.tvLearnPlanEmpty.setText(ResourceUtil.getLocalizedString("mission_study_plan_none_tips"));
            return;
        }
        binding.tvLearnPlanEmpty.setVisibility(GONE);
        binding.tvModuleName.setText(learningPlanModule.scheduleName);
        binding.tvModuleMore.setText(learningPlanModule.scheduleMore);
        binding.tvPlanTitle.setText(ResourceUtil.getLocalizedString(planInfo.studyPlanNameKey) + " " + ResourceUtil.getLocalizedString("tab_course_learning_planning_title"));
        binding.llTaskTop.removeAllViews();
        binding.llTaskBottom.removeAllViews();
        List<StudyPlanInfo.StudyTask> tasks = planInfo.weekTasks;
        // A null task list counts as zero. The title stays shown, the tip appears, and the loop
        // adds nothing.
        int size = (tasks == null) ? 0 : tasks.size();
        if (size == 0) {
            binding.tvLearnPlanEmpty.setVisibility(VISIBLE);
            binding.tvLearnPlanEmpty.setText(ResourceUtil.getLocalizedString("mission_study_plan_none_tips"));
        }
        for (int i = 0; i < size; i++) { // 任务列表展示
            StudyPlanInfo.StudyTask task = planInfo.weekTasks.get(i);
            // Inflated with no root, so only the LayoutParams built below control its size.
            View childView = LayoutInflater.from(homeActivity).inflate(R.layout.item_plan_task_top, null);
            TextView tvTitle = childView.findViewById(R.id.tv_task_title);
            TextView tvProgress = childView.findViewById(R.id.tv_task_progress);
            tvTitle.setText(ResourceUtil.getLocalizedString(task.taskShortNameKey));
            tvProgress.setText(task.taskCompleteCount + "/" + task.taskTargetCount);
            // Width 0 with weight 1 splits the row evenly: with three tasks each cell gets a third
            // of the width, less 5dp on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            params.setMarginStart(ScreenUtils.dipToPx(5f));
            params.setMarginEnd(ScreenUtils.dipToPx(5f));
            binding.llTaskTop.addView(childView, params);

            // Example: tasks 0, 1 and 2 use icons 0, 1 and 2; task 4 also uses icon 2.
            int index = Math.min(i, MAX_AWARD_COUNT);
            // 是否领取奖励  2 领取
            int iconId = (task.taskStatus == 2) ? StudyPlanTaskWeeklyView.BOX_OPEN_ICONS[index] : StudyPlanTaskWeeklyView.BOX_ICONS[index];
            View itemView = LayoutInflater.from(homeActivity).inflate(R.layout.learning_plan_task_award, null);
            ImageView ivAward = itemView.findViewById(R.id.iv_weekly_task_award);
            ivAward.setImageResource(iconId);
            // The same params object is used for the icon, so each icon column has the same weight
            // and margins as the task cell above it.
            binding.llTaskBottom.addView(itemView, params);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Status "1" tells this card apart from the no-plan card in the shared event.
        Pair pair = new Pair("status", "1");
        DataCollect.onPvEvent(getContext(), "CK_NEWSTUDYPLAN_VIEWDETAIL", pair);
        PageRouterUtil.openNewStudyPlanDescActivity(getContext());
        NBSActionInstrumentation.onClickEventExit();
    }

}
