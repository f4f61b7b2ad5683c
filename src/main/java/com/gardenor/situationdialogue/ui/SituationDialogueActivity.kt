/*
 * Runs a turn-based spoken dialogue screen. The ViewModel's LiveData streams drive the render
 * methods, and the click handlers call back into the ViewModel and the speech engine. Each NPC
 * round is shown as a bubble whose audio plays automatically. The talk card and the bottom action
 * groups appear only after both the bubble content and that audio are done. A recording goes
 * through AsrController, and its stop result is handed to viewModel.submitRecording. The user's
 * bubble is cached when the user confirms and is added to the chat only after the upload succeeds.
 */
package com.gardenor.situationdialogue.ui

import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.acmesdk.asr.AsrController
import com.gardenor.basiclib.baseui.ui.BaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ClickThrottle
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.situationdialogue.R
import com.gardenor.situationdialogue.bean.SituationDialogueBean
import com.gardenor.situationdialogue.bean.SituationDialogueInputPanelState
import com.gardenor.situationdialogue.bean.SituationDialogueRoundBean
import com.gardenor.situationdialogue.viewmodel.SituationDialogueViewModel
import com.gardenor.situationdialogue.databinding.SituationDialogueBinding
import bridge.message.JsBridgeMessage
import org.greenrobot.eventbus.EventBus

/**
 * 情景对话页面。
 * 负责页面编排、录音上传流程、音频播放和状态渲染。
 */
@Route(path = "/situationDialogue/SituationDialogue")
@NBSInstrumented
class SituationDialogueActivity : BaseActivity() {

    /**
     * Created in initView. It plays bubble audio and the recorded-clip replay, and renderRound and
     * every non-CONFIRM panel state stop it.
     */
    private var audioUiController: SituationAudioPlayer? = null
    /**
     * Holds the delayed stopAsr that is posted while the engine is not ready. onStop and onDestroy
     * clear it with removeCallbacksAndMessages(null).
     */
    private val asrStopDelayHandler = Handler(Looper.getMainLooper())
    /**
     * Every startAsr re-arms the watchdog on this handler, and the engine's onStop callback
     * disarms it.
     */
    private val asrStopWatchdogHandler = Handler(Looper.getMainLooper())
    /**
     * Fires when no ScoreCallback.onStop arrives within ASR_STOP_WATCHDOG_MS (38 000 ms) of
     * startAsr. It cancels recognition, pauses the session and shows the failure toast on the main
     * thread.
     */
    private val asrStopWatchdogRunnable = Runnable {
        LevelLogger.logInfo(TAG, "ASR onStop 兜底超时触发，强制重置录音态")
        AsrController.instance.cancelAsr()
        viewModel?.pauseSession()
        PromptManager.showToast(
            this,
            getString(R.string.scenario_record_score_failed_toast)
        )
    }
    /**
     * True only after the last onInit reported code 1. onError, every new initAsr call and
     * onDestroy reset it to false.
     */
    private var mInitASR = false
    /**
     * Stops a second initWithEngine call from starting before the first one has called back.
     */
    private var mInitInProgress = false
    /**
     * Set by startAsr when the engine is not ready, so a later successful onInit starts recording
     * once. startAsr, onStop and onDestroy clear it.
     */
    private var pendingStartAfterInit = false
    /**
     * Cleared at each startAsr and filled from ScoreCallback.onStart. The engine's onStop passes
     * it to submitRecording.
     */
    private var mCurrentRecordPath: String = ""
    /**
     * Becomes null in onDestroy. Code that may run after that reads this field with ?. instead of
     * the throwing binding getter below.
     */
    private var mViewBinding: SituationDialogueBinding? = null
    private val binding: SituationDialogueBinding
        get() = mViewBinding ?: throw IllegalStateException("SituationDialogue binding is null")
    /**
     * 从路由参数中读取的场景ID。
     */
    private var scenarioId: String = ""
    /**
     * 是否开启中文翻译。
     */
    private var isTranslationVisible = false

    /**
     * Obtained in initViewModel. Every click handler and render path goes through it with ?., so
     * nothing happens before loadData.
     */
    private var viewModel: SituationDialogueViewModel? = null
    private var conversationViewController: ConversationView? = null
    /**
     * Tracks whether the replay button currently shows the pause icon, which tells its click
     * handler to pause or to play.
     */
    private var isReplayPlaying = false
    /**
     * Last value pushed to ConversationView.setAudioClickEnabled. It lets syncBubbleAudioClickable
     * skip repeated calls with the same value.
     */
    private var bubbleAudioClickable = false
    /**
     * True from renderRound until the current round's NPC audio finishes. While set,
     * renderBottomArea hides every action group and bubble audio cannot be clicked.
     */
    private var npcAutoPlayAudioLock = false
    /**
     * Loaded the first time the uploading group is shown, then reused.
     */
    private var uploadingRotateAnim: Animation? = null
    /** 事件追踪：当前场景名称英文（场景加载后赋值） */
    private var trackSceneName = ""
    /** 事件追踪：当前关卡 */
    private var trackLevel = 0
    /** 事件追踪：NPC 音频播放次数 */
    private var npcAudioPlayCount = 0
    /** 事件追踪：当前回合 score_index（录音确认时记录） */
    private var pendingConfirmScore = 0
    /** 录音确认时记录的本地录音路径 */
    private var pendingConfirmRecordPath: String = ""
    /** 话术卡片待展示的回合：NPC 气泡内容可见且音频自动播放结束后才显示。 */
    private var pendingTalkCardRoundIndex = -1
    /**
     * Set when the NPC audio auto-play completion arrives for the pending round.
     */
    private var pendingTalkCardNpcAudioFinished = false
    /**
     * Set when the NPC bubble's onFirstShown fires for the pending round. The talk card needs this
     * flag and the audio flag together.
     */
    private var pendingTalkCardNpcContentVisible = false
    /**
     * Reset per round. Until it is true, IDLE mode shows no bottom group.
     */
    private var talkCardFullyShownForCurrentRound = false
    /** 当前缓存中的回合数据，供上传成功后落用户气泡使用 */
    private var currentRoundBean: SituationDialogueRoundBean? = null
    /**
     * Round whose user bubble was last added to the chat. It keeps a round from getting a second
     * user bubble.
     */
    private var lastUserBubbleRoundIndex = -1
    /** 确认上传时缓存的用户气泡数据，上传成功后追加到会话区 */
    private var pendingUploadBubbleRoundIndex = -1
    /**
     * Together with the round index, these fields are a snapshot taken at confirm time.
     * clearPendingUserBubbleState resets them all together.
     */
    private var pendingUploadBubbleUserText: String = ""
    private var pendingUploadBubbleUserTranslation: String = ""
    private var pendingUploadBubbleRecordPath: String = ""
    private var pendingUploadBubbleScore = 0
    /** 事件追踪：上一次已上报录音结束的录音路径，避免重复埋点 */
    private var lastRecordEndTrackedPath: String = ""

