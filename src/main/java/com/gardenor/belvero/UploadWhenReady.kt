/*
 * Waits briefly for the GPT reply to finish, uploads the conversation audio, then posts the
 * conversation record to the server. Either upload callback fills conversationRecord.sentences and
 * calls uploadToServer, which resumes the suspended coroutine with the post result. The result is
 * stored in uploadResult and passed on to uploadFinish.
 */
package com.gardenor.belvero

import com.gardenor.belvero.data.GptMsg
import com.gardenor.belvero.data.Sentence
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.belvero.util.ChatCallback
import com.gardenor.belvero.util.ConversationDataUploadUtils
import com.gardenor.basiclib.util.ResourceUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 检查是否可以上传conversation 数据到服务器，如果当前正在收发gpt消息，最多等待3s
 * 超过等待时间后不再等待，直接开始上传
 */
suspend fun AiConversationActivity.uploadWhenReady(uploadResult: Ref.BooleanRef) {

    // 等待GPT 大模型消息发送完成，再上传GPT聊天记录到服务器
    var num = 0  // 已等待的时间(ms)
    // The loop polls every 100 ms. For example, a reply that finishes at 450 ms ends the loop at
    // num = 500. After 30 polls (3000 ms) it stops waiting anyway.
    val threshold: Int = 3 * 1000 // 阈值，超过阈值不再等待
    while (!gptViewModel.isGptResponseFinished() && num < threshold) {
        delay(100)
        num += 100
        AiConversationLogger.instance.logWarn("AiConversationActivity", "wait gpt response $num")
    }
    AiConversationLogger.instance.logInfo("AiConversationActivity", "start uploadConversation")
    // Suspends until uploadToServer calls cont.resume. A continuation may be resumed only once, so
    // each launch resumes it exactly once.
    uploadResult.element = (suspendCoroutine { cont ->
        fun uploadToServer() {
            // 保存 llmConversationId
            conversationRecord.llm_conversation_id = gptViewModel.getConversationId()

            // 最多提交3次，成功或第3次失败时返回结果
            MainScope().launch {
                // Success on any attempt resumes with true at once. Three failures in a row resume
                // with false after the third attempt.
                for (i in 1..3) {
                    if (postDataToServer()) { // submit ok
                        cont.resume(true)
                        return@launch
                    }
                    if (i == 3) {
                        cont.resume(false)
                        return@launch
                    }
                }
            }
        }

        ConversationDataUploadUtils.uploadConversation(
            gptViewModel.getMessages().toMutableList(),
            object :
                ChatCallback {
                override fun onVolumeChanged(progress: Float) {
                    // toInt truncates, so a progress of 0.456 shows as "45%".
                    var progressString = (progress * 100).toInt().toString() + "%"
                    mDialog?.showProgress(ResourceUtil.formatString("scene_ai_upload_per", progressString))
                }

                override fun onMessages(gptMsgs: List<GptMsg>) {
                    AiConversationLogger.instance.logInfo("AiConversationActivity", "uploadConversation onUploadFinish")

                    // On success, each sentence keeps the audio path returned by the upload.
                    val sentences = gptMsgs.map { gpt ->
                        Sentence(
                            gpt.audioPath,
                            gpt.judgment,
                            gpt.role.name,
                            gpt.msg,
                            gpt.isRight
                        )
                    }.toMutableList()
                    // 保存语音路径作为文件数据
                    conversationRecord.sentences = sentences
                    uploadToServer()
                }

                override fun onFinished() {
                    AiConversationLogger.instance.logWarn("AiConversationActivity", "uploadConversation onUploadFail")
                    // 如果有音频上传失败的 save to server audioPath赋空值
                    val sentences = gptViewModel.getMessages().map { gpt ->
                        Sentence(
                            "",
                            gpt.judgment,
                            gpt.role.name,
                            gpt.msg,
                            gpt.isRight
                        )
                    }.toMutableList()
                    conversationRecord.sentences = sentences
                    uploadToServer()
                }

            }
        )
    })
    // This runs only after the coroutine has resumed, so uploadResult already holds the post
    // outcome.
    uploadFinish(uploadResult.element, false)
}
