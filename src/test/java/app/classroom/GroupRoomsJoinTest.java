package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.coursedetail.ui.detail.BigCourse26DetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.multivideoclass.MultiVideoClassActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.urclass.ui.UrClassActivity;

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
 * K9 / K10: the video group room and the UR room, opened with the intent ClassRouter.enterClass
 * starts for the seeded lessons (seed-classrooms.json), and the big class, entered from its course
 * detail page, join their class on the class socket.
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

    // K10: the UR room (class type 4, lesson type 5) joins the class ClassRouter set: class type 4, room id.
    @Test
    public void urRoomJoinsItsClass() throws Exception {
        ActivityController<UrClassActivity> room =
                open(lesson("700106", "800106", 4, 5, "Reading"), UrClassActivity.class);
        long classCode = (4L << 56) | 800106L;
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        room.pause().stop().destroy();
    }

    // K9: the big class entered the way the app enters it: its course detail page (lesson type 26:
    // BigCourse26DetailFragment) loads the lesson from /ClassRoom/detail (the classroom store's
    // big class of student 100001, sub class 800109), its enter step (the big-class page's
    // enterClass, which the page's enter button calls with the lesson it shows) hands the page's
    // ClassInfoItem through the class service to ClassRouter, and the big class joins its class.
    @Test
    public void bigClassFromItsDetailPageJoinsItsClass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, CourseDetailActivity.class)
                .putExtra("key_lesson_type", 26)
                .putExtra("key_appoint_id", "700109");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        BigCourse26DetailFragment page = (BigCourse26DetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BigCourse26DetailFragment");
        assertTrue("detail shown", ClassTestEnv.waitFor(() -> page.getChildFragmentManager()
                .findFragmentByTag("BigCourseDetailFragment") != null));
        Course1v1DetailBean shown = (Course1v1DetailBean) page.getChildFragmentManager()
                .findFragmentByTag("BigCourseDetailFragment").getArguments().getSerializable("data");
        page.enterClass(shown);
        Intent[] started = new Intent[1];
        assertTrue("room started", ClassTestEnv.waitFor(() -> {
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0] != null && BigClassActivity.class.getName().equals(started[0].getComponent().getClassName());
        }));

        ActivityController<BigClassActivity> room = Robolectric.buildActivity(BigClassActivity.class, started[0]).setup();
        // the room takes the student's sub class from the served detail, and joins class type 26 of the appointment
        assertEquals(800109L, GlobalParams.sequenceNumber);
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members((26L << 56) | 700109L).contains(100001L)));
        room.pause().stop().destroy();
    }
}
