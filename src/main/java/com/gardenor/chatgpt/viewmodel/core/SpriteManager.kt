/*
 * Drives the class assistant's Lottie animations and narration audio as a state machine keyed by
 * mCurEvent. Callers bind the Lottie views, an audio URL and a SpriteListener, then call
 * onEventTriggered. On the main thread, it records the event, plays the matching animation through
 * LottieUtils and often starts audio through AudioManager.Player. When a non-looping animation
 * ends (LottieAnimationListener) or the audio ends or fails (ExoPlayerListener), nextAction reads
 * mCurEvent. It then triggers the following event, posts an AIClassEvent on EventBus, or calls the
 * listener's playEnd. init must run before use, and onDestroy releases the players and drops the
 * bound views after a short delay.
 */
package com.gardenor.chatgpt.viewmodel.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import session.ClassSession
import session.TeacherConfig

import com.airbnb.lottie.LottieAnimationView
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.basiclib.util.GemCounter
import com.gardenor.chatgpt.R
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.LottieUtils

import java.lang.ref.WeakReference

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.AudioManager

/**
 * 这个类主要管理精灵的动画和音频播放
 */
object SpriteManager {
    /**
     * ANIMATION_EVENT_SPRITE_HELP_ENTER,小助手入场动画
     * ANIMATION_EVENT_SPRITE_HELP_SPEAK,小助手说话动画
     * ANIMATION_EVENT_SPRITE_HELP_EXIT,小助手退场动画
     * */
    //正常退场
    const val ANIMATION_EVENT_SPRITE_HELP_EXIT: String = "help_exit_animation"

    //强制退场，先停止音频
    const val ANIMATION_EVENT_SPRITE_HELP_FORCE_EXIT: String = "help_force_exit_animation"
    /**
     * Event ids are plain strings compared in the when blocks of nextAction and onEventTriggered.
     * An id matched by neither still becomes mCurEvent and, when a later callback reaches
     * nextAction, ends in its else branch.
     */
    const val ANIMATION_EVENT_SPRITE_HELP_ENTER: String = "help_enter_animation"
    const val ANIMATION_EVENT_SPRITE_HELP_SPEAK: String = "help_speak_animation"
    const val ANIMATION_EVENT_DEFAULT: String = "default_animation"

    //开场白后，课前准备页面默认初始状态
    const val ANIMATION_EVENT_INIT: String = "event_init"

    /**
     * 精灵开场白
     */
    const val ANIMATION_EVENT_LEADING_PAGE_START: String = "leading_page_start"
    /**
     * The leading-page events form the chain START, SPEAK, END, INIT, driven by nextAction, which
     * posts an AIClassEvent at each step.
     */
    const val ANIMATION_EVENT_LEADING_PAGE_SPEAK: String = "leading_page_speak"
    const val ANIMATION_EVENT_LEADING_PAGE_END: String = "leading_page_end"

    /**
     * Both showtime events loop an animation while the audio plays; since an endlessly repeating
     * animation does not end, finishing them is left to the audio callbacks.
     */
    const val ANIMATION_EVENT_SHOWTIME_1: String = "showtime_animation_1"
    const val ANIMATION_EVENT_SHOWTIME_4: String = "showtime_animation_4"

    //小助手告别动画
    const val ANIMATION_EVENT_SPRITE_CLASS_OVER_ENTER: String = "help_class_over_enter_animation"
    /**
     * The class-over chain reuses the helper enter, speak and exit animations. After
     * CLASS_OVER_EXIT, nextAction falls to its else branch, so the listener gets playEnd but is
     * not cleared there.
     */
    const val ANIMATION_EVENT_SPRITE_CLASS_OVER_SPEAK: String = "help_class_over_speak_animation"
    const val ANIMATION_EVENT_SPRITE_CLASS_OVER_EXIT: String = "help_class_over_exit_animation"

    private val TAG: String = SpriteManager::class.java.getSimpleName()

    //课前开场白页面
    const val SP_SPRITE_SHOW_LEADING_PAGE: String = "SP_SPRITE_SHOW_LEADING_PAGE"

    /**
     * A weak reference does not keep the Context from being garbage collected; getContext returns
     * null before init or once the referent is collected.
     */
    private var mCtx: WeakReference<Context>? = null

