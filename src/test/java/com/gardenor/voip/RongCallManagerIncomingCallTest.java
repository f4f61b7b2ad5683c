/*
 * Robolectric test of how the app handles incoming RongCloud calls: a first call opens
 * CallPlusActivity, and a second call arriving while the first is current starts no page. setUp
 * starts the local AppServer and adds the sign interceptor once; the test then signs in over plain
 * HTTP, saves the user id and talk token, and connects RongCallManager. Users 100002 and 100009
 * then each send a startSingleCall signal over their own switchboard connection. The id of the
 * first call, read from the switchboard's reply, is finally compared with RCCallPlusClient's
 * current call session.
 */
package com.gardenor.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.network.HttpClientManager;
import app.network.SignInterceptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.cloud.RongCloudService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

import stubserver.AppServer;

/**
 * Calls: the app signs in to RongCloud the way it does after sign-in (RongCallManager fetches
 * its token from the app's server and connects); a user's call to the app opens CallPlusActivity
 * while the app is in the foreground; a second user's call while that call is current opens no
 * second page and leaves the first call current (call policy).
 */
@RunWith(RobolectricTestRunner.class)
public class RongCallManagerIncomingCallTest {

    @Before
    public void setUp() throws Exception {
        // AppDeviceInfo gets the context before ApiConfig.init, and the base URL property is set
        // before init so ApiConfig is initialised against the server just started on a free port.
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        // As MainApplication does: the sign interceptor adds the session token to every request.
        HttpClientManager manager = HttpClientManager.getInstance();
        // Repeated setUp calls share one HttpClientManager, so SignInterceptor is added, and the
        // private client field reset to null, only when no SignInterceptor is present yet.
        boolean signed = false;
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
        // No call or connection cleanup happens here; the test closes both switchboard connections
        // itself.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls until the condition holds, for at most 20000 ms of real time; each round runs 100
        // ms of simulated main-looper time and then sleeps 20 ms so background threads can deliver
        // their results.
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
     * Posts a URL-encoded form directly with HttpURLConnection, so the app's interceptors do not
     * take part, and parses the reply body as one JSON object.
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
    public void callFromAUserOpensTheCallPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a finished sign-in leaves behind: the user id and the session token.
        JsonObject login = post("/Login/usernameLogin", "countryCode=86&countryId=1&username=13800000001&password="
                + com.gardenor.basiclib.common.utils.Md5Util.md5Hex("abc12345")).getAsJsonObject("res");
        String me = login.get("userId").getAsString();
        GlobalParams.lastMessage = me;
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                .putString("talk_token", login.get("talkToken").getAsString()).commit();
        // A plain Activity built after the tracker is set up puts the app in the foreground, which
        // is when an incoming call opens the call page.
        ActivityTracker.getInstance().init(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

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
        // Both callback branches set connectedAs, so the wait also ends on a connection error and
        // the assertEquals then shows the error code instead of timing out.
        await("the RongCloud connection", () -> connectedAs.get() != null);
        assertEquals(me, connectedAs.get());

        // Another user calls the app's user.
        List<Map<String, String>> signalsToCaller = new CopyOnWriteArrayList<>();
        // signalsToCaller is a CopyOnWriteArrayList because the connection's listener appends to
        // it from outside the test thread.
        RongCloudService.Connection caller = RongCloudService.connect(RongCloudService.issueToken("100002"),
                "caller", signalsToCaller::add);
        AtomicReference<String> callId = new AtomicReference<>();
        caller.sendSignal("100002", "startSingleCall",
                new JSONObject().put("toUserId", me).put("mediaType", 0).put("clientCallId", "c-1").toString(),
                new GroupCallListener.GroupCallSignalCallBack() {
                    @Override
                    public void onSuccess(String targetId, String extra) {
                        try {
                            // The call id sits at data.callId in the reply; a reply that does not
                            // parse, or an error, stores an empty string, so the wait below still
                            // ends and the final assertEquals fails instead.
                            callId.set(new JSONObject(extra).getJSONObject("data").getString("callId"));
                        } catch (Exception e) {
                            callId.set("");
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        callId.set("");
                    }
                });
        await("the call id", () -> callId.get() != null);

        await("the call page", () -> shadowOf(home).peekNextStartedActivity() != null
                || shadowOf(app).peekNextStartedActivity() != null);
        // Peeked first to assert on the intent without removing it, since the page may have been
        // started from either the application or the foreground activity.
        Intent started = shadowOf(app).peekNextStartedActivity();
        if (started == null) {
            started = shadowOf(home).peekNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(CallPlusActivity.class.getName(), started.getComponent().getClassName());
        // Both start queues are drained here so the null checks after the second call see only
        // activities started after it.
        shadowOf(app).getNextStartedActivity();
        shadowOf(home).getNextStartedActivity();

        // A second user calls while the first call is current.
        RongCloudService.Connection second = RongCloudService.connect(RongCloudService.issueToken("100009"),
                "second", m -> { });
        AtomicReference<String> secondCallId = new AtomicReference<>();
        second.sendSignal("100009", "startSingleCall",
                new JSONObject().put("toUserId", me).put("mediaType", 0).put("clientCallId", "c-2").toString(),
                new GroupCallListener.GroupCallSignalCallBack() {
                    @Override
                    public void onSuccess(String targetId, String extra) {
                        secondCallId.set(extra);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        secondCallId.set("error " + errorCode);
                    }
                });
        await("the second call's answer", () -> secondCallId.get() != null);
        // Two further simulated seconds give the app time to start a second page if it were going
        // to, before the queues are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(shadowOf(home).peekNextStartedActivity());
        // The current session must still carry the first call's id, so the second call did not
        // replace it.
        assertEquals(callId.get(), RCCallPlusClient.getInstance().getCurrentCallSession().getCallId());
        second.close();
        caller.close();
    }
}
