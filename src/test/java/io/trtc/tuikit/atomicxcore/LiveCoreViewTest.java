/*
 * Each test logs a user in through LoginStore, starts live_alice with that user on seat 0, and
 * attaches a LiveCoreView to a Robolectric Activity. awaitSeats then polls the view tree, draining
 * the main looper, until collect finds a seat label. Labels come from SeatWidgets as user/layer,
 * and video views are counted apart from those held directly by a MixStreamLayer. The stores are
 * shared singletons, so the After hook ends the live if it is still current, leaving the next test
 * a fresh state.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore;
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.view.CoreViewType;
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView;
import io.trtc.tuikit.atomicxcore.api.view.VideoViewAdapter;
import io.trtc.tuikit.atomicxcore.api.view.ViewLayer;
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.MixStreamLayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A LiveCoreView attached to an Activity follows a live started (push view) or joined (play view) through
 * LiveListStore: once the host takes a seat it shows the host's video view with the VideoViewAdapter's seat widgets,
 * and ending the live empties it again.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCoreViewTest {
    /**
     * One id is used to start, take a seat in, bind the view to, join and end the live.
     */
    private static final String LIVE_ID = "live_alice";

    /**
     * Only success is recorded; a failure leaves ok false, so the following assertTrue fails.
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

    private static final class LiveResult implements LiveInfoCompletionHandler {
        boolean ok;

        @Override
        public void onSuccess(LiveInfo liveInfo) {
            ok = true;
        }

        @Override
        public void onFailure(int code, String desc) {
        }
    }

    /** Seat widgets named after the seat's user and layer. */
    private static final class SeatWidgets implements VideoViewAdapter {
        private final Activity activity;

        SeatWidgets(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View createCoHostView(SeatInfo seatInfo, ViewLayer viewLayer) {
            return null;
        }

        @Override
        public View createCoGuestView(SeatInfo seatInfo, ViewLayer viewLayer) {
            TextView label = new TextView(activity);
            // Gives labels such as "alice/FOREGROUND" or "alice/BACKGROUND", which the tests look
            // for.
            label.setText(seatInfo.getUserInfo().getUserID() + "/" + viewLayer);
            return label;
        }

        @Override
        public View createBattleView(SeatInfo seatInfo) {
            return null;
        }

        @Override
        public View createBattleContainerView() {
            return null;
        }
    }

    @After
    public void endLive() {
        // Skips endLive when the test already ended the live or never started it. The looper is
        // drained after either way, so posted work does not reach the next test.
        if (LIVE_ID.equals(LiveListStore.shared().getLiveState().getCurrentLive().getValue().getLiveID())) {
            LiveListStore.shared().endLive(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that appends to the caller's lists, so they must be cleared before walking
     * again. A TUIVideoView whose parent is a MixStreamLayer is left out, so only the seat video
     * views are counted.
     */
    private static void collect(View view, List<String> labels, List<TUIVideoView> videos) {
        if (view instanceof TextView) {
            labels.add(((TextView) view).getText().toString());
        }
        if (view instanceof TUIVideoView && !(view.getParent() instanceof MixStreamLayer)) {
            videos.add((TUIVideoView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), labels, videos);
            }
        }
    }

    /**
     * Also checks that the room engine now reports this user, since the later live and seat calls
     * act as whoever is logged in.
     */
    private static void login(String user) {
        Result login = new Result();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig-" + user, login);
        assertTrue(login.ok);
        assertEquals(user, TUIRoomEngine.sharedInstance().getUserId());
    }

    /**
     * Starts the live as the current user and puts that user on seat 0 through the seat store made
     * for LIVE_ID. Both steps must report success.
     */
    private static void startLiveOnSeat() {
        LiveInfo live = new LiveInfo();
        live.setLiveID(LIVE_ID);
        live.setLiveName("alice's live");
        LiveResult started = new LiveResult();
        LiveListStore.shared().startLive(live, started);
        assertTrue(started.ok);
        Result seated = new Result();
        LiveSeatStore.create(LIVE_ID).takeSeat(0, seated);
        assertTrue(seated.ok);
    }

    /** The view binds to the live and lays out its seats on main-thread coroutines. */
    private static void awaitSeats(View view, List<String> labels, List<TUIVideoView> videos) throws InterruptedException {
        // Waits up to 10 seconds. Each turn drains the main looper, sleeps 20 ms so work from
        // other threads can be posted, then walks the tree again. It stops once any label is
        // found.
        long deadline = System.currentTimeMillis() + 10000;
        while (labels.isEmpty()) {
            assertTrue("the host's seat laid out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            collect(view, labels, videos);
        }
    }

    @Test
    public void audienceViewShowsTheHostOfTheLiveItJoins() throws InterruptedException {
        login("alice");
        startLiveOnSeat();

        // Switches to bob, so the view and joinLive below act as an audience member of alice's
        // live. The view gets its adapter and live id before it is attached.
        login("bob");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCoreView view = new LiveCoreView(activity);
        view.setVideoViewAdapter(new SeatWidgets(activity));
        view.setLiveID(LIVE_ID);
        activity.setContentView(view);
        LiveResult joined = new LiveResult();
        LiveListStore.shared().joinLive(LIVE_ID, joined);
        assertTrue(joined.ok);

        List<String> labels = new ArrayList<>();
        List<TUIVideoView> videos = new ArrayList<>();
        awaitSeats(view, labels, videos);
        // The audience view shows the host's foreground widget and exactly one video view.
        assertTrue(labels.contains("alice/FOREGROUND"));
        assertEquals(1, videos.size());

        // Logs alice back in before the After hook ends the live.
        login("alice");
    }

    @Test
    public void hostSeatShowsWhileTheLiveRuns() throws InterruptedException {
        login("alice");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built as a push view and attached before the live starts, so it must pick up a live that
        // begins after it was bound.
        LiveCoreView view = new LiveCoreView(activity, null, 0, CoreViewType.PUSH_VIEW);
        view.setLiveID(LIVE_ID);
        view.setVideoViewAdapter(new SeatWidgets(activity));
        activity.setContentView(view);

        startLiveOnSeat();

        List<String> labels = new ArrayList<>();
        List<TUIVideoView> videos = new ArrayList<>();
        awaitSeats(view, labels, videos);
        // The host's own seat gives two labels, one for each layer, over a single video view.
        assertEquals(2, labels.size());
        assertTrue(labels.contains("alice/FOREGROUND"));
        assertTrue(labels.contains("alice/BACKGROUND"));
        assertEquals(1, videos.size());

        // Ending the live tells the view it is leaving: its seats go.
        LiveListStore.shared().endLive(null);
        // The main looper is drained so the view handles the end of the live. The lists are
        // cleared because collect only appends.
        shadowOf(Looper.getMainLooper()).idle();
        labels.clear();
        videos.clear();
        collect(view, labels, videos);
        assertTrue(labels.isEmpty());
        assertTrue(videos.isEmpty());
    }
}
