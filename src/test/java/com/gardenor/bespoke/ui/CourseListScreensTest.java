package com.gardenor.bespoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.frag.TabCalendarFragment;
import com.gardenor.international.core.app.MainApplication;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.AppServer;

/**
 * B11 course lists: /bespoke/CourseList shows the standing-plan page and the two built-in lesson
 * pages; /bespoke/CourseHistory lists the lessons the student has taken.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    // B11
    @Test
    public void b11_courseListShowsOnlyStandingPlanAndLessonPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        LogOffRepoTest.withSignInterceptor();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;

        ARouter.getInstance().build("/bespoke/CourseList").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CourseListActivity.class.getName(), started.getComponent().getClassName());
        CourseListActivity page = Robolectric.buildActivity(CourseListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabCalendarFragment tab = (TabCalendarFragment) page.getSupportFragmentManager().findFragmentByTag("FirstFragment");
        assertNotNull(tab);
        long end = System.currentTimeMillis() + 15000;
        while (tab.mViewPager.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(tab.mViewPager.getAdapter());
        // the server offers ph, fixedPlan and collect; the course list keeps only fixedPlan
        assertEquals(3, tab.mViewPager.getAdapter().getCount());
        assertEquals("Standing plans", tab.mViewPager.getAdapter().getPageTitle(0).toString());
    }

    // B11: the history page (PageRouterUtil.openCourseHistory, as the course list's history entry calls it)
    @Test
    public void b11_courseHistoryListsTakenLessons() throws Exception {
        com.gardenor.bespoke.calendar.ClassHistoryFragment history = history(LogOffRepoTest.signInSeeded());
        // the seed's student took a lesson (c02, "Kids English Level 3"), a week ago the multi lesson
        // M1001 and, eight days ago, a CN preview lesson (700121); the coming bookings are not listed
        assertEquals(3, history.getAdapter().getData().size());
        assertEquals("Kids English Level 3", history.getAdapter().getData().get(0).courseNameLesson);

        // the row draws the lesson's name (its lesson c02-l1) inside its bounds, with a size
        TextView name = history.getMRecyclerView().getChildAt(0).findViewById(com.gardenor.bespoke.R.id.txtClassName);
        assertEquals("At the zoo", name.getText().toString());
        Rect seen = new Rect();
        assertTrue(name.isShown() && name.getGlobalVisibleRect(seen));
        assertTrue(seen.width() > 0);
        assertEquals(name.getHeight(), seen.height());
    }

    // B11 + C9: Mia took a small class (lesson type 2, c03): its row is titled with the course, and opens its small-class page
    @Test
    public void b11_smallClassTakenShowsItsTitleAndOpensItsPage() throws Exception {
        com.gardenor.bespoke.calendar.ClassHistoryFragment history = history(LogOffRepoTest.post("/Login/usernameLogin",
                "countryCode=1&countryId=2&username=12025550124&password="
                + com.gardenor.basiclib.common.utils.Md5Util.md5Hex("mia-pass-1")).getAsJsonObject("res"));
        android.view.View row = history.getMRecyclerView().getChildAt(0);
        TextView title = row.findViewById(com.gardenor.bespoke.R.id.txtClassName);
        assertEquals("Small Group Reading", title.getText().toString());
        assertTrue(((TextView) row.findViewById(com.gardenor.bespoke.R.id.txtType)).getText().toString().contains("Small class"));
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(title));
        row.performClick();
        android.app.Activity page = com.gardenor.bespoke.frag.TabBespokeFragmentTest.started(
                com.gardenor.coursedetail.ui.detail.CourseDetailActivity.class);
        TextView lesson = page.findViewById(com.gardenor.coursedetail.R.id.sm_title);
        com.gardenor.bespoke.frag.TabBespokeFragmentTest.awaitUntil(() -> "The hungry fox".contentEquals(lesson.getText()));
        assertEquals("The hungry fox", lesson.getText().toString());
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(lesson));
    }

    // B11 + C11 (issue 55 item 7): the multi lesson of a week ago (M1001) is listed; its row opens its
    // page, whose replay cell opens the replay that needs restoring: its Activate button asks
    // /User/restoreVideo and the restore's countdown shows; the server keeps the activation time
    @Test
    public void b11_replayToRestoreIsActivatedFromTheHistory() throws Exception {
        JsonObject user = LogOffRepoTest.signInSeeded();
        com.gardenor.bespoke.calendar.ClassHistoryFragment history = history(user);
        android.view.View row = null;
        for (int i = 0; i < history.getMRecyclerView().getChildCount(); i++) {
            if (com.gardenor.account.user.StudyListsTest.texts(history.getMRecyclerView().getChildAt(i)).contains("Unit 3 Animals")) {
                row = history.getMRecyclerView().getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        android.app.Activity page = com.gardenor.bespoke.frag.TabBespokeFragmentTest.started(
                com.gardenor.coursedetail.ui.detail.CourseDetailActivity.class);
        android.view.View cell = page.findViewById(com.gardenor.coursedetail.R.id.cell_course_record);
        com.gardenor.bespoke.frag.TabBespokeFragmentTest.awaitUntil(() -> com.gardenor.account.user.ProfileEditTest.drawn(cell));
        RuntimeEnvironment.setQualifiers("+land"); // the replay is watched with the device turned
        cell.performClick();
        com.gardenor.coursedetail.ui.video.CourseRewindActivity replay = com.gardenor.bespoke.frag.TabBespokeFragmentTest.started(
                com.gardenor.coursedetail.ui.video.CourseRewindActivity.class);
        android.view.View activate = replay.findViewById(com.gardenor.coursedetail.R.id.btn_active);
        com.gardenor.bespoke.frag.TabBespokeFragmentTest.awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames: the page lays out
            return com.gardenor.account.user.ProfileEditTest.drawn(activate);
        });
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(activate));
        long before = System.currentTimeMillis() / 1000;
        activate.performClick();
        android.view.View countdown = replay.findViewById(com.gardenor.coursedetail.R.id.pb);
        com.gardenor.bespoke.frag.TabBespokeFragmentTest.awaitUntil(() -> com.gardenor.account.user.ProfileEditTest.drawn(countdown));
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(countdown) && !activate.isShown());
        Thread.sleep(1100);
        long activeTime = LogOffRepoTest.post("/User/restoreVideo", "talk_token=" + user.get("talkToken").getAsString()
                + "&lookBackUrl=http://127.0.0.1/video/m1001.mp4").getAsJsonObject("res").get("activeTime").getAsLong();
        assertTrue(activeTime >= before && activeTime < System.currentTimeMillis() / 1000);
    }

    /** The student's history page, its rows laid out. */
    private static com.gardenor.bespoke.calendar.ClassHistoryFragment history(JsonObject user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;

        com.gardenor.appstub.PageRouterUtil.openCourseHistory(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CourseHistoryActivity.class.getName(), started.getComponent().getClassName());
        CourseHistoryActivity page = Robolectric.buildActivity(CourseHistoryActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.gardenor.bespoke.calendar.ClassHistoryFragment history =
                (com.gardenor.bespoke.calendar.ClassHistoryFragment) page.getSupportFragmentManager().findFragmentByTag("FirstFragment");
        assertNotNull(history);
        assertTrue(history.isSinglePage());
        long end = System.currentTimeMillis() + 15000;
        while (history.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(history.getAdapter());
        end = System.currentTimeMillis() + 15000;
        while (history.getMRecyclerView().getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames: the list lays out its rows
            Thread.sleep(20);
        }
        return history;
    }
}
