package com.gardenor.coursedetail.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.account.user.StudyListsTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.cocosclass.ui.CocosLessonDownloadTest;
import com.gardenor.coursedetail.ui.referral.ReferralDialog;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import app.logs.LogFileManager;
import stubserver.AppServer;

/**
 * Course detail (/coursedetail/CourseDetail) by lesson type: CourseDetailActivity picks the
 * page by key_lesson_type; the 1v1 page loads the lesson from /User/getAppoint and shows the Cocos
 * page for a Cocos textbook, the ordinary page otherwise; the multi lesson page's replay cell.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailByLessonTypeTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // as MainApplication does
        AppLogger.init(RuntimeEnvironment.getApplication(), new LogFileManager());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** Opens /coursedetail/CourseDetail as the lesson cards do (PageRouterUtil.openCourseDetail). */
    private static CourseDetailActivity open(int lessonType, String appointId) {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openCourseDetail(app, appointId, lessonType, 0, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    private static Fragment waitForChild(Course1v1DetailFragment parent, String tag) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Fragment child = null;
        while (child == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            child = parent.getChildFragmentManager().findFragmentByTag(tag);
        }
        return child;
    }

    // A 1v1 lesson opens the 1v1 page, which shows the ordinary detail page for it; its
    // highlights' share prompt on leaving
    @Test
    public void oneToOneLessonShowsTheDetailPage() throws Exception {
        CourseDetailActivity activity = open(1, "A5001");
        Course1v1DetailFragment page = (Course1v1DetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Course1v1DetailFragment");
        assertNotNull(page);
        Fragment child = waitForChild(page, "NewCourseDetailFragment");
        assertTrue(child instanceof NewCourseDetailFragment);
        assertNull(page.getChildFragmentManager().findFragmentByTag("CocosCourseDetailFragment"));
        // the lesson's steps the user taps: preview, enter the classroom, homework
        for (int id : new int[] {R.id.rl_course_pre, R.id.rl_enterclass, R.id.rl_homework}) {
            assertShownWithSize(child.getView().findViewById(id));
        }
        // The lesson has highlights (its "wonderful" menu): leaving the page asks to share
        // them; the prompt's share button, tapped with no WeChat, offers the share sheet
        long end = System.currentTimeMillis() + 15000;
        while (ReflectionHelpers.getStaticField(ReferralDialogManager.class, "wonderfulDialogInfo") == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ReferralDialog && prompt.isShowing());
        View share = prompt.findViewById(R.id.btnShare);
        assertTrue(ProfileEditTest.drawn(share) && StudyListsTest.texts(share).contains("Share"));
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        // the user shares to Facebook and comes back: the referral activity of the share
        // (/User/getAvailableActivity) shows its reward step; once its bean flight ends, the result
        // shows "Invite now" and "Later"; "Later" offers the reminder, whose button closes the prompt
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        sheet.findViewById(com.gardenor.basiclib.R.id.share_facebook_layout).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        end = System.currentTimeMillis() + 15000;
        while (!(ShadowDialog.getLatestDialog() instanceof ReferralDialog && ShadowDialog.getLatestDialog() != prompt)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Dialog done = ShadowDialog.getLatestDialog();
        View later = done.findViewById(R.id.btnMaybeLater);
        end = System.currentTimeMillis() + 15000;
        while (!later.isShown() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int[] labels = {R.id.tvRewardResultTitle, R.id.tvRewardResultSubtitle, R.id.tvRewardMessage, R.id.btnShare, R.id.btnMaybeLater};
        Rect[] seen = new Rect[labels.length];
        for (int i = 0; i < labels.length; i++) {
            View label = done.findViewById(labels[i]);
            seen[i] = new Rect();
            assertTrue(ProfileEditTest.drawn(label) && label.getGlobalVisibleRect(seen[i]));
            for (int j = 0; j < i; j++) {
                assertTrue(!Rect.intersects(seen[i], seen[j]));
            }
        }
        assertTrue(done != prompt && StudyListsTest.texts(done.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Thanks for sharing!", "Get 100 beans when your friend books a lesson", "Invite now", "Later")));
        // The lesson's share reward (prizeInfo) shows, added to the bean record (/Credit/add)
        assertTrue(StudyListsTest.texts(done.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Beans for sharing", "20 beans are in your treasure record")));
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).getString("talk_token", "");
        JsonObject beans = LogOffRepoTest.post("/Credit/getCreditDetail", "page=1&talk_token=" + token).getAsJsonObject("res");
        assertEquals("Shared a lesson's highlights", beans.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("+20", beans.getAsJsonArray("list").get(0).getAsJsonObject().get("credit").getAsString());
        later.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View remind = done.findViewById(R.id.btnShare);
        assertTrue(done.isShowing() && ProfileEditTest.drawn(remind) && StudyListsTest.texts(done.getWindow().getDecorView())
                .containsAll(Arrays.asList("We'll remind you later", "100 beans are waiting", "OK")));
        remind.performClick();
        assertTrue(!done.isShowing());
    }

    // A junior student on a free plan (Mia) signs in on a device with little memory (1.5 GB):
    // home's device check finds it bad; the lesson's page then shows the bad-device tip, which lists
    // the ways to take lessons the server names; its button closes the list
    @Test
    public void badDeviceTipListsTheWaysToTakeLessons() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("12025550124", "mia-pass-1", "1", "2");
        long end = System.currentTimeMillis() + 15000;
        while (model.passwordLoginResult.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        LoginBean signedIn = model.passwordLoginResult.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1_500_000_000L;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Robolectric.buildActivity(HomeActivity.class).setup();
        end = System.currentTimeMillis() + 15000;
        while (!BadDeviceUtils.isBadDevice() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        CourseDetailActivity activity = open(1, "A5001");
        Course1v1DetailFragment page = (Course1v1DetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Course1v1DetailFragment");
        Fragment child = waitForChild(page, "NewCourseDetailFragment");
        View tip = child.getView().findViewById(R.id.ll_baddevice_tip);
        end = System.currentTimeMillis() + 15000;
        while (tip.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertShownWithSize(tip);
        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ok = activity.findViewById(R.id.footer_ok_button);
        assertTrue(ProfileEditTest.drawn(ok) && ProfileEditTest.drawn(activity.findViewById(R.id.tv_baddevice_suggest_name)));
        assertTrue(StudyListsTest.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("Tablet", "Computer", "Recommended", "Lessons run better on one of these:")));
        ok.performClick();
        assertNull(activity.findViewById(R.id.footer_ok_button));
        // her lesson in half an hour (a004): entering it asks first, with the list and two buttons;
        // Enter class goes on into the classroom
        CourseDetailActivity next = open(1, "a004");
        Fragment lesson = waitForChild((Course1v1DetailFragment) next.getSupportFragmentManager()
                .findFragmentByTag("Course1v1DetailFragment"), "NewCourseDetailFragment");
        View enter = lesson.getView().findViewById(R.id.rl_enterclass);
        end = System.currentTimeMillis() + 15000;
        while ((enter.getTag() == null || ReflectionHelpers.getField(lesson, "mBadDeviceData") == null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertShownWithSize(enter);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View go = next.findViewById(R.id.footer_close_button);
        View gotIt = next.findViewById(R.id.footer_confirm_button);
        assertTrue(ProfileEditTest.drawn(go) && ProfileEditTest.drawn(gotIt)
                && StudyListsTest.texts(go).contains("Enter class") && StudyListsTest.texts(gotIt).contains("Got it"));
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next.findViewById(R.id.footer_close_button));
        // Mia has not answered the screen-record consent yet: it asks, and Allow goes on
        Fragment consent = ((Course1v1DetailFragment) next.getSupportFragmentManager().findFragmentByTag("Course1v1DetailFragment"))
                .getChildFragmentManager().findFragmentByTag("ScreenRecordPermissionDialog");
        if (consent != null) {
            consent.requireView().findViewById(R.id.btnAllow).performClick();
        }
        assertTrue(CocosLessonDownloadTest.idleUntil(
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
    }

    /** Scrolls the page to the view as a tap on it would need, then checks it is drawn with a size. */
    private static void assertShownWithSize(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(v + " is not shown with a size",
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen));
    }

    // A lesson the student took before (d001 of seed-bespoke.json, a Cocos textbook) opens
    // its page, with the evaluation to give
    @Test
    public void lessonTakenBeforeShowsItsPageWithTheEvaluation() throws Exception {
        CourseDetailActivity activity = open(1, "d001");
        Course1v1DetailFragment page = (Course1v1DetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Course1v1DetailFragment");
        Fragment child = waitForChild(page, "CocosCourseDetailFragment");
        assertTrue(child instanceof CocosCourseDetailFragment);
        View evaluate = child.getView().findViewById(R.id.tv_do_evaluate);
        long end = System.currentTimeMillis() + 15000;
        while (evaluate.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, evaluate.getVisibility());
        assertShownWithSize(evaluate);
    }

    // A lesson with a Cocos textbook shows the Cocos detail page instead
    @Test
    public void cocosLessonShowsTheCocosPage() throws Exception {
        CourseDetailActivity activity = open(1, "A5002");
        Course1v1DetailFragment page = (Course1v1DetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Course1v1DetailFragment");
        Fragment child = waitForChild(page, "CocosCourseDetailFragment");
        assertTrue(child instanceof CocosCourseDetailFragment);
    }

    // The multi lesson page (lesson type 8) shows its replay cell, labelled, for the lesson's
    // lookBack menu; a tap plays the replay's video
    @Test
    public void multiLessonReplayCellPlaysTheReplay() throws Exception {
        CourseDetailActivity activity = open(8, "M1001");
        View cell = activity.findViewById(R.id.cell_course_record);
        long end = System.currentTimeMillis() + 15000;
        while (cell.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, cell.getVisibility());
        assertTrue("the replay cell has no label", StudyListsTest.texts(cell).contains("Class replay"));
        assertShownWithSize(cell);
        cell.performClick();
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseRewindActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(AppServer.baseUrl() + "video/m1001.mp4", replay.getStringArrayListExtra("urls").get(0));
        // the replay page inflates its video container from its stub and puts the video in it
        CourseRewindActivity player = Robolectric.buildActivity(CourseRewindActivity.class, replay).setup().get();
        assertShownWithSize(player.findViewById(R.id.video_container));
        assertShownWithSize(player.findViewById(R.id.video_surfaceview));
    }

    // A featured live lesson with its replay (F2104): a tap on the replay cell opens the video,
    // and the loading dialog it put up is gone when the student comes back
    @Test
    public void featuredLessonReplayOpensTheVideoAndTakesTheLoadingDown() throws Exception {
        CourseDetailActivity activity = open(5, "F2104");
        View cell = activity.findViewById(R.id.cell_course_record);
        long end = System.currentTimeMillis() + 15000;
        while (cell.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertShownWithSize(cell);
        cell.performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("the loading dialog stays up", loading == null || !loading.isShowing());
    }

    // The lesson-type switch: each kind of lesson gets its own page
    @Test
    public void eachLessonTypeGetsItsPage() {
        Object[][] pages = {{10, Course1v1DetailFragment.class}, {11, Course1v1DetailFragment.class},
                {7, UrCourseDetailFragment.class}, {8, MultiCourseDetailFragment.class},
                {26, BigCourse26DetailFragment.class}, {23, BigCourse26DetailFragment.class},
                {5, FeaturedClassFragment.class}, {2, SmallCourseFragment.class}, {29, CNPreClassDetailFragment.class}};
        for (Object[] p : pages) {
            CourseDetailActivity activity = open((Integer) p[0], "A5001");
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_course_detail_container);
            assertEquals("lesson type " + p[0], p[1], page == null ? null : page.getClass());
        }
    }

    // An unknown lesson type puts no page in
    @Test
    public void unknownLessonTypeShowsNoPage() {
        CourseDetailActivity activity = open(99, "A5001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }
}
