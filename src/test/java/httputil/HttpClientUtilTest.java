/*
 * A test that registers itself on the EventBus, points ApiConfig at a local server, signs in
 * through post3 to get a real session token and user id, reuses both for a signed profile request,
 * and then sends the same request through postForm with an invented token. Setup must start the
 * server and set the base-URL property before ApiConfig.init, and the test must be registered
 * before any request so the event is caught.
 */
package httputil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.SharedHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.AppServer;

/**
 * The form-post client that the DAOs share (SharedHolder.sharedInstance, HttpClientUtil.post3)
 * against the local server replacement: a signed-in call answers the user's data, and a call with
 * a session the server does not know comes back empty and sends the sign-out event.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilTest {

    /**
     * Last AgreementEvent seen by onAgreementEvent; stays null unless an event is posted while
     * this instance is registered.
     */
    private AgreementEvent received;

    @Subscribe
    public void onAgreementEvent(AgreementEvent event) {
        received = event;
    }

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        // The property is set before ApiConfig.init, and the requests below build their URLs from
        // ApiConfig.baseUrl.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps later tests' events from reaching this instance, and clearing the
        // property stops the next init from pointing at the stopped server.
        EventBus.getDefault().unregister(this);
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void signedInPostAnswersUserDataAndUnknownSessionSignsOut() throws Exception {
        HttpClientUtil client = SharedHolder.sharedInstance;

        Map<String, String> login = new HashMap<>();
        login.put("username", "13800000001");
        // The login form carries the MD5 hex of the password, not the plain text.
        login.put("password", Md5Util.md5Hex("abc12345"));
        login.put("countryCode", "86");
        login.put("countryId", "1");
        // signParams adds its fields to the map in place, so it must run after every other field
        // is put; the tsign check below shows this.
        HttpClientUtil.signParams(login);
        JSONObject loginRes = new JSONObject(client.post3(ApiConfig.baseUrl + "/Login/usernameLogin", login))
                .getJSONObject("res");
        String token = loginRes.getString("talkToken");
        String userId = loginRes.getString("userId");

        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("userId", userId);
        HttpClientUtil.signParams(params);
        assertNotNull(params.get("tsign"));
        JSONObject sample = new JSONObject(client.post3(ApiConfig.baseUrl + "/User/getUserInfoSample", params));
        assertEquals(1, sample.getInt("code"));
        assertTrue(sample.getJSONObject("res").has("nickName"));

        Map<String, String> stale = new HashMap<>();
        stale.put("talk_token", "not-a-session");
        stale.put("userId", userId);
        // This map is not signed, and postForm is called directly with the shared retry count.
        String answer = client.postForm(ApiConfig.baseUrl + "/User/getUserInfoSample", stale, GlobalParams.retryCount);
        assertEquals("", answer);
        // The check runs with no wait, so the event must already be delivered when postForm
        // returns; the default posting mode delivers it on the thread that posts it.
        assertNotNull(received);
        assertEquals(3, received.type);
    }
}
