package com.gardenor.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.purchase.controller.PayResultController;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

import account.dao.AccountDao;
import httputil.HttpClientUtil;
import stubserver.AppServer;

/**
 * Purchase page (/purchase/PurchaseDetail): the order page asks the app to pay through
 * /wappay/prepayOrder; the app pays only an order of the signed-in user with a valid signature,
 * and the payment (no pay service answers "paid") comes back failed, so the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailActivityTest {

    private String orderId;

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // as MainApplication does at start
        com.gardenor.basiclib.common.utils.AppLogger.init(RuntimeEnvironment.getApplication(), new app.logs.LogFileManager());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;
        orderId = LogOffRepoTest.orderId(LogOffRepoTest.page("/Pay/order", "point_id=g102&userId=" + GlobalParams.userId
                + "&talk_token=" + user.get("talkToken").getAsString()));
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** The page's URL as the order page signs it. */
    private static String prepayUrl(String uid, String order, boolean signed) {
        String url = "https://pay.example/wappay/prepayOrder?uid=" + uid + "&orderid=" + order + "&payMethod=alipay";
        TreeMap<String, String> params = HttpClientUtil.parseQueryParams(Uri.parse(url), url);
        return url + "&sign=" + (signed ? HttpClientUtil.computeSign(params) : "0000");
    }

    @Test
    public void onlyTheUsersSignedOrderIsPaidAndItStaysUnpaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class)
                .putExtra(GuideACActivity.KEY_CONTENT, AppServer.baseUrl() + "Pay/order");
        PurchaseDetailActivity page = Robolectric.buildActivity(PurchaseDetailActivity.class, intent).setup().get();

        assertTrue(page.onProcessNextUrl(null, prepayUrl("999999", orderId, true)));
        assertNotEquals(orderId, PayResultController.getPrepayId());
        assertTrue(page.onProcessNextUrl(null, prepayUrl(GlobalParams.userId, orderId, false)));
        assertNotEquals(orderId, PayResultController.getPrepayId());

        assertTrue(page.onProcessNextUrl(null, prepayUrl(GlobalParams.userId, orderId, true)));
        assertEquals(orderId, PayResultController.getPrepayId());
        Intent result = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && result == null) {
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(page).getNextStartedActivity();
            if (result != null && !PurchaseDetailActivity.PAY_CALLBACK_ACTION.equals(result.getAction())) {
                result = null;
            }
            Thread.sleep(20);
        }
        assertEquals(-1, result.getIntExtra(PurchaseDetailActivity.KEY_PAY_RESULT, 0));
        assertEquals(com.gardenor.account.adapter.OrderListAdapter.ORDER_STATE_PAY_BEFORE, AccountDao.getMyOrderList(RuntimeEnvironment.getApplication(), GlobalParams.userId)
                .orderBeanList.get(0).orderState);
    }

    // The pay parameters of an order the server does not know are refused, and
    // the open order page shows the server's reason
    @Test
    public void anUnknownOrderShowsTheServersReason() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class)
                .putExtra(GuideACActivity.KEY_CONTENT, AppServer.baseUrl() + "Pay/order");
        ActivityController<PurchaseDetailActivity> page = Robolectric.buildActivity(PurchaseDetailActivity.class, intent).setup();
        assertTrue(page.get().onProcessNextUrl(null, prepayUrl(GlobalParams.userId, "O999999", true)));
        assertEquals("No such order", payResultShown(page));
    }

    /**
     * The pay flow's result, started again as this class with PAY_CALLBACK_ACTION, goes to the open
     * order page (single top: onNewIntent, no second page); the toast it shows.
     */
    public static String payResultShown(ActivityController<PurchaseDetailActivity> page) throws Exception {
        Intent[] result = new Intent[1];
        assertTrue("pay result", ClassTestEnv.waitFor(() -> (result[0] = shadowOf(page.get()).getNextStartedActivity()) != null
                && PurchaseDetailActivity.PAY_CALLBACK_ACTION.equals(result[0].getAction())));
        assertTrue((result[0].getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        page.newIntent(result[0]);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    // /purchase/PurchaseBeimei (PageRouterUtil.openPurchaseBeimei, as BespokeUtils opens it for NA
    // users): the server's NA products are listed; a product row opens the order page with the
    // signed form, and the order that form makes stays unpaid.
    @Test
    public void beimeiListsServerProductsAndItsOrderStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first test's application; openPurchaseBeimei navigates without a context
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        com.gardenor.appstub.PageRouterUtil.openPurchaseBeimei();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseBeimeiActivity.class.getName(), started.getComponent().getClassName());
        PurchaseBeimeiActivity page = Robolectric.buildActivity(PurchaseBeimeiActivity.class, started).setup().get();
        android.view.ViewGroup items = page.findViewById(com.gardenor.account.R.id.item_root);
        long end = System.currentTimeMillis() + 15000;
        while (items.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(items.getChildCount() > 0);
        android.view.View row = items.getChildAt(0);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0 && row.getGlobalVisibleRect(shown));
        String title = ((android.widget.TextView) row.findViewById(com.gardenor.account.R.id.title)).getText().toString();
        assertTrue(title, !title.isEmpty());
        assertTrue(((android.widget.TextView) row.findViewById(com.gardenor.account.R.id.new_price)).getText().toString().startsWith("￥"));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(page).getNextStartedActivity();
        com.gardenor.basiclib.bean.H5Params params = (com.gardenor.basiclib.bean.H5Params) web.getSerializableExtra("key_params");
        assertTrue(params.url, params.url.contains("/Pay/naOrder"));
        // what the web view posts: the order page names the course and offers its pay link
        String order = LogOffRepoTest.page("/Pay/naOrder", new String(params.formData));
        assertTrue(order, order.contains("<h1>" + title + "</h1>") && order.contains("href=\"/wappay/prepayOrder?"));
        assertEquals(com.gardenor.account.adapter.OrderListAdapter.ORDER_STATE_PAY_BEFORE, AccountDao.getMyOrderList(app, GlobalParams.userId)
                .orderBeanList.get(0).orderState);
    }
}
