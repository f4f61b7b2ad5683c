package com.gardenor.bespoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.account.user.StudyListsTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.calendar.ClassHistoryFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentTest;
import com.gardenor.bespoke.frag.TabCalendarFragment;
import com.gardenor.cocosclass.ui.CocosLessonDownloadTest;
import com.gardenor.coursedetail.ui.BankeBukeActivity;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.detail.ShareGrowthRecordActivity;
import com.gardenor.coursedetail.ui.referral.ReferralDialog;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.coursedetail.ui.video.WonderfulDetailActivity;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.international.wxapi.WXEntryActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import androidx.test.platform.app.InstrumentationRegistry;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

import stubserver.AppServer;

/**
 * Course lists: /bespoke/CourseList shows the standing-plan page and the two built-in lesson
 * pages; /bespoke/CourseHistory lists the lessons the student has taken.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Zoe, a student of this class's own, took 15 lessons (Story 1, a day ago, to Story 15)
        Path dir = ClassTestEnv.seedWith("seed-bespoke.json", seed -> {
            for (int n = 1; n <= 15; n++) {
                seed.getAsJsonArray("doneLessons").add(JsonParser.parseString("{id: 'z" + n + "', userId: '100009', courseId: 'fc01', lessonId: 'fc01-l1',"
                        + " teacherId: '1002', daysAgo: " + n + ", time: '10:00', durationMinutes: 30, lessonType: 5, courseName: 'Story " + n + "'}"));
            }
        });
        Files.writeString(dir.resolve("seed.json"), Files.readString(dir.resolve("seed.json")).replace("\"users\": [", "\"users\": [{\"id\": \"100009\","
                + " \"countryCode\": \"1\", \"mobile\": \"2025550177\", \"password\": \"zoe-pass-1\", \"email\": \"\", \"nickName\": \"Zoe\", \"avatar\": \"\","
                + " \"sex\": \"2\", \"isBuy\": \"free\", \"isTrail\": \"y\", \"isCheck\": \"y\", \"isEmploy\": \"n\", \"isJunior\": \"0\","
                + " \"userType\": \"Trail\", \"level\": \"1\", \"stuNumber\": \"S100009\", \"agreedAgreementVersion\": 3},"));
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void courseListShowsOnlyStandingPlanAndLessonPages() throws Exception {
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

    // The history page (PageRouterUtil.openCourseHistory, as the course list's history entry calls it)
    @Test
    public void courseHistoryListsTakenLessons() throws Exception {
        ClassHistoryFragment history = history(LogOffRepoTest.signInSeeded());
        // the seed's student took a lesson (c02, "Kids English Level 3"), five days ago a big class (700128),
        // a week ago the multi lesson M1001 and, eight days ago, a CN preview lesson (700121); the coming bookings are not listed
        assertEquals(4, history.getAdapter().getData().size());
        assertEquals("Kids English Level 3", history.getAdapter().getData().get(0).courseNameLesson);

        // the row draws the lesson's name (its lesson c02-l1) inside its bounds, with a size
        TextView name = history.getMRecyclerView().getChildAt(0).findViewById(com.gardenor.bespoke.R.id.txtClassName);
        assertEquals("At the zoo", name.getText().toString());
        Rect seen = new Rect();
        assertTrue(name.isShown() && name.getGlobalVisibleRect(seen));
        assertTrue(seen.width() > 0);
        assertEquals(name.getHeight(), seen.height());
    }

    // Mia took a small class (lesson type 2, c03): its row is titled with the course, and opens its small-class page
    @Test
    public void smallClassTakenShowsItsTitleAndOpensItsPage() throws Exception {
        ClassHistoryFragment history = history(LogOffRepoTest.post("/Login/usernameLogin",
                "countryCode=1&countryId=2&username=12025550124&password="
                + Md5Util.md5Hex("mia-pass-1")).getAsJsonObject("res"));
        View row = history.getMRecyclerView().getChildAt(0);
        TextView title = row.findViewById(com.gardenor.bespoke.R.id.txtClassName);
        assertEquals("Small Group Reading", title.getText().toString());
        assertTrue(((TextView) row.findViewById(com.gardenor.bespoke.R.id.txtType)).getText().toString().contains("Small class"));
        assertTrue(ProfileEditTest.drawn(title));
        row.performClick();
        Activity page = TabBespokeFragmentTest.started(
                CourseDetailActivity.class);
        TextView lesson = page.findViewById(com.gardenor.coursedetail.R.id.sm_title);
        TabBespokeFragmentTest.awaitUntil(() -> "The hungry fox".contentEquals(lesson.getText()));
        assertEquals("The hungry fox", lesson.getText().toString());
        assertTrue(ProfileEditTest.drawn(lesson));
    }

    // Lily's lesson taken before (d001) has its growth record (babyShare 1): the
    // lesson's page shows the share card, which opens /coursedetail/ShareGrowthRecord with the lesson; its
    // WeChat share first asks WeChat for the profile, and once WeChat's sign-in answers the profile is
    // given to the server (/Experience/uploadWxAvatar), which sends isShareAvatar 1 from then on
    @Test
    public void lessonTakenBeforeSharesItsGrowthRecord() throws Exception {
        JsonObject lily = LogOffRepoTest.signInSeeded();
        ClassHistoryFragment history = history(lily);
        history.getMRecyclerView().getChildAt(0).performClick();
        Activity lesson = TabBespokeFragmentTest.started(
                CourseDetailActivity.class);
        View card = lesson.findViewById(com.gardenor.coursedetail.R.id.layout_share_card);
        TabBespokeFragmentTest.awaitUntil(card::isShown);
        View strip = card.findViewById(com.gardenor.coursedetail.R.id.tag_secend);
        assertTrue(ProfileEditTest.drawn(strip));
        ClassTestEnv.installWeChat();
        strip.performClick();
        ShareGrowthRecordActivity share = TabBespokeFragmentTest.started(
                ShareGrowthRecordActivity.class);
        TabBespokeFragmentTest.awaitUntil(() -> StudyListsTest.texts(
                share.getWindow().getDecorView()).contains("At the zoo"));
        assertTrue(StudyListsTest.texts(share.getWindow().getDecorView()).contains("At the zoo"));
        View weChatShare = share.findViewById(com.gardenor.coursedetail.R.id.share_wechat_layout);
        assertTrue(ProfileEditTest.drawn(weChatShare));
        weChatShare.performClick();
        // WeChat's sign-in answers on the app's WeChat page
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.state = "share_info";
        answer.code = "wx-lily";
        answer.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        String form = "appointId=d001&talk_token=" + lily.get("talkToken").getAsString();
        TabBespokeFragmentTest.awaitUntil(() -> {
            try {
                return LogOffRepoTest.post("/Experience/getShareCourseInfo", form).getAsJsonObject("res").get("isShareAvatar").getAsInt() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, LogOffRepoTest.post("/Experience/getShareCourseInfo", form).getAsJsonObject("res").get("isShareAvatar").getAsInt());
    }

    // Lily's lesson taken before (d001) has highlights with a share reward: leaving
    // its page (from her history) asks to share them; shared, the reward shows and is added (/Credit/add)
    @Test
    public void lessonTakenBeforeGivesItsShareReward() throws Exception {
        JsonObject lily = LogOffRepoTest.signInSeeded();
        history(lily).getMRecyclerView().getChildAt(0).performClick();
        Activity lesson = TabBespokeFragmentTest.started(CourseDetailActivity.class);
        TabBespokeFragmentTest.awaitUntil(() -> ReflectionHelpers.getStaticField(ReferralDialogManager.class, "wonderfulDialogInfo") != null);
        lesson.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ReferralDialog && prompt.isShowing());
        prompt.findViewById(com.gardenor.coursedetail.R.id.btnShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(lesson.getPackageManager()).installPackage(facebook);
        ShadowDialog.getLatestDialog().findViewById(com.gardenor.basiclib.R.id.share_facebook_layout).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(lesson);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(lesson);
        TabBespokeFragmentTest.awaitUntil(() -> ShadowDialog.getLatestDialog() != prompt && StudyListsTest.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("20 beans are in your treasure record"));
        assertTrue(StudyListsTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Beans for sharing"));
        JsonObject beans = LogOffRepoTest.post("/Credit/getCreditDetail", "page=1&talk_token="
                + lily.get("talkToken").getAsString()).getAsJsonObject("res");
        assertEquals("+20", beans.getAsJsonArray("list").get(0).getAsJsonObject().get("credit").getAsString());
    }

    // Mia missed a live featured lesson (F2103, lesson type 5): its page offers the
    // make-up class, whose page lists the sittings (/Classes/apply); the one she picks is booked
    // (/Classes/doApply) and the lesson's page then reads as made up
    @Test
    public void missedFeaturedLessonBooksAMakeUpClass() throws Exception {
        JsonObject mia = LogOffRepoTest.post("/Login/usernameLogin", "countryCode=1&countryId=2&username=12025550124&password="
                + Md5Util.md5Hex("mia-pass-1")).getAsJsonObject("res");
        ClassHistoryFragment history = history(mia);
        TabBespokeFragmentTest.awaitUntil(() -> history.getMRecyclerView().getChildCount() > 1);
        history.getMRecyclerView().getChildAt(1).performClick();
        CourseDetailActivity lesson = TabBespokeFragmentTest.started(
                CourseDetailActivity.class);
        View cell = lesson.findViewById(com.gardenor.coursedetail.R.id.cell_look_evaluate);
        String apply = ResUtils.getLocalizedString("coursecourse_detail_apply_for_make_up_classes");
        TabBespokeFragmentTest.awaitUntil(() -> cell.isShown()
                && StudyListsTest.texts(cell).contains(apply));
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true); // scrolled to
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(cell) && StudyListsTest.texts(cell).contains(apply));
        cell.performClick();
        ShadowActivity.IntentForResult next = shadowOf(lesson).getNextStartedActivityForResult();
        BankeBukeActivity makeUp = Robolectric.buildActivity(
                BankeBukeActivity.class, next.intent).setup().get();
        ListView sittings = makeUp.findViewById(com.gardenor.coursedetail.R.id.list);
        TabBespokeFragmentTest.awaitUntil(() -> sittings.getChildCount() == 2);
        assertEquals(2, sittings.getChildCount());
        String saturday = LocalDate.now().plusDays(2) + " 10:00";
        assertTrue(StudyListsTest.texts(sittings.getChildAt(0)).contains(saturday));
        sittings.getChildAt(0).performClick();
        makeUp.findViewById(com.gardenor.coursedetail.R.id.confirm).performClick();
        TabBespokeFragmentTest.awaitUntil(() -> shadowOf(makeUp).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(makeUp).getResultCode());
        assertTrue(StudyListsTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You are booked into Live Storytelling, Lesson 3 (Saturday group)"));
        // the lesson's page and the server now read the lesson as made up
        shadowOf(lesson).receiveResult(next.intent, shadowOf(makeUp).getResultCode(), shadowOf(makeUp).getResultIntent());
        assertTrue(StudyListsTest.texts(cell).contains(
                ResUtils.getLocalizedString("course_detail_make_up_missed_lessons")));
        assertEquals("1", LogOffRepoTest.post("/Classes/getAppoint", "appointId=F2103&talk_token="
                + mia.get("talkToken").getAsString()).getAsJsonObject("res").get("status").getAsString());
    }

    // The multi lesson of a week ago (M1001) is listed; its row opens its
    // page, whose replay cell opens the replay that needs restoring: its Activate button asks
    // /User/restoreVideo and the restore's countdown shows; the server keeps the activation time;
    // the replay, which plays once restored, lies on this server.
    // On a long phone (720 x 1480 px, turned to 1480 x 720) Activate lies whole on screen
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void replayToRestoreIsActivatedFromTheHistory() throws Exception {
        JsonObject user = LogOffRepoTest.signInSeeded();
        row(history(user), "Unit 3 Animals").performClick();
        Activity page = TabBespokeFragmentTest.started(
                CourseDetailActivity.class);
        View cell = page.findViewById(com.gardenor.coursedetail.R.id.cell_course_record);
        TabBespokeFragmentTest.awaitUntil(() -> ProfileEditTest.drawn(cell));
        // the replay page is declared landscape: the device turns for it
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getPackageManager()
                .getActivityInfo(new ComponentName(page, CourseRewindActivity.class), 0).screenOrientation);
        RuntimeEnvironment.setQualifiers("+land");
        cell.performClick();
        CourseRewindActivity replay = TabBespokeFragmentTest.started(
                CourseRewindActivity.class);
        View activate = replay.findViewById(com.gardenor.coursedetail.R.id.btn_active);
        TabBespokeFragmentTest.awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames: the page lays out
            return ProfileEditTest.drawn(activate);
        });
        View screen = replay.getWindow().getDecorView();
        assertEquals("1480x720", screen.getWidth() + "x" + screen.getHeight());
        Rect seen = new Rect(); // the whole button on screen
        assertTrue(activate.getGlobalVisibleRect(seen) && seen.width() == activate.getWidth() && seen.height() == activate.getHeight()
                && seen.top >= 0 && seen.bottom <= screen.getHeight());
        long before = System.currentTimeMillis() / 1000;
        com.gardenor.login.viewmodel.SignInTest.tap(activate);
        View countdown = replay.findViewById(com.gardenor.coursedetail.R.id.pb);
        TabBespokeFragmentTest.awaitUntil(() -> ProfileEditTest.drawn(countdown));
        assertTrue(ProfileEditTest.drawn(countdown) && !activate.isShown());
        servedVideo(replay.getIntent().getStringArrayListExtra("urls").get(0));
        Thread.sleep(1100);
        long activeTime = LogOffRepoTest.post("/User/restoreVideo", "talk_token=" + user.get("talkToken").getAsString()
                + "&lookBackUrl=" + AppServer.baseUrl() + "video/m1001.mp4").getAsJsonObject("res").get("activeTime").getAsLong();
        assertTrue(activeTime >= before && activeTime < System.currentTimeMillis() / 1000);
    }

    // Lily's lesson taken before (d001) shows its highlights card, which
    // takes the tap: the highlight page opens with the lesson's highlights and their share row; the
    // highlights video plays from this server
    @Test
    public void lessonTakenBeforeOpensItsHighlights() throws Exception {
        history(LogOffRepoTest.signInSeeded()).getMRecyclerView().getChildAt(0).performClick();
        Activity lesson = TabBespokeFragmentTest.started(CourseDetailActivity.class);
        View card = scrolledTo(lesson, com.gardenor.coursedetail.R.id.view_wonderful_share);
        assertTrue(ProfileEditTest.drawn(card.findViewById(com.gardenor.coursedetail.R.id.videoview)));
        card.performClick();
        WonderfulDetailActivity highlights = TabBespokeFragmentTest.started(WonderfulDetailActivity.class);
        TabBespokeFragmentTest.awaitUntil(() -> StudyListsTest.texts(highlights.getWindow().getDecorView()).contains("At the zoo highlights"));
        assertTrue(StudyListsTest.texts(highlights.getWindow().getDecorView()).contains("At the zoo highlights"));
        View share = highlights.findViewById(com.gardenor.coursedetail.R.id.ll_shareview);
        share.requestRectangleOnScreen(new Rect(0, 0, share.getWidth(), share.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(share));
        playsServedVideo(highlights);
    }

    // The big class taken five days ago (700128, of the classroom store)
    // opens from the history as taken: its enter step reads it completed and takes no entry, and its
    // replay cell, shown, plays the lesson's replay, from this server
    @Test
    public void bigClassTakenShowsItsReplay() throws Exception {
        row(history(LogOffRepoTest.signInSeeded()), "Big class - Welcome lesson").performClick();
        Activity page = TabBespokeFragmentTest.started(CourseDetailActivity.class);
        View cell = scrolledTo(page, com.gardenor.coursedetail.R.id.cell_course_record);
        View enter = page.findViewById(com.gardenor.coursedetail.R.id.rl_enterclass);
        assertEquals(0, enter.getTag());
        assertTrue(StudyListsTest.texts(enter).contains(ResUtils.getLocalizedString("course_detail_completed")));
        assertTrue(ProfileEditTest.drawn(cell));
        cell.performClick();
        Intent replay = ClassTestEnv.nextStarted(CourseRewindActivity.class);
        assertEquals(AppServer.baseUrl() + "video/b700128.mp4", replay.getStringArrayListExtra("urls").get(0));
        playsServedVideo(Robolectric.buildActivity(CourseRewindActivity.class, replay).setup().get());
    }

    // Zoe's history holds more than its first page (10 a page): scrolled to its end,
    // the list loads the second page, and her last lessons, Story 11 to Story 15, show
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void historyLoadsItsSecondPage() throws Exception {
        ClassHistoryFragment history = history(LogOffRepoTest.post("/Login/usernameLogin", "countryCode=1&countryId=2&username=12025550177&password="
                + Md5Util.md5Hex("zoe-pass-1")).getAsJsonObject("res"));
        View list = history.getMRecyclerView();
        TabBespokeFragmentTest.awaitUntil(() -> {
            list.scrollBy(0, list.getHeight() / 2);
            return StudyListsTest.texts(list).contains("Story 15");
        });
        for (int n = 11; n <= 15; n++) {
            history.getMRecyclerView().scrollToPosition(n - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            assertTrue(ProfileEditTest.drawn(row(history, "Story " + n)));
        }
    }

    /** The video's address is this server's, which answers the file. */
    private static void servedVideo(String url) throws Exception {
        served(url, "video/mp4");
    }

    /** The media's address is this server's, which answers the file, of that type. */
    public static void served(String url, String type) throws Exception {
        assertTrue(url, url.startsWith(AppServer.baseUrl()));
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals(type, served.getContentType());
        assertTrue(served.getInputStream().readAllBytes().length > 0);
    }

    /**
     * The video page's video is served from this server (servedVideo); the page's surface made
     * (Robolectric leaves that to the test), the player shows its length (the served video's
     * second) and no "Playback error".
     */
    public static void playsServedVideo(Activity page) throws Exception {
        servedVideo(ReflectionHelpers.getField(page, "url"));
        FakeSurfaceHolder holder = shadowOf((SurfaceView) ReflectionHelpers.getField(page, "mVideoSurFaceView")).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        TextView length = ReflectionHelpers.getField(page, "mTvMaxTime");
        assertTrue("the video's length", CocosLessonDownloadTest.idleUntil(() -> "00:01".contentEquals(length.getText())));
        assertTrue(ShadowToast.getLatestToast() == null
                || !((TextView) ShadowToast.getLatestToast().getView()).getText().toString().startsWith("Playback error"));
    }

    /** The page's view of that id once it is shown, the page scrolled to it. */
    private static View scrolledTo(Activity page, int id) throws Exception {
        View[] shown = new View[1];
        TabBespokeFragmentTest.awaitUntil(() -> (shown[0] = page.findViewById(id)) != null && shown[0].isShown());
        shown[0].requestRectangleOnScreen(new Rect(0, 0, shown[0].getWidth(), shown[0].getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return shown[0];
    }

    /** The history's row that shows the text, the list scrolled down to it. */
    private static View row(ClassHistoryFragment history, String text) {
        for (int turn = 0; turn < 5; turn++) {
            for (int i = 0; i < history.getMRecyclerView().getChildCount(); i++) {
                if (StudyListsTest.texts(history.getMRecyclerView().getChildAt(i)).contains(text)) {
                    return history.getMRecyclerView().getChildAt(i);
                }
            }
            history.getMRecyclerView().scrollBy(0, history.getMRecyclerView().getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(text + " is not in the history");
    }

    /** The student's history page, its rows laid out. */
    private static ClassHistoryFragment history(JsonObject user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;

        PageRouterUtil.openCourseHistory(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CourseHistoryActivity.class.getName(), started.getComponent().getClassName());
        CourseHistoryActivity page = Robolectric.buildActivity(CourseHistoryActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ClassHistoryFragment history =
                (ClassHistoryFragment) page.getSupportFragmentManager().findFragmentByTag("FirstFragment");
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
