package com.gardenor.course.picbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.gardenor.account.user.ProfileEditTest.drawn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.course.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.navigation.StudyCenterRouter;
import stubserver.AppServer;

/** The study centre opens on its route with the page the course card hands it. */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    // Study centre: /schedule/StudyCenter opens the download-guide page on the given url
    @Test
    public void studyCenterRouteOpensTheGuidePageOnItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        String url = AppServer.baseUrl() + "studycenter/guide";
        StudyCenterRouter.openStudyCenter(app, url);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(StudyCenterDownLoadInstallActivity.class.getName(), opened.getComponent().getClassName());
        H5Params params = (H5Params) opened.getSerializableExtra("key_params");
        assertEquals(url, params.url);

        StudyCenterDownLoadInstallActivity page =
                Robolectric.buildActivity(StudyCenterDownLoadInstallActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(page.mWebView).getLastLoadedUrl();
        // the page loads the url (on https, with the app's query) in its web view
        assertTrue(String.valueOf(loaded), loaded != null
                && loaded.startsWith("https://" + url.substring("http://".length()) + "?"));
        // a bought user's back asks about the beta; its leave button is labelled and shown
        GlobalParams.payState = "buy";
        page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        shadowOf(Looper.getMainLooper()).idle();
        GlobalParams.payState = "";
        assertTrue(drawn(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dismiss)));
    }
}
