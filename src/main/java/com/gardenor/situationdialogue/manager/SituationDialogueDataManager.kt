/*
 * Holds the state of one scenario-dialogue practice session and turns backend dialogue data into
 * NPC/user rounds. A caller first uses loadDialogue to fetch the dialogue through the API, after a
 * network check. It then calls startSession with the response to set recordId and scenarioId, and
 * getRounds to pair speaker A and B nodes. Each addUtterance call appends one scored entry for a
 * round. submitPracticeComplete copies the collected entries into a request and posts it.
 * recordId, scenarioId and utterances are shared mutable state; startSession and reset clear them,
 * but a submit does not.
 */
package com.gardenor.situationdialogue.manager

import android.util.Pair
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.situationdialogue.bean.SituationDialogueBean
import com.gardenor.situationdialogue.bean.SituationDialoguePracticeCompleteReqBean
import com.gardenor.situationdialogue.bean.SituationDialoguePracticeCompleteRespBean
import com.gardenor.situationdialogue.bean.SituationDialogueRoundBean
import com.gardenor.situationdialogue.network.SituationDialogueApi

/**
 * 情景对话数据管理器
 * 负责数据请求、数据解析、数据存储、数据处理
 */
class SituationDialogueDataManager {

    /**
     * Performs the actual HTTP calls; this class only adds the network check and the session data
     * in front of them.
     */
    private val api = SituationDialogueApi()

    /**
     * Empty means no record id; it is set only from a positive bean recordId, and the API leaves
     * record_id out of the body when it is blank.
     */
    private var recordId = ""
    private var scenarioId = ""
    /**
     * Gets one entry per addUtterance call, in call order, with no de-duplication: recording the
     * same round twice adds two entries.
     */
    private val utterances = mutableListOf<SituationDialoguePracticeCompleteReqBean.UtteranceBean>()

    /**
     * 初始化当前会话，作为结算上报的基础数据
     */
    fun startSession(dialogueBean: SituationDialogueBean?, requestScenarioId: String?) {
        // Clearing comes before the null check, so even a null bean starts a fresh session with no
        // leftover utterances.
        utterances.clear()
        recordId = ""
        scenarioId = requestScenarioId.trimToEmpty()

        // With a null bean the session keeps only the trimmed request id and an empty recordId.
        dialogueBean ?: return
        if (dialogueBean.recordId > 0L) {
            recordId = dialogueBean.recordId.toString()
        }

        // The bean's id wins when it is not blank: request " 7 " with bean scenarioId "12" gives
        // "12", while a blank bean id keeps "7".
        val parsedScenarioId = dialogueBean.scenarioId.trimToEmpty()
        if (parsedScenarioId.isNotEmpty()) {
            scenarioId = parsedScenarioId
        }
    }

    /**
     * 根据后端数据构建角色轮次列表
     */
    fun getRounds(dialogueBean: SituationDialogueBean?): List<SituationDialogueRoundBean> {
        return buildRoundsFromDialogues(dialogueBean)
    }

    /**
     * 拉取情景对话数据
     */
    fun loadDialogue(
        requestScenarioId: String?,
        callback: DataCallBack<SituationDialogueBean>?
    ) {
        // A null callback returns at once: no request is sent and no error is reported.
        val realCallback = callback ?: return
        if (!isNetworkAvailable()) {
            realCallback.onError(ResUtils.getLocalizedString("scenario_network_unavailable_toast"))
            return
        }
        LogUtil.logInfo(TAG, "loadDialogue 发起请求 scenarioId=${requestScenarioId}")
        api.requestDialogues(requestScenarioId, realCallback)
    }

    /**
     * 提交本轮练习结算信息到后端
     */
    fun submitPracticeComplete(
        recordingPath: String?,
        callback: DataCallBack<SituationDialoguePracticeCompleteRespBean>?
    ) {
        val realCallback = callback ?: return
        if (!isNetworkAvailable()) {
            realCallback.onError(ResUtils.getLocalizedString("scenario_network_unavailable_toast"))
            return
        }
        // The request is built only after the network check passes, so an offline attempt leaves
        // the utterances in place for a retry.
        val reqBean = buildCompleteRequest(recordingPath)
        api.submitPracticeComplete(reqBean, realCallback)
    }

