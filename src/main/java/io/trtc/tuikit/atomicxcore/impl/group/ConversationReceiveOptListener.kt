/*
 * Reacts to IM conversation changes by copying each group conversation's receive-message option
 * onto the matching group in the store's group list. Non-group conversations and those with a null
 * or empty group ID are dropped. Groups absent from the changed batch keep their current option.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import kotlinx.coroutines.flow.update

internal class ConversationReceiveOptListener(
    private val store: GroupStoreImpl
) : V2TIMConversationListener() {
    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
        if (conversationList.isEmpty()) return
        val groupConvMap = conversationList
            .filter { it.type == V2TIMConversation.V2TIM_GROUP }
            .mapNotNull { conv ->
                val groupId = conv.groupID
                if (groupId.isNullOrEmpty()) null
                else groupId to ReceiveMessageOpt.parse(conv.recvOpt)
            }
            .toMap()
        if (groupConvMap.isEmpty()) return
        store.groupListFlow.update { current ->
            current.map { info: GroupInfo ->
                val opt = groupConvMap[info.groupID]
                // Copying only on a real difference leaves unchanged entries as the same objects.
                if (opt != null && info.receiveMessageOpt != opt) info.copy(receiveMessageOpt = opt) else info
            }
        }
    }
}
