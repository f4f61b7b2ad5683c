package com.gardenor.raccoon.common.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.gardenor.raccoon.common.businesscommon.event.BookUnlockEvent;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The game pages' bridge (CompositeBridge, as BaseWebViewActivity installs it on its web view):
 * the common bridge's calls and the game bridge's calls both reach their handlers; a finished
 * game answers the page at once, unlocks the book and closes the page half a second later.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositeBridgeTest {

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onBridgeEvent(BridgeEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onBookUnlock(BookUnlockEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void commonAndGameCallsReachTheirHandlers() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(page);
        CompositeBridge bridge = new CompositeBridge();
        bridge.initBridge(page, webView);
        webView.onBridgePageFinished();

        // the common bridge's handler
        webView.handleMessageFromJs("{\"handlerName\":\"invokeActivityFinished\",\"data\":\"done\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(BridgeEvent.ACTIVITY_FINISHED, ((BridgeEvent) events.get(0)).code);

        // the game bridge's handler: the page is answered at once, the jump comes 500 ms later
        webView.handleMessageFromJs("{\"handlerName\":\"jumpToNativePage\",\"data\":\"{\\\"type\\\":\\\"gameOverBackToNativePage\\\"}\",\"callbackId\":\"cb_1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        JSONObject response = new JSONObject(new JSONObject("{\"m\":" + json + "}").getString("m"));
        assertEquals("cb_1", response.getString("responseId"));
        assertEquals("0", new JSONObject(response.getString("responseData")).getString("code"));
        assertFalse(page.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(events.get(1) instanceof BookUnlockEvent);
        assertTrue(page.isFinishing());
    }
}
