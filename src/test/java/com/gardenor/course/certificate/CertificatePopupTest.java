/*
 * Drives the course tab's certificate pop-up through CertificatePendingManager against a local
 * stub server, signed in as the seeded user. Each fetch goes through the request helper, which
 * starts requestPending and pumps the main looper until onFinish fires. A dialog from
 * currentDialog after that counts as a downloaded poster, and showPending puts it on screen. The
 * test then closes it and repeats requests until hasPendingPopup turns false.
 */
package com.gardenor.course.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.course.R;
import com.gardenor.course.certificate.manager.CertificatePendingManager;
import com.gardenor.course.dialog.CertificatePopupDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.AppServer;

/**
 * The course tab's certificate pop-up, as CourseTabFragment drives it: requestPending fetches the
 * pending certificate and downloads its poster, showPending shows it and reports it viewed, so the
 * next request finds nothing to show.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificatePopupTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        // The base URL has to be set before ApiConfig.init runs, so that the client reads the stub
        // server's address.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        // The seeded user must be signed in before any request, because the pending certificate is
        // looked up for that session.
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        // Clearing the property stops a later test from reaching a server that is already stopped.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Blocks until requestPending reports onFinish, and fails if that takes longer than 15 s. The
     * onResourceReady callback is ignored on purpose, since the test reads the result from
     * currentDialog afterwards.
     */
    private static void request(FragmentActivity activity) throws InterruptedException {
        AtomicBoolean finished = new AtomicBoolean();
        CertificatePendingManager.requestPending(activity, new CertificatePendingManager.FinishCallback() {
            @Override
            public void onResourceReady(String certId) {
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        });
        long end = System.currentTimeMillis() + 15_000;
        while (!finished.get() && System.currentTimeMillis() < end) {
            // Idling runs the callbacks posted to the main looper, while the sleep gives
            // background network work time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(finished.get());
    }

    @Test
    public void pendingCertificateShowsOnceWithItsPoster() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        request(activity);
        // A null dialog here means no poster was ready once the request finished.
        CertificatePopupDialog dialog = CertificatePendingManager.currentDialog();
        assertNotNull("the poster was not downloaded", dialog);

        CertificatePendingManager.showPending(activity);
        // Idling lets the posted show and layout steps run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("Level 1 finished", String.valueOf(((TextView) dialog.findViewById(R.id.tvCertificateDesc)).getText()));

        // the poster's close button is shown with a size; a tap on it closes the pop-up
        android.view.View close = dialog.findViewById(R.id.ivClose);
        // Keeps pumping the looper for up to 10 s until the close button is laid out and visible.
        for (long t = System.currentTimeMillis() + 10_000; !close.isShown() && System.currentTimeMillis() < t; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        assertFalse(dialog.isShowing());

        // shown -> reported viewed: the next request of the tab has nothing to show
        long end = System.currentTimeMillis() + 10_000;
        // Marking the certificate as viewed can land after the close, so the loop sends fresh
        // requests, 100 ms apart and for up to 10 s, until none is pending.
        do {
            Thread.sleep(100);
            request(activity);
        } while (CertificatePendingManager.hasPendingPopup() && System.currentTimeMillis() < end);
        assertFalse(CertificatePendingManager.hasPendingPopup());
    }
}
