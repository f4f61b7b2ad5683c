/*
 * Declares the actions that can be run on one message: pinning, voice-to-text, translation,
 * extensions, delete, recall, reactions and read-receipt member lists. Callers get an instance
 * from create with a MessageInfo, call the abstract operations, and read results from
 * messageActionState. Each operation's CompletionHandler defaults to null, so callers may omit it.
 */
package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageActionStoreImpl
import annotations.ApiMarker

abstract class MessageActionStore(open val message: MessageInfo) {
    companion object {
        @ApiMarker
        @JvmStatic
        fun create(message: MessageInfo): MessageActionStore {
            // create always returns a MessageActionStoreImpl, and @JvmStatic lets Java call
            // MessageActionStore.create(message) without going through Companion.
            return MessageActionStoreImpl(message)
        }
    }

    abstract val messageActionState: MessageActionState

    abstract fun pinMessage(isPinned: Boolean, completion: CompletionHandler? = null)
    abstract fun convertVoiceToText(messageKey: String, completion: CompletionHandler? = null)
    abstract fun translateText(texts: List<String>, sourceLanguage: String?, targetLanguage: String,
                               completion: CompletionHandler? = null)
    abstract fun setMessageExtensions(
        extensions: List<MessageExtension>,
        completion: CompletionHandler? = null
    )

    abstract fun deleteMessageExtensions(
        keys: List<String>?,
        completion: CompletionHandler? = null
    )

    abstract fun deleteMessage(completion: CompletionHandler? = null)
    abstract fun recallMessage(completion: CompletionHandler? = null)
    abstract fun addMessageReaction(reactionKey: String, completion: CompletionHandler? = null)
    abstract fun removeMessageReaction(reactionKey: String, completion: CompletionHandler? = null)
    /**
     * This call and fetchMessageReactionUsers differ in parameters: the "more" variant below takes
     * no reactionKey or pageCount.
     */
    abstract fun fetchMessageReactionUsers(
        reactionKey: String,
        pageCount: Int,
        completion: CompletionHandler? = null
    )

    abstract fun fetchMoreMessageReactionUsers(completion: CompletionHandler? = null)
    abstract fun fetchMessageReadMembers(
        pageCount: Int,
        completion: CompletionHandler? = null
    )

    abstract fun fetchMessageUnreadMembers(
        pageCount: Int,
        completion: CompletionHandler? = null
    )

    /**
     * Unlike the two fetch methods above, this takes only isRead and no pageCount.
     */
    abstract fun fetchMoreMessageMembers(isRead: Boolean, completion: CompletionHandler? = null)

}
