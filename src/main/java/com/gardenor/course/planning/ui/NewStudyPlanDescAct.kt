/*
 * Shows the detail page of a study plan. loadData asks StudyPlanViewModel for the plan, and the
 * detailLiveData observer passes the result to fillData, which stores it in mBean, fills the
 * weekly and monthly task views and calls setText for labels, visibility and locale-specific
 * drawables. Clicks on the page and on the overflow popup all go through onClick, which throttles
 * them, logs an event and then opens a page, a dialog or a tab. Closing the plan runs through
 * showCloseDialog, fetchInfo and the infoLiveData observer, which finishes the page 3 s later
 * through WeakHandler. WeakHandler also drives the elf speech bubble: shown 60 s after resume,
 * hidden 5 s later, then scheduled again.
 */
package com.gardenor.course.planning.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.app.bean.TalkEvent
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog
import com.gardenor.basiclib.baseui.dialog.TalkAlertScrollDialog
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.ClickThrottle
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.SoundPlayer
import com.gardenor.course.R
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean
import com.gardenor.course.planning.bean.StudyPlanBean
import com.gardenor.course.planning.viewmodel.StudyPlanViewModel
import com.gardenor.hybird.widget.webview.WebViewSetting
import app.api.RemindResult
import com.gardenor.course.databinding.ElfTalkContentBinding
import com.gardenor.course.databinding.LearningPlanPopupBinding
import com.gardenor.course.databinding.StudyPlanDescBinding
import app.statusbar.StatusBarUtil
import studyplan.LegacyStudyCommand
import studyplan.PlanSummary
import studyplan.StudyCommand

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.Random

/**
 * 新学习计划详情页
 */
@NBSInstrumented
@Route(path = "/planning/NewStudyPlanDescAct")
class NewStudyPlanDescAct : AbsLifecycleActivity() {

    /**
     * Binding of the page layout, assigned in initView; every method that touches views reads it.
     */
    private lateinit var mViewBinding: StudyPlanDescBinding
    /**
     * Binding of the overflow menu, inflated without a parent in initView and used as the content
     * of each PopupWindow that showPopupWindow builds.
     */
    private lateinit var mPopupBinding: LearningPlanPopupBinding
    private lateinit var mElfDialogBinding: ElfTalkContentBinding
    /**
     * Assigned only in showPopupWindow; the menu branches of onClick dismiss it before they act.
     */
    private lateinit var mMenuWindow: PopupWindow
    /**
     * Assigned in fillData only for a non-null bean; the click handlers and onStudyPlanTaskEvent
     * read it.
     */
    private lateinit var mBean: StudyPlanBean
    /**
     * Task lists from the last loaded bean; they stay null when the bean has no week or month task
     * list, and that null is passed to the task views as is.
     */
    private var mWeekTaskList: ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean>? = null
    private var mMonthTaskList: ArrayList<NewStudyPlanHistoryBean.StudyPlanTaskBean>? = null
    private var mViewModel: StudyPlanViewModel? = null
    private var mSoundPoolHelper: SoundPlayer? = null
    private var mDialogBuilder: TalkAlertDialog? = null
    private var mScaleAnimation: ScaleAnimation? = null // 精灵对话动画
    private var mRuleDialogBuilder: TalkAlertScrollDialog? = null
    /**
     * Set in fillData when any monthly task has taskStatus 1; the first tap on the month tab hides
     * the red dot.
     */
    private var showRedPoint = false
    /**
     * Which tab is showing; onClick uses it to ignore taps on the tab that is already selected.
     */
    private var mCurrIsWeek = true
    /**
     * Localized texts for the elf bubble, built in setText from the comma-separated elfTip keys;
     * showElfDialog picks one at random.
     */
    private val elfTalkContents: MutableList<String> = ArrayList()// 精灵对话框文案
    /**
     * Created on first use; it keeps only a weak reference to this activity, so a delayed message
     * does nothing once the page has been collected.
     */
    private val weakHandler: WeakHandler by lazy { WeakHandler(this) }
    /**
     * onClick drops any click while this reports blocked; initParam sets its interval to 500.
     */
    private val mDelayAct = ClickThrottle()

    /**
     * 打开网页
     */
    private fun openPage(url: String?) {
        // Every extInfo URL click goes through here, and the URL is passed on without a null
        // check.
        WebViewSetting.openUrl(this, url)
    }

