package com.gardenor.cocosclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.language.TranslationCache;
import com.gardenor.cocosclass.cocos.CocosBridgeManager;
import com.gardenor.cocosclass.cocos.CocosMessageListener;
import com.gardenor.cocosclass.ui.CocosLessonDownloadTest;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.logs.LogFileManager;

/**
 * Bridge: what the Cocos JS side sends reaches the lesson's listeners on the main thread, and
 * what the app sends with no Cocos screen running is dropped. The Cocos course detail page
 * binds the :cocos warm-up service, which loads the saved translations into ResUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosBridgeAndWarmupTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        // as MainApplication does at start
        AppLogger.init(app, new LogFileManager());
        Cocos2dxJavascriptJavaBridge.takeScripts();
    }

    // The JS side calls cocosToNative the way the engine's bridge does; delivery is posted
    @Test
    public void cocosMessageReachesListenerOnMainThread() throws Exception {
        List<String> got = new ArrayList<>();
        CocosMessageListener listener = (type, data) -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            got.add(type + "|" + data);
        };
        CocosBridgeManager.addListener(listener);
        try {
            Cocos2dxJavascriptJavaBridge.callStaticMethod("com/gardenor/cocosclass/cocos/CocosBridgeManager",
                    "cocosToNative", "pageReady", "{\"page\":1}");
            assertTrue("delivered inside the call", got.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, got.size());
            assertEquals("pageReady|{\"page\":1}", got.get(0));
        } finally {
            CocosBridgeManager.removeListener(listener);
        }
    }

    // With no Cocos activity the app's message is dropped, not queued
    @Test
    public void nativeMessageWithoutCocosScreenIsDropped() throws Exception {
        // no Cocos screen that an earlier test in this JVM left open
        ReflectionHelpers.setStaticField(Cocos2dxHelper.class, "sActivity", null);
        CocosBridgeManager.nativeToCocos("start", "{}");
        Thread.sleep(200);
        assertTrue(Cocos2dxJavascriptJavaBridge.takeScripts().isEmpty());
    }

    // The Cocos course detail page binds the warm-up service (bound for real, as the system
    // would create it); the service loads the saved translations into ResUtils.
    @Test
    public void detailPageWarmupLoadsTranslations() throws Exception {
        TranslationCache.saveTranslation(LocalManageUtil.getCurrentLanguageApi(), TranslationCache.APP_LOCAL_LANG,
                "{\"tab_square\":\"Square\"}");
        ResUtils.translations = null;
        System.setProperty("robolectric.bindRealServices", "true");
        CocosLessonDownloadTest.startSignedIn();
        try {
            CocosLessonDownloadTest.openCocosDetail("A5002");
            assertTrue("service created and its translations loaded", CocosLessonDownloadTest.idleUntil(() ->
                    ShadowLog.getLogsForTag("预加载cocos进程").stream().anyMatch(l -> l.msg.contains("translate_map_warmup_done"))));
            assertEquals("Square", ResUtils.translations.get("tab_square"));
        } finally {
            CocosLessonDownloadTest.stopServer();
            System.clearProperty("robolectric.bindRealServices");
        }
    }
}
