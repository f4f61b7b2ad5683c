/*
 * Shows a study plan summary page that picks a colour theme and headline from a plan level, fills
 * its cards with localized strings and a lesson count, and lets the user submit the plan, rebuild
 * it or open a service link. The plan comes either from a JSON "data" extra parsed in initParam
 * or, when that extra is empty, from StudyPlanViewModel.fetchDetail, whose detailLiveData observer
 * in initView builds the same PlanSummary; both paths end in fillData. mNewStudyPlanBean is the
 * shared state read by rendering, clicks and analytics, and each of those readers returns or skips
 * while it is null. Submit and reset results come back through updateLiveData and courseLiveData,
 * whose observers navigate onward and finish the page.
 */
package com.gardenor.course.planning.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.app.bean.TalkEvent
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.kotlinext.showDefaultToast
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R
import com.gardenor.course.planning.viewmodel.StudyPlanViewModel
import com.gardenor.hybird.widget.webview.WebViewSetting
import com.gardenor.course.databinding.ActivityNewStudyPlanSubmitBinding
import org.greenrobot.eventbus.EventBus
import app.statusbar.StatusBarUtil
import studyplan.PlanSummary
import studyplan.StudyCommand
import studyplan.StudyPlanTheme

/**
 * Registered under this path so the page is opened through the router, with the plan passed as the
 * "data" string extra.
 */
@Route(path = "/planning/NewStudyPlanSubmitAct")
@NBSInstrumented
class NewStudyPlanSubmitAct : AbsLifecycleActivity() {

    /**
     * Bound in initView; fillData and the detail observer read it, so it must be bound before
     * either runs.
     */
    private lateinit var viewBinding: ActivityNewStudyPlanSubmitBinding

