/*
 * Exercises picture-book opening against a local stub server. Each test signs in over plain HTTP,
 * which puts the returned talk token into the HTTP client's shared common parameters. It then
 * opens books either directly through PicbookRepository or through HllHelper's reading-button
 * path. Results arrive through callbacks, started activities or dialogs, so the helpers pump the
 * Robolectric main looper and poll with a 15 s limit. The server is started before each test and
 * stopped after it, and the common parameters are cleared so that one test's token does not carry
 * into the next.
 */
package com.gardenor.coursedetail.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.OpenHllBean;
import com.gardenor.coursedetail.ui.detail.HLLDetailActivity;
import com.gardenor.coursedetail.ui.detail.HLLDetailGuideActivity;
import com.gardenor.coursedetail.util.HllHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.AppServer;

/**
 * Picture-book reading: opening a book through the repository HllHelper and the reading page
 * use, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class PicbookRepositoryTest {

    /**
     * The server is started on port 0 and its address is read back with baseUrl() afterwards. The
     * property is set before ApiConfig.init runs.
     */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
    }

    /**
     * The talk_token that signIn added to the common parameters is removed here. The property is
     * cleared so that each test gets the address of its own server.
     */
    @After
    public void tearDown() {
        // The null check covers a client that holds no common parameters.
        if (HttpClientManager.getInstance().getCommonParams() != null) {
            HttpClientManager.getInstance().getCommonParams().clear();
        }
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Posts a form to Login/usernameLogin with the password sent as its MD5 hex. It then reads
     * res.talkToken from the JSON reply and registers it as the common parameter talk_token. That
     * parameter carries the session for every later request the client makes. The values are
     * joined into the body unencoded, which works for the digit and letter arguments used here.
     */
    private static void signIn(String username, String password, String countryCode) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "Login/usernameLogin").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "username=" + username + "&password=" + Md5Util.md5Hex(password)
                + "&countryCode=" + countryCode + "&countryId=1";
        // Closing the stream ends the request body before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws on an error status, so a rejected sign-in fails
        // the test at this line.
        String json = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        HttpParams session = new HttpParams();
        // A reply without res or talkToken throws JSONException and fails the test.
        session.put("talk_token", new JSONObject(json).getJSONObject("res").getString("talkToken"));
        HttpClientManager.getInstance().addCommonParams(session);
    }

    /**
     * Calls openPicbook and records either the success value or the error message in atomic
     * references. The loop idles the main looper so that queued callbacks run, and sleeps 20 ms
     * between rounds. It stops at the first answer or after 15 s. A timeout leaves both references
     * null, which the assertNotNull below reports.
     */
    private static OpenHllBean open(PicbookRepository repo, String number, String bookId) throws InterruptedException {
        AtomicReference<OpenHllBean> got = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        repo.openPicbook(number, bookId, new DataCallBack<OpenHllBean>() {
            @Override
            public void onSuc(OpenHllBean data) {
                got.set(data);
            }

            @Override
            public void onError(String msg) {
                // String.valueOf turns a null message into "null". The reference is then set, and
                // the wait ends at once instead of running to the limit.
                error.set(String.valueOf(msg));
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (got.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(error.get());
        assertNotNull(got.get());
        return got.get();
    }

    /**
     * The same repository opens B1 twice. The server returns isFirstOpen 0 on the first call and 1
     * on the second, so it remembers the open for this account within one server run.
     */
    @Test
    public void trialBookOpensWithFirstOpenOnlyOnce() throws Exception {
        signIn("13800000001", "abc12345", "86");
        PicbookRepository repo = new PicbookRepository();

        OpenHllBean first = open(repo, "1", "B1");
        assertEquals(1, first.trailStatus);
        assertEquals(AppServer.baseUrl() + "picbook/B1.html", first.openPicbookUrl);
        assertEquals(0, first.isFirstOpen);

        OpenHllBean again = open(repo, "1", "B1");
        assertEquals(1, again.isFirstOpen);
    }

    // A book neither subscribed nor on trial is never a first open; an unknown book carries no url
    @Test
    public void lockedAndUnknownBooks() throws Exception {
        // Book B2 under number 2 comes back with subscribeStatus 0, trailStatus 0 and isFirstOpen
        // 1. The unknown book still succeeds, because open asserts that no error came, but it has
        // a null URL.
        signIn("13800000001", "abc12345", "86");
        PicbookRepository repo = new PicbookRepository();

        OpenHllBean locked = open(repo, "2", "B2");
        assertEquals(0, locked.subscribeStatus);
        assertEquals(0, locked.trailStatus);
        assertEquals(1, locked.isFirstOpen);

        OpenHllBean unknown = open(repo, "9", "NOPE");
        assertNull(unknown.openPicbookUrl);
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore yields the next
     * activity started after the previous one, waiting up to 15 s.
     */
    private static Intent next(FragmentActivity a) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Intent started;
        while ((started = shadowOf(a).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(started);
        return started;
    }

    // The lesson card's reading button (HllHelper.checkAndOpenHll, as CourseDetailItemView calls it):
    // a trial book's first opening goes through the guide page (its button reads "Start reading"),
    // later ones open /coursedetail/HLLDetailService, whose web view loads the book's page on this
    // server, naming the book; another book on the same screen opens that book
    @Test
    public void readingButtonOpensTheGuideFirstThenTheReadingPage() throws Exception {
        signIn("13800000001", "abc12345", "86");
        // A bare FragmentActivity serves as the lesson screen that HllHelper starts pages from.
        FragmentActivity lesson = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        HllHelper.checkAndOpenHll("1", "B1", lesson, 1, "A1", 0);
        Intent guide = next(lesson);
        assertEquals(HLLDetailGuideActivity.class.getName(), guide.getComponent().getClassName());
        HLLDetailGuideActivity guidePage = Robolectric.buildActivity(HLLDetailGuideActivity.class, guide).setup().get();
        ((androidx.viewpager.widget.ViewPager) guidePage.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // With the pager moved to index 3 without animation and the looper idled, btn_read carries
        // the "Start reading" label. The button and its sibling tv_skip must both be drawn.
        assertEquals("Start reading", ((TextView) guidePage.findViewById(R.id.btn_read)).getText().toString());
        View read = guidePage.findViewById(R.id.btn_read);
        assertTrue(ProfileEditTest.drawn(read) && ProfileEditTest.drawn(((View) read.getParent()).findViewById(R.id.tv_skip)));

        // The same call for B1 now starts HLLDetailActivity instead of the guide, because the
        // first open was recorded by the call above.
        HllHelper.checkAndOpenHll("1", "B1", lesson, 1, "A1", 0);
        Intent reading = next(lesson);
        assertEquals(HLLDetailActivity.class.getName(), reading.getComponent().getClassName());
        H5Params params = (H5Params) reading.getSerializableExtra("key_params");
        assertEquals(AppServer.baseUrl() + "picbook/B1.html", params.url);
        assertEquals("B1", params.bookId);
        HLLDetailActivity book = Robolectric.buildActivity(HLLDetailActivity.class, reading).setup().get();
        assertTrue(!book.isFinishing());
        // The web view's last URL starts with the https form of params.url, and anything after
        // that prefix is allowed. That exact URL is then fetched from the server and must return
        // 200 with the book's heading.
        String loaded = shadowOf(book.mWebView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(WebUrlUtils.toHttps(params.url)));
        HttpURLConnection page = (HttpURLConnection) new URL(loaded).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>The Red Kite</h1>"));

        // a subscribed book B3 next, on the same screen: its own guide and address, not B1's answer
        HllHelper.checkAndOpenHll("1", "B3", lesson, 1, "A1", 0);
        Intent other = next(lesson);
        assertEquals(HLLDetailGuideActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("B3", other.getStringExtra(HLLDetailGuideActivity.KEY_BOOK_ID));
        assertEquals(AppServer.baseUrl() + "picbook/B3.html", other.getStringExtra("key_hll_url"));

        // a locked book B2: the unlock prompt, whose OK opens the parents' sum with its digit keys
        HllHelper.checkAndOpenHll("2", "B2", lesson, 1, "A1", 0);
        // The locked book starts no activity. Instead the test polls until the newest dialog
        // contains tv_unlock. If the wait times out, getLatestDialog below may be null and the
        // test fails there.
        long end = System.currentTimeMillis() + 15000;
        while ((ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock) == null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View unlock = ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock);
        assertTrue(ProfileEditTest.drawn(unlock));
        // After the click, getLatestDialog returns the newly shown sum dialog, whose tv_num10 key
        // must be drawn.
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(ShadowDialog.getLatestDialog().findViewById(R.id.tv_num10)));
    }
}
