/*
 * Runs a multi-round speaking exercise in which each round is a text pair: the user records, the
 * ASR result is scored, the user confirms, and the recording is uploaded. A private RecordState
 * drives every public action, and each action is ignored unless the current state allows it. The
 * normal path is start → READY → startRecording → RECORDING → stopRecording → STOP_REQUESTED →
 * onAsrResult → READY_CONFIRM → confirmCurrentRound → UPLOADING → INACTIVE. The caller must then
 * call nextRound to dispatch the following round. SessionCallback is told of each transition, and
 * resetState always clears the path, score and cached result together with the state change.
 */
package com.gardenor.situationdialogue.manager

import android.util.Pair
import com.alibaba.fastjson.JSON
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.situationdialogue.service.SituationDialogueUploadService

/**
 * Session 状态机：评分/上传/切题集中在此处，支持重录与下一题。
 */
class SituationDialogueSessionManager(
    private val uploadService: SituationDialogueUploadService,
    private val callback: SessionCallback
) {
    /**
     * Volatile because the upload callbacks read it, and they may run on a thread other than the
     * one that drives recording.
     */
    @Volatile
    private var state = RecordState.INACTIVE
    private var scenarioId: String = ""
    private var rounds: List<Pair<String, String>> = emptyList()
    /**
     * Index into rounds; it equals rounds.size once every round has been dispatched.
     */
    private var currentRound: Int = 0
    @Volatile
    private var recordPath: String = ""
    @Volatile
    private var score: Int = 0
    @Volatile
    private var lastResult: AsrStopResult? = null
    /**
     * Set by cancelRecording so that the next ASR result is swallowed once; onResult clears it
     * again.
     */
    private var ignoreResult = false
    @Volatile
    private var released = false

    /**
     * A null scenarioId becomes an empty string and null rounds become an empty list, in which
     * case dispatchCurrentRound reports all rounds finished at once.
     */
    fun start(scenarioId: String?, rounds: List<Pair<String, String>>?) {
        this.scenarioId = scenarioId?.trim() ?: ""
        this.rounds = rounds ?: emptyList()
        currentRound = 0
        resetState(RecordState.INACTIVE)
        LevelLogger.logInfo(
            LOG_TAG,
            "start scenarioId=${this.scenarioId} rounds=${this.rounds.size}"
        )
        dispatchCurrentRound()
    }

    /**
     * Recording is allowed only in READY with a round still pending.
     */
    fun canStartRecording(): Boolean =
        state == RecordState.READY && currentRound < rounds.size

    fun isRecording(): Boolean = state == RecordState.RECORDING

    fun startRecording() {
        if (!canStartRecording()) return
        state = RecordState.RECORDING
        ignoreResult = false
        callback.onRecordStart()
    }

    /**
     * Only requests the stop; the score arrives later through onAsrResult.
     */
    fun stopRecording() {
        if (!isRecording()) return
        state = RecordState.STOP_REQUESTED
        callback.onRecordStop()
    }

    /**
     * Covers both an active recording and one awaiting its result, so a late ASR callback is
     * dropped.
     */
    fun cancelRecording() {
        if (state == RecordState.RECORDING || state == RecordState.STOP_REQUESTED) {
            ignoreResult = true
            resetState(RecordState.READY)
            callback.showToast("")
        }
    }

    /**
     * An empty path, or one from a cancelled recording, is not stored; after resetState the stored
     * path is then empty and onResult treats the result as a failure.
     */
    fun onAsrResult(code: Int, score: Int, resultRaw: String, recordPath: String) {
        if (recordPath.isNotEmpty() && !ignoreResult) {
            this.recordPath = recordPath
        }
        onResult(code, score, resultRaw)
    }

    /**
     * A missing recording path sends the session back to READY so the user can record again.
     */
    fun confirmCurrentRound() {
        if (state != RecordState.READY_CONFIRM) return
        if (recordPath.isEmpty()) {
            resetState(RecordState.READY)
            callback.showToast("")
            return
        }
        LevelLogger.logInfo(
            LOG_TAG,
            "confirmCurrentRound round=$currentRound score=$score path=$recordPath asrRecordId=${lastResult?.recordId.orEmpty()}"
        )
        state = RecordState.UPLOADING
        callback.onUploading()
        uploadAndFinishRound(score, recordPath)
    }

    /**
     * Advances without checking state; stepping past the last round makes dispatchCurrentRound
     * report that all rounds are finished.
     */
    fun nextRound() {
        currentRound++
        dispatchCurrentRound()
    }

    fun getCurrentRefText(): String {
        // Returns the second text of the current pair, or an empty string once out of range.
        return if (currentRound < rounds.size) rounds[currentRound].second ?: "" else ""
    }

    /**
     * For example, the first round gives "round_0".
     */
    fun getRoundId(): String = "round_$currentRound"

    /**
     * The released flag makes upload callbacks that arrive afterwards return without touching
     * state.
     */
    fun release() {
        released = true
        uploadService.release()
    }

    fun resetToReady() {
        resetState(RecordState.READY)
    }

    private fun onResult(code: Int, score: Int, resultRaw: String) {
        if (ignoreResult) {
            ignoreResult = false
            return
        }
        // A result during RECORDING means the ASR ended by itself, so it is handled as if stop had
        // been requested.
        if (state == RecordState.RECORDING) {
            state = RecordState.STOP_REQUESTED
            callback.onRecordStop()
            LevelLogger.logInfo(
                LOG_TAG,
                "onResult ASR 超时自动结束 round=$currentRound code=$code total=$score"
            )
        }
        // Results that arrive in any other state are discarded and the session returns to READY.
        if (state != RecordState.STOP_REQUESTED) {
            state = RecordState.READY
            callback.showToast("")
            return
        }
        // A non-positive code fails even with a score; for example, code 0 with score 85 shows the
        // failure toast and drops the score.
        if (code <= 0 || recordPath.isEmpty()) {
            resetState(RecordState.READY)
            callback.showToast(ResourceUtil.getLocalizedString("scenario_record_score_failed_toast"))
            LevelLogger.logInfo(
                LOG_TAG,
                "onResult 评测失败 round=$currentRound code=$code recordPath=$recordPath"
            )
            return
        }
        // The score and parsed result stay cached until confirm or reset, and the user must
        // confirm before anything is uploaded.
        this.score = score
        lastResult = buildStopResult(getRoundId(), recordPath, code, score, resultRaw)
        state = RecordState.READY_CONFIRM
        lastResult?.let { result ->
            LevelLogger.logInfo(
                LOG_TAG,
                "onResult 评测成功 round=${result.roundId} recordId=${result.recordId} score=${result.score} wordsLength=${result.wordsJson.length}"
            )
        }
        callback.onRecordEvaluated(score, recordPath)
    }

    private fun buildStopResult(
        roundId: String,
        recordPath: String,
        code: Int,
        score: Int,
        resultRaw: String
    ): AsrStopResult {
        var recordId = ""
        var refText = ""
        var wordsJson = ""
        // A parse error only leaves recordId, refText and wordsJson empty; the result is still
        // built.
        if (resultRaw.isNotEmpty()) {
            try {
                val json = JSON.parseObject(resultRaw)
                if (json != null) {
                    recordId = json.getString("recordId").orEmpty()
                    refText = json.getString("refText").orEmpty()
                    // The words array is serialized back to a JSON string, and a missing array
                    // gives an empty string.
                    wordsJson = json.getJSONArray("words")?.toJSONString().orEmpty()
                }
            } catch (e: Exception) {
                LevelLogger.logInfo(LOG_TAG, "buildStopResult 解析失败 err=${e.message}")
            }
        }
        return AsrStopResult(
            roundId = roundId,
            recordPath = recordPath,
            code = code,
            score = score,
            resultRaw = resultRaw,
            recordId = recordId,
            refText = refText,
            wordsJson = wordsJson,
            timestampMs = System.currentTimeMillis()
        )
    }

    private fun uploadAndFinishRound(score: Int, recordPath: String) {
        val app = AppDeviceInfo.getAppContext()
        // When no app context is available, the network check is skipped and the upload goes
        // ahead.
        if (app != null && !NetworkUtils.isNetworkAvailable(app)) {
            resetState(RecordState.READY)
            callback.showToast(ResourceUtil.getLocalizedString("scenario_network_unavailable_toast"))
            LevelLogger.logInfo(LOG_TAG, "uploadAndFinishRound 阻止，网络不可用")
            return
        }
        // Captured so that callbacks can detect that the session has moved on since this upload
        // began.
        val expectedRecordPath = recordPath
        uploadService.upload(recordPath, scenarioId, object : SituationDialogueUploadService.UploadCallback {
            override fun onSuccess(remoteUrl: String) {
                if (released) return
                // A cancel or reset clears recordPath or changes state, so a late callback for an
                // older upload fails this check and is ignored.
                if (state != RecordState.UPLOADING || this@SituationDialogueSessionManager.recordPath != expectedRecordPath) {
                    LevelLogger.logInfo(
                        LOG_TAG,
                        "忽略过期上传成功回调 round=$currentRound callbackPath=$expectedRecordPath currentPath=${this@SituationDialogueSessionManager.recordPath} state=$state"
                    )
                    return
                }
                // The round and result are taken before resetState clears them; score here is the
                // captured parameter, which shadows the field, so it survives the reset.
                val finishedRound = currentRound
                val result = lastResult
                // The session becomes INACTIVE without advancing, leaving the next step to the
                // caller through nextRound.
                resetState(RecordState.INACTIVE)
                LevelLogger.logInfo(LOG_TAG, "上传成功 round=$finishedRound url=$remoteUrl")
                callback.onRoundCompleted(finishedRound, score, remoteUrl, result)
            }

            override fun onFailure(message: String) {
                if (released) return
                if (state != RecordState.UPLOADING || this@SituationDialogueSessionManager.recordPath != expectedRecordPath) {
                    LevelLogger.logInfo(
                        LOG_TAG,
                        "忽略过期上传失败回调 round=$currentRound callbackPath=$expectedRecordPath currentPath=${this@SituationDialogueSessionManager.recordPath} state=$state msg=$message"
                    )
                    return
                }
                // After a failure the cached recording is cleared, so the user has to record again
                // before retrying.
                resetState(RecordState.READY)
                callback.showToast(
                    ResourceUtil.getLocalizedString("scenario_audio_upload_failed_toast")
                )
                LevelLogger.logInfo(LOG_TAG, "上传失败 round=$currentRound msg=$message")
            }
        })
    }

    /**
     * Moving to READY here also clears any leftover path and score from the previous round.
     */
    private fun dispatchCurrentRound() {
        if (currentRound >= rounds.size) {
            resetState(RecordState.INACTIVE)
            callback.onAllRoundsFinished()
            return
        }
        val pair = rounds[currentRound]
        resetState(RecordState.READY)
        callback.onRoundReady(
            currentRound,
            rounds.size,
            pair.first,
            pair.second
        )
    }

    private fun resetState(newState: RecordState) {
        state = newState
        recordPath = ""
        score = 0
        lastResult = null
    }

    private enum class RecordState {
        INACTIVE,
        READY,
        RECORDING,
        STOP_REQUESTED,
        READY_CONFIRM,
        UPLOADING
    }

    /**
     * ASR 停止后的完整结果缓存，供后续业务使用。
     */
    data class AsrStopResult(
        val roundId: String,
        val recordPath: String,
        val code: Int,
        val score: Int,
        val resultRaw: String,
        val recordId: String,
        val refText: String,
        val wordsJson: String,
        val timestampMs: Long
    )

    companion object {
        private const val LOG_TAG = "SituationDialogue-Flow"
    }

    /**
     * onRoundReady receives the first and second parts of the round pair as cnText and enText.
     */
    interface SessionCallback {
        fun onRoundReady(round: Int, total: Int, cnText: String, enText: String)
        fun onRecordEvaluated(score: Int, recordPath: String)
        fun onRoundCompleted(round: Int, score: Int, remoteUrl: String, result: AsrStopResult?)
        fun onAllRoundsFinished()
        fun onUploading()
        fun showToast(message: String)
        fun onRecordStart()
        fun onRecordStop()
    }
}
