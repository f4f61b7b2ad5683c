package com.gardenor.bespoke.ui;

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
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.repo.ReserveRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * B2: the booking flow's last step as a teacher card opens it (BookTeaAdapter.openPreviewAppoint):
 * the preview page asks the server about the slot and confirm books it in the server's store; the success
 * page follows.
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
        for (okhttp3.Interceptor i : manager.getOkHttpClient().interceptors()) {
            signing |= i instanceof SignInterceptor;
        }
        if (!signing) {
            manager.addInterceptor(new SignInterceptor());
        }
        signIn("13800000001", "abc12345", "86");
    }

    @After
    public void tearDown() {
        if (HttpClientManager.getInstance().getCommonParams() != null) {
            HttpClientManager.getInstance().getCommonParams().clear();
        }
        AppServer.stop();
    }

    private static void signIn(String mobile, String password, String countryCode) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "Login/usernameLogin").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "username=" + mobile + "&password=" + com.gardenor.basiclib.common.utils.Md5Util.md5Hex(password)
                + "&countryCode=" + countryCode + "&countryId=1";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        org.json.JSONObject res = new org.json.JSONObject(
                new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("res");
        HttpParams session = new HttpParams();
        session.put("talk_token", res.getString("talkToken"));
        HttpClientManager.getInstance().addCommonParams(session);
        GlobalParams.lastMessage = res.getString("userId");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    // B2: preview a free slot of teacher 1001 and confirm: the slot is booked
    @Test
    public void confirmBooksTheSlot() throws Exception {
        String slot = LocalDate.now().plusDays(4) + " 20:00"; // past the seed's bookings (at most 49 hours on)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAppointActivtiy.class);
        intent.putExtra("key_tea_type", "ea");
        intent.putExtra("key_teacher_id", "1001");
        intent.putExtra("key_teacher_ac_support", "y");
        intent.putExtra("key_time_list", slot);
        intent.putExtra("key_which_from", 0);
        intent.putExtra("from", "EA");
        ActivityController<PreviewAppointActivtiy> controller = Robolectric.buildActivity(PreviewAppointActivtiy.class, intent).setup();
        PreviewAppointActivtiy page = controller.get();
        android.widget.ListView list = page.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());

        page.findViewById(R.id.goAhead).performClick();

        // the success page opens with the booking and the preview page closes
        await(page::isFinishing);
        Intent success = null;
        StringBuilder started = new StringBuilder();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.append(next.getComponent()).append(' ');
            if (AppointSuccessActivity.class.getName().equals(next.getComponent().getClassName())) {
                success = next;
            }
        }
        assertNotNull("started: " + started, success);
        AppointSuccessActivity done = Robolectric.buildActivity(AppointSuccessActivity.class, success).setup().get();
        assertTrue(!done.isFinishing());

        // the slot is now the student's: a second preview of it reports it taken
        final CourseStateBean[] again = new CourseStateBean[1];
        await(() -> {
            if (again[0] == null || again[0].list.get(0).state != 0) {
                again[0] = null;
                new ReserveRepository().confirmReserveBatch("1001", slot, new DataCallBack<CourseStateBean>() {
                    @Override
                    public void onSuc(CourseStateBean bean) {
                        again[0] = bean;
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
                for (int k = 0; k < 10 && again[0] == null; k++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return false;
                    }
                }
            }
            return again[0] != null && again[0].list.get(0).state == 0;
        });
        assertNotNull(again[0].list.get(0).failMsg);
    }
}
