/*
 * Runs the app's speech scoring end to end through AsrController. setUp grants the microphone
 * permission and feeds Robolectric's AudioRecord a synthetic 16 kHz signal that the speaking flag
 * switches between a tone and silence. initEngine waits for the engine's onInit. score runs one
 * take: silence, optional tone, silence, stopAsr, then a wait for a final result or an error. The
 * polling helpers idle the main looper between checks so work queued on it runs. The test scores a
 * spoken sentence, checks its words and the WAV record, then scores a silent take that must fail.
 */
package com.gardenor.basiclib.acmesdk.asr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import app.logs.LogFileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Preview speech scoring (and every page that scores speech): AsrController over the app's
 * ASR engine (com.gardenor.asr: microphone capture, SkEgn scoring, result parsing, WAV record),
 * with the microphone fed by Robolectric's AudioRecord source.
 */
@RunWith(RobolectricTestRunner.class)
public class AsrControllerScoringTest {

    /** true: a 300 Hz tone at speech level; false: silence. Read by the microphone source. */
    private final AtomicBoolean speaking = new AtomicBoolean();

    /**
     * Must run before the engine opens the microphone, because the permission grant and the audio
     * source are only read when recording starts.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppLogger.init(app, new LogFileManager());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Only the tone branch of the ternary advances the counter, so the sine stays continuous
        // across buffers and pauses during silence. At 16 kHz a 300 Hz cycle is about 53.3
        // samples.
        final AtomicInteger phase = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // Blocks for as long as the samples would take to record, at 16 samples per
                    // millisecond; for example 1600 samples sleep 100 ms.
                    Thread.sleep(size / 16);   // real time at 16 kHz
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Amplitude 8000 of the 16-bit maximum 32767 gives a clear speech-level signal,
                // while silence is exact zeros.
                for (int i = 0; i < size; i++) {
                    data[offset + i] = speaking.get()
                            ? (short) (8000 * Math.sin(2 * Math.PI * 300 * phase.getAndIncrement() / 16000.0)) : 0;
                }
                // Every read reports the full requested count, so the engine never sees a short
                // read.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Not AsrController.destroy(): it uploads the zipped engine logs through AliyunUploader,
        // whose default client decodes the stripped access-key placeholders and throws.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Gives up after 15 s without failing; callers assert the condition themselves afterwards.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idleFor(20);
        }
    }

    /**
     * The do-while idles at least once even when ms is 0, and each pass sleeps 10 ms.
     */
    private static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Filled in by the score callbacks; error is set only by onError.
     */
    private static final class Result {
        int result;
        int score;
        String[] words;
        int[] scores;
        String error;
        String recordPath;
    }

    private void initEngine() {
        // Starts at -1 so that any onInit value, including 0, ends the wait; the assert then
        // requires 1.
        AtomicInteger init = new AtomicInteger(-1);
        AsrController.instance.initWithEngine("sid-1", "cid-1", 2, new AsrController.StateCallback() {
            @Override
            public void onInit(int ok) {
                init.set(ok);
            }
        });
        await(() -> init.get() >= 0);
        assertEquals("engine initialised", 1, init.get());
    }

    private Result score(String text, long speechMs) {

        // out is set only on a final result of 1 or on onError. A failing onStop just leaves its
        // result and score in r until onError completes it, which is how the silent take reports
        // -1, 0 and a message together.
        AtomicReference<Result> out = new AtomicReference<>();
        Result r = new Result();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "asr_test");
        AsrController.instance.startEvaluation(3, text, dir.getAbsolutePath(), "take1",
                new AsrController.ScoreCallback() {
                    @Override
                    public void onStart(String recordPath) {
                        r.recordPath = recordPath;
                    }

                    @Override
                    public void onStop(int result, int score, String[] pronounce, int[] scores, String json) {
                        r.result = result;
                        r.score = score;
                        r.words = pronounce;
                        r.scores = scores;
                        if (result == 1) {
                            out.set(r);
                        }
                    }

                    @Override
                    public void onError(int what, String errorMsg, String sid) {
                        r.error = errorMsg;
                        out.set(r);
                    }
                }, 10f);
        // The take runs 300 ms of silence, then the tone for speechMs (at least 600 ms even when
        // silent), then 300 ms of silence before stopping. For 1500 ms that is about 2.1 s.
        idleFor(300);
        speaking.set(speechMs > 0);
        idleFor(Math.max(speechMs, 600));
        speaking.set(false);
        idleFor(300);
        AsrController.instance.stopAsr();
        await(() -> out.get() != null);
        // Needed because await returns on timeout without failing.
        assertTrue("a result arrived", out.get() != null);
        return out.get();
    }

    @Test
    public void spokenSentenceIsScoredAndSilenceFails() throws Exception {
        initEngine();
        Result r = score("Good morning, teacher!", 1500);
        assertEquals(1, r.result);
        assertTrue("overall score " + r.score, r.score > 0 && r.score <= 100);
        // The reference text reaches the engine without its punctuation-only tokens split off.
        assertEquals(3, r.words.length);
        assertEquals("Good", r.words[0]);
        for (int s : r.scores) {
            assertTrue(s >= 0 && s <= 100);
        }
        // The microphone audio is kept at the record path as 16 kHz mono WAV.
        File wav = new File(r.recordPath);
        assertTrue(wav.getName().startsWith("take1."));
        // 44 header bytes plus over 16000 data bytes, which is over 0.5 s of 16-bit mono audio at
        // 32000 bytes per second.
        assertTrue(wav.length() > 44 + 16000);
        try (RandomAccessFile f = new RandomAccessFile(wav, "r")) {
            byte[] riff = new byte[4];
            f.readFully(riff);
            // A WAV file starts with the RIFF magic bytes.
            assertArrayEquals("RIFF".getBytes(), riff);
        }

        // A second take with no speech: the engine refuses to score it.
        r = score("good morning teacher", 0);
        assertEquals(-1, r.result);
        assertEquals(0, r.score);
        assertEquals("声通打分失败", r.error);
    }
}
