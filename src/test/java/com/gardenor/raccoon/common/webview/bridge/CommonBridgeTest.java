/*
 * Drives CommonBridge through JSON messages fed to a BridgeWebView as if they came from a page.
 * Each handler call must come out as a BridgeEvent on the default EventBus, which this test
 * collects. For a call that has a callbackId, invoking the event's callback must send a response
 * back to the page, which is read from the last JavaScript the web view evaluated.
 */
package com.gardenor.raccoon.common.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The web pages' bridge (CommonBridge, as the app's web screens install it): a page's call
 * reaches the handler registered under its name, which hands it to the screen as a BridgeEvent;
 * the screen's answer to "registeredGetBack" goes back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonBridgeTest {

    /**
     * Filled by onBridgeEvent in delivery order, so index 0 is the first page call and index 1 the
     * second.
     */
    private final List<BridgeEvent> events = new ArrayList<>();

    @Subscribe
    public void onBridgeEvent(BridgeEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registered per test and unregistered after it, so this instance does not keep collecting
        // events once the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pageCallReachesHandlerAndScreenAnswersPage() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        new CommonBridge().initBridge(RuntimeEnvironment.getApplication(), webView);
        // Called before any page message, the way a real page load would end.
        webView.onBridgePageFinished();

        webView.handleMessageFromJs("{\"handlerName\":\"invokeActivityFinished\",\"data\":\"done\"}");
        // Idling lets the message dispatch that was posted to the main looper run before the event
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(BridgeEvent.ACTIVITY_FINISHED, events.get(0).code);
        assertEquals("done", events.get(0).data);

        webView.handleMessageFromJs("{\"handlerName\":\"registeredGetBack\",\"data\":\"{}\",\"callbackId\":\"cb_7\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        BridgeEvent getBack = events.get(1);
        assertEquals(BridgeEvent.GET_BACK, getBack.code);
        assertNotNull(getBack.getCallback());
        // The screen's answer, passed to the page's callback as a raw JSON string.
        getBack.invokeCallback("{\"back\":true}");
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        // The text between the first '(' and the last ')' is a JavaScript string literal. Wrapping
        // it as the value "m" lets JSONObject unquote it, and the unquoted text is then parsed as
        // the response object.
        String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        JSONObject response = new JSONObject(new JSONObject("{\"m\":" + json + "}").getString("m"));
        // The response is routed by responseId, which must equal the callbackId the page sent.
        assertEquals("cb_7", response.getString("responseId"));
        assertEquals("{\"back\":true}", response.getString("responseData"));
    }
}
