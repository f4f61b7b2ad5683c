/*
 * Drives one scenario dialogue session and turns its progress into LiveData for the screen.
 * initSession must run first: it creates the data and session managers, and without them loading
 * and submitting do nothing. setScenarioId and loadDialogue then fetch the dialogue, derive rounds
 * and turn pairs, start the session manager and preload audio. Session callbacks from the manager
 * move the input panel through its states and advance the rounds. After the last round the panel
 * shows the final-submit state, and the user's submit sends the completion request under a
 * 15-second client timeout. Success publishes reportUrl; an error, a blank URL or the timeout
 * returns the panel to final-submit with an error message.
 */
package com.gardenor.situationdialogue.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.situationdialogue.bean.SituationDialogueBean
import com.gardenor.situationdialogue.bean.SituationDialogueInputPanelState
import com.gardenor.situationdialogue.bean.SituationDialoguePracticeCompleteRespBean
import com.gardenor.situationdialogue.bean.SituationDialogueRoundBean
import com.gardenor.situationdialogue.manager.SituationDialogueDataManager
import com.gardenor.situationdialogue.manager.SituationDialogueSessionManager
import com.gardenor.situationdialogue.service.AudioPreloader
import com.gardenor.situationdialogue.service.SituationDialogueUploadService

class SituationDialogueViewModel : AbsViewModel(),
    SituationDialogueSessionManager.SessionCallback {

    private var dataManager: SituationDialogueDataManager? = null
    private var sessionManager: SituationDialogueSessionManager? = null
    private var speechService: SituationDialogueUploadService? = null
    private var audioService: AudioPreloader? = null
    /**
     * Round data from the loaded dialogue, indexed by round number in buildRound and
     * onRoundCompleted.
     */
    private var rounds: List<SituationDialogueRoundBean> = emptyList()
    /**
     * Turn pairs given to the session manager; when this list is empty the session is not started.
     */
    private var dialogueTurns: List<Pair<String, String>> = emptyList()
    /**
     * The trimmed id from setScenarioId, replaced by the bean's own id once the dialogue loads.
     */
    private var scenarioId: String = ""

    @JvmField
    val inputPanelState = MutableLiveData<SituationDialogueInputPanelState>()
    @JvmField
    val currentRound = MutableLiveData<SituationDialogueRoundBean>()
    @JvmField
    val dialogueLiveData = MutableLiveData<SituationDialogueBean>()
    @JvmField
    val uploadTimeMillis = MutableLiveData<Long>()
    @JvmField
    val errorMessage = MutableLiveData<String>()
    @JvmField
    val completeTimeMillis = MutableLiveData<Long>()
    @JvmField
    val reportUrl = MutableLiveData<String>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The wait after which onSubmitTimeout gives up on a pending completion request.
     */
    private val submitTimeoutMillis = 15_000L

    @Volatile
    private var submitting = false

    @Volatile
    private var submitSucceeded = false

    override fun onRecordStart() {
        pushInputState(SituationDialogueInputPanelState.recording(), "onRecordStart")
    }

    override fun onRecordStop() {
        pushInputState(SituationDialogueInputPanelState.processing(), "onRoundProcessing")
    }

    override fun onRoundReady(index: Int, difficulty: Int, npcText: String, userText: String) {
        currentRound.value = buildRound(index, difficulty, npcText, userText)
        pushInputState(SituationDialogueInputPanelState.idle(), "onRoundReady")
    }

    /**
     * 构建当前轮次的 [SituationDialogueRoundBean]。
     */

    private fun buildRound(index: Int, difficulty: Int, npc: String, userRef: String): SituationDialogueRoundBean {
        // A known index reuses the loaded round and ignores the npc and user texts. An index past
        // the list builds a round from those texts instead; for example, index 3 with two loaded
        // rounds gets roundId "round_3".
        return if (index in rounds.indices) {
            val source = rounds[index]
            source.copy(
                roundIndex = index,
                totalRounds = difficulty
            )
        } else {
            SituationDialogueRoundBean.fromRoundId(
                roundId = "round_$index",
                npcText = npc,
                userText = userRef
            ).copy(roundIndex = index, totalRounds = difficulty)
        }
    }

    override fun onRoundCompleted(index: Int, difficulty: Int, remoteUrl: String, payload: SituationDialogueSessionManager.AsrStopResult?) {
        uploadTimeMillis.value = System.currentTimeMillis()
        // The utterance is stored before nextRound is called, so the data manager records this
        // round before the session moves on.
        dataManager?.addUtterance(rounds, index, difficulty, remoteUrl, payload)
        sessionManager?.nextRound()
    }

    override fun onRecordEvaluated(duration: Int, recordPath: String) {
        // The confirm flag is true when duration is at least CONFIRM_SCORE_THRESHOLD: 80 gives
        // true and 79 gives false.
        pushInputState(
            SituationDialogueInputPanelState.confirm(duration, recordPath, duration >= CONFIRM_SCORE_THRESHOLD),
            "onRecordReadyForConfirm")
    }

    override fun onAllRoundsFinished() {
        // The panel only reaches final-submit here; the completion request itself waits for
        // submitPracticeCompleteByUser.
        completeTimeMillis.value = System.currentTimeMillis()
        submitFinalWithReason("onSessionComplete")
    }

    override fun showToast(message: String) {
        errorMessage.value = message
        // Each manager message also returns the panel to idle, so an error never leaves it
        // recording or processing.
        pushInputState(SituationDialogueInputPanelState.idle(), "onRoundFail")
    }

    fun initSession() {
        val socketService = SituationDialogueUploadService()
        val resourceService = AudioPreloader()
        speechService = socketService
        audioService = resourceService
        dataManager = SituationDialogueDataManager()
        sessionManager = SituationDialogueSessionManager(socketService, this)
        // postValue is used so that init can be called from any thread; pushInputState uses
        // setValue, which needs the main thread.
        postInputState(SituationDialogueInputPanelState.hidden(), "init")
    }

    fun setScenarioId(scenarioId: String?) {
        // A null or blank id becomes "", which makes loadDialogue stop with an error. Clearing
        // both flags allows the next scenario to be submitted.
        this.scenarioId = scenarioId?.trim().orEmpty()
        submitting = false
        submitSucceeded = false
    }

    fun loadDialogue() {
        val currentScenarioId = scenarioId
        if (currentScenarioId.isEmpty()) {
            LevelLogger.logWarn("SituationDialogue-VM", "loadDialogue 忽略，scenarioId 为空")
            errorMessage.value = ResourceUtil.getLocalizedString("scenario_dialogue_load_failed_error")
            return
        }
        LevelLogger.logInfo("SituationDialogue-VM", "loadDialogue start scenarioId=$currentScenarioId")
        dataManager?.loadDialogue(currentScenarioId, object : DataCallBack<SituationDialogueBean> {
            override fun onSuc(responseBean: SituationDialogueBean) {
                // The scenarioId field is read when the response arrives, not the local captured
                // before the request.
                handleDialogueLoaded(responseBean, scenarioId)
            }

            override fun onError(e: String) {
                LevelLogger.logInfo("SituationDialogue-VM", "loadDialogue 失败 msg=$e")
                errorMessage.value = ResourceUtil.getLocalizedString("scenario_dialogue_load_failed_error")
            }
        })
    }

    private fun handleDialogueLoaded(bean: SituationDialogueBean, fallbackScenarioId: String) {
        // A non-blank id in the bean wins over the requested one; the fallback is trimmed again.
        val resolvedScenarioId = resolveScenarioId(bean, fallbackScenarioId)
        scenarioId = resolvedScenarioId
        dialogueLiveData.value = bean
        dataManager?.startSession(bean, resolvedScenarioId)
        rounds = dataManager?.getRounds(bean).orEmpty()
        dialogueTurns = dataManager?.getRoundPairs(rounds).orEmpty()
        // An empty pair list leaves the session unstarted but keeps dialogueLiveData and the data
        // manager session already set.
        if (dialogueTurns.isEmpty()) {
            LevelLogger.logWarn("SituationDialogue-VM", "handleDialogueLoaded 对话对为空，终止")
            errorMessage.value = ResourceUtil.getLocalizedString("scenario_dialogue_load_failed_error")
            return
        }
        startSession(resolvedScenarioId)
    }

    private fun resolveScenarioId(bean: SituationDialogueBean, fallbackScenarioId: String): String {
        val beanScenarioId = bean.scenarioId?.trim().orEmpty()
        return if (beanScenarioId.isNotEmpty()) beanScenarioId else fallbackScenarioId.trim()
    }

    private fun startSession(scenarioId: String) {
        // Nothing starts unless initSession has created the session manager.
        val manager = sessionManager ?: return
        manager.start(scenarioId, dialogueTurns)
        if (audioService != null && rounds.isNotEmpty()) {
            audioService?.preload(scenarioId, rounds, AudioPreloadCallback())
        }
    }

    private class AudioPreloadCallback : AudioPreloader.PreloadListener {
        override fun onPreloadFinished(
            total: Int,
            cacheHit: Int,
            downloadSuccess: Int,
            failed: Int
        ) {
            // Integer percentage, truncated: 7 hits out of 9 give 700 / 9 = 77; a total of 0 gives
            // 0 instead of dividing by zero.
            val cacheHitRate = if (total <= 0) 0 else (cacheHit * 100 / total)
            LevelLogger.logInfo(
                "SituationDialogue-VM",
                "音频预下载完成 total=$total cacheHit=$cacheHit cacheHitRate=${cacheHitRate}% downloadSuccess=$downloadSuccess failed=$failed"
            )
        }
    }
    fun sessionId(): String = sessionManager?.getCurrentRefText().orEmpty()

    fun roundId(): String = sessionManager?.getRoundId().orEmpty()

    fun pauseSession() {
        sessionManager?.cancelRecording()
    }

    fun resumeSession() {
        sessionManager?.startRecording()
    }

    fun skipRound() {
        sessionManager?.resetToReady()
    }

    fun stopRecording() {
        sessionManager?.stopRecording()
    }

    fun endSession() {
        sessionManager?.confirmCurrentRound()
    }

    fun submitRecording(index: Int, difficulty: Int, resultRaw: String, recordPath: String) {
        sessionManager?.onAsrResult(index, difficulty, resultRaw, recordPath)
    }

    override fun onUploading() {
        pushInputState(SituationDialogueInputPanelState.uploading(), "onRoundUploading")
    }

    /**
     * 提交场景对话完成。成功时发布报告地址，失败时切换到最终提交状态。
     */
    private fun submitPracticeComplete() {
        // Without a data manager the panel goes straight back to final-submit, and no request,
        // timeout or error message is created.
        val manager = dataManager
        if (manager == null) {
            submitFinalWithReason("submitPracticeComplete_dataManagerNull")
            return
        }
        submitting = true
        // The timeout is posted before the request so that a callback arriving at once can still
        // cancel it. removeCallbacksAndMessages(null) in each callback clears every pending post
        // on mainHandler, including this one.
        mainHandler.postDelayed({ onSubmitTimeout() }, submitTimeoutMillis)
        manager.submitPracticeComplete(scenarioId, object : DataCallBack<SituationDialoguePracticeCompleteRespBean> {
            override fun onSuc(respBean: SituationDialoguePracticeCompleteRespBean) {
                mainHandler.removeCallbacksAndMessages(null)
                submitting = false
                val sessionUuid = respBean.sessionUuid.orEmpty()
                val url = respBean.reportUrl?.trim().orEmpty()
                // A success response without a report URL is handled like a failure, so the user
                // can submit again.
                if (url.isEmpty()) {
                    submitSucceeded = false
                    errorMessage.value = ResourceUtil.getLocalizedString("scenario_dialogue_submit_failed_error")
                    submitFinalWithReason("submitPracticeComplete_emptyReportUrl")
                    LevelLogger.logInfo("SituationDialogue-VM", "submitPracticeComplete 成功但 reportUrl 为空 sessionUuid=$sessionUuid")
                    return
                }
                submitSucceeded = true
                LevelLogger.logInfo("SituationDialogue-VM", "submitPracticeComplete 成功 sessionUuid=$sessionUuid reportUrl=$url")
                reportUrl.value = url
            }

            override fun onError(e: String) {
                mainHandler.removeCallbacksAndMessages(null)
                submitting = false
                submitSucceeded = false
                errorMessage.value = ResourceUtil.getLocalizedString("scenario_dialogue_submit_failed_error")
                submitFinalWithReason("submitPracticeComplete_error")
                LevelLogger.logInfo("SituationDialogue-VM", "submitPracticeComplete 失败 msg=$e")
            }
        })
    }

    /**
     * 提交场景对话完成的客户端超时兜底。
     */

    private fun onSubmitTimeout() {
        // Once a response has cleared submitting, this late run does nothing.
        if (!submitting) {
            return
        }
        submitting = false
        submitSucceeded = false
        errorMessage.value = ResourceUtil.getLocalizedString("scenario_dialogue_submit_failed_error")
        submitFinalWithReason("submitPracticeComplete_timeout")
        LevelLogger.logInfo("SituationDialogue-VM", "submitPracticeComplete 客户端超时兜底触发")
    }

    private fun submitFinalWithReason(reason: String) {
        pushInputState(SituationDialogueInputPanelState.finalSubmit(),reason)
    }

    /**
     * 用户手动触发提交；提交中或已成功时忽略，避免重复请求。
     */

    fun submitPracticeCompleteByUser() {
        // A submit is ignored while a request is pending or after one has succeeded; after a
        // failure or timeout both flags are false, so it can be retried.
        if (!submitSucceeded && !submitting) {
            pushInputState(SituationDialogueInputPanelState.finalUploading(), "submitPracticeCompleteByUser")
            submitPracticeComplete()
        }
    }

    /**
     * 推送输入面板状态。
     */
    private fun pushInputState(state: SituationDialogueInputPanelState, reason: String) {
        // Sets the value at once on the calling thread, which must be the main thread; reason is
        // not used.
        inputPanelState.value = state
    }
    /**
     * 发布输入面板状态。
     */

    private fun postInputState(state: SituationDialogueInputPanelState, reason: String) {
        // The value is delivered to observers later on the main thread.
        inputPanelState.postValue(state)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops a pending submit timeout so it cannot fire after the ViewModel is cleared, then
        // releases the session and cancels the audio preload.
        mainHandler.removeCallbacksAndMessages(null)
        sessionManager?.release()
        audioService?.cancel()
    }

    companion object {
        private const val LOG_TAG = "SituationDialogue-VM"
        /**
         * Compared against the duration passed to onRecordEvaluated.
         */
        private const val CONFIRM_SCORE_THRESHOLD = 80
    }
}
