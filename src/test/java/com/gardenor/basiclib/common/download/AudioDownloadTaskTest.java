/*
 * Serves a fixed byte array from a JDK HttpServer on a free local port and queues an
 * AudioDownloadTask for it. The page's listener reaches the task only through a WeakReference and
 * counts successes and failures. The test idles the main looper in a loop until either count moves
 * or 20 seconds pass. It then idles once more so a second callback would still be counted. Finally
 * it expects exactly one success and no failure, a target path ending in audio/hello.mp3, and the
 * same bytes on disk.
 */
package com.gardenor.basiclib.common.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Audio download as the lesson audio pages queue it (AudioActivity, DownLoadAudioActvity): the
 * task listens to its own download and hands each event to the page's callback, once; the file
 * lands under the audio cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioDownloadTaskTest {

    /**
     * Not real audio; the test only compares these bytes with what lands in the file.
     */
    private static final byte[] AUDIO = "ID3 not really audio".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Gives the download code an application context before any task is built.
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port; the test URL reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lesson/hello.mp3", exchange -> {
            // The declared length equals the body, so the client sees a complete response.
            exchange.sendResponseHeaders(200, AUDIO.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(AUDIO);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void pageCallbackHearsTheFinishedDownloadOnce() throws Exception {
        AtomicInteger successes = new AtomicInteger();
        AtomicInteger failures = new AtomicInteger();
        // Both counters are atomic because the callbacks may run on a thread other than the
        // polling one.
        DownloadListener page = new DownloadListener() {
            @Override
            public void onDownloadSuccessed(DownloadHelper task) {
                successes.incrementAndGet();
            }

            @Override
            public void onDownloadFailed(DownloadHelper task) {
                failures.incrementAndGet();
            }
        };
        AudioDownloadTask task = new AudioDownloadTask();
        // The task holds the listener weakly, the way the audio pages hand it their callback.
        task.callback = new WeakReference<DownloadListener>(page);
        task.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/lesson/hello.mp3";
        AudioDownloadTask.addTask(task);

        long end = System.currentTimeMillis() + 20000;
        // Leaves the loop on the first success or failure, or at the deadline; on timeout the
        // asserts below fail.
        while (successes.get() + failures.get() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An extra idle after the first event, so a duplicate callback would push successes to 2
        // and fail the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, successes.get());
        assertEquals(0, failures.get());
        File file = task.getTargetFile();
        // The file is named after the URL's last segment, hello.mp3, inside a folder named audio.
        assertTrue(file.getPath().endsWith("audio" + File.separator + "hello.mp3"));
        assertArrayEquals(AUDIO, Files.readAllBytes(file.toPath()));
    }
}
