package com.gardenor.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.raccoon.common.global.WebNavigator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import stubserver.AppServer;

/**
 * The common web screen /common/BaseWebView (purchase.ui.PurchaseDetailActivity), opened
 * as the app opens it (WebNavigator.openBaseWebView, e.g. DalteNixListActivity's ranking entry),
 * on the app's own MainApplication, loads the page from the local server and registers its JS
 * interfaces. (/common/WebGameActivity's page load is covered by GachaponAndWebGamesTest; that
 * screen registers no addJavascriptInterface objects.)
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebScreensTest {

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
    public void baseWebViewLoadsThePageAndRegistersItsJsInterfaces() {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        ApiConfig.init(app);
        ARouter.init(app);

        String url = AppServer.baseUrl() + "m/ranking.html?book=7";
        H5Params params = new H5Params();
        params.url = url;
        WebNavigator.openBaseWebView(app, params);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity.class.getName(), started.getComponent().getClassName());

        PurchaseDetailActivity page = Robolectric.buildActivity(PurchaseDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String loaded = shadowOf(page.mWebView).getLastLoadedUrl();
        assertNotNull(loaded);
        // The page URL, upgraded to https as WebUrlUtils.loadUrl always does, with the common
        // query parameters appended.
        assertTrue(loaded, loaded.startsWith(url.replace("http://", "https://") + "&"));
        assertTrue(loaded, loaded.contains("&langcode="));
        ShadowWebView web = shadowOf(page.mWebView);
        assertNotNull("nativeCalendar", web.getJavascriptInterface("nativeCalendar"));
        assertNotNull("Android", web.getJavascriptInterface("Android"));
    }
}
