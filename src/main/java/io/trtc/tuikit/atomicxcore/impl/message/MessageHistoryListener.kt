/*
 * Keeps a history-type message list in the store in step with callbacks from the IM SDK's advanced
 * message listener. Each callback returns at once unless store.messageListType is HISTORY, then
 * rewrites store.messageList with an atomic update that maps over the current list and swaps only
 * the entries whose msgID matches. New messages are appended and also announced through
 * store.emitEvent. Edits, recalls, read receipts, reactions and extensions change matching entries
 * in place without altering list order.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageReaction
import io.trtc.tuikit.atomicxcore.api.message.MessageReceipt
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType

import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoMapper

import kotlinx.coroutines.flow.update

/**
 * Listener for history message list changes.
 */
internal class MessageHistoryListener(
    private val store: MessageListStoreImpl
) : V2TIMAdvancedMsgListener() {

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        if (store.messageListType != MessageListType.HISTORY) return

        // The message must match both the C2C user ID and the group ID taken from the conversation ID
        val conversationID = store.conversationID
        val userID = msg.userID
        val groupID = msg.groupID

        // For example, "c2c_alice" gives conversationUserID "alice" and conversationGroupID null,
        // while "group_g1" gives null and "g1".
        val conversationUserID = if (conversationID.startsWith("c2c_")) conversationID.replace("c2c_", "") else null
        val conversationGroupID = if (conversationID.startsWith("group_")) conversationID.replace("group_", "") else null
        // Both IDs must be equal, so for a C2C conversation msg.groupID must be null, and for a
        // group conversation msg.userID must be null; any other conversation ID prefix matches
        // only messages where both are null.
        val belongsToConversation = userID == conversationUserID && groupID == conversationGroupID

        if (belongsToConversation) {
            val messageInfo = MessageInfoMapper.toMessageInfo(msg)
            // The new message is appended at the end of the list, after all messages already held.
            store.messageList.update { it + messageInfo }
            // The event is emitted after the list update, so a subscriber reacting to it already
            // finds the message in store.messageList.
            store.emitEvent(MessageEvent.RecvMessage(messageInfo))
        }
    }

    override fun onRecvMessageModified(msg: V2TIMMessage) {
        if (store.messageListType != MessageListType.HISTORY) return

        store.messageList.update { messageList ->
            messageList.map { messageInfo ->
                if (messageInfo.msgID == msg.msgID) {
                    // The entry is rebuilt from the edited SDK message, but it keeps the receipt,
                    // extension and reaction lists gathered by the other callbacks rather than
                    // taking them from the freshly mapped message.
                    MessageInfoMapper.toMessageInfo(msg).copy(
                        receipt = messageInfo.receipt,
                        extensionList = messageInfo.extensionList,
                        reactionList = messageInfo.reactionList
                    )
                } else {
                    messageInfo
                }
            }
        }
    }

    override fun onRecvMessageRevoked(msgID: String?, operator: V2TIMUserFullInfo?, reason: String?) {
        // The superclass handler runs before the HISTORY check, so it is called for every list
        // type.
        super.onRecvMessageRevoked(msgID, operator, reason)
        if (store.messageListType != MessageListType.HISTORY) return

        // Entries already marked RECALLED are skipped, so a repeated revoke callback leaves them
        // as they are.
        store.messageList.update { messageList ->
            messageList.map { messageInfo ->
                if (messageInfo.msgID == msgID && messageInfo.status != MessageStatus.RECALLED) {
                    // The recalled entry becomes a SYSTEM message whose body holds a single recall
                    // notice built from its rawMessage, which must be non-null for any entry that
                    // matches here.
                    messageInfo.copy(
                        status = MessageStatus.RECALLED,
                        messageType = MessageType.SYSTEM,
                        messageBody = MessageBody(
                            messages = listOf(
                                MessageInfoMapper.toRecallMessage(messageInfo.rawMessage!!, operator, reason)
                            )
                        )
                    )
                } else {
                    messageInfo
                }
            }
        }
    }

    override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>) {
        if (store.messageListType != MessageListType.HISTORY) return

        // If one msgID appears in several receipts, associateBy keeps the last of them.
        val receiptMap = receiptList.associateBy { it.msgID }
        // An empty or unusable receipt list skips the state update entirely.
        if (receiptMap.isEmpty()) return

        store.messageList.update { messageList ->
            messageList.map { messageInfo ->
                if (receiptMap.containsKey(messageInfo.msgID)) {
                    val v2TIMMessageReceipt = receiptMap[messageInfo.msgID]!!
                    // The SDK's read and unread counts are converted to Int for MessageReceipt.
                    messageInfo.copy(
                        receipt = MessageReceipt(
                            isPeerRead = v2TIMMessageReceipt.isPeerRead,
                            readCount = v2TIMMessageReceipt.readCount.toInt(),
                            unreadCount = v2TIMMessageReceipt.unreadCount.toInt()
                        )
                    )
                } else {
                    messageInfo
                }
            }
        }
    }

    override fun onRecvMessageReactionsChanged(changedList: MutableList<V2TIMMessageReactionChangeInfo>) {
        if (store.messageListType != MessageListType.HISTORY) return

        // Change entries without a messageID are dropped, and an empty result skips the update.
        val messageIDs = changedList.mapNotNull { it.messageID }.toSet()
        if (messageIDs.isEmpty()) return

        store.messageList.update { messageList ->
            messageList.map { messageInfo ->
                if (messageIDs.contains(messageInfo.msgID)) {
                    // If several change entries share one message ID, only the first of them is
                    // applied.
                    val changeInfo = changedList.firstOrNull { it.messageID == messageInfo.msgID }
                    if (changeInfo != null) {
                        val reactionList = changeInfo.reactionList.map { v2Reaction ->
                            MessageReaction(
                                reactionID = v2Reaction.reactionID ?: "",
                                totalUserCount = v2Reaction.totalUserCount,
                                reactedByMyself = v2Reaction.reactedByMyself,
                                partialUserList = v2Reaction.partialUserList?.map { userInfo ->
                                    UserProfile(
                                        userID = userInfo.userID ?: "",
                                        nickname = userInfo.nickName,
                                        avatarURL = userInfo.faceUrl,
                                        birthday = userInfo.birthday
                                    )
                                } ?: emptyList()
                            )
                        }

                        // The change is merged into the stored reactions by reactionID. For
                        // example, stored like=2 and smile=1 with a change of like=0 and heart=1
                        // leaves smile=1 and heart=1: like is removed because its count is zero,
                        // smile is untouched, and heart is appended after the existing keys.
                        val reactionMap = messageInfo.reactionList.associateBy { it.reactionID }.toMutableMap()
                        reactionList.forEach { reaction ->
                            if (reaction.totalUserCount == 0) {
                                reactionMap.remove(reaction.reactionID)
                            } else {
                                reactionMap[reaction.reactionID] = reaction
                            }
                        }

                        messageInfo.copy(reactionList = reactionMap.values.toList())
                    } else {
                        messageInfo
                    }
                } else {
                    messageInfo
                }
            }
        }
    }

    override fun onRecvMessageExtensionsChanged(msgID: String, extensions: MutableList<V2TIMMessageExtension>) {
        if (store.messageListType != MessageListType.HISTORY) return

        store.messageList.update { messageList ->
            messageList.map { messageInfo ->
                if (messageInfo.msgID == msgID) {
                    // The received keys overwrite or add to the stored extensions, so keys missing
                    // from this callback keep their old values.
                    val extensionList = extensions.filterIsInstance<V2TIMMessageExtension>().map { ext ->
                        MessageExtension(
                            extensionKey = ext.extensionKey,
                            extensionValue = ext.extensionValue
                        )
                    }
                    // Extensions are merged by key. For example, stored {a:1, b:2} plus received
                    // {b:3, c:4} gives {a:1, b:3, c:4}, keeping the existing key order and
                    // appending new keys at the end.
                    val extensionMap = messageInfo.extensionList.associateBy { it.extensionKey }.toMutableMap()
                    extensionList.forEach { ext -> extensionMap[ext.extensionKey] = ext }
                    messageInfo.copy(extensionList = extensionMap.values.toList())
                } else {
                    messageInfo
                }
            }
        }
    }

    override fun onRecvMessageExtensionsDeleted(msgID: String, extensionKeys: MutableList<String>) {
        if (store.messageListType != MessageListType.HISTORY) return

        store.messageList.update { messageList ->
            messageList.map { messageInfo ->
                if (messageInfo.msgID == msgID) {
                    // An extension is removed only if its key appears in extensionKeys; extensions
                    // with a null key are always kept.
                    val filteredExtensions = messageInfo.extensionList.filter { ext ->
                        val key = ext.extensionKey
                        key == null || !extensionKeys.contains(key)
                    }
                    messageInfo.copy(extensionList = filteredExtensions)
                } else {
                    messageInfo
                }
            }
        }
    }
}
