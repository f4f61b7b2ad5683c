package com.gardenor.hybird.bridge;

import static org.junit.Assert.assertEquals;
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

import bridge.message.JsBridgeMessage;

/**
 * Web pages and JS bridges: the preview page's bridge (PreviewDataBridge, as the hybrid web
 * screens attach it) hands a page's call to the screen as a JsBridgeMessage of the handler's code;
 * the screen's answer goes back to the page's callback; once the page reloads (onBridgeReady) the
 * old handlers are gone. The host screen here is the test, subscribed as the screen is.
 */
@RunWith(RobolectricTestRunner.class)
public class HybirdBridgeTest {

    private final List<JsBridgeMessage> messages = new ArrayList<>();

    @Subscribe
    public void onBridgeMessage(JsBridgeMessage message) {
        messages.add(message);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static JSONObject lastMessageToPage(BridgeWebView webView) throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        return new JSONObject(new JSONObject("{\"m\":" + json + "}").getString("m"));
    }

    @Test
    public void pageAsksForPreviewData_screenAnswers_reloadDropsHandlers() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        PreviewDataBridge bridge = new PreviewDataBridge();
        bridge.attachBridge(RuntimeEnvironment.getApplication(), webView);
        webView.onBridgePageFinished();

        webView.handleMessageFromJs("{\"handlerName\":\"getPreviewData\",\"data\":\"{\\\"lesson\\\":3}\",\"callbackId\":\"cb_1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.size());
        assertEquals(JsBridgeMessage.CODE_10001, messages.get(0).type);
        assertEquals("{\"lesson\":3}", messages.get(0).data);
        messages.get(0).sendResponse("{\"words\":12}");
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject answer = lastMessageToPage(webView);
        assertEquals("cb_1", answer.getString("responseId"));
        assertEquals("{\"words\":12}", answer.getString("responseData"));

        // closeCurrentPage carries no callback: the screen's answer reaches nobody.
        webView.handleMessageFromJs("{\"handlerName\":\"closeCurrentPage\",\"data\":\"x\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messages.size());
        assertEquals(JsBridgeMessage.CODE_10003, messages.get(1).type);

        bridge.onBridgeReady(webView);
        webView.handleMessageFromJs("{\"handlerName\":\"getPreviewData\",\"data\":\"again\",\"callbackId\":\"cb_2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messages.size());
    }
}
