/*
 * Turns each emitted DialogueUiState into screen changes on the conversation activity, and logs
 * every state it receives. Most states hand off to a single activity method. Reload, UploadReport
 * and Recognized each run several steps in a fixed order.
 */
package com.gardenor.belvero

import android.view.View
import com.gardenor.belvero.util.AiConversationLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * StateFlow 状态收集器
 *
 * 根据不同的 DialogueUiState 状态执行相应的 UI 切换和业务逻辑
 */
class StateFlowCollector(private val activity: AiConversationActivity) : FlowCollector<DialogueUiState> {

    override suspend fun emit(value: DialogueUiState) {
        handleState(value)
    }

    /**
     * 根据不同状态执行相应的处理逻辑
     */
    private suspend fun handleState(state: DialogueUiState) {
        AiConversationLogger.instance.logInfo("AiConversationActivity", "update currentState $state")

        when (state) {
            // 恢复消息样式
            DialogueUiState.NormalMessage -> activity.changeMessageStyle(false)

            // 会话结束
            DialogueUiState.ConversationEnd -> activity.conversationEnd()

            // 重新加载页面并停止
            DialogueUiState.Reload -> {
                activity.reloadPage()
                activity.gptViewModel.onStop(activity)
            }

            // 显示报告弹窗并上传报告
            DialogueUiState.UploadReport -> {
                // The loading dialog is shown before the upload starts, so it is already visible
                // while the report uploads.
                activity.showLoadingReportDialog()
                activity.uploadReport()
            }

            // ASR 识别完成
            DialogueUiState.Recognized -> {
                // Once text is recognized, the message takes the recognized style and the send
                // zone replaces the record button. The record button is then reset, and any
                // pending suggestion is cancelled; when showSuggestion is null, nothing is
                // cancelled.
                activity.changeMessageStyle(true)
                activity.sendZone.visibility = View.VISIBLE
                activity.imgRecord.visibility = View.GONE
                activity.imgRecord.reset()
                activity.showSuggestion?.cancel()
            }

            // 用户说话
            DialogueUiState.UserSpeaking -> activity.userSpeakingView()

            // 等待 AI 响应
            DialogueUiState.WaitingAiResponse -> activity.waitingAiResponseView()

            // 用户录音
            DialogueUiState.UserRecord -> activity.userRecordView()
        }
    }
}
