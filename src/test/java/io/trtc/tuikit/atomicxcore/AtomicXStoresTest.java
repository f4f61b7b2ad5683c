/*
 * Drives the process-wide RoomStore.shared(), LiveListStore.shared() and DeviceStore.shared()
 * stores as user jack. Their state lives beyond a single test, which is why every test is followed
 * by endRoom(). Calls that may answer through the main looper are followed by idle(), which runs
 * the looper's pending tasks before the result is read. The live start and the microphone close
 * are read right after the call.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions;
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import io.trtc.tuikit.atomicxcore.api.room.RoomStore;
import io.trtc.tuikit.atomicxcore.api.room.RoomType;
import io.trtc.tuikit.atomicxcore.api.room.ScheduleRoomOptions;

import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The atomicxcore stores as a library, each through its public API over the room engine stand-in: room, live and
 * device (login, message input, conversation, group and call have their own tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AtomicXStoresTest {

    /**
     * ok and error are plain fields; every answer here is read on the test thread, either directly
     * or after idling the main looper.
     */
    private static final class Done implements CompletionHandler {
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

    /** The host ends the room: RoomStore.shared() keeps jack's engine for later classes, and an open room fails their createAndJoinRoom. */
    @After
    public void endRoom() {
        // The handler is null, so the end's result is not checked. Idling runs the posted work so
        // the room has ended before the next test starts.
        RoomStore.shared().endRoom(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String user) {
        Done done = new Done();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig-" + user, done);
        assertTrue("login " + user + ": " + done.error, done.ok);
    }

    /**
     * Idles the main looper and returns the same Done, so it can sit inside an assertion message
     * that is evaluated before done.ok is read.
     */
    private static Done idle(Done done) {
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    @Test
    public void roomLiveAndDevice() {
        login("jack");
        Done created = new Done();
        // Jack creates the room and joins it with the name "Maths"; the check below reads the
        // current room from the store's state.
        RoomStore.shared().createAndJoinRoom("room-maths", RoomType.STANDARD,
                new CreateRoomOptions("Maths", "", false, false, false, false), created);
        assertTrue("room: " + idle(created).error, created.ok);
        assertEquals("room-maths", RoomStore.shared().getState().getCurrentRoom().getValue().getRoomID());

        LiveInfo live = new LiveInfo();
        live.setLiveID("live-reading");
        live.setLiveName("Reading hour");
        String[] started = new String[1];
        // The callback is read right after the call, so startLive must answer synchronously with
        // the live's owner set to the logged-in user.
        LiveListStore.shared().startLive(live, new LiveInfoCompletionHandler() {
            @Override
            public void onSuccess(LiveInfo info) {
                started[0] = info.getLiveOwner().getUserID();
            }

            @Override
            public void onFailure(int code, String desc) {
                started[0] = "failed " + code;
            }
        });
        assertEquals("jack", started[0]);
        Done listed = new Done();
        LiveListStore.shared().fetchLiveList("", 20, listed);
        assertTrue(idle(listed).ok);
        // Only checks that the started live is among the fetched entries, whatever else the shared
        // list holds.
        assertTrue(LiveListStore.shared().getLiveState().getLiveList().getValue().stream()
                .anyMatch(l -> l.getLiveID().equals("live-reading")));

        DeviceStore device = DeviceStore.shared();
        Done opened = new Done();
        device.openLocalMicrophone(opened);
        assertTrue(idle(opened).ok);
        assertEquals(DeviceStatus.ON, device.getDeviceState().getMicrophoneStatus().getValue());
        // The close takes no handler and the status is read at once, so the close takes effect
        // synchronously, unlike the open above.
        device.closeLocalMicrophone();
        assertEquals(DeviceStatus.OFF, device.getDeviceState().getMicrophoneStatus().getValue());
    }

    /** A scheduled room that is renamed shows its new name in the scheduled room list. */
    @Test
    public void renamedScheduledRoomIsListedWithItsNewName() {
        login("jack");
        ScheduleRoomOptions options = new ScheduleRoomOptions();
        options.setRoomName("Art");
        Done scheduled = new Done();
        RoomStore.shared().scheduleRoom("room-art", options, scheduled);
        assertTrue("schedule: " + idle(scheduled).error, scheduled.ok);
        // The same options object is changed and passed again. The ROOM_NAME flag selects which
        // field the update applies.
        options.setRoomName("Art club");
        Done renamed = new Done();
        RoomStore.shared().updateScheduledRoom("room-art", options,
                Collections.singletonList(ScheduleRoomOptions.ModifyFlag.ROOM_NAME), renamed);
        assertTrue("rename: " + idle(renamed).error, renamed.ok);
        // The list of names for "room-art" must be exactly ["Art club"]: a single entry, carrying
        // the new name.
        assertEquals(Collections.singletonList("Art club"), RoomStore.shared().getState().getScheduledRoomList().getValue()
                .stream().filter(r -> r.getRoomID().equals("room-art")).map(RoomInfo::getRoomName).collect(Collectors.toList()));
    }
}
