/*
 * Builds streaming chat requests to the "/chat-messages" path under the configured base URL plus
 * "v1", and interprets the streamed reply chunks. getRequestBodyContent serializes the
 * conversation id, the message and the configured inputs to JSON. The emitter from
 * getServerSeEmitter collects the whole reply in result and the current sentence in sentence. It
 * passes text between #Reply# and #ReplyEnd# to the view model sentence by sentence, and on
 * message_end it parses and saves the analysis and suggestions. Error chunks are counted in
 * wrongTimes and the same text is requested again, up to a limit.
 */
package com.gardenor.belvero.viewmodel.servers

import com.google.gson.Gson
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.belvero.util.WavFileCreator
import com.gardenor.belvero.viewmodel.aiviewmodel.BaseConversationViewModel
import com.gardenor.basiclib.common.utils.ApiConfig
import net.dortavo.AiConfig
import java.io.File

/**
 * 描述: dify聊天服务工具类
 */
class DifyServerUtils(val aliViewModel: BaseConversationViewModel, listener: OnGetDataListener) :
    BaseServerUtils(listener) {

    /**
     * Counts consecutive error replies and is reset to 0 by any chunk with a non-empty answer.
     * Errors 1 and 2 trigger a retry; the third leaves it at 3 and stops retrying.
     */
    var wrongTimes = 0

    // 请求鉴权
    override val authorization: String
        get() = AiConfig.instance.authorization

    // 服务器地址
    override val serverHost: String
        get() = "${ApiConfig.baseUrl}v1"

    // 聊天消息地址
    override val msgUrl: String
        get() = "/chat-messages"

    // 获取requestBody
    override fun getRequestBodyContent(msg: String?): String {
        // A null or empty message gives an empty body instead of JSON.
        if (msg.isNullOrEmpty()) {
            return ""
        }
        // 创建GsonDify的请求实体
        val requestData =
            GptServerRequestData(
                conversationId,
                msg,
                inputs = AiConfig.instance.gptInfo
            )
        // 使用Gson将对象转换为JSON字符串
        return Gson().toJson(requestData)
    }

    override fun getServerSeEmitter(audioPath: String): ServerSeEmitter {
        return object : ServerSeEmitter() {

            // 接收数据
            override fun processData(data: String) {
                // While the view model is inactive, chunks are dropped without being buffered.
                if (!aliViewModel.isActive) {
                    return
                }
                // Cleared on every chunk, so a message_end arriving after an earlier end() call is
                // still handled.
                isEnd = false
                val streamData = Gson().fromJson(data, GptServerResponseData::class.java)
                // 错误回复
                if (null != streamData.status) {
                    // 如果拿到的数据是错误回复
                    AiConversationLogger.instance.logError(
                        "DifyServerUtils",
                        "receive msg error-> ${streamData.message}"
                    )
                    // Error path: plays a fixed apology and clears the buffers through end().
                    // While under the limit it resends currentSendText, and the return skips all
                    // further handling of this chunk.
                    wrongTimes++
                    aliViewModel.onPlayText(
                        "We had some problems, please try again",
                        false,
                        startTime.toString()
                    )
                    end()
                    if (wrongTimes < 3) {
                        // 重新获取回复
                        getMsg(currentSendText, audioPath, true)
                    }
                    return
                }
                // 接收对话id
                if (conversationId.isEmpty()) {
                    // Only the first id received is kept, and it stays empty while chunks carry
                    // none.
                    conversationId = streamData.conversation_id ?: conversationId
                }
                if (streamData.answer?.isNotEmpty() == true) {
                    wrongTimes = 0
                    // 存储完整对话
                    result.append(streamData.answer)
                    // 存储每个回复的句子
                    if (isGettingReply) sentence.append(streamData.answer)
                    // 查看回复是否开始
                    if (result.startsWith("#Reply#")) {
                        // Checked against the whole buffer, so reply mode starts only if the
                        // stream opens with #Reply#. The chunk that completes the marker is not
                        // added to sentence, because the append runs before this check.
                        isGettingReply = true
                    }
                    // 查看回复是否结束
                    if (result.indexOf("#ReplyEnd#") != -1) {
                        // hasInsertData is never reset in end(), so the reply is saved at most
                        // once per emitter. For example, "#Reply# Hi\n#ReplyEnd#" is saved as
                        // "Hi".
                        isGettingReply = false
                        if (!hasInsertData) {
                            hasInsertData = true
                            // 生成pcm文件
                            audioPcmFile = WavFileCreator.instance.createFile()
                            var trimString = result.toString().replace("#Reply#", "")
                                .replace("#ReplyEnd#", "")
                            trimString = trimString(trimString)
                            this@DifyServerUtils.data.saveReply(trimString, audioPcmFile?.absolutePath ?: "")
                            aliViewModel.onAllText(trimString, audioPcmFile?.absolutePath ?: "")
                        }
                    }
                    // 接收文字并展示
                    if (isGettingReply && sentence.isNotBlank()) {
                        // Streams the whole accumulated text with markers stripped, not just the
                        // current sentence.
                        aliViewModel.listener.onDialogStream(
                            replaceMark(result.toString()),
                            false,
                            startTime.toString()
                        )
                    }
                    // 判断语句是否已经结束，如果已经结束开始后续对话
                    if (AiConfig.instance.sentenceMarker.contains(streamData.answer) &&
                        isGettingReply
                    ) {
                        // A chunk whose answer is in sentenceMarker closes the sentence: it is
                        // played, then cleared.
                        AiConversationLogger.instance.logInfo(
                            "DifyServerUtils",
                            "receive sentence -> $sentence , time = ${System.currentTimeMillis() - startTime}"
                        )
                        // 如果语句已经结束，先展示对话文字
                        val dialogueText = replaceMark(sentence.toString())
                        if (dialogueText.isNotBlank()) {
                            aliViewModel.onPlayText(
                                dialogueText,
                                false,
                                startTime.toString()
                            )
                        }
                        // 清空句子内容
                        sentence.clear()
                    }
                }
                // 接收结束
                if (streamData.event.equals("message_end") && !isEnd) {
                    // 展示最终的对话文字
                    val result = replaceMark(sentence.toString())
                    // Plays whatever partial sentence remains when the stream ends.
                    if (result.isNotBlank()) {
                        aliViewModel.onPlayText(
                            result,
                            false,
                            startTime.toString()
                        )
                    }
                    // 解析建议和分析，保存后抛出
                    if (this.result.isNotEmpty()) {
                        // Parses the full accumulated text, not just the reply, and saves the
                        // analysis under audioPath.
                        val info = parseStringToInfo(this.result.toString())
                        // 保存分析内容
                        this@DifyServerUtils.data.saveAnalysis(
                            info.analysis.analysisSentence,
                            info.analysis.isRight,
                            audioPath
                        )
                        aliViewModel.listener.onSuggestion(info.suggestion, audioPath)
                        aliViewModel.listener.onAnalysis(
                            info.analysis.analysisSentence,
                            info.analysis.isRight
                        )
                    }
                    end()
                }
            }

            /**
             * Resets flags and buffers, but not hasInsertData or audioPcmFile.
             */
            fun end() {
                isEnd = true
                // 清空缓存
                isGettingReply = false
                isSendingMsg = false
                result.clear()
                sentence.clear()
            }

            /**
             * Full markers are removed first, then truncated ones that can appear mid-stream, then
             * any leftover '#'. For example, "#Reply#Hi #Re" becomes "Hi Re".
             */
            fun replaceMark(msg: String): String {
                return msg.replace("#Reply#", "")
                    .replace("#ReplyEnd#", "")
                    .replace("#ReplyEnd","")
                    .replace("#Reply","")
                    .replace("#", "")
            }

            var audioPcmFile: File? = null

            // 是否已保存回复
            var hasInsertData = false
        }
    }

    /**
     * Sends the end message to both the text stream and playback, flagged true, with an empty
     * time.
     */
    override fun sendEndMessage() {
        aliViewModel.listener.onDialogStream(AiConfig.instance.endMessage, true, "")
        aliViewModel.onPlayText(AiConfig.instance.endMessage, true, "")
    }

    /**
     * Removes at most one leading space and one trailing "\n", so " a\n\n" becomes "a\n".
     */
    fun trimString(input: String): String {
        var str = input
        // 使用 substring 方法截取字符串
        // 判断字符串的开头是否是空格
        if (str.startsWith(" ")) {
            // 从第二个字符开始截取字符串
            str = str.substring(1)
        }

        // 判断字符串的结尾是否是 "\n"
        if (str.endsWith("\n")) {
            // 从开头截取到倒数第二个字符
            str = str.substring(0, str.length - 1)
        }

        return str
    }
}
