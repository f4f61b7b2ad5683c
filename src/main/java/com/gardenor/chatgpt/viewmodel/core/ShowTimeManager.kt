/*
 * Stages a multi-part classroom show: the public initShowTimePart calls open or close a curtain by
 * posting EventBus events, play smoke or flower animations, move teacher and student video between
 * VideoManager positions, and start sprite animation and audio through SpriteManager. Progress is
 * a small state machine on mCurEvent: setEvent records the current step and nextAction looks it up
 * to run the following one. nextAction is fired by delayed runnables on a main-looper handler, by
 * the sprite's playEnd callback and by the Lottie end listener, and it is also public.
 * initShowTimePart1 has to run first because it stores the root view and attaches the sprite and
 * VAP views that later parts use. onDestroy cancels pending runnables and detaches those views.
 */
package com.gardenor.chatgpt.viewmodel.core

import com.gardenor.basiclib.common.utils.ScreenUtils
import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import session.ClassSession
import session.UserSession
import com.airbnb.lottie.LottieAnimationView
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.util.GemCounter
import com.gardenor.chatgpt.R
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.core.video.StudentVideoControl
import com.gardenor.chatgpt.viewmodel.core.video.TeacherVideoControl
import com.gardenor.chatgpt.viewmodel.core.video.VideoManager
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.AudioPlayer

class ShowTimeManager(private val context: Context) {
    /**
     * SpriteManager is used as one shared object rather than a new instance, so its bound view,
     * audio and mIsSpritePlaying flag are shared by every ShowTimeManager.
     */
    private val spriteManager = SpriteManager

    private var TAG = ShowTimeManager::class.java.simpleName
    /**
     * Every show or hide call in this class is forwarded here with a position constant; the
     * teacher and student controls are registered through initViews.
     */
    private val videoManager: VideoManager = VideoManager()

    /**
     * Its handleMessage does nothing; the handler is only used to post and delay runnables on the
     * main looper, and onDestroy clears everything queued on it.
     */
    private var mDelayHandler: Handler? = null  //延时处理 handler

    /**
     * Read by the delayed sprite-trigger runnables of parts 2 and 4 through !!, so it must not be
     * null when they fire.
     */
    private var mCurSpriteEvent: String? = ""    //当前精灵触发事件

    /**
     * Cursor of the step machine: nextAction switches on this string, so an empty or unmatched
     * value makes nextAction do nothing.
     */
    private var mCurEvent: String = ""    //当前事件，有序列的触发控制，保证顺序

    //vap 动画相关
    private var mVapView: AnimView? = null
    private var mVAPAnimationListener: VAPAnimationListener? = null

    //lottie 动画相关
    private var mFullScreenAnimationView: LottieAnimationView? = null
    private var mFullLightAnimationView: LottieAnimationView? = null
    private var mAnimationListener: AnimationListener? = null

    //showtime 精灵动画
    private var mShowTimeSpriteLottieView: LottieAnimationView? = null

    private var mRootView: ViewGroup? = null  //根布局
    private var mVideoVG: ViewGroup? = null  //视频容器
    private var mShowtimeTitle: ViewGroup? = null  //主标题
    private var mH5Area: ViewGroup? = null  //H5区域
    /**
     * Original H5 params, kept so resetAll can put them back after initShowTimePart1 swaps in
     * centred, resized params.
     */
    private var mH5AreaLp: RelativeLayout.LayoutParams? = null
    private var mAITitleBar: ViewGroup? = null
    private var mIvShowtimeClothing: ImageView? = null  //人物服装
    private var mSubRootVG: ViewGroup? = null
    /**
     * Original subroot params, kept for resetAll; initShowTimePart1 installs an edited copy
     * instead.
     */
    private var mSubRootVGLp: RelativeLayout.LayoutParams? = null

