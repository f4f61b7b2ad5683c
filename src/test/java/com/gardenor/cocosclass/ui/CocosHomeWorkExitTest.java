package com.gardenor.cocosclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.logs.LogFileManager;

/**
 * K2 homework: the after-class Cocos lesson opens from the lesson's item, and when the Cocos side
 * says exit (cocos2nativeExitCocos through the engine's bridge) the screen closes and the course
 * detail page is brought back.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosHomeWorkExitTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppLogger.init(app, new LogFileManager());
    }

    @Test
    public void exitFromCocosReturnsToCourseDetail() throws Exception {
        JSONObject work = new JSONObject();
        work.put("packageUrl", "https://cdn.example/homework/77.zip");
        JSONObject detail = new JSONObject();
        detail.put("appointId", "77");
        detail.put("courseId", "5");
        detail.put("work", work);
        detail.put("startTime", "2026-12-15 10:00:00");
        detail.put("endTime", "2026-12-15 10:25:00");
        JSONObject item = new JSONObject();
        item.put("appointId", "77");
        item.put("courseId", "5");
        item.put("classAllInfo", detail.toJSONString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CocosHomeWorkActivity.class);
        intent.putExtra("data", item.toJSONString());
        ActivityController<CocosHomeWorkActivity> controller =
                Robolectric.buildActivity(CocosHomeWorkActivity.class, intent).setup();
        CocosHomeWorkActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/gardenor/cocosclass/cocos/CocosBridgeManager",
                "cocosToNative", "cocos2nativeExitCocos", "{}");
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("course detail page started", next);
        assertEquals("com.gardenor.coursedetail.ui.detail.CourseDetailActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
