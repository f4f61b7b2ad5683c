package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.account.user.StudyListsTest;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.international.R;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.bespoke.calendar.CalendarFragment;
import com.gardenor.bespoke.frag.TabCalendarFragment;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.coursedetail.ui.detail.BigCourse26DetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.multiclass.MultiClassActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;

import stubserver.ClassSocketServer;

/**
 * The video group room and the big class, entered from their course detail page, join their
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

    /** The big-class detail page's inner page of that tag (the video group page, the sync class page), once shown. */
    private static View shownPage(CourseDetailActivity activity, String shownPage) throws Exception {
        BigCourse26DetailFragment page = (BigCourse26DetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BigCourse26DetailFragment");
        assertTrue("detail shown", ClassTestEnv.waitFor(() -> page.getChildFragmentManager()
                .findFragmentByTag(shownPage) != null));
        return page.getChildFragmentManager().findFragmentByTag(shownPage).getView();
    }

    /** The shown page's enter button: the room it starts, opened. */
    private static <T extends Activity> ActivityController<T> enterFrom(
            CourseDetailActivity activity, String shownPage, Class<T> room) throws Exception {
        shownPage(activity, shownPage).findViewById(R.id.rl_enterclass).performClick();
        Intent started = ClassTestEnv.startedRoom(room);
        assertNotNull("room started", started);
        return Robolectric.buildActivity(room, started).setup();
    }

    /** The timetable tab of the student signed in through the app's own sign-in, showing the day of the lesson that starts in that many minutes; its row of that title. */
    static View timetableRow(int startsInMinutes, String title) throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        assertTrue(ClassTestEnv.waitFor(() -> model.passwordLoginResult.getValue() != null));
        model.passwordLoginResult.getValue().save();
        LoginBean.refreshToken(model.passwordLoginResult.getValue().talk_token);
        return rowOnTimetable(startsInMinutes, title);
    }

    /** The timetable tab of the student signed in, showing the day of the lesson that starts in that many minutes; its row of that title. */
    public static View rowOnTimetable(int startsInMinutes, String title) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabCalendarFragment tab = new TabCalendarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        CalendarFragment[] page = new CalendarFragment[1];
        assertTrue(ClassTestEnv.waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof CalendarFragment && ((CalendarFragment) f).getAdapter() != null) {
                    page[0] = (CalendarFragment) f;
                }
            }
            return page[0] != null;
        }));
        LocalDate day = LocalDateTime.now().plusMinutes(startsInMinutes).toLocalDate();
        page[0].getMCalendarView().scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), false, true);
        RecyclerView rows = page[0].getMRecyclerView();
        View[] row = new View[1];
        assertTrue(title, ClassTestEnv.waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (StudyListsTest.texts(rows.getChildAt(i)).contains(title)) {
                    row[0] = rows.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        return row[0];
    }

    /** The lesson page that the timetable row of that lesson opens. */
    public static CourseDetailActivity pageOfRow(int startsInMinutes, String title) throws Exception {
        timetableRow(startsInMinutes, title).performClick();
        return Robolectric.buildActivity(CourseDetailActivity.class,
                ClassTestEnv.nextStarted(CourseDetailActivity.class)).setup().get();
    }

    // The timetable lists the student's lessons of the
    // classroom store: the video group lesson's row (700108) opens its page, whose enter button opens
    // the video group room, joined to its class, with its class's members (/classes/getEnterClassRoomInfo: the room's
    // roster); the UR lesson's row (700114, six hours on) opens its page, whose Cancel, confirmed,
    // cancels the booking (/UrClass/unfollow): it leaves the timetable
    @Test
    public void timetableRowsLeadToTheRoomAndTheCancel() throws Exception {
        ActivityController<MultiVideoClassActivity> room = enterFrom(pageOfRow(55, "Video group - Lesson 1"),
                "MultiVideoCourseDetailFragment", MultiVideoClassActivity.class);
        // it joins its class (class type 9, as the page derives it from lesson type 23; the appointment id)
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members((9L << 56) | 700108L).contains(100001L)));
        // the classmate's tile, named, beside the student's own
        assertTrue("members shown", ClassTestEnv.waitFor(() -> room.get().getWindow().getDecorView().findViewWithTag("100007") != null));
        View classmate = room.get().getWindow().getDecorView().findViewWithTag("100007");
        assertTrue(StudyListsTest.texts(classmate).contains("Max")
                && room.get().getWindow().getDecorView().findViewWithTag("100001") != null);
        room.pause().stop().destroy();

        cancelFromItsPage(pageOfRow(360, "UR reading - Lesson 1"), "Ben");
        // the booking is gone: its page's lesson is no longer served
        String token = TokenUtil.getToken(RuntimeEnvironment.getApplication());
        assertEquals(2, LogOffRepoTest.post("/UrClass/getAppoint",
                "talk_token=" + token + "&appointId=700114").get("code").getAsInt());
    }

    /** The lesson page the row opens: once it shows the lesson (its teacher) and its Cancel, Cancel tapped and confirmed; the page closes. */
    private static void cancelFromItsPage(CourseDetailActivity page, String teacher) throws Exception {
        View[] cancel = new View[1];
        assertTrue("cancel shown", ClassTestEnv.waitFor(() -> (cancel[0] = page.findViewById(R.id.btn_cancel)) != null
                && cancel[0].isShown() && cancel[0].getWidth() > 0
                && CourseDetailEnterTest.shows(page.getWindow().getDecorView(), teacher)));
        cancel[0].performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue("cancelled", ClassTestEnv.waitFor(page::isFinishing));
    }

    // The group talk lesson (lesson type 11, 700116, six hours on) from its
    // timetable row opens the 1v1 page, whose Cancel, confirmed, cancels it (/Ur/cancelClass)
    @Test
    public void groupTalkLessonFromTheTimetableIsCancelled() throws Exception {
        cancelFromItsPage(pageOfRow(360, "Group talk - Lesson 1"), "Ben");
        String token = TokenUtil.getToken(RuntimeEnvironment.getApplication());
        assertEquals(2, LogOffRepoTest.post("/Ur/getUrClassInfo",
                "talk_token=" + token + "&appointId=700116").get("code").getAsInt());
    }

    // The CN preview lesson two days on (700126, lesson type 29) from its
    // timetable row opens the CN preview page, whose Cancel, confirmed, cancels it
    // (/CnPreviewCourse/cancelClass): no longer served, and gone from the timetable
    @Test
    public void cnPreviewLessonFromTheTimetableIsCancelled() throws Exception {
        cancelFromItsPage(pageOfRow(2970, "Preview - Farm animals"), "Cara");
        String token = TokenUtil.getToken(RuntimeEnvironment.getApplication());
        assertEquals(2, LogOffRepoTest.post("/CnPreviewCourse/getCourseDetail",
                "talk_token=" + token + "&appointId=700126").get("code").getAsInt());
        String day = LocalDateTime.now().plusMinutes(2970).toLocalDate().toString();
        assertTrue(!LogOffRepoTest.post("/Index/scheduleCalendarV2List", "talk_token=" + token
                + "&start_date=" + day + "&end_date=" + day).getAsJsonObject("res").get("list").toString().contains("700126"));
    }

    // The video group lesson three days on (700127, lesson type 23) from
    // its timetable row opens the video group page, whose Cancel, confirmed, cancels it
    // (/ClassRoom/cancelClass): no longer served
    @Test
    public void videoGroupLessonFromTheTimetableIsCancelled() throws Exception {
        cancelOnShownPage(pageOfRow(4400, "Video group - Lesson 2"), "MultiVideoCourseDetailFragment", "700127");
    }

    /**
     * The shown page's Cancel, drawn (the page scrolls to it) and confirmed: the page closes and the
     * lesson's detail is no longer served.
     */
    private static void cancelOnShownPage(CourseDetailActivity detail, String shownPage, String appointId) throws Exception {
        View cancel = shownPage(detail, shownPage).findViewById(R.id.btn_cancel);
        assertTrue("cancel shown", ClassTestEnv.waitFor(cancel::isShown));
        cancel.requestRectangleOnScreen(new Rect(0, 0, cancel.getWidth(), cancel.getHeight()), true); // the page scrolls to it
        assertTrue(ClassTestEnv.waitFor(() -> ProfileEditTest.drawn(cancel)));
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue("cancelled", ClassTestEnv.waitFor(detail::isFinishing));
        String token = TokenUtil.getToken(RuntimeEnvironment.getApplication());
        assertEquals(2, LogOffRepoTest.post("/ClassRoom/detail",
                "talk_token=" + token + "&appointId=" + appointId).get("code").getAsInt());
    }

    // The small group lesson (700107: lesson type 23, not a video
    // class) from its timetable row: its page enters the group room, which shows its group
    // (/classes/getEnterClassRoomInfo: the group under its teacher, the roster's stars added up)
    // with the classmate in it, his name readable, and the student's stars on her tile
    @Test
    public void smallGroupRowOpensTheGroupRoomWithItsGroup() throws Exception {
        ActivityController<MultiClassActivity> room = enterFrom(pageOfRow(57, "Small group - Lesson 1"),
                "MultiVideoCourseDetailFragment", MultiClassActivity.class);
        View members = room.get().findViewById(R.id.class_members);
        assertTrue("group shown", ClassTestEnv.waitFor(() -> CourseDetailEnterTest.shows(members, "Small group - Lesson 1") && CourseDetailEnterTest.shows(members, "6")));
        assertTrue(CourseDetailEnterTest.shows(members.findViewWithTag("100008"), "Noah"));
        // A member's name is drawn as the list's other text (its group's name), not white on the white window
        assertEquals(((TextView) members.findViewById(R.id.tv_group_name)).getCurrentTextColor(),
                ((TextView) members.findViewWithTag("100008").findViewById(R.id.tv_name)).getCurrentTextColor());
        // the student's own tile shows her stars (2)
        assertTrue(CourseDetailEnterTest.shows(room.get().findViewById(R.id.stu_video_view), "2"));
        room.pause().stop().destroy();
    }

    // The trial sync class: the trial sync lesson of a day on (700120:
    // classType 3204, isExperience 1) from its timetable row shows the sync class page with its
    // Cancel; confirmed, /ClassRoom/cancelClass cancels the booking and the page closes
    @Test
    public void trialSyncClassFromTheTimetableIsCancelled() throws Exception {
        cancelOnShownPage(pageOfRow(1500, "Sync reading - Trial lesson"), "SyncCourseDetailFragment", "700120");
    }

    // The trial sync class: the trial sync lesson within the hour
    // (700122) from its timetable row: its sync class page enters the big class room; leaving the
    // room before the lesson's end, the page asks /ClassRoom/classRoomPopUp and shows its pop-up
    @Test
    public void trialSyncClassRoomLeftEarlyShowsThePopUp() throws Exception {
        ActivityController<BigClassActivity> room = enterFrom(pageOfRow(40, "Sync reading - Warm-up trial"),
                "SyncCourseDetailFragment", BigClassActivity.class);
        room.pause().stop().destroy();
        assertTrue("pop-up shown", ClassTestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof
                TalkJuniorDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(StudyListsTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Left the trial lesson early? Our service team can book it again for you."));
    }

    // The big class (lesson type 26) from its detail page (the big-class page its timetable row
    // opens; the served detail names the student's sub class 800109) joins its class.
    @Test
    public void bigClassFromItsDetailPageJoinsItsClass() throws Exception {
        ActivityController<BigClassActivity> room =
                enterFrom(pageOfRow(58, "Big class - Lesson 1"), "BigCourseDetailFragment", BigClassActivity.class);
        // the room takes the student's sub class from the served detail, and joins class type 26 of the appointment
        assertEquals(800109L, GlobalParams.sequenceNumber);
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members((26L << 56) | 700109L).contains(100001L)));
        // the courseware, the teacher's video and the title bar are shown with a size
        for (int id : new int[] {R.id.material_h5_area, R.id.video_tea_area, R.id.title_bar}) {
            View v = room.get().findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect()));
        }
        // on joining, the title bar's star pill shows the student's star total the server keeps (50)
        assertTrue("stars", ClassTestEnv.waitFor(() -> CourseDetailEnterTest.shows(room.get().findViewById(R.id.title_bar), "50")));
        room.pause().stop().destroy();
    }
}
