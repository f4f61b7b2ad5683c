/*
 * Shows a class punch-in card. It reads an appointment id and a source value from the intent. From
 * the card list it plays the card reveal at once; otherwise it posts to /Attend/check and fills
 * the counts and the button state from the returned CardListBean. While the button is enabled, a
 * WeakHandler drives a countdown on its label and a repeating button pulse, and the cloud images
 * drift on infinite animators. Tapping the button posts to /Attend/confirm and, on code 1, plays
 * the reveal; clearAnimation stops every animator and pending message when the reveal ends and on
 * destroy.
 */
package com.gardenor.coursedetail.ui.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.DateTimeUtils
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.WeakHandler
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.coursedetail.R
import com.gardenor.coursedetail.R2
import com.gardenor.coursedetail.bean.CardListBean
import com.gardenor.coursedetail.view.AttendIntroDialog
import com.gardenor.coursedetail.view.CardResultView
import com.umeng.analytics.MobclickAgent

import network.callback.ParsedCallback
import network.callback.StringCallback

import app.api.ApiResponse

import bridge.message.JsBridgeEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 功能描述; 上课打卡页
 */
@NBSInstrumented
@Route(path = "/coursedetail/AttendCard")
class AttendCardActivity : AbsBaseActivity(), WeakHandler.MessageCallback {

    /**
     * 板块弹出方式
     */
    companion object {
        /**
         * Source values read from FROM_SOURCE. CARD_LIST (0) is also what initData gets when the
         * extra is absent; it skips the /Attend/check query and always leaves the button disabled
         * in handleFillData.
         */
        const val CARD_LIST = 0 //卡片列表页
        const val EXIT_ROOM = 1 //退出房间弹出
        const val COURSE_DETAIL = 2 //根据课程id获取参数
        const val PUSH = 3 //推送弹出

        /**
         * Message codes handled by handleMsg. MSG_WHAT_TICK carries the remaining count as a Long
         * in obj; MSG_WHAT_BTN_ANIMATOR carries nothing.
         */
        const val MSG_WHAT_TICK = 1
        const val MSG_WHAT_BTN_ANIMATOR = 2

        const val DEFAULT = 4
        /**
         * Intent extra keys read in initData.
         */
        const val APPOINT_ID = "_appoint_id"
        const val FROM_SOURCE = "_from_source"
    }

    //打卡按钮 走马灯效果
    @BindView(R2.id.btn_card)
    lateinit var mBtnCard: TextView
    //封面图
    @BindView(R2.id.iv_card_bottom)
    lateinit var mIvCardBottom: ImageView
    //打开说明按钮
    @BindView(R2.id.iv_open_attend_intro)
    lateinit var mBtnOpenIntro: ImageView

    //白色光条
    @BindView(R2.id.iv_card_white_light)
    lateinit var mIvCardWhiteLight: ImageView
    //整个卡片内容view
    @BindView(android.R.id.content)
    lateinit var mContentView: View

    //外教头像
    @BindView(R2.id.iv_avatar)
    lateinit var mIvAvatar: WebImageView

    @BindView(R2.id.iv_close)
    lateinit var mIvClose: ImageView

    /**
     * Big cloud, swung between -50 and 50 px horizontally by mAnimator1.
     */
    @BindView(R2.id.iv_cloud_big)
    lateinit var mIvCloudBig: ImageView

    /**
     * Small cloud moved between -95 and 95 px and faded in and out by the mAnimator3 set.
     */
    @BindView(R2.id.iv_cloud_small1)
    lateinit var mIvCloudSmall1: ImageView

    /**
     * Small cloud swung between -60 and 60 px by mAnimator2.
     */
    @BindView(R2.id.iv_cloud_small2)
    lateinit var mIvCloudSmall2: ImageView

    @BindView(R2.id.tv_card_time)
    lateinit var mTvCardTime: TextView

    //累计上课
    @BindView(R2.id.tv_total_course)
    lateinit var mTvTotalCourse: TextView

    //课程名称
    @BindView(R2.id.tv_course_name)
    lateinit var mTvCourseName: TextView

