package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every constructor property, so any new field must be a type it can
 * parcel. Because all fields are vars used by equals and hashCode, changing one while the instance
 * sits in a hash set or map key breaks lookup. copy() is shallow and shares lists and rawMessage.
 * With no arguments the result has status INIT and type UNKNOWN.
 */
@Parcelize
data class MessageInfo(
    // 消息 ID，表示消息唯一标识
    // Message ID, a unique identifier of the message
    var msgID: String? = null,

    // 发送者信息
    // Sender information
    var sender: MessageSenderInfo = MessageSenderInfo(),

    // 是否为自己发送的消息
    // Whether the message was sent by the current user
    var isSelf: Boolean = false,

    // 接收者用户 ID
    // Receiver user ID
    var receiver: String? = null,

    // 接收群组 ID
    // Receiver group ID
    var groupID: String? = null,

    // 消息时间戳
    // Message timestamp
    var timestamp: Long? = null,

    // 消息状态
    // Message status
    var status: MessageStatus = MessageStatus.INIT,

    // 消息发送进度
    // Message sending progress
    var progress: Int = 0,

    // 需要 @ 的用户列表
    // List of users to be @-mentioned
    var atUserList: List<String> = emptyList(),

    // 是否置顶
    // Whether the message is pinned
    var isPinned: Boolean = false,

    // 消息类型，@see MessageType
    // Message type; see MessageType for more info
    var messageType: MessageType = MessageType.UNKNOWN,

    // 消息体内容，不同类型消息对应不同的body内容
    // Message body content; different message types correspond to different body content
    var messageBody: MessageBody? = null,

    // 是否需要已读回执
    // Whether a read receipt is needed
    var needReadReceipt: Boolean = false,

    // 消息回执
    // Message receipt information
    var receipt: MessageReceipt? = null,

    // 是否支持消息扩展功能
    // Whether the message extension feature is supported
    var supportExtension: Boolean = false,

    // 消息扩展列表
    // Message extension list
    var extensionList: List<MessageExtension> = emptyList(),

    // 消息 Reaction 列表
    // Message reaction list
    var reactionList: List<MessageReaction> = emptyList(),

    // 回复消息信息
    // Reply message info
    var replyMessageInfo: ReplyMessageInfo? = null,

    // 回复消息的条数
    // Number of reply messages
    var repliedMessageCount: Int = 0,

    // 引用消息信息
    // Quoted message info
    var quoteMessageInfo: ReplyMessageInfo? = null,

    // 离线推送配置信息
    // Offline push configuration info
    var offlinePushInfo: OfflinePushInfo? = null,

    // 原始 IM SDK 消息实例
    // The raw IM SDK message instance
    var rawMessage: V2TIMMessage? = null
) : Parcelable
