package com.gardenor.previewclass;

import app.classroom.ClassRouter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.classroom.R;
import com.gardenor.previewclass.script.ScriptPlayer;

import com.gardenor.openclass.ClassTestEnv;

import com.gardenor.basiclib.common.global.GlobalParams;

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
 * K8 preview class: PreViewClassActivity, opened with the intent ClassRouter.enterClass starts for
 * the seeded preview lesson (700110, room 800110) loads the classroom info, downloads the lesson's
 * script from the server, reads its timeline (the teacher enters at the lesson's start) and
 * enters the class (the class socket joins).
 */
@RunWith(RobolectricTestRunner.class)
public class PreViewClassActivityTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    // K8: the preview lesson's script is fetched and read, and the room joins the class
    @Test
    public void previewLessonLoadsItsScriptAndEntersTheClass() throws Exception {
        long start = System.currentTimeMillis() + 5 * 60_000L;
        // the lesson as the course list hands it to ClassRouter
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "700110";
        detail.roomId = "800110";
        detail.teaId = "9001";
        detail.teachName = "Anna";
        detail.courseName = "Preview - Lesson 1";
        detail.courseId = "309";
        detail.lessonType = 29;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        detail.startTime = day.format(new java.util.Date(start));
        detail.endTime = day.format(new java.util.Date(start + 20 * 60_000L));
        detail.startTimestamp = start;
        detail.endTimestamp = start + 20 * 60_000L;
        detail.courseH5Source = "";
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = "700110";
        item.roomId = "800110";
        item.classTypeId = 23;
        item.lessonType = 29;
        item.courseName = detail.courseName;
        item.classAllInfo = JsonHelper.toJsonString(detail);

        // the room ClassRouter starts for it (lesson type 29)
        ClassRouter.enterClass(item, RuntimeEnvironment.getApplication());
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PreViewClassActivity> controller =
                Robolectric.buildActivity(PreViewClassActivity.class, intent).setup();
        PreViewClassActivity activity = controller.get();

        long classCode = GlobalParams.packUserCode();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        // the script's first teacher entrance is at the lesson's start
        assertEquals(start, ScriptPlayer.getInstance().findTeacherEnterTime());
        TextView num = activity.findViewById(R.id.tv_student_num);
        assertTrue(String.valueOf(num.getText()), String.valueOf(num.getText()).contains("1"));
        controller.pause().stop().destroy();
    }

}
