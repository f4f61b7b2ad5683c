// Stand-in for SkEgn, the JNI entry of the native speech-scoring engine (com.stkouyu), which is
// served by no registry. It keeps the engine's call shape (a handle from skegn_new, start with a
// JSON request holding the reference text, feed 16 kHz 16-bit mono PCM, stop, result through the
// callback) but has no acoustic model: it cannot recognise words. What it reports is measured
// from the audio it was fed against the reference text: the speech found by frame energy, how
// that speech covers the time each reference word gets, and from that the word and overall
// scores. Audio with no speech in it ends with an error result instead of a score.
package com.stkouyu;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class SkEgn {

    /** Receives the engine's result for the request started with the given id. */
    public interface skegn_callback {
        void onResult(byte[] id, int type, String json);
    }

    public static final int SKEGN_MESSAGE_TYPE_JSON = 1;

    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME = SAMPLE_RATE / 100;   // 10 ms
    private static final double SPEECH_RMS = 500;          // about -36 dBFS
    private static final double SECONDS_PER_WORD = 0.45;

    private static final class Session {
        final String config;
        String request;
        String refText = "";
        String coreType = "";
        byte[] id;
        skegn_callback callback;
        final ByteArrayOutputStream audio = new ByteArrayOutputStream();
        boolean started;
        Session(String config) {
            this.config = config;
        }
    }

    private static final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    private static final AtomicLong next = new AtomicLong(1);

    public static long skegn_new(String config, Object context) {
        if (config == null) {
            return 0;
        }
        try {
            new JSONObject(config);
        } catch (Exception e) {
            return 0;
        }
        long handle = next.getAndIncrement();
        sessions.put(handle, new Session(config));
        return handle;
    }

    public static int skegn_delete(long handle) {
        return sessions.remove(handle) == null ? -1 : 0;
    }

    public static int skegn_start(long handle, String request, byte[] id, skegn_callback callback, Object extra) {
        Session s = sessions.get(handle);
        if (s == null || request == null) {
            return -1;
        }
        try {
            JSONObject req = new JSONObject(request);
            JSONObject inner = req.optJSONObject("request");
            JSONObject params = inner != null ? inner : req;
            s.refText = params.optString("refText", "");
            s.coreType = params.optString("coreType", "");
        } catch (Exception e) {
            return -1;
        }
        synchronized (s) {
            s.request = request;
            s.id = id;
            s.callback = callback;
            s.audio.reset();
            s.started = true;
        }
        return 0;
    }

    public static int skegn_feed(long handle, byte[] data, int size) {
        Session s = sessions.get(handle);
        if (s == null || !s.started || data == null || size < 0 || size > data.length) {
            return -1;
        }
        synchronized (s) {
            s.audio.write(data, 0, size);
        }
        return 0;
    }

    public static int skegn_cancel(long handle) {
        Session s = sessions.get(handle);
        if (s == null) {
            return -1;
        }
        synchronized (s) {
            s.started = false;
            s.audio.reset();
        }
        return 0;
    }

    public static int skegn_stop(long handle) {
        Session s = sessions.get(handle);
        if (s == null || !s.started) {
            return -1;
        }
        final byte[] pcm;
        final skegn_callback cb;
        final byte[] id;
        synchronized (s) {
            s.started = false;
            pcm = s.audio.toByteArray();
            cb = s.callback;
            id = s.id;
        }
        final String json = score(s.refText, s.coreType, pcm);
        if (cb != null) {
            Thread t = new Thread(() -> cb.onResult(id, SKEGN_MESSAGE_TYPE_JSON, json), "skegn-result");
            t.setDaemon(true);
            t.start();
        }
        return 0;
    }

    /** Per 10 ms frame: true when the frame's RMS reaches speech level. */
    private static boolean[] voiced(byte[] pcm) {
        int samples = pcm.length / 2;
        int frames = samples / FRAME;
        boolean[] v = new boolean[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 0; i < FRAME; i++) {
                int k = (f * FRAME + i) * 2;
                short x = (short) ((pcm[k] & 0xFF) | (pcm[k + 1] << 8));
                sum += (double) x * x;
            }
            v[f] = Math.sqrt(sum / FRAME) >= SPEECH_RMS;
        }
        return v;
    }

    static String score(String refText, String coreType, byte[] pcm) {
        try {
            boolean[] v = voiced(pcm);
            int first = -1, last = -1, voicedFrames = 0;
            for (int f = 0; f < v.length; f++) {
                if (v[f]) {
                    voicedFrames++;
                    if (first < 0) first = f;
                    last = f;
                }
            }
            JSONObject out = new JSONObject();
            out.put("refText", refText);
            if (voicedFrames == 0) {
                out.put("errId", 20009);
                out.put("error", "no speech detected in the audio");
                return out.toString();
            }
            List<String> words = new ArrayList<>();
            for (String w : refText.trim().split("\\s+")) {
                if (!w.isEmpty()) words.add(w);
            }
            if (words.isEmpty()) words.add("");
            // The spoken stretch (first to last voiced frame) is shared out evenly among the
            // reference words; a word scores the share of its stretch that holds speech.
            int span = last - first + 1;
            JSONArray details = new JSONArray();
            double sum = 0;
            for (int i = 0; i < words.size(); i++) {
                int from = first + span * i / words.size();
                int to = first + span * (i + 1) / words.size();
                int on = 0;
                for (int f = from; f < to; f++) if (v[f]) on++;
                int wordScore = to > from ? (int) Math.round(100.0 * on / (to - from)) : 0;
                sum += wordScore;
                JSONObject d = new JSONObject();
                d.put("word", words.get(i));
                d.put("score", wordScore);
                d.put("start", from * 10);
                d.put("end", to * 10);
                details.put(d);
            }
            double expected = words.size() * SECONDS_PER_WORD;
            double spoken = span / 100.0;
            int integrity = (int) Math.round(100 * Math.min(1.0, spoken / expected));
            int fluency = (int) Math.round(100.0 * voicedFrames / span);
            int overall = (int) Math.round(sum / words.size() * integrity / 100.0);
            JSONObject result = new JSONObject();
            result.put("overall", overall);
            result.put("fluency", fluency);
            result.put("integrity", integrity);
            result.put("duration", String.format(Locale.ROOT, "%.2f", v.length / 100.0));
            result.put("details", details);
            out.put("coreType", coreType);
            out.put("result", result);
            out.put("eof", 1);
            return out.toString();
        } catch (Exception e) {
            return "{\"errId\":20000,\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
    }
}
