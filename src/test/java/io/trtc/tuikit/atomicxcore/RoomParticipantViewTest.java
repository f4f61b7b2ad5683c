/*
 * Logs dora in, creates and joins room-art through RoomStore, then follows
 * VideoStreamPlayerProvider's singleton maps, keyed by user id, as a RoomParticipantView changes.
 * Nothing is rendered after init alone. After setActive the view's child is the render view and
 * the fill mode is recorded. Once the view is detached, the entry is gone. A DOWN/UP touch pair
 * must reach the view's click listener. The After hook ends the room so the next test starts
 * outside it.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import io.trtc.tuikit.atomicxcore.api.room.RoomStore;
import io.trtc.tuikit.atomicxcore.api.room.RoomType;
import io.trtc.tuikit.atomicxcore.api.view.FillMode;
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView;
import io.trtc.tuikit.atomicxcore.api.view.VideoStreamType;
import io.trtc.tuikit.atomicxcore.impl.view.room.VideoStreamPlayerProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A RoomParticipantView shows a participant of a room joined through RoomStore:
 * once active it plays the participant's camera stream into its video view, taps reach its click listener, and
 * detaching it stops the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomParticipantViewTest {
    private static final String ROOM_ID = "room-art";

    /**
     * Only success is recorded; a failure leaves ok false, so the assertion after the call fails.
     */
    private static final class Done implements CompletionHandler {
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
    public void leave() {
        // Ends the room with no callback and drains the looper, so its work finishes before the
        // next test.
        RoomStore.shared().endRoom(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a touch at (10,10) with down time and event time equal. Dispatching a DOWN and then
     * an UP amounts to a tap.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10f, 10f, 0);
    }

    @Test
    public void participantStreamPlaysWhileTheViewIsActive() throws Exception {
        Done login = new Done();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "dora", "sig-dora", login);
        assertTrue(login.ok);
        Done created = new Done();
        RoomStore.shared().createAndJoinRoom(ROOM_ID, RoomType.STANDARD,
                new CreateRoomOptions("Art", "", false, false, false, false), created);
        // The looper is drained before checking created, so an answer posted to the main thread
        // has arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(created.ok);

        // The participant is dora, the room's creator (RoomParticipantStore.getParticipantList gave no list for the
        // new room here).
        RoomParticipant dora = new RoomParticipant();
        dora.setUserID("dora");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomParticipantView view = new RoomParticipantView(activity);
        activity.setContentView(view);
        boolean[] clicked = new boolean[1];
        view.setOnClickListener(v -> clicked[0] = true);
        view.init(VideoStreamType.CAMERA, dora);
        VideoStreamPlayerProvider player = VideoStreamPlayerProvider.getInstance();
        // init alone puts no render view for dora in the provider.
        assertTrue("not rendered before it is active", !player.getRenderViews().containsKey("dora"));

        view.setActive(true);
        // The fill mode set after activation still reaches dora's render info.
        view.setFillMode(FillMode.FIT);
        // The view's first child is the very object the provider holds as dora's render view.
        assertSame(view.getChildAt(0), player.getRenderViews().get("dora"));
        assertNotNull(player.getRenderInfoMap().get("dora"));
        assertEquals(FillMode.FIT, player.getRenderInfoMap().get("dora").getFillMode());

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertTrue(clicked[0]);

        // Replacing the content view detaches the participant view, and dora's render view leaves
        // the provider's map.
        activity.setContentView(new View(activity));
        assertTrue(!player.getRenderViews().containsKey("dora"));
    }
}
