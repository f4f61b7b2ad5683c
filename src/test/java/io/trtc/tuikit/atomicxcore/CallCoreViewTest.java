/*
 * Logs alice in, starts a call to the given invitees through CallStore.getShared(), then attaches
 * a CallCoreView to a Robolectric Activity. The test walks the resulting view tree and collects
 * the ID of every CallParticipantView. Before calling, startCall waits for the store's self info
 * to show alice, since the call depends on it. hangUp() ends the shared call after each test so
 * the next one can start its own.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.view.CallCoreView;
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView;
import io.trtc.tuikit.atomicxcore.impl.view.call.float_.FloatCallView;
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.CallGridView;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * CallCoreView attached to a call started through CallStore (as CallStorePolicyTest starts one) lays out the
 * call's participants: a group call as a grid with a tile per participant, a one-to-one call as the float view.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCoreViewTest {

    /**
     * Only success is recorded; a failure leaves ok false, and the assertion that follows fails.
     */
    private static final class Result implements CompletionHandler {
        boolean ok;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onFailure(int code, String desc) {
        }
    }

    @After
    public void hangUp() {
        // The handler is null, so the hang-up's result is not checked. Idling lets it take effect
        // before the next test.
        CallStore.getShared().hangup(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void startCall(CallMediaType mediaType, String... invitees) throws InterruptedException {
        Result login = new Result();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "alice", "sig-alice", login);
        assertTrue(login.ok);
        // CallStore takes the logged-in user's id from the login profile on its IO coroutine.
        long deadline = System.currentTimeMillis() + 10000;
        while (!"alice".equals(CallStore.getShared().getObserverState().getSelfInfo().getValue().getId())) {
            assertTrue("self info from the login", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Result call = new Result();
        // The call is asserted without idling, so it must answer synchronously.
        CallStore.getShared().calls(Arrays.asList(invitees), mediaType, null, call);
        assertTrue(call.ok);
    }

    private static CallCoreView attach() {
        // setup() takes the activity through create, start and resume before the view is attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallCoreView view = new CallCoreView(activity);
        activity.setContentView(view);
        // Runs the work the view posted, so its children are built from the call state before the
        // tests look at them.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * A depth-first walk: a participant view that is also a ViewGroup is still searched for nested
     * participants. The Set keeps each ID once.
     */
    private static void participantIds(View view, Set<String> out) {
        if (view instanceof CallParticipantView) {
            out.add(((CallParticipantView) view).getParticipantId());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                participantIds(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void groupCallShowsATilePerParticipant() throws InterruptedException {
        startCall(CallMediaType.Video, "bob", "carol");
        CallCoreView view = attach();

        // The group call lays its participants out as the grid in the view's first child.
        assertTrue(view.getChildAt(0) instanceof CallGridView);
        Set<String> shown = new LinkedHashSet<>();
        participantIds(view, shown);
        // Set.equals ignores order, so the check is only that the caller and both invitees each
        // have a tile.
        assertEquals(new LinkedHashSet<>(Arrays.asList("alice", "bob", "carol")), shown);
    }

    @Test
    public void oneToOneVideoCallShowsTheCallerWhileWaiting() throws InterruptedException {
        startCall(CallMediaType.Video, "bob");
        CallCoreView view = attach();

        // A one-to-one call puts the float view in the first child instead of the grid.
        assertTrue(view.getChildAt(0) instanceof FloatCallView);
        // While bob has not answered, the caller's own view fills the big container.
        Set<String> shown = new LinkedHashSet<>();
        participantIds(view, shown);
        assertEquals(new LinkedHashSet<>(Arrays.asList("alice")), shown);
    }
}