    /**
     * A 2 000 ms interval, so rapid taps on the translation toggle cannot flip it twice.
     */
    private val translationToggleClickGuard = ClickThrottle().setInterval(TRANSLATION_TOGGLE_COOLDOWN_MS)
    private val micClickGuard = ClickThrottle().setInterval(CLICK_GUARD_DEFAULT_MS)
    private val replayClickGuard = ClickThrottle().setInterval(CLICK_GUARD_AUDIO_MS)
    /**
     * One instance is checked by the stop-record, retry, confirm, final-submit and end-call
     * buttons alike.
     */
    private val actionClickGuard = ClickThrottle().setInterval(CLICK_GUARD_DEFAULT_MS)
    /**
     * Only the stop-record button checks this guard, with a 1 500 ms interval.
     */
    private val recordTransitionGuard = ClickThrottle().setInterval(RECORD_TRANSITION_GUARD_MS)

    /**
     * Kept as a field so that show and hide can remove the very same instance from the tip view's
     * queue.
     */
    private val hideTranslationIntroRunnable = Runnable { hideTranslationIntroTip() }

    override fun getLayoutId(): Int = R.layout.activity_situation_dialogue

    /**
     * Tries the keys "scenarioId", "scenario_id" and "scenario_Id" in that order, and the first
     * non-blank value wins after trimming. For example, a bundle holding only scenario_id=" 42 "
     * gives "42". If all three are blank, scenarioId stays "".
     */
    override fun initParam(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        var value = bundle.getString(EXTRA_SCENARIO_ID)
        if (value.isNullOrBlank()) {
            value = bundle.getString("scenario_id")
        }
        if (value.isNullOrBlank()) {
            value = bundle.getString("scenario_Id")
        }
        if (!value.isNullOrBlank()) {
            scenarioId = value.trim()
        }
    }

