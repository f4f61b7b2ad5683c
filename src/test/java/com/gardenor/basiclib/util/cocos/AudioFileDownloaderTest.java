/*
 * Serves two sounds with the same file name on different paths, each body being "ID3 " plus its
 * own path so the contents differ. Both are downloaded into one temporary folder through
 * AudioFileDownloader.INSTANCE. download turns the callback into a CompletableFuture that
 * completes with the File, or with a "failed: reason" string, and waits up to 20 seconds. Each
 * result must equal getTargetFile for its URL and hold its own bytes, so the second download
 * neither overwrites nor reuses the first. A URL ending in "/" must not produce anything other
 * than a regular file.
 */
package com.gardenor.basiclib.util.cocos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The Cocos lesson's audio (CocosH5Adapter.startPlayFile): each network URL is downloaded into the
 * audio folder once, under the name getTargetFile gives it, and that file is what is played.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFileDownloaderTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String path : new String[] {"/unit1/hello.mp3", "/unit2/hello.mp3"}) {
            // The body includes the path, so a file reused across the two URLs would fail the byte
            // comparison.
            byte[] audio = ("ID3 " + path).getBytes(StandardCharsets.UTF_8);
            server.createContext(path, exchange -> {
                exchange.sendResponseHeaders(200, audio.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(audio);
                }
            });
        }
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The downloaded file, or the failure's reason. */
    private static Object download(String url, File dir) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        AudioFileDownloader.INSTANCE.download(url, dir.getPath(), new AudioFileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                result.complete(file);
            }

            @Override
            public void onFailed(String url, String reason) {
                result.complete("failed: " + reason);
            }
        });
        // If neither callback fires within 20 seconds, get throws a TimeoutException and the test
        // fails.
        return result.get(20, TimeUnit.SECONDS);
    }

    // Two lessons' sounds of the same name each play their own audio; a URL ending in "/" is no file
    @Test
    public void sameNameOnAnotherPathIsItsOwnFile() throws Exception {
        File dir = Files.createTempDirectory("audio").toFile();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String path : new String[] {"/unit1/hello.mp3", "/unit2/hello.mp3"}) {
            Object file = download(base + path, dir);
            // The callback's file must be exactly the path getTargetFile derives from the same URL
            // and folder.
            assertEquals(AudioFileDownloader.getTargetFile(base + path, dir.getPath()), file);
            // The path is the assertion message, so a failure names the lesson whose bytes differ.
            assertArrayEquals(path, ("ID3 " + path).getBytes(StandardCharsets.UTF_8), Files.readAllBytes(((File) file).toPath()));
        }
        Object folder = download(base + "/unit1/", dir);
        // Passes on a failure string or on a regular file; it fails only if the callback hands
        // back a directory or a file that is missing.
        assertTrue(String.valueOf(folder), !(folder instanceof File) || ((File) folder).isFile());
    }
}
