/*
 * Checks DiligentAwardRepository against a local stub server, first signing in over plain HTTP.
 * signIn posts the login form and stores the returned talkToken as a common parameter, so every
 * repository request carries the session. Results come back through DataCallBack, so each call is
 * followed by a loop that pumps the main looper until a callback fires or 15 s pass. tearDown
 * clears the common parameters, so one test's session never reaches the next.
 */
package com.gardenor.course.diligentaward.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.AppServer;

/**
 * Diligence award: the running cycles of /diligentaward/DiligentStudyAwardListActivity and the
 * paged history of DiligentStudyAwardHistoryActivity, through the screens' repository against the
 * local server, with a page past the end and a user with no history.
 */
@RunWith(RobolectricTestRunner.class)
public class DiligentAwardRepositoryTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        // ApiConfig.init reads the base URL property, which is set just above, so the repository
        // talks to the stub server.
        ApiConfig.init(app);
    }

    @After
    public void tearDown() {
        // The getter may return null when no common parameters were ever added, so it is checked
        // first.
        if (HttpClientManager.getInstance().getCommonParams() != null) {
            HttpClientManager.getInstance().getCommonParams().clear();
        }
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** Signs in as the user would and sends the session on every request. */
    private static void signIn(String username, String password, String countryCode) throws Exception {
        // Logs in by hand with HttpURLConnection, outside the app's client, purely to obtain a
        // talk_token.
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "Login/usernameLogin").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The password is sent as its MD5 hex digest, not as plain text.
        String body = "username=" + username + "&password=" + Md5Util.md5Hex(password)
                + "&countryCode=" + countryCode + "&countryId=1";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String json = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        HttpParams session = new HttpParams();
        session.put("talk_token", new JSONObject(json).getJSONObject("res").getString("talkToken"));
        // The token is added as a common parameter, and tearDown clears it again.
        HttpClientManager.getInstance().addCommonParams(session);
    }

    /**
     * Loads one page of history and fails the test on a reported error or a timeout. The loop ends
     * as soon as either the data or the error reference is set.
     */
    private static DiligentAwardListBean history(DiligentAwardRepository repo, int page) throws InterruptedException {
        AtomicReference<DiligentAwardListBean> got = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        repo.loadHistory(page, new DataCallBack<DiligentAwardListBean>() {
            @Override
            public void onSuc(DiligentAwardListBean data) {
                got.set(data);
            }

            @Override
            public void onError(String msg) {
                error.set(String.valueOf(msg));
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (got.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Comparing with null makes a server error show up in the failure message as the text from
        // onError.
        assertEquals(null, error.get());
        assertNotNull(got.get());
        return got.get();
    }

    @Test
    public void runningCyclesAndPagedHistory() throws Exception {
        signIn("13800000001", "abc12345", "86");
        DiligentAwardRepository repo = new DiligentAwardRepository();

        AtomicReference<DiligentAwardListBean> index = new AtomicReference<>();
        // An empty onError means a failure shows up only as a timeout followed by the
        // assertNotNull failure.
        repo.loadIndex("", new DataCallBack<DiligentAwardListBean>() {
            @Override
            public void onSuc(DiligentAwardListBean data) {
                index.set(data);
            }

            @Override
            public void onError(String msg) {
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (index.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(index.get());
        // The seeded user has one running cycle with a currentNum of 8.
        assertEquals(1, index.get().list.size());
        assertEquals(8, index.get().list.get(0).currentNum);
        assertEquals("History", index.get().historyButtonName);

        DiligentAwardListBean first = history(repo, 1);
        assertEquals(2, first.list.size());
        assertEquals(1, first.totalPage);
        // Page 1 holds two entries and a totalPage of 1, so page 2 lies past the end and must come
        // back empty, not as an error.
        assertTrue(history(repo, 2).list.isEmpty());
    }

    // A user with no finished cycle gets an empty history with no pages
    @Test
    public void emptyHistory() throws Exception {
        signIn("12025550123", "tom-pass-1", "1");
        DiligentAwardListBean page = history(new DiligentAwardRepository(), 1);
        // With no history the list may be null or empty, and both are accepted.
        assertTrue(page.list == null || page.list.isEmpty());
        assertEquals(0, page.totalPage);
        assertEquals("No awards yet", page.defaultEmptyTip);
    }
}