    init {
        spriteManager.init(context)
        mAnimationListener = AnimationListener()
        mVAPAnimationListener = VAPAnimationListener()
        mDelayHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
            }
        }
    }

    /**
     * 初始化绘制VAP 动画控件，已初始化过则无视重复调用
     */
    open fun addVAPAnimView(viewGroup: ViewGroup?) {
        // Keeps one VAP view per manager; if the first call gets a null parent, the view is
        // created but never attached, and later calls skip adding it because the field is already
        // set.
        if (mVapView == null) {
            mVapView = AnimView(context)

            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mVapView?.setScaleType(ScaleType.CENTER_CROP)
            // 开启遮罩支持
            mVapView?.supportMask(true, true)
            //动画监听
            mVapView?.setAnimListener(mVAPAnimationListener)

            viewGroup?.addView(mVapView, layoutParams)
        }
    }

    /**
     * 初始化精灵动画控件
     */
    private fun addShowTimeSprite() {
        // The defaults equal the narrow-pad branch; for example, a narrow phone layout gives 300 x
        // 300 dp with a 20 dp bottom margin, a wide phone 450 x 450 dp with 40 dp.
        var spriteWidth = DensityUtils.dp(185f)
        var spriteHeight = DensityUtils.dp(217f)
        var spriteMarginB = DensityUtils.dp(40f)
        if (ClassSession.isWideLayout) {
            if (ClassSession.isPad()) {
                spriteWidth = DensityUtils.dp(277.5f)
                spriteHeight = DensityUtils.dp(325.5f)
                spriteMarginB = DensityUtils.dp(80f)
            } else {
                spriteWidth = DensityUtils.dp(450f)
                spriteHeight = DensityUtils.dp(450f)
                spriteMarginB = DensityUtils.dp(40f)
            }
        } else {
            if (ClassSession.isPad()) {
                spriteWidth = DensityUtils.dp(185f)
                spriteHeight = DensityUtils.dp(217f)
                spriteMarginB = DensityUtils.dp(40f)
            } else {
                spriteWidth = DensityUtils.dp(300f)
                spriteHeight = DensityUtils.dp(300f)
                spriteMarginB = DensityUtils.dp(20f)
            }
        }

        // Each call creates and adds a new sprite view and replaces the field; mRootView must
        // already be set, or the view is made but not attached.
        mShowTimeSpriteLottieView = LottieAnimationView(context)
        val layoutParams = RelativeLayout.LayoutParams(spriteWidth, spriteHeight)
        //距离底部的距离
        layoutParams.bottomMargin = spriteMarginB
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        mRootView?.addView(mShowTimeSpriteLottieView, layoutParams)
    }

    /**
     * 绑定全屏动画view
     */
    fun bindFullScreenAnimationView(fullScreenAnimationView: LottieAnimationView,
                                    fullLightAnimationView: LottieAnimationView) {
        mFullScreenAnimationView = fullScreenAnimationView
        mFullLightAnimationView = fullLightAnimationView
    }

    fun hideStudentVideo() {
        videoManager.hideStudentVideo()
    }

    fun hideTeacherVideo() {
        videoManager.hideTeacherVideo()
    }

    /**
     * 下教室正常显示位置
     */
    fun downVideo() {
        videoManager.showTeacherVideo(VideoManager.TYPE_POSITION_3)
        videoManager.showStudentVideo(VideoManager.TYPE_POSITION_3)
    }

    /**
     * 老师视频显示位置
     */
    fun showTeacherVideo(index: Int) {
        videoManager.showTeacherVideo(index)
    }

    /**
     * 初始化视频组件视图
     * */
    fun initViews(teacherView: View?, studentView: View?) {
        videoManager.registerVideoControl("teacher", TeacherVideoControl(teacherView))
        videoManager.registerVideoControl("student", StudentVideoControl(studentView))
    }

    fun initShowTimePart1(rootVg: ViewGroup, videoVg: ViewGroup, h5Area: ViewGroup,
                          showtimeTitle: RelativeLayout, aiTitleBar: RelativeLayout,
                          iv: ImageView, subRootVG: ViewGroup) {
        AILog.Log_i(TAG, "initShowTimePart1")
        //入口先初始化视图组件
        initViews(null, null)

        // Assigned before addShowTimeSprite and addVAPAnimView, because both attach their views to
        // mRootView.
        mRootView = rootVg
        mIvShowtimeClothing = iv

        addShowTimeSprite()
        //入口先判断初始化VAP 动画控件，已初始化过则无视重复调用
        addVAPAnimView(mRootView)

        mVideoVG = videoVg
        // The video container stays hidden during showtime; resetAll makes it visible again.
        mVideoVG?.visibility = View.GONE

        videoManager.showTeacherVideo(VideoManager.TYPE_POSITION_1)
        videoManager.showStudentVideo(VideoManager.TYPE_POSITION_1)

        mShowtimeTitle = showtimeTitle
        mAITitleBar = aiTitleBar

        mSubRootVG = subRootVG
        // Non-null cast: subRootVG must already have RelativeLayout params, or this line throws.
        mSubRootVGLp = mSubRootVG?.layoutParams as RelativeLayout.LayoutParams

        // A copy is edited so the saved params stay intact; a BELOW anchor of 0 clears that rule,
        // so the subroot no longer sits below a sibling.
        var mSubRootVGRp = RelativeLayout.LayoutParams(mSubRootVGLp)
        mSubRootVGRp.addRule(RelativeLayout.BELOW, 0)
        mSubRootVG?.layoutParams = mSubRootVGRp

        mH5Area = h5Area
        // The nullable cast tolerates missing params but still throws if they are not
        // RelativeLayout params.
        mH5AreaLp = mH5Area?.layoutParams as RelativeLayout.LayoutParams?

        var h5AreaRp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Height becomes the screen width and width becomes width * 1920 / 1080 minus 27 dp, in
        // integer math with the multiply first; a 720 px width gives a height of 720 px and a
        // width of 1280 px before the 27 dp is removed.
        h5AreaRp.height = ScreenUtils.getScreenWidth(AppContext.getContext()).toInt()
        h5AreaRp.width = ScreenUtils.getScreenWidth(AppContext.getContext()).toInt() * 1920 / 1080 -
                DensityUtils.dp(27f)
        h5AreaRp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        h5Area.layoutParams = h5AreaRp
    }

    /**
     * showtime part1 重置状态
     * */
    fun resetAll() {
        AILog.Log_i(TAG, "initShowTimePart resetAll 重置所有状态")
        // Undoes the visibility and layout changes made by initShowTimePart1.
        this.mVideoVG?.visibility = View.VISIBLE
        mAITitleBar?.visibility = View.VISIBLE
        mShowtimeTitle?.visibility = View.GONE
        mH5Area?.layoutParams = mH5AreaLp
        mIvShowtimeClothing?.visibility = View.GONE
        mSubRootVG?.layoutParams = mSubRootVGLp
        // Even at 0 ms the video moves wait for a later main-looper pass, after this method
        // returns with the restored params in place.
        mDelayHandler?.postDelayed({
            videoManager.showTeacherVideo(VideoManager.TYPE_POSITION_3)
            videoManager.showStudentVideo(VideoManager.TYPE_POSITION_3)
        }, 0L)
    }

    /**
     * showtime part 2，拉幕 起烟 精灵上台阶
     * eventId 触发事件ID，audioUrl 精灵语音
     */
    fun initShowTimePart2(eventId: String, audioUrl: String) {
        // The delayed sprite trigger reads mCurSpriteEvent when it fires, not when it is posted,
        // so a part 2 or part 4 call made before then changes which event gets triggered.
        AILog.Log_i(TAG, "initShowTimePart2 拉幕-起烟")

        //打开幕布
        openCurtain()

        // Set before playVapAnimation, whose 1300 ms timer calls nextAction and moves this step to
        // PART_2_PLAY.
        setEvent(EVENT_SHOWTIME_PART_2_SMOKE_START)
        /*初始化精灵*/
        //绑定精灵控件
        spriteManager.bindLottieView(mShowTimeSpriteLottieView)
        //绑定精灵语音播放地址
        spriteManager.bindAudioUrl(audioUrl, SpritePlayListener())

        //根据eventId 来触发(播放)精灵动画
        mCurSpriteEvent = eventId

        //播放VAP动画
        playVapAnimation(VAP_ANIMATION_SMOKE)

        //启动精灵动画
        mDelayHandler?.postDelayed({ spriteManager.onEventTriggered(mCurSpriteEvent!!) }, SpriteManager.mDelayTime.toLong())
    }

    /**
     * showtime part 3，拉幕 起烟 显示老师视频
     */
    fun initShowTimePart3() {
        AILog.Log_i(TAG, "initShowTimePart3 拉幕-起烟-老师上台")
        //打开幕布
        openCurtain()
        //起烟
        setEvent(EVENT_SHOWTIME_PART_3_SMOKE_START)
        // PART_3_SMOKE_START has no branch in nextAction, so the 1300 ms timer started here does
        // nothing for part 3.
        playVapAnimation(VAP_ANIMATION_SMOKE)

        // After SpriteManager.mDelayTime ms the teacher video moves to position 2 and the teacher
        // image is shown.
        mDelayHandler?.postDelayed({

            videoManager.showTeacherVideo(VideoManager.TYPE_POSITION_2)

            //老师大头贴
            mIvShowtimeClothing?.setImageResource(R.drawable.bg_ai_showtime_woman)
            mIvShowtimeClothing?.visibility = View.VISIBLE
        }, SpriteManager.mDelayTime.toLong())

    }

    /**
     * 学生视频显示位置
     */
    fun showStudentVideo(index: Int) {
        videoManager.showStudentVideo(index)
    }

    /**
     * showtime part 4，拉幕 起烟
     * eventId 触发事件ID，audioUrl 精灵语音
     */
    fun initShowTimePart4(eventId: String, audioUrl: String) {
        // Shares part 2's sprite binding and delayed trigger, but its step ids send the play end
        // to endShowTimePart4 instead of part 2's curtain close and hand-off to part 5.
        AILog.Log_i(TAG, "initShowTimePart4  拉幕-起烟-老师下台 audioUrl=$audioUrl")

        //打开幕布
        openCurtain()

        // The 1300 ms timer or the sprite's playEnd moves this to the play event through
        // nextAction; the next call closes the curtain.
        setEvent(EVENT_SHOWTIME_PART_4_SMOKE_START)

        //绑定精灵控件
        spriteManager.bindLottieView(mShowTimeSpriteLottieView)
        //绑定精灵语音播放地址
        spriteManager.bindAudioUrl(audioUrl, SpritePlayListener())

        //根据eventId触发精灵动画
        mCurSpriteEvent = eventId

        //播放VAP动画
        playVapAnimation(VAP_ANIMATION_SMOKE)

        //启动精灵动画
        mDelayHandler?.postDelayed({ spriteManager.onEventTriggered(mCurSpriteEvent!!) }, SpriteManager.mDelayTime.toLong())
    }

    private fun endShowTimePart4() {
        AILog.Log_i(TAG, "endShowTimePart4 关幕-起烟")
        //关幕
        closeCurtain()
        //起烟
        setEvent(EVENT_SHOWTIME_PART_4_SMOKE_END)
        // The timer posts nextAction again, but PART_4_SMOKE_END has no branch, so the part 4
        // chain stops here.
        playVapAnimation(VAP_ANIMATION_SMOKE)
    }


    /**
     * showtime part 5，拉幕 起烟 隐藏精灵 显示学生视频
     */
    fun initShowTimePart5() {
        // Reached from nextAction 500 ms after endShowTimePart2, or called directly; the sprite
        // hides at 700 ms, and the student video and image appear at SpriteManager.mDelayTime.
        AILog.Log_i(TAG, "initShowTimePart5 拉幕-起烟-学生上台")

        //打开幕布
        openCurtain()

        //隐藏精灵
        mDelayHandler?.postDelayed({ mShowTimeSpriteLottieView?.visibility = View.INVISIBLE }, 700L)

        // PART_5_SMOKE_START has no branch, so the chain stops here unless something else sets a
        // new step.
        setEvent(EVENT_SHOWTIME_PART_5_SMOKE_START)
        playVapAnimation(VAP_ANIMATION_SMOKE)

        // The student video goes to position 2, and the image is picked from
        // UserSession.instance.isFemale.
        mDelayHandler?.postDelayed({
            // 学生视频
            videoManager.showStudentVideo(VideoManager.TYPE_POSITION_2)

            //人物大头贴
            mIvShowtimeClothing?.setImageResource(
                if (UserSession.instance.isFemale)
                    R.drawable.bg_ai_showtime_stu_woman
                else
                    R.drawable.bg_ai_showtime_stu_man
            )
            mIvShowtimeClothing?.visibility = View.VISIBLE
        }, SpriteManager.mDelayTime.toLong())
    }

    /**
     * showtime part 6，灯光 撒花
     */
    fun initShowTimePart6(soundPoolUtil: GemCounter) {
        AILog.Log_i(TAG, "initShowTimePart6 撒花动画")
        soundPoolUtil.release()

        // A part 3 step id, which nextAction maps to sendCompleted(1); the VAP timer below fires
        // it 1300 ms after the flowers start.
        setEvent(EVENT_SHOWTIME_PART_3_SCATTER_FLOWERS)

        //灯光照射
        playFullScreenAnimation(mFullLightAnimationView, SpriteManager.ANIMATION_LIGHTING, false)
        //VAP动画
        playVapAnimation(VAP_ANIMATION_SCATTER_FLOWERS)
    }

    /**
     * 撒花动画并播放音频
     */
    fun initShowTimePart10(soundPoolUtil: GemCounter, url: String) {
        //VAP动画
        addVAPAnimView(mRootView)
        AILog.Log_i(TAG, "initShowTimePart10 撒花动画 mVapView=$mVapView")
        // Clearing the step makes any pending nextAction, such as a 1300 ms timer from an earlier
        // part, fall through to the empty else branch.
        setEvent("")
        //撒花
        playFullScreenAnimation(mFullScreenAnimationView, SpriteManager.ANIMATION_SCATTER_FLOWERS, false)

        // Audio uses SpriteManager's context and a new SpriteManager.ExoPlayerListener, so its
        // outcome goes to that listener and not to nextAction.
        AudioPlayer.apply {
            prepare(SpriteManager.getContext())
            play(SpriteManager.getContext(), url, SpriteManager.ExoPlayerListener())
        }
    }


    private fun startShowTimePart2() {
        AILog.Log_i(TAG, "startShowTimePart2 精灵上台")
        // Only records the step; the sprite's playEnd or another trigger then calls nextAction to
        // reach endShowTimePart2.
        setEvent(EVENT_SHOWTIME_PART_2_PLAY)
    }

    /**
     * Closes the curtain, then 500 ms later calls nextAction with PART_2_SMOKE_END, which starts
     * part 5.
     */
    private fun endShowTimePart2() {
        AILog.Log_i(TAG, "endShowTimePart2 关幕-起烟")
        closeCurtain()

        //起烟
        setEvent(EVENT_SHOWTIME_PART_2_SMOKE_END)

        //延时动作触发
        mDelayHandler?.postDelayed({ nextAction() }, 500L)
    }

    private fun startShowTimePart4() {
        AILog.Log_i(TAG, "startShowTimePart4 精灵上台串场  mCurSpriteEvent=$mCurSpriteEvent")
        // As in part 2, only moves the step to PART_4_PLAY; the next trigger runs
        // endShowTimePart4.
        setEvent(EVENT_SHOWTIME_PART_4_PLAY)
    }

    /**
     * Records PART_3_SMOKE_END, which has no nextAction branch, and after mDelayTime hides the
     * teacher image and returns the teacher video to position 1.
     */
    private fun endShowTimePart3() {
        AILog.Log_i(TAG, "endShowTimePart3 关幕-起烟")
        //关幕
        closeCurtain()
        //起烟
        setEvent(EVENT_SHOWTIME_PART_3_SMOKE_END)
        //播放VAP动画
        playVapAnimation(VAP_ANIMATION_SMOKE)

        //延时动作触发
        mDelayHandler?.postDelayed({
            //隐藏老师大头贴
            mIvShowtimeClothing?.visibility = View.GONE
            videoManager.showTeacherVideo(VideoManager.TYPE_POSITION_1)
        }, SpriteManager.mDelayTime.toLong())
    }

    /**
     * 初始化老师视频显示
     */
    fun initFullTeaVideo() {
        // Registers controls again with null views, puts the teacher video at position 4 at once
        // and the student video at position 1 after 200 ms.
        initViews(null, null)
        videoManager.showTeacherVideo(VideoManager.TYPE_POSITION_4)
        mDelayHandler?.postDelayed({ videoManager.showStudentVideo(VideoManager.TYPE_POSITION_1) }, 200L)
    }

    private fun setEvent(eventId: String) {
        // Only stores the id; nothing runs until nextAction is called.
        mCurEvent = eventId
    }

    /**
     * 触发下一步动作
     * */
    fun nextAction() {
        AILog.Log_i(TAG, "nextAction mCurEvent=$mCurEvent")
        // Each call advances one step, so every trigger counts: in part 2 the 1300 ms VAP timer
        // turns PART_2_SMOKE_START into PART_2_PLAY, playEnd then runs endShowTimePart2, and its
        // 500 ms post reaches part 5. If playEnd comes before the timer, it takes the first step
        // and the timer takes the second.
        when (mCurEvent) {
            EVENT_SHOWTIME_PART_2_SMOKE_START -> startShowTimePart2()

            EVENT_SHOWTIME_PART_2_PLAY -> endShowTimePart2()
            EVENT_SHOWTIME_PART_2_SMOKE_END -> initShowTimePart5()
            EVENT_SHOWTIME_PART_4_SMOKE_START -> startShowTimePart4()
            EVENT_SHOWTIME_PART_4_PLAY -> endShowTimePart4()
            // Index 1 becomes completion code 101 in sendCompleted.
            EVENT_SHOWTIME_PART_3_SCATTER_FLOWERS -> sendCompleted(1)
            else -> {
            }
        }
    }

    /**
     * 播放全屏动画
     */
    private fun playFullScreenAnimation(fullScreenAnimationView: LottieAnimationView?, animationPath: String,
                                        isListener: Boolean) {
        // Every call is null-safe, so a view not yet bound through bindFullScreenAnimationView
        // turns this into a no-op.
        fullScreenAnimationView?.visibility = View.VISIBLE
        fullScreenAnimationView?.setAnimation(animationPath)
        // The listener is added on every call with isListener true and is removed only by
        // hideFullScreenAnimation. Both callers in this class pass false, so the end listener and
        // its nextAction are not attached by them.
        if (isListener) {
            fullScreenAnimationView?.addAnimatorListener(mAnimationListener)
        }
        // A repeat count of 0 plays the animation once.
        fullScreenAnimationView?.repeatCount = 0

        //播放动画
        fullScreenAnimationView?.playAnimation()

    }

    /**
     * 关闭全屏动画
     */
    fun hideFullScreenAnimation(fullScreenAnimationView: LottieAnimationView?) {
        //清除原动画
        fullScreenAnimationView?.clearAnimation()
        fullScreenAnimationView?.visibility = View.GONE
        // Removing listeners here stops a later playFullScreenAnimation with isListener from
        // firing onAnimationEnd once per earlier attach.
        fullScreenAnimationView?.removeAllAnimatorListeners()
    }

    /**
     * 播放VAP 动画
     */
    private fun playVapAnimation(animationPath: String) {
        // Only the scatter-flowers path is started on the VAP view; other paths, such as the smoke
        // file, only get the timer below.
        if (TextUtils.equals(VAP_ANIMATION_SCATTER_FLOWERS, animationPath)) {
            mVapView?.startPlay(context.assets, animationPath)
        }
        // Every call, for any path, posts nextAction after 1300 ms; this timer drives most of the
        // step machine.
        mDelayHandler?.postDelayed({ nextAction() }, 1300L)
    }

    /**
     * Starts any asset path on the VAP view with no timer and no step change, so it never advances
     * nextAction; without addVAPAnimView first it does nothing.
     */
    open fun playVapAnimationSecond(animationPath: String) {
        AILog.Log_i(TAG, "playVapAnimationSecond animationPath=$animationPath")
        mVapView?.startPlay(context.assets, animationPath)
    }

    private fun closeCurtain() {
        val actionData = ActionFactory.createShowTimeCloseCurtainAction()
        // The curtain is changed elsewhere: the action from ActionFactory is wrapped in an
        // AIClassEvent with code 5 and posted on the default EventBus for its subscriber.
        EventBus.getDefault().post(AIClassEvent(5, actionData, ""))
    }

    private fun openCurtain() {
        val actionData = ActionFactory.createShowTimeOpenCurtainAction()
        // Same route as closeCurtain, carrying the open action.
        EventBus.getDefault().post(AIClassEvent(5, actionData, ""))
    }

    /**
     * 动画播放完成，精灵播放完成后
     */
    private fun sendCompleted(index: Int) {
        // While a sprite is playing nothing is posted, and this method does not retry, so
        // completion needs a later call.
        if (spriteManager.mIsSpritePlaying) {
            AILog.Log_i(TAG, "不发送播放完成事件给播放队列 mIsSpritePlaying=" + spriteManager.mIsSpritePlaying)
        } else {
            AILog.Log_i(TAG, "发送播放完成事件给播放队列 mIsSpritePlaying=" + spriteManager.mIsSpritePlaying)
            // Code 30 with index + 100, so index 1 from nextAction posts 101.
            EventBus.getDefault().post(AIClassEvent(30, index + 100))
        }
    }

    /**
     * 清空精灵播放
     */
    fun onDestroy() {
        // Views are removed from the root, and runnables already posted to mDelayHandler are
        // cancelled here.
        mDelayHandler?.removeCallbacksAndMessages(null)
        spriteManager.onDestroy()
        mFullScreenAnimationView?.clearAnimation()
        //隐藏视频
        hideStudentVideo()
        hideTeacherVideo()
        // Only the current VAP and sprite references are detached; mVapView stays set, so a later
        // addVAPAnimView on this instance will not create a new view.
        mRootView?.removeView(mVapView)
        mRootView?.removeView(mShowTimeSpriteLottieView)
    }

    /**
     * Bound through bindAudioUrl in parts 2 and 4; the end of sprite playback calls nextAction,
     * which is what ends the play step.
     */
    inner class SpritePlayListener : SpriteListener {
        override fun playEnd() {
            nextAction()
        }
    }

    /**
     * VAP动画监听
     */
    inner class VAPAnimationListener : IAnimListener {
        override fun onVideoStart() {
            AILog.Log_i(TAG, "VAPAnimationListener onVideoStart")
            // The handler runs on the main looper, so the visibility change happens on the main
            // thread whatever thread delivers the callback.
            mDelayHandler?.post { mVapView?.visibility = View.VISIBLE }
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

        }


        /**
         * Keeps the interface's default answer.
         */
        override fun onVideoConfigReady(config: AnimConfig): Boolean {
            return super.onVideoConfigReady(config)
        }

        override fun onVideoComplete() {
            AILog.Log_i(TAG, "VAPAnimationListener onVideoComplete")
            // Also posted to the main looper before touching the view.
            mDelayHandler?.post {
                mVapView?.clearAnimation()
            }
        }

        /**
         * Failure is only logged; the step machine still advances through playVapAnimation's 1300
         * ms timer, not through this listener.
         */
        override fun onFailed(errorType: Int, errorMsg: String?) {
            AILog.Log_i(TAG, "VAPAnimationListener onFailed")
        }

        override fun onVideoDestroy() {

        }
    }

    /**
     * 播放动画监听
     */
    inner class AnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            AILog.Log_i(TAG, "onAnimationStart")
        }

        /**
         * Hides both full-screen views and advances the step, but only fires once the listener has
         * been attached with isListener true.
         */
        override fun onAnimationEnd(animation: Animator) {
            AILog.Log_i(TAG, "onAnimationEnd")
            hideFullScreenAnimation(mFullScreenAnimationView)
            hideFullScreenAnimation(mFullLightAnimationView)
            nextAction()

        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    companion object {
        @JvmField
        var EVENT_SHOWTIME_PART_2_SMOKE_START = "event_showtime_part_2_smoke_start"
        var EVENT_SHOWTIME_PART_2_PLAY = "event_showtime_part_2_play"
        var EVENT_SHOWTIME_PART_2_SMOKE_END = "event_showtime_part_2_smoke_end"

        var EVENT_SHOWTIME_PART_3_SMOKE_START = "event_showtime_part_3_smoke_start"
        var EVENT_SHOWTIME_PART_3_PLAY = "event_showtime_part_3_play"
        var EVENT_SHOWTIME_PART_3_SCATTER_FLOWERS = "event_showtime_part_3_scatter_flowers"
        var EVENT_SHOWTIME_PART_3_SMOKE_END = "event_showtime_part_3_smoke_end"

        var EVENT_SHOWTIME_PART_4_SMOKE_START = "event_showtime_part_4_smoke_start"
        var EVENT_SHOWTIME_PART_4_PLAY = "event_showtime_part_4_play"
        var EVENT_SHOWTIME_PART_4_SMOKE_END = "event_showtime_part_4_smoke_end"

        var EVENT_SHOWTIME_PART_5_SMOKE_START = "event_showtime_part_5_smoke_start"
        var EVENT_SHOWTIME_PART_5_PLAY = "event_showtime_part_5_play"
        var EVENT_SHOWTIME_PART_5_SMOKE_END = "event_showtime_part_5_scatter_flowers"

        /**
         * Paths relative to the app's assets, passed to AnimView.startPlay together with
         * context.assets.
         */
        var VAP_ANIMATION_SMOKE = "vap/ai_smoke.mp4"
        var VAP_ANIMATION_SCATTER_FLOWERS = "vap/ai_scatter_flowers.mp4"

        // 鼓励视频资源
        @JvmField
        var VAP_ANIMATION_MOTIVATIONAL = "vap/ai_motivational_animation.mp4"
    }
}
