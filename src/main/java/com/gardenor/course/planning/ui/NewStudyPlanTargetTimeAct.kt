/*
 * Shows the study-plan options carried in the "data" extra and lets the user pick one before
 * moving on to the submit page. initParam parses the extra into a StudyPlanSetup, and loadData
 * hands that setup's planOptions to the adapter along with this activity as its
 * TargetUpdateListener. onUpdateTargetTime stores the pick in selectedPlan and unlocks Next. The
 * Next handler then reads the pick back, serializes a PlanSummary and opens the submit page.
 * Either of two StudyCommand codes arriving on the main thread closes the page.
 */
package com.gardenor.course.planning.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R
import com.gardenor.course.planning.adapter.NewStudyPlanTargetTimeAdapter
import com.gardenor.course.databinding.ActivityNewStudyPlanTargetTimeBinding
import app.listener.TargetUpdateListener
import app.statusbar.StatusBarUtil
import studyplan.PlanSummary
import studyplan.StudyCommand
import studyplan.StudyPlanItem
import studyplan.StudyPlanSetup
import studyplan.StudyPurpose
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学习目标 -》
 * 选择学习时间界面
 */
@Route(path = "/planning/NewStudyPlanTargetTimeAct")
class NewStudyPlanTargetTimeAct : AbsLifecycleActivity(), TargetUpdateListener {
    /**
     * Set only by a successful parse in initParam; if the bundle is null, "data" is empty or
     * parsing throws, it stays uninitialized and the first read in fillData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNewStudyPlanBean: StudyPlanSetup
    private lateinit var mNewStudyPlanTimeBean: StudyPlanItem
    lateinit var mAdapter: NewStudyPlanTargetTimeAdapter
    lateinit var viewBinding:ActivityNewStudyPlanTargetTimeBinding

    override fun onCreate(bundle: Bundle?) {
        // Called before super.onCreate, so the window flags are in place before any base-class
        // setup runs.
        StatusBarUtil.setTranslucentFullscreen(window)
        super.onCreate(bundle)
    }

    override fun initParam(bundle: Bundle?) {
        bundle ?: return

        val data = bundle.getString("data")
        if (TextUtils.isEmpty(data)) return

        try {
            mNewStudyPlanBean = JsonHelper.parseBean(data, StudyPlanSetup::class.java)
        } catch (e: Exception) {
            // A parse failure is only printed, not reported to the user; the page then continues
            // with an uninitialized setup.
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_study_plan_target_time
    }

    override fun initView(contentView: View) {
        showTitle(false)
        DataCollect.onPvEvent(applicationContext, "PG_NEWSTUDYPLAN_REACHTIME")
        viewBinding = ActivityNewStudyPlanTargetTimeBinding.bind(contentView)
        ResUtils.setText(
            viewBinding.titleText,
            "study_plan_target_time_title"
        )

        ResUtils.setText(
            viewBinding.subTitleText,
            "study_plan_target_time_hint"
        )

        ResUtils.setText(
            viewBinding.nextButton,
            "experience_subscribe_course_next_btn"
        )

        viewBinding.leftIcon.setOnClickListener(this)
        viewBinding.nextButton.setOnClickListener(this)
        // Next stays disabled until onUpdateTargetTime runs, so it cannot be pressed before a plan
        // has been picked.
        viewBinding.nextButton.setEnabled(false)

        EdgeToEdgeUtil.applyStatusBarPadding(this, viewBinding.timeRootLayout)
    }

    override fun loadData() {
        mAdapter = NewStudyPlanTargetTimeAdapter(this)
        viewBinding.listView.setAdapter(mAdapter)
        fillData()
    }

    private fun fillData() {
        // A null or empty options list returns early and leaves the adapter with no data.
        val planOptions = mNewStudyPlanBean.planOptions ?: return
        if (planOptions.size == 0) return

        mAdapter.updateData(planOptions, this)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.iv_left) {
            finish()
        } else if (view?.id == R.id.btn_next) {
            DataCollect.onPvEvent(
                applicationContext,
                "CK_NEWSTUDYPLAN_REACHTIME_NEXTBT"
            )
            // Copies the selected plan's id and weekLessons plus the setup's
            // contactMasterTeacherUrl and remark into the summary; the selected-plan fields use ?.
            // and stay null if nothing was picked.
            val summary= PlanSummary()
            summary.title = mNewStudyPlanBean.selectedPlan?.id
            summary.description = mNewStudyPlanBean.contactMasterTeacherUrl
            summary.subtitle = mNewStudyPlanBean.remark
            summary.imageUrl = mNewStudyPlanBean.selectedPlan?.weekLessons
            summary.actionUrl = "0"
            PageRouterUtil.openNewStudyPlanTargetSubmitActivity(
                this,
                JsonHelper.toJsonString(summary)
            )
        }
        // Reached for every click, including back and Next, after the branch-specific handling.
        super.onClick(view)
    }

    override fun onUpdateTarget(mMap: HashMap<String?, StudyPurpose?>) {
        TODO("Not yet implemented")
    }

    override fun onUpdateTargetTime(newStudyPlanTimeBean: StudyPlanItem) {
        // Writes the pick into the shared setup object, where the Next handler reads it through
        // selectedPlan.
        mNewStudyPlanBean.selectedPlan = newStudyPlanTimeBean
        viewBinding.nextButton.setEnabled(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivityEvent(event: StudyCommand) {
        val cmd = event.command
        //收到学习计划关闭的命令
        if (cmd == 10001 || cmd == 10002) {
            finish()
        }
    }

    /**
     * Opts this activity into the base class's event-bus handling; finishActivityEvent relies on
     * this to receive StudyCommand events.
     */
    override fun needEventBus(): Boolean {
        return true
    }
}
