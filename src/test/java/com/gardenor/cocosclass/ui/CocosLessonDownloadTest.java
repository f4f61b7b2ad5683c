package com.gardenor.cocosclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.detail.CocosCourseDetailFragment;
import com.gardenor.coursedetail.ui.detail.Course1v1DetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.openclass.ClassTestEnv;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.logs.LogFileManager;
import stubserver.AppServer;

/**
 * Cocos lesson: the Cocos course detail page (/coursedetail/CourseDetail for a lesson with a
 * Cocos textbook, served by /User/getAppoint) asks the textbook platform for the preview's
 * materials; with a required one missing it opens CocosDownloadActivity, which fetches it and
 * opens CocosPreviewActivity, and that hands the preview package to Cocos. A preview the platform
 * has no materials for opens nothing and the page says why.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosLessonDownloadTest {

    @Before
    public void setUp() throws Exception {
        startSignedIn();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** The app's start (logger, API address) against stubs/server, student 100001 signed in. */
    public static void startSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppLogger.init(app, new LogFileManager());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        PromptManager.clearToastView();
    }

    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return ok;
    }

    /** Opens the lesson's course detail as the lesson cards do: the page that holds the lesson type's own page. */
    public static Course1v1DetailFragment openCourseDetail(String appointId) {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openCourseDetail(app, appointId, 1, 0, false);
        return startedCourseDetail();
    }

    /** The course detail page the app started (a lesson card's, a timetable row's), opened: the page that holds the lesson type's own page. */
    public static Course1v1DetailFragment startedCourseDetail() {
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class,
                ClassTestEnv.nextStarted(CourseDetailActivity.class)).setup().get();
        return (Course1v1DetailFragment) activity.getSupportFragmentManager().findFragmentByTag("Course1v1DetailFragment");
    }

    /** Opens the lesson's course detail as the lesson cards do and waits for its Cocos page. */
    public static CocosCourseDetailFragment openCocosDetail(String appointId) throws InterruptedException {
        return shownCocos(openCourseDetail(appointId));
    }

    /** The course detail page's Cocos lesson page, once shown. */
    public static CocosCourseDetailFragment shownCocos(Course1v1DetailFragment page) throws InterruptedException {
        CocosCourseDetailFragment[] cocos = new CocosCourseDetailFragment[1];
        assertTrue("Cocos page shown", idleUntil(() -> (cocos[0] = (CocosCourseDetailFragment) page
                .getChildFragmentManager().findFragmentByTag("CocosCourseDetailFragment")) != null
                && cocos[0].getView() != null));
        return cocos[0];
    }

    /**
     * Taps the page's entry until the check holds: a tap while the page's own materials request
     * (its in-class prefetch) is still out is ignored by the page, as for the user.
     */
    public static boolean tapUntil(CocosCourseDetailFragment page, int viewId, BooleanSupplier done)
            throws InterruptedException {
        return idleUntil(() -> {
            page.getView().findViewById(viewId).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    // Preview: missing material -> download screen -> preview -> package to Cocos
    @Test
    public void previewDownloadsItsMaterialThenHandsItsPackageToCocos() throws Exception {
        CocosCourseDetailFragment page = openCocosDetail("A5002");
        Intent[] download = new Intent[1];
        boolean ok = tapUntil(page, R.id.rl_course_pre,
                () -> (download[0] = ClassTestEnv.nextStarted(CocosDownloadActivity.class)) != null);
        assertTrue("download screen started", ok);
        assertEquals(CocosDownloadBean.TYPE_COCOS_PREVIEW, download[0].getIntExtra("type", 0));

        CocosDownloadActivity screen = Robolectric.buildActivity(CocosDownloadActivity.class, download[0]).setup().get();
        Intent[] preview = new Intent[1];
        assertTrue("preview started", idleUntil(
                () -> (preview[0] = ClassTestEnv.nextStarted(CocosPreviewActivity.class)) != null));
        String host = java.net.URI.create(AppServer.baseUrl()).getHost();
        assertTrue(new File(StoragePaths.getRemoteResPath(), host + "/cocos/res/A5002/pre_class/words.json").isFile());
        assertTrue(idleUntil(screen::isFinishing));

        CocosPreviewActivity previewScreen = Robolectric.buildActivity(CocosPreviewActivity.class, preview[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> info = courseInfoSentToCocos();
        assertEquals(info.toString(), 1, info.size());
        assertTrue(info.get(0), info.get(0).contains("cocos/preview/A5002/index.html"));

        // leaving the preview (its back button) takes its bridge listener along: the homework
        // screen opened next answers Cocos with its own package only
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(previewScreen.findViewById(com.gardenor.cocosclass.R.id.mIvBack)));
        previewScreen.findViewById(com.gardenor.cocosclass.R.id.mIvBack).performClick();
        assertNotNull("back on the course detail", ClassTestEnv.nextStarted(CourseDetailActivity.class));
        CocosCourseDetailFragment finished = openCocosDetail("A5005");
        Intent[] homework = new Intent[1];
        assertTrue("homework started", tapUntil(finished, R.id.rl_homework,
                () -> (homework[0] = ClassTestEnv.nextStarted(CocosHomeWorkActivity.class)) != null));
        Robolectric.buildActivity(CocosHomeWorkActivity.class, homework[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        info = courseInfoSentToCocos();
        assertEquals(info.toString(), 1, info.size());
        assertTrue(info.get(0), info.get(0).contains("cocos/homework/A5005/index.html"));
    }

    /**
     * The course info scripts the app sends when the Cocos side asks for it (cocos2nativeGetCourseInfo
     * through the engine's bridge); the engine runs them on its GL thread.
     */
    public static List<String> courseInfoSentToCocos() throws Exception {
        Cocos2dxJavascriptJavaBridge.takeScripts();
        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/gardenor/cocosclass/cocos/CocosBridgeManager",
                "cocosToNative", "cocos2nativeGetCourseInfo", "{}");
        List<String> scripts = new ArrayList<>();
        idleUntil(() -> {
            scripts.addAll(Cocos2dxJavascriptJavaBridge.takeScripts());
            return scripts.stream().anyMatch(js -> js.contains("native2cocosCourseInfo"));
        });
        // any other screen's answer follows at once
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Thread.sleep(300);
        scripts.addAll(Cocos2dxJavascriptJavaBridge.takeScripts());
        scripts.removeIf(js -> !js.contains("native2cocosCourseInfo"));
        return scripts;
    }

    // No preview materials for the lesson -> the page shows the platform's answer, opens nothing
    @Test
    public void previewWithoutMaterialsOpensNothing() throws Exception {
        CocosCourseDetailFragment page = openCocosDetail("A5005");
        assertTrue(tapUntil(page, R.id.rl_course_pre, () -> "No pre_class materials for lesson A5005".equals(toast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