    /**
     * Binds the view first, because ConversationView, setupClickListeners and
     * applyTranslationToggleState all read binding. The music stream makes the hardware volume
     * keys control the playback volume.
     */
    override fun initView(contentView: View) {
        volumeControlStream = AudioManager.STREAM_MUSIC
        showTitle(false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        mViewBinding = SituationDialogueBinding.bind(contentView)
        audioUiController = SituationAudioPlayer()
        // The listener sends each bubble callback to audioUiController, each with its own
        // animation and idle drawable.
        conversationViewController = ConversationView(
            activity = this,
            container = binding.chatContainer,
            scrollView = binding.chatScrollView,
            listener = object : ConversationView.ConversationListener {
                // User bubbles play back the local recording path stored with the bubble.
                override fun onUserAudioClick(audioBtn: ImageView, path: String?) {
                    audioUiController?.playLocalPath(
                        path = path,
                        iconView = audioBtn,
                        animRes = USER_BUBBLE_PLAY_ANIM,
                        idleRes = R.drawable.icon_audio_play_bubble_user_3,
                    )
                }

                override fun onSourceAudioClick(audioBtn: ImageView) {
                    audioUiController?.playRemoteUrl(
                        iconView = audioBtn,
                        animRes = SOURCE_PLAY_ANIM,
                        idleRes = R.drawable.icon_audio_play_in_finish_btn_3,
                    )
                }

                // The count rises on each manual NPC audio tap and is reported as round_index.
                // Nothing in this class resets it.
                override fun onSystemAudioClick(audioBtn: ImageView, url: String?) {
                    npcAudioPlayCount++
                    DataCollect.onClickEvent(
                        applicationContext, "CK_NPC_AUDIO_PLAY",
                        Pair.create("scene_name", trackSceneName),
                        Pair.create("level", trackLevel.toString()),
                        Pair.create("round_index", npcAudioPlayCount.toString())
                    )
                    audioUiController?.playRemoteAudio(
                        url = url,
                        iconView = audioBtn,
                        animRes = SYSTEM_BUBBLE_PLAY_ANIM,
                        idleRes = R.drawable.icon_audio_play_bubble_system_3,
                    )
                }

                // Captures the round index when the bubble appears, so that a completion arriving
                // after a newer round is ignored by isPendingTalkCardRound. If currentRoundBean is
                // null, -1 is captured, and that completion returns before the lock is released.
                override fun onBubbleShown(audioBtn: ImageView, url: String?) {
                    val roundIndex = currentRoundBean?.roundIndex ?: -1
                    // Usually a no-op: renderRound has already set the lock, and
                    // setNpcAutoPlayAudioLock returns when the value is unchanged.
                    setNpcAutoPlayAudioLock(true, "onSystemBubbleAudioAutoPlay_start")
                    audioUiController?.playRemoteAudioWithCallback(
                        url = url,
                        iconView = audioBtn,
                        animRes = SYSTEM_BUBBLE_PLAY_ANIM,
                        idleRes = R.drawable.icon_audio_play_bubble_system_3,
                        completionCallback = {
                            onNpcBubbleAudioAutoPlayFinished(roundIndex)
                        },
                    )
                }
            },
        )
        setupClickListeners()
        // Pushes the initial translation flag, which is off, to the conversation view and the
        // toggle button.
        applyTranslationToggleState()
        mViewBinding?.tvBgLoading?.text = ResourceUtil.getLocalizedString("scenario_bg_loading")
        mViewBinding?.tvTranslationTips?.text = ResourceUtil.getLocalizedString("scenario_translation_intro_tip")
        mViewBinding?.tvReplayHint?.text = ResourceUtil.getLocalizedString("scenario_action_play")
        mViewBinding?.tvConfirmHint?.text = ResourceUtil.getLocalizedString("scenario_action_send")
        mViewBinding?.tvRetryHint?.text = ResourceUtil.getLocalizedString("scenario_action_retry")
        mViewBinding?.tvStopRecordHint?.text = ResourceUtil.getLocalizedString("scenario_recording_stop_hint")
        mViewBinding?.tvFinalSubmitHint?.text = ResourceUtil.getLocalizedString("scenario_action_commit")
        mViewBinding?.tvUploadingHint?.text = ResourceUtil.getLocalizedString("scenario_uploading")
        mViewBinding?.tvRecordingSpeaking?.text = ResourceUtil.getLocalizedString("scenario_recording_speaking")
        mViewBinding?.tvIdleStartHint?.text = ResourceUtil.getLocalizedString("scenario_idle_start_record_hint")
        
        // 设置状态栏占位
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(this, mViewBinding?.headerLayout)
    }

    /**
     * The ViewModel and its observers must exist before loadDialogue runs. initAsr reads the
     * scenarioId that initParam parsed earlier.
     */
    override fun loadData() {
        initViewModel()
        initAsr()
        requestDialogueData()
    }

    /**
     * 创建 ViewModel、订阅数据并初始化会话。
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[SituationDialogueViewModel::class.java]
        // Observers are attached before initSession and setScenarioId. LiveData delivers values
        // only while the activity is at least started, replaying the latest one.
        observeViewModel()
        viewModel?.initSession()
        viewModel?.setScenarioId(scenarioId)
    }

    /**
     * VM 数据驱动：订阅 LiveData，数据变化时自动触发 renderXxx()。
     */
    private fun observeViewModel() {
        val vm = viewModel ?: return
        vm.dialogueLiveData.observe(this) { dialogueBean -> renderDialogueMeta(dialogueBean) }
        vm.currentRound.observe(this) { roundBean -> renderRound(roundBean) }
        vm.inputPanelState.observe(this) { state -> renderInputPanelState(state) }
        // Used as a one-shot signal: any non-null timestamp triggers renderUploadSuccess, and the
        // value itself is not read.
        vm.uploadTimeMillis.observe(this) { if (it != null) renderUploadSuccess() }
        vm.errorMessage.observe(this) { msg -> renderError(msg) }
        // Same pattern: any non-null completion time switches the screen to the final-submit
        // state.
        vm.completeTimeMillis.observe(this) { if (it != null) renderDialogueComplete() }
        vm.reportUrl.observe(this) { url -> renderPracticeCompleteUrl(url) }
    }


    /**
     * 初始化 ASR 引擎。
     */
    private fun initAsr() {
        // A call made while another init is pending is dropped. Readiness is cleared before the
        // new init, so startAsr defers until onInit.
        if (mInitInProgress) {
            LevelLogger.logInfo(TAG, "initAsr 忽略，初始化进行中")
            return
        }
        mInitASR = false
        mInitInProgress = true
        val sid = GlobalParams.packShortCode()
        val asrController = AsrController.instance
        asrController.sceneType = 11
        LevelLogger.logInfo(TAG, "initAsr 开始 sid=$sid scenarioId=$scenarioId")
        asrController.initWithEngine(
            sid.toString(),
            scenarioId,
            2,
            object : AsrController.StateCallback() {
                // Only code 1 counts as ready. A deferred start runs only if the activity is
                // neither finishing nor destroyed.
                override fun onInit(code: Int) {
                    mInitInProgress = false
                    mInitASR = code == 1
                    LevelLogger.logInfo(TAG, "initAsr 回调 code=$code mInitASR=$mInitASR")
                    if (mInitASR && pendingStartAfterInit) {
                        pendingStartAfterInit = false
                        if (!isFinishing && !isDestroyed) {
                            startAsr()
                        }
                    }
                }

                // pendingStartAfterInit survives an error, so the next successful init, for
                // example one triggered by another mic tap, still starts recording.
                override fun onError(error: String?) {
                    mInitInProgress = false
                    mInitASR = false
                    LevelLogger.logInfo(TAG, "initAsr 失败 error=$error")
                }
            },
        )
    }

    /**
     * 请求场景详情数据。
     */
    private fun requestDialogueData() {
        viewModel?.loadDialogue()
    }

    /**
     * Keeps the conversation view's translation visibility and the toggle's selected state equal
     * to isTranslationVisible.
     */
    private fun applyTranslationToggleState() {
        conversationViewController?.setTranslationVisible(isTranslationVisible)
        binding.btnToggleTranslation.isSelected = isTranslationVisible
    }

    /**
     * 顶部场景信息 + 背景图渲染
     */
    private fun renderDialogueMeta(vmData: SituationDialogueBean?) {
        // The tracking name is the trimmed English name, or "" when missing. The title prefers the
        // English name, then falls back to scenarioName, and stays unchanged if both are blank.
        vmData ?: return
        trackSceneName = vmData.scenarioNameEn?.trim() ?: ""
        trackLevel = vmData.level

        // 绑定标题 + 背景图
        val title = vmData.scenarioNameEn?.takeIf { it.isNotBlank() }
            ?: vmData.scenarioName?.takeIf { it.isNotBlank() }
        if (!title.isNullOrBlank()) binding.tvTitle.text = title
        loadBackgroundImage(vmData.bgImg)
    }

    /**
     * With a blank URL, the default background is set and the loading label is not shown.
     * Otherwise the label stays visible until Glide reports either outcome.
     */
    private fun loadBackgroundImage(bgImgUrl: String?) {
        // Captures the binding object now, so that Glide callbacks arriving after onDestroy do not
        // go through the throwing getter.
        val binding = this.binding
        if (bgImgUrl.isNullOrBlank()) {
            binding.bgImageView.setImageResource(R.drawable.img_normal_bg)
            return
        }
        binding.tvBgLoading.visibility = View.VISIBLE
        Glide.with(this)
            .load(bgImgUrl)
            .placeholder(R.drawable.img_normal_bg)
            .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
                override fun onLoadFailed(
                    e: com.bumptech.glide.load.engine.GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still update the target itself. The lifecycle
                    // check skips the view change once the activity is going away.
                    if (!isDestroyed && !isFinishing) binding.tvBgLoading.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: android.graphics.drawable.Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                    dataSource: com.bumptech.glide.load.DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (!isDestroyed && !isFinishing) binding.tvBgLoading.visibility = View.GONE
                    return false
                }
            })
            .into(binding.bgImageView)
    }

    /**
     * 每轮渲染：NPC 气泡 + 延迟显示话术卡片 + 自动播放 NPC 音频。
     */
    private fun renderRound(vmData: SituationDialogueRoundBean?) {
        // Starts a round. Example: round 3 arrives, so playback stops, pendingTalkCardRoundIndex
        // becomes 3, both readiness flags go false and the lock is set. The bottom groups then
        // stay hidden until onFirstShown and the audio completion both report round 3.
        vmData ?: return
        audioUiController?.stopAll()
        currentRoundBean = vmData
        talkCardFullyShownForCurrentRound = false
        pendingTalkCardRoundIndex = vmData.roundIndex
        pendingTalkCardNpcContentVisible = false
        pendingTalkCardNpcAudioFinished = false
        // Set before the bubble is added, so the previous round's buttons disappear at once.
        setNpcAutoPlayAudioLock(true, "renderRound_autoPlayLoading")
        pendingConfirmScore = 0
        pendingConfirmRecordPath = ""
        // The user audio becomes the player's remote path, and the standard audio goes to the NPC
        // bubble. For each, a local file is preferred over its URL.
        val playableUserAudio = resolveRoundPlayableAudio(vmData.userAudioLocalPath, vmData.userAudioUrl)
        val playableStandardAudio = resolveRoundPlayableAudio(vmData.standardAudioLocalPath, vmData.standardAudioUrl)
        audioUiController?.setRemotePath(playableUserAudio)
        // For an NPC bubble, systemText carries the NPC line and userText its translation.
        conversationViewController?.addBubble(
            systemText = vmData.npcText,
            userText = vmData.npcTranslation,
            isSystem = true,
            overallScore = 0,
            translationVisible = isTranslationVisible,
            systemAudioText = playableStandardAudio,
            onFirstShown = { onNpcBubbleContentVisible(vmData.roundIndex) },
        )
    }

    /** 本地录音优先，否则使用远程地址。 */
    private fun resolveRoundPlayableAudio(localPath: String?, url: String?): String {
        // A blank local path falls through to the URL. For example, local "" and url null give "".
        if (!localPath.isNullOrBlank()) {
            return localPath
        }
        return url ?: ""
    }

    /**
     * Adds at most one user bubble per round. The cache is cleared on every exit except when the
     * controller is null. A blank cached text or an already bubbled round clears it without adding
     * anything.
     */
    private fun addUserBubbleAfterUploadIfNeeded() {
        val controller = conversationViewController ?: return
        if (pendingUploadBubbleRoundIndex < 0) {
            return
        }
        if (pendingUploadBubbleRoundIndex == lastUserBubbleRoundIndex) {
            clearPendingUserBubbleState()
            return
        }
        if (pendingUploadBubbleUserText.isBlank()) {
            clearPendingUserBubbleState()
            return
        }
        // For a user bubble, systemText carries the spoken text and systemAudioText the local
        // recording path, which onUserAudioClick later plays.
        controller.addBubble(
            systemText = pendingUploadBubbleUserText,
            userText = pendingUploadBubbleUserTranslation,
            isSystem = false,
            overallScore = pendingUploadBubbleScore,
            translationVisible = isTranslationVisible,
            systemAudioText = pendingUploadBubbleRecordPath,
            onFirstShown = null,
        )
        lastUserBubbleRoundIndex = pendingUploadBubbleRoundIndex
        clearPendingUserBubbleState()
    }

    /** 确认上传前缓存当前回合的用户气泡数据。 */
    private fun cachePendingUserBubbleForUpload() {
        val currentRound = currentRoundBean
        if (currentRound == null) {
            clearPendingUserBubbleState()
            return
        }
        if (currentRound.userText.isNullOrBlank()) {
            clearPendingUserBubbleState()
            return
        }
        if (currentRound.roundIndex == lastUserBubbleRoundIndex) {
            clearPendingUserBubbleState()
            return
        }
        pendingUploadBubbleRoundIndex = currentRound.roundIndex
        pendingUploadBubbleUserText = currentRound.userText ?: ""
        pendingUploadBubbleUserTranslation = currentRound.translation ?: ""
        pendingUploadBubbleRecordPath = pendingConfirmRecordPath
        pendingUploadBubbleScore = pendingConfirmScore
    }

    // 收敛：把所有 NPC 自动播放音频时的修改都放在一个地方统一设置
    private fun setNpcAutoPlayAudioLock(locked: Boolean, reason: String) {
        if (npcAutoPlayAudioLock == locked) {
            return
        }
        npcAutoPlayAudioLock = locked
        val currentMode = viewModel?.inputPanelState?.value?.mode
        syncBubbleAudioClickable(currentMode)
        renderBottomArea(currentMode)
    }

    /**
     * True only while the talk card for this round is still pending and the round is still
     * current. Once the card is shown, the index is -1 and later callbacks are ignored.
     */
    private fun isPendingTalkCardRound(roundIndex: Int): Boolean {
        if (roundIndex < 0) {
            return false
        }
        if (pendingTalkCardRoundIndex != roundIndex) {
            return false
        }
        val currentRound = currentRoundBean
        return currentRound != null && currentRound.roundIndex == roundIndex
    }

    /**
     * The two readiness signals may arrive in either order. Each one sets its own flag and then
     * tries to show the card.
     */
    private fun onNpcBubbleContentVisible(roundIndex: Int) {
        if (!isPendingTalkCardRound(roundIndex)) {
            return
        }
        pendingTalkCardNpcContentVisible = true
        tryShowTalkCardAfterNpcReady(roundIndex)
    }

    private fun onNpcBubbleAudioAutoPlayFinished(roundIndex: Int) {
        if (!isPendingTalkCardRound(roundIndex)) {
            return
        }
        // Only the pending round's completion releases the lock, which makes the bottom groups
        // visible again.
        setNpcAutoPlayAudioLock(false, "onNpcBubbleAudioAutoPlayFinished round=$roundIndex")
        pendingTalkCardNpcAudioFinished = true
        tryShowTalkCardAfterNpcReady(roundIndex)
    }

    /**
     * The pending index is cleared before showTalkCard, so a second readiness callback for the
     * same round cannot show the card again.
     */
    private fun tryShowTalkCardAfterNpcReady(roundIndex: Int) {
        if (!isPendingTalkCardRound(roundIndex)) {
            return
        }
        if (!pendingTalkCardNpcContentVisible || !pendingTalkCardNpcAudioFinished) {
            return
        }
        val controller = conversationViewController ?: return
        val currentRound = currentRoundBean ?: return
        if (currentRound.roundIndex != roundIndex) {
            return
        }
        pendingTalkCardRoundIndex = -1
        controller.showTalkCard(
            talkSpokenText = currentRound.userText,
            talkTranslationText = currentRound.translation,
            shouldShowTranslation = isTranslationVisible,
            onShown = {
                onTalkCardFullyShown(roundIndex)
            },
        )
    }

    /**
     * Marks the card as shown for this round and re-renders the current panel state, so the IDLE
     * group can now appear. With no state yet, IDLE is assumed.
     */
    private fun onTalkCardFullyShown(roundIndex: Int) {
        val currentRound = currentRoundBean ?: return
        if (currentRound.roundIndex != roundIndex) {
            return
        }
        talkCardFullyShownForCurrentRound = true
        val vm = viewModel ?: return
        val state = vm.inputPanelState.value
        if (state != null) {
            renderInputPanelState(state)
        } else {
            renderBottomArea(SituationDialogueInputPanelState.Mode.IDLE)
        }
    }

    /**
     * 输入态：按状态展示底部按钮组，避免多状态按钮同时挤占空间。
     */
    private fun renderInputPanelState(vmData: SituationDialogueInputPanelState?) {
        // Any non-IDLE mode resets the play icon. Any mode except CONFIRM stops audio and resets
        // replay, since replay exists only in CONFIRM. FINAL_UPLOADING opens the progress dialog,
        // which renderError, renderPracticeCompleteUrl or onDestroy closes.
        vmData ?: return
        val bd = binding
        if (vmData.mode != SituationDialogueInputPanelState.Mode.IDLE) {
            audioUiController?.resetIcon()
        }
        if (vmData.mode != SituationDialogueInputPanelState.Mode.CONFIRM) {
            audioUiController?.stopAll()
            resetReplayState()
        }
        syncBubbleAudioClickable(vmData.mode)
        if (vmData.mode == SituationDialogueInputPanelState.Mode.FINAL_UPLOADING) {
            PromptManager.showProgressDialog(this, true)
        }
        resetInputAreaUi(bd)
        if (vmData.mode == SituationDialogueInputPanelState.Mode.CONFIRM) {
            applyConfirmState(vmData, bd)
        }
        renderBottomArea(vmData.mode)
    }

    /**
     * 仅控制底部动作组显示，并在录音态启停波形动画。
     */
    private fun renderBottomArea(mode: SituationDialogueInputPanelState.Mode?) {
        // The lock hides everything first. IDLE before the talk card is shown also hides
        // everything. Otherwise exactly one group matches the mode, and modes such as PROCESSING,
        // FINAL_UPLOADING or null show none. INVISIBLE keeps the layout space reserved.
        val bd = binding
        if (npcAutoPlayAudioLock) {
            setAllBottomGroupsHidden(bd); return
        }
        if (mode == SituationDialogueInputPanelState.Mode.IDLE && !talkCardFullyShownForCurrentRound) {
            setAllBottomGroupsHidden(bd); return
        }
        val showIdleGroup = mode == SituationDialogueInputPanelState.Mode.IDLE
        val showRecordingGroup = mode == SituationDialogueInputPanelState.Mode.RECORDING
        val showUploadingGroup = mode == SituationDialogueInputPanelState.Mode.UPLOADING
        val showCallHintGroup = (mode == SituationDialogueInputPanelState.Mode.CONFIRM)
        val showFinalSubmitGroup = mode == SituationDialogueInputPanelState.Mode.FINAL_SUBMIT

        bd.idleActionGroup.visibility = if (showIdleGroup) View.VISIBLE else View.INVISIBLE
        // Raises the recording group above any overlapping group in z-order before it is shown.
        if (showRecordingGroup) bd.recordingActionGroup.bringToFront()
        bd.recordingActionGroup.visibility =
            if (showRecordingGroup) View.VISIBLE else View.INVISIBLE
        updateRecordingWaveAnimation(showRecordingGroup)
        bd.uploadingActionGroup.visibility =
            if (showUploadingGroup) View.VISIBLE else View.INVISIBLE
        updateUploadingLoadingAnimation(showUploadingGroup)
        bd.confirmActionGroup.visibility = if (showCallHintGroup) View.VISIBLE else View.INVISIBLE
        bd.finalSubmitActionGroup.visibility =
            if (showFinalSubmitGroup) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Leaving the screen pauses the session, drops any deferred start or delayed stop, disarms the
     * watchdog and cancels recognition. After returning, recording needs a new tap.
     */
    override fun onStop() {
        super.onStop()
        viewModel?.pauseSession()
        asrStopDelayHandler.removeCallbacksAndMessages(null)
        asrStopWatchdogHandler.removeCallbacks(asrStopWatchdogRunnable)
        // onStop：取消ASR
        pendingStartAfterInit = false
        AsrController.instance.cancelAsr()
        LevelLogger.logInfo(TAG, "onStop ASR cancel")
    }

    /**
     * Handlers are emptied before the engine is destroyed, so no stop or watchdog runnable reaches
     * it afterwards. The binding is nulled last because hideTranslationIntroTip and the animation
     * cleanup still read it.
     */
    override fun onDestroy() {
        super.onDestroy()
        asrStopDelayHandler.removeCallbacksAndMessages(null)
        asrStopWatchdogHandler.removeCallbacks(asrStopWatchdogRunnable)
        mInitASR = false
        mInitInProgress = false
        pendingStartAfterInit = false
        AsrController.instance.destroy()
        LevelLogger.logInfo(TAG, "onDestroy ASR destroy")
        PromptManager.closeProgressDialog()
        conversationViewController?.release()
        audioUiController?.release()
        mViewBinding?.let {
            it.ivRecordingIndicator.cancelAnimation()
            it.ivUploadingLoading.clearAnimation()
        }
        clearPendingUserBubbleState()
        hideTranslationIntroTip()
        clearClickGuards()
        mViewBinding = null
    }

    /**
     * Stops all playback and resets the replay icon before the activity closes, both from the
     * end-call button and after the report opens.
     */
    override fun finish() {
        audioUiController?.stopAll()
        resetReplayState()
        super.finish()
    }

    private fun setupClickListeners() {
        val bd = binding
        // The intro tip appears only on an off-to-on switch. The event reports "1" for on and "2"
        // for off.
        bd.btnToggleTranslation.setOnClickListener {
            if (translationToggleClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击翻译按钮被忽略：防抖中")
                return@setOnClickListener
            }
            val before = isTranslationVisible
            isTranslationVisible = !isTranslationVisible
            LevelLogger.logInfo(TAG, "点击翻译按钮：翻译显示状态 $before->$isTranslationVisible")
            applyTranslationToggleState()
            DataCollect.onClickEvent(
                applicationContext,
                "CK_TRANSLATION_TOGGLE",
                Pair.create("scene_name", trackSceneName),
                Pair.create("level", trackLevel.toString()),
                Pair.create("translation_status", if (isTranslationVisible) TRACK_VAL_TRANSLATION_ON else TRACK_VAL_TRANSLATION_OFF),
                Pair.create("language", TRACK_VAL_LANGUAGE_ZH_CN),
            )
            if (!before && isTranslationVisible) {
                showTranslationIntroTip()
            }
        }
        // Stops any bubble or replay audio so the microphone does not record it.
        bd.btnMic.setOnClickListener {
            if (micClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击录音按钮被忽略：防抖中")
                return@setOnClickListener
            }
            LevelLogger.logInfo(TAG, "点击录音按钮")
            // 开启录音启动过渡保护，期间忽略停止录音点击
            recordTransitionGuard.isBlocked
            audioUiController?.stopAll()
            startAsr()
        }
        // Needs both the shared action guard and the transition guard. The score result arrives
        // later through the engine's onStop callback.
        bd.btnStopRecord.setOnClickListener {
            if (actionClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击停止录音被忽略：防抖中")
                return@setOnClickListener
            }
            if (recordTransitionGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击停止录音被忽略：录音启动过渡保护中")
                return@setOnClickListener
            }
            LevelLogger.logInfo(TAG, "点击停止录音按钮")
            viewModel?.stopRecording()
            stopAsr()
        }
        bd.btnReplay.setOnClickListener {
            if (replayClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击回放按钮被忽略：防抖中")
                return@setOnClickListener
            }
            LevelLogger.logInfo(TAG, "点击回放按钮：当前是否播放中=$isReplayPlaying")
            // Pausing keeps the position, so the next tap resumes instead of starting over.
            if (isReplayPlaying) {
                isReplayPlaying = false
                audioUiController?.pauseRecordedAudio()
                bd.btnReplay.setImageResource(R.drawable.icon_play_record_btn)
                return@setOnClickListener
            }
            isReplayPlaying = true
            DataCollect.onClickEvent(
                applicationContext,
                "CK_RECORD_PLAY",
                Pair.create("scene_name", trackSceneName),
                Pair.create("level", trackLevel.toString()),
            )
            bd.btnReplay.setImageResource(R.drawable.icon_pause_record_btn)
            val onCompleted = Runnable {
                resetReplayState()
            }
            // A paused clip resumes. Otherwise playback starts fresh, and its completion runnable
            // restores the play icon.
            if (audioUiController?.isPaused() == true) {
                audioUiController?.resumeRecordedAudio()
            } else {
                audioUiController?.playRecordedAudio(null, 0, 0, onCompleted)
            }
        }
        // Skips the current attempt in the ViewModel and starts a new recording right away.
        bd.btnRetry.setOnClickListener {
            if (actionClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击重录按钮被忽略：防抖中")
                return@setOnClickListener
            }
            LevelLogger.logInfo(TAG, "点击重录按钮")
            // 重录即开始录音，同步占用录音按钮的防抖
            micClickGuard.isBlocked
            audioUiController?.stopAll()
            resetReplayState()
            DataCollect.onClickEvent(
                applicationContext,
                "CK_RECORD_RE",
                Pair.create("scene_name", trackSceneName),
                Pair.create("level", trackLevel.toString()),
            )
            viewModel?.skipRound()
            startAsr()
        }
        bd.btnConfirm.setOnClickListener {
            if (actionClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击确认按钮被忽略：防抖中")
                return@setOnClickListener
            }
            LevelLogger.logInfo(TAG, "点击确认按钮")
            // The snapshot is taken before endSession, because the round data it reads may be
            // replaced afterwards.
            cachePendingUserBubbleForUpload()
            viewModel?.endSession()
        }
        bd.btnFinalSubmit.setOnClickListener {
            if (actionClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击发送按钮被忽略：防抖中")
                return@setOnClickListener
            }
            LevelLogger.logInfo(TAG, "点击发送按钮")
            DataCollect.onClickEvent(
                applicationContext,
                "CK_DIALOGUE_END",
                Pair.create("scene_name", trackSceneName),
                Pair.create("level", trackLevel.toString()),
            )
            // The outcome comes back through reportUrl, which is rendered by
            // renderPracticeCompleteUrl.
            viewModel?.submitPracticeCompleteByUser()
        }
        bd.btnEndCall.setOnClickListener {
            if (actionClickGuard.isBlocked) {
                LevelLogger.logInfo(TAG, "点击结束按钮被忽略：防抖中")
                return@setOnClickListener
            }
            LevelLogger.logInfo(TAG, "点击结束按钮")
            finish()
        }
    }

    /**
     * Removing the pending hide first means a repeated show restarts the 2 000 ms timer.
     */
    private fun showTranslationIntroTip() {
        val bd = binding
        val tipView = bd.layoutTranslationIntro
        tipView.removeCallbacks(hideTranslationIntroRunnable)
        tipView.visibility = View.VISIBLE
        bd.ivTriangleYellow.visibility = View.VISIBLE

        // Centers the tip over the triangle, clamped to 16 dp margins. Example: with density 2 the
        // margin is 32 px; with the triangle center at 900, tip width 400 and root width 1080, the
        // raw x of 700 is clamped to 1080-400-32 = 648.
        fun positionTip() {
            val triangle = bd.ivTriangleYellow
            val margin = 16 * resources.displayMetrics.density
            val triangleCenterX = triangle.left + triangle.width / 2f
            val tipX = (triangleCenterX - tipView.width / 2f)
                .coerceAtLeast(margin)
                .coerceAtMost(tipView.rootView.width - tipView.width - margin)
            tipView.x = tipX
        }
        // Before layout the widths are 0. In that case positioning waits for one layout pass, and
        // the listener removes itself.
        if (tipView.isLaidOut && !tipView.isLayoutRequested) {
            positionTip()
        } else {
            tipView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    tipView.removeOnLayoutChangeListener(this)
                    positionTip()
                }
            })
        }
        tipView.postDelayed(hideTranslationIntroRunnable, TRANSLATION_INTRO_AUTO_HIDE_MS)
    }

    /**
     * Returns when the binding is null, so onDestroy can call it.
     */
    private fun hideTranslationIntroTip() {
        val bd = mViewBinding ?: return
        bd.layoutTranslationIntro.removeCallbacks(hideTranslationIntroRunnable)
        bd.layoutTranslationIntro.visibility = View.GONE
        bd.ivTriangleYellow.visibility = View.GONE
    }

    /**
     * The animation starts only if it is not already running, so repeated renders do not restart
     * it. Hiding cancels it and rewinds the progress to 0.
     */
    private fun updateRecordingWaveAnimation(showRecordingGroup: Boolean) {
        val lottie = binding.ivRecordingIndicator
        if (showRecordingGroup) {
            if (!lottie.isAnimating) {
                lottie.playAnimation()
            }
            return
        }
        lottie.cancelAnimation()
        lottie.progress = 0f
    }

    /**
     * The rotation is loaded once and restarted each time the uploading group is shown.
     */
    private fun updateUploadingLoadingAnimation(showUploadingGroup: Boolean) {
        val imageView = binding.ivUploadingLoading
        if (showUploadingGroup) {
            if (uploadingRotateAnim == null) {
                uploadingRotateAnim = AnimationUtils.loadAnimation(
                    this,
                    R.anim.situation_dialogue_loading_rotate
                )
            }
            imageView.startAnimation(uploadingRotateAnim)
            return
        }
        imageView.clearAnimation()
    }

    /**
     * If the engine is not ready, this defers to initAsr, whose onInit calls back here. Otherwise
     * it cancels any running recognition and re-arms the 38 000 ms watchdog before starting.
     */
    private fun startAsr() {
        if (!mInitASR) {
            pendingStartAfterInit = true
            LevelLogger.logInfo(TAG, "startAsr 延后，ASR 未就绪，触发重初始化")
            initAsr()
            return
        }
        pendingStartAfterInit = false
        // Both fall back to "" without a ViewModel. roundId is used only in the onStop log.
        val sid = viewModel?.sessionId().orEmpty()
        val roundId = viewModel?.roundId().orEmpty()
        mCurrentRecordPath = ""
        val asr = AsrController.instance
        asr.cancelAsr()
        asrStopWatchdogHandler.removeCallbacks(asrStopWatchdogRunnable)
        asrStopWatchdogHandler.postDelayed(asrStopWatchdogRunnable, ASR_STOP_WATCHDOG_MS)
        asr.startAsr2(
            2,
            sid,
            null,
            object : AsrController.ScoreCallback() {
                override fun onStart(path: String?) {
                    // The trimmed path, or "", is what submitRecording later receives. Starting
                    // also resumes the paused session.
                    mCurrentRecordPath = path?.trim().orEmpty()
                    viewModel?.resumeSession()
                }

                override fun onVolume(volume: Double) = Unit

                // The watchdog is disarmed before submitting. The code is not checked here; it
                // goes to the ViewModel together with errMsg, or "", as the text argument.
                override fun onStop(
                    code: Int,
                    total: Int,
                    phrase: Array<String?>?,
                    score: IntArray?,
                    errMsg: String?,
                ) {
                    val recordText = errMsg.orEmpty()
                    LevelLogger.logInfo(
                        TAG,
                        "startAsr onStop roundId=$roundId code=$code total=$total recordPath=$mCurrentRecordPath",
                    )
                    asrStopWatchdogHandler.removeCallbacks(asrStopWatchdogRunnable)
                    viewModel?.submitRecording(
                        code,
                        total,
                        recordText,
                        mCurrentRecordPath,
                    )
                }
            },
            30f,
        )
    }

    /**
     * A ready engine stops at once. Otherwise the stop is retried after ASR_STOP_DELAY_MS (1 500
     * ms), unless onStop or onDestroy clears it first.
     */
    private fun stopAsr() {
        if (mInitASR) {
            AsrController.instance.stopAsr()
            return
        }
        asrStopDelayHandler.postDelayed({
            AsrController.instance.stopAsr()
        }, ASR_STOP_DELAY_MS)
    }

    /**
     * 上传成功的最终渲染：将用户气泡追加到会话区。
     */
    private fun renderUploadSuccess() {
        conversationViewController?.hideTalkCard()
        addUserBubbleAfterUploadIfNeeded()
    }

    /**
     * A blank URL closes the dialog, shows the failure toast and brings back the final-submit
     * group so the user can submit again. renderBottomArea still hides it while the NPC lock is
     * held.
     */
    private fun renderPracticeCompleteUrl(url: String?) {
        val targetUrl = url?.trim()
        if (targetUrl.isNullOrBlank()) {
            PromptManager.closeProgressDialog()
            PromptManager.showToast(
                this,
                getString(R.string.scenario_dialogue_submit_failed_error)
            )
            renderBottomArea(SituationDialogueInputPanelState.Mode.FINAL_SUBMIT)
            return
        }
        EventBus.getDefault().post(JsBridgeMessage(10023))
        PromptManager.closeProgressDialog()
        // The report page opens with media playback allowed without a user gesture, and then this
        // activity finishes.
        val h5Params = H5Params().apply {
            this.url = targetUrl
            this.routePath = "/hybird/OpenH5"
            this.mediaPlayRequiresUserGesture = false
        }
        PageRouterUtil.openWebPage(
            this,
            h5Params,
        )
        finish()
    }

    /**
     * 录音确认：记录分数与录音路径，上报录音结束埋点并按需显示评分徽章。
     */
    private fun applyConfirmState(
        vmData: SituationDialogueInputPanelState,
        bd: SituationDialogueBinding,
    ) {
        // Stores the score and path for cachePendingUserBubbleForUpload and for replay.
        // PG_RECORD_END is sent once per distinct path: re-rendering the same CONFIRM state after
        // the talk card is shown finds the same path and sends nothing.
        pendingConfirmScore = vmData.score
        pendingConfirmRecordPath = vmData.recordPath
        audioUiController?.setRecordedPath(vmData.recordPath)
        if (currentRoundBean != null && vmData.recordPath != lastRecordEndTrackedPath) {
            lastRecordEndTrackedPath = vmData.recordPath
            DataCollect.onPvEvent(
                applicationContext,
                "PG_RECORD_END",
                Pair.create("scene_name", trackSceneName),
                Pair.create("level", trackLevel.toString()),
                Pair.create("score_index", vmData.score.toString()),
            )
        }
        if (vmData.showScoreBadge) {
            bd.ivScoreBadge.visibility = View.VISIBLE
        }
    }

    /**
     * 重置输入区：隐藏评分徽章。
     */
    private fun resetInputAreaUi(bd: SituationDialogueBinding) {
        // Called on every panel render, so the badge shows only while a CONFIRM state asks for it.
        bd.ivScoreBadge.visibility = View.INVISIBLE
    }

    /** 统一重置底部动作区显隐，避免状态残留导致多按钮组重叠 */
    private fun setAllBottomGroupsHidden(bd: SituationDialogueBinding) {
        // Also stops the recording and uploading animations, so a hidden group keeps no animation
        // running.
        bd.idleActionGroup.visibility = View.INVISIBLE
        bd.recordingActionGroup.visibility = View.INVISIBLE
        updateRecordingWaveAnimation(false)
        bd.uploadingActionGroup.visibility = View.INVISIBLE
        updateUploadingLoadingAnimation(false)
        bd.confirmActionGroup.visibility = View.INVISIBLE
        bd.finalSubmitActionGroup.visibility = View.INVISIBLE
    }

    /**
     * 切换页面态后重置回放按钮图标。
     */
    private fun resetReplayState() {
        // The flag is cleared even when the binding is already gone.
        isReplayPlaying = false
        val bd = mViewBinding ?: return
        bd.btnReplay?.setImageResource(R.drawable.icon_play_record_btn)
    }

    private fun clearPendingUserBubbleState() {
        pendingUploadBubbleRoundIndex = -1
        pendingUploadBubbleUserText = ""
        pendingUploadBubbleUserTranslation = ""
        pendingUploadBubbleRecordPath = ""
        pendingUploadBubbleScore = 0
    }

    /**
     * Called from onDestroy to reset all five throttles.
     */
    private fun clearClickGuards() {
        translationToggleClickGuard.reset()
        micClickGuard.reset()
        replayClickGuard.reset()
        actionClickGuard.reset()
        recordTransitionGuard.reset()
    }

    /**
     * Bubble audio is clickable in IDLE, CONFIRM, PROCESSING and FINAL_SUBMIT. Other modes, such
     * as RECORDING and UPLOADING, and null block it.
     */
    private fun isBubbleAudioClickableByInputMode(mode: SituationDialogueInputPanelState.Mode?): Boolean {
        return when (mode) {
            SituationDialogueInputPanelState.Mode.IDLE,
            SituationDialogueInputPanelState.Mode.CONFIRM,
            SituationDialogueInputPanelState.Mode.PROCESSING,
            SituationDialogueInputPanelState.Mode.FINAL_SUBMIT,
            -> true

            else -> false
        }
    }

    /**
     * The mode must allow clicks and the NPC lock must be off. The first call with false is
     * skipped, because the cached value starts as false.
     */
    private fun syncBubbleAudioClickable(mode: SituationDialogueInputPanelState.Mode?) {
        val enabled = isBubbleAudioClickableByInputMode(mode) && !npcAutoPlayAudioLock
        if (bubbleAudioClickable == enabled) {
            return
        }
        bubbleAudioClickable = enabled
        conversationViewController?.setAudioClickEnabled(enabled)
    }

    /**
     * Dropping the cached bubble means a failed upload never adds it later. A blank message closes
     * the dialog without a toast.
     */
    private fun renderError(message: String?) {
        PromptManager.closeProgressDialog()
        clearPendingUserBubbleState()
        if (!message.isNullOrBlank()) {
            PromptManager.showToast(this, message)
        }
    }

    /**
     * Discards any cached user bubble and hides the talk card before showing the final-submit
     * group.
     */
    private fun renderDialogueComplete() {
        clearPendingUserBubbleState()
        conversationViewController?.hideTalkCard()
        renderBottomArea(SituationDialogueInputPanelState.Mode.FINAL_SUBMIT)
    }

    companion object {
        private const val TAG = "SituationDialogue-UI"
        private val SOURCE_PLAY_ANIM = R.drawable.anim_audio_play_in_finish_btn
        private val USER_BUBBLE_PLAY_ANIM = R.drawable.anim_audio_play_bubble_user
        private val SYSTEM_BUBBLE_PLAY_ANIM = R.drawable.anim_audio_play_bubble_system
        private const val EXTRA_SCENARIO_ID = "scenarioId"
        private const val TRACK_KEY_SCENE_NAME = "scene_name"
        private const val TRACK_KEY_LEVEL = "level"
        private const val TRACK_KEY_ROUND_INDEX = "round_index"
        private const val TRACK_KEY_SCORE_INDEX = "score_index"
        private const val TRACK_KEY_TRANSLATION_STATUS = "translation_status"
        private const val TRACK_KEY_LANGUAGE = "language"
        private const val TRACK_VAL_LANGUAGE_ZH_CN = "zh-CN"
        private const val TRACK_VAL_TRANSLATION_ON = "1"
        private const val TRACK_VAL_TRANSLATION_OFF = "2"
        private const val CLICK_GUARD_DEFAULT_MS = 800
        private const val CLICK_GUARD_AUDIO_MS = 500
        private const val RECORD_TRANSITION_GUARD_MS = 1500
        /**
         * The delay before a stop is retried when stopAsr runs before the engine is ready.
         */
        private const val ASR_STOP_DELAY_MS = 1500L
        /**
         * How long after startAsr the watchdog waits for the engine's onStop before forcing a
         * reset.
         */
        private const val ASR_STOP_WATCHDOG_MS = 38_000L
        /** 录音最长时长（秒） */
        private const val RECORD_TIMEOUT_SECONDS = 30f
        private const val TRANSLATION_INTRO_AUTO_HIDE_MS = 2_000L
        private const val TRANSLATION_TOGGLE_COOLDOWN_MS = 2_000
    }
}
