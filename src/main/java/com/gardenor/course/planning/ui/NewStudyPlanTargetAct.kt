/*
 * A screen where the user picks study-plan purposes. initParam subscribes to the view model's plan
 * data, and initView binds the layout. loadData then requests the plan and attaches the list
 * adapter. When a StudyPlanSetup arrives, fillData shows the level hint and hands the purpose
 * options to the adapter. The adapter reports selections back through onUpdateTarget, which also
 * gates the Next button. Next joins the selected ids into remark and opens the next page with the
 * setup as JSON.
 */
package com.gardenor.course.planning.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.gardenor.course.databinding.ActivityNewStudyPlanTargetBinding
import app.listener.TargetUpdateListener
import app.statusbar.StatusBarUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R
import com.gardenor.course.planning.adapter.NewStudyPlanTargetAdapter
import com.gardenor.course.planning.viewmodel.StudyPlanViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import studyplan.StudyCommand
import studyplan.StudyPlanItem
import studyplan.StudyPlanSetup
import studyplan.StudyPurpose

@NBSInstrumented
@Route(path = "/planning/NewStudyPlanTargetAct")
class NewStudyPlanTargetAct : AbsLifecycleActivity(), TargetUpdateListener {
    private var viewModel: StudyPlanViewModel? = null
    private lateinit var adapter: NewStudyPlanTargetAdapter
    private lateinit var viewBinding: ActivityNewStudyPlanTargetBinding
    private lateinit var studyPlanSetup: StudyPlanSetup
    /**
     * Assigned only by onUpdateTarget, so it stays uninitialized until the adapter first reports a
     * selection.
     */
    private lateinit var studyPurposeMap: HashMap<String, StudyPurpose>

    override fun onCreate(bundle: Bundle?) {
        StatusBarUtil.setTranslucentFullscreen(window)
        super.onCreate(bundle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_study_plan_target
    }

    override fun initParam(bundle: Bundle?) {
        viewModel = createStateful(StudyPlanViewModel::class.java)
        // Null values are ignored, so hidePageLoading is never reached and the loading state stays
        // visible.
        viewModel?.planLiveData?.observe(this) { item ->
            if (item != null) {
                fillData(item)
            }
        }
    }

    override fun initView(contentView: View) {
        showTitle(false)
        DataCollect.onPvEvent(
            applicationContext,
            "PG_NEWSTUDYPLAN_GOALQUESTION"
        )
        viewBinding = ActivityNewStudyPlanTargetBinding.bind(contentView)
        ResUtils.setText(viewBinding.tvTitle, "study_plan_target_title")
        ResUtils.setText(viewBinding.tvHint, "study_plan_target_hint")
        viewBinding.ivLeft.setOnClickListener(this)
        viewBinding.btnNext.setOnClickListener(this)
        // Next stays disabled until onUpdateTarget reports a non-empty selection, so setTargetID
        // never reads studyPurposeMap before it is set.
        viewBinding.btnNext.setEnabled(false)
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(this, viewBinding.viewStatusBarPlaceholder)
        EdgeToEdgeUtil.applyBottomInsetListener(viewBinding.rlRoot)
    }

    override fun loadData() {
        showPageLoading()
        viewModel?.fetchPlan()
        // fillData calls adapter.updateData, so the adapter must be assigned before the observer
        // delivers a plan.
        adapter = NewStudyPlanTargetAdapter(this)
        viewBinding.listView.adapter = adapter
    }

    private fun fillData(studyPlanSetup: StudyPlanSetup) {
        hidePageLoading()
        this.studyPlanSetup = studyPlanSetup
        // With null or empty options the error page is shown, and the adapter and hint are left
        // untouched.
        if (studyPlanSetup.purposeOptions == null || studyPlanSetup.purposeOptions.size == 0) {
            showPageErrorDefault()
        } else {
            // For example, stuLevel 3 gives "Level 3", which is both inserted into the hint and
            // used to locate the highlight.
            val lv = "Level " + studyPlanSetup.stuLevel
            var hintStr = ResUtils.formatString("study_plan_target_lv", lv)
            viewBinding.tvDesc.text = hintStr
            viewBinding.tvDesc.textSize = if (GlobalParams.isChinese()) 14f else 13f
            viewBinding.ivMax.setImageResource(if (GlobalParams.isArabic()) R.drawable.ic_new_study_plan_target_top_max_ar else R.drawable.ic_new_study_plan_target_top_max)
            try {
                // Highlight the level part of the hint text
                val splitText = hintStr!!.split(lv)
                val strColor = SpannableString(hintStr)
                strColor.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff9c29")),
                    splitText[0].length,
                    splitText[0].length + lv.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                viewBinding.tvDesc.text = strColor
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Passing this as listener is what routes selections back into onUpdateTarget.
            adapter.updateData(studyPlanSetup.purposeOptions, this)
        }
    }

    override fun needEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivityEvent(event: StudyCommand) {
        // Only these two command values close the screen, and any other command is ignored.
        when (event.command) {
            10001,
            10002 -> finish()
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.iv_left) {
            finish()
        } else if (v != null && v.id == R.id.btn_next) {
            DataCollect.onPvEvent(
                applicationContext,
                "CK_NEWSTUDYPLAN_GOALQUESTION_NEXTBT"
            )
            setTargetID()
            // studyPlanSetup is serialized after setTargetID, so the next page receives the
            // updated remark.
            PageRouterUtil.openNewStudyPlanTargetTimeActivity(this@NewStudyPlanTargetAct, JsonHelper.toJsonString(studyPlanSetup))
        }
        // The base handler runs for every click, including after finish().
        super.onClick(v)
    }

    override fun onUpdateTarget(map: HashMap<String, StudyPurpose>) {
        this.studyPurposeMap = map
        // The whole map is replaced on each update, and an empty map disables Next again.
        viewBinding.btnNext.setEnabled(this.studyPurposeMap.size > 0)
    }

    override fun onUpdateTargetTime(item: StudyPlanItem?) {
        TODO("Not yet implemented")
    }

    private fun setTargetID() {
        val sb = StringBuilder()
        var index = 0
        // Ids are joined in the map's iteration order with commas, for example ids 4 and 7 give
        // "4,7".
        for ((_, value) in studyPurposeMap) {
            if (index > 0) {
                sb.append(",")
            }
            sb.append(value.id)
            index++
        }
        studyPlanSetup.remark = sb.toString()
        AppLog.info("submitStudyPlanTargetID$" + studyPlanSetup.remark)
    }
}
