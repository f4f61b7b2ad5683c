/*
 * Drives the FM player from a web page. A "fm_startPlayAudio" bridge message carrying a unit of
 * three lessons is fed into the web view of GuideACActivity. The test then checks the bridge
 * reply, the lesson and playlist held by FMDataManager, and the mini player's bar and its layout.
 * It also checks that the bar's Next button advances to the following lesson. AppServer runs once
 * for the whole class and serves both the page and an audio file. The instances from
 * FMDataManager.getInstance() and FMMiniPlayerHelper.getInstance() carry the state from the bridge
 * call to the assertions.
 */
package com.gardenor.mirorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.mirorel.manager.FMDataManager;
import com.gardenor.mirorel.manager.FMMiniPlayerHelper;
import com.gardenor.mirorel.service.MiroRelService;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * FM player: a web page asks the app to play a unit's lessons (bridge "fm_startPlayAudio");
 * the lesson goes to MiroRelService through MiroRelManager and the mini player (long bar) shows;
 * its Next plays the lesson after the page's one.
 */
@RunWith(RobolectricTestRunner.class)
public class FmPlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port, and baseUrl() must be read only after start.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void aPagesLessonPlaysInTheServiceWithTheMiniPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android's part: binding MiroRelService hands over the service's binder
        MiroRelService service = Robolectric.buildService(MiroRelService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MiroRelService.class),
                service.onBind(new Intent(app, MiroRelService.class)));

        // The route "/hybird/OpenH5" opens the page, and the resulting start is recorded on the
        // application's shadow.
        PageRouterUtil.openWebPage(app, AppServer.baseUrl() + "account-pages/fm", "/hybird/OpenH5");
        Intent started = shadowOf(app).getNextStartedActivity();
        GuideACActivity page = Robolectric.buildActivity(GuideACActivity.class, started).setup().get();
        // Robolectric's WebView loads nothing on its own, so onPageFinished is called by hand with
        // the last loaded URL. This runs whatever the client does when a page ends.
        shadowOf(page.mWebView).getWebViewClient().onPageFinished(page.mWebView, shadowOf(page.mWebView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();

        // current_lesson_id "12" selects the second of the three lessons. Only lesson "11" carries
        // a resource list, with an audio URL served by AppServer.
        String lessons = new JSONObject()
                .put("level_id", "L1").put("level_name", "Level 1").put("unit_id", "U1").put("unit_name", "Unit 1")
                .put("current_lesson_id", "12").put("is_playing", 1).put("play_mode", 0)
                .put("lesson_list", new org.json.JSONArray()
                        .put(new JSONObject().put("id", "11").put("name", "Hello song").put("resource_list",
                                new org.json.JSONArray().put(new JSONObject().put("type", "audio")
                                        .put("audio_url", AppServer.baseUrl() + "fm/hello.mp3"))))
                        .put(new JSONObject().put("id", "12").put("name", "Colour song"))
                        .put(new JSONObject().put("id", "13").put("name", "Tiger song")))
                .toString();
        // The message follows the JS bridge's shape: a handler name, the data as a JSON string,
        // and a callbackId so the app sends back a reply.
        page.mWebView.handleMessageFromJs(new JSONObject().put("handlerName", "fm_startPlayAudio")
                .put("data", lessons).put("callbackId", "cb_1").toString());
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadowOf(page.mWebView).getLastEvaluatedJavascript();
        // The reply reaches the page as evaluated JavaScript that calls _handleMessageFromNative
        // with a quoted JSON string.
        assertTrue(script, script.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        // The text between the first '(' and the last ')' is a quoted JSON string literal.
        // Wrapping it as {"m": ...} lets JSONObject unescape it, and the unescaped text is then
        // parsed as the message. For example, "{\"responseId\":\"cb_1\"}" becomes
        // {"responseId":"cb_1"}.
        JSONObject toPage = new JSONObject(new JSONObject("{\"m\":" + json + "}").getString("m"));
        assertEquals("cb_1", toPage.getString("responseId"));
        // responseData is itself a JSON string, and it must be parsed again to read its code.
        assertEquals(1, new JSONObject(toPage.getString("responseData")).getInt("code"));

        assertNotNull(FMMiniPlayerHelper.getInstance().getLongBarPlayer());
        // The current lesson is the page's "12", and all three lessons are in the playlist,
        // including the two that have no resources.
        assertEquals("Colour song", FMDataManager.getInstance().getCurrentLesson().getLessonName());
        assertEquals(3, FMDataManager.getInstance().getPlaylist().size());

        // The mini player's Next goes on from the page's lesson to the one after it;
        // The bar stands at the page's bottom with Next drawn, beside the lesson's title
        android.view.View bar = FMMiniPlayerHelper.getInstance().getLongBarPlayer();
        android.view.View next = bar.findViewById(com.gardenor.mirorel.R.id.btn_next);
        android.view.View title = bar.findViewById(com.gardenor.mirorel.R.id.tv_lesson_title);
        android.graphics.Rect nextRect = new android.graphics.Rect();
        android.graphics.Rect titleRect = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible. Both Next and
        // the title must therefore show some area, and the two areas must not overlap.
        assertTrue(next.isShown() && next.getGlobalVisibleRect(nextRect) && title.getGlobalVisibleRect(titleRect));
        assertTrue(nextRect.width() > 0 && nextRect.height() > 0 && !android.graphics.Rect.intersects(nextRect, titleRect));
        // The bar must take less than half the window's height, so it cannot cover most of the
        // page.
        assertTrue(bar.getHeight() < page.getWindow().getDecorView().getHeight() / 2);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Next moves from lesson "12" to the one after it in the list, "13".
        assertEquals("Tiger song", FMDataManager.getInstance().getCurrentLesson().getLessonName());
    }
}