    //小助手动画资源地址
    var ANIMATION_DIR: String = if (ClassSession.isArMode()) "lottie_ar" else "lottie"


    //课前开场白页面(开场白动画)
    var ANIMATION_LEADING_PAGE_ENTER: String =
        ANIMATION_DIR + "/ai_first_enter.json"
    /**
     * Like every path here, this is built once when the object is first initialized, from
     * ANIMATION_DIR and ClassSession.isArMode() as they stood then. Assigning ANIMATION_DIR later
     * leaves these strings unchanged.
     */
    var ANIMATION_LEADING_PAGE_SPEAK: String =
        ANIMATION_DIR + "/ai_first_speak.json"
    var ANIMATION_LEADING_PAGE_EXIT: String = ANIMATION_DIR + "/ai_first_exit.json"

    //小助手入场
    var ANIMATION_SPRITE_HELP_ENTER: String =
        ANIMATION_DIR + "/ai_sprite_help_enter.json"

    //小助手说话
    var ANIMATION_SPRITE_HELP_SPEAK: String =
        ANIMATION_DIR + "/ai_sprite_help_speak.json"

    //小助手退出
    var ANIMATION_SPRITE_HELP_EXIT: String =
        ANIMATION_DIR + "/ai_sprite_help_exit.json"

    var ANIMATION_SMOKE: String = ANIMATION_DIR + "/ai_smoke.json"

    //场景一
    var ANIMATION_SHOW_TIME_PART_1: String = ANIMATION_SPRITE_HELP_SPEAK

    //场景二
    var ANIMATION_SHOW_TIME_PART_4: String = ANIMATION_SPRITE_HELP_SPEAK

    //花瓣
    var ANIMATION_SCATTER_FLOWERS: String =
        ANIMATION_DIR + "/ai_scatter_flowers.json"

    //告别动画
    var ANIMATION_CLASS_OVER: String =
        ANIMATION_DIR + "/ai_help_sprite_class_over.json"

    //开场白点亮灯牌
    var ANIMATION_LIGHTING: String = ANIMATION_DIR + "/ai_lighting.json"

    /**
     * The woman variants are chosen at each play by TeacherConfig.get().isWoman(), so a teacher
     * change takes effect on the next event without rebuilding these paths.
     */
    var ANIMATION_SPRITE_HELP_ENTER_WOMAN: String =
        ANIMATION_DIR + "/ai_sprite_help_enter_woman.json"
    var ANIMATION_SPRITE_HELP_SPEAK_WOMAN: String =
        ANIMATION_DIR + "/ai_sprite_help_speak_woman.json"
    var ANIMATION_SPRITE_HELP_EXIT_WOMAN: String =
        ANIMATION_DIR + "/ai_sprite_help_exit_woman.json"

    var ANIMATION_LEADING_PAGE_ENTER_WOMAN: String =
        ANIMATION_DIR + "/ai_first_enter_woman.json"
    var ANIMATION_LEADING_PAGE_SPEAK_WOMAN: String =
        ANIMATION_DIR + "/ai_first_speak_woman.json"
    var ANIMATION_LEADING_PAGE_EXIT_WOMAN: String =
        ANIMATION_DIR + "/ai_first_exit_woman.json"

    //场景一
    var ANIMATION_SHOW_TIME_PART_1_WOMAN: String = ANIMATION_SPRITE_HELP_SPEAK_WOMAN


    /**
     * The LottieUtils calls here take no view argument, so they act on whatever bindLottieView
     * last handed over. Each branch that switches views therefore binds before setting the repeat
     * count and playing.
     */
    private var mLottieSpriteSpeak: LottieAnimationView? = null //精灵说话
    internal var mLottieSpriteEnter: LottieAnimationView? = null //精灵入场
    private var mLottieLeadingPage: LottieAnimationView? = null //课前开场白
    private var mLottieFullScreen: LottieAnimationView? = null //全屏动画
    /**
     * Created in init; until then it is null, and bindLottieView passes null to LottieUtils as the
     * callback.
     */
    private var mLottieAnimationListener: LottieAnimationListener? = null
    /**
     * Receives playEnd when a chain finishes. The helper exit paths set it to null afterwards, the
     * other paths keep it, and bindAudioUrl or bindListener replace it.
     */
    private var mSpriteListener: SpriteListener? = null

