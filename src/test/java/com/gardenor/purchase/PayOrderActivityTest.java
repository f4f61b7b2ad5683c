package com.gardenor.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.account.bean.MyOrderListBean;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.purchase.ui.PayOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import account.dao.AccountDao;
import stubserver.AppServer;
import stubserver.PurchaseEndpoints;

/**
 * Pay flow (/purchase/PayOrder): paying an order through the page asks the server for the pay
 * channel and the pay parameters of the amount paid; no pay service answers "paid", so the order
 * stays unpaid (in the order list) until the test itself marks it paid on the server. Plus the
 * page's amount rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    private String orderId;

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // a debuggable build logs the pay parameters it gets (AppLogger.logPay)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AppLogger.init(RuntimeEnvironment.getApplication(), new app.logs.LogFileManager());
        // a paid open class at a price of our own
        ClassTestEnv.seedWith("seed-classrooms.json", seed -> seed.getAsJsonArray("rooms").forEach(r -> {
            if (r.getAsJsonObject().get("appointId").getAsString().equals("700113")) {
                r.getAsJsonObject().getAsJsonObject("extra").addProperty("nowPriceNum", "58");
            }
        }));
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;
        // what the order page (/Pay/openClassOrder, opened by the school tab's Book) posts for the class
        orderId = LogOffRepoTest.orderId(LogOffRepoTest.page("/Pay/openClassOrder", "goodsId=700113&userId=" + GlobalParams.userId
                + "&talk_token=" + user.get("talkToken").getAsString()));
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        System.clearProperty("stubserver.seed");
    }

    private static PayOrderActivity open(String orderId, String all, String left) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra(PayOrderActivity.KEY_ORDER_ID, orderId)
                .putExtra(PayOrderActivity.KEY_ALL_AMOUNT, all)
                .putExtra(PayOrderActivity.KEY_LEFT_AMOUNT, left);
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    /** PromptManager shows its text in a view of its own. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView()).getText().toString();
    }

    private static MyOrderListBean.OrderBean onlyOrder() throws Exception {
        MyOrderListBean list = AccountDao.getMyOrderList(RuntimeEnvironment.getApplication(), GlobalParams.userId);
        assertEquals(1, list.orderBeanList.size());
        return list.orderBeanList.get(0);
    }

    @Test
    public void orderStaysUnpaidUntilMarkedPaid() throws Exception {
        PayOrderActivity activity = open(orderId, "58", "58");
        // the labels whose keys carry punctuation keep it around their text
        assertEquals("Pay now:", ((TextView) activity.findViewById(R.id.tv_pay_leftall_title)).getText().toString());
        assertEquals("(yuan)", ((TextView) activity.findViewById(R.id.tv_price_unit)).getText().toString());
        assertEquals("Pay with:", ((TextView) activity.findViewById(R.id.tv_pay_type_title)).getText().toString());
        // a part of the order
        ((EditText) activity.findViewById(R.id.editTxt_pay_amount)).setText("20");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(activity.findViewById(R.id.btn_ok)));
        activity.findViewById(R.id.btn_ok).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !"payment unavailable".equals(toast())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // its pay parameters come from this server; the Alipay stand-in answers unpaid
        assertEquals("payment unavailable", toast());
        // the order string handed to Alipay (PayParams' alipay_str, as the pay log shows the answer) names the part
        String answer = ShadowLog.getLogsForTag("pay-log").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("queryPayParams , response: ")).findFirst().get();
        assertEquals("out_trade_no=" + orderId + "&subject=Open+class+-+Stories&total_amount=20",
                JsonParser.parseString(answer.substring(answer.indexOf('{'))).getAsJsonObject()
                        .getAsJsonObject("res").get("alipay_str").getAsString());

        MyOrderListBean.OrderBean order = onlyOrder();
        assertEquals(orderId, order.orderId);
        assertEquals(com.gardenor.account.adapter.OrderListAdapter.ORDER_STATE_PAY_BEFORE, order.orderState);

        assertTrue(PurchaseEndpoints.markPaid(orderId));
        assertEquals(1, onlyOrder().orderState);
    }

    // An order whose rest has cents (58.50): typing an amount keeps the page open, the amount
    // capped at the rest the page could read (none, so 0)
    @Test
    public void typingAnAmountWhenTheRestHasCentsKeepsThePageOpen() throws Exception {
        PayOrderActivity activity = open(orderId, "58.50", "58.50");
        EditText amount = activity.findViewById(R.id.editTxt_pay_amount);
        amount.setText("20");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", amount.getText().toString());
    }

    @Test
    public void amountIsCappedAtTheRestAndZeroIsRefused() throws Exception {
        PayOrderActivity activity = open(orderId, "1999", "1999");
        EditText amount = activity.findViewById(R.id.editTxt_pay_amount);
        amount.setText("3000");
        assertEquals("1999", amount.getText().toString());

        amount.setText("0");
        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter the amount to pay", toast());
        assertEquals(com.gardenor.account.adapter.OrderListAdapter.ORDER_STATE_PAY_BEFORE, onlyOrder().orderState);
    }
}
