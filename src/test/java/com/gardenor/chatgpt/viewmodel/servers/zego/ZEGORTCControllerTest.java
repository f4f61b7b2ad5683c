/*
 * Tests the singleton ZEGO controller. Each test sets static configuration on ZEGOServerUtil and
 * ClassSession, calls init with a listener that records callback names, and then runs the main
 * looper so that posted callbacks are delivered. The test compares the recorded list as a whole
 * and reads the controller's public fields. tearDown destroys the engine and resets the app id to
 * 0 and the sign to empty.
 */
package com.gardenor.chatgpt.viewmodel.servers.zego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.chatgpt.data.PlayBean;
import com.gardenor.chatgpt.data.zego.ZEGOLoginBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import session.ClassSession;
import im.zego.zegoexpress.ZegoExpressEngine;

/**
 * The ZEGO RTC controller as the AI room's ZEGOViewModel starts it: app id and sign from
 * the ZEGO config, init(listener) creates the engine and logs into the room; the listener hears
 * the login result, and onDestroy leaves the room and ends the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class ZEGORTCControllerTest {

    /**
     * Callback names are recorded in order; because the whole list is compared, any extra or
     * missing callback fails the test.
     */
    private final List<String> heard = new ArrayList<>();

    private final ZEGOListenerImp listener = new ZEGOListenerImp() {
        @Override public void onCreateSuccess(ZEGOLoginBean bean) { heard.add("create"); }
        @Override public void onCreateFailure() { heard.add("createFailure"); }
        @Override public void onLoginSuccess() { heard.add("login"); }
        @Override public void onLoginFailure() { heard.add("loginFailure"); }
        @Override public void onCommandSuccess(PlayBean playBean) { heard.add("command"); }
        @Override public void onCommandFailure(int code, PlayBean bean) { heard.add("commandFailure"); }
        @Override public void onCloseSuccess() { heard.add("close"); }
        @Override public void onCloseFailure() { heard.add("closeFailure"); }
    };

    @After
    public void tearDown() {
        ZegoExpressEngine.destroyEngine(null);
        ZEGOServerUtil.Companion.setZEGO_APP_ID(0);
        ZEGOServerUtil.Companion.setZEGO_APP_SIGN("");
    }

    @Test
    public void loginJoinsTheRoomAndStreamOfTheSession() {
        ZEGOServerUtil.Companion.setZEGO_APP_ID(1234567L);
        ZEGOServerUtil.Companion.setZEGO_APP_SIGN("sign");
        // The remote stream id is built from the room id and suffix joined by "_": "700101" and
        // "tea" give "700101_tea".
        ClassSession.roomId = "700101";
        ClassSession.streamSuffix = "tea";
        GptConstant.INSTANCE.setMAIGCSIsStart(true);

        ZEGORTCController controller = ZEGORTCController.getInstance();
        controller.init(listener);
        // Running the main looper delivers the posted listener calls before the assertions read
        // heard.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("login"), heard);
        assertEquals("700101", controller.mRoomID);
        assertEquals("700101_tea", controller.mRemoteStreamID);

        controller.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ZegoExpressEngine.getEngine());
        // onDestroy clears the MAIGCSIsStart flag that was set to true before init.
        assertFalse(GptConstant.INSTANCE.getMAIGCSIsStart());
    }

    @Test
    public void noZegoConfigMeansLoginFailure() {
        // No app id or sign is set here, so login has no valid configuration and should fail.
        ClassSession.roomId = "700101";

        ZEGORTCController controller = ZEGORTCController.getInstance();
        // The controller is a singleton shared across tests; clearing mRoomID first ensures the
        // later null check reflects this init, not a value left by another test.
        controller.mRoomID = null;
        controller.init(listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loginFailure"), heard);
        assertNull(controller.mRoomID);
    }
}
