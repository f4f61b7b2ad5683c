/*
 * Robolectric test of the one outgoing call path: the start button on CallPlusActivity in a test
 * build, with the callee's id typed into the page. The test signs in over plain HTTP, connects
 * RongCallManager with the saved talk token and only then switches on test mode. The callee
 * connects to the switchboard with a listener that records every signal sent to it. After the
 * start click the test checks that the page hid its start button and holds a RONG lease in
 * CallBusyManager, then waits for the callee's invitation and checks its callingUserId.
 */
package com.gardenor.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.network.SignInterceptor;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.network.HttpClientManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.cloud.RongCloudService;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppServer;
import com.gardenor.voip.databinding.CallPlusBinding;

/**
 * Outgoing call: the app's only outgoing call is CallPlusActivity's start button (test builds: the user
 * id typed in). After the app's RongCloud sign-in, the user calls another user: RongCallManager takes the
 * Rong line (prepareOutgoingCall), RCCallPlusClient starts the call and the callee, connected to the stand-in
 * RongCloud switchboard, receives the invitation from the app's user.
 */
@RunWith(RobolectricTestRunner.class)
public class RongOutgoingCallTest {

    /**
     * The user id typed into the call page and used for the callee's switchboard connection, so
     * the invitation is sent to the listener this test records.
     */
    private static final String CALLEE = "100003";

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        // As MainApplication does: the sign interceptor adds the session token to every request.
        HttpClientManager manager = HttpClientManager.getInstance();
        boolean signed = false;
        // setUp runs for every test on the shared HttpClientManager, so SignInterceptor is added,
        // and the private client field reset to null, only when none is present yet.
        for (okhttp3.Interceptor i : manager.getOkHttpClient().interceptors()) {
            signed |= i instanceof SignInterceptor;
        }
        if (!signed) {
            manager.addInterceptor(new SignInterceptor());
            java.lang.reflect.Field client = HttpClientManager.class.getDeclaredField("client");
            client.setAccessible(true);
            client.set(manager, null);
        }
    }

    @After
    public void tearDown() {
        // Ends any call left open, then releases the RONG lease and turns test mode off, since
        // these static states would otherwise carry into later tests.
        if (RCCallPlusClient.getInstance().getCurrentCallSession() != null) {
            RCCallPlusClient.getInstance().hangup();
        }
        CallBusyManager.forceRelease(GlobalParams.CallBusySource.RONG);
        GlobalParams.isTestMode = false;
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Waits up to 20000 ms of real time; each failed check runs 100 ms of main-looper time and
        // sleeps 20 ms so socket threads can deliver signals.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Sends the form directly over HttpURLConnection, bypassing the app's interceptors, and
     * returns the reply parsed as a JSON object.
     */
    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void callStartedFromTheCallPageReachesTheCallee() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a finished sign-in leaves behind: the user id and the session token.
        JsonObject login = post("/Login/usernameLogin", "countryCode=86&countryId=1&username=13800000001&password="
                + com.gardenor.basiclib.common.utils.Md5Util.md5Hex("abc12345")).getAsJsonObject("res");
        String me = login.get("userId").getAsString();
        GlobalParams.lastMessage = me;
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                .putString("talk_token", login.get("talkToken").getAsString()).commit();

        AtomicReference<String> connectedAs = new AtomicReference<>();
        RongCallManager.getInstance().initWithCallback(app, new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connectedAs.set(userId);
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode errorCode) {
                connectedAs.set("error " + errorCode);
            }

            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus status) {
            }
        });
        await("the RongCloud connection", () -> connectedAs.get() != null);
        assertEquals(me, connectedAs.get());

        // A test build (set after the sign-in: test builds connect with a built-in token, not the server's): the call page offers the start button with the callee's id field.
        GlobalParams.isTestMode = true;

        // The callee is online on the switchboard.
        List<Map<String, String>> toCallee = new CopyOnWriteArrayList<>();
        // toCallee is a CopyOnWriteArrayList so the loops below can iterate over it while the
        // connection's listener is still appending signals.
        RongCloudService.Connection callee = RongCloudService.connect(RongCloudService.issueToken(CALLEE),
                "callee", toCallee::add);

        ActivityController<CallPlusActivity> page = Robolectric.buildActivity(CallPlusActivity.class).setup();
        // The binding is attached to the first child of the content frame, the root that
        // CallPlusActivity inflated, so its fields refer to the page's own views.
        View root = ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        CallPlusBinding views = CallPlusBinding.bind(root);
        assertEquals(View.VISIBLE, views.startCallLayout.getVisibility());
        views.editRemoteUser.setText(CALLEE);
        views.startCallLayout.performClick();
        // The start button hides on the click, and a lease of zero or more for the RONG source
        // shows that the call took the Rong line.
        assertEquals(View.GONE, views.startCallLayout.getVisibility());
        assertTrue(CallBusyManager.getLease(GlobalParams.CallBusySource.RONG) >= 0);

        // Each signal is a map keyed by signal name; the wait ends at the first one named
        // pubInviteCall.
        await("the callee's invitation", () -> {
            for (Map<String, String> signal : toCallee) {
                if (signal.containsKey("pubInviteCall")) {
                    return true;
                }
            }
            return false;
        });
        String invite = null;
        // Keeps the payload of the last pubInviteCall signal; its JSON callingUserId must be the
        // signed-in user.
        for (Map<String, String> signal : toCallee) {
            if (signal.containsKey("pubInviteCall")) {
                invite = signal.get("pubInviteCall");
            }
        }
        assertNotNull(invite);
        assertEquals(me, new JSONObject(invite).getString("callingUserId"));
        callee.close();
        page.pause().stop().destroy();
    }
}
