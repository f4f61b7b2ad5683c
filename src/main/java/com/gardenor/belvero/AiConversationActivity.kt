/*
 * Runs a spoken practice conversation with an AI partner: it loads the scenario through
 * AiConversationRepository, shows an introduction, then alternates AI speech with user recordings
 * through ChatGPTViewModel until the user ends the talk and the record is uploaded for a report.
 * Events arrive through the AiViewListener overrides (speech recognition, TTS playback, streamed
 * text, suggestions) and become DialogueUiState values via updateState. A collector started in
 * initView maps each state to one of the view-switching methods. conversationRecord is shared
 * state: it is filled from the loaded info, handed to the history dialog and posted by
 * postDataToServer. Ending starts showLoadingReportDialog and uploadReport side by side, and both
 * report through the shared mDialog.
 */
package com.gardenor.belvero

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gardenor.belvero.data.AIConversationRecord
import com.gardenor.belvero.data.AiConversationInfoBean
import com.gardenor.belvero.data.CoreSentence
import com.gardenor.belvero.data.Speaker
import com.gardenor.belvero.data.Topic
import com.gardenor.belvero.view.AiConversationDialog
import com.gardenor.belvero.view.ChatGptRecordView
import com.gardenor.belvero.view.HintDialog
import com.gardenor.belvero.view.SuggestionAdapter
import com.gardenor.belvero.view.SuggestionPagerAdapter
import com.gardenor.belvero.view.ToastDialog
import com.gardenor.belvero.view.ViewPagerIndicator
import com.gardenor.belvero.viewmodel.ChatGPTViewModel
import com.gardenor.belvero.viewmodel.ChatGPTViewModelFactory
import com.gardenor.belvero.viewmodel.aiviewmodel.AiViewListener
import com.gardenor.belvero.repo.AiConversationRepository
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.PermissionUtils
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.imageloader.ImageLoader
import com.gardenor.basiclib.kotlinext.onSingleClick
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResUtils
import net.dortavo.AiConfig
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Registered with ARouter under this path; initParam reads key_appoint_id, key_course_id and
 * key_from_id from the launching bundle.
 */
@Route(path = "/chatgpt/AiConversationActivity")
class AiConversationActivity : AbsLifecycleActivity(), AiViewListener {

    /**
     * Each view field below calls findViewById on first access, so none may be read before the
     * content view exists.
     */
    private val introduceZone by lazy { findViewById<ConstraintLayout>(R.id.situationalIntroduce) }
    private val txtStart by lazy { findViewById<TextView>(R.id.startButton) }
    private val txtThemeContent by lazy { findViewById<TextView>(R.id.themeContent) }
    private val txtThemeName by lazy { findViewById<TextView>(R.id.themeName) }
    private val recyclerSuggestion by lazy { findViewById<RecyclerView>(R.id.themeSuggestion) }
    private val aiBackground by lazy { findViewById<FrameLayout>(R.id.aiBackground) }
    private val situationalDialog by lazy { findViewById<ConstraintLayout>(R.id.situationalDialog) }
    private val imgRecord by lazy { findViewById<ChatGptRecordView>(R.id.imgRecord) }
    private val suggestionMessage by lazy { findViewById<ViewPager>(R.id.suggestionMessage) }
    private val pagerIndicator by lazy { findViewById<ViewPagerIndicator>(R.id.suggestionPagerIndicator) }
    private val txtMessage by lazy { findViewById<TextView>(R.id.txtMessage) }
    private val txtAiName by lazy { findViewById<TextView>(R.id.txtAiName) }
    private val txtUserName by lazy { findViewById<TextView>(R.id.txtUserName) }
    private val loadingZone by lazy { findViewById<Group>(R.id.loadingZone) }
    private val imgMic by lazy { findViewById<ImageView>(R.id.imgMic) }
    private val sendZone by lazy { findViewById<Group>(R.id.sendZone) }
    private val imgReSpeak by lazy { findViewById<ImageView>(R.id.imgReSpeak) }
    private val imgSend by lazy { findViewById<ImageView>(R.id.imgSend) }
    private val imgClose by lazy { findViewById<ImageView>(R.id.imgClose) }
    private val imgHistory by lazy { findViewById<ImageView>(R.id.imgHistory) }
    private val messageZone by lazy { findViewById<ConstraintLayout>(R.id.messageZone) }
    private val suggestionZone by lazy { findViewById<ConstraintLayout>(R.id.suggestionZone) }
    private val finishZone by lazy { findViewById<Group>(R.id.finishZone) }
    private val txtEnd by lazy { findViewById<TextView>(R.id.txtEnd) }
    private val txtEndHint by lazy { findViewById<TextView>(R.id.txtEndHint) }
    private val lastConversationButton by lazy { findViewById<TextView>(R.id.lastConversationButton) }
    private var mAiConversationDialog: AiConversationDialog? = null
    internal val gptViewModel = ChatGPTViewModelFactory(this, this, this)
        .create(ChatGPTViewModel::class.java)
    private var suggestionAdapter: SuggestionPagerAdapter? = null
    private var themeSuggestionAdapter: SuggestionAdapter? = null
    private val imgReplyState by lazy { findViewById<ImageView>(R.id.imgReplyState) }
    /**
     * Audio file of the latest recognized user utterance, or empty when recognition gave no path;
     * it is sent with the message and used by onSuggestion to drop suggestions that belong to an
     * older recording.
     */
    private var currentUserAudioPath = ""