    //累计词汇
    @BindView(R2.id.tv_total_word)
    lateinit var mTvTotalWord: TextView

    //累计聊天
    @BindView(R2.id.tv_total_chat)
    lateinit var mTvTotalChat: TextView

    //打卡日历
    @BindView(R2.id.card_result_view)
    lateinit var mCardResultView: CardResultView

    //动画
    private var mAnimSet: AnimatorSet? = null
    /**
     * Infinite cloud animators. Each is cancelled before it is replaced in startCloudAnimator, and
     * again in clearAnimation.
     */
    private var mAnimator1: ObjectAnimator? = null
    private var mAnimator2: ObjectAnimator? = null
    private var mAnimator3: AnimatorSet? = null
    /**
     * Source value from the intent, also sent as the "from" parameter of both requests.
     */
    private var mFrom: Int = 0
    private var mAppointId: String? = null


    /**
     * Messages posted here come back to handleMsg through the MessageCallback interface.
     */
    private val mHandler = WeakHandler(this)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 清除动画
     */
    private fun clearAnimation() {
        // Listeners are removed before cancel because cancelling fires onAnimationEnd, and the
        // listener added in startBtnAnimator would otherwise schedule another pulse.
        mAnimSet?.removeAllListeners()
        mAnimSet?.cancel()
        mAnimSet = null
        // A null token removes every pending message, so both the countdown and the scheduled
        // button pulse stop.
        mHandler.removeCallbacksAndMessages(null)
        mAnimator1?.cancel()
        mAnimator2?.cancel()
        mAnimator3?.cancel()
        mAnimator3 = null
    }

    //确定是否打卡成功
    private fun confirmAttendCard() {
        // The progress dialog shown by onClick is closed on every path: when mAppointId is null it
        // closes here and no request is sent; otherwise either callback closes it.
        val mParams: MutableMap<String, String> = HashMap()
        mParams["userId"] = GlobalParams.userId
        mParams["appointId"] = mAppointId ?: run { PromptManager.closeProgressDialog(); return }
        mParams["from"] = mFrom.toString()
        postRequest(ApiConfig.baseUrl + "/Attend/confirm", mParams, object : StringCallback() {
            override fun onErrorBiz(code: Int, msg: String) {
                // Callbacks can arrive after the activity starts finishing, so they skip touching
                // views then.
                if (isFinishing) {
                    return
                }
                PromptManager.closeProgressDialog()
                PromptManager.showToast(getRString("attend_card_fail"))
            }

            override fun onSuccessBiz(response: String) {
                if (isFinishing) {
                    return
                }
                PromptManager.closeProgressDialog()
                val obj = JSONObject(response)
                //响应报文中存在提示字段，前端展示给用户即可 code=1，打卡成功
                val code = obj.optInt("code", 0)
                // Code 1 plays the reveal with its visible slide (isTransition false) and posts
                // the bridge event. Any other code shows res.remindMsg, or the generic failure
                // text when that field is missing.
                if (code == 1) {
                    startCardAnim(false)
                    EventBus.getDefault().post(JsBridgeEvent(10002))
                } else {
                    // When "res" is absent the dialog is already closed and no toast is shown.
                    val msg = obj.optJSONObject("res") ?: return
                    PromptManager.showToast(msg.optString("remindMsg", getRString("attend_card_fail")))
                }
            }
        })
    }

