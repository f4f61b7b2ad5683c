package com.gardenor.cocosclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.logs.LogFileManager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import com.gardenor.appstub.openclass.bean.PreviewWorkBean;
import java.util.List;
import stubserver.AppServer;

/**
 * K2 Cocos lesson: CocosDownloadActivity asks the textbook platform for the lesson's in-class
 * materials and, once the required ones are on the device, opens CocosClassActivity with the
 * lesson; a lesson the platform has no materials for closes the download screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosLessonDownloadTest {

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

    /** The intent the Cocos course detail page sends (CocosCourseDetailFragment.enterCocosDownloadActivity). */
    private static ActivityController<CocosDownloadActivity> download(String appointId) {
        Course1v1DetailBean bean = new Course1v1DetailBean();
        bean.appointId = appointId;
        bean.lessonType = 1;
        bean.courseName = "Unit 4 Colours";
        bean.startTime = "2026-12-20 18:00:00";
        bean.endTime = "2026-12-20 18:45:00";
        bean.teaId = "T1";
        bean.teachName = "Anna";
        bean.courseId = "C6001";
        bean.controller = AppServer.baseUrl() + "cocos/lesson?appoint_id=" + appointId;
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = appointId;
        item.roomId = appointId;
        item.lessonType = 1;
        item.classAllInfo = JSON.toJSONString(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CocosDownloadActivity.class)
                .putExtra("data", JSON.toJSONString(item))
                .putExtra("type", CocosDownloadBean.TYPE_COCOS_CLASS);
        return Robolectric.buildActivity(CocosDownloadActivity.class, intent).setup();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    // K2
    @Test
    public void materialsOnTheDeviceOpenTheCocosClass() throws Exception {
        CocosDownloadActivity activity = download("A5002").get();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CocosClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("key_lesson_type", 0));
        ClassInfoItem item = JSON.parseObject(next.getStringExtra("data"), ClassInfoItem.class);
        assertEquals("A5002", item.appointId);
    }

    // K2: no materials for the lesson -> the screen closes, no class opens
    @Test
    public void unknownLessonClosesTheDownloadScreen() throws Exception {
        CocosDownloadActivity activity = download("A9999").get();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    // K2 preview: the course detail page opens CocosPreviewActivity with the lesson
    // (CocosCourseDetailFragment.enterPreviewActivity); when the Cocos side asks for the course
    // info, the preview package URL goes to it through CocosBridgeManager.
    @Test
    public void previewHandsItsPackageToCocos() throws Exception {
        Course1v1DetailBean bean = new Course1v1DetailBean();
        bean.appointId = "A5003";
        bean.lessonType = 1;
        bean.courseId = "C6001";
        bean.teaId = "T1";
        bean.startTime = "2026-12-20 18:00:00";
        bean.endTime = "2026-12-20 18:45:00";
        bean.preview = new PreviewWorkBean();
        bean.preview.packageUrl = AppServer.baseUrl() + "cocos/preview/A5003/index.html";
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = "A5003";
        item.roomId = "A5003";
        item.lessonType = 1;
        item.classAllInfo = JSON.toJSONString(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CocosPreviewActivity.class)
                .putExtra("data", JSON.toJSONString(item));
        Robolectric.buildActivity(CocosPreviewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Cocos2dxJavascriptJavaBridge.takeScripts();

        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/gardenor/cocosclass/cocos/CocosBridgeManager",
                "cocosToNative", "cocos2nativeGetCourseInfo", "{}");
        // the engine runs the reply on its GL thread
        List<String> scripts = new java.util.ArrayList<>();
        idleUntil(() -> {
            scripts.addAll(Cocos2dxJavascriptJavaBridge.takeScripts());
            return scripts.stream().anyMatch(js -> js.contains("native2cocosCourseInfo"));
        });
        String info = scripts.stream().filter(js -> js.contains("native2cocosCourseInfo")).findFirst().orElse(null);
        assertNotNull("course info sent to Cocos: " + scripts, info);
        assertTrue(info, info.contains("cocos/preview/A5003/index.html"));
    }
}
