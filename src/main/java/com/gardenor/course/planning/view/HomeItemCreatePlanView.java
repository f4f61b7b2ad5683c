/*
 * Home card shown when the user has no study plan yet. Every constructor calls initView, which
 * inflates the layout, sets the fixed localized texts and registers the card as the click
 * listener. bindData then fills the module name and "more" text from the schedule. A click logs
 * CK_NEWSTUDYPLAN_VIEWDETAIL with status "0" and opens the plan start-up page.
 */
package com.gardenor.course.planning.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;

import com.gardenor.course.databinding.NotCreatePlanItemBinding;

import studyplan.StudySchedule;
import studyplan.StudyPlanInfo;

/**
 * 首页：未创建计划view
 */
@NBSInstrumented
public class HomeItemCreatePlanView extends FrameLayout implements View.OnClickListener {

    /**
     * Set in initView before any other method can run, so bindData and onClick can use it without
     * a null check.
     */
    private NotCreatePlanItemBinding binding;
    DiligentAwardBean diligentAwardBean;

    public HomeItemCreatePlanView(@NonNull  Context context) {
        super(context);
        initView(context);
    }

    public HomeItemCreatePlanView(@NonNull  Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeItemCreatePlanView(@NonNull  Context context, @Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the root's XML layout params are dropped; addView then
        // gives it FrameLayout's default match-parent size.
        binding = NotCreatePlanItemBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // Both the "more" text and the diligent block route to onClick, so either one opens the
        // same page.
        binding.tvModuleMore.setOnClickListener(this);
        binding.llDiligentRoot.setOnClickListener(this);
        binding.tvCreteTitle.setText(ResourceUtil.getLocalizedString("tab_course_learning_planning_notopen_title"));
        binding.tvHint.setText(ResourceUtil.getLocalizedString("tab_course_learning_planning_notopen_subtitle"));
        binding.tvCreate.setText(ResourceUtil.getLocalizedString("tab_course_learning_planning_start"));
    }

    /**
     * Returns without changes on a null module, null or empty plans, or a null first plan, so any
     * earlier text stays. Otherwise only the name and "more" text are set.
     */
    public void bindData(Activity homeActivity, StudySchedule learningPlanModule) {
        if (learningPlanModule == null || learningPlanModule.plans == null ||  learningPlanModule.plans.size() == 0) return;
        StudyPlanInfo planInfo = learningPlanModule.plans.get(0);
        if (planInfo == null) return;
        binding.tvModuleName.setText(learningPlanModule.scheduleName);
        binding.tvModuleMore.setText(learningPlanModule.scheduleMore);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler so the instrumentation times the
        // logging and the navigation together.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Status "0" marks this no-plan card; the in-progress card sends "1" under the same event
        // name.
        Pair pair = new Pair("status", "0");
        DataCollect.onPvEvent(getContext(), "CK_NEWSTUDYPLAN_VIEWDETAIL", pair);
        PageRouterUtil.openNewStudyPlanStartUpActivity(getContext());
        NBSActionInstrumentation.onClickEventExit();
    }
}
