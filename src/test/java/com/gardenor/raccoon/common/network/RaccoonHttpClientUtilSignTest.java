package com.gardenor.raccoon.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.network.CommonParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import httputil.AgreementEvent;
import stubserver.AppServer;

/**
 * Raccoon's HttpClientUtil with its signing (sign → tsign) against the local server
 * replacement, on the app's own MainApplication. The server does not verify tsign (ENDPOINTS.md),
 * so the test checks the tsign the request carries against the signing rule (sorted non-empty
 * params incl. the common ones, "k=v&…" + GlobalParams.lastKey, MD5 upper case), then that the
 * signed post reaches the server, and that an unknown session (code 100100) comes back "" and
 * posts the sign-out AgreementEvent (type 3).
 * Note: nothing in the app calls this class (raccoon WebViewSetting uses httputil.HttpClientUtil).
 */
@RunWith(RobolectricTestRunner.class)
public class RaccoonHttpClientUtilSignTest {

    private AgreementEvent received;

    @Subscribe
    public void onAgreement(AgreementEvent event) {
        received = event;
    }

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

    private static String expectedSign(Map<String, String> unsigned) {
        TreeMap<String, String> all = CommonParams.buildBaseParams(unsigned);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return Md5Util.md5Hex(sb.append(GlobalParams.lastKey).toString()).toUpperCase();
    }

    @Test
    public void signedPostReachesServerAndUnknownSessionSignsOut() throws Exception {
        HttpClientUtil client = new HttpClientUtil();

        Map<String, String> login = new HashMap<>();
        login.put("username", "13800000001");
        login.put("password", Md5Util.md5Hex("abc12345"));
        login.put("countryCode", "86");
        login.put("countryId", "1");
        login.put("emptyOne", "");
        String expected = expectedSign(new HashMap<>(login));
        String sign = HttpClientUtil.sign(login);
        assertEquals(expected, sign);
        assertEquals(sign, login.get("tsign"));
        // A changed value changes the signature.
        Map<String, String> other = new HashMap<>(login);
        other.remove("tsign");
        other.put("countryId", "2");
        assertFalse(sign.equals(HttpClientUtil.sign(other)));

        JSONObject loginRes = new JSONObject(client.post2(ApiConfig.baseUrl + "/Login/usernameLogin", login))
                .getJSONObject("res");
        String token = loginRes.getString("talkToken");
        String userId = loginRes.getString("userId");

        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("userId", userId);
        HttpClientUtil.sign(params);
        JSONObject sample = new JSONObject(client.post2(ApiConfig.baseUrl + "/User/getUserInfoSample", params));
        assertEquals(1, sample.getInt("code"));
        assertNotNull(sample.getJSONObject("res").optString("nickName", null));

        EventBus.getDefault().register(this);
        try {
            Map<String, String> stale = new HashMap<>();
            stale.put("talk_token", "not-a-session");
            stale.put("userId", userId);
            HttpClientUtil.sign(stale);
            assertEquals("", client.post2(ApiConfig.baseUrl + "/User/getUserInfoSample", stale));
            assertNotNull(received);
            assertEquals(3, received.type);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
