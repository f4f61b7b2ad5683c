/*
 * Builds synthetic PCM blocks and drives SkEgn51Wrap with them. run initialises the engine and
 * starts a sentence evaluation of a reference text with a VAD listener. It then feeds one block
 * per pattern entry, stops the engine, and waits up to 5 s for the callback's JSON before
 * releasing the engine. One test sends a tone between silences, which must trip VAD and score
 * three words; the other sends only silence, which must yield an error and no speech start.
 */
package com.gardenor.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Speech scoring through the app's SkEgn51Wrap (engine handle, VAD on the fed audio,
 * result through the engine callback) over the speech-scoring engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SkEgnScoringTest {

    /** 100 ms blocks of 16 kHz 16-bit mono PCM: a 300 Hz tone when loud, else silence. */
    private static byte[] block(boolean loud) {
        // 1600 samples of 2 bytes each make 3200 bytes, which is 100 ms at 16000 samples per
        // second.
        byte[] b = new byte[3200];
        for (int i = 0; i < 1600; i++) {
            // i / 16000.0 is the sample's time in seconds, so the sine completes 300 cycles per
            // second at an amplitude of 8000.
            short s = loud ? (short) (8000 * Math.sin(2 * Math.PI * 300 * i / 16000.0)) : 0;
            // Low byte first: the samples are little-endian.
            b[2 * i] = (byte) (s & 0xFF);
            b[2 * i + 1] = (byte) (s >> 8);
        }
        return b;
    }

    private String run(boolean[] pattern, AtomicBoolean started) throws Exception {
        SkEgn51Wrap wrap = new SkEgn51Wrap();
        assertTrue(wrap.initEngine("{\"appKey\":\"local\"}", RuntimeEnvironment.getApplication()));
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        String request = new JSONObject()
                .put("request", new JSONObject().put("coreType", "sent.eval").put("refText", "good morning teacher"))
                .toString();
        // The callback only queues the JSON, and the test thread takes it from the queue after
        // stopEngine.
        int ret = wrap.startEngine(request, "rec-1".getBytes(), (id, type, json) -> results.add(json), null, 0,
                new SkEgn51Wrap.VadListener() {
                    @Override
                    public void onStartSpeaking() {
                        started.set(true);
                    }

                    @Override
                    public void onStopRecording(String reason) {
                    }
                });
        assertEquals(0, ret);
        for (boolean loud : pattern) {
            assertEquals(0, wrap.feedAudio(block(loud), 3200, loud ? 40 : 0));
        }
        assertEquals(0, wrap.stopEngine());
        // poll returns null after 5 s, so a missing result fails assertNotNull instead of hanging.
        String json = results.poll(5, TimeUnit.SECONDS);
        assertNotNull(json);
        wrap.releaseEngine();
        return json;
    }

    @Test
    public void spokenSentenceIsScored() throws Exception {
        boolean[] pattern = new boolean[20];
        // Indices 3 to 16 give 14 loud blocks (1.4 s), with 0.3 s of silence before and after.
        for (int i = 3; i < 17; i++) pattern[i] = true;   // 1.4 s of speech between silences
        AtomicBoolean started = new AtomicBoolean();
        JSONObject out = new JSONObject(run(pattern, started));
        assertTrue("VAD saw the speech start", started.get());
        JSONObject result = out.getJSONObject("result");
        assertEquals(3, result.getJSONArray("details").length());
        assertEquals("good", result.getJSONArray("details").getJSONObject(0).getString("word"));
        assertTrue(result.getInt("overall") > 80);
    }

    @Test
    public void silenceGivesAnError() throws Exception {
        AtomicBoolean started = new AtomicBoolean();
        // A fresh boolean[10] is all false: 1 s of silence.
        JSONObject out = new JSONObject(run(new boolean[10], started));
        assertTrue(out.has("errId"));
        assertTrue(!started.get());
    }
}