    private val airepository = AiConversationRepository()

    /**
     * Single source of UI state, starting at Idle; writes go through updateState, whose guard
     * locks Finished and Ending, except for the exit dialog, which assigns Idle directly.
     */
    private val currentState = MutableStateFlow<DialogueUiState>(DialogueUiState.Idle)
    /**
     * Counts AI turns that ended with the view model ready for input; above 0 it shows the history
     * button, sendMsg compares it with AiConfig.getMaxRound(), and reloadPage sets it back to 0.
     */
    private val currentRound = MutableStateFlow(0)

    /**
     * Defaults used when the launching bundle has no value; initParam overwrites both.
     */
    private var appointId: String = "1"
    internal var courseId: String = "1"
    /**
     * Pending delayed reveal of the suggestion panel; onAnalysis cancels it before scheduling a
     * new one, so only the newest analysis can show suggestions.
     */
    private var showSuggestion: Job? = null
    /**
     * Launch source from key_from_id; only the value from_efl changes the from_origin analytics
     * field.
     */
    private var from: String = ""

    /**
     * Starts with empty values and is filled in initSituationalIntroduce; postDataToServer later
     * writes the server's conversation id into its topic.
     */
    internal val conversationRecord = AIConversationRecord(
        "",
        "",
        "",
        ArrayList(),
        ArrayList(),
        Topic(0, "", listOf(CoreSentence("")), "", ArrayList()),
        ""
    )

    /**
     * Switches the shared message bubble between user and AI look; the AI branch also hides the
     * mic and send controls, since the user can't act during an AI turn, and both branches hide
     * suggestions in favour of the message.
     */
    private fun changeMessageStyle(isUser: Boolean) {
        if (isUser) {
            txtUserName.visibility = View.VISIBLE
            txtAiName.visibility = View.GONE
            txtMessage.setBackgroundResource(R.drawable.shape_user_message_bg)
        } else {
            txtUserName.visibility = View.GONE
            txtAiName.visibility = View.VISIBLE
            txtMessage.setBackgroundResource(R.drawable.shape_ai_message_bg)
            imgMic.visibility = View.GONE
            sendZone.visibility = View.GONE
        }
        messageZone.visibility = View.VISIBLE
        suggestionZone.visibility = View.GONE
    }

    /**
     * Shows the finish controls (end button and closing remark) and hides both the message and the
     * suggestion areas.
     */
    private fun conversationEnd() {
        finishZone.visibility = View.VISIBLE
        messageZone.visibility = View.GONE
        suggestionZone.visibility = View.GONE
    }

    /**
     * The first call creates the pager adapter and binds the indicator to the pager; later calls
     * reuse the adapter, return to page 0 and only update the indicator's page count, e.g. 3 new
     * suggestions give 3 dots.
     */
    private fun initSituationalDialog(suggests: List<String>) {
        if (null == suggestionAdapter) {
            suggestionAdapter = SuggestionPagerAdapter(this)
            suggestionMessage.adapter = suggestionAdapter
            suggestionAdapter?.setSuggestions(suggests)
            pagerIndicator.setupViewPager(suggestionMessage)
        } else {
            suggestionMessage.currentItem = 0
            suggestionAdapter?.setSuggestions(suggests)
            pagerIndicator.setPageCount(suggests.size)
        }
    }

