/*
 * Drives the hybrid bridge with JSON strings, as a web page would. Each call goes through callAPI,
 * the main looper is drained, and the JSON answer's code field is checked. Every state push the
 * bridge sends to the page is recorded in events, and lastEvent finds the newest push for a given
 * state name. The tests work on the shared LoginStore and DeviceStore, so the volume test puts
 * back the volume it found.
 */
package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridBridge;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stores through atomicxcore's hybrid bridge, as a web page reaches them: JSON calls answered through the
 * callback, store state sent to the page's listener keys (login store, and a chat store made with createStore).
 */
@RunWith(RobolectricTestRunner.class)
public class HybridBridgeTest {

    /**
     * Each entry is one (key, params) pair the bridge sent to the page, in arrival order. The key
     * is itself a JSON object whose name field tells which state it carries.
     */
    private final List<String[]> events = new ArrayList<>();
    private final HybridBridge bridge = new HybridBridge(RuntimeEnvironment.getApplication(), (key, params) -> {
        events.add(new String[]{key, params});
        return Unit.INSTANCE;
    });

    /**
     * The one-element array lets the callback lambda hand the answer back. Draining the main
     * looper first runs any answer posted there, so a call that is never answered fails on the
     * assertion instead of parsing null.
     */
    private JsonObject call(String json) {
        String[] answer = new String[1];
        bridge.callAPI(json, response -> {
            answer[0] = response;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer to " + json, answer[0] != null);
        return JsonParser.parseString(answer[0]).getAsJsonObject();
    }

    /**
     * Scans from the end, so the latest push for a name wins. Gives null when no push with that
     * name was recorded.
     */
    private String lastEvent(String name) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (JsonParser.parseString(events.get(i)[0]).getAsJsonObject().get("name").getAsString().equals(name)) {
                return events.get(i)[1];
            }
        }
        return null;
    }

    @Test
    public void loginAndChatStoreThroughTheBridge() {
        // No looper is drained between adding the listener and the check, so the current login
        // state must be pushed during addListener itself. Before the login it must not mention
        // rose.
        bridge.addListener("{\"type\":\"state\",\"store\":\"LoginStore\",\"name\":\"loginUserInfo\"}");
        assertTrue(lastEvent("loginUserInfo"), lastEvent("loginUserInfo") != null);
        assertTrue(lastEvent("loginUserInfo"), !lastEvent("loginUserInfo").contains("rose"));

        JsonObject login = call("{\"api\":\"login\",\"params\":{\"userID\":\"rose\",\"sdkAppID\":1400000001,"
                + "\"userSig\":\"sig-rose\"}}");
        assertEquals(login.toString(), 0, login.get("code").getAsInt());
        assertTrue(lastEvent("loginUserInfo"), lastEvent("loginUserInfo").contains("rose"));

        // The value of createStoreParams is a JSON string nested inside the JSON call, hence the
        // double escaping. The same fragment names the Contact store in every call below.
        String store = "\"createStoreParams\":\"{\\\"storeName\\\":\\\"Contact\\\"}\"";
        // A chat store answers only after createStore made it.
        assertEquals(6017, call("{\"api\":\"fetchFriendList\",\"params\":{" + store + "}}").get("code").getAsInt());
        assertEquals(0, call("{\"api\":\"createStore\",\"params\":{" + store + "}}").get("code").getAsInt());
        // A listener on a chat store carries the same createStoreParams, and its first push is
        // only seen after the looper is drained.
        bridge.addListener("{\"type\":\"state\",\"store\":\"Contact\",\"name\":\"friendList\",\"params\":{" + store + "}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastEvent("friendList"), lastEvent("friendList") != null);
        assertEquals(0, call("{\"api\":\"fetchFriendList\",\"params\":{" + store + "}}").get("code").getAsInt());
        assertEquals(0, call("{\"api\":\"destroyStore\",\"params\":{" + store + "}}").get("code").getAsInt());

        // An api name the bridge does not know is answered with code -1.
        assertEquals(-1, call("{\"api\":\"noSuchApi\"}").get("code").getAsInt());
    }

    @Test
    public void resetDeviceResetsTheDeviceStore() {
        // The shared store's volume is saved here and restored in finally, even if an assertion
        // fails.
        int volume = DeviceStore.shared().getDeviceState().getOutputVolume().getValue();
        try {
            assertEquals(0, call("{\"api\":\"setOutputVolume\",\"params\":{\"volume\":30}}").get("code").getAsInt());
            assertEquals(30, (int) DeviceStore.shared().getDeviceState().getOutputVolume().getValue());
            JsonObject reset = call("{\"api\":\"resetDevice\"}");
            assertEquals(reset.toString(), 0, reset.get("code").getAsInt());
            // After resetDevice the output volume reads 100 again, not the 30 set just before.
            assertEquals(100, (int) DeviceStore.shared().getDeviceState().getOutputVolume().getValue());
        } finally {
            DeviceStore.shared().setOutputVolume(volume);
        }
    }

    @Test
    public void setSelfInfoWithoutAProfileIsAnsweredWithAFailure() {
        // With an empty params object, setSelfInfo is answered with code -1 rather than left
        // unanswered.
        JsonObject answer = call("{\"api\":\"setSelfInfo\",\"params\":{}}");
        assertEquals(answer.toString(), -1, answer.get("code").getAsInt());
    }
}