    /**
     * Audio for the speak and showtime events. It is not cleared after playback, so a later event
     * without a fresh bindAudioUrl plays the same URL again.
     */
    private var mAudioUrl: String? = null

    //是否正在播放动画
    var mIsSpritePlaying: Boolean = false
    /**
     * Set by the first non-AR read of spriteHelpExitDelayTime and never cleared in this object.
     */
    var mIsSpriteExitShow: Boolean = false

    /**
     * Milliseconds to wait, after a showtime ends, before hiding and clearing its animation.
     */
    val mDelayTime: Long = 2000

    //小助手退场延迟时间
    private val spriteHelpExitDelayTime: Long
        get() {
            // Reading this property has a side effect outside AR mode: the first read returns 70
            // and sets mIsSpriteExitShow, and every later read returns 0. In AR mode it returns
            // 100 ms for a woman teacher, otherwise 150 ms, and leaves the flag alone.
            if (ClassSession.isArMode()) {
                return if ((TeacherConfig.get().isWoman())) 100 else 150
            }

            val delayTime: Long = if (mIsSpriteExitShow) 0 else 70
            mIsSpriteExitShow = true
            return delayTime
        }

    /**
     * Played once at each helper entrance in spriteHelpEnter and released in onDestroy; null until
     * init.
     */
    private var mSoundPoolUtil: GemCounter? = null

