package net.dortavo

import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.belvero.viewmodel.servers.GptInfo
import java.io.File

/**
 * Settings of the AI conversation in progress: the chat app key, rounds, closing remark, prompt
 * language and prompt inputs from the topic (ChatGPTViewModel.applyConversationInfo), and the
 * folders the conversation records audio into.
 */
object AiConfig {

    @JvmField
    val instance: AiConfig = this

    private var chatAppKey: String = ""
    private var maxRounds: Int = 0
    private var closingRemark: String = ""
    private var promptLanguage: String = ""

    /** The prompt inputs sent with every chat message. */
    var gptInfo: GptInfo? = null
        private set

    /** A streamed chunk that is one of these ends a sentence, which is then played. */
    val sentenceMarker: List<String> = listOf(".", "!", "?", "。", "！", "？")

    /** The chat service's key for this topic, sent as the bearer token. */
    val authorization: String get() = chatAppKey

    /** Said by the AI after the last round. */
    val endMessage: String get() = closingRemark

    val cacheDir: String
        get() = File(AppDeviceInfo.getAppContext().cacheDir, "ai_conversation").absolutePath

    val pcmPath: String get() = File(cacheDir, "record.pcm").absolutePath

    fun getRecordDir(): String = File(cacheDir, "record").absolutePath

    fun appId(): String = ApiConfig.appKey

    fun setAppKey(appKey: String?) {
        chatAppKey = appKey ?: ""
    }

    fun setClosingRemark(remark: String?) {
        closingRemark = remark ?: ""
    }

    fun setRounds(rounds: Int) {
        maxRounds = rounds
    }

    fun getRounds(): Int = maxRounds

    /** After this many rounds the conversation is over. */
    fun getMaxRound(): Int = maxRounds

    fun setPromptLanguage(language: String?) {
        promptLanguage = language ?: ""
    }

    fun setGptInfo(info: GptInfo) {
        gptInfo = info
    }
}
