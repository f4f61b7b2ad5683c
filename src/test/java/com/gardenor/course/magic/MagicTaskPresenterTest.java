/*
 * Runs the magic-task and treasure-record presenters end to end against a local stub server under
 * Robolectric. Each test starts the server on a free port and points ApiConfig at it through a
 * system property. It then signs in with a raw HTTP form post and registers the returned token as
 * a common request parameter, so every later presenter request carries that session. Fake screens
 * store each callback in an AtomicReference, and await pumps the main looper until the reference
 * is set. Before a follow-up call, a test clears the reference so that the next wait sees only the
 * new result.
 */
package com.gardenor.course.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.course.magic.bean.MagicTaskResp;
import com.gardenor.course.magic.bean.TreasureRecordBean;
import com.gardenor.course.magic.view.MagicTaskView;
import com.gardenor.course.magic.view.TreasureRecordView;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import presenter.MagicTaskPresenter;
import presenter.TreasureRecordPresenter;
import stubserver.AppServer;

/**
 * Magic tasks and treasure record, through the screens' presenters and models against the
 * local server: loading the tasks, collecting a week task's beans once, and the treasure record's
 * paging and empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicTaskPresenterTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        // Port 0 lets the server choose a free port, so baseUrl is read only after start, once the
        // real port is known.
        AppServer.start(0);
        // The property is set before ApiConfig.init runs, so initialisation sees the stub server's
        // address; tearDown clears it again.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
    }

    @After
    public void tearDown() {
        // Common params live on the HttpClientManager singleton and outlive a test, so the session
        // token is cleared here to keep it out of the next test; the null check covers a manager
        // that never got any params.
        if (HttpClientManager.getInstance().getCommonParams() != null) {
            HttpClientManager.getInstance().getCommonParams().clear();
        }
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** Signs in as the user would (password sign-in) and sends the session on every request. */
    private void signIn(String username, String password, String countryCode, String userId) throws Exception {
        // Signs in through a direct HttpURLConnection, outside the app's client, so no login
        // presenter is involved; only the resulting token is handed to the app.
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "Login/usernameLogin").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The password is passed through Md5Util.md5Hex before it goes into the form body, and
        // countryId is always sent as 1.
        String body = "username=" + username + "&password=" + com.gardenor.basiclib.common.utils.Md5Util.md5Hex(password)
                + "&countryCode=" + countryCode + "&countryId=1";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request and blocks for the reply; HttpURLConnection
        // throws here on an error status, which fails the test at sign-in.
        String json = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The token is read from res.talkToken in the JSON reply; if either key is missing,
        // JSONException is thrown.
        String token = new org.json.JSONObject(json).getJSONObject("res").getString("talkToken");
        HttpParams session = new HttpParams();
        session.put("talk_token", token);
        HttpClientManager.getInstance().addCommonParams(session);
        GlobalParams.lastMessage = userId;
    }

    private static void await(AtomicReference<?> ref) throws InterruptedException {
        // Polls for up to 15 seconds: each round idles the main looper so posted callbacks run,
        // then sleeps 20 ms so network threads can progress. On timeout it returns quietly, and
        // the caller's assertions then see null.
        long end = System.currentTimeMillis() + 15000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Records what the presenter hands to the screen. */
    static class TaskScreen implements MagicTaskView {
        final AtomicReference<MagicTaskResp> loaded = new AtomicReference<>();
        final AtomicReference<int[]> taken = new AtomicReference<>();
        final AtomicReference<String> failed = new AtomicReference<>();

        public void showLoading() { }
        public void dissLoading() { }
        public void showError(String msg) { failed.set("error " + msg); }
        public void showEmpty() { }
        public void showProgressDialog() { }
        public void dissProgressDialog() { }
        public void onLoadDataSuccess(MagicTaskResp responseInfo) { loaded.set(responseInfo); }
        public void onTakeWeekTaskSuccess(int parentId, int creditId, int takeBeans) { taken.set(new int[]{parentId, creditId, takeBeans}); }
        public void onTakeWeekTaskFail() { failed.set("week"); }
        public void onTakeMonthTaskSucess(MagicTaskResp.MonthTaskBean monthTaskBean, int takeBeans) { taken.set(new int[]{-1, -1, takeBeans}); }
        public void onTakeMonthTaskkFail() { failed.set("month"); }
    }

    static class RecordScreen implements TreasureRecordView {
        final AtomicReference<TreasureRecordBean> page = new AtomicReference<>();
        final AtomicReference<String> failed = new AtomicReference<>();

        public void showLoading() { }
        public void dissLoading() { }
        public void showError(String msg) { failed.set(msg); }
        public void showProgressDialog() { }
        public void dissProgressDialog() { }
        public void onLoadDataSuccess(TreasureRecordBean resp) { page.set(resp); }
    }

    @Test
    public void weekTaskBeansAreCollectedOnceAndTheMonthBoxWhenReady() throws Exception {
        signIn("13800000001", "abc12345", "86", "100001");
        TaskScreen screen = new TaskScreen();
        MagicTaskPresenter presenter = new MagicTaskPresenter(app);
        presenter.attachView(screen);

        presenter.loadMagicTask(false);
        await(screen.loaded);
        MagicTaskResp tasks = screen.loaded.get();
        assertNotNull(tasks);
        assertEquals(2, tasks.weekTask.size());
        assertEquals(Integer.valueOf(2), tasks.weekTask.get(0).children.get(1).status);
        assertEquals(1, tasks.monthTask.getStatus());

        // Takes week task parent 1, credit 12; the stored array is then [1, 12, 10], so index 1
        // checks the credit id and index 2 the 10 beans collected.
        presenter.takeWeekTask(1, 12);
        await(screen.taken);
        assertEquals(10, screen.taken.get()[2]);
        assertEquals(12, screen.taken.get()[1]);

        // the same task has nothing left to collect
        presenter.takeWeekTask(1, 12);
        // failed is still null at this point, so this wait ends only on the refusal; the expected
        // "week" proves onTakeWeekTaskFail fired and not showError.
        await(screen.failed);
        assertEquals("week", screen.failed.get());

        // taken still holds the week result, and without this reset await would return at once
        // with that stale array.
        screen.taken.set(null);
        presenter.takeMonthTask(100);
        await(screen.taken);
        assertEquals(50, screen.taken.get()[2]);
    }

    // Treasure record pages and the empty list
    @Test
    public void treasureRecordPagesAndEmptyList() throws Exception {
        signIn("13800000001", "abc12345", "86", "100001");
        RecordScreen screen = new RecordScreen();
        TreasureRecordPresenter presenter = new TreasureRecordPresenter(app);
        presenter.attachView(screen);

        // The seeded user has 12 records in pages of 10: page 1 gives 10 rows, page 2 the
        // remaining 2, and page 3 lies past totalPage 2 and comes back empty.
        presenter.loadRecords(1);
        await(screen.page);
        assertEquals(10, screen.page.get().list.size());
        assertEquals(2, screen.page.get().totalPage);
        assertEquals("56", screen.page.get().totalCredit);

        screen.page.set(null);
        presenter.loadRecords(2);
        await(screen.page);
        assertEquals(2, screen.page.get().list.size());

        screen.page.set(null);
        presenter.loadRecords(3);
        await(screen.page);
        assertTrue(screen.page.get().list.isEmpty());

        // a user with no records: an empty first page and no pages
        HttpClientManager.getInstance().getCommonParams().clear();
        // The first user's token was cleared just above, so only the second user's talk_token goes
        // with the next request.
        signIn("12025550123", "tom-pass-1", "1", "100002");
        screen.page.set(null);
        presenter.loadRecords(1);
        await(screen.page);
        List<TreasureRecordBean.TreasureRecordItemBean> rows = screen.page.get().list;
        // A user with no records may come back with a null list or an empty one, and both are
        // accepted.
        assertTrue(rows == null || rows.isEmpty());
        assertEquals(0, screen.page.get().totalPage);
    }
}
