package com.gardenor.course.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.ui.textbook.SelSecCActivity;
import com.gardenor.course.R;
import com.gardenor.course.schedule.guideview.AiClassGuide;
import com.gardenor.course.schedule.ui.CourseHistoryV2Activity;
import com.gardenor.course.schedule.ui.CourseListV2Activity;
import com.gardenor.course.schedule.ui.MoreLessonsActivity;
import com.gardenor.course.view.CourseMoreItemView;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.course.testcourse.view.v2.ExpCourseUnStartViewV2;
import com.gardenor.coursedetail.ui.pdf.MuPDFActivity;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.urclass.ui.UrClassActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * Timetable: /schedule/CourseListV2 opened as the home feed's booked-lesson card opens it
 * (its title's "more"), listing the coming lessons from /Index/lessonList (a small class's row
 * shows its lesson and opens its small-class page: its cost, material, room and Cancel); an
 * account with no bookings gets the empty page;
 * the list's "all coming lessons" row opens /schedule/MoreLessons.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTimetableTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
        System.clearProperty("stubserver.seed");
    }

    private static boolean shown(View v) {
        return v != null && v.isShown();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The timetable page, opened through the home card's "more" the way the feed opens it. */
    private static CourseListV2Activity openFromHomeCard() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ExpCourseUnStartViewV2 card = new ExpCourseUnStartViewV2(home);
        ViewGroup title = card.findViewById(R.id.HOME_TITLE_ID);
        title.getChildAt(2).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CourseListV2Activity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CourseListV2Activity.class, started).setup().get();
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The list scrolled down, as a finger does, until its last item (the load-more footer) shows. */
    private static void scrollToEnd(ListView list) {
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void timetableFromTheHomeCardListsTheComingLessons() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        CourseListV2Activity page = openFromHomeCard();
        ListView list = page.findViewById(R.id.rv_course_list);

        waitUntil(() -> rows(list) > 0);
        // the seeded student's two bookings, both still to come
        assertEquals(2, rows(list));
        // and the list shows them on the screen
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isShown() && list.getHeight() > 0 && list.getChildCount() > list.getHeaderViewsCount());
        // the small class's row (lesson type 2, a CourseItemBean.parse row, no open class)
        View group = null;
        for (int i = 0; i < rows(list) && group == null; i++) {
            View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
            group = shows(row, "Small Group Reading") ? row : null; // a small class's row names its course
        }
        assertNotNull("the small class shows no name", group);
        assertTrue(shows(group, "Teacher Ben"));
        group.findViewById(R.id.ll_course_content).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a002", detail.getStringExtra("key_appoint_id"));
        assertEquals(2, detail.getIntExtra("key_lesson_type", 0));
        // its small-class page shows the lesson (/MiniClass/getAppoint)
        Activity smallClass = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
        waitUntil(() -> smallClass.findViewById(com.gardenor.coursedetail.R.id.sm_title) != null
                && "The hungry fox".contentEquals(((TextView) smallClass.findViewById(com.gardenor.coursedetail.R.id.sm_title)).getText()));
        TextView title = smallClass.findViewById(com.gardenor.coursedetail.R.id.sm_title);
        assertEquals("The hungry fox", title.getText().toString());
        assertTrue(ProfileEditTest.drawn(title));
    }

    // A small class about to start (this test's own booking with Teacher Anna in 20 minutes,
    // beside a copy of the seed), from its timetable row: its page shows its cost, opens its material
    // (downloaded and shown: its one page, text on white), enters the room the app takes a small
    // class to (the UR room, which joins the booking's class on the class socket), and its
    // Cancel, confirmed, takes the booking off the server
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void smallClassAboutToStartFromItsPage() throws Exception {
        AppServer.stop();
        Path seed = Files.createTempDirectory("c9small").resolve("seed.json");
        Files.writeString(seed, Files.readString(Paths.get("stubs/server/seed.json"))
                .replace("\"appointments\": [", "\"appointments\": [{\"id\": \"s91\", \"userId\": \"100001\", \"courseId\": \"c03\","
                        + " \"lessonId\": \"c03-l1\", \"teacherId\": \"1001\", \"startOffsetMinutes\": 20, \"durationMinutes\": 50},"));
        System.setProperty("stubserver.seed", seed.toString());
        ClassTestEnv.setUp();
        LogOffRepoTest.withSignInterceptor();
        JsonObject me = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(me);
        CourseListV2Activity page = openFromHomeCard();
        ListView list = page.findViewById(R.id.rv_course_list);
        waitUntil(() -> rows(list) == 3);
        View row = null;
        for (int i = 0; i < rows(list) && row == null; i++) {
            View each = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
            row = shows(each, "Small Group Reading") && shows(each, "Teacher Anna") ? each : null;
        }
        row.findViewById(R.id.ll_course_content).performClick();
        Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View enter = detail.findViewById(com.gardenor.coursedetail.R.id.cell_enter_class);
        waitUntil(enter::isShown);
        String cost = ((TextView) detail.findViewById(com.gardenor.coursedetail.R.id.sm_tv_tools)).getText().toString();
        assertEquals("1 lesson", cost.substring(cost.indexOf('：') + 1));

        View material = detail.findViewById(com.gardenor.coursedetail.R.id.cell_download_pdf);
        View cancel = detail.findViewById(com.gardenor.coursedetail.R.id.btn_cancel);
        assertTrue(material.isShown() && cancel.isShown());
        material.performClick();
        Activity pdf = Robolectric.buildActivity(MuPDFActivity.class,
                ClassTestEnv.nextStarted(MuPDFActivity.class)).setup().get();
        ViewGroup shown = pdf.findViewById(com.gardenor.coursedetail.R.id.pdf_root);
        waitUntil(() -> shown.getChildCount() > 0);
        PDFView viewer = (PDFView) shown.getChildAt(0);
        // the material's one page shows, drawn at the phone's size: text on white
        Bitmap screen = Bitmap.createBitmap(720, 1480, Bitmap.Config.ARGB_8888);
        BooleanSupplier pageShown = () -> {
            if (viewer.getPageCount() != 1) {
                return false;
            }
            pdf.getWindow().getDecorView().draw(new Canvas(screen));
            int[] px = new int[viewer.getWidth() * viewer.getHeight()], at = new int[2];
            viewer.getLocationInWindow(at);
            screen.getPixels(px, 0, viewer.getWidth(), at[0], at[1], viewer.getWidth(), viewer.getHeight());
            return Arrays.stream(px).filter(c -> c == Color.WHITE).count() > px.length / 2
                    && Arrays.stream(px).anyMatch(c -> Color.luminance(c) < 0.2f);
        };
        waitUntil(pageShown);
        assertTrue(pageShown.getAsBoolean());
        TextView pageLabel = pdf.findViewById(com.gardenor.coursedetail.R.id.pageNumber);
        assertEquals("1/1", pageLabel.getText().toString());
        // the page count shows over the page's bottom, drawn after (above) the viewer
        ViewGroup pdfPage = (ViewGroup) shown.getParent();
        assertTrue(pageLabel.getGlobalVisibleRect(new Rect())
                && pdfPage.indexOfChild(pageLabel) > pdfPage.indexOfChild(shown));

        enter.performClick();
        Intent started = ClassTestEnv.startedRoom(UrClassActivity.class);
        // the page's room (a number: the class code packs it under the class type, 4) joins its class
        long classCode = (4L << 56) | Long.parseLong(GlobalParams.versionCode);
        ActivityController<UrClassActivity> room =
                Robolectric.buildActivity(UrClassActivity.class, started).setup();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        room.pause().stop().destroy();

        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.gardenor.coursedetail.R.id.button1).performClick();
        assertNotNull(ClassTestEnv.startedRoom(HomeActivity.class));
        assertEquals(2, LogOffRepoTest.post("/MiniClass/getAppoint", "appointId=s91&talk_token="
                + me.get("talkToken").getAsString()).get("code").getAsInt());
    }

    // Tom's coming lesson of a free course (a003, c01) sends courseTopType
    // "freeCourse": its page's textbook cell opens the free textbook list (/Experience/getCourseList)
    @Test
    public void freeCourseLessonOffersTheFreeTextbooks() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.post("/Login/usernameLogin", "countryCode=1&countryId=2&username=12025550123&password="
                + Md5Util.md5Hex("tom-pass-1")).getAsJsonObject("res"));
        CourseListV2Activity page = openFromHomeCard();
        ListView list = page.findViewById(R.id.rv_course_list);
        waitUntil(() -> rows(list) == 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.ll_course_content).performClick();
        Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // the lesson's own page comes once its detail arrives
        waitUntil(() -> shown(detail.findViewById(com.gardenor.coursedetail.R.id.btn_cancel))
                && shown(detail.findViewById(com.gardenor.coursedetail.R.id.cell_update_material)));
        View textbook = detail.findViewById(com.gardenor.coursedetail.R.id.cell_update_material);
        // the user scrolls down to it
        textbook.requestRectangleOnScreen(new Rect(0, 0, textbook.getWidth(), textbook.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textbook.getWidth() + "x" + textbook.getHeight(), ProfileEditTest.drawn(textbook));
        textbook.performClick();
        Intent opened = ClassTestEnv.nextStarted(SelSecCActivity.class);
        assertEquals("freeCourse", opened.getStringExtra("strJcType"));
        Activity books = Robolectric.buildActivity(SelSecCActivity.class, opened).setup().get();
        ListView lessons = books.findViewById(com.gardenor.bespoke.R.id.lv_jc_sec);
        waitUntil(() -> rows(lessons) == 2 && lessons.getChildCount() > 0);
        assertTrue(shows(lessons, "First Words") && shows(lessons, "Sing Along"));
        assertTrue(shows(books.getWindow().getDecorView(), "Free textbooks"));
    }

    // Twelve coming lessons (ten more of this test's own), two pages: when loading the second
    // page fails (the server out of reach), the next scroll to the end asks for it again
    @Test
    public void aFailedSecondPageLoadsOnTheNextScroll() throws Exception {
        AppServer.stop();
        StringBuilder more = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            more.append("{\"id\": \"s10").append(i).append("\", \"userId\": \"100001\", \"courseId\": \"c02\",")
                    .append(" \"lessonId\": \"c02-l2\", \"teacherId\": \"1001\", \"startOffsetMinutes\": ")
                    .append(3000 + 60 * i).append(", \"durationMinutes\": 25},");
        }
        Path seed = Files.createTempDirectory("c9pages").resolve("seed.json");
        Files.writeString(seed, Files.readString(Paths.get("stubs/server/seed.json"))
                .replace("\"appointments\": [", "\"appointments\": [" + more));
        System.setProperty("stubserver.seed", seed.toString());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        CourseListV2Activity page = openFromHomeCard();
        ListView list = page.findViewById(R.id.rv_course_list);
        waitUntil(() -> rows(list) == 10);
        assertEquals(10, rows(list));

        // the second page fails: the server is out of reach
        String server = ApiConfig.baseUrl;
        ApiConfig.baseUrl = "http://127.0.0.1:9/";
        scrollToEnd(list);
        View progress = list.findViewById(com.gardenor.basiclib.R.id.pb_loading);
        waitUntil(progress::isShown);
        waitUntil(() -> !progress.isShown());
        // back in reach, the next scroll to the end brings its two lessons
        ApiConfig.baseUrl = server;
        list.scrollListBy(-list.getHeight());
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 12);
        assertEquals(12, rows(list));
    }

    // The AI class guide shown again after it was dismissed (its fade run to the end) is seen
    @Test
    public void theAiClassGuideShownAgainIsSeen() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        View lesson = new View(page);
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(lesson, 300, 400);
        AiClassGuide guide = new AiClassGuide(page);
        guide.show2(page, lesson);
        guide.dismiss();
        waitUntil(() -> guide.getParent() == null);
        guide.show2(page, lesson);
        assertTrue(guide.isShown());
        assertEquals(1f, guide.getAlpha(), 0f);
    }

    // The "all coming lessons" row opens /schedule/MoreLessons, which pages them from
    // /Schedule/getMoreMyLessons
    @Test
    public void allComingLessonsRowOpensTheMoreLessonsPage() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        Activity timetable = Robolectric.buildActivity(Activity.class).setup().get();
        new CourseMoreItemView(timetable).performClick();
        Intent started = shadowOf(timetable).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MoreLessonsActivity.class.getName(), started.getComponent().getClassName());
        MoreLessonsActivity more = Robolectric.buildActivity(MoreLessonsActivity.class, started).setup().get();
        ListView list = more.findViewById(R.id.rv_course_list);

        waitUntil(() -> rows(list) > 0);
        assertEquals(2, rows(list));
        // the lessons' rows are on the screen with a size
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(list.isShown() && row != null && row.getWidth() > 0 && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
    }

    // The timetable's title button opens /schedule/CourseHistoryV2, the lessons taken
    @Test
    public void timetablesHistoryButtonListsTheLessonsTaken() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        CourseListV2Activity page = openFromHomeCard();
        page.onClickRight();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseHistoryV2Activity.class.getName(), started.getComponent().getClassName());
        CourseHistoryV2Activity history = Robolectric.buildActivity(CourseHistoryV2Activity.class, started).setup().get();
        RecyclerView list = history.findViewById(R.id.lv_course_history);

        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // the seeded student's four lessons taken (a 1v1, the big class 700128, the multi lesson M1001,
        // the CN preview lesson 700121), and the list's load-more footer
        assertEquals(5, list.getAdapter().getItemCount());
        // the lesson's card is drawn with a size, its body takes the tap
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        View body = list.getChildAt(0).findViewById(R.id.ll_course_content);
        assertTrue(list.isShown() && body.isShown() && body.getWidth() > 0 && body.getHeight() > 0);
    }

    // No bookings -> the empty page (page 1 only)
    @Test
    public void anAccountWithoutBookingsGetsTheEmptyPage() throws Exception {
        String mobile = "2025550188";
        LogOffRepoTest.post("/Login/sendCode", "countryCode=1&countryId=2&type=1&useEmail=0&mobile=" + mobile);
        LogOffRepoTest.signedIn(LogOffRepoTest.post("/Login/register", "countryCode=1&countryId=2&mobile=" + mobile
                + "&checkCode=" + URLEncoder.encode(AppServer.lastCodeFor(mobile), "UTF-8")).getAsJsonObject("res"));
        CourseListV2Activity page = openFromHomeCard();
        String empty = ResUtils.getLocalizedString("tab_square_empty");
        View root = page.getWindow().getDecorView();

        waitUntil(() -> shows(root, empty));
        assertTrue(shows(root, empty));
        assertEquals(0, rows(page.findViewById(R.id.rv_course_list)));
    }
}
