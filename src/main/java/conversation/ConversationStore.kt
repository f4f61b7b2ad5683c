package conversation

import com.gardenor.belvero.data.GptMsg
import com.gardenor.belvero.data.Role

/**
 * The messages of one AI conversation in order: the user's sentences (with their recording) and
 * the AI's replies; the chat service's analysis of a user sentence is stored on that sentence.
 */
class ConversationStore {

    private val messages: MutableList<GptMsg> = mutableListOf()

    fun getMessageList(): MutableList<GptMsg> = messages

    fun addSentMessage(text: String, audioPath: String) {
        messages.add(GptMsg(text, Role.USER, audioPath, tag = ""))
    }

    fun saveReply(text: String, audioPath: String) {
        messages.add(GptMsg(text, Role.AI, audioPath, tag = ""))
    }

    /** The analysis goes to the last user message recorded as audioPath (the last one for ""). */
    fun saveAnalysis(judgment: String, isRight: Boolean, audioPath: String) {
        val msg = messages.lastOrNull { it.role == Role.USER && it.audioPath == audioPath } ?: return
        msg.judgment = judgment
        msg.isRight = isRight
    }
}
