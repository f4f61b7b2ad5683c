/*
 * Tests the booking flow's method and filter steps in Robolectric against a local stub server.
 * setUp starts the server, points the API base URL property at it, prepares the app context,
 * config and router, and signs in a seeded student. Both tests open an activity with the extras
 * its caller would pass, then drive it with taps. The await helper pumps the main looper until
 * async results show, and tearDown clears the session params and stops the server.
 */
package com.gardenor.bespoke.ui;

import static com.gardenor.account.user.ProfileEditTest.drawn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.bespoke.R;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * The booking flow's method and filter steps (the booking itself, from the timetable tab, is
 * TabBespokeFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewAppointFlowTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        ApiConfig.init(app);
        com.alibaba.android.arouter.launcher.ARouter.init(app); // as MainApplication does at start
        HttpClientManager manager = HttpClientManager.getInstance();
        boolean signing = false;
        // HttpClientManager is fetched through getInstance, so the same client can persist between
        // tests; scanning its interceptors first means each setUp adds a SignInterceptor only when
        // none is present.
        for (okhttp3.Interceptor i : manager.getOkHttpClient().interceptors()) {
            signing |= i instanceof SignInterceptor;
        }
        if (!signing) {
            manager.addInterceptor(new SignInterceptor());
        }
        // Must run after the server starts and the interceptor is registered, because it posts to
        // AppServer.baseUrl() and stores the token that later signed requests use.
        signIn("13800000001", "abc12345", "86");
    }

    @After
    public void tearDown() {
        // The params can be null, for example when signIn failed before addCommonParams ran, so
        // they are cleared only when present.
        if (HttpClientManager.getInstance().getCommonParams() != null) {
            HttpClientManager.getInstance().getCommonParams().clear();
        }
        AppServer.stop();
    }

    private static void signIn(String mobile, String password, String countryCode) throws Exception {
        // Login is posted with a plain HttpURLConnection rather than through the app's client. The
        // form values are joined without URL encoding, so they must not contain & or =.
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "Login/usernameLogin").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "username=" + mobile + "&password=" + com.gardenor.basiclib.common.utils.Md5Util.md5Hex(password)
                + "&countryCode=" + countryCode + "&countryId=1";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole response and expects a "res" object holding talkToken and userId; if
        // either is missing, a JSONException fails setUp.
        org.json.JSONObject res = new org.json.JSONObject(
                new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("res");
        HttpParams session = new HttpParams();
        session.put("talk_token", res.getString("talkToken"));
        HttpClientManager.getInstance().addCommonParams(session);
        // The userId returned by the server is kept in GlobalParams.lastMessage.
        GlobalParams.lastMessage = res.getString("userId");
    }

    /**
     * Polls for up to 10 s of wall clock time, idling the main looper each round so main-thread
     * callbacks run. The 20 ms sleep gives background threads time to work. For example, a
     * condition that turns true on the third round returns after about 60 ms; one that never does
     * fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    // Method step (as the preview page's chooseTeachType opens it): the student's class method
    // loads, a preference changed is saved and the method goes back; the page shows it next time
    @Test
    public void methodStepSavesThePreference() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelClassMethodActivity.class);
        intent.putExtra("isAC", "y");
        intent.putExtra("isPhone", "n");
        SelClassMethodActivity page = Robolectric.buildActivity(SelClassMethodActivity.class, intent).setup().get();
        await(() -> page.findViewById(R.id.iv_method_checkbox_ac).isSelected()); // the seed's default: app classroom
        assertTrue(drawn(page.findViewById(R.id.iv_method_checkbox_ac)) && drawn(page.findViewById(R.id.btn_method_ok)));
        android.view.View noIntro = page.findViewById(R.id.rl_no_self_introduction);
        // performClick works even on unlaid views, so the row's size and visibility are checked
        // first to prove a user could reach it.
        assertTrue(noIntro.isShown() && noIntro.getWidth() > 0 && noIntro.getHeight() > 0);
        page.findViewById(R.id.rl_no_self_introduction).performClick();
        page.findViewById(R.id.btn_method_ok).performClick();
        // The page closes only after the save completes, so this waits instead of checking at
        // once.
        await(page::isFinishing);
        assertTrue(android.app.Activity.RESULT_OK == shadowOf(page).getResultCode());
        assertTrue("51TalkAC".equals(shadowOf(page).getResultIntent().getStringExtra("key_teach_type")));

        // This second page gets the same intent, which says nothing about the introduction, so a
        // selected row can only come from what the first page saved.
        SelClassMethodActivity again = Robolectric.buildActivity(SelClassMethodActivity.class, intent).setup().get();
        await(() -> again.findViewById(R.id.iv_method_checkbox_ac).isSelected());
        assertTrue(again.findViewById(R.id.iv_no_self_introduction).isSelected());
    }

    // Filter (as the booking page's filter button opens it): the server's teacher tags are
    // offered; the one picked goes back in the query, and the teacher search keeps only teachers with it
    @Test
    public void filterPicksATagThatNarrowsTheTeachers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BespokeFilterActivity.class);
        intent.putExtra("bespoke_filter_data", new com.gardenor.bespoke.bean.QueryTeacherParams());
        intent.putExtra("h5_label", 0);
        intent.putExtra("hide_search", false);
        BespokeFilterActivity page = Robolectric.buildActivity(BespokeFilterActivity.class, intent).setup().get();
        com.gardenor.bespoke.frag.BespokeFilterFragment filter = (com.gardenor.bespoke.frag.BespokeFilterFragment)
                page.getSupportFragmentManager().findFragmentByTag("BespokeFilterFragment");
        assertNotNull(filter);
        // Chips are added only once the server's tags arrive, so this waits for the first child.
        await(() -> filter.mSlFilterLabels.getChildCount() > 0);
        android.view.View phonics = null;
        // Each chip's tag text is stored under R.id.tag_secend; if two chips match, the last one
        // wins.
        for (int i = 0; i < filter.mSlFilterLabels.getChildCount(); i++) {
            android.view.View chip = filter.mSlFilterLabels.getChildAt(i);
            if ("Phonics".equals(chip.getTag(R.id.tag_secend))) {
                phonics = chip;
            }
        }
        assertNotNull(phonics);
        android.view.View ok = page.findViewById(R.id.btn_filter_ok);
        // Idling for 100 ms lets a frame lay out the chips before sizes and scroll offsets are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the chips out
        android.widget.ScrollView groups = page.findViewById(R.id.v_bespoke_filter_label);
        // ScrollView.scrollTo clamps to its scroll range, so scrolling by the child's full height
        // lands at the very bottom.
        groups.scrollTo(0, groups.getChildAt(0).getHeight()); // the labels are the last group
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // getGlobalVisibleRect also proves the chip and the OK button are on screen after the
        // scroll, not just laid out.
        for (android.view.View shown : new android.view.View[] {phonics, ok}) {
            assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0 && shown.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        phonics.performClick();
        ok.performClick();
        // Unlike the method step, this check expects the filter to finish at once on OK.
        assertTrue(page.isFinishing());
        com.gardenor.bespoke.bean.QueryTeacherParams query = (com.gardenor.bespoke.bean.QueryTeacherParams)
                shadowOf(page).getResultIntent().getSerializableExtra("bespoke_filter_data");
        assertTrue("Phonics".equals(query.getLabels()));

        // A one-slot array lets the anonymous callback hand back the result, since a captured
        // local must be effectively final.
        com.gardenor.bespoke.bean.BookClassInfoBean[] found = new com.gardenor.bespoke.bean.BookClassInfoBean[1];
        new com.gardenor.bespoke.repo.TeacherRepository().searchTeacher(query, new DataCallBack<com.gardenor.bespoke.bean.BookClassInfoBean>() {
            @Override
            public void onSuc(com.gardenor.bespoke.bean.BookClassInfoBean bean) {
                found[0] = bean;
            }

            @Override
            public void onError(String msg) {
            }
        });
        await(() -> found[0] != null);
        assertTrue(found[0].getTeacherList().size() == 1); // only 1001 is tagged Phonics
    }
}
