/*
 * A local server offers one in-memory zip, holding lesson/index.json, under two paths. The two
 * differ only in their Content-MD5 header: one carries the zip's Base64 MD5 and the other a
 * 16-byte digest that does not match. Each test passes a DownloadTask for one URL and a target
 * path inside a temporary folder to CocosDownloadManager.getInstance(). run idles the main looper
 * until the listener reports failure, error or completion, or 20 seconds pass. The bad digest must
 * end FAILED with a message naming MD5 and leave no zip, .tmp file or extracted entry. The good
 * digest must end SUCCESS, keep the zip and extract index.json beside it.
 */
package com.gardenor.basiclib.util.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.cocos.download.CocosDownloadStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import download.listener.DownloadTask;
import download.listener.DownloadTaskListener;

/**
 * Resource download: a zip whose bytes don't match the server's Content-MD5 is refused and
 * removed; one that matches is kept and unzipped.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosDownloadManagerMd5Test {

    private HttpServer server;
    /**
     * Built once per test and served unchanged from both paths, so only the header tells the two
     * downloads apart.
     */
    private byte[] zip;
    /**
     * Base64 of the raw 16-byte MD5, not hex, as the Content-MD5 header carries it.
     */
    private String goodMd5;

    /**
     * Builds a one-entry zip in memory; closing the stream writes the central directory, which
     * makes the bytes a complete archive.
     */
    private static byte[] zipOf(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    private void serve(String path, String contentMd5) {
        server.createContext(path, exchange -> {
            // Sent on HEAD as well as GET, so the client can read the expected digest without
            // fetching the body.
            exchange.getResponseHeaders().add("Content-MD5", contentMd5);
            exchange.getResponseHeaders().add("Content-Type", "application/zip");
            if ("HEAD".equals(exchange.getRequestMethod())) {
                // A length of -1 tells HttpServer that no body follows.
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.sendResponseHeaders(200, zip.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(zip);
                }
            }
            exchange.close();
        });
    }

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        zip = zipOf("lesson/index.json", "{\"ok\":true}");
        goodMd5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(zip));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/good.zip", goodMd5);
        // Sixteen bytes is an MD5's length, so this header is well formed but does not match the
        // zip.
        serve("/bad.zip", Base64.getEncoder().encodeToString(new byte[16]));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Waits until the listener hears the download's end (success through onComplete). */
    private static DownloadTask run(DownloadTask task, AtomicReference<Exception> failure) throws Exception {
        // Set by onFailed, onError or onComplete; onStart and onProgress leave it alone.
        AtomicBoolean answered = new AtomicBoolean();
        CocosDownloadManager.getInstance().download(task, new DownloadTaskListener() {
            @Override
            public void onStart(@NonNull DownloadTask t) {
            }

            @Override
            public void onProgress(@NonNull DownloadTask t, long total, long loaded, float progress) {
            }

            @Override
            public void onFailed(@NonNull DownloadTask t, @NonNull Exception cause) {
                failure.set(cause);
                answered.set(true);
            }

            @Override
            public void onError(@NonNull DownloadTask t, @NonNull Exception exception) {
                failure.set(exception);
                answered.set(true);
            }

            @Override
            public void onComplete(@NonNull DownloadTask t) {
                answered.set(true);
            }
        });
        long end = System.currentTimeMillis() + 20000;
        // On timeout the loop simply ends and the task is returned; the status asserts then catch
        // it.
        while (!answered.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The caller reads the status from the same task object the manager was given.
        return task;
    }

    @Test
    public void downloadWithBadMd5IsRefused() throws Exception {
        File dir = Files.createTempDirectory("cocos-bad").toFile();
        File target = new File(dir, "bad.zip");
        AtomicReference<Exception> failure = new AtomicReference<>();

        DownloadTask task = run(new DownloadTask(url("/bad.zip"), target.getAbsolutePath(), true), failure);

        assertEquals(CocosDownloadStatus.FAILED, task.getStatus());
        assertNotNull(failure.get());
        assertTrue(failure.get().getMessage().contains("MD5"));
        assertFalse(target.exists());
        // The partial .tmp file is also removed on refusal.
        assertFalse(new File(target.getAbsolutePath() + ".tmp").exists());
        // No extracted entry shows that unzipping never ran for the refused archive.
        assertFalse(new File(dir, "lesson/index.json").exists());
    }

    @Test
    public void downloadWithMatchingMd5IsKeptAndUnzipped() throws Exception {
        File dir = Files.createTempDirectory("cocos-good").toFile();
        File target = new File(dir, "good.zip");
        AtomicReference<Exception> failure = new AtomicReference<>();

        DownloadTask task = run(new DownloadTask(url("/good.zip"), target.getAbsolutePath(), true), failure);

        assertEquals(CocosDownloadStatus.SUCCESS, task.getStatus());
        assertTrue(target.exists());
        // The zip's entry path is extracted relative to the target's folder, so it lands at
        // dir/lesson/index.json.
        assertEquals("{\"ok\":true}",
                new String(Files.readAllBytes(new File(dir, "lesson/index.json").toPath()), StandardCharsets.UTF_8));
    }
}
