package com.gardenor.account.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.R;
import com.gardenor.account.bean.MyOrderListBean;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import account.dao.AccountDao;
import stubserver.AppServer;

/**
 * Orders: /account/MyOrder lists the student's orders from the server; an order placed for a
 * product shows up as the list's row, with the product's name, unpaid and with "continue to pay".
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void placedOrderShowsInTheOrderList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity tab = ProfileEditTest.accountTab();
        // what the order page (/Pay/order, opened by PurchaseWholeList) posts for a product
        String orderId = LogOffRepoTest.orderId(LogOffRepoTest.page("/Pay/order", "point_id=g101&userId=" + GlobalParams.userId
                + "&talk_token=" + ProfileEditTest.token));

        // The account tab's "my orders" row, shown, opens the list
        Intent started = ProfileEditTest.clickShownRow(tab, R.id.rl_my_order);
        assertEquals(MyOrderActivity.class.getName(), started.getComponent().getClassName());
        MyOrderActivity page = Robolectric.buildActivity(MyOrderActivity.class, started).setup().get();
        ListView list = page.findViewById(R.id.lv_order);
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ListAdapter adapter = list.getAdapter();
        assertNotNull(adapter);
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        assertEquals(1, adapter.getCount());
        // the row shows the order the server holds for the student
        MyOrderListBean.OrderBean order = AccountDao.getMyOrderList(app, GlobalParams.userId).orderBeanList.get(0);
        assertEquals(orderId, order.orderId);
        assertTrue(order.orderTime != null && !order.orderTime.isEmpty());
        View row = adapter.getView(0, null, list);
        assertTrue(texts(row).contains(order.orderTime));
        // a placed order names its product, is not paid yet and offers to go on paying
        assertEquals(2, order.orderState);
        assertTrue(texts(row).toString(), texts(row).contains("20 lessons"));
        String unpaid = ResUtils.getLocalizedString("tab_account_order_state_pay_before");
        assertFalse(unpaid.isEmpty());
        assertTrue(texts(row).contains(unpaid));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_btn).getVisibility());
        // The flag by Continue to pay says what its string's name says, not that part is paid
        assertEquals("Split payment", ((TextView) row.findViewById(R.id.tv_flag)).getText().toString());
        ProfileEditTest.awaitUntil(() -> list.getChildCount() > list.getHeaderViewsCount());
        assertTrue(ProfileEditTest.drawn(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.btn_go_pay)));
        row.findViewById(R.id.btn_go_pay).performClick();
        assertEquals(ResUtils.getLocalizedString("tab_account_order_pay_tips"),
                ShadowToast.getTextOfLatestToast());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
