package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.BigClassInfoBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.multivideoclass.MultiVideoClassActivity;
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
 * K9: the video group room and the big class, opened with the intent ClassRouter.enterClass
 * starts for the seeded lessons (seed-classrooms.json), join their class on the class socket.
 * (The rooms' frame counter re-posts a frame callback on every frame; ClassTestEnv pauses the
 * Choreographer so the looper idles, and waitFor moves the clock in bounded steps.)
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRoomsJoinTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    private static ClassInfoItem lesson(String appointId, String roomId, int classTypeId, int lessonType, String courseName) {
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = appointId;
        item.roomId = roomId;
        item.classTypeId = classTypeId;
        item.lessonType = lessonType;
        item.courseName = courseName;
        item.courseId = "30" + lessonType;
        item.teacherId = "9003";
        item.teaName = "Cara";
        item.pdfUrl = "";
        return item;
    }

    /** The room ClassRouter starts for the item, opened with the intent it built. */
    private static <T extends Activity> ActivityController<T> open(ClassInfoItem item, Class<T> room) {
        Application app = RuntimeEnvironment.getApplication();
        ClassRouter.enterClass(item, app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(room.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(room, intent).setup();
    }

    // K9: the video group room (lesson type 23, a video class) joins the class ClassRouter set: class type 16, appointment id.
    @Test
    public void videoGroupRoomJoinsItsClass() throws Exception {
        ClassInfoItem item = lesson("700108", "800108", 16, 23, "Video group");
        item.isVideoClass = 1;
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "700108";
        detail.roomId = "800108";
        detail.courseId = "307";
        detail.lessonType = 23;
        detail.courseName = "Video group";
        detail.startTime = "2026-12-15 10:00:00";
        detail.endTime = "2026-12-15 10:40:00";
        detail.teaId = "9003";
        detail.teachName = "Cara";
        item.classAllInfo = JsonHelper.toJsonString(detail);

        ActivityController<MultiVideoClassActivity> room = open(item, MultiVideoClassActivity.class);
        long classCode = (16L << 56) | 700108L;
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        room.pause().stop().destroy();
    }

    // K9: the big class (lesson type 26, with the big-class detail its course page hands on: sub
    // class 800109) joins its class on the class socket.
    @Test
    public void bigClassJoinsItsClass() throws Exception {
        ClassInfoItem item = lesson("700109", "800109", 26, 26, "Big class");
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "700109";
        detail.courseId = "308";
        detail.lessonType = 26;
        detail.courseName = "Big class";
        detail.startTime = "2026-12-15 10:00:00";
        detail.endTime = "2026-12-15 10:40:00";
        detail.teaId = "9002";
        detail.teachName = "Ben";
        detail.bigClassInfo = new BigClassInfoBean();
        detail.bigClassInfo.subClassId = 800109L;
        item.classAllInfo = JsonHelper.toJsonString(detail);

        ActivityController<BigClassActivity> room = open(item, BigClassActivity.class);
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members((26L << 56) | 700109L).contains(100001L)
                || ClassSocketServer.members((26L << 56) | 800109L).contains(100001L)));
        room.pause().stop().destroy();
    }
}
