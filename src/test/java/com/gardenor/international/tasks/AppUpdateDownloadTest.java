package com.gardenor.international.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.international.core.app.MainApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.AppServer;

/** S7: the app update is downloaded from the server into the app's files. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static File[] apks() {
        return MainApplication.inst().getFilesDir().listFiles((d, n) -> n.endsWith(".apk"));
    }

    // S7: startUpdate (as the update dialogs call it) saves the served package whole
    @Test
    public void startUpdateSavesTheServedPackage() throws Exception {
        String url = AppServer.baseUrl() + "apk/app-release.apk";
        byte[] served = read(url);

        PageRouterUtil.getAppService().startUpdate(url);

        long end = System.currentTimeMillis() + 15000;
        while ((apks() == null || apks().length == 0 || apks()[0].length() < served.length)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        File[] files = apks();
        assertEquals(1, files.length);
        assertArrayEquals(served, Files.readAllBytes(files[0].toPath()));
    }
}
