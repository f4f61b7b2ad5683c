/*
 * Robolectric tests that follow an incoming RongCloud call to the app's user on CallPlusActivity
 * through answering, muting, shrinking to the floating window and hanging up. Both tests share one
 * path: setUp starts the local AppServer and points ApiConfig at it, then ringingCallPage signs in
 * over plain HTTP, saves the user id and talk token, connects RongCallManager, has user 100002
 * send a startSingleCall signal and builds the call page from the intent that signal produces. The
 * caller field carries that second connection out of ringingCallPage, so ringingCallPage must run
 * before any test touches caller. tearDown uninitializes RongCallManager before stopping the
 * server, so each test connects afresh.
 */
package com.gardenor.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.service.TalkForegroundService;
import app.network.SignInterceptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Calls: a RongCloud call answered on the call page keeps the app alive through
 * TalkForegroundService while it is in progress; hanging up on the page stops the service.
 */
@RunWith(RobolectricTestRunner.class)
public class CallKeepAliveTest {

    /**
     * Set only by ringingCallPage; each test closes it at its end.
     */
    private RongCloudService.Connection caller;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        // As MainApplication does: the sign interceptor adds the session token to every request.
        HttpClientManager manager = HttpClientManager.getInstance();
        // setUp runs before every test against the same HttpClientManager instance, so the loop
        // checks for an existing SignInterceptor and the interceptor is added, and the private
        // client field reset to null, at most once.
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
        RongCallManager.getInstance().uninitialize(); // as signing out does
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // The 20000 ms deadline is wall-clock time, while each round advances the main looper by
        // 100 ms of simulated time; a condition still false after 20 s fails with, for example,
        // "timed out waiting for the call page".
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets network and socket threads outside the main looper make
            // progress before the condition is checked again.
            Thread.sleep(20);
        }
    }

    /**
     * Goes straight to the local server with HttpURLConnection, outside the app's OkHttp client,
     * and returns the whole response body parsed as a JSON object; callers pick the "res" member
     * themselves.
     */
    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an error status, so a failed sign-in ends the
        // test here rather than returning an empty object.
        try (InputStream in = con.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Signs in, connects to RongCloud and has another user call the app's user: the call page, ringing.
     */
    private ActivityController<CallPlusActivity> ringingCallPage(String clientCallId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject login = post("/Login/usernameLogin", "countryCode=86&countryId=1&username=13800000001&password="
                + com.gardenor.basiclib.common.utils.Md5Util.md5Hex("abc12345")).getAsJsonObject("res");
        String me = login.get("userId").getAsString();
        GlobalParams.lastMessage = me;
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                .putString("talk_token", login.get("talkToken").getAsString()).commit();
        // The tracker is set up and a plain Activity is built before the call arrives, so the app
        // has a resumed activity in the foreground when the call page is started.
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
        // The callback fills connectedAs on either outcome, an error as "error " plus its code, so
        // the wait ends on failure too and the assertEquals that follows reports which one
        // happened.
        await("the RongCloud connection", () -> connectedAs.get() != null);
        assertEquals(me, connectedAs.get());

        caller = RongCloudService.connect(RongCloudService.issueToken("100002"), "caller", m -> { });
        AtomicReference<String> callId = new AtomicReference<>();
        caller.sendSignal("100002", "startSingleCall",
                new JSONObject().put("toUserId", me).put("mediaType", 0).put("clientCallId", clientCallId).toString(),
                new GroupCallListener.GroupCallSignalCallBack() {
                    @Override
                    public void onSuccess(String targetId, String extra) {
                        callId.set(extra);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        callId.set("error " + errorCode);
                    }
                });
        // The call page may be started from the application context or from the foreground
        // activity, so both start queues are checked.
        await("the call page", () -> shadowOf(home).peekNextStartedActivity() != null
                || shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, unlike peek, so later checks
        // do not see this page again.
        Intent page = shadowOf(app).getNextStartedActivity();
        if (page == null) {
            page = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(CallPlusActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(CallPlusActivity.class, page).setup();
    }

    @Test
    public void answeredCallRunsTheKeepAliveServiceUntilHangup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CallPlusActivity> controller = ringingCallPage("k-1");
        CallPlusActivity activity = controller.get();
        // Ringing: nothing keeps the app alive yet.
        assertNull(shadowOf(app).peekNextStartedService());

        // The user answers on the page.
        activity.findViewById(com.gardenor.voip.R.id.mLlStartCall).performClick();
        // The service start is awaited only after the answer click, which together with the
        // earlier null check ties the keep-alive service to answering rather than ringing.
        await("the keep-alive service", () -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TalkForegroundService.class.getName(), service.getComponent().getClassName());
        assertTrue(RongCallManager.callAccepted);

        // The user hangs up on the page: the page ends and the service stops.
        activity.findViewById(com.gardenor.voip.R.id.mLlHangupCall).performClick();
        // The page is driven through pause, stop and destroy before the stopped service is read,
        // so the check holds whether the hangup click or the page's destruction stops the service.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(TalkForegroundService.class.getName(), stopped.getComponent().getClassName());
        caller.close();
    }

    // Muted, shrunk to the floating window and reopened from it, the call page still shows the mute
    @Test
    public void callReopenedFromTheFloatingWindowStaysMuted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Initialised before ringingCallPage so that it is ready before the call page is built.
        ARouter.init(app); // as MainApplication does at start
        ActivityController<CallPlusActivity> controller = ringingCallPage("k-2");
        controller.get().findViewById(com.gardenor.voip.R.id.mLlStartCall).performClick();
        await("the answered call", () -> RongCallManager.callAccepted);

        // The user mutes, then shrinks the call: the page gives way to the floating window.
        controller.get().findViewById(com.gardenor.voip.R.id.mLlMic).performClick();
        controller.get().findViewById(com.gardenor.voip.R.id.iv_zoom_out).performClick();
        // Shrinking finishes the page; destroying it afterwards leaves the floating window as the
        // only way back to the call.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        View window = null;
        // Scans every view the shadow window manager holds and keeps the last one that contains
        // the click area, which is taken to be the floating call window.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            window = view.findViewById(com.gardenor.appstub.R.id.view_click_area) != null ? view : window;
        }
        assertNotNull(window);

        // A tap on the floating window opens the call page again, still muted.
        window.findViewById(com.gardenor.appstub.R.id.view_click_area).performClick();
        // The reopened page is started from the application context, so only that queue is read
        // here.
        Intent again = shadowOf(app).getNextStartedActivity();
        assertNotNull(again);
        ActivityController<CallPlusActivity> reopened = Robolectric.buildActivity(CallPlusActivity.class, again).setup();
        // The mic label reading "Unmute" on the newly built page shows that the mute chosen on the
        // first page carried over.
        assertEquals("Unmute", ((TextView) reopened.get().findViewById(com.gardenor.voip.R.id.mTvMic)).getText().toString());
        reopened.get().findViewById(com.gardenor.voip.R.id.mLlHangupCall).performClick();
        reopened.pause().stop().destroy();
        caller.close();
    }
}
