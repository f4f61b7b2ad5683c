/*
 * Turns a MessageInfo into an IM message and sends it to the user or group named by the
 * conversation ID. The new message's ID, sender flag, status and send time are written back into
 * that same MessageInfo. The send-begin event goes to MessageEventDispatcher before the IM send
 * starts. SendMessageCallback wraps an inner handler that sets the final status before passing the
 * result to the caller's handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher

/**
 * Sends messages into one conversation ("c2c_<userID>" or "group_<groupID>") through IM. The MessageInfo passed in
 * gets the id, status and raw message of what was sent; SendMessageCallback reports the send to the message lists.
 */
class MessageSendContext(override val conversationID: String) : MessageInputStore(conversationID) {

    override fun sendMessage(info: MessageInfo, handler: CompletionHandler?) {
        // "c2c_u1" gives receiver "u1" and groupID null, and "group_g1" gives the reverse. Any
        // other ID leaves both null and fails just below.
        val receiver = if (conversationID.startsWith(C2C_PREFIX)) conversationID.removePrefix(C2C_PREFIX) else null
        val groupID = if (conversationID.startsWith(GROUP_PREFIX)) conversationID.removePrefix(GROUP_PREFIX) else null
        if (receiver == null && groupID == null) {
            handler?.onFailure(ERR_INVALID_PARAMETERS, "unknown conversation $conversationID")
            return
        }
        val body = info.messageBody
        val manager = V2TIMManager.getMessageManager()
        val raw: V2TIMMessage = when (info.messageType) {
            // A text message with @ users is built as an @ message; a missing body sends empty
            // text.
            MessageType.TEXT -> if (info.atUserList.isEmpty()) manager.createTextMessage(body?.text ?: "")
                else manager.createTextAtMessage(body?.text ?: "", info.atUserList)
            // A missing custom body sends empty data with null description and extension.
            MessageType.CUSTOM -> manager.createCustomMessage(body?.customMessage?.data ?: ByteArray(0),
                body?.customMessage?.description, body?.customMessage?.extensionInfo)
            else -> {
                // Only TEXT and CUSTOM are sent. Other types fail before the info is changed or
                // any event goes out.
                handler?.onFailure(ERR_INVALID_PARAMETERS, "sending ${info.messageType} messages is not supported")
                return
            }
        }
        raw.isNeedReadReceipt = info.needReadReceipt
        raw.isSupportMessageExtension = info.supportExtension
        // The info is filled in before the dispatch, so the message lists show it with its ID and
        // SENDING status from the first event.
        info.msgID = raw.msgID
        info.isSelf = true
        info.rawMessage = raw
        info.status = MessageStatus.SENDING
        // The conversation's message lists show the message from here on (MessageEventDispatcher).
        MessageEventDispatcher.dispatchEvent("onMessageSendBegin", mapOf("conversationID" to conversationID, "message" to info))
        manager.sendMessage(raw, receiver, groupID, 0, false, null, SendMessageCallback(this, info, object : CompletionHandler {
            override fun onSuccess() {
                // The timestamp is copied from the raw message only once the send has succeeded; a
                // failed send keeps the earlier value.
                info.timestamp = raw.timestamp
                info.status = MessageStatus.SEND_SUCCESS
                handler?.onSuccess()
            }

            override fun onFailure(code: Int, desc: String) {
                // The failed message keeps its msgID and rawMessage, so lists that already show it
                // can mark it as failed.
                info.status = MessageStatus.SEND_FAIL
                handler?.onFailure(code, desc)
            }
        }))
    }

    companion object {
        private const val C2C_PREFIX = "c2c_"
        private const val GROUP_PREFIX = "group_"
        private const val ERR_INVALID_PARAMETERS = 6017
    }
}
