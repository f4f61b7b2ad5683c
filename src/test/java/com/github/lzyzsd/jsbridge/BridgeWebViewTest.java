package com.github.lzyzsd.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * T3: a page's bridge call reaches the handler registered under its name, and the handler's
 * answer goes back to the page; a native call's answer reaches its callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BridgeWebViewTest {

    @Test
    public void pageCallReachesHandlerAndAnswerGoesBack() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        AtomicReference<String> received = new AtomicReference<>();
        webView.registerHandler("getNetworkStatus", (data, function) -> {
            received.set(data);
            function.onCallBack("{\"status\":\"wifi\"}");
        });
        webView.onBridgePageFinished();

        webView.handleMessageFromJs("{\"handlerName\":\"getNetworkStatus\",\"data\":\"q\",\"callbackId\":\"js_cb_1\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("q", received.get());
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        JSONObject response = new JSONObject(new JSONObject("{\"m\":" + json + "}").getString("m"));
        assertEquals("js_cb_1", response.getString("responseId"));
        assertEquals("{\"status\":\"wifi\"}", response.getString("responseData"));

        webView.unregisterHandler("getNetworkStatus");
        received.set(null);
        webView.handleMessageFromJs("{\"handlerName\":\"getNetworkStatus\",\"data\":\"again\"}");
        assertNull(received.get());
    }

    @Test
    public void nativeCallAnswerReachesCallback() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        AtomicReference<String> answer = new AtomicReference<>();
        webView.callHandler("msg_app_data", "{\"a\":1}", answer::set);
        // Waits for the page: nothing is sent before the page side is installed.
        webView.onBridgePageFinished();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        JSONObject message = new JSONObject(new JSONObject("{\"m\":" + json + "}").getString("m"));
        assertEquals("msg_app_data", message.getString("handlerName"));

        webView.handleMessageFromJs(new JSONObject().put("responseId", message.getString("callbackId"))
                .put("responseData", "ok").toString());
        assertEquals("ok", answer.get());
    }
}
