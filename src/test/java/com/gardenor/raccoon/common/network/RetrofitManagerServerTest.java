/*
 * Sends a form-encoded login through a Retrofit service obtained from ServiceHelper and checks the
 * reply codes: 1 with a talkToken for the right password, 2 for a wrong one. The base URL system
 * property is set before each test and cleared after it, around a stub server started per test,
 * and it takes precedence over the gateway passed to init.
 */
package com.gardenor.raccoon.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import stubserver.AppServer;

/**
 * Through raccoon's Retrofit layer: RetrofitManager takes the base URL from the
 * gardenor.api.baseUrl setting (over the gateway given to init) and its services reach the
 * server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerServerTest {

    /**
     * Declared here only for the test, and resolved against whatever base URL RetrofitManager
     * reports.
     */
    interface LoginApi {
        @FormUrlEncoded
        @POST("Login/usernameLogin")
        Call<ResponseBody> login(@Field("username") String username, @Field("password") String password,
                                 @Field("countryCode") String countryCode, @Field("countryId") String countryId);
    }

    @Before
    public void startServer() throws Exception {
        // @Before rather than @BeforeClass, so each test gets its own server and a fresh address.
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @After
    public void stopServer() {
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // %032x left-pads with zeros, so a digest whose first byte is 0x0a still yields 32
        // lowercase hex characters instead of 31.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void serviceReachesServerReplacement() throws Exception {
        // The gateway address passed here must lose to the system property, which the next
        // assertion checks.
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
        assertEquals(AppServer.baseUrl(), RetrofitManager.getInstance().getBaseUrl());

        LoginApi api = ServiceHelper.getService(LoginApi.class);
        JSONObject ok = new JSONObject(api.login("13800000001", md5("abc12345"), "86", "1").execute().body().string());
        assertEquals(1, ok.getInt("code"));
        assertFalse(ok.getJSONObject("res").getString("talkToken").isEmpty());

        // Same account with a different password hash: the server still answers, but with code 2
        // instead of 1.
        JSONObject refused = new JSONObject(api.login("13800000001", md5("nope"), "86", "1").execute().body().string());
        assertEquals(2, refused.getInt("code"));
    }
}
