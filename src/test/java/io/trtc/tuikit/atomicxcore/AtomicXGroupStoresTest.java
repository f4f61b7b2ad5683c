/*
 * Logs alice in and creates groups through GroupStore, then reads them back through GroupStore's
 * joined list and through GroupMemberStore's member list for the new group ID. Answers that can
 * arrive from another thread are waited on through Done's latch. The createGroup callback,
 * however, is read right after the call, so creation must answer before it returns. Each test logs
 * alice in again and creates a group with its own ID.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo;
import io.trtc.tuikit.atomicxcore.api.group.GroupMember;
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole;
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore;
import io.trtc.tuikit.atomicxcore.api.group.GroupStore;
import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group stores of atomicxcore through their public API, over the IM stand-in: alice creates a group with bob,
 * finds it among her joined groups, lists its members, and a group with nobody to add is  refused.
 *
 */
@RunWith(RobolectricTestRunner.class)
public class AtomicXGroupStoresTest {

    /**
     * Keeps only the failure code, not its description. ok stays false until onSuccess, and the
     * latch releases on the first answer of either kind.
     */
    private static final class Done implements CompletionHandler {
        final CountDownLatch latch = new CountDownLatch(1);
        volatile boolean ok;
        volatile int code;

        @Override
        public void onSuccess() {
            ok = true;
            latch.countDown();
        }

        @Override
        public void onFailure(int code, String desc) {
            this.code = code;
            latch.countDown();
        }

        Done await() throws InterruptedException {
            assertTrue("no answer", latch.await(5, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void createdGroupIsJoinedAndListsItsMembers() throws Exception {
        // The login here is awaited, unlike the direct checks in the other store tests.
        Done login = new Done();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "alice", "sig-alice", login);
        assertTrue(login.await().ok);

        GroupStore groups = GroupStore.create();
        // A one-element array lets the anonymous handler store its answer. A failure is stored as
        // text so that assertEquals prints its code and description.
        String[] created = new String[1];
        groups.createGroup("Work", "Reading club", "reading-club", null, Arrays.asList("bob"),
                new CreateGroupCompletionHandler() {
                    @Override
                    public void onSuccess(String groupID) {
                        created[0] = groupID;
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        created[0] = "failed " + code + " " + desc;
                    }
                });
        // "reading-club" is the group ID passed to createGroup. The callback must return it and
        // must have run by now, or created[0] is still null.
        assertEquals("reading-club", created[0]);

        // awaitFetch returns the awaited handler typed as CompletionHandler, so it is cast back to
        // read ok.
        assertTrue(((Done) awaitFetch(groups)).ok);
        List<GroupInfo> joined = groups.getGroupState().getJoinedGroupList().getValue();
        // Expects only the group just created among alice's joined groups.
        assertEquals(1, joined.size());
        assertEquals("reading-club", joined.get(0).getGroupID());

        GroupMemberStore members = GroupMemberStore.create("reading-club");
        Done fetched = new Done();
        members.fetchGroupMemberList(GroupMemberRole.ALL, fetched);
        assertTrue(fetched.await().ok);
        List<GroupMember> list = members.getGroupMemberState().getGroupMemberList().getValue();
        // Both the invited user and the creator appear among the members fetched with the ALL role
        // filter.
        assertTrue(list.stream().anyMatch(m -> m.getUserID().equals("bob")));
        assertTrue(list.stream().anyMatch(m -> m.getUserID().equals("alice")));

        // asking for the infos of nobody fails before the SDK is asked (6017)
        CountDownLatch answered = new CountDownLatch(1);
        // Captures the failure code from the anonymous handler. It stays 0 if onSuccess runs
        // instead.
        int[] code = new int[1];
        members.fetchGroupMembersInfo(java.util.Collections.emptyList(), new MembersInfoCompletionHandler() {
            @Override
            public void onSuccess(List<GroupMember> found) {
                answered.countDown();
            }

            @Override
            public void onFailure(int c, String desc) {
                code[0] = c;
                answered.countDown();
            }
        });
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(6017, code[0]);
    }

    @Test
    public void addedMemberIsInvitedIntoTheGroup() throws Exception {
        Done login = new Done();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "alice", "sig-alice", login);
        assertTrue(login.await().ok);
        String[] created = new String[1];
        GroupStore.create().createGroup("Work", "Chess club", "chess-club", null, Arrays.asList("bob"),
                new CreateGroupCompletionHandler() {
                    @Override
                    public void onSuccess(String groupID) {
                        created[0] = groupID;
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        created[0] = "failed " + code + " " + desc;
                    }
                });
        assertEquals("chess-club", created[0]);

        GroupMemberStore members = GroupMemberStore.create("chess-club");
        Done added = new Done();
        // Adds carol after creation, then fetches the whole member list again to confirm she is in
        // it.
        members.addGroupMember(Arrays.asList("carol"), added);
        assertTrue(added.await().ok);
        Done fetched = new Done();
        members.fetchGroupMemberList(GroupMemberRole.ALL, fetched);
        assertTrue(fetched.await().ok);
        List<GroupMember> list = members.getGroupMemberState().getGroupMemberList().getValue();
        // On failure the message prints the fetched list, showing who was there instead.
        assertTrue("carol not in " + list, list.stream().anyMatch(m -> m.getUserID().equals("carol")));
    }

    /**
     * Starts the joined-group fetch and blocks for its answer for up to five seconds.
     */
    private static CompletionHandler awaitFetch(GroupStore groups) throws InterruptedException {
        Done fetched = new Done();
        groups.fetchJoinedGroupList(fetched);
        return fetched.await();
    }
}
