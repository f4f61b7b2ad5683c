/*
 * Opens a hybrid web page through the app's router against a local stub server, then drives the JS
 * bridge by hand. A page message registers a back handler, the back key is pressed, and the script
 * the activity evaluated is parsed to see what the page was asked. setUp starts the server and
 * sets the API base URL to it before the app's config and router are initialized; tearDown stops
 * it. openPage finishes the page load before any bridge message is sent.
 */
package com.gardenor.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.gardenor.account.user.ProfileEditTest.drawn;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * A web page opened the way the app's bridges open one (PageRouterUtil.openWebPage to
 * /hybird/OpenH5) registers its own back handler through the bridge ("registeredGetBack", type 1);
 * the back key then goes to the page instead of closing, and the page's answer {"code":1} closes
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideACActivityBridgeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The base URL is read from the server only after start, so it carries whatever port the
        // server bound.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        AppDeviceInfo.setAppContext(app);
        ApiConfig.init(app);
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * The bridge talks to the page by evaluating _handleMessageFromNative with a JSON string
     * literal. Wrapping that literal as {"m": ...} lets JSONObject unescape it, and the text is
     * then parsed again. For example, ("{\"handlerName\":\"x\"}") gives {"handlerName":"x"}.
     */
    private static JSONObject lastMessageToPage(GuideACActivity activity) throws Exception {
        String script = shadowOf(activity.mWebView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        return new JSONObject(new JSONObject("{\"m\":" + json + "}").getString("m"));
    }

    /** Opens the page as the app's bridges do and lets it finish loading. */
    private GuideACActivity openPage(String path) {
        String url = AppServer.baseUrl() + path;
        PageRouterUtil.openWebPage(app, url, "/hybird/OpenH5");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideACActivity.class.getName(), started.getComponent().getClassName());

        GuideACActivity activity = Robolectric.buildActivity(GuideACActivity.class, started).setup().get();
        // Idling 50 ms lets delayed main-looper posts run before the back icon is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(drawn(activity.mIvBack));
        String loaded = shadowOf(activity.mWebView).getLastLoadedUrl();
        // The path must be followed by a query string. For example, "m/study_plan.html" must
        // appear as "/m/study_plan.html?".
        assertTrue(loaded, loaded.contains("/" + path + "?"));
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand, and
        // the idle runs what it posted.
        shadowOf(activity.mWebView).getWebViewClient().onPageFinished(activity.mWebView, loaded);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void registerBackHandler(GuideACActivity activity) {
        // The data is itself an escaped JSON string naming onNativeBack with type 1. callbackId
        // cb_1 gives the native side a callback to answer.
        activity.mWebView.handleMessageFromJs("{\"handlerName\":\"registeredGetBack\","
                + "\"data\":\"{\\\"func\\\":\\\"onNativeBack\\\",\\\"type\\\":1}\",\"callbackId\":\"cb_1\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean pressBack(GuideACActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pageRegistersBackHandler_backKeyAsksThePage_pageAnswerCloses() throws Exception {
        GuideACActivity activity = openPage("m/study_plan.html");
        registerBackHandler(activity);

        // The key is reported as consumed while the screen stays open, so the page was asked
        // instead.
        assertTrue(pressBack(activity));
        assertFalse(activity.isFinishing());
        JSONObject toPage = lastMessageToPage(activity);
        assertEquals("onNativeBack", toPage.getString("handlerName"));
        assertEquals("close", new JSONObject(toPage.getString("data")).getString("buttonType"));

        // responseId echoes the native message's callbackId, so the bridge routes {"code":1} to
        // that callback, which closes the screen.
        activity.mWebView.handleMessageFromJs("{\"responseId\":\"" + toPage.getString("callbackId")
                + "\",\"responseData\":\"{\\\"code\\\":1}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextPageStartsWithoutThePreviousPagesBackHandler() {
        GuideACActivity activity = openPage("m/study_plan.html");
        registerBackHandler(activity);
        String before = shadowOf(activity.mWebView).getLastEvaluatedJavascript();

        // Starting a new URL stands for navigating away, after which the earlier handler must no
        // longer be used.
        shadowOf(activity.mWebView).getWebViewClient().onPageStarted(activity.mWebView, AppServer.baseUrl() + "m/next.html", null);
        assertTrue(pressBack(activity));
        // No history to go back in: the key closes the page and the page is not asked.
        assertTrue(activity.isFinishing());
        // An unchanged last script proves that nothing was sent to the page.
        assertEquals(before, shadowOf(activity.mWebView).getLastEvaluatedJavascript());
    }
}