    /**
     * Observer target for detailLiveData. A null bean ends on the error page with a retry message
     * and leaves earlier state untouched. Otherwise it stores the bean, copies out the task lists,
     * fills the texts, makes both task views editable and always returns to the week tab.
     */
    private fun fillData(bean: StudyPlanBean?) {
        hidePageLoading()
        if (null == bean) {
            showPageError(
                R.drawable.icon_no_internet,
                ResourceUtil.getLocalizedString("common_data_load_fail_try_again")
            )
            return
        }
        mBean = bean
        if (null != bean.weekTask) {
            if (null != bean.weekTask.taskList) {
                mWeekTaskList = bean.weekTask.taskList
            }
        }
        if (null != bean.monthTask) {
            if (null != bean.monthTask.taskList) {
                mMonthTaskList = bean.monthTask.taskList
                // 月任务中存在状态为1的任务时显示红点
                for (j in mMonthTaskList!!.indices) {
                    if (mMonthTaskList!![j].taskStatus == 1) {
                        showRedPoint = true
                    }
                }
            }
        }
        setText()
        mViewBinding.planTaskWeekly.readOnly = false
        mViewBinding.planTaskMonth.readOnly = false
        mViewBinding.planTaskWeekly.setData(mWeekTaskList)
        mViewBinding.planTaskMonth.setData(mMonthTaskList)
        // Every load, including one after a retry, shows the week tab first.
        refreshWeekMonthTabUI(true)
        // creditCount is the bean total; onStudyPlanTaskEvent later adds awarded beans to the same
        // field and rewrites this text.
        mViewBinding.tvBean.setText(mBean.extInfo.creditCount.toString() + "")
        mViewBinding.viewRedPoint.setVisibility(if (showRedPoint) View.VISIBLE else View.GONE)
    }

