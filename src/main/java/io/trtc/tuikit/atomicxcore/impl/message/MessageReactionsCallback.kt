/*
 * Merges reaction results fetched for a batch of messages into the list store. Each stored message
 * looks up its result by message ID. When a result with a reaction list is found, its reactions
 * and their partial user lists are mapped and replace the message's reactions. Messages with no
 * result are left as they are, and the handler is told of success whether or not anything changed.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReactionResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.MessageReaction
import kotlinx.coroutines.flow.update

/**
 * 内部回调类：实现 V2TIMValueCallback<List<V2TIMMessageReactionResult>> 接口
 */
internal class MessageReactionsCallback(
    private val handler: CompletionHandler?,
    private val store: MessageListStoreImpl
) : V2TIMValueCallback<List<V2TIMMessageReactionResult>> {
    override fun onSuccess(results: List<V2TIMMessageReactionResult>?) {
        // A null result is still reported as success, with no change to the list.
        if (results == null) {
            handler?.onSuccess()
            return
        }
        
        store.messageList.update { currentMessages ->
            currentMessages.map { message ->
                val result = results.firstOrNull { it.messageID == message.msgID }
                // A result whose reaction list is null leaves the message's current reactions in
                // place, whereas an empty list clears them.
                if (result != null && result.reactionList != null) {
                    // Missing reaction and user IDs become empty strings, and a null partial user
                    // list becomes an empty one.
                    val reactions = result.reactionList.map { reaction ->
                        MessageReaction(
                            reactionID = reaction.reactionID ?: "",
                            totalUserCount = reaction.totalUserCount,
                            reactedByMyself = reaction.reactedByMyself,
                            partialUserList = reaction.partialUserList?.map { user ->
                                UserProfile(
                                    userID = user.userID ?: "",
                                    nickname = user.nickName,
                                    avatarURL = user.faceUrl
                                ).apply {
                                    birthday = user.birthday
                                }
                            } ?: emptyList()
                        )
                    }
                    message.copy(reactionList = reactions)
                } else {
                    message
                }
            }
        }
        
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }
}