    /**
     * 当前是否有网络环境可用
     */
    private fun isNetworkAvailable(): Boolean {
        // Without an app context the network counts as available, so the request still goes out.
        val context = AppDeviceInfo.getAppContext() ?: return true
        return NetworkUtils.isNetworkConnected(context)
    }

    /**
     * 构建结算上报请求体
     */
    private fun buildCompleteRequest(
        recordingPath: String?
    ): SituationDialoguePracticeCompleteReqBean {
        return SituationDialoguePracticeCompleteReqBean().apply {
            recordId = this@SituationDialogueDataManager.recordId.trimToEmpty()
            // scenarioId 优先使用会话中的值，为空时兜底使用传入参数
            this@apply.scenarioId = this@SituationDialogueDataManager.scenarioId.trimToEmpty().ifEmpty {
                recordingPath.trimToEmpty()
            }
            // 统一构造提交快照，避免外部结构变化影响接口传参。
            this.utterances = this@SituationDialogueDataManager.utterances.toList()
        }
    }

    /**
     * 解析 ASR 评分细节 JSON 文本
     */
    private fun parseScoreDetail(wordsJson: String?): List<JSONObject> {
        // Blank input gives an empty list, so scoreDetail is never null.
        if (wordsJson.isNullOrBlank()) {
            return emptyList()
        }
        val result = mutableListOf<JSONObject>()
        try {
            // Entries are added only after a full parse, so malformed JSON yields an empty list
            // rather than a partial one.
            JSON.parseArray(wordsJson, JSONObject::class.java)?.let { parsed ->
                result.addAll(parsed)
            }
        } catch (e: Exception) {
            LogUtil.logInfo(TAG, "parseScoreDetail 解析失败 err=${e.message}")
        }
        return result
    }

    /**
     * 当前采用的角色文本配对（NPC + 用户）
     */
    fun getRoundPairs(rounds: List<SituationDialogueRoundBean>?): List<Pair<String, String>> {
        return toNpcUserPairs(rounds)
    }

    fun addUtterance(
        rounds: List<SituationDialogueRoundBean>?,
        roundIndex: Int,
        fallbackScore: Int,
        recordingPath: String?,
        asrStopResult: SituationDialogueSessionManager.AsrStopResult?
    ) {
        val roundList = rounds ?: return
        // An out-of-range index records nothing and reports nothing.
        if (roundIndex < 0 || roundIndex >= roundList.size) {
            return
        }
        val round = roundList[roundIndex]
        // Example of the id fallback: a round built from a node with id 0 as the third kept round
        // has roundId "round_2", so its id becomes 2.
        val item = SituationDialoguePracticeCompleteReqBean.UtteranceBean().apply {
            // 优先使用接口返回的轮次 ID，缺失时兜底将 roundId 去前缀后转换为数字。
            id = if (round.dialogueId > 0L) round.dialogueId else parseRoundIdNumber(round.roundId)
            actualContent = round.dialogueContent.trimToEmpty().ifEmpty { round.userText.trimToEmpty() }
            // A missing, zero or negative ASR score falls back to the caller's score: ASR 0 with
            // fallbackScore 60 gives 60.
            utteranceScore = asrStopResult?.score?.takeIf { it > 0 } ?: fallbackScore
            recordingUrl = recordingPath.trimToEmpty()
            scoreDetail = parseScoreDetail(asrStopResult?.wordsJson)
        }
        utterances.add(item)
    }

    /**
     * 清空本次会话缓存（ID、场景、评分明细）。
     */
    fun reset() {
        // Unlike startSession, this keeps no scenario id at all until the next startSession.
        recordId = ""
        scenarioId = ""
        utterances.clear()
    }

