package com.gardenor.youthclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.blitz.edge.EdgeEngine;
import com.gardenor.blitz.edge.EdgeTaskState;
import com.gardenor.blitz.edge.ShadowEdgeEngine;
import com.gardenor.openclass.ClassTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import stubserver.ClassSocketServer;

/**
 * K12 edge: the new H5 youth room starts the virtual background engine (EdgeEngineController) once
 * its media SDK (Blitz, as the class socket names it on the join) has logged in, on a device the
 * server said supports it; the student frame's button then turns the background on and off, and closing the
 * room releases the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEdgeEngine.class)
public class YouthRoomVirtualBackgroundTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
        GlobalParams.isInClass = true;
        GlobalParams.virtualBackgroundSupport = GlobalParams.VirtualBackgroundSupportState.SUPPORTED;
    }

    @After
    public void tearDown() {
        GlobalParams.isInClass = false;
        GlobalParams.virtualBackgroundSupport = GlobalParams.VirtualBackgroundSupportState.UNKNOWN;
        ClassTestEnv.tearDown();
    }

    @Test
    public void studentTurnsTheVirtualBackgroundOnAndOff() throws Exception {
        ActivityController<NewH5YouthClassActivity> room = Robolectric.buildActivity(NewH5YouthClassActivity.class,
                YouthRoomEnterTest.newH5Intent(YouthRoomEnterTest.seededLesson())).setup();
        View button = room.get().findViewById(com.gardenor.youthclass.R.id.imgVirtualBackground);
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(GlobalParams.packUserCode()).contains(100001L)));

        // on the join the class socket sends the lesson's AV SDK list (0x0013011D: Blitz, type 8);
        // Blitz logs in, the room starts the engine, and its result shows the button
        assertTrue("engine ready", ClassTestEnv.waitFor(() -> button.getVisibility() == View.VISIBLE));
        EdgeEngine engine = EdgeEngine.getInstance();
        ShadowEdgeEngine nativeEngine = Shadow.extract(engine);
        assertEquals(GlobalParams.lastMessage, nativeEngine.userId);
        assertTrue(nativeEngine.modelPath.endsWith("/models/selfie_segmenter.tflite"));

        button.performClick();
        assertEquals(EdgeTaskState.STARTED, engine.getState());
        assertTrue(nativeEngine.backgroundPath.endsWith("/backgrounds/virtual_background.png"));
        button.performClick();
        assertEquals(EdgeTaskState.STOPPED, engine.getState());

        room.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EdgeTaskState.UNINIT, engine.getState());
    }
}
