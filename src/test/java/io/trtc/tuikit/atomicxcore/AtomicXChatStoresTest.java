/*
 * Runs the chat stores end to end in one process by logging different users in, in turn, on the
 * shared LoginStore. Each test keeps store instances created under one user and reads them again
 * after other users have logged in and acted. Those later reads are not preceded by a fresh fetch,
 * so the assertions expect the stores to be updated from the send and extension calls themselves.
 * Calls that can answer through the main looper are followed by ShadowLooper.idleMainLooper() so
 * their callbacks and state changes land before the checks.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationInfo;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageBody;
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption;
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageListType;
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus;
import io.trtc.tuikit.atomicxcore.api.message.MessageType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * atomicxcore used as a library through its public stores. Two users on this machine, through the IM stand-in:
 * alice sends bob a message with MessageInputStore; bob's ConversationListStore receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class AtomicXChatStoresTest {

    /**
     * Records how one call ended: ok is set only by onSuccess and error only by onFailure. A call
     * that never answers leaves ok false and error null, so a failed assertion message then reads
     * "null".
     */
    private static final class Result implements CompletionHandler {
        boolean ok;
        String error;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onFailure(int code, String desc) {
            error = code + " " + desc;
        }
    }

    /**
     * Logs the user in with the fixed app ID 1400000001 and a signature built from the user ID,
     * e.g. "sig-bob". It asserts right after the call with no looper idle, so login must answer
     * before it returns. Checking both the status and the user ID confirms that an earlier user's
     * session was replaced.
     */
    private static void login(String user) {
        Result r = new Result();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig-" + user, r);
        assertTrue("login " + user + ": " + r.error, r.ok);
        assertEquals(LoginStatus.LOGINED, LoginStore.shared.getLoginState().getLoginStatus().getValue());
        assertEquals(user, LoginStore.shared.getLoginState().getLoginUserInfo().getValue().getUserID());
    }

    @Test
    public void messageFromAliceReachesBobsConversationList() {
        login("bob");
        // Created while bob is logged in and kept through alice's login; it is never fetched
        // again, so the final checks need the incoming message pushed into this instance.
        ConversationListStore bobsList = ConversationListStore.create();
        Result fetched = new Result();
        // The first fetch shows bob starting with no conversations, so the conversation found
        // later can only come from alice's send.
        bobsList.fetchConversationList(new ConversationFetchOption(), fetched);
        assertTrue(fetched.ok);
        assertTrue(bobsList.getConversationListState().getConversationList().getValue().isEmpty());

        login("alice");
        MessageInfo info = new MessageInfo();
        info.setMessageType(MessageType.TEXT);
        MessageBody body = new MessageBody();
        body.setText("hello bob");
        info.setMessageBody(body);
        Result sent = new Result();
        // "c2c_" followed by a user ID names the one-to-one conversation with that user. No looper
        // idle follows, so this send must complete synchronously.
        MessageInputStore.create("c2c_bob").sendMessage(info, sent);
        assertTrue("send: " + sent.error, sent.ok);
        // The status is read from the same MessageInfo that was passed in, so sendMessage must
        // update the caller's object.
        assertEquals(MessageStatus.SEND_SUCCESS, info.getStatus());

        // On bob's side the conversation is named after the sender: alice sent to "c2c_bob", so
        // bob sees "c2c_alice".
        List<ConversationInfo> conversations = bobsList.getConversationListState().getConversationList().getValue();
        assertEquals(1, conversations.size());
        assertEquals("c2c_alice", conversations.get(0).getConversationID());
        assertEquals("hello bob", conversations.get(0).getLastMessageText());
        assertEquals(1, conversations.get(0).getUnreadCount());
        // With a single conversation holding one unread message, the total unread count is 1 +
        // nothing else = 1.
        assertEquals(1L, (long) bobsList.getConversationListState().getTotalUnreadCount().getValue());
    }

    /**
     * Builds a TEXT message carrying the given text. These are the same steps the first test
     * writes inline.
     */
    private static MessageInfo text(String text) {
        MessageInfo info = new MessageInfo();
        info.setMessageType(MessageType.TEXT);
        MessageBody body = new MessageBody();
        body.setText(text);
        info.setMessageBody(body);
        return info;
    }

    /** The user's history list of the conversation, fetched. */
    private static MessageListStore fetchedList(String conversationID) {
        MessageListStore list = MessageListStore.create(conversationID, MessageListType.HISTORY);
        Result fetched = new Result();
        list.fetchMessageList(new MessageFetchOption(), fetched);
        // Runs the work posted to the main looper so the fetch callback and the list state are set
        // before the assertion.
        ShadowLooper.idleMainLooper();
        assertTrue("fetch: " + fetched.error, fetched.ok);
        return list;
    }

    /** The message list store: a sent message is listed in the sender's list, and the receiver's list fetches it. */
    @Test
    public void sentMessageIsListedOnBothSides() {
        login("carol");
        // Fetched while empty and kept, not fetched again; the send below must add the message to
        // this list.
        MessageListStore carolsList = fetchedList("c2c_dave");
        assertTrue(carolsList.getMessageListState().getMessageList().getValue().isEmpty());

        Result sent = new Result();
        MessageInputStore.create("c2c_dave").sendMessage(text("hi dave"), sent);
        ShadowLooper.idleMainLooper();
        assertTrue("send: " + sent.error, sent.ok);
        List<MessageInfo> carols = carolsList.getMessageListState().getMessageList().getValue();
        assertEquals(1, carols.size());
        assertEquals("hi dave", carols.get(0).getMessageBody().getText());
        assertEquals(MessageStatus.SEND_SUCCESS, carols.get(0).getStatus());
        // The sender's own copy is marked as self; dave's copy below must not be.
        assertTrue(carols.get(0).isSelf());

        login("dave");
        // Dave fetches the history of his side of the chat, named after carol, after the login
        // switch.
        MessageListStore davesList = fetchedList("c2c_carol");
        List<MessageInfo> daves = davesList.getMessageListState().getMessageList().getValue();
        assertEquals(1, daves.size());
        assertEquals("hi dave", daves.get(0).getMessageBody().getText());
        assertEquals("carol", daves.get(0).getSender().getUserID());
        assertEquals(MessageType.TEXT, daves.get(0).getMessageType());
        assertFalse(daves.get(0).isSelf());
        // Equal message IDs show that both lists hold the same message seen from the two sides.
        assertEquals(carols.get(0).getMsgID(), daves.get(0).getMsgID());
    }

    /** Extensions set one key at a time on a sent message: the receiver's list keeps every key, each with its last value. */
    @Test
    public void extensionChangeKeepsTheOtherKeys() {
        login("kate");
        Result sent = new Result();
        MessageInputStore.create("c2c_liam").sendMessage(text("tea or coffee?"), sent);
        ShadowLooper.idleMainLooper();
        assertTrue("send: " + sent.error, sent.ok);
        // Taken from a fetched list rather than the local text() object, so it carries what the
        // send assigned. It is the only message in the conversation, hence index 0.
        MessageInfo message = fetchedList("c2c_liam").getMessageListState().getMessageList().getValue().get(0);

        login("liam");
        // Liam's list is fetched before any extension is set and is not fetched again, so the
        // extension changes must reach this instance.
        MessageListStore liamsList = fetchedList("c2c_kate");

        // Switches back to the sender before the extensions are set on her message.
        login("kate");
        MessageActionStore actions = MessageActionStore.create(message);
        Result both = new Result();
        // The first call sets both keys: tea = "1", coffee = "0".
        actions.setMessageExtensions(Arrays.asList(new MessageExtension("tea", "1"), new MessageExtension("coffee", "0")), both);
        ShadowLooper.idleMainLooper();
        assertTrue("set: " + both.error, both.ok);
        Result one = new Result();
        // The second call carries only coffee = "1". If the store replaced the whole list, tea
        // would disappear.
        actions.setMessageExtensions(Collections.singletonList(new MessageExtension("coffee", "1")), one);
        ShadowLooper.idleMainLooper();
        assertTrue("set: " + one.error, one.ok);

        List<MessageExtension> extensions = liamsList.getMessageListState().getMessageList().getValue().get(0).getExtensionList();
        // List.equals compares element by element in order, so this also checks that coffee stays
        // after tea once its value changes.
        assertEquals(Arrays.asList(new MessageExtension("tea", "1"), new MessageExtension("coffee", "1")), extensions);
    }
}
