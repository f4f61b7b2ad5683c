package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.baseclass.viewmodel.ClassroomViewModel;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.shape.BaseShape;
import com.gardenor.basiclib.pdfcore.shape.PolylineShape;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.cocosclass.ui.CocosClassActivity;
import com.gardenor.cocosclass.ui.CocosLessonDownloadTest;
import com.gardenor.coursedetail.ui.detail.Course1v1DetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.youthclass.ui.AIClassActivity;
import com.gardenor.youthclass.ui.NewH5YouthClassActivity;
import com.gardenor.youthclass.ui.NewYouthClassActivity;
import com.gardenor.youthclass.ui.TalkClassActivity;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * A booked lesson entered the way the user enters it: its row on the timetable opens
 * the 1v1 course detail page (CourseDetailActivity, lesson type 1 or 10), which loads the lesson from
 * the server (/User/getAppoint or /Classes/getNewVsClassPoint, the classroom store's lesson of student
 * 100001); a tap on the page's enter button reloads it and, within the hour before the start, hands
 * the ClassInfoItem the page builds through the class service to ClassRouter.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailEnterTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
        PromptManager.clearToastView();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    /**
     * The room that the lesson's 1v1 page, opened from its timetable row, starts on a tap on its
     * enter button.
     */
    public static Intent enterFromRow(int startsInMinutes, String title, Class<?> room) throws Exception {
        CourseDetailActivity detail = GroupRoomsJoinTest.pageOfRow(startsInMinutes, title);
        Course1v1DetailFragment page = (Course1v1DetailFragment) detail.getSupportFragmentManager().findFragmentByTag("Course1v1DetailFragment");
        assertTrue("detail shown", ClassTestEnv.waitFor(() -> !page.getChildFragmentManager().getFragments().isEmpty()
                && page.getChildFragmentManager().getFragments().get(0).getView() != null));
        page.getChildFragmentManager().getFragments().get(0).getView().findViewById(com.gardenor.coursedetail.R.id.rl_enterclass).performClick();
        return ClassTestEnv.startedRoom(room);
    }

    // The served lesson's fields reach ClassRouter's switch: class type 0 from lesson type 1,
    // a new classroom with H5 material -> the new H5 youth room.
    @Test
    public void detailPageEntersTheLessonsRoom() throws Exception {
        Intent h5 = enterFromRow(5, "Phonics 1 - Lesson 1", NewH5YouthClassActivity.class);
        assertNotNull("room started", h5);
        assertEquals(NewH5YouthClassActivity.class.getName(), h5.getComponent().getClassName());
        ClassInfoItem item = JsonHelper.parseBean(h5.getStringExtra("data"), ClassInfoItem.class);
        assertEquals("700101", item.appointId);
        assertEquals(0, item.classTypeId);
        assertEquals("9001", item.teacherId);

    }

    // A lesson in the AI teacher's room (the detail's is_ai_room) -> the AI room.
    @Test
    public void aiTeachersLessonEntersTheAIRoom() throws Exception {
        Intent ai = enterFromRow(20, "Talk with Robo - Lesson 1", AIClassActivity.class);
        assertNotNull("room started", ai);
        assertEquals(AIClassActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals("700118", JsonHelper.parseBean(ai.getStringExtra("data"), ClassInfoItem.class).appointId);
    }

    // A lesson with a Cocos textbook (is_h5 2) -> the Cocos room, which joins its class; asked
    // by Cocos, it sends the lesson's in-class package (the served lesson's controller). The page's
    // Enter class first downloads the lesson's in-class files; the seed's list of 700104 names a file
    // the server lacks (the failed download of LessonPageServedStepsTest), so this test's own store
    // (a copy of the seed) holds it.
    @Test
    public void cocosRoomJoinsItsClass() throws Exception {
        AppServer.stop();
        ClassTestEnv.seedWith("seed-cocos.json", seed ->
                seed.getAsJsonObject("files").addProperty("700104/in_class/scene.json", "{\"scene\":\"park\"}"));
        try {
            ClassTestEnv.setUp();
            Intent cocos = enterFromRow(30, "Cocos adventures - Lesson 1", CocosClassActivity.class);
            assertNotNull("room started", cocos);
            assertEquals(CocosClassActivity.class.getName(), cocos.getComponent().getClassName());
            ActivityController<CocosClassActivity> room = Robolectric.buildActivity(CocosClassActivity.class, cocos).setup();
            assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(700104L).contains(100001L)));
            List<String> info = CocosLessonDownloadTest.courseInfoSentToCocos();
            assertEquals(info.toString(), 1, info.size());
            assertTrue(info.get(0), info.get(0).contains("cocos/class/700104/index.html"));
            // the student's and the teacher's video frames: each frame's video area and mic are shown with a size
            for (int frame : new int[] {com.gardenor.cocosclass.R.id.stu_video_view, com.gardenor.cocosclass.R.id.tea_video_view}) {
                View video = room.get().findViewById(frame);
                assertTrue(ProfileEditTest.drawn(video.findViewById(com.gardenor.cocosclass.R.id.mLayoutVideoContainer))
                        && ProfileEditTest.drawn(video.findViewById(com.gardenor.cocosclass.R.id.imgMic)));
            }
            room.pause().stop().destroy();
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }

    // A group lesson (lesson type 10) from its detail page: ClassRouter starts the group room
    // with the page's lesson, and the room joins its class (class type 9) on the socket.
    @Test
    public void groupRoomJoinsItsClass() throws Exception {
        Intent intent = enterFromRow(45, "Group phonics - Lesson 1", MultiClassActivity.class);
        assertNotNull("room started", intent);
        assertEquals(MultiClassActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MultiClassActivity> room = Robolectric.buildActivity(MultiClassActivity.class, intent).setup();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members((9L << 56) | 700115L).contains(100001L)));
        room.pause().stop().destroy();
    }

    // The new youth room ClassRouter starts for the served lesson joins its class on the socket;
    // Its PDF material (material 0) is the lesson's list from the server (/Schedule/getCourseInfo).
    @Test
    @Config(qualifiers = "+land") // the room is laid out for a landscape screen
    public void newYouthRoomJoinsItsClass() throws Exception {
        Intent intent = enterFromRow(60, "Phonics 1 - Lesson 2", NewYouthClassActivity.class);
        assertNotNull("room started", intent);
        assertEquals(NewYouthClassActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewYouthClassActivity> room = Robolectric.buildActivity(NewYouthClassActivity.class, intent).setup();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(700102L).contains(100001L)));
        // the title bar's back button and title, the material and the student's video lie on the screen with a size
        for (int id : new int[] {com.gardenor.youthclass.R.id.iv_back, com.gardenor.youthclass.R.id.tv_class_title,
                com.gardenor.youthclass.R.id.h5_area_card, com.gardenor.youthclass.R.id.stu_video_view}) {
            View view = room.get().findViewById(id);
            Rect seen = new Rect();
            assertTrue(view.isShown() && view.getGlobalVisibleRect(seen) && view.getWidth() > 0 && view.getHeight() > 0
                    && seen.width() == view.getWidth() && seen.height() == view.getHeight());
        }
        View card = room.get().findViewById(com.gardenor.youthclass.R.id.h5_area_card);
        View videos = room.get().findViewById(com.gardenor.youthclass.R.id.video_area);
        assertTrue("the videos beside the material", card.getRight() <= videos.getLeft());
        // BaseClassActivity's mCrvm
        LiveData<List<String>> pdfs = ReflectionHelpers.<ClassroomViewModel>getField(room.get(), "mCrvm").stringList;
        assertTrue("PDF list", ClassTestEnv.waitFor(() -> pdfs.getValue() != null));
        assertEquals(Collections.singletonList(AppServer.baseUrl() + "material/700102.pdf"), pdfs.getValue());
        room.pause().stop().destroy();
    }

    // Whiteboard: in the new youth room the teacher turns the PDF to page 3 and draws; the
    // stroke comes over the class socket and the room's shape manager holds it on that page (the
    // page the room draws its shapes on); the teacher's eraser takes it off again.
    @Test
    public void teachersStrokeIsHeldOnTheTeachersPage() throws Exception {
        Intent intent = enterFromRow(60, "Phonics 1 - Lesson 2", NewYouthClassActivity.class);
        ActivityController<NewYouthClassActivity> room = Robolectric.buildActivity(NewYouthClassActivity.class, intent).setup();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(700102L).contains(100001L)));
        ClassSocketServer.teacherTurnsPage(700102L, 2);
        ClassSocketServer.teacherDraws(700102L, 1, 4242, 800, 600, 100, 120, 300, 320, 500, 220);
        ShapeManager board = ShapeManager.getInstance();
        assertTrue("stroke held", ClassTestEnv.waitFor(() -> board.getShapes(2).size() == 1));
        BaseShape stroke = board.getShapes(2).get(0);
        assertTrue(stroke instanceof PolylineShape);
        assertEquals(4242, stroke.idHigh);
        ClassSocketServer.teacherDraws(700102L, 2, 4242, 0, 0);
        assertTrue("stroke erased", ClassTestEnv.waitFor(() -> board.getShapes(2).isEmpty()));
        room.pause().stop().destroy();
    }

    // A second room of the session: after the H5 youth room is left with its back button (which
    // logs the class socket out), the new youth room entered next signs the socket in again and joins.
    @Test
    public void newYouthRoomJoinsAfterTheH5RoomWasLeft() throws Exception {
        ActivityController<NewH5YouthClassActivity> first =
                Robolectric.buildActivity(NewH5YouthClassActivity.class, enterFromRow(5, "Phonics 1 - Lesson 1", NewH5YouthClassActivity.class)).setup();
        long firstClass = GlobalParams.packUserCode();
        assertTrue("first joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(firstClass).contains(100001L)));
        first.get().findViewById(com.gardenor.youthclass.R.id.imgBack).performClick();
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        assertTrue("first left", ClassTestEnv.waitFor(() -> ClassSocketServer.members(firstClass).isEmpty()));

        Intent intent = enterFromRow(60, "Phonics 1 - Lesson 2", NewYouthClassActivity.class);
        ActivityController<NewYouthClassActivity> room = Robolectric.buildActivity(NewYouthClassActivity.class, intent).setup();
        assertTrue("second joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(700102L).contains(100001L)));
        room.pause().stop().destroy();
    }

    // The talk room (a lesson without the new classroom) joins its class on the socket.
    @Test
    public void talkRoomJoinsItsClass() throws Exception {
        Intent intent = enterFromRow(50, "Free talk - Lesson 1", TalkClassActivity.class);
        assertNotNull("room started", intent);
        assertEquals(TalkClassActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TalkClassActivity> room = Robolectric.buildActivity(TalkClassActivity.class, intent).setup();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(700103L).contains(100001L)));
        room.pause().stop().destroy();
    }

    // A lesson more than an hour from its start (the main store's 1v1 lesson a001, an hour and a
    // half on) is not entered; the page says it has not started.
    @Test
    public void lessonLaterThanAnHourIsNotEntered() throws Exception {
        assertNull(enterFromRow(90, "My family", CocosClassActivity.class));
        assertEquals(ResUtils.getLocalizedString("course_detail_no_start"), toast());
    }

    /** The text of PromptManager's toast (it carries its text in its own view). */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Substitute: the course tab's start takes the server's class settings (/User/getGKConfig:
     * the substitute flow on, its 45 s wait); lesson 700125 (from its timetable row) whose teacher can't come, so its PDF youth room asks the
     * student to allow a substitute; the student ticks "always" and allows, both kept on the server: once the wait
     * is over the room asks again and shows the new teacher, and the settings send the choice back.
     */
    @Test
    @Config(qualifiers = "+land")
    public void youthRoomAsksToAllowASubstituteTeacherAndKeepsTheChoice() throws Exception {
        GlobalParams.isSyncing = true; // as LoginBean sets it on sign-in
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.userId = GlobalParams.lastMessage; // LoginBean sets both on sign-in
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class).setup();
        StrategyConfig settings = StrategyConfig.getInstance();
        assertTrue("class settings", ClassTestEnv.waitFor(() -> "45".equals(settings.getStrategyValue("substitute_timeout"))));
        home.pause().stop().destroy();

        // the lesson's timetable row (the classroom store's 1v1 lessons listed too) opens its page, whose enter button enters
        ActivityController<NewYouthClassActivity> room = Robolectric.buildActivity(NewYouthClassActivity.class,
                enterFromRow(20, "Phonics 1 - Lesson 3", NewYouthClassActivity.class)).setup();
        DialogFragment[] ask = new DialogFragment[1];
        assertTrue("no substitute question", ClassTestEnv.waitFor(() -> (ask[0] = (DialogFragment) room.get()
                .getSupportFragmentManager().findFragmentByTag("SubstituteFragment")) != null && ask[0].getView() != null));
        View dialog = ask[0].requireView();
        assertTrue(shows(dialog, ResUtils.formatString("classroom_change_teacher_tips", "Anna")));
        dialog.findViewById(com.gardenor.youthclass.R.id.cb_auto_substitue).performClick();
        dialog.findViewById(com.gardenor.youthclass.R.id.button_yes).performClick();
        assertTrue("choice kept", ClassTestEnv.waitFor(() -> "1".equals(allowDefault())));
        // the wait runs out: the room asks the server again, which names the new teacher
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertTrue("no new teacher", ClassTestEnv.waitFor(() -> shows(room.get().findViewById(com.gardenor.youthclass.R.id.tea_video_view), "Cara")));
        room.pause().stop().destroy();
    }

    /** The substitute.allowDefault the server's class settings send the signed-in user now. */
    private static String allowDefault() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "User/getGKConfig?talk_token="
                + HttpClientManager.getInstance().getCommonParams().urlParamsMap.get("talk_token").get(0)).openConnection();
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("res").getAsJsonObject("config").getAsJsonObject("substitute").get("allowDefault").getAsString();
    }

    /** Whether a shown text view under v shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
