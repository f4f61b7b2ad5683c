package com.gardenor.situationdialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.situationdialogue.ui.SituationDialogueActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * Situation dialogue: a web page asks for it through the bridge's page_open (AppNativeBridge,
 * which BridgeRegistry attaches to the app's web screens); with the microphone allowed it opens the
 * route /situationDialogue/SituationDialogue; the screen loads the scenario from the server,
 * titles itself with it and shows the NPC's first line.
 */
@RunWith(RobolectricTestRunner.class)
public class SituationDialogueRouteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static SituationDialogueActivity open(String scenarioId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        android.app.Activity web = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.github.lzyzsd.jsbridge.BridgeWebView page = new com.github.lzyzsd.jsbridge.BridgeWebView(web);
        new com.gardenor.hybird.bridge.AppNativeBridge().attachBridge(web, page);
        page.handleMessageFromJs("{\"handlerName\":\"page_open\",\"callbackId\":\"cb_1\",\"data\":"
                + org.json.JSONObject.quote("{\"type\":\"native\",\"url\":\"SituationDialogue\",\"params\":{\"scenarioId\":\"" + scenarioId + "\"}}") + "}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(SituationDialogueActivity.class.getName(), started.getComponent().getClassName());
        SituationDialogueActivity activity = Robolectric.buildActivity(SituationDialogueActivity.class, started).setup().get();
        ViewGroup chat = activity.findViewById(R.id.chatContainer);
        for (int i = 0; i < 250 && chat.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void routeOpensTheScenarioWithItsFirstNpcLine() throws Exception {
        SituationDialogueActivity activity = open("1");
        assertEquals("Ordering food", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup chat = activity.findViewById(R.id.chatContainer);
        TextView first = chat.getChildAt(0).findViewById(R.id.tvText);
        assertEquals("What would you like to eat?", first.getText().toString());
        // the NPC's bubble stands in the chat area with a size, under the title and above the bottom actions
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.View bubble = chat.getChildAt(0);
        assertTrue(bubble.isShown() && bubble.getWidth() > 0 && bubble.getHeight() > 0 && bubble.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    // an unknown scenario is refused by the server: no line is shown
    @Test
    public void unknownScenarioShowsNoLine() throws Exception {
        SituationDialogueActivity activity = open("404");
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.chatContainer)).getChildCount());
    }
}
