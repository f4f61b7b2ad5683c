/*
 * Robolectric tests that run a local stub server, sign in a seeded user, open two web pages
 * through the app's router and check the activity that starts and the URL its WebView loads. Each
 * test signs in the same way, reads the next started intent from the shadow application and builds
 * that activity with Robolectric before inspecting it. The second test also checks the free-lesson
 * page's header and its give-up button, then queries the TMK config directly and waits for the
 * callback to fill a holder. The server and its base-URL property live for the whole class.
 */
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

/**
 * Hybrid pages: the CN pre-class booking entry opens /bespoke/CNPreClassReserve, which loads
 * the booking page; the course tab's free-lesson page opens /bespoke/TMK with no back arrow and a
 * give-up button that closes it (reading the trial page id from the server's TMK config).
 */
@RunWith(RobolectricTestRunner.class)
public class HybridPagesTest {

    /**
     * Port 0 lets the server pick a free port, so the base-URL property can only be set after
     * start, once baseUrl() is known.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property after stopping keeps later test classes from reaching a server
        // that no longer answers.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void cnPreClassReserveLoadsTheBookingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        LogOffRepoTest.withSignInterceptor();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        // The user id is copied from lastMessage only after signedIn has run, the same order
        // history setup uses elsewhere.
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
        // Robolectric's shadow WebView returns null when loadUrl was never called, which the next
        // assertion catches.
        String loaded = shadowOf(activity.mWebView).getLastLoadedUrl();
        assertNotNull(loaded);
        // the page loads the booking link with the app's common parameters added
        assertTrue(loaded, loaded.contains("/h5/cnPreReserve?") && loaded.contains("langcode="));
    }

    // As CourseTabFragment opens the free-lesson page
    @Test
    public void tmkPageLoadsAndGiveUpClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.userId = GlobalParams.lastMessage;

        // isHiddenBack and rightTxt are what the assertions below check: the back arrow GONE and
        // the right text reading "Give up".
        com.gardenor.basiclib.bean.H5Params h5Params = new com.gardenor.basiclib.bean.H5Params();
        h5Params.isHiddenBack = true;
        h5Params.rightTxt = "Give up";
        h5Params.routePath = "/bespoke/TMK";
        h5Params.url = AppServer.baseUrl() + "h5/freeCourse";
        PageRouterUtil.openWebPage(app, h5Params);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TmkWeChatActivity.class.getName(), started.getComponent().getClassName());
        TmkWeChatActivity page = Robolectric.buildActivity(TmkWeChatActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(page.mWebView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.contains("/h5/freeCourse"));
        assertEquals(android.view.View.GONE, page.findViewById(com.gardenor.hybird.R.id.iv_acguide_back).getVisibility());
        android.widget.TextView right = page.findViewById(com.gardenor.hybird.R.id.right_tv);
        assertEquals("Give up", right.getText().toString());
        GlobalParams.trailCoursePageId = ""; // no page id kept from the course tab: give-up asks the server's TMK config
        right.performClick();
        // Checked straight after the click, without idling the looper, so finish must be called
        // within the click handler itself.
        assertTrue(page.isFinishing());

        // the config the give-up button reads its trial page id from (TeacherRepository.getTmkWxConf)
        com.gardenor.appstub.course.bean.TMKWeChatBean[] conf = new com.gardenor.appstub.course.bean.TMKWeChatBean[1];
        new com.gardenor.bespoke.repo.TeacherRepository().getTmkWxConf(
                new com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack<com.gardenor.appstub.course.bean.TMKWeChatBean>() {
                    @Override
                    public void onSuc(com.gardenor.appstub.course.bean.TMKWeChatBean bean) {
                        conf[0] = bean;
                    }

                    // An error leaves conf[0] null, so the wait below runs its full 15 seconds and
                    // assertNotNull then fails.
                    @Override
                    public void onError(String msg) {
                    }
                });
        // The main looper is idled every 20 ms so work posted there can run; the loop stops on a
        // result or after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (conf[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(conf[0]);
        assertEquals("trial-01", conf[0].position.trailCoursePageId);
    }
}
