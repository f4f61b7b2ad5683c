package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.gardenor.international.R;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.coursedetail.ui.detail.BigCourse26DetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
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
 * K9: the video group room and the big class, entered from their course detail page, join their
 * class on the class socket (the UR room: UrClassEnterTest).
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

    /**
     * The lesson entered the way the app enters it: its course detail page (CourseDetailActivity
     * with lesson type 23 or 26: BigCourse26DetailFragment) loads it from /ClassRoom/detail (the
     * classroom store's lesson of student 100001) and shows it in its child page; the child's enter
     * button (the lesson starts within the hour) hands the page's ClassInfoItem through the class
     * service to ClassRouter; the room it starts is opened.
     */
    private static <T extends Activity> ActivityController<T> enterFromDetailPage(
            int lessonType, String appointId, String shownPage, Class<T> room) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, CourseDetailActivity.class)
                .putExtra("key_lesson_type", lessonType)
                .putExtra("key_appoint_id", appointId);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        BigCourse26DetailFragment page = (BigCourse26DetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BigCourse26DetailFragment");
        assertTrue("detail shown", ClassTestEnv.waitFor(() -> page.getChildFragmentManager()
                .findFragmentByTag(shownPage) != null));
        page.getChildFragmentManager().findFragmentByTag(shownPage).getView()
                .findViewById(R.id.rl_enterclass).performClick();
        Intent started = ClassTestEnv.startedRoom(room);
        assertNotNull("room started", started);
        return Robolectric.buildActivity(room, started).setup();
    }

    // K9: the video group lesson (lesson type 23, a video class) from its detail page (the video
    // group page): the video group room joins its class (class type 9, as the page derives it
    // from lesson type 23; appointment id).
    @Test
    public void videoGroupRoomJoinsItsClass() throws Exception {
        ActivityController<MultiVideoClassActivity> room =
                enterFromDetailPage(23, "700108", "MultiVideoCourseDetailFragment", MultiVideoClassActivity.class);
        long classCode = (9L << 56) | 700108L;
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        room.pause().stop().destroy();
    }

    // K9: the big class (lesson type 26) from its detail page (the big-class page; the served
    // detail names the student's sub class 800109) joins its class.
    @Test
    public void bigClassFromItsDetailPageJoinsItsClass() throws Exception {
        ActivityController<BigClassActivity> room =
                enterFromDetailPage(26, "700109", "BigCourseDetailFragment", BigClassActivity.class);
        // the room takes the student's sub class from the served detail, and joins class type 26 of the appointment
        assertEquals(800109L, GlobalParams.sequenceNumber);
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members((26L << 56) | 700109L).contains(100001L)));
        // the courseware, the teacher's video and the title bar are shown with a size
        for (int id : new int[] {R.id.material_h5_area, R.id.video_tea_area, R.id.title_bar}) {
            View v = room.get().findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect()));
        }
        // on joining, the title bar's star pill shows the student's star total the server keeps (50; issue 54 item 13)
        assertTrue("stars", ClassTestEnv.waitFor(() -> shownText(room.get().findViewById(R.id.title_bar), "50")));
        room.pause().stop().destroy();
    }

    private static boolean shownText(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shownText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
