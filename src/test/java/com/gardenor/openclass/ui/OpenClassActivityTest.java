package com.gardenor.openclass.ui;

import app.classroom.ClassRouter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.gardenor.classroom.R;

import com.gardenor.openclass.ClassTestEnv;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ClassSocketServer;

/**
 * K7 open class: OpenClassActivity, opened with the intent ClassRouter.launchOpenClass starts,
 * loads the class detail from the server; a class the student holds is entered at once (the class socket joins),
 * one the student does not hold is entered once it is booked from the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassActivityTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    /** The open class ClassRouter.launchOpenClass starts, opened with its intent. */
    private static ActivityController<OpenClassActivity> launch(String appointId) {
        ClassRouter.launchOpenClass(RuntimeEnvironment.getApplication(), appointId);
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(OpenClassActivity.class, intent).setup();
    }

    private static long classCode(String appointId) {
        return 1L << 56 | Long.parseLong(appointId);
    }

    // K7: the booked open class (700105, on now) is entered: the room joins the class socket
    @Test
    public void bookedOpenClassIsEntered() throws Exception {
        ActivityController<OpenClassActivity> controller = launch("700105");
        OpenClassActivity activity = controller.get();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode("700105")).contains(100001L)));
        assertEquals("Open class - Animals", activity.getClassMgr().getClassConf().getCourseName());
        controller.pause().stop().destroy();
    }

    // K7: a free class not yet booked (700111) stays outside until "subscribe" books it
    @Test
    public void freeOpenClassIsEnteredOnceBooked() throws Exception {
        ActivityController<OpenClassActivity> controller = launch("700111");
        OpenClassActivity activity = controller.get();
        // the layer over the textbook shows the class from the server's detail
        assertTrue("detail shown", ClassTestEnv.waitFor(() -> {
            android.view.View layer = activity.findViewById(R.id.tag_seventh);
            android.widget.TextView title = layer == null ? null : layer.findViewById(R.id.tv_call_pdfname);
            return title != null && "Open class - Colours".contentEquals(title.getText());
        }));
        assertFalse(ClassSocketServer.members(classCode("700111")).contains(100001L));
        assertTrue(activity.getClassMgr().getClassConf() == null);

        activity.findViewById(R.id.tag_seventh).findViewById(R.id.tag_third).performClick();
        assertTrue("joined after booking", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode("700111")).contains(100001L)));
        assertEquals("Open class - Colours", activity.getClassMgr().getClassConf().getCourseName());
        controller.pause().stop().destroy();
    }

}
