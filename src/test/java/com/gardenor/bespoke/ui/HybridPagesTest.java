package com.gardenor.bespoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.international.core.app.MainApplication;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/** B10 hybrid pages: the CN pre-class booking entry opens /bespoke/CNPreClassReserve, which loads the booking page. */
@RunWith(RobolectricTestRunner.class)
public class HybridPagesTest {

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

    // B10
    @Test
    public void b10_cnPreClassReserveLoadsTheBookingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        LogOffRepoTest.withSignInterceptor();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;

        String page = AppServer.baseUrl() + "/h5/cnPreReserve";
        // as CNPreAppointEntryView does with the lesson's jumpUrl
        PageRouterUtil.openWebPage(app, page, "/bespoke/CNPreClassReserve");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CNPreClassReserveActivity.class.getName(), started.getComponent().getClassName());
        CNPreClassReserveActivity activity = Robolectric.buildActivity(CNPreClassReserveActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.mWebView);
        String loaded = shadowOf(activity.mWebView).getLastLoadedUrl();
        assertNotNull(loaded);
        // the page loads the booking link with the app's common parameters added
        assertTrue(loaded, loaded.contains("/h5/cnPreReserve?") && loaded.contains("langcode="));
    }
}
