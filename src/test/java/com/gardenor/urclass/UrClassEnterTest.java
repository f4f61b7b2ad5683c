package com.gardenor.urclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.classroom.R;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import app.classroom.GroupRoomsJoinTest;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.urclass.ui.UrClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ClassSocketServer;

/**
 * UR class, entered as the app enters it: the UR lesson's detail page (CourseDetailActivity,
 * lesson type 7: UrCourseDetailFragment) loads the seeded lesson (700114, room 800114) from
 * /UrClass/getAppoint, and its "enter class" cell hands the page's lesson through the class service
 * to ClassRouter, which opens the UR room keyed by its room id (class type 14 from lesson type 7);
 * the room joins that class on the class socket.
 */
@RunWith(RobolectricTestRunner.class)
public class UrClassEnterTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    // The UR lesson from its detail page (its timetable row): the UR room joins its class
    @Test
    public void urLessonEnteredFromItsDetailPageJoinsItsClass() throws Exception {
        CourseDetailActivity detail = GroupRoomsJoinTest.pageOfRow(360, "UR reading - Lesson 1");
        Fragment page = detail.getSupportFragmentManager().findFragmentByTag("UrCourseDetailFragment");
        assertNotNull(page);
        assertTrue("detail shown", ClassTestEnv.waitFor(() ->
                "UR reading".contentEquals(((TextView) page.getView().findViewById(R.id.tv_title_ur)).getText())));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.cell_enter_class).getVisibility());
        page.getView().findViewById(R.id.cell_enter_class).performClick();
        Intent started = ClassTestEnv.startedRoom(UrClassActivity.class);
        assertNotNull("room started", started);
        assertEquals("800114", GlobalParams.versionCode);

        ActivityController<UrClassActivity> room = Robolectric.buildActivity(UrClassActivity.class, started).setup();
        long classCode = (14L << 56) | 800114L;
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        // the courseware fills the room and the help button is shown with a size
        for (int id : new int[] {R.id.pdf_layout, R.id.btn_ac_call}) {
            View v = room.get().findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect()));
        }
        room.pause().stop().destroy();
    }
}
