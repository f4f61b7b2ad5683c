package com.gardenor.account.setting.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gardenor.account.bean.LogOffResp;
import com.gardenor.account.bean.OnlyMsgResp;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.network.HttpClientManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * Log-off rules, through the repository LogOffActivity uses: an account with coming lessons
 * can't be closed, and closing needs the code sent to the account's own number.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOffRepoTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // as MainApplication does: the sign interceptor adds the session token to every request
        withSignInterceptor();
    }

    /**
     * HttpClientManager is one per process and builds its OkHttpClient on the first request; in
     * the app MainApplication adds the SignInterceptor before that. Tests that ran earlier in this
     * JVM may have built it without one, so it is built again here, as a fresh start would.
     */
    public static void withSignInterceptor() throws Exception {
        HttpClientManager manager = HttpClientManager.getInstance();
        for (okhttp3.Interceptor i : manager.getOkHttpClient().interceptors()) {
            if (i instanceof SignInterceptor) {
                return;
            }
        }
        manager.addInterceptor(new SignInterceptor());
        java.lang.reflect.Field client = HttpClientManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(manager, null);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** What a finished sign-in leaves behind: the user id and the session token the HTTP layer sends. */
    public static void signedIn(JsonObject loginRes) {
        GlobalParams.lastMessage = loginRes.get("userId").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                .putString("talk_token", loginRes.get("talkToken").getAsString()).commit();
    }

    public static JsonObject post(String path, String form) throws Exception {
        return JsonParser.parseString(page(path, form)).getAsJsonObject();
    }

    /** What the server answers a posted form with, as text (the order pages: a web page). */
    public static String page(String path, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(path.startsWith("https:") ? path : AppServer.baseUrl() + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The order id that an order page names. */
    public static String orderId(String page) {
        return page.replaceAll("(?s).*<p>Order: (\\w+)</p>.*", "$1");
    }

    public static JsonObject signInSeeded() throws Exception {
        return post("/Login/usernameLogin", "countryCode=86&countryId=1&username=13800000001&password="
                + com.gardenor.basiclib.common.utils.Md5Util.md5Hex("abc12345")).getAsJsonObject("res");
    }

    /** A new account signed up by code: no lessons booked. */
    public static JsonObject signUpNew(String mobile) throws Exception {
        post("/Login/sendCode", "countryCode=1&countryId=2&type=1&useEmail=0&mobile=" + mobile);
        String code = AppServer.lastCodeFor(mobile);
        return post("/Login/register", "countryCode=1&countryId=2&mobile=" + mobile + "&checkCode="
                + URLEncoder.encode(code, "UTF-8")).getAsJsonObject("res");
    }

    static final class Result<T> implements DataCallBack<T> {
        final AtomicReference<T> ok = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();

        @Override
        public void onSuc(T t) {
            ok.set(t);
        }

        @Override
        public void onError(String msg) {
            error.set(msg == null ? "" : msg);
        }

        Result<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (ok.get() == null && error.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return this;
        }
    }

    @Test
    public void accountWithComingLessonsCannotBeClosed() throws Exception {
        signedIn(signInSeeded());
        Result<LogOffResp> status = new Result<>();
        new LogOffRepo().getOffStatus(status);
        status.await();
        assertNotNull(status.ok.get());
        assertEquals(1, status.ok.get().status);
        assertEquals("This account has 2 coming lessons and can't be closed", status.ok.get().remindMsg);
    }

    @Test
    public void closingNeedsTheCodeSentToTheAccount() throws Exception {
        signedIn(signUpNew("2025550177"));
        LogOffRepo repo = new LogOffRepo();
        Result<LogOffResp> status = new Result<>();
        repo.getOffStatus(status);
        assertEquals(0, status.await().ok.get().status);

        Result<OnlyMsgResp> sent = new Result<>();
        repo.sendCode(sent);
        assertNotNull(sent.await().ok.get());
        String code = AppServer.lastCodeFor("2025550177");

        Result<OnlyMsgResp> wrong = new Result<>();
        repo.applyOff("000000".equals(code) ? "111111" : "000000", wrong);
        assertEquals("The verification code is wrong", wrong.await().error.get());

        Result<OnlyMsgResp> applied = new Result<>();
        repo.applyOff(code, applied);
        assertNull(applied.await().error.get());
        assertEquals("The account will be closed", applied.ok.get().remindMsg);
    }
}
