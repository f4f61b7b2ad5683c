package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

import io.trtc.tuikit.atomicx.common.call.CallHostPolicy;
import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallEndReason;
import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A call started through io/trtc's CallStore (as TencentCallCoordinator starts one), over the call engine
 * stand-in: a second call is refused while the first one is busy, and CallHostPolicy ends a call its host no longer
 * allows.
 */
@RunWith(RobolectricTestRunner.class)
// The TRTC SDK's native methods have no library on this host; instrumented, they return defaults.
public class CallStorePolicyTest {

    private static final class Result implements CompletionHandler {
        boolean ok;
        int code;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onFailure(int code, String desc) {
            this.code = code;
        }
    }

    private static final class Ended extends CallListener {
        CallEndReason reason;

        @Override
        public void onCallEnded(String callId, CallMediaType mediaType, CallEndReason reason, String userId) {
            this.reason = reason;
        }
    }

    @After
    public void clearDelegate() {
        CallHostPolicy.setDelegate(null);
    }

    private static CallParticipantStatus selfStatus() {
        return CallStore.getShared().getObserverState().getSelfInfo().getValue().getStatus();
    }

    @Test
    public void secondCallRefusedWhileBusyAndBlockedCallEnds() throws InterruptedException {
        Result login = new Result();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "alice", "sig-alice", login);
        assertTrue(login.ok);
        CallStore store = CallStore.getShared();
        // CallStore takes the logged-in user's id from the login profile on its IO coroutine.
        long deadline = System.currentTimeMillis() + 10000;
        while (!"alice".equals(store.getObserverState().getSelfInfo().getValue().getId())) {
            assertTrue("self info from the login", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        Ended ended = new Ended();
        store.addListener(ended);

        Result first = new Result();
        store.calls(Collections.singletonList("bob"), CallMediaType.Audio, null, first);
        assertTrue(first.ok);
        assertEquals(CallParticipantStatus.Waiting, selfStatus());
        assertTrue(store.getObserverState().getActiveCall().getValue().getInviteeIds().contains("bob"));

        // busy: a second call is refused by the store and leaves the first one as it was
        Result second = new Result();
        store.calls(Collections.singletonList("carol"), CallMediaType.Video, null, second);
        assertFalse(second.ok);
        assertEquals(TUICallDefine.ERROR_REQUEST_REFUSED, second.code);
        assertEquals(CallParticipantStatus.Waiting, selfStatus());

        // with no host delegate every call may continue
        assertFalse(CallHostPolicy.rejectIfBlocked());

        // a host that no longer allows the call: the waiting caller hangs up and the store resets
        CallHostPolicy.setDelegate(new RefusingHost());
        assertTrue(CallHostPolicy.rejectIfBlocked());
        assertEquals(CallParticipantStatus.None, selfStatus());
        assertEquals(CallEndReason.Canceled, ended.reason);

        // idle again, so a new call may start
        CallHostPolicy.setDelegate(null);
        Result third = new Result();
        store.calls(Collections.singletonList("bob"), CallMediaType.Audio, null, third);
        assertTrue(third.ok);
        store.hangup(null);
        assertEquals(CallParticipantStatus.None, selfStatus());
    }

    /** A user who has made no call yet asks for the recent calls: the answer comes, with an empty list. */
    @Test
    public void recentCallsAnswerWithNoHistory() {
        Result login = new Result();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "quinn", "sig-quinn", login);
        assertTrue(login.ok);
        Result query = new Result();
        CallStore.getShared().queryRecentCalls("", 20, query);
        assertTrue(query.ok);
        assertTrue(CallStore.getShared().getObserverState().getRecentCalls().getValue().isEmpty());
    }

    private static final class RefusingHost implements CallHostPolicy.Delegate {
        @Override
        public long acquire(String callId) {
            return -1;
        }

        @Override
        public boolean bind(long handle, String callId) {
            return false;
        }

        @Override
        public boolean isAllowed(long handle) {
            return false;
        }

        @Override
        public boolean isOwnedCall(String callId) {
            return false;
        }

        @Override
        public boolean canContinue(String callId) {
            return false;
        }

        @Override
        public boolean runIfOwnedCall(String callId, Runnable action) {
            return false;
        }

        @Override
        public void release(long handle) {
        }

        @Override
        public void onCallIdle() {
        }

        @Override
        public void requestTermination(long handle) {
        }

        @Override
        public boolean canPrepare() {
            return false;
        }

        @Override
        public boolean beginNativeRequest(long requestId) {
            return false;
        }

        @Override
        public boolean completeNativeRequest(long requestId, boolean success) {
            return false;
        }
    }
}
