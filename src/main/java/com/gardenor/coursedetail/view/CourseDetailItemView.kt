/*
 * Renders one course's sequence of task cards from a Course1v1DetailBean: grading test, preview
 * video, device check, preview, regular or AI class entry, situational exercise, homework, HLL,
 * record picture and writing. The init block inflates item_view_detail_course into this
 * FrameLayout and binds the fields with ButterKnife. setData then runs one binder per card, and
 * each binder sets visibility, icons, texts, backgrounds, tags and click listeners. Call order
 * matters, because some binders hide views that earlier ones showed, and setDebugInfo rewrites the
 * bean partway through. The HLL shake animator, its LiveData observer and the share dialog stay in
 * fields between calls.
 */
package com.gardenor.coursedetail.view

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.appstub.openclass.bean.IURDalteNixBean
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.DebugConfig
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.AppLogger
import com.gardenor.basiclib.common.utils.BoolPrefUtil
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.ScoreUtils
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.ushare.ShareDialog
import com.gardenor.basiclib.ushare.ShareHelper
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.RtlUtils
import com.gardenor.coursedetail.R
import com.gardenor.coursedetail.R2
import com.gardenor.coursedetail.util.HllHelper
import com.gardenor.coursedetail.viewmodel.OpenHllViewModel
import com.umeng.socialize.bean.SHARE_MEDIA

import event.DetectionStatusEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 课程详情功能板块 item
 */
class CourseDetailItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    // 课前预习
    @BindView(R2.id.layout_cource_pre)
    lateinit var mLayoutCoursePre: View

    // 课前预习标题
    @BindView(R2.id.tv_course_pre)
    lateinit var mTvCoursePre: TextView

    // 课前预习状态
    @BindView(R2.id.iv_course_pre_state)
    lateinit var mIvCoursePreState: ImageView

    // 课前预习经验值
    @BindView(R2.id.tv_course_pre_exp_num)
    lateinit var mTvCoursePreExpNum: TextView

    // 课前预习无状态说明文字
    @BindView(R2.id.tv_no_pre_text)
    lateinit var mTvNoPreText: TextView

    // 课前预习状态文字
    @BindView(R2.id.tv_course_pre_state_text)
    lateinit var mTvCoursePreStateText: TextView

    // 评估测试
    @BindView(R2.id.layout_grading_test)
    lateinit var mLayoutGradingTest: FrameLayout

    // 评估测试状态
    @BindView(R2.id.iv_grading_test_state)
    lateinit var mIvGradingTestState: ImageView

    // 评估测试主标题
    @BindView(R2.id.tv_title_grading_test)
    lateinit var mTitleGradingTest: TextView

    // 评估测试副标题
    @BindView(R2.id.tv_sub_title_grading_test)
    lateinit var mSubTitleGradingTest: TextView

    // 评估测试状态
    @BindView(R2.id.tv_status_grading_test)
    lateinit var mStatusGradingTest: TextView

    // 评估测试虚线
    @BindView(R2.id.dashline_grading_test)
    lateinit var mDashLineGradingTest: DashLineView

    // 视频预习
    @BindView(R2.id.layout_pre_video)
    lateinit var mLayoutPreVideo: View

    // 视频预习ICON
    @BindView(R2.id.iv_pre_video_state)
    lateinit var mIvPreVideoState: ImageView

    // 视频预习已看人数
    @BindView(R2.id.tv_pre_video_watcher_num)
    lateinit var mTvPreVideoWatcherNum: TextView

    // 视频预习经验值
    @BindView(R2.id.tv_pre_video_exp)
    lateinit var mTvPreVideoExp: TextView

    // 视频预习状态
    @BindView(R2.id.tv_pre_video_status)
    lateinit var mTvPreVideoStatus: TextView

    //分布图虚线
    @BindView(R2.id.dash_line_view)
    lateinit var mDashLineView: DashLineView

    //设备检测
    @BindView(R2.id.layout_device_detect)
    lateinit var mLayoutDeviceDetect: View

    //设备检测状态
    @BindView(R2.id.iv_device_detect_state)
    lateinit var mIvDeviceDetectState: ImageView

    //设备检测文案
    @BindView(R2.id.tv_device_detect_state)
    lateinit var mTvDeviceDetectState: TextView

    //设备检测状态文案
    @BindView(R2.id.tv_device_detect_status)
    lateinit var mTvDeviceDetectStatus: TextView

    //设备检测状态文案说明
    @BindView(R2.id.tv_device_detect_tips)
    lateinit var mTvDeviceDetectTips: TextView

    //设备检测分布虚线
    @BindView(R2.id.dash_line_view_device_detect)
    lateinit var mDeviceDetectDashLine: DashLineView

    // 书写练习虚线
    @BindView(R2.id.dash_line_view_writing)
    lateinit var mWritingDashLineView: View
    // 进入课堂至情景练习的虚线
    @BindView(R2.id.dash_line_class_2_situational_exercise)
    lateinit var mClass2SituationalExerciseDashLine: View

    // 情景练习至课后作业的虚线
    @BindView(R2.id.dash_line_situational_exercise_2_homework)
    lateinit var mSituationalExercise2HomeworkDashLine: View

    // 进入课堂至课后作业的虚线
    @BindView(R2.id.dash_line_class_2_homework)
    lateinit var mClass2HomeworkLineDashLine: View

    // AI 课堂入口布局
    @BindView(R2.id.cl_ai_enter_class)
    lateinit var mClAiEnterClass: ConstraintLayout

    /**
     * Root constraint layout of the card list. When the preview video card is hidden, bindPreVideo
     * sets its relative padding to 0 start, 4dp top, 20dp end and 14dp bottom.
     */
    @BindView(R2.id.constraint_layout)
    lateinit var mConstraintLayout: ConstraintLayout

    // 进入课堂
    @BindView(R2.id.layout_enter_class)
    lateinit var mLayoutEnterClass: View

    // 进入课堂状态
    @BindView(R2.id.iv_enter_class_state)
    lateinit var mIvEnterClasstate: ImageView

    // 进入课堂等待时长
    @BindView(R2.id.tv_enter_claas_delay)
    lateinit var mTvEnterClassDelay: TextView

    // 进入课堂文字
    @BindView(R2.id.tv_enter_claas)
    lateinit var mTvEnterClass: TextView

    // 进入课堂状态文字
    @BindView(R2.id.tv_enter_class_state_text)
    lateinit var mTvEnterClassStateText: TextView

    // 上课中动画
    @BindView(R2.id.iv_having_class)
    lateinit var mIvHavingClass: ImageView

    // 出勤卡片
    @BindView(R2.id.attend_card)
    lateinit var mViewAttendCard: CourseDetailAttendView

    // AI 1v1 进入课堂背景
    @BindView(R2.id.ll_ai_1v1_enter_class)
    lateinit var mLlAi1v1EnterClass: LinearLayout

    /**
     * Container inside the AI 1v1 entry. bindAiEnterClass makes it visible for a finished class
     * outside the free-trial case, and when the start is within an hour or already passed. It
     * hides it when the start is more than an hour away or blitz is not 1.
     */
    @BindView(R2.id.fl_ai_1v1_enter)
    lateinit var mFlAi1v1Enter: FrameLayout

    // AI 1v1 经验值
    @BindView(R2.id.tv_ai_1v1_exp_num)
    lateinit var mTvAi1V1ExpNum: TextView

    // 进入课堂经验值
    @BindView(R2.id.tv_class_exp_num)
    lateinit var mTvClassExpNum: TextView

    // 情景练习内嵌布局
    @BindView(R2.id.cl_situational_exercise)
    lateinit var mClSituationalExercise: View

    // 情景练习状态
    @BindView(R2.id.iv_situational_exercise_state)
    lateinit var mIvSituationalExerciseState: ImageView

    // 情景练习title
    @BindView(R2.id.tv_situational_exercise_title)
    lateinit var mTvSituationalExerciseTitle: TextView

    // 情景练习文字
    @BindView(R2.id.tv_situational_exercise_no_text)
    lateinit var mTvSituationalExerciseNoText: TextView

    // 情景练习状态文字
    @BindView(R2.id.tv_situational_exercise_state_text)
    lateinit var mTvSituationalExerciseStateText: TextView

    // 情景练习内嵌布局中间图标
    @BindView(R2.id.iv_situational_exercise_center_bg)
    lateinit var mIvSituationalExerciseCenterBg: ImageView

    // AI 课堂入口背景
    @BindView(R2.id.ll_ai_enter_class)
    lateinit var mLlAiEnterClass: LinearLayout

    // AI 课堂文案
    @BindView(R2.id.tv_ai)
    lateinit var mTvAiEnter: TextView

    // AI 课堂状态
    @BindView(R2.id.tv_ai_class_state)
    lateinit var mTvAiClassState: TextView

    // AI 课堂经验值
    @BindView(R2.id.tv_ai_class_exp_num)
    lateinit var mTvAiClassExpNum: TextView


    // AI 1v1 进入课堂状态
    @BindView(R2.id.iv_ai_1v1_enter_class_state)
    lateinit var mTvAi1v1ClassState: TextView


    // AI 1v1 进入课堂 文案
    @BindView(R2.id.tv_ai_1v1_desc)
    lateinit var mTvAi1v1Enter: TextView

    // AI 1v1 进入教室
    @BindView(R2.id.rl_ai_1v1_enter_layout)
    lateinit var mRlAi1v1EnterLayout: LinearLayout

    // AI 课堂入口
    @BindView(R2.id.rl_ai_enter_class)
    lateinit var mRlAiEnterClass: View

    // 课后作业
    @BindView(R2.id.layout_homework)
    lateinit var mlayoutHomework: View

    // 课后作业标题
    @BindView(R2.id.tv_homework)
    lateinit var mTvHomeWork: TextView

    // 课后作业状态
    @BindView(R2.id.iv_homework_state)
    lateinit var mIvHomeworkState: ImageView

    // 课后作业经验值
    @BindView(R2.id.tv_course_homework_num)
    lateinit var mTvCourseHomeworkNum: TextView

    // 课后作业状态文字
    @BindView(R2.id.tv_course_homework_state_text)
    lateinit var mTvCourseHomeworkStateText: TextView

    // 课后作业状态文字灰色背景
    @BindView(R2.id.tv_homework_state_bg)
    lateinit var mTvHomeworkStateBg: TextView

    // 课后作业文字
    @BindView(R2.id.tv_homework_no_text)
    lateinit var mTvHomeWorkNoText: TextView

    //HLL Book
    /**
     * 绘本分布图虚线
     */
    @BindView(R2.id.dash_read_picture)
    lateinit var mHLLDashLineView: View

    /**
     * HLL card container. bindHllBook shows or hides it together with mHLLDashLineView and
     * mIvHLLState, shakes it while it is unclaimed, and replaces its click listener on each
     * visible bind.
     */
    @BindView(R2.id.layout_read_picture)
    lateinit var mLayoutHLL: View

    /**
     * State icon beside the HLL card. It is one of the six icons that applyExpPadding mirrors for
     * Arabic.
     */
    @BindView(R2.id.iv_hll_state)
    lateinit var mIvHLLState: ImageView

    /**
     * Middle text of the HLL card. It is shown in the unclaimed state and in the
     * claimed-but-not-ended state, and hidden once the card can be opened.
     */
    @BindView(R2.id.tv_hll_desc)
    lateinit var mHllMidText: TextView

    // 绘本阅读标题
    @BindView(R2.id.tv_read)
    lateinit var mTvRead: TextView

    // 绘本阅读经验值
    @BindView(R2.id.tv_read_num)
    lateinit var mTvReadNum: TextView

    // 绘本阅读状态文字
    @BindView(R2.id.tv_read_state)
    lateinit var mTvReadState: TextView

    // 绘本录制
    @BindView(R2.id.dash_record_picture)
    lateinit var mDashRecordPicture: View

    /**
     * Record-picture card. bindRecordPicture resets its background and click listener on every
     * call before it applies the video status.
     */
    @BindView(R2.id.layout_record_picture)
    lateinit var mlayoutRecordPicture: View

    /**
     * Record-picture state icon, chosen by mVideoStatus in bindRecordPicture.
     */
    @BindView(R2.id.iv_record_state)
    lateinit var mIvRecordState: ImageView

    /**
     * Status text of the record-picture card. It is reset to 15sp with no drawable before each
     * status is applied, and switched to 12sp for status 2.
     */
    @BindView(R2.id.tv_record_state_text)
    lateinit var mTvCourseRecordStateText: TextView

    /**
     * Exp label of the record-picture card. Its text comes from genieExpBean.dalteNix, and it is
     * shown only for video status 1 when newStyle is 1.
     */
    @BindView(R2.id.tv_record_num)
    lateinit var mTvCourseRecordNum: TextView

    /**
     * Record-picture title. Its text is set once in init and never changed by setData.
     */
    @BindView(R2.id.tv_record)
    lateinit var mTvRecord: TextView

    // 书写练习标题
    @BindView(R2.id.tv_writing)
    lateinit var mTvWriting: TextView

    // 书写练习内容提示
    @BindView(R2.id.tv_writing_text)
    lateinit var mTvWritingText: TextView

    // 书写练习状态
    @BindView(R2.id.tv_writing_state)
    lateinit var mTvWritingState: TextView

    // 书写练习
    @BindView(R2.id.layout_writing)
    lateinit var mRLWriting: View

    // 书写练习状态
    @BindView(R2.id.iv_writing_state)
    lateinit var mIvWritingState: ImageView

    /**
     * View returned by inflate. Because inflate attaches the layout to this FrameLayout and
     * returns the root, this refers to this view itself.
     */
    var mRoot: View
    /**
     * Share dialog built on the first showShareDialog call and reused afterwards, together with
     * the share params it received then.
     */
    private var shareHelper: ShareDialog? = null
    /**
     * Infinitely repeating shake on the HLL card. It is kept so that bindHllBook can cancel it
     * before rebinding or hiding the card; without the cancel, a second animator would run on the
     * same view.
     */
    var hllAnimator: ObjectAnimator? = null
    /**
     * Last observer the HLL click registered on OpenHllViewModel.objectResult. The next tap
     * removes it before registering a new one, so repeated taps never leave several observers
     * reacting to one result.
     */
    private var hllResultObserver: Observer<Any?>? = null
    lateinit var mGenieExpBean: Course1v1DetailBean.GenieExpBean

    /**
     * Binds every card from one bean and can be called again whenever the data changes, because
     * each binder overwrites the views it owns. bindGenieExp first shows or hides all exp labels
     * by newStyle, so that later binders can hide single labels. bindDeviceDetect must follow
     * bindPreVideo and bindGradingTest, because it hides their dash lines. applyExpPadding runs
     * last, so Arabic mirroring and padding apply to the final state.
     */
    fun setData(bean1v1DetailBean: Course1v1DetailBean) {
        // 经验值信息
        bindGenieExp(bean1v1DetailBean)
        // 评估测试
        bindGradingTest(bean1v1DetailBean)
        // 视频预习
        bindPreVideo(bean1v1DetailBean)
        //设备检测
        bindDeviceDetect()
        // 课前预习
        bindPreview(bean1v1DetailBean)

        // In debug mode this marks the bean as finished, with homework status 2 and shown. The
        // binders above have already used the original values; everything below sees the forced
        // ones.
        setDebugInfo(bean1v1DetailBean)
        // An AI extra with a non-empty scheduleId selects the AI entry. Otherwise, including when
        // aiExtraBean is null, the regular enter-class card is used. Each of the two binders hides
        // the container of the other.
        val aiExtraBean = bean1v1DetailBean.aiExtraBean
        if (aiExtraBean == null || TextUtils.isEmpty(aiExtraBean.scheduleId)) {
            bindEnterClass(bean1v1DetailBean)
        } else {
            bindAiEnterClass(bean1v1DetailBean)
        }
        // Reads isFinish, which setDebugInfo may just have forced to 1, to decide whether the
        // situational exercise is clickable.
        handleSituationalExercise(bean1v1DetailBean)
        bindHomework(bean1v1DetailBean)
        // 绘本阅读
        bindHllBook(bean1v1DetailBean)
        // 可点击的卡片做左右摇摆动效
        shakeUnfinishedItems(bean1v1DetailBean)
        // 出勤卡片状态
        setAttendStatus2(bean1v1DetailBean.attendDetailStatus)
        // 绘本录制
        bindRecordPicture(bean1v1DetailBean)

        // 书写练习
        bindWriting(bean1v1DetailBean)
        // 阿语下的图标翻转与经验值间距
        applyExpPadding()
    }

    // HLL Book
    private fun bindHllBook(bean: Course1v1DetailBean?) {
        // The rest of this method runs only when HllHelper.isPhoneUnsupported() returns true.
        // Otherwise it returns at once and leaves the HLL views, animator and listener as they
        // were.
        if (!HllHelper.isPhoneUnsupported()) {
            return
        }

        val picbookNumber = bean?.aiExtraBean?.picbook?.picbookNumber
        // A null bean also ends here, because picbookNumber is read through it; so bean is
        // non-null in every branch below. Hiding the card cancels any running shake first.
        if (picbookNumber.isNullOrBlank()) {
            hllAnimator?.cancel()
            mLayoutHLL.visibility = GONE
            mHLLDashLineView.visibility = GONE
            mIvHLLState.visibility = GONE
            return
        }

        mLayoutHLL.visibility = VISIBLE
        mHLLDashLineView.visibility = VISIBLE
        mIvHLLState.visibility = VISIBLE

        // Non-null from here, because picbookNumber was read from it.
        var picbook = bean?.aiExtraBean?.picbook

        // 移除上一次抖动动画
        hllAnimator?.cancel()

        // isReviced "0" is the unclaimed state; any other value, including null, goes to the
        // claimed branches. Only this branch starts a new infinite shake, after the cancel above.
        // It also posts DetectionStatusEvent(1) and sends the exposure event on every bind in this
        // state, not only on first display.
        if (picbook?.isReviced == "0") {
            //未领取
            EventBus.getDefault().post(DetectionStatusEvent(1))
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "PG_LEVELEDREADERS_FT_CD")
            // In the unclaimed state only the middle text and the state text are shown; the title
            // and the exp label are hidden.
            mTvRead.visibility = View.GONE
            mTvReadNum.visibility = View.GONE
            mHllMidText.visibility = View.VISIBLE
            mTvReadState.visibility = View.VISIBLE
            mIvHLLState.setImageResource(R.drawable.icon_hll_picture_finish)
            ResourceUtil.setText(mHllMidText, "course_detail_read_get")
            mTvReadState.text = ResourceUtil.getLocalizedString("course_detail_read_click")
            // 设置动画
            hllAnimator = startRepeatShake(mLayoutHLL)
            // Each tap asks OpenHllViewModel for the open status and reacts through the observer
            // below. The cast requires this view to live inside a FragmentActivity. The ViewModel
            // is scoped to that activity, so every tap uses the same instance and the same
            // objectResult.
            mLayoutHLL.setOnClickListener {
                // 领取绘本,根据结果弹出对应弹窗
                val mContext = context as FragmentActivity
                val openHllViewModel =
                    ViewModelProvider(
                        mContext
                    ).get(OpenHllViewModel::class.java)
                // The observer is registered before checkOpenHllStatus below, so the result of
                // that request reaches it. A null result is ignored. Only one observer is kept,
                // and the value already held when it is registered is skipped.
                hllResultObserver?.let { openHllViewModel.objectResult.removeObserver(it) }
                var observing = false
                val resultObserver = Observer<Any?> {
                    if (!observing || it == null)
                        return@Observer
                    // 领取点击
                    DataCollect.onClickEvent(
                        AppDeviceInfo.getAppContext(),
                        "PG_LEVELEDREADERS_FT_CD_GOT",
                        Pair.create("time", (System.currentTimeMillis() / 1000).toString() + "")
                    )
                    // Course end is compared with the device clock here, not with serviceTime. For
                    // an ended course, ReadExpiredDialog is shown and its confirm opens HLL with
                    // the value 3 and this bind's ids. Otherwise ReadWaitDialog is shown with no
                    // further action.
                    if (bean != null && bean.endTimestamp < System.currentTimeMillis()) {
                        // 课程已结束
                        val readExpiredDialog =
                            ReadExpiredDialog(context)
                        readExpiredDialog.show()
                        // The confirm listener is attached after show(). It captures
                        // picbookNumber, courseId, appointId and course_type from the bean of the
                        // bind that set this click listener.
                        readExpiredDialog.setOnConfirmListener {
                            HllHelper.checkAndOpenHll(
                                picbook?.picbookNumber,
                                bean.courseId,
                                context as FragmentActivity,
                                3,
                                bean.appointId,
                                bean.course_type
                            )
                        }

                    } else {
                        val readWaitDialog =
                            ReadWaitDialog(context)
                        readWaitDialog.show()
                    }
                }
                hllResultObserver = resultObserver
                // The observer is tied to the activity lifecycle, so LiveData drops it when the
                // activity is destroyed, even if no later tap removes it.
                openHllViewModel.objectResult.observe(context as FragmentActivity, resultObserver)
                observing = true
                openHllViewModel.checkOpenHllStatus(2)
            }
        } else {
            // 已领取
            if (bean != null && bean.endTimestamp > System.currentTimeMillis()) {
                // 未完课
                mTvRead.visibility = View.GONE
                mTvReadNum.visibility = View.GONE
                mHllMidText.visibility = View.VISIBLE
                mTvReadState.visibility = View.GONE
                // Claimed, and the course has not ended by the device clock: the card gets the
                // e0e0e0 background and the gray icon, and a tap only shows a toast for 5000 ms.
                mTvReadNum.setTextColor(Color.parseColor("#ADADAD"))
                ResourceUtil.setText(mHllMidText, "course_detail_read")
                mIvHLLState.setImageResource(R.drawable.icon_hll_picture_gy)
                mLayoutHLL.setBackgroundResource(R.drawable.bg_course_detail_read_picture_e0e0e0)
                mLayoutHLL.setOnClickListener {
                    PromptManager.showToast(
                        AppDeviceInfo.getAppContext(),
                        ResourceUtil.getLocalizedString("course_detail_gray_item_tips"),
                        5000
                    )
                }
            } else {
                // 领取 && 下课 >> 可进入绘本系统
                if (picbook?.isReviced == "1" && picbook?.isCompleted == "0") {
                    //PG_LEVENEDREADERS_CD 分布图item展示时曝光
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "PG_LEVELEDREADERS_CD")
                    // Claimed, ended, and isCompleted "0": a tap sends the click event and opens
                    // HLL through checkAndOpenHll, with the same arguments as the expired-dialog
                    // confirm.
                    mTvRead.visibility = View.VISIBLE
                    mTvReadNum.visibility = View.GONE
                    mHllMidText.visibility = View.GONE
                    mTvReadState.visibility = View.VISIBLE
                    mIvHLLState.setImageResource(R.drawable.icon_hll_picture_proress)
                    mTvReadNum.setBackgroundResource(R.drawable.has_no_finished_credit)
                    mTvReadState.text = ResourceUtil.getLocalizedString("course_detail_read_start")
                    mLayoutHLL.setOnClickListener {
                        DataCollect.onClickEvent(
                            AppDeviceInfo.getAppContext(),
                            "CK_LEVELEDREADERS_CD"
                        )
                        if (bean != null) {
                            HllHelper.checkAndOpenHll(
                                picbook.picbookNumber,
                                bean.courseId,
                                context as FragmentActivity,
                                3,
                                bean.appointId,
                                bean.course_type
                            )
                        }
                    }
                } else {
                    // 已阅读完成 || 中断
                    mTvRead.visibility = View.VISIBLE
                    // Every other claimed and ended combination lands here, such as isCompleted
                    // other than "0" or isReviced other than "1". It shows the completed look but
                    // a tap still opens HLL.
                    mTvReadNum.visibility = View.GONE
                    mHllMidText.visibility = View.GONE
                    mTvReadState.visibility = View.VISIBLE
                    mLayoutHLL.setOnClickListener {
                        DataCollect.onClickEvent(
                            AppDeviceInfo.getAppContext(),
                            "CK_LEVELEDREADERS_CD"
                        )
                        if (bean != null) {
                            HllHelper.checkAndOpenHll(
                                picbook?.picbookNumber,
                                bean.courseId,
                                context as FragmentActivity,
                                3,
                                bean.appointId,
                                bean.course_type
                            )
                        }
                    }
                    mIvHLLState.setImageResource(R.drawable.icon_hll_picture_finish)
                    mTvReadNum.setBackgroundResource(R.drawable.has_finished_credit)
                    // Completed look: the state text gets the finished icon on top and the
                    // completed text. The state icon and credit background are set after the
                    // listener, so they are applied in the same bind.
                    mTvReadState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.icon_course_finished,
                        0,
                        0
                    )
                    ResourceUtil.setText(mTvReadState, "course_detail_completed")
                }
            }
        }
    }

    // AI 1v1 进入教室
    private fun bindAiEnterClass(bean1v1DetailBean: Course1v1DetailBean?) {
        // appoint_id is put as appointId?.toLong(), so a null appointId yields a null value in the
        // JSON. The PV event name depends on GlobalParams.isBuyMode().
        val `object` = JSONObject()
        `object`.put("appoint_id", bean1v1DetailBean?.appointId?.toLong())
        DataCollect.onPvEvent(
            this.context,
            if (GlobalParams.isBuyMode()) "PG_AICT_ENTRANCE" else "PG_AICT_EC_ENTRANCE",
            `object`
        )
        // Switches to the AI entry by hiding the enter-class card and the attendance card and
        // showing the AI container. bindEnterClass does the reverse.
        mLayoutEnterClass.visibility = GONE
        mViewAttendCard.visibility = GONE
        mClAiEnterClass.visibility = VISIBLE
        // aiExtraBean.status 2 gives the completed texts. Status 1, null and every other value
        // give the same class-start texts.
        val status = bean1v1DetailBean?.aiExtraBean?.status
        if (status == null || status != 1) {
            if (status == null || status != 2) {
                // 课程未开始
                ResourceUtil.setText(mTvAiClassState, "course_detail_class_start")
                ResourceUtil.setText(mTvAiEnter, "course_detail_enter_ai_class_go")
            } else {

                // 已经完成
                ResourceUtil.setText(mTvAiClassState, "course_detail_already_completed")
                ResourceUtil.setText(mTvAiEnter, "course_detail_ai_desc")
            }
        } else {
            // 上课中
            ResourceUtil.setText(mTvAiClassState, "course_detail_class_start")
            ResourceUtil.setText(mTvAiEnter, "course_detail_enter_ai_class_go")
        }

        // 课程已结束-已完成
        if (bean1v1DetailBean != null && bean1v1DetailBean.isFinish == 1) {
            mTvAi1V1ExpNum.visibility = GONE
            // 限免学员 && 非缺勤 && 在可控时间内
            if (bean1v1DetailBean.lessonType == 1 && "free" == bean1v1DetailBean.usePoint && TextUtils.isEmpty(
                    bean1v1DetailBean.absent
                )
                &&
                bean1v1DetailBean.inCCControlTime()
            ) {
                // Free-trial case: lessonType 1, usePoint "free", an empty absent and
                // inCCControlTime() must all hold. mRlAi1v1EnterLayout.tag becomes 1, and the
                // method returns before mFlAi1v1Enter or mTvAiEnter are changed.
                mIvEnterClasstate.setImageResource(R.drawable.icon_ai_enter_class_done)
                mRlAi1v1EnterLayout.tag = 1
                ResourceUtil.setText(mTvAi1v1ClassState, "course_detail_already_completed")
                ResourceUtil.setText(mTvAi1v1Enter, "course_detail_completed")
                mTvAi1v1Enter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.icon_course_finished,
                    0,
                    0
                )
                mRlAiEnterClass.tag = 1
                return
            }

            // Any other finished class gets mRlAi1v1EnterLayout.tag 0, and the description below
            // depends on the bean's status string. A string that is neither s_absent nor t_absent
            // shows the completed text with the finished icon.
            mIvEnterClasstate.setImageResource(R.drawable.icon_ai_enter_class_done)
            mRlAi1v1EnterLayout.tag = 0
            ResourceUtil.setText(mTvAi1v1ClassState, "course_detail_already_completed")
            mTvAi1v1Enter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mFlAi1v1Enter.visibility = VISIBLE

            // 状态 end-课程已结束 s_absent-学生缺勤 t_absent-老师缺勤
            when (bean1v1DetailBean?.status) {
                "s_absent" -> ResourceUtil.setText(mTvAi1v1Enter, "course_detail_1v1_desc_stu")
                "t_absent" ->
                    // 老师缺勤
                    ResourceUtil.setText(mTvAi1v1Enter, "course_detail_1v1_desc_tch")
                else -> {
                    // 课程已完成
                    ResourceUtil.setText(mTvAi1v1Enter, "course_detail_completed")
                    mTvAi1v1Enter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.icon_course_finished,
                        0,
                        0
                    )
                }
            }
            // After the absence texts, the AI entry stays at tag 1 with its text visible, while
            // the 1v1 layout keeps tag 0.
            mRlAiEnterClass.tag = 1
            mTvAiEnter.visibility = VISIBLE
            return
        }
        // blitz 1 turns on the countdown. diffTime is startTimestamp minus serviceTime in
        // milliseconds, so it is positive before the start and zero or negative once the start has
        // passed.
        if (bean1v1DetailBean != null && bean1v1DetailBean.blitz == 1) {
            val diffTime = bean1v1DetailBean.startTimestamp - bean1v1DetailBean.serviceTime
            LevelLogger.logFileOnly("Unity", "Unity class enter class time diff:$diffTime")

            // Within an hour, the minutes shown are diffTime / 60000 + 1. For example, 150000 ms
            // gives 2 + 1 = 3, and exactly 3600000 gives 61. mRlAiEnterClass.tag is 3 at or under
            // 180000 ms and 1 above it.
            if (diffTime <= 60 * 60 * 1000 && diffTime > 0) {
                mIvEnterClasstate.setImageResource(R.drawable.icon_ai_enter_class_doing)
                mRlAi1v1EnterLayout.tag = 1
                mLlAi1v1EnterClass.setBackgroundResource(R.drawable.bg_item_ai_1v1_enter_class)
                mTvAi1v1ClassState.text = ResourceUtil.getRStringFormat(
                    "course_detail_m_attend_class",
                    (diffTime / (60 * 1000) + 1).toString()
                )
                ResourceUtil.setText(mTvAi1v1Enter, "course_detail_enter_class")
                mFlAi1v1Enter.visibility = VISIBLE
                mTvAi1v1Enter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                // 3分钟内在上课中样式展示
                mRlAiEnterClass.tag = if (diffTime <= 3 * 60 * 1000) 3 else 1
                mTvAiEnter.visibility = VISIBLE
                mLlAiEnterClass.setBackgroundResource(R.drawable.bg_item_ai_enter_class)

            } else if (diffTime > 60 * 60 * 1000 && diffTime < 24 * 60 * 60 * 1000) {
                // Between one hour and one day, the 1v1 entry is greyed with tag 0 and its exp
                // label takes #ADADAD. The hours shown are rounded down, so 5400000 ms shows 1.
                mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
                mRlAi1v1EnterLayout.tag = 0
                mLlAi1v1EnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mFlAi1v1Enter.visibility = GONE
                mTvAi1V1ExpNum.setTextColor(Color.parseColor("#ADADAD"))
                mRlAiEnterClass.tag = 1
                mLlAiEnterClass.setBackgroundResource(R.drawable.bg_item_ai_enter_class)
                mTvAiEnter.visibility = GONE

                // 1小时以上显示小时数,否则显示分钟数
                if (diffTime > 60 * 60 * 1000) {
                    val hour = (diffTime / (60 * 60 * 1000)).toInt()
                    mTvAi1v1ClassState.text =
                        ResourceUtil.getRStringFormat("course_detail_hour_attend_class", hour)
                } else {
                    val minutes = (diffTime / (60 * 1000)).toInt()
                    mTvAi1v1ClassState.text =
                        ResourceUtil.getRStringFormat("course_detail_m_attend_class", minutes)
                }
                AppLog.info("handleEnterClass mTvEnterClassDelay.text=" + mTvEnterClassDelay.text)

            } else if (diffTime >= 24 * 60 * 60 * 1000) {
                // At one day or more, the days shown are diffTime / 86400000 rounded down, so
                // 100000000 ms shows 1. Exactly 86400000 ms lands here, not in the hour branch,
                // because that branch requires less than a day.
                mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
                mRlAi1v1EnterLayout.tag = 0
                mLlAi1v1EnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mTvAi1V1ExpNum.setTextColor(Color.parseColor("#ADADAD"))
                mFlAi1v1Enter.visibility = GONE
                mTvAi1v1ClassState.text = ResourceUtil.getRStringFormat(
                    "course_detail_day_attend_class",
                    (diffTime / (24 * 60 * 60 * 1000)).toString()
                )
                mRlAiEnterClass.tag = 1
                mLlAiEnterClass.setBackgroundResource(R.drawable.bg_item_ai_enter_class)
                mTvAiEnter.visibility = GONE
            } else {
                // 上课中
                mIvEnterClasstate.setImageResource(R.drawable.icon_ai_enter_class_doing)
                // diffTime is zero or negative, so the start has passed. Both entries are active,
                // and mRlAiEnterClass.tag is 3, the same value used within three minutes of the
                // start.
                mRlAi1v1EnterLayout.tag = 1
                ResourceUtil.setText(
                    mTvAi1v1ClassState,
                    "course_detail_class_start"
                )
                mFlAi1v1Enter.visibility = VISIBLE
                mTvAi1v1Enter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                mLlAi1v1EnterClass.setBackgroundResource(R.drawable.bg_item_ai_1v1_enter_class)
                mRlAiEnterClass.tag = 3
                mLlAiEnterClass.setBackgroundResource(R.drawable.bg_item_ai_enter_class)
                mTvAiEnter.visibility = VISIBLE
            }

            // 命令行开启后,强制置为可以进入状态
            if (DebugConfig.isOneHourOpen) {
                // DebugConfig.isOneHourOpen overrides only the two tags. The icons, texts and
                // backgrounds chosen by the branch above stay as they are.
                mRlAi1v1EnterLayout.tag = 1
                mRlAiEnterClass.tag = 1
            }
        } else {
            // blitz is not 1, or the bean is null: both entries are disabled with tag 0, and the
            // AI 1v1 exp label is hidden.
            mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
            mRlAi1v1EnterLayout.tag = 0
            mLlAi1v1EnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mFlAi1v1Enter.visibility = GONE
            mTvAi1V1ExpNum.visibility = GONE
            mTvAi1V1ExpNum.setTextColor(Color.parseColor("#ADADAD"))
            mRlAiEnterClass.tag = 0
            mLlAiEnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mTvAiEnter.visibility = GONE
        }
    }

    /**
     * The exp-label visibility is set before the null check, so it follows newStyle even when
     * genieExpBean is null; in that case the label texts keep their previous values.
     */
    private fun bindGenieExp(bean1v1DetailBean: Course1v1DetailBean) {
        setExpNumVisibility(bean1v1DetailBean)
        // 无经验值数据时不设置
        if (bean1v1DetailBean.genieExpBean == null) {
            return
        }
        // Arabic uses a separate format key. Every label below applies that one format to a single
        // genieExpBean field.
        val formatResId: String =
            if (GlobalParams.isArabic()) "format_add_exp_ar" else "format_add_exp"
        mTvPreVideoExp.text =
            ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.previewVideo)
        mTvAiClassExpNum.text =
            ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.aiGuidance)
        // mTvAi1V1ExpNum and mTvClassExpNum both show completeCourse. The reading label and the
        // record label both show dalteNix.
        mTvAi1V1ExpNum.text =
            ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.completeCourse)
        mTvClassExpNum.text =
            ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.completeCourse)
        mTvCourseHomeworkNum.text =
            ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.workExp)
        mTvCoursePreExpNum.text =
            ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.previewExp)
        // 绘本阅读经验
        mTvReadNum.text = ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.dalteNix)
        // 绘本录制经验
        mTvCourseRecordNum.text = ResourceUtil.getRStringFormat(formatResId, bean1v1DetailBean.genieExpBean.dalteNix)
        // 设置颜色值
        mTvClassExpNum.setTextColor(Color.parseColor("#4CCE47"))
        // These colors are reset on every bind. The enter-class binders may then switch the class
        // labels to #ADADAD when the start is more than an hour away, and bindHomework does the
        // same for an unfinished class.
        mTvCourseHomeworkNum.setTextColor(Color.parseColor("#2CBBFF"))
        mTvAi1V1ExpNum.setTextColor(Color.parseColor("#4CCE47"))
    }

    private fun bindWriting(bean1v1DetailBean: Course1v1DetailBean?) {
        val writing =
            bean1v1DetailBean?.aiExtraBean?.writing
        // status: 0 待提交 1 已批改 2 批改中
        // enable = 0 表示置灰
        // show = 1 显示书写练习
        if (writing == null || bean1v1DetailBean == null || bean1v1DetailBean.aiExtraBean?.writing == null || bean1v1DetailBean.aiExtraBean?.writing?.show != 1) {
            setWritingVisibility(View.GONE)
            return
        }
        // writing is known to be non-null here, so isEnable ends up true unless writing.enable is
        // 0.
        var isEnable = bean1v1DetailBean.aiExtraBean?.writing != null
        if (isEnable) {
            val enable: Int = bean1v1DetailBean.aiExtraBean?.writing?.enable!!
            isEnable = enable != 0
        }

        mTvWriting.text =
            ResourceUtil.getLocalizedString("course_detail_writing")
        mTvWritingText.text =
            ResourceUtil.getLocalizedString("course_detail_writing_desc")

        setWritingVisibility(View.VISIBLE)
        // isFinish 0 disables the card even when enable is set. The disabled style shows the
        // description and hides the state text, and this branch sets no click listener.
        if ((!isEnable) || bean1v1DetailBean.isFinish == 0) {
            // 禁用
            setWritingStyle(
                R.drawable.bg_course_detail_non_clickable,
                R.drawable.icon_no_finished,
                View.VISIBLE,
                View.GONE
            )
        } else {
            mTvWritingState.visibility = View.VISIBLE
            // Status values other than 0, 1 and 2 keep the background, icon and state text from
            // the previous bind, while the state text is made visible above.
            var status = writing.status
            if (status == 0) {
                // 待提交
                setWritingStyle(
                    R.drawable.bg_course_detail_writing,
                    R.drawable.icon_no_writing,
                    View.GONE,
                    View.VISIBLE
                )
                // 提交: 16sp
                setWritingState(16.0f, "course_detail_writing_state_push", 0)

            } else if (status == 2) {
                // 批改中
                setWritingStyle(
                    R.drawable.bg_course_detail_writing,
                    R.drawable.icon_no_writing,
                    View.GONE,
                    View.VISIBLE
                )
                // 批改中:12sp
                setWritingState(
                    12.0f,
                    "course_detail_writing_state_correcting",
                    R.drawable.icon_course_correcting
                )

            } else if (status == 1) {
                // 已批阅
                setWritingStyle(
                    R.drawable.bg_course_detail_writing,
                    R.drawable.icon_has_finished_writing,
                    View.GONE,
                    View.VISIBLE
                )
                // 查收: 16sp
                setWritingState(16.0f, "course_detail_writing_state_check", 0)
            }

            // A tap sends the click event and opens writing.url as a web page, passing null as the
            // third argument.
            val finalWriting = writing
            mRLWriting.setOnClickListener { v: View? ->
                DataCollect.onClickEvent(
                    AppDeviceInfo.getAppContext(),
                    "CK_ENTER_UPLOAD_WRITING"
                )
                PageRouterUtil.openWebPage(
                    context,
                    finalWriting?.url,
                    null
                )
            }
        }
    }

    /**
     * The card, its dash line and its state icon always change visibility together.
     */
    private fun setWritingVisibility(visibility: Int) {
        mRLWriting.visibility = visibility
        mWritingDashLineView.visibility = visibility
        mIvWritingState.visibility = visibility
    }

    /**
     * TextView.textSize takes sp, so 16.0f means 16sp. The text is set by key, and drawableTop
     * goes in the top compound slot; 0 clears it.
     */
    private fun setWritingState(textSize: Float, key: String, drawableTop: Int) {
        mTvWritingState.textSize = textSize
        ResourceUtil.setText(mTvWritingState, key)
        mTvWritingState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableTop, 0, 0)
    }

    /**
     * noTextVisibility applies to the description mTvWritingText and stateVisibility to
     * mTvWritingState. The enabled states pass GONE and VISIBLE, and the disabled state passes the
     * reverse.
     */
    private fun setWritingStyle(backgroundRes: Int, stateIconRes: Int, noTextVisibility: Int, stateVisibility: Int) {
        mRLWriting.setBackgroundResource(backgroundRes)
        mIvWritingState.setImageResource(stateIconRes)
        mTvWritingText.visibility = noTextVisibility
        mTvWritingState.visibility = stateVisibility
    }

    /**
     * A null bean or a null preview returns before any view changes. isOld 1 hides the exp label;
     * otherwise the label follows newStyle.
     */
    private fun bindPreview(bean1v1DetailBean: Course1v1DetailBean?) {
        if (bean1v1DetailBean != null && bean1v1DetailBean.preview != null) {
            val previewData = bean1v1DetailBean.preview
            if (previewData!!.isOld == 1) {
                mTvCoursePreExpNum.visibility = GONE
            } else {
                setViewVisibleForNewStyle(mTvCoursePreExpNum, true, bean1v1DetailBean)
            }
        } else {
            return
        }
        // show 0 overrides status: the card gets the disabled background, the desc text, no exp
        // label and no state text.
        if (bean1v1DetailBean.preview!!.show == 0) {
            // 禁用状态
            mLayoutCoursePre.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mTvNoPreText.visibility = VISIBLE
            mTvNoPreText.text = bean1v1DetailBean.preview!!.desc
            mTvCoursePreExpNum.visibility = GONE
            mIvCoursePreState.setImageResource(R.drawable.icon_no_finished)
            mTvCoursePreStateText.visibility = GONE
            return
        }

        // 正常显示
        mTvCoursePreStateText.visibility = VISIBLE
        // Status 0 and status 2 both show the preview-button text, but 0 also shows desc and hides
        // the exp label, while 2 hides desc. Status values outside 0 to 2 keep the previous icon
        // and texts.
        mLayoutCoursePre.setBackgroundResource(R.drawable.bg_course_detail_pre)
        val previewStatus = bean1v1DetailBean.preview!!.status
        when (previewStatus) {
            0 -> {
                mIvCoursePreState.setImageResource(R.drawable.icon_before_pre)
                mTvNoPreText.visibility = VISIBLE
                mTvNoPreText.text = bean1v1DetailBean.preview!!.desc
                mTvCoursePreExpNum.visibility = GONE
                mTvCoursePreStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                ResourceUtil.setText(mTvCoursePreStateText, "course_detail_preview_btn")
            }

            1 -> {
                // 无奖励时显示未获得经验的背景
                val credit = bean1v1DetailBean.preview!!.credit
                // Credit has the form earned/total. For example, "3/5" gives 3 and the finished
                // credit background, and "0/5" gives 0 and the unfinished one.
                val score = parseCreditValue(credit)
                mTvCoursePreExpNum.setBackgroundResource(
                    if (score != 0) R.drawable.has_finished_credit else R.drawable.has_no_finished_credit
                )
                // 预习完成
                mIvCoursePreState.setImageResource(R.drawable.icon_pre_has_finished)
                mTvNoPreText.visibility = GONE
                mTvCoursePreStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.icon_course_finished,
                    0,
                    0
                )
                ResourceUtil.setText(mTvCoursePreStateText, "course_detail_completed")
            }

            2 -> {
                // 可点击：去预习
                mIvCoursePreState.setImageResource(R.drawable.icon_before_pre)
                mTvCoursePreExpNum.setBackgroundResource(R.drawable.has_no_finished_credit)
                mTvNoPreText.visibility = GONE
                mTvCoursePreStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                ResourceUtil.setText(mTvCoursePreStateText, "course_detail_preview_btn")
            }
        }
    }

    /**
     * Grading test card, hidden together with its icon and dash line when gradingTestBean is null.
     * Status 0 disables the card and hides the status text. Status 1 shows the start text, and
     * status 2 shows the completed text with the finished icon.
     */
    private fun bindGradingTest(bean1v1DetailBean: Course1v1DetailBean?) {
        val gradingTestBean = bean1v1DetailBean?.gradingTestBean
        if (gradingTestBean == null) {
            mIvGradingTestState.visibility = GONE
            mLayoutGradingTest.visibility = GONE
            mDashLineGradingTest.visibility = GONE
            return
        }
        mIvGradingTestState.visibility = VISIBLE
        mLayoutGradingTest.visibility = VISIBLE
        mDashLineGradingTest.visibility = VISIBLE
        mTitleGradingTest.text = gradingTestBean.title
        mSubTitleGradingTest.text = gradingTestBean.desc
        when (gradingTestBean.status) {
            0 -> {
                // disable
                mIvGradingTestState.setImageResource(R.drawable.icon_grading_test_unclickable)
                mLayoutGradingTest.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mStatusGradingTest.visibility = GONE
            }
            1 -> {
                // The PV event carries appoint_id and fires on every bind with status 1, so
                // rebinding logs it again.
                DataCollect.onPvEvent(
                    context, "PG_LT_ENTRANCE_COURSE_DETAILS", Pair.create(
                        "appoint_id", bean1v1DetailBean?.appointId
                    )
                )
                // enable
                mIvGradingTestState.setImageResource(R.drawable.icon_grading_test_not_start)
                mLayoutGradingTest.setBackgroundResource(R.drawable.bg_course_detail_grading_test)
                mStatusGradingTest.text = ResourceUtil.getLocalizedString("coursedetail_start_test")
                mStatusGradingTest.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
            2 -> {
                // done
                mIvGradingTestState.setImageResource(R.drawable.icon_grading_test_started)
                mLayoutGradingTest.setBackgroundResource(R.drawable.bg_course_detail_grading_test)
                mStatusGradingTest.text = ResourceUtil.getLocalizedString("course_detail_completed")
                mStatusGradingTest.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.icon_course_finished,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Hidden unless previewVideo exists, lessonType is 1 and the app is not in buy mode. The
     * hidden path also resets the padding of the constraint layout, while the visible path leaves
     * it alone.
     */
    private fun bindPreVideo(bean1v1DetailBean: Course1v1DetailBean?) {
        if (bean1v1DetailBean?.previewVideo == null || bean1v1DetailBean.lessonType != 1 || GlobalParams.isBuyMode()) {
            mIvPreVideoState.visibility = GONE
            mLayoutPreVideo.visibility = GONE
            mDashLineView.visibility = GONE
            mConstraintLayout.setPaddingRelative(
                0, ScreenUtils.dipToPx(4f).toInt(), ScreenUtils.dipToPx(
                    20f
                ).toInt(), ScreenUtils.dipToPx(14f).toInt()
            )
            return
        } else {
            mIvPreVideoState.visibility = VISIBLE
            mLayoutPreVideo.visibility = VISIBLE
            mDashLineView.visibility = VISIBLE
        }

        // mPrevideoStatus 0 means unwatched and 1 means watched. Any other value, including null,
        // leaves the icon and the status text as they were.
        when (bean1v1DetailBean.previewVideo?.mPrevideoStatus) {
            0 -> {
                // 未观看
                mIvPreVideoState.setImageResource(R.drawable.icon_prevideo_not_watch)
                mTvPreVideoStatus.text =
                    ResourceUtil.getLocalizedString("course_detail_video_click")
                mTvPreVideoStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            1 -> {
                // 已观看
                mIvPreVideoState.setImageResource(R.drawable.icon_prevideo_has_watched)
                mTvPreVideoStatus.text =
                    ResourceUtil.getLocalizedString("course_detail_completed")
                mTvPreVideoStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.icon_course_finished,
                    0,
                    0
                )
            }
        }

        // 观看人数,无数据时默认 5000
        val views: String? =
            if (bean1v1DetailBean.previewVideo?.mViews == null) "5000" else bean1v1DetailBean.previewVideo?.mViews
        // The watcher count comes from mViews, or "5000" when mViews is null, and is passed into
        // the course_detail_pre_video_num format.
        mTvPreVideoWatcherNum.text =
            String.format(ResourceUtil.getRStringFormat("course_detail_pre_video_num", views))
    }

    /**
     * 处理情景练习入口的显示
     */
    private fun handleSituationalExercise(bean1v1DetailBean: Course1v1DetailBean?) {
        // Only lessonType 1 with isVisible 1 shows the card. A null bean, a null exercise, another
        // lesson type or isVisible 0 hides it, and the direct class-to-homework dash line replaces
        // the two segments around it. Other isVisible values pass both checks and change none of
        // these views.
        val situationalExerciseBean =
            bean1v1DetailBean?.situationalExeBean
        var lessonType = bean1v1DetailBean?.lessonType
        var isVisible = situationalExerciseBean?.isVisible
        var isFinished = situationalExerciseBean?.isFinished
        //打印日志
        AppLogger.logTagged(
            TAG, "handleSituationalExercise 情景练习--> 课程类型: "
                    + lessonType + " , 是否展示（1显示、0不显示）: " + isVisible + " ,是否完成(0未完课不可点击、1待完成、2已完成) : " + isFinished
        )
        // 3种标识> 课程类型 是否展示 是否完成
        if (bean1v1DetailBean == null || situationalExerciseBean == null || bean1v1DetailBean.lessonType != 1 || situationalExerciseBean.isVisible == 0) {
            mClass2HomeworkLineDashLine.visibility = VISIBLE
            mClass2SituationalExerciseDashLine.visibility = GONE
            mSituationalExercise2HomeworkDashLine.visibility = GONE
            mClSituationalExercise.visibility = GONE
            mIvSituationalExerciseState.visibility = GONE
            return
        }

        // 展示
        if (situationalExerciseBean.isVisible == 1) {
            mClass2SituationalExerciseDashLine.visibility = VISIBLE
            mSituationalExercise2HomeworkDashLine.visibility = VISIBLE
            mClass2HomeworkLineDashLine.visibility = GONE
            mClSituationalExercise.visibility = VISIBLE
            mIvSituationalExerciseState.visibility = VISIBLE

            // 未完课: 不可点击
            if (bean1v1DetailBean.isFinish == 0) {
                // An unfinished class forces state 0, whatever isFinished says. A finished class
                // passes isFinished through, so a value outside 0 to 2 hides the card.
                updateSituationalExercise(0)
            } else {
                // 已完课,正常状态
                updateSituationalExercise(situationalExerciseBean.isFinished)
            }
        }
    }

    /**
     * @param state 状态 0 未完课不可点击 1 待完成 2 已完成
     */
    private fun updateSituationalExercise(state: Int) {
        // These branches use setCompoundDrawablesWithIntrinsicBounds, the left/top/right/bottom
        // variant; since only the top slot is set, RTL layout gives the same result. STATE_EXPIRED
        // and any other value fall to the else branch, which hides the card and its icon but
        // leaves the dash lines.
        when (state) {
            STATE_NOT_STARTED -> {
                AppLogger.logTagged(TAG,"情景练习可见，但是课程未结束，不可点击")

                mIvSituationalExerciseState.setImageResource(R.drawable.icon_no_finished)
                mClSituationalExercise.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mTvSituationalExerciseNoText.visibility =
                    View.VISIBLE
                mTvSituationalExerciseNoText.text =
                    ResourceUtil.getLocalizedString("course_detail_ai_dialogue_tips")
                mTvSituationalExerciseStateText.visibility =
                    View.GONE
                mTvSituationalExerciseStateText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                mIvSituationalExerciseCenterBg.visibility =
                    View.GONE
            }

            STATE_PENDING -> {
                // 1待完成
                AppLogger.logTagged(TAG,  "情景练习待完成")
                mIvSituationalExerciseState.setImageResource(R.drawable.icon_no_ai_conversation)
                mClSituationalExercise.setBackgroundResource(R.drawable.bg_course_detail_situational_exercise)
                mTvSituationalExerciseNoText.visibility =
                    View.GONE
                mTvSituationalExerciseStateText.visibility =
                    View.VISIBLE
                mTvSituationalExerciseStateText.text =
                    ResourceUtil.getLocalizedString("course_detail_scene_btn")
                mTvSituationalExerciseStateText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                mIvSituationalExerciseCenterBg.visibility =
                    View.VISIBLE
            }

            STATE_COMPLETED -> {
                // 2 已完成
                AppLogger.logTagged(TAG, "情景练习已完成")
                mIvSituationalExerciseState.setImageResource(R.drawable.icon_has_finished_ai_conversation)
                mClSituationalExercise.setBackgroundResource(R.drawable.bg_course_detail_situational_exercise)
                mTvSituationalExerciseNoText.visibility =
                    View.GONE
                mTvSituationalExerciseStateText.visibility =
                    View.VISIBLE
                mTvSituationalExerciseStateText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.icon_course_finished,
                    0,
                    0
                )
                mTvSituationalExerciseStateText.text =
                    ResourceUtil.getLocalizedString("course_detail_completed")
                mIvSituationalExerciseCenterBg.visibility =
                    View.VISIBLE
            }

            else -> {
                mClSituationalExercise.visibility =
                    View.GONE
                mIvSituationalExerciseState.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Shown only when payState is "free" and the device_detect_is_done preference, read on each
     * bind, is false. It hides the preview-video and grading-test dash lines, so it must run after
     * those binders. When the card is hidden, those lines keep whatever visibility their binders
     * gave them.
     */
    private fun bindDeviceDetect() {
        val deviceDetectDone = BoolPrefUtil.getBoolean("device_detect_is_done")
        if ("free" == GlobalParams.payState && !deviceDetectDone) {
            mIvDeviceDetectState.visibility = VISIBLE
            mLayoutDeviceDetect.visibility = VISIBLE
            mDeviceDetectDashLine.visibility = VISIBLE
            // 隐藏视频预习与评估测试的虚线
            mDashLineView.visibility = GONE;
            mDashLineGradingTest.visibility = GONE
            mIvDeviceDetectState.setImageResource(R.drawable.icon_device_detect_undone)
            // The literal "GO" is set as is, not looked up through ResourceUtil like the other
            // texts.
            mTvDeviceDetectState.text = "GO"
            mTvDeviceDetectState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mTvDeviceDetectStatus.text =
                ResourceUtil.getLocalizedString("device_detection_enter_name")
            mTvDeviceDetectTips.text =
                ResourceUtil.getLocalizedString("device_detection_enter_tips")
        } else {
            mIvDeviceDetectState.visibility = GONE
            mLayoutDeviceDetect.visibility = GONE
            mDeviceDetectDashLine.visibility = GONE
        }
    }

    /**
     * 新样式且 showForNewStyle 为 true 时显示 view,否则隐藏
     */
    private fun setViewVisibleForNewStyle(
        view: View,
        showForNewStyle: Boolean,
        bean1v1DetailBean: Course1v1DetailBean
    ) {
        // The view is visible only when newStyle is 1 and the caller passes true; every call in
        // this class passes true.
        val `val` = bean1v1DetailBean.newStyle == 1 && showForNewStyle
        view.visibility = if (`val`) VISIBLE else GONE
    }

    /**
     * 新样式时显示各经验值
     */
    private fun setExpNumVisibility(bean1v1DetailBean: Course1v1DetailBean) {
        val `val` = bean1v1DetailBean.newStyle == 1
        mTvPreVideoExp.visibility = if (`val`) VISIBLE else GONE
        mTvAiClassExpNum.visibility = if (`val`) VISIBLE else GONE
        mTvAi1V1ExpNum.visibility = if (`val`) VISIBLE else GONE
        mTvClassExpNum.visibility = if (`val`) VISIBLE else GONE
        mTvCourseHomeworkNum.visibility = if (`val`) VISIBLE else GONE
        mTvCoursePreExpNum.visibility = if (`val`) VISIBLE else GONE
        mTvReadNum.visibility = if (`val`) VISIBLE else GONE
        mTvCourseRecordNum.visibility = if (`val`) VISIBLE else GONE
    }

    /**
     * Regular class entry: it shows the enter-class and attendance cards and hides the AI
     * container. The branches use the same time thresholds as bindAiEnterClass, but a single
     * mLayoutEnterClass tag of 0 or 1.
     */
    private fun bindEnterClass(bean1v1DetailBean: Course1v1DetailBean?) {
        mLayoutEnterClass.visibility = VISIBLE
        mViewAttendCard.visibility = VISIBLE
        mClAiEnterClass.visibility = GONE
        // Finished class: the free-trial case gets tag 1 and returns early, leaving the state text
        // and title as the layout or an earlier bind set them. Any other finished class gets tag
        // 0, the completed text and the course-end title.
        if (bean1v1DetailBean != null && bean1v1DetailBean.isFinish == 1) {
            // 已完课隐藏经验值
            mTvClassExpNum.visibility = GONE
            // 限免学员 && 非缺勤 && 在可控时间内
            if (bean1v1DetailBean.lessonType == 1 && "free" == bean1v1DetailBean.usePoint && TextUtils.isEmpty(
                    bean1v1DetailBean.absent
                )
                && bean1v1DetailBean.inCCControlTime()
            ) {
                mLayoutEnterClass.tag = 1
                mIvEnterClasstate.setImageResource(R.drawable.icon_enter_class_has_finished)
                mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_enterclass)
                mTvEnterClassDelay.visibility = GONE
                return
            }
            mLayoutEnterClass.tag = 0
            mIvEnterClasstate.setImageResource(R.drawable.icon_enter_class_has_finished)
            mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_enterclass)
            mTvEnterClassDelay.visibility = GONE
            mTvEnterClassStateText.visibility = VISIBLE
            mTvEnterClassStateText.text =
                ResourceUtil.getLocalizedString("course_detail_completed")
            mTvEnterClassStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.icon_course_finished,
                0,
                0
            )
            mTvEnterClass.text = ResourceUtil.getLocalizedString("tab_square_course_end")
            return
        }
        if (bean1v1DetailBean != null && bean1v1DetailBean.blitz == 1) {
            mTvEnterClassDelay.visibility = VISIBLE
            // diffTime is in milliseconds. For example, 1800000 (30 minutes) shows 30 + 1 = 31
            // minutes with tag 1.
            val diffTime = bean1v1DetailBean.startTimestamp - bean1v1DetailBean.serviceTime
            // 1小时内显示剩余分钟数
            if (diffTime <= 60 * 60 * 1000 && diffTime > 0) {
                mLayoutEnterClass.tag = 1
                ResourceUtil.setText(mTvEnterClassStateText, "course_detail_class_click")
                mTvEnterClassDelay.text = ResourceUtil.getRStringFormat(
                    "course_detail_m_attend_class",
                    (diffTime / (60 * 1000) + 1).toString()
                ) // 剩余的分钟数
                mIvEnterClasstate.setImageResource(R.drawable.icon_no_have_class)
                mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_enterclass)
            } else if (diffTime > 60 * 60 * 1000 && diffTime < 24 * 60 * 60 * 1000) {
                // Over an hour but under a day, the card is greyed with tag 0 and the hours are
                // rounded down, so 7199999 ms shows 1.
                mLayoutEnterClass.tag = 0
                mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
                mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mTvClassExpNum.setTextColor(Color.parseColor("#ADADAD"))
                mTvEnterClassStateText.visibility = View.GONE
                // 1小时以上显示小时数,否则显示分钟数
                if (diffTime > 60 * 60 * 1000) {
                    val hour = (diffTime / (60 * 60 * 1000)).toInt()
                    mTvEnterClassDelay.text =
                        ResourceUtil.getRStringFormat("course_detail_hour_attend_class", hour)
                } else {
                    val minutes = (diffTime / (60 * 1000)).toInt()
                    mTvEnterClassDelay.text =
                        ResourceUtil.getRStringFormat("course_detail_m_attend_class", minutes)
                }
            } else if (diffTime >= 24 * 60 * 60 * 1000) {
                // At a day or more, whole days rounded down are shown, with tag 0 and the greyed
                // look.
                mLayoutEnterClass.tag = 0
                mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
                mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mTvClassExpNum.setTextColor(Color.parseColor("#ADADAD"))
                mTvEnterClassStateText.visibility = View.GONE
                mTvEnterClassDelay.text = ResourceUtil.getRStringFormat(
                    "course_detail_day_attend_class",
                    (diffTime / (24 * 60 * 60 * 1000)).toString()
                ) // 剩余的天数
            } else {
                // The start time is reached or passed (diffTime zero or less). The card gets tag 1
                // and the in-class text, and mIvHavingClass becomes visible and starts its
                // background frame animation, which stopHavingClassAnimation stops.
                mLayoutEnterClass.tag = 1
                ResourceUtil.setText(mTvEnterClassStateText, "course_detail_class_click")
                mIvEnterClasstate.setImageResource(R.drawable.icon_no_have_class)
                mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_enterclass)
                mTvEnterClassDelay.text =
                    ResourceUtil.getLocalizedString("tab_square_item_classing")
                mIvHavingClass.visibility = VISIBLE
                startFrameAnimation(mIvHavingClass)
            }

            // 命令行开启后,强制置为可以进入状态
            if (DebugConfig.isOneHourOpen) {
                mLayoutEnterClass.tag = 1
            }
        } else {
            // blitz is not 1, or the bean is null: the card is disabled with tag 0, with no delay
            // text and no exp label.
            mLayoutEnterClass.tag = 0
            mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
            mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mTvEnterClassStateText.visibility = View.GONE
            mTvEnterClassDelay.visibility = GONE
            mTvClassExpNum.visibility = GONE
        }
    }

    /**
     * Skipped entirely when bean or work is null. Precedence: show 0 disables the card first, then
     * an unfinished class disables it, then work.status decides for a finished class.
     */
    private fun bindHomework(bean1v1DetailBean: Course1v1DetailBean?) {
        if (bean1v1DetailBean != null && bean1v1DetailBean.work != null) {
            if (bean1v1DetailBean.work!!.isOld == 1) {
                mTvCourseHomeworkNum.visibility = GONE
            } else {
                setViewVisibleForNewStyle(mTvCourseHomeworkNum, true, bean1v1DetailBean)
            }
        } else {
            return
        }
        if (bean1v1DetailBean.work!!.show == 0) {
            // 禁用状态
            mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mIvHomeworkState.setImageResource(R.drawable.icon_no_finished)
            // In the disabled states, desc is shown only when it is non-empty.
            if (!TextUtils.isEmpty(bean1v1DetailBean.work!!.desc)) {
                mTvHomeWorkNoText.visibility = VISIBLE
                mTvHomeWorkNoText.text = bean1v1DetailBean.work!!.desc
            } else {
                mTvHomeWorkNoText.visibility = GONE
            }
            mTvCourseHomeworkNum.visibility = GONE
            mTvCourseHomeworkStateText.visibility = GONE
            mTvHomeworkStateBg.visibility = GONE
            return
        }

        // 正常显示
        if (bean1v1DetailBean.isFinish == 0) {
            // 未完课,课后作业禁用状态
            mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mIvHomeworkState.setImageResource(R.drawable.icon_no_finished)
            if (!TextUtils.isEmpty(bean1v1DetailBean.work!!.desc)) {
                mTvHomeWorkNoText.visibility = VISIBLE
                mTvHomeWorkNoText.text = bean1v1DetailBean.work!!.desc
            } else {
                mTvHomeWorkNoText.visibility = GONE
            }
            mTvCourseHomeworkNum.setTextColor(Color.parseColor("#ADADAD"))
            // For an unfinished class, the exp label stays visible in #ADADAD, as far as newStyle
            // and isOld allow, except for status 0, where it is hidden.
            if (bean1v1DetailBean.work!!.status == 0) {
                mTvCourseHomeworkNum.visibility = GONE
            }
            mTvCourseHomeworkStateText.visibility = GONE
            mTvHomeworkStateBg.visibility = GONE
            return
        }

        //已完课
        mTvCourseHomeworkStateText.visibility = VISIBLE
        // The state text made visible above is hidden again for status 0. Status values outside 0
        // to 2 keep the previous icon and background.
        when (bean1v1DetailBean.work!!.status) {
            0 -> {
                // 不可点击
                mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mIvHomeworkState.setImageResource(R.drawable.icon_no_finished)
                if (!TextUtils.isEmpty(bean1v1DetailBean.work!!.desc)) {
                    mTvHomeWorkNoText.visibility = VISIBLE
                    mTvHomeWorkNoText.text = bean1v1DetailBean.work!!.desc
                } else {
                    mTvHomeWorkNoText.visibility = GONE
                }
                mTvCourseHomeworkNum.visibility = GONE
                mTvCourseHomeworkStateText.visibility = GONE
                mTvHomeworkStateBg.visibility = GONE
                mTvCourseHomeworkStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
            1 -> {
                mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_homework)
                // 已完成
                mIvHomeworkState.setImageResource(R.drawable.icon_has_finished_homework)
                // 无奖励时显示未获得经验的背景
                val credit = bean1v1DetailBean.work!!.credit
                // Same earned/total parsing as the preview card: zero earned selects the
                // unfinished credit background.
                val score = parseCreditValue(credit)
                mTvCourseHomeworkNum.setBackgroundResource(
                    if (score != 0) R.drawable.has_finished_credit else R.drawable.has_no_finished_credit
                )
                mTvHomeWorkNoText.visibility = GONE
                mTvCourseHomeworkStateText.visibility = VISIBLE
                mTvHomeworkStateBg.visibility = VISIBLE
                mTvCourseHomeworkStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.icon_course_finished,
                    0,
                    0
                )
                ResourceUtil.setText(mTvCourseHomeworkStateText, "course_detail_completed")
            }
            2 -> {
                // 可点击：去复习
                mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_homework)
                mIvHomeworkState.setImageResource(R.drawable.icon_no_homework)
                mTvCourseHomeworkNum.setBackgroundResource(R.drawable.has_no_finished_credit)
                mTvHomeWorkNoText.visibility = GONE
                mTvCourseHomeworkStateText.visibility = VISIBLE
                mTvHomeworkStateBg.visibility = VISIBLE
                ResourceUtil.setText(mTvCourseHomeworkStateText, "course_detail_review_btn")
                mTvCourseHomeworkStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    // 解析 "获得/总数" 格式的经验值,取获得值
    private fun parseCreditValue(credit: String): Int {
        // Returns the part before the slash only when the text splits into exactly two parts.
        // "3/5" gives 3, and "5" gives 0. "3/" gives 0 because the empty last part is dropped, and
        // "1/2/3" gives 0. A non-numeric first part falls back to 0 through parseIntOrDefault.
        if (TextUtils.isEmpty(credit)) {
            return 0
        }
        val split: Array<String> =
            credit.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (split.size == 2) ScoreUtils.parseIntOrDefault(split[0], 0) else 0
    }

    /**
     * Switches the device check card to the done icon and the completed text. It changes neither
     * visibility nor the device_detect_is_done preference, so the next setData decides again from
     * the stored preference.
     */
    fun setDeviceDetectDone() {
        mIvDeviceDetectState.setImageResource(R.drawable.icon_device_detect_done)
        mTvDeviceDetectState.text = ResourceUtil.getLocalizedString("course_detail_completed")
        mTvDeviceDetectState.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.drawable.icon_course_finished, 0, 0
        )
    }

    /**
     * Both convenience constructors delegate to the primary one, with null attrs or defStyleAttr
     * 0, so every path runs the init block.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * inflate attaches item_view_detail_course to this view, and ButterKnife.bind must run before
     * any bound field is used, such as mTvRead a few lines below. The remaining lines set the
     * texts that setData never changes.
     */
    init {
        val view = inflate(getContext(), R.layout.item_view_detail_course, this)
        ButterKnife.bind(this)
        mRoot = view
        ResourceUtil.setText(findViewById<View>(R.id.tv_ai_title), "coursecourse_detail_ai_tips_guide")

        ResourceUtil.setText(findViewById<View>(R.id.tv_course_pre), "course_detail_preview")
        ResourceUtil.setText(findViewById<View>(R.id.tv_ai_class_title), "course_detail_ai")
        ResourceUtil.setText(findViewById<View>(R.id.tv_ai_1v1_class_title), "course_detail_1v1")
        ResourceUtil.setText(findViewById<View>(R.id.tv_homework), "course_detail_review")
        ResourceUtil.setText(findViewById<View>(R.id.tv_course_pre_video), "course_detail_pre_video")
        // mTvReadState starts with the review text. bindHllBook replaces it in each visible state
        // except claimed-but-not-ended, where the view is hidden.
        ResourceUtil.setText(mTvRead, "course_detail_read")
        ResourceUtil.setText(mTvReadState, "course_detail_review")
        ResourceUtil.setText(mTvHomeWorkNoText, "course_detail_review_tips")
        ResourceUtil.setText(mTvRecord, "homework_record_picbook")
        ResourceUtil.setText(mTvSituationalExerciseTitle, "course_detail_scene")
        mTvEnterClass.text =  ResourceUtil.getLocalizedString("course_detail_class_btn")
    }

    /**
     * 开始帧动画
     */
    private fun startFrameAnimation(iv: View) {
        // Starts only when the view's background is an AnimationDrawable; any other background is
        // left alone.
        val drawable = iv.background
        if (drawable is AnimationDrawable) {
            drawable.start()
        }
    }

    /**
     * One-shot 700 ms shake. A new animator is created on each call, so a second call while one is
     * running starts another on the same view.
     */
    private fun shakeView(view: View) {
        val shakeViewAnimator = createShakeAnimator(view, 1.0f)
        shakeViewAnimator.start()
    }

    /**
     * The same shake repeated without end. The caller must keep the returned animator and cancel
     * it, as bindHllBook does through hllAnimator.
     */
    private fun startRepeatShake(view: View): ObjectAnimator {
        val shakeAnimator = createShakeAnimator(view, 1.0f)
        shakeAnimator.repeatCount = ValueAnimator.INFINITE
        shakeAnimator.start()
        return shakeAnimator
    }

    /**
     * Counterpart of startFrameAnimation: it stops the background only when that background is an
     * AnimationDrawable.
     */
    private fun stopFrameAnimation(iv: View) {
        val mProgressView = iv.background
        if (mProgressView is AnimationDrawable) {
            mProgressView.stop()
        }
    }

    /**
     * checkout item 抖动动画
     */
    private fun createShakeAnimator(view: View, angle: Float): ObjectAnimator {
        // Rotation keyframes alternate between +angle and -angle degrees about every 14% of the
        // 700 ms and end at 0. With angle 1.0, the first peak of +1 degree comes at 0.15 × 700 =
        // 105 ms.
        return ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofKeyframe(
                View.ROTATION, Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.15f, angle * 1.0f),
                Keyframe.ofFloat(.29f, angle * -1.0f),
                Keyframe.ofFloat(.43f, angle * 1.0f),
                Keyframe.ofFloat(.57f, angle * -1.0f),
                Keyframe.ofFloat(.71f, angle * 1.0f),
                Keyframe.ofFloat(.85f, angle * -1.0f),
                Keyframe.ofFloat(1f, angle * 0.0f)
            )
        ).setDuration(700)
    }

    // 对当前可点击的卡片做左右摇摆动效
    private fun shakeUnfinishedItems(bean1v1DetailBean: Course1v1DetailBean?) {
        // At most one card is shaken once per bind; a null bean shakes nothing.
        if (bean1v1DetailBean == null) {
            return
        }

        // 课程已完成
        if (bean1v1DetailBean.isFinish == 1) {
            // 课程已结束时,情景练习可见且待完成则抖动情景练习
            if (bean1v1DetailBean.lessonType == 1) {
                val situationalExerciseBean =
                    bean1v1DetailBean.situationalExeBean
                if (situationalExerciseBean != null && situationalExerciseBean.isVisible == 0) {
                } else if (situationalExerciseBean != null && situationalExerciseBean.isFinished == 1) {
                    LevelLogger.logFileOnly("CourseDetailItemView", "课程已结束,有情景练习且未完成，抖动")
                    shakeView(mClSituationalExercise)
                    return
                }
            }
            if ((bean1v1DetailBean.work == null || bean1v1DetailBean.work!!.show == 0)) {
            } else if (bean1v1DetailBean.work != null && bean1v1DetailBean.work!!.status == 2) {
                shakeView(mlayoutHomework)
            }
            return
        }

        // Unfinished class: if the start is at most an hour away, or already passed, and
        // serviceTime has not passed endTimestamp, only the enter-class card can shake, and only
        // when blitz is 1. For example, 40 minutes before the start it shakes; 2 hours before, the
        // preview shakes instead, if it is shown with status 2.
        val startTimestamp = bean1v1DetailBean.startTimestamp
        val endTimestamp = bean1v1DetailBean.endTimestamp
        val serviceTimestamp = bean1v1DetailBean.serviceTime

        // 距上课不足一小时且未下课时抖动进入课堂,否则抖动课前预习
        if (startTimestamp - serviceTimestamp <= 60 * 60 * 1000 && endTimestamp - serviceTimestamp >= 0) {
            if (bean1v1DetailBean.blitz == 1) {
                shakeView(mLayoutEnterClass)
            }
        } else {
            if ((bean1v1DetailBean.preview == null || bean1v1DetailBean.preview!!.show == 0)) {
            } else if (bean1v1DetailBean.preview != null && bean1v1DetailBean.preview!!.status == 2) {
                shakeView(mLayoutCoursePre)
            }
        }
    }

    fun stopHavingClassAnimation() {
        stopFrameAnimation(mIvHavingClass)
    }

    // 出勤卡片状态
    private fun setAttendStatus2(attendStatus: Int) {
        // Passes attendDetailStatus straight to the attendance card, which is visible only with
        // the regular entry.
        mViewAttendCard.setAttendStatus(attendStatus)
    }

    /**
     * Runs only when DebugConfig.isDebugOpen is set. It edits the bean in place, so the caller's
     * object keeps isFinish 1, work.status 2 and work.show 1 after setData returns.
     */
    private fun setDebugInfo(bean1v1DetailBean: Course1v1DetailBean?) {
        // 命令行模式下-状态设置为已完成
        if (!DebugConfig.isDebugOpen) {
            return
        }
        if (bean1v1DetailBean != null) {
            bean1v1DetailBean.isFinish = 1
        }
        if (bean1v1DetailBean?.work != null) {
            bean1v1DetailBean.work!!.status = 2
        }
        if (bean1v1DetailBean?.work != null) {
            bean1v1DetailBean.work!!.show = 1
        }
    }


    /**
     * 恢复为初次加载的样式
     */
    fun resetItemViews() {
        // Hides the preview, situational exercise and homework cards with their icons, and four
        // dash views found by id; the !! requires each of those ids to exist in the inflated
        // layout. bindPreview and bindHomework never set their container's visibility, so a later
        // setData does not show those two cards again.
        mIvCoursePreState.visibility = GONE
        mLayoutCoursePre.visibility = GONE

        mIvSituationalExerciseState.visibility = GONE
        mClSituationalExercise.visibility = GONE

        mIvHomeworkState.visibility = GONE
        mlayoutHomework.visibility = GONE

        findViewById<View>(R.id.dash_situational_exercise)!!.visibility = GONE

        findViewById<View>(R.id.dashline_situational_exercise_2_homework)!!.visibility =
            GONE

        findViewById<View>(R.id.dash1)!!.visibility = GONE
        findViewById<View>(R.id.dash2)!!.visibility = GONE
    }

    /**
     * Arabic only: six state icons are mirrored through RtlUtils, and the eight exp labels get a
     * 10dp end padding. setPaddingRelative sets absolute values, so repeated setData calls never
     * add up the padding.
     */
    private fun applyExpPadding() {
        if (!GlobalParams.isArabic()) {
            return
        }
        RtlUtils.flipViewsIfRtl(
            mIvGradingTestState, mIvPreVideoState, mIvCoursePreState, mIvEnterClasstate,
            mIvHomeworkState, mIvHLLState
        )
        // 经验值设置结束间距
        mTvPreVideoExp.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
        mTvAiClassExpNum.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
        mTvAi1V1ExpNum.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
        mTvClassExpNum.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
        mTvCoursePreExpNum.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
        mTvCourseHomeworkNum.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
        mTvReadNum.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
        mTvCourseRecordNum.setPaddingRelative(0, 0, ScreenUtils.dipToPx(10f).toInt(), 0)
    }

    // 绘本录制
    private fun bindRecordPicture(bean1v1DetailBean: Course1v1DetailBean) {
        val bookInfo = bean1v1DetailBean.dalteNixInfo
        // Shown only for free lessons of lessonType 1 that have dalteNixInfo.
        if (bookInfo == null || bean1v1DetailBean.lessonType != 1 || !TextUtils.equals(
                bean1v1DetailBean.usePoint,
                "free"
            )
        ) {
            mlayoutRecordPicture.visibility = GONE
            mDashRecordPicture.visibility = GONE
            mIvRecordState.visibility = GONE
            return
        }

        // 免费版课程入口曝光
        DataCollect.onPvEvent(
            AppDeviceInfo.getAppContext(), "PG_PICTURE_FREE_COURSE_DETAILS",
            Pair("book_id", bookInfo.mDalteNixId.toString()),
            Pair("unit_id", bookInfo.mUnitId.toString()),
            Pair("course_id", bean1v1DetailBean.courseId),
            Pair("state", bookInfo.mVideoStatus.toString())
        )
        // Each bind starts from the same base look: no drawable, visible text, the record
        // background, a hidden exp label and 15sp. The status branches below then apply only their
        // differences.
        mlayoutRecordPicture.visibility = VISIBLE
        mDashRecordPicture.visibility = VISIBLE
        mIvRecordState.visibility = VISIBLE
        mTvCourseRecordStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        mTvCourseRecordStateText.visibility = VISIBLE
        mTvCourseRecordStateText.visibility = VISIBLE
        mlayoutRecordPicture.setBackgroundResource(R.drawable.bg_course_detail_record_picture)
        mTvCourseRecordNum.visibility = GONE
        mTvCourseRecordStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        // The listener is cleared here and set again once the status is applied. The new listener
        // reads mVideoStatus from the bookInfo captured in this bind.
        mlayoutRecordPicture.setOnClickListener(null)
        // 1：去回忆	2：生成中	3：分享视频	4：编辑视频
        when (bookInfo.mVideoStatus) {
            // Status 0 greys the card and hides its text. A tap still sends the click event but
            // triggers nothing else.
            0 -> {
                mIvRecordState.setImageResource(R.drawable.icon_grading_test_unclickable)
                mTvCourseRecordStateText.visibility = GONE
                mlayoutRecordPicture.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            }

            1 -> {
                mIvRecordState.setImageResource(R.drawable.icon_record_picture_progress)
                mTvCourseRecordStateText.text = ResourceUtil.getLocalizedString("course_detail_picture_click")
                // Status 1 is the only status that shows the exp label, and only when newStyle is
                // 1.
                setViewVisibleForNewStyle(mTvCourseRecordNum, true, bean1v1DetailBean)
                mTvCourseRecordNum.setBackgroundResource(R.drawable.has_no_finished_credit)
            }

            2 -> {
                mTvCourseRecordStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.icon_course_finished,
                    0,
                    0
                );
                mIvRecordState.setImageResource(R.drawable.icon_record_picture_done)
                mTvCourseRecordStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                mTvCourseRecordStateText.text = ResourceUtil.getLocalizedString("course_detail_record_generat")
            }

            4 -> {
                mIvRecordState.setImageResource(R.drawable.icon_record_picture_progress)
                mTvCourseRecordStateText.text = ResourceUtil.getLocalizedString("course_detail_re_record")

            }

            3 -> {
                mIvRecordState.setImageResource(R.drawable.icon_record_picture_done)
                mTvCourseRecordStateText.text = ResourceUtil.getLocalizedString("course_detail_record_share")

            }

            else -> {}
        }
        // Statuses 1 and 4 open mJumpUrl with the /purchase/DalteNixRecord path, status 2 shows a
        // generating toast, and status 3 opens the share dialog. The click event is sent after the
        // action, for every status.
        mlayoutRecordPicture.setOnClickListener { v: View? ->
            // 1、4 跳转 h5 录制页；2 提示生成中；3 分享弹窗
            when (bookInfo.mVideoStatus) {
                1 -> PageRouterUtil.openWebPage(
                    context,
                    bookInfo.mJumpUrl,
                    "/purchase/DalteNixRecord"
                )

                2 -> PromptManager.showToast(
                    ResourceUtil.getLocalizedString("course_detail_record_generating")
                )

                3 ->                    // 跳转分享弹窗
                    showShareDialog(bookInfo.mVideoShare)

                4 -> PageRouterUtil.openWebPage(
                    context,
                    bookInfo.mJumpUrl,
                    "/purchase/DalteNixRecord"
                )

                else -> {}
            }

            // 免费版课程的入口按钮点击
            DataCollect.onClickEvent(
                AppDeviceInfo.getAppContext(), "CK_PICTURE_FREE_COURSE_DETAILS",
                Pair("book_id", bookInfo.mDalteNixId.toString()),
                Pair("unit_id", bookInfo.mUnitId.toString()),
                Pair("course_id", bean1v1DetailBean.courseId),
                Pair("state", bookInfo.mVideoStatus.toString())
            )
        }
    }

    /**
     * 分享弹窗
     * @param shareData
     */
    private fun showShareDialog(shareData: IURDalteNixBean.VideoShare?) {
        // A null share payload does nothing. The dialog needs the context to be an Activity and is
        // built once with 0.8f. Its listener shows a toast on error, and on success shows a toast
        // and dismisses the dialog. Share params come from the first payload only; later calls
        // just show the dialog again.
        if (shareData == null) {
            return
        }
        if (shareHelper == null) {
            shareHelper = ShareDialog(context as Activity, 0.8f)
            shareHelper?.setShareListener(object : ShareHelper.ShareCallback() {
                override fun onError2(media: SHARE_MEDIA, tr: Throwable) {
                    super.onError2(media, tr)
                    PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_fail"))
                }

                override fun onResult2(media: SHARE_MEDIA) {
                    super.onResult2(media)
                    PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_success"))
                    shareHelper?.dismiss()

                }
            })
            shareHelper?.setShareParams(IURdetailDalteNixView.buildShareContent(shareData))
        }
        shareHelper?.show()
    }

    /**
     * STATE_NOT_STARTED, STATE_PENDING and STATE_COMPLETED match the states of
     * updateSituationalExercise. STATE_EXPIRED has no branch there, so it takes the else branch
     * that hides the card.
     */
    companion object {
        const val TAG = "CourseDetailItemView"
        const val STATE_NOT_STARTED = 0

        const val STATE_PENDING = 1
        const val STATE_COMPLETED = 2
        const val STATE_EXPIRED = 3
    }
}