    /**
     * 获取动画
     */
    private fun getAnimator(): Animator {
        /*
         * 两个动画(缩放、光条移动)组合，由 startBtnAnimator 依次播放三个阶段
         */
        val animatorSet = AnimatorSet()
        //缩放动画
        val propertyX: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.95f, 1f, 0.95f, 1f)
        // The keyframes 1, 0.95, 1, 0.95, 1 spread over 600 ms make the button shrink and recover
        // twice.
        val propertyY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.95f, 1f, 0.95f, 1f)
        val animator1: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mBtnCard, propertyX, propertyY)
        animator1.duration = 600

        //光条移动
        val lightLeftMargin = DensityUtil.dipToPx(25f).toFloat()
        // The light bar runs from a 25 dp left inset to where its right edge is 25 dp from the
        // button's right edge. For example, a 300 px button, a 40 px bar and a 50 px inset give 50
        // to 210. Widths are read now, so layout must be done.
        val lightToLeft = floatArrayOf(lightLeftMargin, (mBtnCard.width - lightLeftMargin - mIvCardWhiteLight.width))
        val animator2 = ObjectAnimator.ofFloat(mIvCardWhiteLight, "translationX", *lightToLeft)
        animator2.duration = 300
        // The bar is visible only while it travels.
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mIvCardWhiteLight.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                mIvCardWhiteLight.visibility = View.VISIBLE
            }
        })
        //组合起来
        animatorSet.play(animator1).after(200).with(animator2)
        return animatorSet
    }

    /**
     * 加载数据
     *
     * @param bean
     */
    private fun handleFillData(bean: CardListBean) {
        // Fills the card after /Attend/check. The button is left enabled only when the source is
        // not CARD_LIST and status equals "1"; otherwise it is greyed out with an empty label.
        mIvAvatar.displaySquareImage(GlobalParams.avatarUrl, R.drawable.share_grouth_tea_avatar)
        //填充视图数据
        mTvTotalCourse.setText(bean.title) //累积上课数
        mTvCourseName.setText(getRString("attend_card_course_title") + "：" + bean.courseName) //课程名称
        mTvTotalWord.setText(bean.wordTotal) //累计词汇
        mTvTotalChat.setText(bean.chatTotal) //累计聊天

        //只有上课中状态才可打卡，其余状态禁用按钮
        if (mFrom == 0 || !TextUtils.equals("1", bean.status)) {
            mBtnCard.setEnabled(false)
            mBtnCard.setBackgroundResource(R.drawable.bg_sign_in_btn_dis)
            mBtnCard.setText("")
        } else {
            // The first tick is posted one second out with leftTime - 1. For example, leftTime 3
            // shows 2, then 1, and the button is disabled at the third tick.
            val msg = mHandler.obtainMessage(MSG_WHAT_TICK)
            msg.obj = bean.leftTime - 1
            mHandler.sendMessageDelayed(msg, 1000L)

            //按钮动画
            mHandler.sendEmptyMessageDelayed(2, 2000L)

            //云彩动画
            startCloudAnimator()
            mBtnCard.setEnabled(true)
            // The calendar month is set only in the enabled branch.
            mCardResultView.mMonth = bean.month
        }
    }

    override fun handleMsg(msg: Message) {
        if (isFinishing) {
            return
        }
        when (msg.what) {
            MSG_WHAT_TICK -> {
                // obj must be a Long, as posted by handleFillData and by this branch.
                val leftTime = msg.obj as Long
                // At zero the button is disabled and no further tick is posted, which ends the
                // countdown.
                if (leftTime <= 0) { //倒计时结束，禁用按钮
                    mBtnCard.setEnabled(false)
                    mBtnCard.setBackgroundResource(R.drawable.bg_sign_in_btn_dis)
                    mBtnCard.setText("")
                } else {
                    mBtnCard.setText(StringBuilder(ResourceUtil.getLocalizedString("course_punch_the_clock") + " ").append(DateTimeUtils.formatHms(leftTime)))
                    val message = mHandler.obtainMessage(MSG_WHAT_TICK)
                    message.obj = leftTime - 1
                    mHandler.sendMessageDelayed(message, 1000L)
                }
            }
            MSG_WHAT_BTN_ANIMATOR -> {
                startBtnAnimator()
            }
            else -> {
            }
        }
    }

    /**
     * mAppointId is also handed to the calendar view before either branch runs.
     */
    override fun initData() {
        super.initData()
        mAppointId = intent.getStringExtra(APPOINT_ID)
        mFrom = intent.getIntExtra(FROM_SOURCE, 0)
        mCardResultView.mAppointId = mAppointId
        if (mFrom == CARD_LIST) {
            // Posting to the avatar's queue delays the reveal until after layout, because
            // startCardAnim reads view heights and tops.
            mIvAvatar.post {
                startCardAnim(true)
            }
        } else {
            // Sources other than CARD_LIST need an id to query, so the page closes without one.
            if (TextUtils.isEmpty(mAppointId)) {
                finish()
                return
            }
            refresh()
        }
        DataCollect.onPvEvent(this, "PG_ACCOUNT_TIMER")
    }

    /**
     * Called from setLayout after ButterKnife.bind, since it uses the bound views.
     */
    fun initView() {
        mBtnCard.text = getRString("course_punch_the_clock")
        mTvCardTime.text = getRString("attend_card_tips")
    }

    // 监听布局高度变化，同步调整日历高度
    private fun observerLayoutChange() {
        // When the content's bottom edge moves, the calendar height changes by the same amount.
        // For example, a bottom of 1800 becoming 1700 shrinks the calendar by 100 px.
        mContentView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            LevelLogger.logFileOnly("observerLayoutChange", "bottom = " + bottom + "  oldBottom = " + oldBottom)
            if (bottom != oldBottom) {
                val layoutHeight = bottom - oldBottom
                val layoutParams = mCardResultView.layoutParams
                layoutParams.height += layoutHeight
                mCardResultView.requestLayout()
            }
        }
    }

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        when (v?.id) {
            R.id.iv_close -> finish()
            // The progress dialog shown here is closed by confirmAttendCard or by its callbacks.
            R.id.btn_card -> {
                MobclickAgent.onEvent(this, "ClockIn", "打卡按钮点击")
                PromptManager.showProgressDialog(this)
                confirmAttendCard()
            }
            R.id.iv_open_attend_intro -> {
                AttendIntroDialog(this).show()
            }
            else -> super.onClick(v)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Each lifecycle override brackets the super call with the monitoring SDK's begin and end
     * hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite cloud animators and removes pending handler messages once the
        // activity is destroyed.
        clearAnimation()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * 获取当前数据信息
     */
    private fun queryData(appointmentId: String) {
        // Both failure paths, a failed response and a transport error, stop the loading animation
        // and show the default error hint instead of filling the card.
        val mParams: MutableMap<String, String> = HashMap()
        mParams["userId"] = GlobalParams.userId
        mParams["appointId"] = appointmentId
        mParams["from"] = mFrom.toString()
        postRequest(ApiConfig.baseUrl + "/Attend/check", mParams, object : ParsedCallback<ApiResponse<CardListBean>>() {
            override fun onSuccessBiz(response: ApiResponse<CardListBean>) {
                if (isFinishing) {
                    return
                }
                stopLoadingAnim()
                // 请求成功才填充视图，否则显示错误提示
                if (response.isSuccess) {
                    handleFillData(response.data)
                } else {
                    showDefaultErrorHint()
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                stopLoadingAnim()
                showDefaultErrorHint()
            }
        })
    }

    /**
     * Does nothing without an id. The loading animation started here is stopped in the queryData
     * callbacks.
     */
    override fun refresh() {
        val appointmentId = mAppointId ?: return
        startLoadingAnim()
        queryData(appointmentId)
    }

    /**
     * The order matters: the content view must be set before binding, and binding must come before
     * initView and the click listeners, which use the bound views.
     */
    override fun setLayout() {
        super.setLayout()
        setTitleState(false)
        setContentView(initLayout(R.layout.activity_card_before))
        ButterKnife.bind(this)
        initView()
        mBtnCard.setOnClickListener(this)
        mIvClose.setOnClickListener(this)
        mBtnOpenIntro.setOnClickListener(this)
    }

    /**
     * 开始动画
     *
     * @param isTransition 是否直接让动画结束 true 直接执行动画结束方法
     */
    fun startCardAnim(isTransition: Boolean) {
        // The calendar's height becomes the content height minus the avatar's top and the card
        // image's height. For example, 2000 - (300 + 500) = 1200 px.
        mIvAvatar.displaySquareImage(GlobalParams.avatarUrl, R.drawable.share_grouth_tea_avatar)
        var topHeight = mContentView.height - (mIvAvatar.top + mIvCardBottom.height)
        val layoutParams = mCardResultView.layoutParams
        layoutParams.height = topHeight
        mCardResultView.requestLayout()
        //底部卡片图的偏移动画，从 1 变到 0
        val valueAnim = ValueAnimator.ofFloat(1F, 0F)
        // Moving the vertical bias from 1 to 0 over 400 ms slides the card image from the bottom
        // of its constraints to the top.
        valueAnim.addUpdateListener { valueAnim: ValueAnimator ->
            val params = mIvCardBottom.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = valueAnim.animatedValue as Float
            mIvCardBottom.requestLayout()
        }
        valueAnim.addListener(object : AnimatorListenerAdapter() {
            // Once the reveal ends, the layout observer is installed, all running animations and
            // messages (countdown, pulse, clouds) are cleared, the calendar loads and the intro
            // button appears.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                observerLayoutChange()
                clearAnimation()
                mCardResultView.loadData()
                mBtnOpenIntro.visibility = View.VISIBLE
            }
        })
        valueAnim.duration = 400
        valueAnim.start()
        // end() jumps to the final value and fires onAnimationEnd at once, so the card-list path
        // shows the final state without a visible slide.
        if (isTransition) {
            valueAnim.end()
        }
    }


    /**
     * 打卡按钮动画，结束一秒后再次触发
     */
    private fun startBtnAnimator() {
        // Centre pivots make the scale animation shrink toward the middle of the button.
        mBtnCard.pivotX = (mBtnCard.width / 2).toFloat()
        mBtnCard.pivotY = (mBtnCard.height / 2).toFloat()

        //第一阶段
        val animator1 = getAnimator()
        //第二阶段
        val animator2 = getAnimator()
        // The three runs play in order: the first at once, the second after a 3200 ms gap and the
        // third 400 ms after that.
        animator2.startDelay = 3200 //延迟3200毫秒后执行
        //第三阶段
        val animator3 = getAnimator()
        animator3.startDelay = 400 //延迟400毫秒后执行

        // Any running set is cancelled before a new one takes its place.
        mAnimSet?.cancel()
        mAnimSet = null

        mAnimSet = AnimatorSet()
        mAnimSet?.playSequentially(animator1, animator2, animator3)
        mAnimSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Reposting after each full sequence keeps the pulse looping until clearAnimation
                // removes this listener and the pending messages.
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_BTN_ANIMATOR, 1000)
            }
        })
        mAnimSet?.start()
    }

    //开启云彩动画
    private fun startCloudAnimator( ) {
        mAnimator1?.cancel()
        // REVERSE with INFINITE repeats makes the cloud swing back and forth, each pass lasting
        // 2000 ms at constant speed.
        mAnimator1 = ObjectAnimator.ofFloat(mIvCloudBig, "translationX", -50f, 0f, 50F)
        mAnimator1?.repeatCount = ValueAnimator.INFINITE
        mAnimator1?.repeatMode = ValueAnimator.REVERSE
        mAnimator1?.interpolator = LinearInterpolator()
        mAnimator1?.duration = 2000
        mAnimator1?.start()

        mAnimator2?.cancel()
        mAnimator2 = ObjectAnimator.ofFloat(mIvCloudSmall2, "translationX", -60f, 0f, 60F)
        mAnimator2?.repeatCount = ValueAnimator.INFINITE
        mAnimator2?.repeatMode = ValueAnimator.REVERSE
        mAnimator2?.interpolator = LinearInterpolator()
        mAnimator2?.duration = 2000
        mAnimator2?.start()

        mAnimator3?.cancel()
        mAnimator3 = AnimatorSet()
        // These children repeat on their own with the default restart mode, so this cloud jumps
        // back to -95 each cycle while fading in and out. The set's 2000 ms duration and linear
        // interpolator are applied to both children.
        val smallCloudMove = ObjectAnimator.ofFloat(mIvCloudSmall1, "translationX", -95f, 0f, 95f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        val smallCloudAlpha = ObjectAnimator.ofFloat(mIvCloudSmall1, "alpha", 0f, 1f, 0f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        mAnimator3?.interpolator = LinearInterpolator()
        mAnimator3?.duration = 2000
        mAnimator3?.playTogether(smallCloudMove, smallCloudAlpha)
        mAnimator3?.start()
    }

}