    /**
     * 从后端对话响应构建角色轮次列表
     * 仅使用 nodeType=1 且 speaker=A/B 的节点按轮次配对。
     */
    private fun buildRoundsFromDialogues(
        dialogueBean: SituationDialogueBean?
    ): List<SituationDialogueRoundBean> {
        val dialogues = dialogueBean?.dialogues.orEmpty()
        if (dialogues.isEmpty()) {
            return emptyList()
        }
        // Nodes of other types or from other speakers are dropped before pairing, so they never
        // break an A-then-B sequence.
        val dialogueList = dialogues
            .filter { it.nodeType == NODE_TYPE_DIALOGUE && (it.speaker == SPEAKER_A || it.speaker == SPEAKER_B) }
        // sortedWith is stable, so nodes with equal sortOrder keep the backend order.
        val orderedDialogues = if (dialogueList.size > 1) {
            dialogueList.sortedWith(SortOrderComparator)
        } else {
            dialogueList
        }

        val result = mutableListOf<SituationDialogueRoundBean>()
        var pendingNpc: SituationDialogueBean.DialogueItemBean? = null
        var roundIndex = DEFAULT_INT
        // Pairing trace: with A1, A2, B1, B2, A2 replaces A1 as the pending NPC, A2+B1 forms one
        // round, and B2 is skipped because no A is pending.
        for (item in orderedDialogues) {
            if (SPEAKER_A == item.speaker) {
                pendingNpc = item
                continue
            }
            if (SPEAKER_B == item.speaker && pendingNpc != null) {
                val npcText = pendingNpc.content.trimToEmpty()
                val userText = item.content.trimToEmpty()
                // If either text is blank, both nodes are discarded and roundIndex does not
                // advance, so fallback ids stay consecutive over the kept rounds.
                if (npcText.isEmpty() || userText.isEmpty()) {
                    pendingNpc = null
                    continue
                }
                // roundId uses the node id when it is positive (id 35 gives "round_35"); otherwise
                // it uses the count of rounds kept so far (third round gives "round_2").
                result.add(
                    SituationDialogueRoundBean(
                        dialogueId = item.id,
                        roundId = if (item.id > DEFAULT_LONG) "$ROUND_ID_PREFIX${item.id}" else "$ROUND_ID_PREFIX$roundIndex",
                        npcText = npcText,
                        userText = userText,
                        npcTranslation = pendingNpc.translation.trimToEmpty(),
                        dialogueContent = userText,
                        standardAudioUrl = pendingNpc.audioUrl.trimToEmpty(),
                        userAudioUrl = item.audioUrl.trimToEmpty(),
                        translation = item.translation.trimToEmpty()
                    )
                )
                roundIndex++
                pendingNpc = null
            }
        }
        return result
    }

    /**
     * 解析形如 round_1 的轮次 ID 为数值（解析失败返回 0）
     */
    private fun parseRoundIdNumber(roundId: String?): Long {
        if (roundId.isNullOrBlank()) {
            return DEFAULT_LONG
        }
        // The last separator is used, so "a_b_7" gives 7; with no separator the whole string is
        // parsed, and "round_x" gives 0.
        val suffixIndex = roundId.lastIndexOf(ROUND_ID_SEPARATOR)
        val numberPart = if (suffixIndex >= 0) {
            roundId.substring(suffixIndex + 1)
        } else {
            roundId
        }
        return numberPart.toLongOrNull() ?: DEFAULT_LONG
    }

    /**
     * 角色文本配对：NPC + 用户
     */
    private fun toNpcUserPairs(rounds: List<SituationDialogueRoundBean>?): List<Pair<String, String>> {
        val src = rounds ?: return emptyList()

        // Rounds with a blank NPC or user text are dropped, so indexes in the pair list can differ
        // from indexes in the rounds list.
        return src.mapNotNull { round ->
            val npc = round.npcText.trimToEmpty()
            val user = round.userText.trimToEmpty()
            if (npc.isEmpty() || user.isEmpty()) {
                null
            } else {
                Pair(npc, user)
            }
        }
    }

    /**
     * 去除首尾空白，null 时返回空串
     */
    private fun String?.trimToEmpty(): String = this?.trim() ?: ""

    /**
     * 按 sortOrder 对对话节点排序，作为兜底顺序收敛。
     */
    private object SortOrderComparator : Comparator<SituationDialogueBean.DialogueItemBean> {
        override fun compare(
            left: SituationDialogueBean.DialogueItemBean,
            right: SituationDialogueBean.DialogueItemBean
        ): Int {
            // Orders ascending by sortOrder.
            return compareValues(left.sortOrder, right.sortOrder)
        }
    }

    companion object {
        private const val TAG = "SituationDialogue-DataManager"

        // 对话节点类型常量（1=角色对话）
        private const val NODE_TYPE_DIALOGUE = 1
        private const val DEFAULT_INT = 0
        private const val DEFAULT_LONG = 0L

        // 角色常量
        private const val SPEAKER_A = "A"
        private const val SPEAKER_B = "B"

        // round 相关常量
        private const val ROUND_ID_PREFIX = "round_"
        private const val ROUND_ID_SEPARATOR = '_'
    }
}
