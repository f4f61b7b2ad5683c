package com.gardenor.youthclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.course.dao.UserInfoDao;
import com.gardenor.blitz.edge.EdgeEngine;
import com.gardenor.blitz.edge.EdgeTaskState;
import com.gardenor.blitz.edge.ShadowEdgeEngine;
import com.gardenor.openclass.ClassTestEnv;

import app.classroom.CourseDetailEnterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import stubserver.ClassSocketServer;

/**
 * Edge: the 1v1 course detail page asks the server whether this device supports the virtual
 * background (the user's back-end switch, from the user info the course tab loads, is on); the new
 * H5 youth room entered from it starts the virtual background engine (EdgeEngineController) once
 * its media SDK (Blitz, as the class socket names it on the join) has logged in; the student frame's
 * button then turns the background on and off, and closing the room releases the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthRoomVirtualBackgroundTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
        // the session token as the app's sign-in keeps it (the support query sends it)
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                .putString("talk_token", HttpClientManager.getInstance().getCommonParams().urlParamsMap.get("talk_token").get(0))
                .commit();
        // the support is kept for the process once known (an earlier test's detail page may have set it)
        GlobalParams.virtualBackgroundSupport = GlobalParams.VirtualBackgroundSupportState.UNKNOWN;
    }

    @After
    public void tearDown() {
        GlobalParams.isInClass = false;
        GlobalParams.virtualBackgroundSupport = GlobalParams.VirtualBackgroundSupportState.UNKNOWN;
        UserInfoHolder.getInstance().setUserSample(null);
        ClassTestEnv.tearDown();
    }

    @Test
    public void studentTurnsTheVirtualBackgroundOnAndOff() throws Exception {
        // as the course tab loads the user's info
        UserInfoDao.fetchUserInfoSample(GlobalParams.lastMessage);
        Intent entered = CourseDetailEnterTest.enterFromRow(5, "Phonics 1 - Lesson 1", NewH5YouthClassActivity.class);
        assertTrue("supported", ClassTestEnv.waitFor(() ->
                GlobalParams.virtualBackgroundSupport == GlobalParams.VirtualBackgroundSupportState.SUPPORTED));
        ActivityController<NewH5YouthClassActivity> room = Robolectric.buildActivity(NewH5YouthClassActivity.class, entered).setup();
        // the student's own video view (the teacher's holds the same icon)
        View button = room.get().findViewById(com.gardenor.youthclass.R.id.stu_video_view).findViewById(com.gardenor.youthclass.R.id.imgVirtualBackground);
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
