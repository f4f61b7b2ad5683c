package io.trtc.tuikit.atomicxcore

import android.app.Application
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * T4: atomicxcore used as a library through its public stores. Two users on this machine, through the IM stand-in:
 * alice sends bob a message with MessageInputStore; bob's ConversationListStore receives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AtomicXChatStoresTest {

    private class Result : CompletionHandler {
        var ok = false
        var error: String? = null
        override fun onSuccess() {
            ok = true
        }

        override fun onFailure(code: Int, desc: String) {
            error = "$code $desc"
        }
    }

    private fun login(user: String) {
        val r = Result()
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig-$user", r)
        assertTrue("login $user: ${r.error}", r.ok)
        assertEquals(LoginStatus.LOGINED, LoginStore.shared.loginState.loginStatus.value)
        assertEquals(user, LoginStore.shared.loginState.loginUserInfo.value.userID)
    }

    @Test
    fun messageFromAliceReachesBobsConversationList() {
        login("bob")
        val bobsList = ConversationListStore.create()
        val fetched = Result()
        bobsList.fetchConversationList(ConversationFetchOption(), fetched)
        assertTrue(fetched.ok)
        assertTrue(bobsList.getConversationListState().conversationList.value.isEmpty())

        login("alice")
        val info = MessageInfo(messageType = MessageType.TEXT, messageBody = MessageBody(text = "hello bob"))
        val sent = Result()
        MessageInputStore.create("c2c_bob").sendMessage(info, sent)
        assertTrue("send: ${sent.error}", sent.ok)
        assertEquals(MessageStatus.SEND_SUCCESS, info.status)

        val conversations = bobsList.getConversationListState().conversationList.value
        assertEquals(1, conversations.size)
        assertEquals("c2c_alice", conversations[0].conversationID)
        assertEquals("hello bob", conversations[0].lastMessageText)
        assertEquals(1, conversations[0].unreadCount)
        assertEquals(1L, bobsList.getConversationListState().totalUnreadCount.value)
    }
}