    /**
     * 刷新周月tab的UI
     *
     * @param currIsWeek 当前是否是周tab
     */
    private fun refreshWeekMonthTabUI(currIsWeek: Boolean) {
        // onClick checks the stored flag. The selected tab gets white text on the yellow drawable
        // and its list is shown; the other tab gets gray text on the gray drawable and its list is
        // hidden.
        this.mCurrIsWeek = currIsWeek
        if (currIsWeek) {
            mViewBinding.tvWeek.setTextColor(resources.getColor(R.color.white))
            mViewBinding.tvWeek.setBackgroundResource(R.drawable.rectangle_yellow_tlr_16)
            mViewBinding.tvMonth.setTextColor(resources.getColor(R.color.color_A8A8A8))
            mViewBinding.tvMonth.setBackgroundResource(R.drawable.rectangle_gray_tlr_16)
            mViewBinding.planTaskWeekly.setVisibility(View.VISIBLE)
            mViewBinding.planTaskMonth.setVisibility(View.GONE)
        } else {
            mViewBinding.tvMonth.setTextColor(resources.getColor(R.color.white))
            mViewBinding.tvMonth.setBackgroundResource(R.drawable.rectangle_yellow_tlr_16)
            mViewBinding.tvWeek.setTextColor(resources.getColor(R.color.color_A8A8A8))
            mViewBinding.tvWeek.setBackgroundResource(R.drawable.rectangle_gray_tlr_16)
            mViewBinding.planTaskWeekly.setVisibility(View.GONE)
            mViewBinding.planTaskMonth.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Fills every static label from localized keys, then sets locale-dependent visibility, text
     * sizes and drawables and loads the elf images. It reads mBean, which fillData assigns before
     * calling it.
     */
    private fun setText() {
        // 精灵文案
        val elfTalkStr = mBean.elfInfo?.elfTip?.split(",")
        elfTalkStr?.let {
            for (i in it.indices) {
                val str: String = getRString(elfTalkStr[i])
                elfTalkContents.add(str)
            }
        }
        // Logs the page view with the plan id as the status value.
        DataCollect.onPvEvent(
            applicationContext, "PG_NEWSTUDYPLAN_DETAILPAGE",
            Pair.create("status", mBean.studyPlanId)
        )
        mViewBinding.tvTitle.setText(getRString("tab_course_learning_planning"))
        mViewBinding.tvWeek.setText(getRString("tab_course_learning_planning_week"))
        mViewBinding.tvMonth.setText(getRString("study_plan_target_history_month"))
        mViewBinding.tvWelfareTitle.setText(getRString("study_plan_detail_invite_title"))
        mViewBinding.tvDiligentAwardTitle.setText(getRString("diligent_study_award_title"))
        mViewBinding.tvDiligentAwardTips.setText(getRString("study_plan_detail_learning_time_limit"))
        mViewBinding.tvDiligentAwardTipsChinese.setText(getRString("study_plan_detail_learning_time_limit"))
        mViewBinding.tvDiligentAwardSubtitle.setText(getRString("study_plan_detail_reward_tip"))
        mViewBinding.tvInviteTip.setText(getRString("study_plan_detail_invite_tip"))
        mViewBinding.tvInviteReward.setText(getRString("study_plan_detail_invite_reward"))
        mViewBinding.tvPunchStudy.setText(getRString("study_plan_detail_punch_study"))
        mViewBinding.tvPunchReward.setText(getRString("study_plan_detail_punch_reward"))
        mViewBinding.tvRankTitle.setText(getRString("study_plan_detail_learning_board"))
        mViewBinding.tvExpRankTitle.setText(getRString("elf_rankList"))
        mViewBinding.tvExpRankSubtitle.setText(getRString("elf_look_grow"))
        mViewBinding.tvService.setText(getRString("study_plan_detail_learning_teacher_home"))
        mViewBinding.tvServiceDesc.setText(getRString("study_plan_detail_learning_teacher"))
        mViewBinding.tvServiceDescSubtitle.setText(getRString("study_plan_detail_learning_teacher_dis"))
        mViewBinding.btnService.setText(getRString("study_plan_target_complete_service_btn"))

        // 奖励文案
        if (GlobalParams.isChinese()) {
            mViewBinding.tvDiligentAwardTipsChinese.visibility = View.VISIBLE
            mViewBinding.tvDiligentAwardTips.visibility = View.GONE
            mViewBinding.tvDiligentAwardSubtitle.visibility = View.VISIBLE
            mViewBinding.tvInviteReward.visibility = View.VISIBLE
            mViewBinding.tvPunchReward.visibility = View.VISIBLE
            mViewBinding.tvTitle.textSize = 22f
            mViewBinding.tvDiligentAwardTitle.textSize = 18f
            mViewBinding.tvHistory.text = ResourceUtil.getLocalizedString("study_plan_target_history_title")
        } else {
            mViewBinding.tvDiligentAwardTipsChinese.visibility = View.GONE
            mViewBinding.tvDiligentAwardTips.visibility = View.VISIBLE
            mViewBinding.tvDiligentAwardSubtitle.visibility = View.GONE
            mViewBinding.tvInviteReward.visibility = View.INVISIBLE
            mViewBinding.tvPunchReward.visibility = View.INVISIBLE
            mViewBinding.tvTitle.textSize = 17f
            mViewBinding.tvDiligentAwardTitle.textSize = 16f
            mViewBinding.tvHistory.text = ""
        }

        // 奖励
        mViewBinding.rlDiligentAward.visibility =
            if (mBean.extInfo == null || mBean.extInfo.diligentAwardStatus != 0) View.VISIBLE else View.GONE

        // 精灵乐园入口
        val elfParadiseUrl: String = ResourceUtil.getLocalizedString("study_plan_elf_playground_url")
        ImageLoader2.loadImageWithPlaceholder(this, elfParadiseUrl, mViewBinding.ivSpiritEntrance, R.drawable.ic_study_plan_spirit_entrance)
        val spiritUrl = mBean.elfInfo?.elfImg
        ImageLoader2.loadImageWithPlaceholder(this, spiritUrl, mViewBinding.ivSpirit, R.drawable.ic_study_plan_spirit)
        // TextUtils.equals is false for a null level against a literal, so a missing elfInfo or
        // level hides the triangle with INVISIBLE.
        if (TextUtils.equals(mBean.elfInfo?.elfLevel, "0") || TextUtils.equals(mBean.elfInfo?.elfLevel, "1")) {
            // 精灵等级为0,1时显示三角
            mViewBinding.ivTriangle.visibility = View.VISIBLE
        } else {
            mViewBinding.ivTriangle.visibility = View.INVISIBLE
        }

        // 背景
        if (GlobalParams.isArabic()) {
            mViewBinding.tvBean.setBackgroundResource(R.drawable.rectangle_yellow_gradient_fff479_ltb)
            mViewBinding.ivLeft.setImageResource(R.drawable.ic_back_white_right)
            if (GlobalParams.isLocked) {
                mViewBinding.llService.setBackgroundResource(R.drawable.bg_study_plan_welfare_learn_ar_pad)
                mViewBinding.llServiceMiddle.setBackgroundResource(R.drawable.bg_study_plan_welfare_pick_ar_pad)
            } else {
                mViewBinding.llService.setBackgroundResource(R.drawable.bg_study_plan_welfare_learn_ar)
                mViewBinding.llServiceMiddle.setBackgroundResource(R.drawable.bg_study_plan_welfare_pick_ar)
            }
        } else {
            mViewBinding.tvBean.setBackgroundResource(R.drawable.rectangle_yellow_gradient_fff479)
            mViewBinding.ivLeft.setImageResource(R.drawable.ic_back_white)
            if (GlobalParams.isLocked) {
                mViewBinding.llService.setBackgroundResource(R.drawable.bg_study_plan_welfare_learn_pad)
                mViewBinding.llServiceMiddle.setBackgroundResource(R.drawable.bg_study_plan_welfare_pick_pad)
            } else {
                mViewBinding.llService.setBackgroundResource(R.drawable.bg_study_plan_welfare_learn)
                mViewBinding.llServiceMiddle.setBackgroundResource(R.drawable.bg_study_plan_welfare_pick)
            }
        }
        // isLocked alone picks the rank image, whatever the locale.
        if (GlobalParams.isLocked) {
            mViewBinding.ivPlanRank.setImageResource(R.drawable.img_exp_rank_bg_pad)
        } else {
            mViewBinding.ivPlanRank.setImageResource(R.drawable.img_exp_rank_bg)
        }
    }

    /**
     * Sets up the throttle, the sound player and the view model, and wires the two LiveData
     * observers to this lifecycle. The info observer acts only on a non-null result with code
     * 10000: it shows a long toast, posts TalkEvent(2024, 2) on EventBus and has WeakHandler
     * finish the page after 3000 ms, so the toast appears before the page closes. Any other code
     * is ignored here.
     */
    override fun initParam(bundle: Bundle?) {
        mDelayAct.setInterval(500)
        mSoundPoolHelper = SoundPlayer()
        mViewModel = createStateful(StudyPlanViewModel::class.java)
        mViewModel?.let {
            it.detailLiveData?.observe(this, Observer<StudyPlanBean?> { data -> fillData(data) })
            it.infoLiveData?.observe(this, Observer<RemindResult?> { data ->
                if (null != data) {
                    if (data.code == 10000) {
                        PromptManager.showToast(
                            AppDeviceInfo.getAppContext(),
                            ResourceUtil.getLocalizedString("study_plan_detail_learning_close_tip"),
                            Toast.LENGTH_LONG
                        )
                        EventBus.getDefault().post(TalkEvent(2024, 2))
                        weakHandler.sendEmptyMessageDelayed(
                            MSG_FINISH_ACTIVITY,
                            3000L
                        )
                    }
                }
            })
        }
    }

    /**
     * The popup and elf contents are inflated with the application context and no parent; they are
     * attached only when a PopupWindow or dialog uses them. The edge-to-edge helpers size the
     * status bar spacer and apply the bottom inset to the root.
     */
    override fun initView(contentView: View) {
        showTitle(false)
        mViewBinding = StudyPlanDescBinding.bind(contentView)
        mPopupBinding = LearningPlanPopupBinding.inflate(LayoutInflater.from(applicationContext))
        mElfDialogBinding =
            ElfTalkContentBinding.inflate(LayoutInflater.from(applicationContext))
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(this, mViewBinding.viewStatusBarPlaceholder)
        EdgeToEdgeUtil.applyBottomInsetListener(mViewBinding.rlDescRoot)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_study_plan_desc
    }

    /**
     * fillData hides the loading state when detailLiveData delivers, whether the bean is null or
     * not.
     */
    override fun loadData() {
        showPageLoading()
        mViewModel?.fetchDetail()
    }

    override fun onRetry() {
        super.onRetry()
        mSoundPoolHelper?.release()
        // Same fetch as loadData, so the result again arrives through fillData.
        showPageLoading()
        mViewModel?.fetchDetail()
    }

    /**
     * All page and menu clicks land here. The instrumentation enter call at the top is matched by
     * an exit call on every return path, including the early returns below. Throttled clicks are
     * dropped before any branch runs.
     */
    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (mDelayAct.isBlocked()) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        when (view?.id) {
            R.id.iv_left -> finish()
            R.id.iv_record -> {
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_SCHEDULE")
                PageRouterUtil.openCourseList(applicationContext)
            }
            R.id.iv_more -> {// 显示设置
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_MORESET")
                showPopupWindow(view)
            }
            R.id.iv_spirit -> {
                // Shows a random elf text, plays the sound and logs; showElfDialog also restarts
                // the hide and show timer.
                showElfDialog()
                mSoundPoolHelper?.playSound(R.raw.elf_dialog_sound)
                // 精灵小人
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_ELVES")
            }
            R.id.iv_spirit_entrance -> {
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_MYPARK")
                // Opens the elf playground from the bean's URL as a web game page, with
                // orientation 0 and a fixed route path.
                val h5Params = H5Params()
                h5Params.url = mBean.elfInfo?.elfParadiseUrl
                h5Params.orientation = 0
                h5Params.routePath = "/coursedetail/WebGames"
                PageRouterUtil.openWebGamesPage(applicationContext, h5Params) // 打开游戏
            }
            R.id.tv_bean -> {
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_BEANS")
                // 豆子
                PageRouterUtil.openTreasureRecordActivity(this)
            }
            R.id.tv_history -> {
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_HOSTORYTASK")
                // 历史记录
                PageRouterUtil.openNewStudyPlanHistoryTaskActivity(this)
            }
            R.id.rl_diligent_award -> {// 勤学奖励
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_DILIGENTAWARD")
                openPage(mBean.extInfo?.diligentAwardUrl)
            }
            R.id.rl_invite -> {
                openPage(mBean.extInfo?.invitePosterUrl)
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_INVITEFRIEND")
            }
            R.id.rl_punch -> {
                openPage(mBean.extInfo?.everydayPunchcardUrl)
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_DAILYCARD")// 每日打卡
            }
            R.id.rl_exp_rank -> {// 成长排行榜
                try {
                    // weekRankUrl is decoded as UTF-8 before it is opened. If decoding throws
                    // UnsupportedEncodingException, nothing opens and the click is not logged.
                    openPage(URLDecoder.decode(mBean.extInfo?.weekRankUrl, "UTF-8"))
                    DataCollect.onClickEvent(applicationContext, "CK_PLAN_RANK_WEEK", Pair.create("userid", GlobalParams.userId))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            R.id.btn_service -> {// 联系专属服务
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_DETAIL_CLASSTEACHER")
                openPage(mBean.extInfo?.contactMasterTeacherUrl)
            }
            R.id.tv_week -> { // 周任务
                // A repeated tap on the selected tab is neither logged nor redrawn.
                if (mCurrIsWeek) { // 已经处于周任务状态
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_WEEKTASK")
                refreshWeekMonthTabUI(true)
            }
            R.id.tv_month -> { // 月任务
                if (!mCurrIsWeek) { // 已经处于月任务状态
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_MONTHTASK")
                // Hidden on the first switch to the month tab; only fillData can show the dot
                // again.
                mViewBinding.viewRedPoint.visibility = View.GONE
                refreshWeekMonthTabUI(false)
            }
            R.id.tv_more_rule -> {
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_LEARNABOUTIT")
                mMenuWindow.dismiss()
                // 点击"去了解"
                val s = PlanSummary()
                s.title = mBean.studyPlanId
                s.description = mBean.extInfo.contactMasterTeacherUrl
                s.subtitle = ""
                s.imageUrl = mBean.weekLessons
                s.actionUrl = "1"
                PageRouterUtil.openNewStudyPlanTargetSubmitActivity(this, JsonHelper.toJsonString(s))
            }
            R.id.tv_more_rule_desc -> {
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_RULES")
                mMenuWindow.dismiss()
                showRuleDialog()
            }
            R.id.tv_more_close_study -> {
                DataCollect.onPvEvent(applicationContext, "CK_NEWSTUDYPLAN_CLOSE")
                mMenuWindow.dismiss()
                // The dialog only asks; the plan is closed through fetchInfo when its second
                // button is pressed.
                showCloseDialog()
            }
            else -> super.onClick(view)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * 弹出更多菜单的popupWindow
     *
     * @param parent 锚点View
     */
    private fun showPopupWindow(parent: View) {
        // Each call builds a new PopupWindow around the same content view, focusable and
        // outside-touchable. It anchors top-left in Arabic and top-right otherwise, 4 dp in from
        // that edge and 28 dp below the anchor's bottom. For an anchor bottom of 120 px where 28
        // dp is 84 px, the menu sits at y 204.
        val contentView: View = mPopupBinding.getRoot()
        mMenuWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupBinding.moreRule.text =
            getRString("study_plan_detail_learning_understand")
        mPopupBinding.moreRuleDesc.text =
            getRString("study_plan_detail_learning_rule_description")
        mPopupBinding.moreCloseStudy.text =
            getRString("study_plan_detail_learning_close")
        mMenuWindow.setFocusable(true)
        mMenuWindow.setOutsideTouchable(true)
        val gravity = if (GlobalParams.isArabic()) Gravity.TOP or Gravity.LEFT else Gravity.TOP or Gravity.RIGHT
        mMenuWindow.showAtLocation(
            parent,
            gravity,
            ScreenUtils.dipToPx(4f),
            parent.getBottom() + ScreenUtils.dipToPx(28f)
        )
        // Text size and listeners are set after the window is shown. The listeners send the menu
        // items through onClick, so the same throttle applies to them.
        val textSize: Float
        textSize = if (GlobalParams.isChinese()) {
            16f
        } else {
            14f
        }
        mPopupBinding.moreCloseStudy.textSize = textSize
        mPopupBinding.moreRule.textSize = textSize
        mPopupBinding.moreRuleDesc.textSize = textSize
        mPopupBinding.moreCloseStudy.setOnClickListener(this)
        mPopupBinding.moreRule.setOnClickListener(this)
        mPopupBinding.moreRuleDesc.setOnClickListener(this)
    }

    /**
     * 弹出规则页面
     */
    private fun showRuleDialog() {
        // Literal backslash-n pairs in the localized text become real line breaks. The catch also
        // covers a null text, for which msg!! throws, and the text is then passed on unchanged.
        var msg: String? = ResourceUtil.getLocalizedString("study_plan_detail_learning_rule_content")
        try {
            if (msg!!.contains("\\n")) {
                // 有时候读取到本地的文案中的\\n，不进行转义，需要转义
                msg = msg.replace("\\n", "\n")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Dismisses any earlier rule dialog, so at most one is open.
        if (mRuleDialogBuilder != null) {
            mRuleDialogBuilder!!.dismiss()
        }
        // Not cancelable by outside touch; its single button only dismisses it.
        mRuleDialogBuilder = TalkAlertScrollDialog(this, R.style.dialog_untran)
        mRuleDialogBuilder!!.withTitle(ResourceUtil.getLocalizedString("study_plan_detail_learning_rule_description"))
            .withMessage(msg)
            .isCancelableOnTouchOutside(false)
            .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_ok_btn"))
            .setButton1Click { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                mRuleDialogBuilder?.dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
        mRuleDialogBuilder!!.show()
    }

    /**
     * 计划关闭弹窗
     */
    private fun showCloseDialog() {
        // Replaces any earlier close dialog. Button 1 logs the cancel event and only dismisses.
        // Button 2 logs the confirm event and calls fetchInfo, and the infoLiveData observer in
        // initParam handles the answer.
        if (null != mDialogBuilder) {
            mDialogBuilder!!.dismiss()
        }
        mDialogBuilder = TalkAlertDialog(this, R.style.dialog_untran)
        mDialogBuilder!!.withTitle("")
            .withMessage(
                ResourceUtil.getLocalizedString("study_plan_detail_learning_close_description")
            )
            .isCancelableOnTouchOutside(false)
            .withButton1Text(
                ResourceUtil.getLocalizedString("tab_account_setting_msg_service_dialog_open")
            )
            .setButton1Click { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                DataCollect.onPvEvent(
                    applicationContext,
                    "CK_NEWSTUDYPLAN_CLOSR_CONCEL"
                )
                if (null != mDialogBuilder) {
                    mDialogBuilder!!.dismiss()
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            .withButton2Text(
                ResourceUtil.getLocalizedString("tab_account_setting_msg_service_dialog_close")
            )
            .setButton2Click { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                DataCollect.onPvEvent(
                    applicationContext,
                    "CK_NEWSTUDYPLAN_CLOSR_OK"
                )
                // Starts the close request; the page finishes only if the result comes back with
                // code 10000.
                mViewModel?.fetchInfo()
                if (null != mDialogBuilder) {
                    mDialogBuilder!!.dismiss()
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        mDialogBuilder!!.show()
    }

    /**
     * 弹出精灵对话框
     */
    private fun showElfDialog() {
        // Clears every pending handler message first, so a manual tap resets the timer. With no
        // texts, or an empty picked text, it returns without scheduling anything, and the
        // auto-show cycle then stays stopped until onResume posts again.
        weakHandler.removeCallbacksAndMessages(null)
        if (elfTalkContents.size == 0) {
            return
        }
        // Uniform index from 0 up to size - 1; with three texts, each has a one in three chance.
        val index: Int = Random().nextInt(elfTalkContents.size)
        if (TextUtils.isEmpty(elfTalkContents[index])) {
            return
        }
        mViewBinding.rlElfDialog.setVisibility(View.VISIBLE)
        mViewBinding.tvContent.setText(elfTalkContents[index])
        // Built once and reused: it scales both axes from 0 to 1 around the bubble's horizontal
        // center and top edge over 500 ms, and fillAfter keeps the full size after it ends.
        if (null == mScaleAnimation) {
            mScaleAnimation = ScaleAnimation(
                0f, 1.0f, 0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            mScaleAnimation?.duration = 500L
            mScaleAnimation?.repeatCount = 0
            mScaleAnimation?.fillAfter = true
        }
        mViewBinding.rlElfDialog.startAnimation(mScaleAnimation)
        // Hides the bubble after 5 s; the hide step then schedules the next auto-show 60 s later.
        weakHandler.sendEmptyMessageDelayed(MSG_HIDE_ELF_DIALOG, 5000L)
    }

    /**
     * 任务奖励领取后累加豆子数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyPlanTaskEvent(event: LegacyStudyCommand) {
        // Runs on the main thread and only for command MSG_HIDE_ELF_DIALOG (10001). data must be a
        // StudyPlanTaskBean, or the cast throws. Only awards with status "1" count: awards ("1",
        // 5), ("0", 3) and ("1", 2) add 7, so a count of 100 becomes 107.
        if (event.command == MSG_HIDE_ELF_DIALOG) {
            val studyPlanTaskBean = event.data as NewStudyPlanHistoryBean.StudyPlanTaskBean
            var amount = 0
            for (i in studyPlanTaskBean.awardList.indices) {
                if (TextUtils.equals(studyPlanTaskBean.awardList[i].status, "1")) {
                    amount += studyPlanTaskBean.awardList[i].rewardNum
                }
            }
            // The new total is written back into mBean, so later events keep adding to it.
            mBean.extInfo.creditCount += amount
            mViewBinding.tvBean.setText(mBean.extInfo.creditCount.toString() + "")
        }
    }

    /**
     * Finishes the page on a StudyCommand whose command is 10001, the same value as
     * MSG_HIDE_ELF_DIALOG; any other command is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivityEvent(event: StudyCommand) {
        if (event.command == MSG_HIDE_ELF_DIALOG) {
            finish()
        }
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Drops every pending handler message, so no hide, show or finish step runs after
        // destruction. It then releases the sound player and stops the countdowns of both task
        // views.
        weakHandler.removeCallbacksAndMessages(null)
        mSoundPoolHelper?.release()
        super.onDestroy()
        mViewBinding.planTaskWeekly.cancelCountdown()
        mViewBinding.planTaskMonth.cancelCountDown()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this@NewStudyPlanDescAct)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this@NewStudyPlanDescAct)
        super.onStop()
        // While the page is not visible, the bubble is hidden and pending messages are cleared;
        // onResume restarts the 60 s auto-show timer.
        mViewBinding.rlElfDialog.setVisibility(View.GONE)
        weakHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this@NewStudyPlanDescAct)
        super.onResume()
        // Each resume schedules one auto-show 60 s later; onStop has already removed any earlier
        // one.
        weakHandler.sendEmptyMessageDelayed(
            MSG_AUTO_SHOW_ELF_DIALOG,
            60000L
        )
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end instrumentation calls bracket the super call, as in onStart, onResume
        // and onRestart.
        NBSAppInstrumentation.activityCreateBeginIns(this@NewStudyPlanDescAct)
        // 沉浸式状态栏
        StatusBarUtil.setTranslucentCompat(window)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 启动数字跳动动画效果
     *
     * @param start    初始值
     * @param end      结束值
     * @param duration 执行时间
     */
    private fun startNumberDanceAnimation(
        textView: TextView,
        start: Number,
        end: Number,
        duration: Long
    ) {
        // Animates the text from start to end as floats over duration, on an accelerating curve. A
        // Float end shows two decimals ("%1$01.2f") and any other Number shows none ("%1$01.0f").
        // For example, 0 to 120 as Ints counts up in whole numbers to 120, while 0f to 1.5f ends
        // on 1.50.
        val valueAnimator = ValueAnimator
            .ofFloat(start.toFloat(), end.toFloat())
            .setDuration(duration)
        val format =
            if (end is Float) "%1\$01." + 2 + "f" else "%1\$01." + 0 + "f"
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener { animation: ValueAnimator -> textView.text = String.format(format, animation.animatedValue) }
        valueAnimator.start()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this@NewStudyPlanDescAct)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch goes to the gesture instrumentation before normal dispatch; the super result
        // is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Main-looper handler for the page's delayed steps. It holds the activity weakly, so a message
     * that arrives after the activity has been collected is dropped. It can hide the elf bubble
     * and schedule the next show, show the bubble, finish the page, or open msg.obj as a URL.
     */
    @NBSInstrumented
    class WeakHandler(obj: NewStudyPlanDescAct) :
        Handler(Looper.getMainLooper()) {
        @Transient
        var nbsHandler: NBSRunnableInspect = NBSRunnableInspect()
        private val mRef: WeakReference<NewStudyPlanDescAct> = WeakReference(obj)
        override fun handleMessage(msg: Message) {
            NBSRunnableInstrumentation.preRunMethod(this)
            // Every branch needs a live activity; without one the message is ignored, but the
            // instrumentation exit still runs.
            val studyPlanDescAct = mRef.get()
            if (null != studyPlanDescAct) {
                when (msg.what) {
                    MSG_HIDE_ELF_DIALOG -> {
                        // The listener is detached and clearAnimation drops the state fillAfter
                        // kept on the view, then the bubble is hidden.
                        val animation =
                            studyPlanDescAct.mViewBinding.rlElfDialog.getAnimation()
                        if (null != animation) {
                            animation.setAnimationListener(null)
                        }
                        studyPlanDescAct.mViewBinding.rlElfDialog.clearAnimation()
                        studyPlanDescAct.mViewBinding.rlElfDialog.setVisibility(View.GONE)
                        // Keeps the cycle going: the next auto-show comes 60 s after each hide.
                        studyPlanDescAct.weakHandler.sendEmptyMessageDelayed(
                            MSG_AUTO_SHOW_ELF_DIALOG,
                            60000L
                        )
                    }
                    MSG_AUTO_SHOW_ELF_DIALOG -> studyPlanDescAct.showElfDialog()
                    MSG_FINISH_ACTIVITY -> {
                        studyPlanDescAct.finish()
                    }
                    MSG_DELAY_JUMP_URL -> {
                        // msg.obj must be a String, or the cast throws; the URL is opened with the
                        // application context.
                        WebViewSetting.openUrl(studyPlanDescAct.applicationContext, msg.obj as String)
                    }
                }
            }
            NBSRunnableInstrumentation.sufRunMethod(this)
        }
    }

    companion object {
        /**
         * Message codes for WeakHandler: 10001 hide, 10002 auto-show, 10003 finish, 10004 open
         * URL; 10005 and 10006 are also defined. 10001 is also the command value that both
         * EventBus subscribers test.
         */
        private const val MSG_BASE = 10000

        // 自动弹出精灵对话框
        const val MSG_AUTO_SHOW_ELF_DIALOG = MSG_BASE + 2

        // 精灵对话框隐藏
        const val MSG_HIDE_ELF_DIALOG = MSG_BASE + 1

        // 关闭计划后自动关闭页面
        const val MSG_FINISH_ACTIVITY = MSG_BASE + 3
        const val MSG_DELAY_JUMP_URL = MSG_BASE + 4
        const val DELAY_JUMP = MSG_BASE + 5
        const val JUMP_2_BESPOKE = MSG_BASE + 6
    }
}
