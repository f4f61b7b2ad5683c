/*
 * Each test logs one user in on the shared LoginStore and drives one or more stores through their
 * calls, then reads the stores' state. Results are checked in three ways: directly after the call,
 * after idling the main looper through idle(), or by waiting on Result.await() for the search
 * store. Because idle() and await() return the same Result, they can be placed inside an
 * assertion's message so the waiting happens before the second argument is read. One user's
 * contacts, groups and messages are set up and then read back through the same or a fresh store.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo;
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageBody;
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageListType;
import io.trtc.tuikit.atomicxcore.api.message.MessageType;
import io.trtc.tuikit.atomicxcore.api.search.SearchOption;
import io.trtc.tuikit.atomicxcore.api.search.SearchStore;
import io.trtc.tuikit.atomicxcore.api.search.SearchType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * atomicxcore's contact, message action, conversation group and search stores through their public API, two users on
 * this machine through the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AtomicXContactStoresTest {

    /**
     * The fields are volatile and the latch starts at one because search callbacks arrive on
     * another thread. The first onSuccess or onFailure releases await() and makes ok or error
     * visible to the test thread.
     */
    private static final class Result implements CompletionHandler {
        volatile boolean ok;
        volatile String error;
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onSuccess() {
            ok = true;
            done.countDown();
        }

        @Override
        public void onFailure(int code, String desc) {
            error = code + " " + desc;
            done.countDown();
        }

        /** The search store answers from its own background scope. */
        Result await() throws InterruptedException {
            // Bounded at five seconds, so a handler that never answers fails the test instead of
            // hanging it.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            return this;
        }
    }

    /**
     * Unlike the chat tests, this checks only the callback and not the login state.
     */
    private static void login(String user) {
        Result r = new Result();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig-" + user, r);
        assertTrue("login " + user + ": " + r.error, r.ok);
    }

    /**
     * Java evaluates arguments left to right. In assertTrue("..." + idle(r).error, r.ok) the
     * looper is idled while the message is built, before r.ok is read.
     */
    private static Result idle(Result r) {
        ShadowLooper.idleMainLooper();
        return r;
    }

    /**
     * Maps contacts to their user IDs in list order, so a comparison with an expected list also
     * checks order. An empty input gives an empty list.
     */
    private static List<String> ids(List<ContactInfo> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i).getUserID();
        return Arrays.asList(out);
    }

    /** Adding a friend lists them (with the remark given) on fetch; blocking and deleting change the lists. */
    @Test
    public void friendAddedIsListedThenBlockedAndDeleted() {
        login("erin");
        ContactStore contacts = ContactStore.create();
        Result added = new Result();
        // The arguments are the user ID, a greeting and the remark checked after the fetch. The
        // result is asserted without idling, so the add must answer synchronously.
        contacts.addFriend("frank", "hi, erin here", "Frankie", added);
        assertTrue("add: " + added.error, added.ok);

        Result fetched = new Result();
        contacts.fetchFriendList(fetched);
        assertTrue("fetch: " + idle(fetched).error, fetched.ok);
        List<ContactInfo> friends = contacts.getContactState().getFriendList().getValue();
        assertEquals(Collections.singletonList("frank"), ids(friends));
        assertEquals("Frankie", friends.get(0).getRemark());
        // isFriend() returns a boxed Boolean, hence the comparison with Boolean.TRUE instead of
        // assertTrue.
        assertEquals(Boolean.TRUE, friends.get(0).isFriend());

        Result blocked = new Result();
        contacts.addToBlacklist("frank", blocked);
        assertTrue("block: " + idle(blocked).error, blocked.ok);
        Result blackList = new Result();
        contacts.fetchBlackList(blackList);
        assertTrue(idle(blackList).ok);
        assertEquals(Collections.singletonList("frank"),
                ids(contacts.getContactState().getBlackList().getValue()));

        Result deleted = new Result();
        contacts.deleteFriend("frank", deleted);
        assertTrue("delete: " + idle(deleted).error, deleted.ok);
        // The friend list is empty without another fetch, so deleteFriend must update the stored
        // list itself.
        assertTrue(contacts.getContactState().getFriendList().getValue().isEmpty());
        Result again = new Result();
        // A second delete of a user who is no longer a friend is reported as a failure, not as a
        // no-op success.
        contacts.deleteFriend("frank", again);
        assertFalse(idle(again).ok);
    }

    /** A reaction added through the message action store lists its user; a group is created, renamed and listed. */
    @Test
    public void reactionUsersAndConversationGroups() {
        login("gina");
        MessageInfo text = new MessageInfo();
        text.setMessageType(MessageType.TEXT);
        MessageBody body = new MessageBody();
        body.setText("react to me");
        text.setMessageBody(body);
        Result sent = new Result();
        MessageInputStore.create("c2c_hank").sendMessage(text, sent);
        assertTrue("send: " + idle(sent).error, sent.ok);
        MessageListStore list = MessageListStore.create("c2c_hank", MessageListType.HISTORY);
        Result fetched = new Result();
        list.fetchMessageList(new MessageFetchOption(), fetched);
        assertTrue(idle(fetched).ok);
        // Taken from the fetched history so the reaction is set on the stored message, the only
        // one in the conversation.
        MessageInfo message = list.getMessageListState().getMessageList().getValue().get(0);

        MessageActionStore actions = MessageActionStore.create(message);
        Result reacted = new Result();
        actions.addMessageReaction("like", reacted);
        assertTrue("react: " + idle(reacted).error, reacted.ok);
        Result users = new Result();
        // Ten is the page size. With gina as the only reactor, one page holds everyone, so hasMore
        // is false.
        actions.fetchMessageReactionUsers("like", 10, users);
        assertTrue("users: " + idle(users).error, users.ok);
        assertEquals("gina", actions.getMessageActionState().getReactionUserList().getValue().get(0).getUserID());
        assertFalse(actions.getMessageActionState().getHasMoreReactionUsers().getValue());

        ConversationGroupStore groups = ConversationGroupStore.create();
        Result created = new Result();
        // The group is built from conversation IDs. This is asserted without idling, as are the
        // rename and the delete below.
        groups.createGroup("work", Collections.singletonList("c2c_hank"), created);
        assertTrue("create: " + created.error, created.ok);
        Result renamed = new Result();
        groups.renameGroup("work", "office", renamed);
        assertTrue("rename: " + renamed.error, renamed.ok);
        Result missing = new Result();
        // Deleting under the old name fails, which shows that the rename replaced "work" with
        // "office".
        groups.deleteGroup("work", missing);
        assertFalse(missing.ok);

        // A second store instance fetches the list, so group names must outlive the store that
        // created them.
        ConversationGroupStore other = ConversationGroupStore.create();
        Result listed = new Result();
        other.fetchGroupList(listed);
        assertTrue(listed.ok);
        assertEquals(Collections.singletonList("office"), other.getConversationGroupState().getGroupList().getValue());
    }

    /** A sent message and a friend are found by keyword; searchMore takes one type at a time. */
    @Test
    public void searchFindsMessagesAndFriends() throws InterruptedException {
        login("ivy");
        Result added = new Result();
        // The greeting is null and the remark is set; the friend search below looks for the
        // remark, not the user ID.
        ContactStore.create().addFriend("jack", null, "Jackie", added);
        assertTrue("add: " + added.error, added.ok);
        MessageInfo text = new MessageInfo();
        text.setMessageType(MessageType.TEXT);
        MessageBody body = new MessageBody();
        body.setText("picnic on sunday?");
        text.setMessageBody(body);
        Result sent = new Result();
        MessageInputStore.create("c2c_jack").sendMessage(text, sent);
        assertTrue("send: " + idle(sent).error, sent.ok);

        SearchStore search = SearchStore.create();
        SearchOption messages = new SearchOption();
        messages.setSearchType(SearchType.Message);
        Result found = new Result();
        search.search(Collections.singletonList("picnic"), messages, found);
        // await() runs while the message is built, so found.ok is read only after the search has
        // answered or five seconds have passed.
        assertTrue("messages: " + found.await().error, found.ok);
        assertEquals(1, search.getSearchState().getMessageResults().getValue().size());
        // Message results are grouped per conversation, and each group carries its conversation ID
        // and its matching messages.
        assertEquals("c2c_jack", search.getSearchState().getMessageResults().getValue().get(0).getConversationID());
        assertEquals("picnic on sunday?", search.getSearchState().getMessageResults().getValue().get(0)
                .getMessageList().get(0).getMessageBody().getText());

        SearchOption friends = new SearchOption();
        friends.setSearchType(SearchType.Friend);
        Result friend = new Result();
        search.search(Collections.singletonList("Jackie"), friends, friend);
        assertTrue("friends: " + friend.await().error, friend.ok);
        assertEquals("jack", search.getSearchState().getFriendList().getValue().get(0).getUserID());
        assertEquals("Jackie", search.getSearchState().getFriendList().getValue().get(0).getFriendRemark());

        Result more = new Result();
        // Two type flags combined with or() are refused with code 6017. The result is read without
        // waiting, so the refusal comes back synchronously.
        search.searchMore(SearchType.Friend.or(SearchType.Message), more);
        assertFalse(more.ok);
        assertTrue(more.error.startsWith("6017"));

        // Asking for more friend results once all are shown answers at once, with the list as it was.
        assertFalse(search.getSearchState().getHasMoreFriendList().getValue());
        Result end = new Result();
        search.searchMore(SearchType.Friend, end);
        // Unlike the refusal above, this answer comes from the background scope, so it is awaited.
        assertTrue("more: " + end.await().error, end.ok);
        assertEquals("jack", search.getSearchState().getFriendList().getValue().get(0).getUserID());
    }
}
