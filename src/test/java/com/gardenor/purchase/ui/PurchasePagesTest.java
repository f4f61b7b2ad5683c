package com.gardenor.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.bean.EventAction;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.purchase.R;
import com.gardenor.purchase.bean.GoodsItem2;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * Purchase pages opened by the app's router (PageRouterUtil): the whole package list
 * (/purchase/PurchaseWholeList, a web page's app link type 8) and its order, which stays unpaid;
 * the unit review page (/purchase/UnitReview, the unit test entries); the preloaded web page
 * (/purchase/PreLoadWeb), which waits off-screen until the app shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;
        // ARouter keeps the first test's application; openPurchaseWholeList navigates without a context
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    // /purchase/PurchaseWholeList: the server's packages are listed; buying one opens the order
    // page with the signed form, and the order it makes stays unpaid
    @Test
    public void wholeListOrdersStayUnpaid() throws Exception {
        PageRouterUtil.openPurchaseWholeList();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseWholeListActivity.class.getName(), started.getComponent().getClassName());
        PurchaseWholeListActivity page = Robolectric.buildActivity(PurchaseWholeListActivity.class, started).setup().get();
        ListView list = page.findViewById(R.id.listview);
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount() && row < 0; i++) {
            if (((GoodsItem2) list.getAdapter().getItem(i)).type == GoodsItem2.TYPE_DETAIL) {
                row = i;
            }
        }
        assertTrue("no product row", row >= 0);
        GoodsItem2 product = (GoodsItem2) list.getAdapter().getItem(row);
        final int shownRow = row;
        end = System.currentTimeMillis() + 15000;
        while (list.getChildCount() <= shownRow && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View item = list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(R.id.detail_layout);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(item.isShown() && item.getWidth() > 0 && item.getHeight() > 0 && item.getGlobalVisibleRect(shown));
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent web = shadowOf(page).getNextStartedActivity();
        H5Params params = (H5Params) web.getSerializableExtra("key_params");
        assertTrue(params.url, params.url.contains("/Pay/order"));
        // what the web view posts: the order page names the package and offers its pay link
        String order = LogOffRepoTest.page("/Pay/order", new String(params.formData));
        assertTrue(order, order.contains("<h1>" + product.title + "</h1>") && order.contains("href=\"/wappay/prepayOrder?"));
    }

    // /purchase/UnitReview: the unit test entries (UnitTestView, the account tab) open the review
    // page, which loads the server's page
    @Test
    public void unitReviewLoadsThePage() {
        String url = AppServer.baseUrl() + "m/unit-review.html?unit=1";
        PageRouterUtil.openUnitReview(app, url);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnitReviewActivity.class.getName(), started.getComponent().getClassName());
        UnitReviewActivity page = Robolectric.buildActivity(UnitReviewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(page.mWebView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.contains("/m/unit-review.html?unit=1"));
    }

    // /purchase/PreLoadWeb: the page loads in a small window off-screen; the app's "show" event
    // (2029) spreads it over the screen
    @Test
    public void preloadedPageWaitsOffScreenUntilShown() {
        H5Params params = new H5Params();
        params.url = AppServer.baseUrl() + "m/elf-ranking.html";
        PageRouterUtil.openPreLoadWebPage(app, params);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PreLoadWebViewActivity.class.getName(), started.getComponent().getClassName());
        PreLoadWebViewActivity page = Robolectric.buildActivity(PreLoadWebViewActivity.class, started).setup().get();
        WindowManager.LayoutParams lp = page.getWindow().getAttributes();
        assertEquals(PreLoadWebViewActivity.WINDOW_SIZE, lp.width);
        assertEquals(-PreLoadWebViewActivity.WINDOW_SIZE, lp.x);

        EventBus.getDefault().post(new TalkEvent(EventAction.SHOW_PRE_LOAD_H5));
        shadowOf(Looper.getMainLooper()).idle();
        lp = page.getWindow().getAttributes();
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, lp.width);
        assertEquals(0, lp.x);
        assertEquals(View.VISIBLE, page.mWebView.getVisibility());
    }
}
