/*
 * Copies SDK conversation changes into the store's friend list. Each changed one-to-one
 * conversation sets the receive-message option on the contact with the same userID, and other
 * contacts are left as they are.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.flow.update

internal class ContactConversationListener(private val owner: ContactStoreImpl) : V2TIMConversationListener() {

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
        if (conversationList.isEmpty()) return
        // Group conversations are dropped, as are those whose userID is null or empty; if one user
        // appears twice, toMap keeps the later entry.
        val receiveMessageOptMapping = conversationList
            .filter { it.type == V2TIMConversation.V2TIM_C2C }
            .mapNotNull { conversation ->
                val userID = conversation.userID?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                userID to ReceiveMessageOpt.parse(conversation.recvOpt)
            }
            .toMap()
        if (receiveMessageOptMapping.isEmpty()) return
        owner.friendListFlow.update { current ->
            current.map { contactInfo ->
                val receiveMessageOpt = receiveMessageOptMapping[contactInfo.userID] ?: return@map contactInfo
                // Reusing the unchanged instance keeps the new list equal to the old one when
                // nothing differs, so the state flow emits no new value.
                if (contactInfo.receiveMessageOpt == receiveMessageOpt) {
                    contactInfo
                } else {
                    contactInfo.copy(receiveMessageOpt = receiveMessageOpt)
                }
            }
        }
    }
}