    /**
     * Fills the introduction screen and conversationRecord from the loaded scenario, then wires
     * every button of the screen; called once per successful info load from initView.
     */
    private fun initSituationalIntroduce(aiConversationInfoBean: AiConversationInfoBean) {
        //曝光页面
        DataCollect.onPvEvent(
            this,
            "PG_QJCVZT",
            Pair.create("course_id", courseId)
        )
        //点击进入页面
        val fromOrigin = if (from.isBlank() || from != "from_efl") {
            "1"
        } else {
            "2"
        }
        // from_origin is "2" only when from equals from_efl, and "1" in every other case,
        // including a blank value.
        DataCollect.onClickEvent(
            this,
            "PG_DIA_ISLAND",
            Pair.create("from_origin", fromOrigin)
        )

        //获取用户信息
        val userName = GlobalParams.userName?.takeIf { it.isNotBlank() }
            ?: SpUtil.getString("UserInfo", "user_name")
        // Name and avatar come from GlobalParams when non-blank, otherwise from the UserInfo
        // shared preferences; both feed the USER speaker below.
        val userAvatar = GlobalParams.userAvatar?.takeIf { it.isNotBlank() }
            ?: SpUtil.getString("UserInfo", "user_avatar")
        txtThemeContent.text = aiConversationInfoBean.description
        txtThemeName.text = aiConversationInfoBean.topic
        txtAiName.text = aiConversationInfoBean.aiInfo.name
        txtUserName.text = userName
        txtEndHint.text = aiConversationInfoBean.closingRemark
        // The record gets the ids from the launch bundle, not from the loaded bean.
        conversationRecord.course_id = courseId
        conversationRecord.appoint_id = appointId
        conversationRecord.background_image = aiConversationInfoBean.aiInfo.backgroundImage
        // Speaker order is AI first, then USER, with the roles written as the literal tags.
        conversationRecord.speakers = mutableListOf(
            Speaker(
                aiConversationInfoBean.aiInfo.avatar,
                aiConversationInfoBean.aiInfo.name,
                "AI"
            ),
            Speaker(userAvatar!!, userName!!, "USER")
        )
        val coreSentences = aiConversationInfoBean.coreSentences
        // The conversation id stored here is the one openReportPage sends, until postDataToServer
        // replaces it.
        conversationRecord.topic = Topic(
            aiConversationInfoBean.conversationId,
            aiConversationInfoBean.description,
            coreSentences.map { CoreSentence(it) },
            aiConversationInfoBean.topic,
            aiConversationInfoBean.coreWords
        )
        // The background image is loaded asynchronously and set as the container's background when
        // it arrives.
        ImageLoader.getInstance().setPicToView(
            application,
            aiConversationInfoBean.aiInfo.backgroundImage,
            aiBackground
        ) {
            aiBackground.background = it
        }
        // The introduction lists the core sentences as a vertical list.
        themeSuggestionAdapter = SuggestionAdapter(this, coreSentences)
        recyclerSuggestion.adapter = themeSuggestionAdapter
        recyclerSuggestion.layoutManager = LinearLayoutManager(this)

        // A non-zero conversationId marks an earlier conversation, so the button to open its
        // report is shown only then.
        if (aiConversationInfoBean.conversationId != 0) {
            lastConversationButton.visibility = View.VISIBLE
            lastConversationButton.text =
                ResUtils.getLocalizedString("scene_ai_last_dialogue")
            onSingleClick(lastConversationButton) {
                openReportPage()
                DataCollect.onClickEvent(
                    this,
                    "CK_QJCVSTDBG",
                    Pair.create("course_id", courseId)
                )
            }
        }
        // Runs on every layout pass: text that wraps onto more than one line is aligned to the
        // start, a single line stays centred.
        txtMessage.viewTreeObserver.addOnGlobalLayoutListener {
            if (txtMessage.lineCount > 1) {
                txtMessage.gravity = Gravity.START
            } else {
                txtMessage.gravity = Gravity.CENTER
            }
        }

        // Below Android 13 (TIRAMISU) the conversation starts only with media storage permission,
        // otherwise a permission dialog is shown whose callback receives the bean; from Android 13
        // on it starts at once. Either way the state goes to WaitingAi before startConversation.
        onSingleClick(txtStart) {
            //开始按钮
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.hasMediaStoragePermission()) {
                    updateState(DialogueUiState.WaitingAi)
                    gptViewModel.startConversation(aiConversationInfoBean.startCommand, "")
                } else {
                    PermissionUtil.showPermissionDialogWithTitle(
                        WeakReference(this),
                        ResUtils.getLocalizedString("sdcard_permission_title"),
                        ResUtils.getLocalizedString("competition_not_permission_tips"),
                        false,
                        StartConversationPermissionCallback(
                            this,
                            aiConversationInfoBean
                        )
                    )
                }
            } else {
                updateState(DialogueUiState.WaitingAi)
                gptViewModel.startConversation(aiConversationInfoBean.startCommand, "")
            }
            DataCollect.onClickEvent(
                this,
                "CK_QJCVSTD",
                Pair.create("course_id", courseId)
            )
        }

        // With RECORD_AUDIO granted, the view model's resume() is called; without it only a
        // permission dialog is shown and nothing is recorded.
        onSingleClick(imgMic) {
            //麦克风按钮
            if (PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                gptViewModel.resume()
                DataCollect.onClickEvent(
                    this,
                    "CK_QJCVSLXLY",
                    Pair.create("course_id", courseId)
                )
            } else {
                PermissionUtil.showPermissionDialogWithTitle(
                    WeakReference(this),
                    ResUtils.getLocalizedString("tab_account_setting_system_permission_apply"),
                    ResUtils.getLocalizedString("competition_not_permission_tips"),
                    false,
                    RecordAudioPermissionCallback(this)
                )

            }
        }
        // Tapping the recording animation pauses the view model.
        onSingleClick(imgRecord) {
            //暂停按钮
            gptViewModel.pause()
        }
        // Re-speak calls resume() again, as the mic button does.
        onSingleClick(imgReSpeak) {
            //重说按钮
            gptViewModel.resume()
            DataCollect.onClickEvent(
                this,
                "CK_QXJCVJLWC",
                Pair.create("course_id", courseId)
            )
        }

        // sendMsg does nothing for blank text, but the click event is logged either way.
        onSingleClick(imgSend) {
            //发送按钮
            sendMsg()
            DataCollect.onClickEvent(
                this,
                "CK_QJCVJLWC",
                Pair.create("course_id", courseId)
            )
        }
        onSingleClick(imgClose) {
            //退出按钮
            showExitHintDialog()
            DataCollect.onClickEvent(
                this,
                "CK_GBQJCVSL",
                Pair.create("course_id", courseId)
            )
        }
        // Reuses a dialog already registered under ai_record_dialog when the field is empty, so a
        // second instance isn't added, and only creates a new one when none exists.
        onSingleClick(imgHistory) {
            //历史记录按钮
            if (mAiConversationDialog == null) {
                val fragmentByTag =
                    supportFragmentManager.findFragmentByTag("ai_record_dialog")
                mAiConversationDialog = if (fragmentByTag is AiConversationDialog) {
                    fragmentByTag
                } else {
                    null
                }
            }
            if (mAiConversationDialog == null) {
                mAiConversationDialog = AiConversationDialog()
            }
            // Data is rebuilt from conversationRecord on every tap, so the dialog shows the record
            // as it is now.
            mAiConversationDialog?.setData(gptViewModel.toRootBean(conversationRecord))

            // The same button toggles: it dismisses a visible dialog and shows a hidden one.
            mAiConversationDialog?.also {
                if (it.isVisible) it.dismiss()
                else it.show(supportFragmentManager, "ai_record_dialog")
            }
            DataCollect.onClickEvent(
                this,
                "CK_QJCVSLWCBGV",
                Pair.create("course_id", courseId)
            )
        }

        // Ending sets Finished, shows the loading dialog on the main thread and then starts the
        // upload; the dialog's own timer and the upload's timeout run in parallel.
        onSingleClick(txtEnd) {
            MainScope().launch(Dispatchers.IO) {
                //点击结束按钮，生成报告
                updateState(DialogueUiState.Finished)
                withContext(Dispatchers.Main) {
                    showLoadingReportDialog()
                }
                uploadReport()
            }
            DataCollect.onClickEvent(
                this,
                "CK_QJCVSLWCY",
                Pair.create("course_id", courseId)
            )
        }
    }

    /**
     * Opens the report screen with the appointment, course and current conversation id;
     * uploadSuccess calls it after finish().
     */
    private fun openReportPage() {
        ARouter.getInstance()
            .build("/chatgpt/AiConversationReportActivity")
            .withString("key_appoint_id", appointId)
            .withString("key_course_id", courseId)
            .withString("gpt_conversation_id", conversationRecord.topic.conversation_id.toString())
            .navigation(this@AiConversationActivity)
    }

    /**
     * Puts the screen back on the introduction with all conversation controls hidden, zeroes the
     * round counter and recording flag, and resets the view model's conversation. It runs for
     * every Idle state, including the initial one.
     */
    private fun reloadPage() {
        introduceZone.visibility = View.VISIBLE
        situationalDialog.visibility = View.GONE
        changeMessageStyle(false)
        suggestionZone.visibility = View.GONE
        imgMic.visibility = View.GONE
        sendZone.visibility = View.GONE
        imgRecord.visibility = View.GONE
        finishZone.visibility = View.GONE
        currentRound.value = 0
        isRecording = false
        gptViewModel.resetConversation()
    }

    /**
     * The state moves to WaitingAi before sending; the round check runs only after sendMessage
     * returns.
     */
    private fun sendMsg() {
        val inputUserText = txtMessage.text.toString()
        if (inputUserText.isBlank()) {
            return
        }
        updateState(DialogueUiState.WaitingAi)
        MainScope().launch {
            gptViewModel.sendMessage(inputUserText, currentUserAudioPath, currentRound.value)
            // The check is strictly greater, so with a maximum of 5 a send made while currentRound
            // is 6 ends the conversation, but one at round 5 does not.
            if (currentRound.value > AiConfig.getMaxRound()) {
                //聊天超过最大轮数
                updateState(DialogueUiState.Finished)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_situational_dialog
    }

    /**
     * A missing bundle or key falls back to "1" for both ids and to an empty source.
     */
    override fun initParam(bundle: Bundle?) {
        appointId = bundle?.getString("key_appoint_id", "1") ?: "1"
        courseId = bundle?.getString("key_course_id", "1") ?: "1"
        from = bundle?.getString("key_from_id", "") ?: ""
    }

    /**
     * Starts the scenario load and the two state collectors; the views react to state changes only
     * after this has run.
     */
    override fun initView(contentView: View) {
        AiConversationLogger.instance.logInfo(TAG, "initView")
        showTitle(false, true)
        txtStart.text = ResUtils.getLocalizedString("scene_ai_dialogue_start")
        txtEnd.text = ResUtils.getLocalizedString("scene_ai_dialogue_complete")
        MainScope().launch {
            //用协程加载数据
            airepository.getAiConversationInfo(
                appointId,
                courseId,
                object : DataCallBack<AiConversationInfoBean> {
                    // A null bean is ignored, so the introduction stays unfilled and no error is
                    // logged.
                    override fun onSuc(bean: AiConversationInfoBean?) {
                        if (bean != null) {
                            initSituationalIntroduce(bean)
                            gptViewModel.applyConversationInfo(bean)
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        AiConversationLogger.instance.logError(
                            TAG,
                            "getAiConversationInfo onError $errorMsg"
                        )
                    }
                }
            )
        }
        // Each collect runs in its own child coroutine because collecting a StateFlow never
        // returns; in one coroutine the second collector would never start.
        lifecycleScope.launch {
            launch {
                //根据对话状态切换界面
                currentState.collect { state ->
                    when (state) {
                        // The StateFlow hands over its current value at once, so Idle, and with it
                        // reloadPage, runs as soon as collection begins.
                        DialogueUiState.Idle -> reloadPage()
                        DialogueUiState.WaitingAi -> waitingAiResponseView()
                        DialogueUiState.UserTurn -> userRecordView()
                        DialogueUiState.Recording -> userSpeakingView()
                        // AiSpeaking, Ending and any other state leave the views unchanged.
                        DialogueUiState.Finished -> conversationEnd()
                        else -> {}
                    }
                }
            }
            launch {
                currentRound.collect { round ->
                    imgHistory.visibility = if (round > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun loadData() {
    }

    /**
     * Positive text is cancel and only closes the dialog; the negative choice ends the
     * conversation.
     */
    private fun showExitHintDialog() {
        MainScope().launch(Dispatchers.Main) {
            val dialog = HintDialog(this@AiConversationActivity, R.style.dialog_untran)
            dialog.withTitle(ResUtils.getLocalizedString("scene_ai_exit"))
                .withNegativeText(ResUtils.getLocalizedString("scene_ai_end_dialogue"))
                .withPositiveText(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                .withCanceledOnTouchOutside(false)
                .withPositiveListener {
                    dialog.dismiss()
                    DataCollect.onClickEvent(
                        this@AiConversationActivity,
                        "CK_QXGBQJCVSL",
                        Pair.create("course_id", courseId)
                    )
                }
                .withNegativeListener {
                    //点击结束
                    dialog.dismiss()
                    // Assigned directly rather than through updateState, so Idle is reached even
                    // from Finished or Ending, which the guard would reject.
                    currentState.value = DialogueUiState.Idle
                    DataCollect.onClickEvent(
                        this@AiConversationActivity,
                        "CK_QRGBQJCVSL",
                        Pair.create("course_id", courseId)
                    )
                }
            dialog.show()
        }
    }

    /**
     * Shows a dialog that can't be cancelled while the report is generated; it doubles as the
     * fallback when the upload never reports back.
     */
    private fun showLoadingReportDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            mDialog = ToastDialog(this@AiConversationActivity, R.style.dialog_untran)
            mDialog?.setCanceledOnTouchOutside(false)
            mDialog?.setCancelable(false)
            mDialog?.showContent(ResUtils.getLocalizedString("scene_ai_dialogue_create"))
            mDialog?.show()
            // Waits 61000 ms, one second past the upload's 60000 ms limit, so the upload's own
            // timeout handling can close the dialog first; if it is closed the fallback stops
            // here.
            delay(UPLOAD_TIME_OUT + 1000)
            if (mDialog?.isShowing != true) {
                return@launch
            }
            mDialog?.showContent(ResUtils.getLocalizedString("upload_status_timeout_tryagain"))
            delay(DIALOG_TEXT_SHOW_TIME)
            // Fallback path: after showing the timeout text for one second it cancels the upload,
            // closes the dialog and sets Finished.
            uploadJob?.cancel()
            mDialog?.dismiss()
            updateState(DialogueUiState.Finished)
        }
    }

    /**
     * Asks whether to record again; the negative button confirms and calls resume() on the view
     * model, the positive one only closes the dialog.
     */
    private fun showReRecordDialog() {
        MainScope().launch(Dispatchers.Main) {
            val dialog = HintDialog(this@AiConversationActivity, R.style.dialog_untran)
            dialog.withTitle("需要重说吗？")
                .withNegativeText("是的")
                .withPositiveText("点错了")
                .withCanceledOnTouchOutside(false)
                .withPositiveListener {
                    dialog.dismiss()
                }
                .withNegativeListener {
                    //重新录音
                    dialog.dismiss()
                    gptViewModel.resume()
                }
            dialog.show()
        }
    }

    /**
     * The isRecording flag set here keeps onAnalysis from revealing suggestions until
     * onAsrRecognized clears it.
     */
    private fun startRecord(){
        updateState(DialogueUiState.Recording)
        isRecording = true
    }

    private var isRecording = false
    /**
     * The running upload coroutine, set by uploadReport and cancelled by the loading dialog's
     * fallback.
     */
    var uploadJob: Job? = null
    /**
     * Progress and result dialog shared by showLoadingReportDialog, uploadFail and uploadSuccess;
     * it is closed in onPause and onDestroy.
     */
    internal var mDialog: ToastDialog? = null

    /**
     * 开始语音识别时进入录音状态
     * */
    override fun onStartAsr() {
        // Switches to the main thread because startRecord changes state and views.
        MainScope().launch(Dispatchers.Main) {
            startRecord()
        }
    }

    /**
     * Both TTS finish and stop land here; only an AiSpeaking state with the view model ready hands
     * the turn to the user and counts a round, so a second call after the state has moved on does
     * nothing.
     */
    private fun ttsPlayEnd() {
        if (currentState.value == DialogueUiState.AiSpeaking && gptViewModel.isReadyForInput()) {
            updateState(DialogueUiState.UserTurn)
            currentRound.value++
        }
    }

    /**
     * Guards the end states. Ending→Finished and Finished→Ending are allowed; any other request
     * while Finished or Ending is logged and dropped. Example: after the end button sets Finished,
     * uploadFail's Finished and onReset's Idle are both rejected.
     */
    internal fun updateState(state: DialogueUiState) {
        if (currentState.value == DialogueUiState.Ending && state == DialogueUiState.Finished) {
            currentState.value = state
            return
        }
        if (currentState.value == DialogueUiState.Finished && state == DialogueUiState.Ending) {
            currentState.value = state
            return
        }
        if (currentState.value == DialogueUiState.Finished || currentState.value == DialogueUiState.Ending) {
            AiConversationLogger.instance.logError(
                TAG,
                "receive wrong state $state , current ${currentState.value::class.java}"
            )
            return
        }
        currentState.value = state
    }

    /**
     * Shows the failure text and sets Finished (dropped by updateState if already Finished), then
     * closes the dialog after one second.
     */
    private fun uploadFail(msg: String) {
        MainScope().launch(Dispatchers.Main) {
            mDialog?.showContent(msg)
            updateState(DialogueUiState.Finished)
            delay(DIALOG_TEXT_SHOW_TIME)
            mDialog?.dismiss()
        }
    }

    /**
     * Maps the upload outcome to the dialog: success leads to the report page, failure shows the
     * timeout or the general retry text depending on isTimeOut.
     */
    internal suspend fun uploadFinish(uploadResult: Boolean, isTimeOut: Boolean) {
        AiConversationLogger.instance.logInfo(
            TAG,
            "uploadFinish uploadResult = $uploadResult , isTimeOut = $isTimeOut"
        )
        if (uploadResult) {
            uploadSuccess()
        } else {
            val failMsg = if (isTimeOut) {
                ResUtils.getLocalizedString("upload_status_timeout_tryagain")
            } else {
                ResUtils.getLocalizedString("upload_status_failed_tryagain")
            }
            uploadFail(failMsg)
        }
    }

    /**
     * Stores the launched job in uploadJob so the loading dialog can cancel it.
     */
    private suspend fun uploadReport() {
        uploadJob = MainScope().launch {
            var uploadResult = false
            AiConversationLogger.instance.logInfo(
                TAG,
                "start uploadReport"
            )
            try {
                // The whole upload is limited to 60000 ms. uploadWhenReady fills the record's
                // sentences from the conversation, posts it and reports the result through
                // uploadFinish.
                withTimeout(UPLOAD_TIME_OUT) {
                    val postDataResult = Ref.BooleanRef()
                    uploadWhenReady(postDataResult)
                    // The result is read only after uploadWhenReady returns; if the time limit
                    // runs out first, uploadResult is still false and the catch reports a
                    // timed-out failure.
                    uploadResult = postDataResult.element
                }
            } catch (e: TimeoutCancellationException) {
                //超时后按超时处理上传结果
                uploadFinish(uploadResult, true)
            }
        }
    }

    /**
     * Shows the success text for one second, then closes this screen and opens the report.
     */
    private suspend fun uploadSuccess() {
        withContext(Dispatchers.Main) {
            mDialog?.showContent(ResUtils.getLocalizedString("coursedetail_cap_image_upload_success"))
            delay(DIALOG_TEXT_SHOW_TIME)
            finish()
            openReportPage()
            DataCollect.onClickEvent(
                this@AiConversationActivity,
                "CK_QJCVSLWCBGV",
                Pair.create("course_id", courseId)
            )
        }
    }

    /**
     * The user's turn: the recording animation stops and is hidden, and only the mic button is
     * offered.
     */
    private fun userRecordView() {
        imgRecord.stopRecording()
        imgRecord.visibility = View.GONE
        imgMic.visibility = View.VISIBLE
        sendZone.visibility = View.GONE
    }

    /**
     * Recording: the animation is shown with a callback that pauses the view model, and the mic
     * and send controls are hidden.
     */
    private fun userSpeakingView() {
        imgRecord.visibility = View.VISIBLE
        imgMic.visibility = View.GONE
        sendZone.visibility = View.GONE
        imgRecord.startRecording { gptViewModel.pause() }
    }

    /**
     * Switches from the introduction to the dialogue layout, shows the loading indicator and
     * clears the bubble until onDialogStream fills it.
     */
    private fun waitingAiResponseView() {
        changeMessageStyle(false)
        introduceZone.visibility = View.GONE
        situationalDialog.visibility = View.VISIBLE
        loadingZone.visibility = View.VISIBLE
        txtMessage.text = ""
    }

    /**
     * Shows the recognized text as a user message and offers send and re-speak; a null audio path
     * is stored as empty.
     */
    override fun onAsrRecognized(result: String, audioPath: String?) {
        //语音识别回调
        MainScope().launch(Dispatchers.Main) {
            isRecording = false
            currentUserAudioPath = audioPath ?: ""
            changeMessageStyle(true)
            txtMessage.text = result
            imgRecord.stopRecording()
            imgRecord.visibility = View.GONE
            sendZone.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        mDialog?.dismiss()
    }

    /**
     * Back leaves directly only from Idle; in any other state the exit confirmation is shown.
     */
    override fun onBackPressed() {
        if (currentState.value == DialogueUiState.Idle) {
            super.onBackPressed()
        } else {
            showExitHintDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDialog?.dismiss()
    }

    override fun onMiddleRecognized(result: String) {
    }

    /**
     * Shows a network error toast and returns the turn to the user so they can record again.
     */
    override fun onAsrFailure() {
        //语音识别失败
        MainScope().launch(Dispatchers.Main) {
            Toast.makeText(
                this@AiConversationActivity,
                ResUtils.getLocalizedString("net_error_again"),
                Toast.LENGTH_SHORT
            ).show()
            updateState(DialogueUiState.UserTurn)
        }
    }

    /**
     * Both TTS start callbacks mark the AI as speaking, which ttsPlayEnd needs before it can hand
     * the turn over.
     */
    override fun onTTSStartPlay() {
        updateState(DialogueUiState.AiSpeaking)
    }

    override fun onTTSPlayFinish() {
        ttsPlayEnd()
    }

    override fun onTTSPlayStop() {
        ttsPlayEnd()
    }

    /**
     * Goes through the guard, so a reset has no effect once the state is Finished or Ending.
     */
    override fun onReset() {
        updateState(DialogueUiState.Idle)
    }

    /**
     * Example: a user records a.wav, then b.wav; suggestions that arrive late for a.wav no longer
     * match currentUserAudioPath and are dropped.
     */
    override fun onSuggestion(suggestions: MutableList<String>, audioPath: String) {
        //添加回调时检验路径是否相同
        if (audioPath == currentUserAudioPath) {
            initSituationalDialog(suggestions)
        }
    }

    /**
     * Sets UserTurn and also calls userRecordView directly, so the mic button appears after the
     * error toast.
     */
    override fun onTTSPlayError() {
        MainScope().launch(Dispatchers.Main) {
            updateState(DialogueUiState.UserTurn)
            Toast.makeText(
                this@AiConversationActivity,
                ResUtils.getLocalizedString("net_error_again"),
                Toast.LENGTH_SHORT
            ).show()
            userRecordView()
        }
    }

    override fun onTTSPlay() {
        updateState(DialogueUiState.AiSpeaking)
    }

    override fun onPlayText(msg: String, isFirst: Boolean, chatID: String) {
        //AI响应的文字
    }

    /**
     * Text is shown only while waiting for or hearing the AI; each call replaces the whole bubble
     * and hides the loading indicator.
     */
    override fun onDialogStream(msg: String, isFinal: Boolean, chatID: String) {
        //AI响应的文字
        if (currentState.value == DialogueUiState.WaitingAi || currentState.value == DialogueUiState.AiSpeaking) {
            changeMessageStyle(false)
            txtMessage.text = msg
            loadingZone.visibility = View.GONE
        }
    }

    override fun onAllText(msg: String, absolutePath: String) {
    }

    /**
     * Each analysis restarts a 9 second timer; if the user is still in UserTurn when it fires, the
     * message bubble turns INVISIBLE, keeping its space, and the suggestion panel shows. No timer
     * starts while recording.
     */
    override fun onAnalysis(analysis: String, isFinal: Boolean) {
        showSuggestion?.cancel()
        showSuggestion = MainScope().launch(Dispatchers.Main) {
            if (isRecording) {
                return@launch
            }
            delay(9000)
            if (currentState.value == DialogueUiState.UserTurn) {
                messageZone.visibility = View.INVISIBLE
                suggestionZone.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wraps the repository callback in a suspending call that resumes with true on success and
     * false on error; only the error path also reports the failure itself through uploadFinish.
     */
    suspend fun postDataToServer(): Boolean = suspendCoroutine {
        AiConversationLogger.instance.logInfo(
            TAG,
            "start postDataToServer"
        )
        airepository.postConversationRecord(conversationRecord, object : DataCallBack<String> {
            override fun onError(errorMsg: String?) {

                AiConversationLogger.instance.logError(
                    TAG,
                    "postDataToServer onError $errorMsg"
                )
                MainScope().launch(Dispatchers.Main) {
                    uploadFinish(false, false)
                }
                it.resume(false)
            }

            override fun onSuc(stringResultData: String?) {
                AiConversationLogger.instance.logInfo(
                    TAG,
                    "postDataToServer onSuc"
                )
                // The server's string is parsed as the new conversation id, and a null result
                // stores 0.
                conversationRecord.topic.conversation_id = stringResultData?.toInt() ?: 0
                it.resume(true)
            }

        })
    }

    /**
     * Shows the storage permission hint with a callback of type SettingsOpenCallback.
     */
    fun showOpeninSettingDialog() {
        val applicationName = getString(com.gardenor.hybird.R.string.sdcard_permission_hint_msg)
        PermissionUtil.showPermissionDialog(
            WeakReference(this),
            applicationName,
            false,
            SettingsOpenCallback()
        )
    }

    /**
     * UPLOAD_TIME_OUT is 60 seconds for the whole upload; DIALOG_TEXT_SHOW_TIME is how long each
     * result text stays before the next step.
     */
    companion object {
        const val TAG = "AiConversationActivity"
        const val UPLOAD_TIME_OUT = 60000L
        const val DIALOG_TEXT_SHOW_TIME = 1000L
    }

}
