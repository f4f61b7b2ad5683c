package com.gardenor.course.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.account.user.StudyListsTest;
import com.gardenor.achievement.manager.AchievementPendingMgr;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.google.gson.JsonObject;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.community.message.InnerMessageActivity;
import com.gardenor.course.R;
import com.gardenor.course.bean.NotifyItemBean;
import com.gardenor.course.bean.NotifyModule;
import com.gardenor.course.certificate.manager.CertificatePendingManager;
import com.gardenor.course.homepage.ui.NewHomePageFragment;
import com.gardenor.course.schedule.ui.CourseTabFragment;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.view.v2.ConfigModuleViewV2;
import com.gardenor.course.testcourse.view.v2.ToKnow51ItemViewV2;
import com.gardenor.course.view.SwiperLayout;
import com.gardenor.coursedetail.ui.detail.CocosCourseDetailFragment;
import com.gardenor.coursedetail.ui.detail.Course1v1DetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.openclass.ClassTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import stubserver.AppServer;

/**
 * Course tab home feed: HomeActivity opens on its course tab; CourseTabFragment loads the user
 * from /User/getUserInfoSample and puts NewHomePageFragment in, which loads the signed-in student's
 * coming lessons with its course cards (/Homepage/getPayCourseList) and shows them as the
 * recent-schedule card; a card opens its lesson's course detail page, and the first coming
 * lesson, of a Cocos textbook, is preloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomePageFragmentTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        me = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(me);
        GlobalParams.userId = GlobalParams.lastMessage; // LoginBean sets both on sign-in
    }

    private JsonObject me;

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** the texts the home screen lays out to be seen: shown, with a size */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The feed's list, laid out on a phone-sized screen, once it shows the text. */
    private static RecyclerView feedList(HomeActivity home, List<String> shown, String text) throws InterruptedException {
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = home.getSupportFragmentManager().findFragmentById(com.gardenor.international.R.id.fl_content);
            assertTrue(String.valueOf(tab), tab instanceof CourseTabFragment);
            Fragment feed = tab.getChildFragmentManager().findFragmentByTag("courseF_preAdd");
            shown.clear();
            if (feed instanceof NewHomePageFragment && feed.getView() != null) {
                list = feed.requireView().findViewById(R.id.rv_home_page);
                texts(list, shown);
            }
            if (shown.contains(text)) {
                break;
            }
            Thread.sleep(50);
        }
        return list;
    }

    /** The card (the item of the schedule card's own list) that shows the text. */
    private static View cardShowing(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            List<String> inside = new ArrayList<>();
            texts(child, inside);
            if (!inside.contains(text)) {
                continue;
            }
            View deeper = child instanceof ViewGroup ? cardShowing((ViewGroup) child, text) : null;
            return deeper != null ? deeper : root instanceof RecyclerView && root.getId() != R.id.rv_home_page ? child : null;
        }
        return null;
    }

    @Test
    public void homeFeedShowsTheComingLessons() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        List<String> shown = new ArrayList<>();
        // the student's group talk lesson of the classroom store (700116, lesson type 11) among them
        feedList(controller.get(), shown, "Group talk - Lesson 1");
        assertTrue(shown.toString(), shown.contains("Coming lessons"));
        assertTrue(shown.toString(), shown.contains("Teacher Anna"));
        assertTrue(shown.toString(), shown.contains("Group talk - Lesson 1"));
        controller.pause().stop().destroy();
    }

    // The title bar's message box, which the start switches no longer hide, opens the messages
    @Test
    public void titleBarMessageBoxOpensTheMessages() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View message = feedList(home, new ArrayList<>(), "Teacher Anna").getRootView().findViewById(R.id.iv_message);
        assertTrue(ProfileEditTest.drawn(message));
        message.performClick();
        assertNotNull(ClassTestEnv.nextStarted(InnerMessageActivity.class));
    }

    // From the feed: the card of booking a001 opens /coursedetail/CourseDetail, which loads the
    // booking from /User/getAppoint; its course has a Cocos textbook, so the Cocos detail page shows
    @Test
    public void feedCardOpensItsLessonsDetailPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View card = cardShowing(feedList(home, new ArrayList<>(), "Teacher Anna"), "Teacher Anna");
        assertNotNull("no card of Teacher Anna's lesson", card);
        assertTrue(ProfileEditTest.drawn(card));
        card.performClick();
        Intent opened = ClassTestEnv.nextStarted(CourseDetailActivity.class);
        assertNotNull("the card opened no detail page", opened);
        assertEquals("a001", opened.getStringExtra("key_appoint_id"));

        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, opened).setup().get();
        Course1v1DetailFragment page = (Course1v1DetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("Course1v1DetailFragment");
        Fragment shownPage = null;
        long end = System.currentTimeMillis() + 15_000;
        while (shownPage == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            shownPage = page.getChildFragmentManager().findFragmentByTag("CocosCourseDetailFragment");
        }
        assertTrue(String.valueOf(shownPage), shownPage instanceof CocosCourseDetailFragment);

        // a001's teacher holds Lily's standing plan (fp1), so the server marks it isRelation;
        // its Cancel first asks /User/checkRelationCancelReserved, then confirms; confirmed, the booking is taken off
        String lesson = "appointId=a001&talk_token=" + me.get("talkToken").getAsString();
        assertEquals("y", LogOffRepoTest.post("/User/getAppoint", lesson).getAsJsonObject("res").get("isRelation").getAsString());
        View cancel = shownPage.requireView().findViewById(com.gardenor.coursedetail.R.id.btn_cancel);
        ClassTestEnv.waitFor(() -> cancel.isShown() && cancel.getHeight() > 0);
        // below the lesson's cells: the student scrolls the page down to it
        View scroll = cancel;
        while (!(scroll instanceof ScrollView || scroll instanceof NestedScrollView)) {
            scroll = (View) scroll.getParent();
        }
        scroll.scrollTo(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(ProfileEditTest.drawn(cancel));
        Dialog before = ShadowDialog.getLatestDialog(); // the home page's own
        cancel.performClick();
        ClassTestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != before && confirm.isShowing());
        Thread.sleep(600); // ClickThrottle drops a tap within 500 ms of the last one
        confirm.findViewById(com.gardenor.coursedetail.R.id.button1).performClick();
        ClassTestEnv.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        assertEquals("Your lesson is cancelled", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(2, LogOffRepoTest.post("/User/getAppoint", lesson).get("code").getAsInt());
    }

    // Cocos preload: the first coming lesson of the feed carries book_type 2, so its in-class
    // resources (get_resource_list of a001) are downloaded before the lesson
    @Test
    public void feedPreloadsTheFirstComingCocosLesson() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        feedList(home, new ArrayList<>(), "Teacher Anna");
        Path run = Paths.get(StoragePaths.getRemoteResPath());
        boolean loaded = false;
        long end = System.currentTimeMillis() + 15_000;
        while (!loaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            try (Stream<Path> files = Files.walk(run)) {
                loaded = files.anyMatch(f -> f.getFileName().toString().equals("story.json"));
            }
        }
        assertTrue("a001's in-class resource was not preloaded under " + run, loaded);
    }

    // Start-up pop-ups: trial student Tom's user sample carries the level-test notice; the course
    // tab shows it when the home screen is on top again (its pop-ups wait for the window's focus, which the home
    // screen's own start-up dialogs hold at first). "Got it" closes it and the tab sends /LevelTest/confirm: the
    // server no longer sends the notice
    @Test
    public void levelTestNoticeShowsAndIsConfirmedWhenClosed() throws Exception {
        JsonObject tom = LogOffRepoTest.post("/Login/usernameLogin", "countryCode=1&countryId=2&username=12025550123&password="
                + Md5Util.md5Hex("tom-pass-1")).getAsJsonObject("res");
        LogOffRepoTest.signedIn(tom);
        GlobalParams.userId = GlobalParams.lastMessage;
        // a fresh start holds no pop-ups of another user (earlier tests leave student 100001's achievement and certificate)
        AchievementPendingMgr.saveReady(null);
        CertificatePendingManager.setCurrentDialog(null);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Fragment tab = controller.get().getSupportFragmentManager().findFragmentById(com.gardenor.international.R.id.fl_content);
        assertTrue("user sample", ClassTestEnv.waitFor(() -> ReflectionHelpers.getField(tab, "userSampleRep") != null));
        // the user leaves the app and comes back to the home screen
        controller.pause().stop().restart().start().windowFocusChanged(true).resume();
        Dialog[] shown = new Dialog[1];
        assertTrue("no level-test notice", ClassTestEnv.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView title = d.findViewById(com.gardenor.basiclib.R.id.alertTitle);
                if (d.isShowing() && title != null && "Level check".contentEquals(title.getText())) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        }));
        TextView message = shown[0].findViewById(com.gardenor.basiclib.R.id.message);
        assertEquals("Take the 10-minute level test so your teacher picks the right book.", message.getText().toString());
        View gotIt = shown[0].findViewById(com.gardenor.basiclib.R.id.button1);
        assertTrue(ProfileEditTest.drawn(gotIt));
        gotIt.performClick();
        assertTrue("not confirmed", ClassTestEnv.waitFor(() -> !LogOffRepoTest.post("/User/getUserInfoSample",
                "talk_token=" + tom.get("talkToken").getAsString()).getAsJsonObject("res").has("levelTest")));
        assertTrue(!shown[0].isShowing());
        controller.pause().stop().destroy();
    }

    // Mia's user sample asks for the screen-record consent, so her lesson's Enter (the feed's
    // card of booking a004, half an hour ahead) opens the consent dialog first; Allow is kept on the server
    // (/User/updateRecordAuthModal: no longer asked) and the room opens
    @Test
    public void enteringMiasLessonAsksTheScreenRecordConsentFirst() throws Exception {
        JsonObject mia = LogOffRepoTest.post("/Login/usernameLogin", "countryCode=1&countryId=2&username=12025550124&password="
                + Md5Util.md5Hex("mia-pass-1")).getAsJsonObject("res");
        LogOffRepoTest.signedIn(mia);
        GlobalParams.userId = GlobalParams.lastMessage;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View card = cardShowing(feedList(home, new ArrayList<>(), "Teacher Ben"), "Teacher Ben");
        assertNotNull("no card of Mia's lesson", card);
        card.performClick();
        Intent opened = ClassTestEnv.nextStarted(CourseDetailActivity.class);
        assertEquals("a004", opened.getStringExtra("key_appoint_id"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, opened).setup().get();
        View[] enter = new View[1];
        assertTrue("no Enter", ClassTestEnv.waitFor(() -> (enter[0] = detail.findViewById(com.gardenor.coursedetail.R.id.rl_enterclass)) != null
                && enter[0].isShown() && enter[0].getWidth() > 0));
        enter[0].performClick();
        Fragment page = detail.getSupportFragmentManager().findFragmentByTag("Course1v1DetailFragment");
        Fragment[] consent = new Fragment[1];
        assertTrue("no consent dialog", ClassTestEnv.waitFor(() -> (consent[0] =
                page.getChildFragmentManager().findFragmentByTag("ScreenRecordPermissionDialog")) != null && consent[0].getView() != null));
        View allow = consent[0].requireView().findViewById(com.gardenor.coursedetail.R.id.btnAllow);
        allow.performClick();
        assertTrue("consent not kept", ClassTestEnv.waitFor(() -> !LogOffRepoTest.post("/User/getUserInfoSample",
                "talk_token=" + mia.get("talkToken").getAsString()).getAsJsonObject("res").get("isPopRecordAuthModal").getAsBoolean()));
        Intent[] room = new Intent[1];
        assertTrue("no room", ClassTestEnv.waitFor(() -> {
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null && room[0] == null;
                    i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                room[0] = i.getComponent() != null && i.getComponent().getClassName().contains("Class") ? i : null;
            }
            return room[0] != null;
        }));
    }

    // The course tab's cards load -> the lessons for the phone's calendar
    // (/Index/calendarSchedule); the app asks for calendar access (its dialog, then the system's):
    // granted, the student's coming bookings (the classroom store's lessons too) go into the phone's calendar, with the server's
    // reminders, and the grant is reported (/Log/setCalendarStatus) and kept
    @Test
    public void comingLessonsGoIntoThePhonesCalendar() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // the phone holds one calendar (id 7)
        shadowOf(resolver).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 7L;
            }

            @Override
            public void close() {
            }
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        feedList(home, new ArrayList<>(), "Teacher Anna");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing() && StudyListsTest.texts(
                ask.getWindow().getDecorView()).contains("Allow calendar access"));
        View ok = ask.findViewById(com.gardenor.basiclib.R.id.button1);
        assertTrue(ProfileEditTest.drawn(ok));
        ok.performClick();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        home.onRequestPermissionsResult(10091, asked, new int[]{0, 0});
        List<String> titles = new ArrayList<>();
        List<String> notes = new ArrayList<>();
        long end = System.currentTimeMillis() + 15_000;
        while (!titles.contains("Phonics 1 - Lesson 1") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            titles.clear();
            notes.clear();
            for (ShadowContentResolver.InsertStatement insert : shadowOf(resolver).getInsertStatements()) {
                if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI)) {
                    titles.add(insert.getContentValues().getAsString(CalendarContract.Events.TITLE));
                    notes.add(insert.getContentValues().getAsString(CalendarContract.Events.DESCRIPTION));
                }
            }
        }
        assertEquals(Arrays.asList("Kids English Level 3 - My family", "Small Group Reading - The hungry fox"), titles.subList(0, 2));
        assertTrue(titles.toString(), titles.contains("Phonics 1 - Lesson 1")); // 700101, of the classroom store, 5 minutes from now
        // the lessons' notes name their teacher once: a001's, and 700101's of the classroom store
        assertEquals("Teacher Anna", notes.get(0));
        assertEquals("Teacher Anna", notes.get(titles.indexOf("Phonics 1 - Lesson 1")));
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).getString("talk_token", "");
        JsonObject kept = LogOffRepoTest.post("/Index/calendarSchedule", "talk_token=" + token).getAsJsonObject("res");
        assertEquals(1, kept.get("calendarStatus").getAsInt());
    }

    // The course tab's ads (/Ads/getPositionAds) and the user info with a pay ad: the student's
    // nickname stays theirs
    @Test
    public void payAdPictureLeavesTheNickname() throws Exception {
        GlobalParams.userNick = "Lily";
        org.json.JSONObject res = new org.json.JSONObject("{\"adPay\":{\"pic\":\"https://cdn.example/pay.png\"}}");
        new com.gardenor.course.bean.AdInfoBean().parseRes(res);
        assertEquals("Lily", GlobalParams.userNick);
        new com.gardenor.basiclib.bean.UserSampleRep().parseRes(res);
        assertEquals("Lily", GlobalParams.userNick);
    }

    private static NotifyModule notices(String... texts) {
        NotifyModule module = new NotifyModule();
        module.list = new ArrayList<>();
        for (String text : texts) {
            NotifyItemBean item = new NotifyItemBean();
            item.msgDesc = text;
            module.list.add(item);
        }
        return module;
    }

    /** The paid home's notice ticker, on screen with the notices. */
    private static SwiperLayout ticker(String... texts) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SwiperLayout ticker = new SwiperLayout(host);
        ticker.setNotifyModule(notices(texts));
        host.setContentView(ticker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        return ticker;
    }

    /** One slide of the ticker, as its timer starts it, played to its end. */
    private static void slide(SwiperLayout ticker) {
        ReflectionHelpers.callInstanceMethod(ticker, "startAnimation");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The ticker slides to the second notice; the page lays out again during the pause: the second notice stays in view
    @Test
    public void tickerKeepsItsNoticeThroughALayoutInThePause() {
        SwiperLayout ticker = ticker("Rate your teacher", "Your unit test is ready", "Bind WeChat");
        slide(ticker);
        ticker.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ticker.getPaddingTop(), ticker.getChildAt(1).getTop());
    }

    // The ticker has slid to its third notice; the page refreshes with two notices: the first is shown
    @Test
    public void tickerRefreshedWithFewerNoticesShowsThem() {
        SwiperLayout ticker = ticker("Rate your teacher", "Your unit test is ready", "Bind WeChat");
        slide(ticker);
        slide(ticker);
        ticker.setNotifyModule(notices("Rate your teacher", "Your unit test is ready"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(ticker.getChildAt(0)));
    }

    // The trial home's open-class module is bound again with the same two classes: each is listed once
    @Test
    public void openClassModuleBoundAgainListsEachClassOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigModuleViewV2 view = new ConfigModuleViewV2(host);
        ExpClassModuleBean.ModuleOpenClassV2 module = new ExpClassModuleBean.ModuleOpenClassV2();
        module.name = "Open classes";
        module.moduleOpenClassSubV2s = new ArrayList<>();
        for (String title : Arrays.asList("Phonics", "Songs")) {
            ExpClassModuleBean.ModuleOpenClassSubV2 sub = new ExpClassModuleBean.ModuleOpenClassSubV2();
            sub.title = title;
            module.moduleOpenClassSubV2s.add(sub);
        }
        view.setData(module);
        view.setData(module);
        assertEquals(4, view.getChildCount()); // the title, two classes and the divider between them
    }

    // The trial home's "about us" module (template 25) is bound again: its header picture shows once, above its row
    @Test
    public void aboutModuleBoundAgainShowsItsHeaderOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigModuleViewV2 view = new ConfigModuleViewV2(host);
        ExpClassModuleBean.ModuleElseModuleV2 module = new ExpClassModuleBean.ModuleElseModuleV2();
        module.template_type = "25";
        module.moduleElseModuleSubV2s = new ArrayList<>();
        for (String title : Arrays.asList("Our teachers", "Our lessons")) {
            ExpClassModuleBean.ModuleElseModuleSubV2 sub = new ExpClassModuleBean.ModuleElseModuleSubV2();
            sub.title = title;
            module.moduleElseModuleSubV2s.add(sub);
        }
        view.setData(module);
        view.setData(module);
        assertEquals(3, view.getChildCount()); // the title, the header and the row
        assertEquals(R.id.HOME_TO_KNOW_51TALK_ID, view.getChildAt(1).getId());
    }

    // A card of the trial home's row with a click listener: a tap reaches the listener
    @Test
    public void toKnowCardTapReachesItsListener() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToKnow51ItemViewV2 card = new ToKnow51ItemViewV2(host);
        boolean[] tapped = {false};
        card.setOnClassClickListener(() -> tapped[0] = true);
        card.performClick();
        assertTrue(tapped[0]);
    }
}