    /**
     * Bound to the main looper, so every delayed Runnable posted here touches views on the UI
     * thread; only posted Runnables are used, not messages.
     */
    private var mDelayHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
        }
    }

    //当前动画事件
    private var mCurEvent: String = ANIMATION_EVENT_INIT

    /**
     * Decides purely from mCurEvent, with no record of which callback fired, so a Lottie end and
     * an audio end or error for the current event are treated alike.
     */
    private fun nextAction() {
        AILog.Log_i(TAG, "nextAction mCurEvent=" + mCurEvent)
        //下一步事件驱动
        when (mCurEvent) {
            // Leading-page intro finished. The state moves to SPEAK here, before any SPEAK
            // animation starts, and the intro view is hidden 300 ms later.
            ANIMATION_EVENT_LEADING_PAGE_START -> {
                mDelayHandler?.postDelayed(Runnable {
                    mLottieLeadingPage?.setVisibility(View.INVISIBLE)
                }, 300)
                mCurEvent = ANIMATION_EVENT_LEADING_PAGE_SPEAK
                EventBus.getDefault().post(
                    AIClassEvent(
                        24,
                    )
                )
            }

            // Reached either by the 10 s or 13 s timer set in onEventTriggered or by a callback.
            // Moving to END first makes that timer's mCurEvent check fail, so it cannot advance a
            // second time.
            ANIMATION_EVENT_LEADING_PAGE_SPEAK -> {
                mDelayHandler?.postDelayed(Runnable {
                    mLottieFullScreen?.setVisibility(View.INVISIBLE)
                    mLottieFullScreen?.clearAnimation()
                }, 300)
                mCurEvent = ANIMATION_EVENT_LEADING_PAGE_END
                EventBus.getDefault().post(
                    AIClassEvent(
                        25,
                    )
                )
            }

            // Final leading-page step: hides whatever view LottieUtils holds and resets to INIT,
            // which matches no branch here, so any further callback falls to else.
            ANIMATION_EVENT_LEADING_PAGE_END -> {
                LottieUtils.setVisibility(View.INVISIBLE)
                mCurEvent = ANIMATION_EVENT_INIT
                EventBus.getDefault().post(
                    AIClassEvent(
                        26,
                    )
                )
            }

            // SHOWTIME_4 does not pause, so the loop keeps running for the 2000 ms before it is
            // hidden; mCurEvent stays SHOWTIME_4.
            ANIMATION_EVENT_SHOWTIME_4 -> {
                AILog.Log_i(TAG, "ShowTimeManager nextAction ANIMATION_EVENT_SHOWTIME_4")
                //延迟隐藏Lottie
                mDelayHandler?.postDelayed(Runnable {
                    LottieUtils.setGone()
                    LottieUtils.clearAnimation()
                }, mDelayTime)

                if (mSpriteListener != null) {
                    mSpriteListener!!.playEnd()
                }
            }

            // SHOWTIME_1 freezes the current frame first, then hides and clears after mDelayTime;
            // the listener is told at once, before the hide.
            ANIMATION_EVENT_SHOWTIME_1 -> {
                AILog.Log_i(TAG, "ShowTimeManager nextAction  ANIMATION_EVENT_SHOWTIME_1")
                LottieUtils.pauseAnimation()
                //延迟隐藏Lottie
                mDelayHandler?.postDelayed(Runnable {
                    LottieUtils.setGone()
                    LottieUtils.clearAnimation()
                }, mDelayTime)


                if (mSpriteListener != null) {
                    mSpriteListener!!.playEnd()
                }
            }

            // In the helper chain, each finished step triggers the next through onEventTriggered.
            // That method posts to the main looper, so the next animation starts only after this
            // callback returns.
            ANIMATION_EVENT_SPRITE_HELP_ENTER -> onEventTriggered(ANIMATION_EVENT_SPRITE_HELP_SPEAK)
            ANIMATION_EVENT_SPRITE_HELP_SPEAK -> onEventTriggered(ANIMATION_EVENT_SPRITE_HELP_EXIT)
            ANIMATION_EVENT_SPRITE_CLASS_OVER_ENTER -> onEventTriggered(
                ANIMATION_EVENT_SPRITE_CLASS_OVER_SPEAK
            )

            ANIMATION_EVENT_SPRITE_CLASS_OVER_SPEAK -> onEventTriggered(
                ANIMATION_EVENT_SPRITE_CLASS_OVER_EXIT
            )

            // End of the helper chain: the listener is notified once and dropped, so a second end
            // callback for the exit reaches a null listener and does nothing.
            ANIMATION_EVENT_SPRITE_HELP_EXIT -> {
                mIsSpritePlaying = false
                if (mSpriteListener != null) {
                    mSpriteListener!!.playEnd()
                }
                mSpriteListener = null
            }

            // Handled like a normal exit; the audio was already stopped when onEventTriggered
            // started the forced exit.
            ANIMATION_EVENT_SPRITE_HELP_FORCE_EXIT -> {
                mIsSpritePlaying = false
                if (mSpriteListener != null) {
                    mSpriteListener!!.playEnd()
                }
                mSpriteListener = null
            }

            else -> {
                //正常结束
                AILog.Log_i(
                    TAG,
                    "ShowTimeManager 没有继续的事件，则执行结束事件, mIsSpritePlaying=" + mIsSpritePlaying
                )
                // Fallback for INIT, the class-over exit and unknown ids: notifies the listener
                // without clearing it.
                if (mSpriteListener != null) {
                    mSpriteListener!!.playEnd()
                }
            }
        }
    }

    /**
     * Used by onEventTriggered so that events from any thread are applied on the UI thread, in
     * posting order.
     */
    var mMainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A new instance is passed with every play call. Completion and error both mark the sprite
     * idle and advance through nextAction, so an error ends a step the same way as completion.
     */
    class ExoPlayerListener : AudioManager.Player.PlayerListener {
        override fun onPlaybackEnded() {
            mIsSpritePlaying = false
            AILog.Log_i(TAG, "onPlaybackEnded ShowTimeManager")
            playEnd()
        }

        override fun onPlaybackError() {
            mIsSpritePlaying = false
            AILog.Log_i(TAG, "onPlaybackError ShowTimeManager")
            playEnd()
        }
    }

    /**
     * 播放下一个事件，如果没有下一个事件，则执行结束回调
     */
    private fun playEnd() {
        nextAction()
    }

    /**
     * 初始化
     *
     * @param context
     */
    fun init(context: Context) {
        // Must run before bindLottieView and before any event, since mLottieAnimationListener is
        // created here.
        mSoundPoolUtil = GemCounter()
        setContext(context)
        mLottieAnimationListener = LottieAnimationListener()
    }

    private fun setContext(context: Context) {
        this.mCtx = WeakReference<Context>(context)
    }

    fun getContext(): Context? {
        return if (mCtx == null) null else mCtx!!.get()
    }

    /**
     * 绑定音频URL和sprite回调的监听器;
     *
     * @param audioUrl
     * @param spriteListener
     */
    fun bindAudioUrl(audioUrl: String, spriteListener: SpriteListener?) {
        // Only stores the URL; playback starts when a speak or showtime event arrives.
        mAudioUrl = audioUrl
        bindListener(spriteListener)
    }

    //精灵入场动画View
    fun bindSpriteLottieView(lottieSprite: LottieAnimationView) {
        this.mLottieSpriteEnter = lottieSprite
    }

    //精灵说话动画View
    fun bindSpriteSpeakLottieView(lottieSprite: LottieAnimationView) {
        this.mLottieSpriteSpeak = lottieSprite
    }

    /**
     * 绑定课前开场白动画Lottie
     *
     * @param lottieSprite
     */
    fun bindLeadingPageLottieView(lottieSprite: LottieAnimationView) {
        this.mLottieLeadingPage = lottieSprite
    }

    /**
     * 绑定全屏动画View
     *
     * @param lottieSprite
     */
    fun bindFullScreenLottieView(lottieSprite: LottieAnimationView) {
        this.mLottieFullScreen = lottieSprite
    }

    /**
     * 绑定sprite回调的监听器;
     *
     * @param spriteListener
     */
    fun bindListener(spriteListener: SpriteListener?) {
        this.mSpriteListener = spriteListener
    }

    /**
     * 进行动画绑定;
     *
     * @param lottieView
     */
    fun bindLottieView(lottieView: LottieAnimationView?) {
        // Replaces the view LottieUtils acts on and makes it visible, so its end callback now
        // drives nextAction.
        LottieUtils.bindLottieView(lottieView, mLottieAnimationListener)
        LottieUtils.setVisibility(View.VISIBLE)
    }

    /**
     * 离开上课页面后，需要做的事情
     *
     */
    fun onDestroy() {
        // Cleanup waits 500 ms on the main looper, so earlier Runnables due sooner, such as the
        // 300 ms hides, run first. mCurEvent, mAudioUrl and the flags are left as they are.
        mDelayHandler?.postDelayed(Runnable {
            LottieUtils.onDestroy()
            AudioManager.Player.release()
            if (mSoundPoolUtil != null) {
                mSoundPoolUtil!!.release()
            }
            // Dropping the views lets their hierarchy be collected even though this object lives
            // for the whole process.
            mLottieSpriteSpeak = null
            mLottieSpriteEnter = null
            mLottieLeadingPage = null
            mLottieFullScreen = null
            mSpriteListener = null
        }, 500)
    }

    /**
     * 通知页面做相应改变
     *
     * @param eventId
     */
    fun onEventTriggered(eventId: String) {
        //切换到主线程执行
        mMainHandler.post(Runnable {
            AILog.Log_i(
                TAG,
                "onEventTriggered: " + eventId + " , mIsSpritePlaying=" + mIsSpritePlaying
            )

            EventBus.getDefault().post(AIClassEvent(38, false, "7"))
            // Set before any branch, including the empty else, so nextAction later acts on this
            // id.
            mCurEvent = eventId
            when (eventId) {
                // A repeat count of -1 makes the Lottie animation loop endlessly, so only an
                // ExoPlayerListener callback can end this step.
                ANIMATION_EVENT_SHOWTIME_1 -> {
                    mIsSpritePlaying = true
                    AILog.Log_i(TAG, "ShowTimeManager ANIMATION_EVENT_SHOWTIME_1")
                    LottieUtils.setVisibility(View.VISIBLE)
                    LottieUtils.setRepeatCount(-1)
                    LottieUtils.playAnimation(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_SHOW_TIME_PART_1_WOMAN else ANIMATION_SHOW_TIME_PART_1
                    )
                    // The player is initialised before every play; a null Context from a cleared
                    // weak reference is passed through as is.
                    AudioManager.Player.init(getContext())
                    AudioManager.Player
                        .play(getContext(), mAudioUrl, ExoPlayerListener())
                }

                ANIMATION_EVENT_SHOWTIME_4 -> {
                    mIsSpritePlaying = true
                    AILog.Log_i(TAG, "ShowTimeManager 精灵串台 ANIMATION_EVENT_SHOWTIME_4")
                    LottieUtils.setVisibility(View.VISIBLE)
                    LottieUtils.setRepeatCount(-1)
                    LottieUtils.playAnimation(ANIMATION_SHOW_TIME_PART_4)
                    AudioManager.Player.init(getContext())
                    AudioManager.Player
                        .play(getContext(), mAudioUrl, ExoPlayerListener())
                }

                ANIMATION_EVENT_SPRITE_HELP_ENTER -> {
                    mIsSpritePlaying = true
                    spriteHelpEnter(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_SPRITE_HELP_ENTER_WOMAN else ANIMATION_SPRITE_HELP_ENTER
                    )
                }

                // Unlike the helper entrance, the class-over entrance does not set
                // mIsSpritePlaying.
                ANIMATION_EVENT_SPRITE_CLASS_OVER_ENTER -> {
                    spriteHelpEnter(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_SPRITE_HELP_ENTER_WOMAN else ANIMATION_SPRITE_HELP_ENTER
                    )
                }

                // The speak view is shown first and the enter view hidden afterwards. The
                // coroutine waits 30 ms for a woman teacher, otherwise 150 ms, then sets the enter
                // view GONE.
                ANIMATION_EVENT_SPRITE_HELP_SPEAK -> {
                    bindLottieView(mLottieSpriteSpeak)
                    mLottieSpriteSpeak?.setVisibility(View.VISIBLE)
                    LottieUtils.setRepeatCount(-1)
                    LottieUtils.playAnimation(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_SPRITE_HELP_SPEAK_WOMAN else ANIMATION_SPRITE_HELP_SPEAK
                    )
                    // When this audio ends, nextAction moves the chain to the exit event.
                    AudioManager.Player.init(getContext())
                    AudioManager.Player
                        .play(getContext(), mAudioUrl, ExoPlayerListener())
                    // A fresh MainScope per call runs on the main dispatcher and is not cancelled
                    // here, so the hide still happens if the event changes in the meantime.
                    MainScope().launch {
                        delay(if ((TeacherConfig.get().isWoman())) 30 else 150.toLong())
                        mLottieSpriteEnter?.setVisibility(View.GONE)
                    }
                }

                ANIMATION_EVENT_SPRITE_CLASS_OVER_SPEAK -> {
                    bindLottieView(mLottieSpriteSpeak)
                    mLottieSpriteSpeak?.setVisibility(View.VISIBLE)
                    LottieUtils.setRepeatCount(-1)
                    LottieUtils.playAnimation(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_SPRITE_HELP_SPEAK_WOMAN else ANIMATION_SPRITE_HELP_SPEAK
                    )
                    AudioManager.Player.init(getContext())
                    AudioManager.Player
                        .play(getContext(), mAudioUrl, ExoPlayerListener())
                    MainScope().launch {
                        delay(if ((TeacherConfig.get().isWoman())) 30 else 150.toLong())
                        mLottieSpriteEnter?.setVisibility(View.GONE)
                    }
                }

                // Both exit ids play the same exit animation; only the nextAction handling
                // differs.
                ANIMATION_EVENT_SPRITE_CLASS_OVER_EXIT -> spriteHelpExit(
                    if (TeacherConfig.get()
                            .isWoman()
                    ) ANIMATION_SPRITE_HELP_EXIT_WOMAN else ANIMATION_SPRITE_HELP_EXIT
                )

                ANIMATION_EVENT_SPRITE_HELP_EXIT -> spriteHelpExit(
                    if (TeacherConfig.get()
                            .isWoman()
                    ) ANIMATION_SPRITE_HELP_EXIT_WOMAN else ANIMATION_SPRITE_HELP_EXIT
                )

                // Audio is stopped before the exit animation starts, so the narration does not
                // continue over it.
                ANIMATION_EVENT_SPRITE_HELP_FORCE_EXIT -> {
                    AudioManager.Player.stop()
                    spriteHelpExit(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_SPRITE_HELP_EXIT_WOMAN else ANIMATION_SPRITE_HELP_EXIT
                    )
                }

                // Background music starts at once and the lightbox animation 500 ms later. Neither
                // loops, and the end callback of each reaches nextAction.
                ANIMATION_EVENT_LEADING_PAGE_START -> {
                    //氛围音乐
                    val soundID: Int =
                        if (GptConstant.isCN()) R.raw.ai_leadingpage_bg_cn else R.raw.ai_leadingpage_bg
                    // Builds an android.resource URI from the package name and the raw resource
                    // id, which AudioManager.Player receives like any other URL.
                    val audioUrl: String = "android.resource://" +
                            AppContext.instance().getPackageName() + "/" + soundID
                    AudioManager.Player.init(getContext())
                    AudioManager.Player.play(getContext(), audioUrl, ExoPlayerListener())

                    //灯箱动画
                    mDelayHandler?.postDelayed(Runnable {
                        bindLottieView(mLottieLeadingPage)
                        LottieUtils.setRepeatCount(0)
                        LottieUtils.playAnimation(
                            if (TeacherConfig.get()
                                    .isWoman()
                            ) ANIMATION_LEADING_PAGE_ENTER_WOMAN else ANIMATION_LEADING_PAGE_ENTER
                        )
                    }, 500)
                }

                ANIMATION_EVENT_LEADING_PAGE_SPEAK -> {
                    bindLottieView(mLottieFullScreen)
                    LottieUtils.setRepeatCount(-1)
                    LottieUtils.playAnimation(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_LEADING_PAGE_SPEAK_WOMAN else ANIMATION_LEADING_PAGE_SPEAK
                    )
                    // Fallback timer of 10000 ms when GptConstant.isCN() is true, 13000 ms
                    // otherwise. It advances only if no callback has already moved mCurEvent past
                    // SPEAK.
                    mDelayHandler?.postDelayed(Runnable {
                        if (mCurEvent == ANIMATION_EVENT_LEADING_PAGE_SPEAK) {
                            nextAction()
                        }
                    }, (if ((GptConstant.isCN())) 10000 else 13000).toLong())
                }

                // Plays the leading-page exit once; its Lottie end brings nextAction to the END
                // branch.
                ANIMATION_EVENT_LEADING_PAGE_END -> {
                    bindLottieView(mLottieLeadingPage)
                    LottieUtils.setRepeatCount(0)
                    LottieUtils.playAnimation(
                        if (TeacherConfig.get()
                                .isWoman()
                        ) ANIMATION_LEADING_PAGE_EXIT_WOMAN else ANIMATION_LEADING_PAGE_EXIT
                    )
                }

                else -> {}
            }
        })
    }

    /**
     * Plays the counter sound, binds the enter view and plays the entrance once, so its end
     * callback advances the chain to the speak step.
     */
    private fun spriteHelpEnter(animation: String) {
        if (mSoundPoolUtil != null) {
            mSoundPoolUtil!!.play()
        }
        bindLottieView(mLottieSpriteEnter)
        LottieUtils.setVisibility(View.VISIBLE)
        LottieUtils.setRepeatCount(0)
        LottieUtils.playAnimation(animation)
    }

    private fun spriteHelpExit(animation: String) {
        // The exit reuses the enter view. The speak view is hidden after spriteHelpExitDelayTime,
        // whose read also updates mIsSpriteExitShow.
        bindLottieView(mLottieSpriteEnter)
        mLottieSpriteEnter?.setVisibility(View.VISIBLE)
        LottieUtils.setRepeatCount(0)
        LottieUtils.playAnimation(animation)
        mDelayHandler?.postDelayed(Runnable {
            mLottieSpriteSpeak?.setVisibility(View.GONE)
        }, spriteHelpExitDelayTime)
    }

    /**
     * Plays the animation once in reverse on the enter view and hides the speak view immediately,
     * with no delay.
     */
    private fun spriteHelpGoodBye(animation: String) {
        bindLottieView(mLottieSpriteEnter)
        mLottieSpriteEnter?.setVisibility(View.VISIBLE)
        LottieUtils.setRepeatCount(0)
        LottieUtils.reversePlay(animation)
        mLottieSpriteSpeak?.setVisibility(View.GONE)
    }

    fun mIsSpritePlaying(): Boolean {
        return mIsSpritePlaying
    }

    /**
     * Only onAnimationEnd acts, and start, repeat and cancel are ignored, so looping animations,
     * which do not end, rely on the audio callbacks to advance.
     */
    class LottieAnimationListener : LottieUtils.Companion.LottieAnimationCallBackListener {
        override fun onAnimationStart() {
        }

        override fun onAnimationRepeat() {
        }

        override fun onAnimationEnd() {
            AILog.Log_i(TAG, "onAnimationEnd ShowTimeManager")
            //单动画到结束回调
            nextAction()
        }

        override fun onAnimationCancel() {
            AILog.Log_i(TAG, "onAnimationCancel")
        }
    }
}
