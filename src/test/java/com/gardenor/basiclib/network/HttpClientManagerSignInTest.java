/*
 * Starts the local AppServer on a free port and points ApiConfig at it through a system property.
 * A password sign-in is then sent the way the app's repository sends it. SignInRepo builds the
 * form and posts it through AbsRepository. Its callback puts the parsed response into one
 * AtomicReference, or a "code message" string into another. await idles the main looper until one
 * of the two is filled or 15 seconds pass. A second test checks that the device parameters report
 * a 12-hour clock on the default test device.
 */
package com.gardenor.basiclib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.DateFormat;

import org.robolectric.RuntimeEnvironment;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import network.callback.FastBaseRespCallback;
import stubserver.AppServer;

/**
 * Password sign-in through the app's HTTP layer (AbsRepository.postRequest → HttpClientManager →
 * PostRequest → RealNetworkCall → FastBaseRespCallback) against the local server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerSignInTest {

    /**
     * Filled from the response's res object; only these three fields are read by the test.
     */
    public static class LoginRes {
        public String userId;
        public String talkToken;
        public String remindMsg;
    }

    /** Sends what LoginRepo.loginByUsername sends. */
    static class SignInRepo extends AbsRepository {
        void signIn(String username, String password, AtomicReference<FastBaseResp<LoginRes>> result,
                    AtomicReference<String> error) {
            Map<String, String> params = new HashMap<>();
            params.put("username", username);
            // The password goes out as the MD5 hex digest of the plain text, so the server
            // compares digests.
            params.put("password", Md5Util.md5Hex(password));
            params.put("countryCode", "86");
            params.put("countryId", "1");
            params.put("from", "andrKG");
            // ApiConfig.baseUrl is read at call time, so setUp must have run init after setting
            // the property.
            postRequest(ApiConfig.baseUrl + "/Login/usernameLogin", params,
                    new FastBaseRespCallback<FastBaseResp<LoginRes>>() {
                        @Override
                        public void onSuccessBiz(FastBaseResp<LoginRes> rst) {
                            result.set(rst);
                        }

                        @Override
                        public void onErrorBiz(int code, String message) {
                            error.set(code + " " + message);
                        }
                    });
        }
    }

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // Port 0 picks a free port; AppServer.baseUrl then reports the address in use.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        // init must follow the property, or baseUrl would not point at the stub; the sign-in test
        // asserts this first.
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        // Clearing the property keeps later test classes from inheriting the stub address.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void await(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // Stops once either reference is set or after 15 seconds; it never fails by itself, the
        // asserts that follow do.
        while (a.get() == null && b.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void deviceParamsTellA12HourClock() {
        // the device (en-US, no 24-hour setting) shows a 12-hour clock
        assertFalse(DateFormat.is24HourFormat(RuntimeEnvironment.getApplication()));
        // With no hour12 in the map passed in, buildDeviceParams adds "1" for this 12-hour device.
        assertEquals("1", CommonParams.buildDeviceParams(new HashMap<>()).get("hour12"));
    }

    @Test
    public void signInWithSeededAccountSucceedsAndWrongPasswordIsRefused() throws Exception {
        assertEquals(AppServer.baseUrl(), ApiConfig.baseUrl);

        AtomicReference<FastBaseResp<LoginRes>> ok = new AtomicReference<>();
        AtomicReference<String> okError = new AtomicReference<>();
        new SignInRepo().signIn("13800000001", "abc12345", ok, okError);
        await(ok, okError);
        assertNull(okError.get());
        assertNotNull(ok.get());
        assertTrue(ok.get().isSuccessful());
        assertEquals("100001", ok.get().res.userId);
        // The talk token must be present and non-empty, not just non-null.
        assertTrue(ok.get().res.talkToken != null && !ok.get().res.talkToken.isEmpty());

        AtomicReference<FastBaseResp<LoginRes>> refused = new AtomicReference<>();
        AtomicReference<String> refusedError = new AtomicReference<>();
        new SignInRepo().signIn("13800000001", "wrong-password", refused, refusedError);
        await(refused, refusedError);
        assertNotNull(refused.get());
        // The refusal arrives as a parsed response with code 2, so refused is filled and
        // refusedError is not checked.
        assertEquals(2, refused.get().code);
        assertTrue(!refused.get().isSuccessful());
        assertEquals("The account or password is wrong", refused.get().res.remindMsg);
    }
}
