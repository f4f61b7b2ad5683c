/*
 * Checks that an app update started through the app service is saved whole in the app's files
 * directory and then reaches the package installer. A stub server runs once for the whole class,
 * and its base URL is put in a system property before any test code runs. The test first fetches
 * the served package itself to get the expected bytes. It then pumps the main looper and drains
 * the started-activity queue until an install intent shows up or 15 seconds pass, granting the
 * unknown-sources request when it appears.
 */
package com.gardenor.international.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.MainApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.AppServer;

/**
 * The app update is downloaded from the server into the app's files, and the open HomeActivity
 * hands it to the package installer through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        // Set in @BeforeClass, so the address is in place before the test builds HomeActivity or
        // calls startUpdate.
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /**
     * Fetches the package straight from the server, outside the app, so the saved file and the
     * FileProvider stream can both be compared against the exact served bytes.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * Matches only names ending in ".apk" directly inside getFilesDir(); File.listFiles returns
     * null if the directory cannot be listed.
     */
    private static File[] apks() {
        return MainApplication.inst().getFilesDir().listFiles((d, n) -> n.endsWith(".apk"));
    }

    // startUpdate (as the update dialogs call it) saves the served package whole; HomeActivity
    // first asks for the right to install unknown apps and, once the user allows it, starts the
    // install of it, shared through com.gardenor.daltenix.fileprovider
    @Test
    public void startUpdateSavesTheServedPackageAndStartsItsInstall() throws Exception {
        String url = AppServer.baseUrl() + "apk/app-release.apk";
        byte[] served = read(url);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        PageRouterUtil.getAppService().startUpdate(url);

        Intent install = null;
        boolean askedToAllow = false;
        // The loop ends on whichever comes first: an ACTION_VIEW intent, or 15000 ms after this
        // point. The 20 ms sleep spaces out the looper idles.
        long end = System.currentTimeMillis() + 15000;
        while (install == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // Each pass drains every intent started so far. An unknown-sources request is answered
            // by allowing installs and returning RESULT_OK to home, which is what lets
            // HomeActivity go on to start the install.
            for (Intent next; install == null && (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
                if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next.getAction())) {
                    askedToAllow = true;
                    shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
                    shadowOf(home).receiveResult(next, Activity.RESULT_OK, null);
                }
            }
        }
        // Exactly one .apk must exist, and its bytes must equal the served ones, so a partial or
        // duplicate download fails here.
        File[] files = apks();
        assertEquals(1, files.length);
        assertArrayEquals(served, Files.readAllBytes(files[0].toPath()));
        assertTrue("installs were not asked for", askedToAllow);
        assertNotNull("no install started", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.gardenor.daltenix.fileprovider", install.getData().getAuthority());
        // Opening the intent's URI through the content resolver proves that the provider authority
        // resolves to the same saved bytes.
        try (InputStream in = home.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(served, in.readAllBytes());
        }
    }
}
