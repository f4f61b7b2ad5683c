package com.gardenor.bespoke.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.LeaveWordTagListBean;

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
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicReference;

import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * The rules the booking flow (preview, book, leave a message) rests on, through the app's own
 * repositories against the server replacement: a slot another student holds comes back unbooked,
 * a booking with no slot is refused, and a message to the teacher needs a tag or some text.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

    /** What a repository callback answered: the value, or the error message. */
    static final class Answer<T> {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        volatile boolean done;

        DataCallBack<T> callback() {
            return new DataCallBack<T>() {
                @Override
                public void onSuc(T t) {
                    value.set(t);
                    done = true;
                }

                @Override
                public void onError(String msg) {
                    error.set(msg == null ? "" : msg);
                    done = true;
                }
            };
        }

        Answer<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        ApiConfig.init(app);
        // as MainApplication does at start: every request carries the student (userId, stu_id, talk_token)
        HttpClientManager manager = HttpClientManager.getInstance();
        boolean signing = false;
        for (okhttp3.Interceptor i : manager.getOkHttpClient().interceptors()) {
            signing |= i instanceof SignInterceptor;
        }
        if (!signing) {
            manager.addInterceptor(new SignInterceptor());
        }
    }

    @After
    public void tearDown() {
        if (HttpClientManager.getInstance().getCommonParams() != null) {
            HttpClientManager.getInstance().getCommonParams().clear();
        }
        AppServer.stop();
    }

    /**
     * Signs in as the student would (password sign-in) and sends that session on every request, as
     * the app does after sign-in; a session left by an earlier test is replaced.
     */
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

    /** A slot four days on: past the seed's bookings (at most 49 hours from the start), so free at any time of day. */
    private static String slotTomorrow(String time) {
        return LocalDate.now().plusDays(4) + " " + time;
    }

    // Preview then book a free slot; a second student asking for the same slot is turned away
    @Test
    public void slotTakenByAnotherStudentIsNotBooked() throws Exception {
        signIn("13800000001", "abc12345", "86");
        Answer<CourseStateBean> preview = new Answer<>();
        new ReserveRepository().confirmReserveBatch("1001", slotTomorrow("19:00"), preview.callback());
        assertEquals(1, preview.await().value.get().list.get(0).state);

        Answer<CourseStateBean> booked = new Answer<>();
        new ReserveRepository().doReserveBatch("1001", slotTomorrow("19:00") + "|c02", "51TalkAC", "0", booked.callback());
        CourseStateBean mine = booked.await().value.get();
        assertNotNull(mine);
        assertEquals(1, mine.list.get(0).state);
        assertFalse(mine.list.get(0).appointId.isEmpty());

        signIn("12025550123", "tom-pass-1", "1");
        Answer<CourseStateBean> other = new Answer<>();
        new ReserveRepository().doReserveBatch("1001", slotTomorrow("19:00") + "|c02", "51TalkAC", "0", other.callback());
        CourseStateBean refused = other.await().value.get();
        assertEquals(0, refused.list.get(0).state);
        assertFalse(refused.list.get(0).failMsg.isEmpty());
    }

    // Booking with no slot chosen is refused
    @Test
    public void bookingWithoutSlotIsRefused() throws Exception {
        signIn("13800000001", "abc12345", "86");
        Answer<CourseStateBean> answer = new Answer<>();
        new ReserveRepository().doReserveBatch("1001", "", "51TalkAC", "0", answer.callback());
        answer.await();
        assertEquals(null, answer.value.get());
        assertNotNull(answer.error.get());
    }

    // Leave message: neither a tag nor text is refused; a tag with text is kept and read back
    @Test
    public void emptyLeaveMessageIsRefused() throws Exception {
        signIn("13800000001", "abc12345", "86");
        Answer<String> refused = new Answer<>();
        new TeachingTagRepository().saveTeachingTags("", "", refused.callback());
        refused.await();
        assertEquals(null, refused.value.get());
        assertFalse(refused.error.get().isEmpty());

        Answer<String> saved = new Answer<>();
        new TeachingTagRepository().saveTeachingTags("2", "Please speak slowly", saved.callback());
        assertEquals("", saved.await().value.get());
        Answer<LeaveWordTagListBean> tags = new Answer<>();
        new TeachingTagRepository().getTeachingTags(tags.callback());
        assertEquals("Please speak slowly", tags.await().value.get().content);
    }

    // Leave message page (as the success page opens it): an empty message is kept back and the
    // page stays; with text it is sent and the page closes
    @Test
    public void leaveMessagePageKeepsAnEmptyMessageBack() throws Exception {
        signIn("13800000001", "abc12345", "86");
        Application app = RuntimeEnvironment.getApplication();
        com.gardenor.bespoke.ui.AppointLeaveMsgActivity page = org.robolectric.Robolectric.buildActivity(
                com.gardenor.bespoke.ui.AppointLeaveMsgActivity.class,
                new android.content.Intent(app, com.gardenor.bespoke.ui.AppointLeaveMsgActivity.class)).setup().get();
        android.view.View submit = page.findViewById(com.gardenor.bespoke.R.id.btn_leave_msg_submit);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());

        ((android.widget.EditText) page.findViewById(com.gardenor.bespoke.R.id.edit_custom_content)).setText("More games please");
        submit.performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
    }

    /** Signs in and opens the time page as the booking page's time button does, until its times show. */
    private static com.gardenor.bespoke.ui.BespokeTimeActivity openTimePage() throws Exception {
        signIn("13800000001", "abc12345", "86");
        Application app = RuntimeEnvironment.getApplication();
        com.gardenor.bespoke.ui.BespokeTimeActivity page = org.robolectric.Robolectric.buildActivity(
                com.gardenor.bespoke.ui.BespokeTimeActivity.class,
                new android.content.Intent(app, com.gardenor.bespoke.ui.BespokeTimeActivity.class)).setup().get();
        com.zhy.view.flowlayout.TagFlowLayout times = page.findViewById(com.gardenor.bespoke.R.id.timeView);
        long end = System.currentTimeMillis() + 10_000;
        while (times.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return page;
    }

    /** The first free slot (status 1) of the day shown, or -1. */
    private static int firstFreeSlot(com.zhy.view.flowlayout.TagFlowLayout times) {
        for (int i = 0; i < times.getAdapter().getCount(); i++) {
            if (((com.gardenor.bespoke.bean.search.SearchClassTimeBean.SlotBean) times.getAdapter().getItem(i)).status == 1) {
                return i;
            }
        }
        return -1;
    }

    // Time step (as the booking page's time button opens it): saving with no slot chosen is kept
    // back and the page stays; a free slot chosen is handed back with its date
    @Test
    public void timePageNeedsASlotChosen() throws Exception {
        com.gardenor.bespoke.ui.BespokeTimeActivity page = openTimePage();
        com.zhy.view.flowlayout.TagFlowLayout times = page.findViewById(com.gardenor.bespoke.R.id.timeView);
        assertTrue(times.getChildCount() > 0);
        android.view.View save = page.findViewById(com.gardenor.bespoke.R.id.save_date_time);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(save) && com.gardenor.account.user.ProfileEditTest.drawn(times.getChildAt(0))
                && com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(com.gardenor.bespoke.R.id.dateView)));
        save.performClick();
        assertFalse(page.isFinishing());

        // the last day offered (today's times may all be past); its first free time
        com.gardenor.bespoke.view.BespokePickerView dates = page.findViewById(com.gardenor.bespoke.R.id.dateView);
        dates.selectIndex(6);
        int free = firstFreeSlot(times);
        assertTrue(free >= 0);
        times.getChildAt(free).performClick();
        save.performClick();
        assertTrue(page.isFinishing());
        android.content.Intent result = shadowOf(page).getResultIntent();
        assertEquals(LocalDate.now().plusDays(6).toString(), result.getStringExtra("date"));
        assertEquals(((com.gardenor.bespoke.bean.search.SearchClassTimeBean.SlotBean) times.getAdapter().getItem(free)).time,
                result.getStringExtra("time"));
    }

    // Time step: a free slot tapped, then tapped again to take it back, is not handed back on
    // save; the page stays and asks for a time
    @Test
    public void timePageForgetsASlotTakenBack() throws Exception {
        com.gardenor.bespoke.ui.BespokeTimeActivity page = openTimePage();
        com.zhy.view.flowlayout.TagFlowLayout times = page.findViewById(com.gardenor.bespoke.R.id.timeView);
        ((com.gardenor.bespoke.view.BespokePickerView) page.findViewById(com.gardenor.bespoke.R.id.dateView)).selectIndex(6);
        int free = firstFreeSlot(times);
        assertTrue(free >= 0);
        times.getChildAt(free).performClick();
        times.getChildAt(free).performClick(); // taken back
        page.findViewById(com.gardenor.bespoke.R.id.save_date_time).performClick();
        assertFalse("the slot taken back was handed back", page.isFinishing());
        assertEquals(com.gardenor.basiclib.util.ResourceUtil.getLocalizedString("experience_subscribe_select_class_time"),
                ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