    /**
     * Created only in initParam and only when a bundle is given; if it stays null, every ?. call
     * below is skipped and no result observers are attached.
     */
    private var mViewModel: StudyPlanViewModel? = null
    /**
     * PlanSummary fields are reused: title holds the level code ("1", "2" or "3") that picks the
     * theme, subtitle is sent on submit and controls the submit row, imageUrl is the count shown
     * in the times text, description is the URL for the service button, and actionUrl is reported
     * as the analytics "status".
     */
    private var mNewStudyPlanBean: PlanSummary? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_new_study_plan_submit
    }

    override fun loadData() {

    }



    override fun initParam(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // The view model is created before the extra is read so that fetchDetail can run when no
        // plan is passed.
        mViewModel = createStateful(StudyPlanViewModel::class.java)
        val str = bundle.getString("data")
        if (TextUtils.isEmpty(str)) {
            mViewModel?.fetchDetail()
        } else {
            // If parsing throws, the bean stays null and no fetch is started, so the page keeps
            // its layout defaults.
            try {
                mNewStudyPlanBean = JsonHelper.parseBean(str, PlanSummary::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Any emission counts as a successful submit: a toast is shown, the page finishes, two
        // events are posted on the default EventBus and the description page is opened. finish()
        // only schedules teardown, so the calls after it still run.
        mViewModel?.updateLiveData?.observe(this) {
            showDefaultToast(getRString("study_plan_target_complete_submit"))
            finish()
            EventBus.getDefault().post(StudyCommand(10001))
            EventBus.getDefault()
                .post(TalkEvent(2024, 1))
            PageRouterUtil.openNewStudyPlanDescActivity(this)
        }

        // Handles the result of resetPlan; the progress dialog opened there is closed first, even
        // for a null emission.
        mViewModel?.courseLiveData?.observe(this) {
            PromptManager.closeProgressDialog()
            it?.let {
                // Status 0 means the rebuild succeeded, so the target page replaces this one; any
                // other status keeps the page open and shows the message named by tipMessageKey.
                if (it.status == 0) {
                    EventBus.getDefault()
                        .post(StudyCommand(10002))
                    PageRouterUtil.openNewStudyPlanTargetActivity(this)
                    finish()
                } else {
                    showDefaultToast(getRString(it.tipMessageKey))
                }
                // Reported after every non-null result, whether or not it succeeded, and only when
                // a plan is loaded.
                mNewStudyPlanBean?.let {
                    DataCollect.onPvEvent(
                        applicationContext,
                        "CK_NEWSTUDYPLAN_REMADE",
                        Pair("status", it.actionUrl)
                    )
                }
            }

        }
    }

    override fun initView(contentView: View) {
        showTitle(false)
        viewBinding = ActivityNewStudyPlanSubmitBinding.bind(contentView)
        viewBinding.ivLeft.setOnClickListener(this)
        viewBinding.tvReset.setOnClickListener(this)
        viewBinding.btnNext.setOnClickListener(this)
        viewBinding.btnService.setOnClickListener(this)
        // Renders at once when initParam already parsed a plan; otherwise setColor and setText
        // return early and the detail observer below renders later.
        fillData()

        mViewModel?.detailLiveData?.observe(this) {
            // Builds the plan from the detail response. For example, a studyPlanId of "2" selects
            // the overlord theme, and because subtitle is "" the submit row is hidden in setText.
            mNewStudyPlanBean = PlanSummary().apply {
                this.title = it.studyPlanId
                this.description = it.extInfo.contactMasterTeacherUrl
                this.subtitle = ""
                this.imageUrl = it.weekLessons
                this.actionUrl = "1"
            }
            fillData()
        }

        //沉浸式，状态栏占位图设置高度
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(this, viewBinding.viewStatusBarPlaceholder)
        EdgeToEdgeUtil.setNavBarPlaceholderHeight(viewBinding.viewNavBarPlaceHolder)
    }

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // Each branch runs between the NBS enter and exit calls; ids not handled here fall through
        // to the base class.
        when (v?.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.btn_next -> {
                mNewStudyPlanBean?.let {
                    DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_CLASSTEACHER")
                    // Sends subtitle and title; with no plan loaded the click does nothing.
                    mViewModel?.submitUpdate(it.subtitle, it.title)
                }
            }
            R.id.tv_reset -> {
                resetPlan()
            }
            R.id.btn_service -> {
                mNewStudyPlanBean?.let {
                    DataCollect.onPvEvent(
                        applicationContext,
                        "CK_NEWSTUDYPLAN_REMADE",
                        Pair("status", it.actionUrl)
                    )
                    // Records the click with the plan's status before opening the service URL held
                    // in description.
                    WebViewSetting.openUrl(this, it.description)
                }

            }
            else -> {
                super.onClick(v)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun fillData() {
        setColor()
        setText()
    }

    /**
     * The dialog shown here is closed by the courseLiveData observer, so fetchCourse must publish
     * a result for it to go away.
     */
    private fun resetPlan() {
        PromptManager.showProgressDialog(this)
        mViewModel?.fetchCourse()
    }

    private fun setColor() {
        val bean = mNewStudyPlanBean ?: return

        // Only the codes "1", "2" and "3" set the button and headline text and return a theme; any
        // other title returns before any colour is applied and before the page-view event is sent.
        val theme = when (bean.title) {
            "1" -> {//神
                viewBinding.btnNext.text =
                    getRString("study_plan_target_complete_btn_god")
                viewBinding.title.text =
                    getRString("study_plan_target_complete_top_title_god")
                StudyPlanTheme.GodTheme()
            }

            "2" -> {//霸
                viewBinding.btnNext.text =
                    getRString("study_plan_target_complete_btn_overlord")
                viewBinding.title.text =
                    getRString("study_plan_target_complete_top_title_overlord")
                StudyPlanTheme.OverlordTheme()
            }

            "3" -> {//优
                viewBinding.btnNext.text =
                    getRString("study_plan_target_complete_btn_excellent")
                viewBinding.title.text =
                    getRString("study_plan_target_complete_top_title_excellent")
                StudyPlanTheme.ExcellentTheme()
            }

            else -> null
        } ?: return


        // Each theme field is a resource id: the backgrounds, text colours and images below all
        // come from the single theme chosen above.
        viewBinding.clRoot.setBackgroundResource(theme.backgroundColor)
        viewBinding.viewStatusBarPlaceholder.setBackgroundResource(theme.mainColor)
        viewBinding.llTitle.setBackgroundResource(theme.mainColor)

        viewBinding.rlProgressItem.setBackgroundResource(theme.cardBorder)
        viewBinding.llHabit.setBackgroundResource(theme.gradientDrawable)
        viewBinding.llInterest.setBackgroundResource(theme.warningGradientDrawable)
        viewBinding.llService.setBackgroundResource(theme.infoGradientDrawable)

        viewBinding.tvServiceDesc1.setBackgroundResource(theme.infoBackground)
        viewBinding.tvServiceDesc2.setBackgroundResource(theme.infoBackground)
        viewBinding.tvServiceDesc3.setBackgroundResource(theme.infoBackground)

        viewBinding.tvHint.setTextColor(
            resources.getColor(theme.secondaryColor)
        )
        viewBinding.tvProgressTimes.setTextColor(
            resources.getColor(theme.accentColor)
        )
        viewBinding.tvHabitPreTimes.setTextColor(
            resources.getColor(theme.accentColor)
        )
        viewBinding.tvHabitReviewTimes.setTextColor(
            resources.getColor(theme.accentColor)
        )

        viewBinding.ivTop.setImageResource(theme.submitBackground)
        viewBinding.ivProgress.setImageResource(theme.progressDrawable)
        viewBinding.ivHabitPre.setImageResource(theme.habitPreDrawable)
        viewBinding.ivHabitReview.setImageResource(theme.habitReviewDrawable)

        // The page-view event is sent on every successful theme pass, so it fires again when the
        // detail observer calls fillData.
        DataCollect.onPvEvent(
            applicationContext,
            "PG_NEWSTUDYPLAN_PALNINTRODUCTIO",
            Pair("status", mNewStudyPlanBean?.title)
        )
    }

    private fun setSpanString(tv: TextView, str: String, str1: String) {
        // Joins the two strings with one space and colours only the second part. For example, "Ab"
        // and "cd" give "Ab cd", and the span runs from 3 to 5, covering "cd". If an exception is
        // thrown, it is printed and the view's text is left unchanged.
        val string = SpannableString(str + " " + str1)
        try {
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff8b26")),
                str.length + 1,
                string.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tv.text = string
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setText() {
        val bean = mNewStudyPlanBean ?: return
        // TextUtils.isEmpty is true for both null and "", so in either case the submit row is
        // hidden.
        if (TextUtils.isEmpty(bean.subtitle)) {
            viewBinding.rlBtnNext.visibility = View.GONE
        } else {
            viewBinding.rlBtnNext.visibility = View.VISIBLE
        }
        ResUtils.getRString("study_plan_target_complete_times_value").replace(
            "%@",
            "%s"
        )
        // The same imageUrl count is formatted into all three times labels, so the progress,
        // preview and review cards show one number.
        viewBinding.tvProgressTimes.text =
            ResUtils.formatString(
                "study_plan_target_complete_times_value",
                mNewStudyPlanBean?.imageUrl
            )
        viewBinding.tvHabitPreTimes.text =
            ResUtils.formatString(
                "study_plan_target_complete_times_value",
                mNewStudyPlanBean?.imageUrl
            )
        viewBinding.tvHabitReviewTimes.text =
            ResUtils.formatString(
                "study_plan_target_complete_times_value",
                mNewStudyPlanBean?.imageUrl
            )
        viewBinding.tvHint.text = getRString("study_plan_target_complete_top_hint")
        viewBinding.tvProgress.text =
            getRString("study_plan_target_complete_plan_title")
        viewBinding.tvProgressDesc.text =
            getRString("study_plan_target_complete_plan_desc")
        viewBinding.tvRecommendedCourses.text =
            getRString("study_plan_target_complete_plan_times")
        viewBinding.tvProgressTimesAfter.text =
            getRString("study_plan_target_complete_times")

        //课前预习
        viewBinding.tvHabit.text =
            getRString("study_plan_target_complete_habit_title")
        viewBinding.tvHabitDesc.text =
            getRString("study_plan_target_complete_habit_desc")
        viewBinding.tvHabitPre.text = getRString("appointment_success_preview")
        viewBinding.tvHabitReview.text = getRString("tab_course_item_review")
        viewBinding.tvHabitPreTimesAfter.text =
            getRString("study_plan_target_complete_times")
        viewBinding.tvHabitReviewTimesAfter.text =
            getRString("study_plan_target_complete_times")

        //你的兴趣
        viewBinding.tvInterest.text =
            getRString("study_plan_target_complete_interest_title")
        viewBinding.tvInterestDesc.text =
            getRString("study_plan_target_complete_interest_desc")
        viewBinding.tvInterestHint1.text =
            getRString("study_plan_target_complete_interest_hint1")
        viewBinding.tvInterestHint2.text =
            getRString("study_plan_target_complete_interest_hint2")

        //服务落实
        viewBinding.tvService.text = getRString("study_plan_target_complete_service_title")
        viewBinding.btnService.text = getRString("study_plan_target_complete_service_btn")

        //按钮
        viewBinding.tvReset.text = getRString("study_plan_target_complete_re")
        // Chinese text uses larger sizes, with the headline at 36 and the counts at 26; every
        // other language uses 20 for all four views.
        if (GlobalParams.isChinese()) {
            viewBinding.title.textSize = 36F
            viewBinding.tvProgressTimes.textSize = 26F
            viewBinding.tvHabitPreTimes.textSize = 26F
            viewBinding.tvHabitReviewTimes.textSize = 26F
        } else {
            viewBinding.title.textSize = 20F
            viewBinding.tvProgressTimes.textSize = 20F
            viewBinding.tvHabitPreTimes.textSize = 20F
            viewBinding.tvHabitReviewTimes.textSize = 20F
        }
        // Each service line puts its second string in the highlight colour from setSpanString.
        setSpanString(
            viewBinding.tvServiceDesc1Pre,
            getRString("study_plan_target_complete_service_desc1"),
            getRString("study_plan_target_complete_service_desc1_after")
        )
        setSpanString(
            viewBinding.tvServiceDesc2Pre,
            getRString("study_plan_target_complete_service_desc2"),
            getRString("study_plan_target_complete_service_desc2_after")
        )
        setSpanString(
            viewBinding.tvServiceDesc3Pre,
            getRString("study_plan_target_complete_service_desc3"),
            getRString("study_plan_target_complete_service_desc3_after")
        )
        // Arabic gets its own back arrow and interest image; every other language uses the default
        // drawables.
        if (GlobalParams.isArabic()) {
            viewBinding.ivLeft.setImageResource(R.drawable.ic_back_white_right)
            viewBinding.ivInterest.setImageResource(R.drawable.ic_study_plan_interest_ar)
        } else {
            viewBinding.ivLeft.setImageResource(R.drawable.ic_back_white)
            viewBinding.ivInterest.setImageResource(R.drawable.ic_study_plan_interest)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // The window is made translucent before super.onCreate runs, which the placeholder views
        // sized in initView depend on.
        StatusBarUtil.setTranslucentCompat(window)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle overrides, onStop has a single NBS call, and it runs before
        // super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * The gesture is passed to NBSGestureInstrument first; normal dispatch and its return value
     * are left to the superclass.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

}
