package com.gardenor.bespoke.standingplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.bean.BingPlanSuccessBean;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.bean.PlanStartDateListBean;
import com.gardenor.bespoke.standingplans.repository.StandingPlanRepository;
import com.gardenor.bespoke.standingplans.ui.SelectStartDateActivity;
import com.gardenor.bespoke.standingplans.ui.StandingPlansSuccessActivity;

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
import java.util.function.Consumer;

import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * B3 standing plans: moving a plan to another weekly time through the start-date page, as the
 * change-time page opens it, and the rules the server keeps (a weekly time another student holds,
 * a start date that was not offered).
 */
@RunWith(RobolectricTestRunner.class)
public class StandingPlansTest {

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
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs one repository call and waits for its answer (null when it failed). */
    private static <T> T call(Consumer<DataCallBack<T>> request) throws InterruptedException {
        final Object[] answer = new Object[1];
        final boolean[] done = new boolean[1];
        request.accept(new DataCallBack<T>() {
            @Override
            public void onSuc(T t) {
                answer[0] = t;
                done[0] = true;
            }

            @Override
            public void onError(String msg) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        @SuppressWarnings("unchecked") T t = (T) answer[0];
        return t;
    }

    // B3: the plan moves from Wednesday to Friday 19:00 from the first date offered
    @Test
    public void planMovesToTheNewTime() throws Exception {
        StandingPlanRepository repo = new StandingPlanRepository();
        FixedTeacherListBean plans = call(repo::queryFixedTeacherList);
        FixedTeacherListBean.FixedTeacherBean plan = plans.fixedTeaList.get(0);
        assertEquals(3, plan.week);

        // as ChangePlanTimeActivity hands on the chosen weekly time and its start dates
        plan.uniqId = "1001_5_38";
        plan.week = 5;
        plan.time = "19:00";
        PlanStartDateListBean dates = call(cb -> repo.queryFixStartDates(plan.uniqId, plan.teacherGroup, cb));
        assertEquals(4, dates.startDateList.size());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStartDateActivity.class);
        intent.putExtra("key_fixed_tea", JsonHelper.toJsonString(plan));
        intent.putExtra("KEY_PLAN_START_DATE", JsonHelper.toJsonString(dates));
        SelectStartDateActivity page = Robolectric.buildActivity(SelectStartDateActivity.class, intent).setup().get();

        RadioGroup group = page.findViewById(R.id.radioGroup);
        RadioButton first = (RadioButton) group.getChildAt(0);
        first.setChecked(true);
        page.findViewById(R.id.tv_continue).performClick();
        final Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(StandingPlansSuccessActivity.class.getName(), next[0].getComponent().getClassName());

        FixedTeacherListBean.FixedTeacherBean moved = call(repo::queryFixedTeacherList).fixedTeaList.get(0);
        assertEquals(5, moved.week);
        assertEquals("19:00", moved.time);
        assertEquals(dates.startDateList.get(0).localTime, moved.startTime);
    }

    // B3: another student's weekly time, and a start date that was not offered, are refused
    @Test
    public void takenTimeAndUnofferedDateAreRefused() throws Exception {
        StandingPlanRepository repo = new StandingPlanRepository();
        // student 100002 holds 1002 on Fridays 18:30
        BingPlanSuccessBean taken = call(cb -> repo.addFixedPlan("fp1", "1002_5_37", "2030-01-04 18:30", cb));
        assertEquals(3, taken.code);

        PlanStartDateListBean dates = call(cb -> repo.queryFixStartDates("1001_4_38", "ph", cb));
        String offered = dates.startDateList.get(0).serverTime;
        String notOffered = java.time.LocalDate.parse(offered.substring(0, 10)).plusDays(1) + " 19:00";
        BingPlanSuccessBean late = call(cb -> repo.addFixedPlan("fp1", "1001_4_38", notOffered, cb));
        assertEquals(2, late.code);

        BingPlanSuccessBean ok = call(cb -> repo.addFixedPlan("fp1", "1001_4_38", offered, cb));
        assertNotNull(ok);
        assertEquals(10000, ok.code);
        assertTrue(ok.bindPlanBeanList.get(0).uniqId.startsWith("1001_4"));
    }
}
