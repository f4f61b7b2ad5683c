package com.gardenor.openclass.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.classroom.R;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.openclass.ui.SquareActivity;
import com.gardenor.purchase.controller.PayResultController;
import com.gardenor.purchase.ui.PurchaseDetailActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * School tab: the square page (SquareActivity hosting TabSchoolFragment) loads the top
 * navigation, then the open classes still to come from the server's classroom store; its
 * "booked" entry opens the booked list.
 */
@RunWith(RobolectricTestRunner.class)
public class TabSchoolFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        ApiConfig.init(app);
        HttpClientManager.getInstance().addInterceptor(new SignInterceptor());
        GlobalParams.lastMessage = "100001";
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** the texts on the screen: shown, with a size, inside the window */
    private static void texts(View v, List<String> out) {
        Rect onScreen = new Rect();
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty()) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    // The school tab lists the open classes (one booked by this student, two open to book)
    @Test
    public void schoolTabListsOpenClasses() throws Exception {
        ActivityController<SquareActivity> controller = Robolectric.buildActivity(SquareActivity.class).setup();
        SquareActivity activity = controller.get();
        RecyclerView recycler = activity.findViewById(R.id.rv_openclass);
        assertNotNull(recycler);
        List<String> shown = shownOnceListed(recycler, "Open class - Numbers");
        assertTrue(shown.toString(), shown.contains("Open class - Animals"));
        assertTrue(shown.toString(), shown.contains("Open class - Colours"));
        assertTrue(shown.toString(), shown.contains("Open class - Numbers"));
        // each row's time line: the zone, then the class's start time
        String time = Pattern.quote(TimeZoneUtils.getDefaultTimeZoneName()) + " \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d";
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches(time)));
        // the header from the top navigation and the sticky filter header stand above the rows
        assertEquals(2, ((RecyclerViewFinal) recycler).getHeaderViewsCount());
        controller.pause().stop().destroy();
    }

    /**
     * The texts the list shows on the screen as the student scrolls down through it, until one of
     * them is expected (15 s at most).
     */
    private static List<String> shownOnceListed(RecyclerView recycler, String expected) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            texts(recycler, shown);
            if (shown.contains(expected)) {
                break;
            }
            recycler.scrollBy(0, recycler.getHeight() / 2);
            Thread.sleep(50);
        }
        return shown;
    }

    /** The list's row of the title, scrolled up to the middle of the list, as a finger does. */
    private static View rowShowing(RecyclerView recycler, String title) throws InterruptedException {
        shownOnceListed(recycler, title);
        View row = null;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            texts(recycler.getChildAt(i), shown);
            if (shown.contains(title)) {
                row = recycler.getChildAt(i);
            }
        }
        recycler.scrollBy(0, row.getTop() - recycler.getHeight() / 3);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners() && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // A free class's Book (700112) books it from the list, as the server answers, and opens no
    // purchase page: the row then reads Booked
    @Test
    public void freeClassBookButtonBooksIt() throws Exception {
        ActivityController<SquareActivity> controller = Robolectric.buildActivity(SquareActivity.class).setup();
        RecyclerView recycler = controller.get().findViewById(R.id.rv_openclass);
        View row = rowShowing(recycler, "Open class - Numbers");
        TextView book = row.findViewById(R.id.yuyue);
        assertTrue(ProfileEditTest.drawn(book));
        assertEquals("Book", book.getText().toString());
        book.performClick();
        ClassTestEnv.waitFor(() -> "Booked".contentEquals(book.getText()));
        assertEquals("Booked", book.getText().toString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    // Booked list: the school tab's "booked" entry opens the list of this student's booked open
    // classes only (700105; 700111 and 700112 are open to book)
    @Test
    public void bookedEntryListsTheStudentsBookedClasses() throws Exception {
        ActivityController<SquareActivity> square = Robolectric.buildActivity(SquareActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        clickable(square.get().getWindow().getDecorView(), R.id.tv_appointed).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenClassAppointedActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<OpenClassAppointedActivity> booked =
                Robolectric.buildActivity(OpenClassAppointedActivity.class, started).setup();
        List<String> shown = shownOnceListed(booked.get().findViewById(R.id.rv_openclass), "Open class - Animals");
        assertTrue(shown.toString(), shown.contains("Open class - Animals"));
        assertTrue(shown.toString(), !shown.contains("Open class - Colours") && !shown.contains("Open class - Numbers"));
        booked.pause().stop().destroy();
        square.pause().stop().destroy();
    }

    /** The app's home page (the student signed in) with its School tab tapped, once the tab's list is there. */
    public static ActivityController<HomeActivity> schoolTab() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tab_school).performClick();
        assertTrue("school tab", ClassTestEnv.waitFor(() -> home.get().findViewById(R.id.rv_openclass) != null));
        return home;
    }

    /** The tag of the option row (each tag takes taps) that shows the text, else null. */
    private static View tag(ViewGroup tags, String text) {
        for (int i = 0; tags != null && i < tags.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            texts(tags.getChildAt(i), shown);
            if (shown.contains(text)) {
                return tags.getChildAt(i);
            }
        }
        return null;
    }

    // School tab filter: Filter opens the panel with the days that have open
    // classes to come and the server's teacher row; "Ben" and OK list Ben's classes only
    @Test
    public void filterByTeacherListsFewerClasses() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        ActivityController<HomeActivity> controller = schoolTab();
        View decor = controller.get().getWindow().getDecorView();
        RecyclerView recycler = controller.get().findViewById(R.id.rv_openclass);
        shownOnceListed(recycler, "Open class - Colours");
        int before = recycler.getAdapter().getItemCount();
        recycler.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        clickable(decor, R.id.btn_filter_openclass).performClick();
        View[] ben = new View[1];
        assertTrue("teacher row", ClassTestEnv.waitFor(() -> (ben[0] = tag(decor.findViewById(R.id.tea_type_tags), "Ben")) != null));
        assertTrue(((ViewGroup) decor.findViewById(R.id.dateView)).getChildCount() >= 3);
        ben[0].performClick();
        clickable(decor, R.id.tv_ok).performClick();
        assertTrue("fewer", ClassTestEnv.waitFor(() -> recycler.getAdapter().getItemCount() < before));
        List<String> shown = shownOnceListed(recycler, "Open class - Numbers");
        assertTrue(shown.toString(), shown.contains("Open class - Shapes") && shown.contains("Open class - Numbers"));
        assertTrue(shown.toString(), !shown.contains("Open class - Colours") && !shown.contains("Open class - Stories"));
        // Reset returns the teacher row to its first tag ("All")
        clickable(decor, R.id.btn_filter_openclass).performClick();
        clickable(decor, R.id.tv_reset).performClick();
        assertEquals(Collections.singleton(0),
                ((TagFlowLayout) decor.findViewById(R.id.tea_type_tags)).getSelectedList());
        controller.pause().stop().destroy();
    }

    /** How many views in the tree carry the id. */
    private static int count(View v, int id) {
        int n = v.getId() == id ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += count(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    // School tab filter: the device moves to another time zone between two openings of Filter;
    // the reopened panel loads its options again and shows the teacher row once, not twice
    @Test
    public void filterReopenedInAnotherTimeZoneShowsEachOptionRowOnce() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
            ActivityController<HomeActivity> controller = schoolTab();
            View decor = controller.get().getWindow().getDecorView();
            RecyclerView recycler = controller.get().findViewById(R.id.rv_openclass);
            shownOnceListed(recycler, "Open class - Colours");
            recycler.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            clickable(decor, R.id.btn_filter_openclass).performClick();
            assertTrue("teacher row", ClassTestEnv.waitFor(() -> tag(decor.findViewById(R.id.tea_type_tags), "Ben") != null));
            assertEquals(1, count(decor, R.id.tea_type_tags));
            ViewGroup days = decor.findViewById(R.id.dateView);
            View firstDay = days.getChildAt(0);
            clickable(decor, R.id.btn_close_filter).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(
                    zone.getOffset(System.currentTimeMillis()) == 9 * 3_600_000 ? "UTC" : "Asia/Tokyo"));
            clickable(decor, R.id.btn_filter_openclass).performClick();
            assertTrue("options loaded again", ClassTestEnv.waitFor(() -> days.getChildAt(0) != firstDay));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, count(decor, R.id.tea_type_tags));
            controller.pause().stop().destroy();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    // Paid open class: Book on a paid class not yet booked, three days
    // away (700113), opens the order page; the form it posts makes an unpaid order of the class,
    // which the student's orders list. The page names the class and its price and
    // holds the pay link; tapped (the web view hands it to its client), the app's pay flow runs and,
    // with no pay service to pay it, ends unpaid. Its pay parameters come from this
    // server, the Alipay stand-in answers unpaid and the open order page shows that (no second page)
    @Test
    public void paidClassOpensItsOrderPage() throws Exception {
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        ActivityController<HomeActivity> controller = schoolTab();
        View row = rowShowing(controller.get().findViewById(R.id.rv_openclass), "Open class - Stories");
        assertTrue(ProfileEditTest.drawn(row.findViewById(R.id.yuyue)));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the home page started before the tap
        }
        row.findViewById(R.id.yuyue).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        H5Params page = (H5Params) web.getSerializableExtra("key_params");
        assertTrue(page.url, page.url.contains("/Pay/openClassOrder"));
        // what the web view posts, at the https address it is sent to
        String form = LogOffRepoTest.page(WebUrlUtils.toHttps(page.url), new String(page.formData));
        assertTrue(form, form.contains("<h1>Open class - Stories</h1>") && form.contains("<p>Price: 30</p>")
                && form.contains("<a href=\"/wappay/prepayOrder?"));
        String pay = form.replaceAll("(?s).*<a href=\"([^\"]*)\">Pay</a>.*", "$1").replace("&amp;", "&");
        ActivityController<PurchaseDetailActivity> order = Robolectric.buildActivity(PurchaseDetailActivity.class, web).setup();
        WebView view = order.get().mWebView;
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new URL(new URL(WebUrlUtils.toHttps(page.url)), pay).toString()));
        assertEquals(LogOffRepoTest.orderId(form), PayResultController.getPrepayId());
        // the pay result comes back to the open order page (single top: onNewIntent), which tells the user
        assertEquals("payment unavailable", com.gardenor.purchase.ui.PurchaseDetailActivityTest.payResultShown(order));
        JsonObject mine = LogOffRepoTest.post("/Pay/myOrder",
                "talk_token=" + user.get("talkToken").getAsString()).getAsJsonObject("res").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(LogOffRepoTest.orderId(form), mine.get("order_id").getAsString());
        assertEquals(2, mine.get("status").getAsInt());
        controller.pause().stop().destroy();
    }

    // Red packet for sharing: booking the free class that carries a red packet
    // (700111, seed extra hongbao 1) shows the share sheet; shared to a WeChat friend, the app takes
    // the class's red packet from the server (its toast), which gives it once
    @Test
    public void sharingARedPacketClassTakesThePacket() throws Exception {
        ClassTestEnv.installWeChat();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        ActivityController<SquareActivity> controller = Robolectric.buildActivity(SquareActivity.class).setup();
        TextView book = rowShowing(controller.get().findViewById(R.id.rv_openclass), "Open class - Colours").findViewById(R.id.yuyue);
        book.performClick();
        assertTrue("booked", ClassTestEnv.waitFor(() -> "Booked".contentEquals(book.getText())));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View weChat = sheet.findViewById(R.id.share_wechat_friends);
        assertTrue(sheet.isShowing() && weChat.isShown());
        weChat.performClick();
        assertTrue("red packet", ClassTestEnv.waitFor(() -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null
                && ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast) != null
                && ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString()
                        .equals("Red packet: 5 credits for sharing Open class - Colours")));
        assertEquals(2, LogOffRepoTest.post("/Hongbao/openClassPick", "classId=700111&hongbaoId=HB70011&talk_token="
                + user.get("talkToken").getAsString()).get("code").getAsInt());
        controller.pause().stop().destroy();
    }
}
