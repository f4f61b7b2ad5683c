package com.gardenor.cocosclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.language.TranslationCache;
import com.gardenor.cocosclass.cocos.CocosBridgeManager;
import com.gardenor.cocosclass.cocos.CocosMessageListener;
import com.gardenor.cocosclass.warmup.CocosWarmupService;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.logs.LogFileManager;

/**
 * K2 bridge: what the Cocos JS side sends reaches the lesson's listeners on the main thread, and
 * what the app sends with no Cocos screen running is dropped. K3: the :cocos warm-up service binds
 * and loads the saved translations into ResUtils.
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

    // K2: the JS side calls cocosToNative the way the engine's bridge does; delivery is posted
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

    // K2: with no Cocos activity the app's message is dropped, not queued
    @Test
    public void nativeMessageWithoutCocosScreenIsDropped() throws Exception {
        CocosBridgeManager.nativeToCocos("start", "{}");
        Thread.sleep(200);
        assertTrue(Cocos2dxJavascriptJavaBridge.takeScripts().isEmpty());
    }

    // K3: binding the warm-up service gives a binder; the saved translations land in ResUtils
    @Test
    public void warmupServiceLoadsTranslations() throws Exception {
        TranslationCache.saveTranslation(LocalManageUtil.getCurrentLanguageApi(), TranslationCache.APP_LOCAL_LANG,
                "{\"tab_square\":\"Square\"}");
        ResUtils.translations = null;
        CocosWarmupService service = Robolectric.buildService(CocosWarmupService.class).create().get();
        assertNotNull(service.onBind(new Intent(RuntimeEnvironment.getApplication(), CocosWarmupService.class)));
        long end = System.currentTimeMillis() + 5_000;
        while (ResUtils.translations == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotNull(ResUtils.translations);
        assertEquals("Square", ResUtils.translations.get("tab_square"));
    }
}
