/*
 * init builds a JSON config from ASRCoreConfig unless the manager is already inited. For each
 * recording, start builds a JSON request with the core type, PCM format and reference text, and
 * starts the wrapper with a result callback and a VAD listener. feed() turns each block of 16-bit
 * samples into little-endian bytes, measures its loudness and passes both to the wrapper.
 * isStarted gates feeding: it turns true when startEngine returns 0, and false when a result
 * arrives, on a failed stop, on cancel and on deInit.
 */
package com.gardenor.asr;

import android.content.Context;

import com.gardenor.asr.util.ASRLogger;
import com.stkouyu.SkEgn;

import org.json.JSONObject;

/**
 * Engine type 2: scores through SkEgn (wrapped by SkEgn51Wrap, which adds VAD). Audio arrives
 * through feed(); results go to the callback as onResult(TYPE_SKEGN, json), and each fed block's
 * VAD status (0 waiting, 1 speaking, 2 speech ended, 3 no speech before the timeout) with its
 * sound intensity as onALREvent.
 */
class SkEgnManager extends ASRManager {

    private static final int SAMPLE_RATE = 16000;
    /**
     * Indexed by coreType: 0 and 1 map to word.eval, 2 and 3 to sent.eval, 4 to para.eval, 5 to
     * choice.rec and 6 to asr.eval.
     */
    private static final String[] CORE_TYPES = {
            "word.eval", "word.eval", "sent.eval", "sent.eval", "para.eval", "choice.rec", "asr.eval"
    };

    private SkEgn51Wrap wrap;
    /**
     * Volatile so that a status written by the VAD listener is seen by the thread calling feed.
     */
    private volatile int vadStatus;

    @Override
    public int init(Context context, CallBack callback) {
        mContext = context;
        mCallBack = callback;
        // A repeated init only swaps in the new context and callback and returns 0; the engine is
        // not rebuilt.
        if (isInited) {
            return 0;
        }
        wrap = new SkEgn51Wrap();
        try {
            JSONObject cfg = new JSONObject();
            cfg.put("appKey", String.valueOf(ASRCoreConfig.getSdkId()));
            cfg.put("userId", ASRCoreConfig.getUserId());
            cfg.put("clientVer", ASRCoreConfig.getClientVer());
            cfg.put("cloud", new JSONObject().put("enable", 1));
            // isInited takes the wrapper's own result, so a failed init leaves it false and the
            // next call builds a new wrapper.
            isInited = wrap.initEngine(cfg.toString(), context);
        } catch (Exception e) {
            ASRLogger.e(e, "SkEgnManager.init");
            isInited = false;
        }
        return isInited ? Constant.SUCCESSED : Constant.FAILED;
    }

    @Override
    public int start(ASRRecordConfig config) {
        if (!isInited || config == null) {
            return Constant.FAILED;
        }
        int coreType = config.getCoreType();
        // Example: coreType 3 gives sent.eval; coreType 9 or -1 falls back to sent.eval.
        String coreName = coreType >= 0 && coreType < CORE_TYPES.length ? CORE_TYPES[coreType] : "sent.eval";
        String request;
        try {
            JSONObject req = new JSONObject();
            req.put("app", new JSONObject().put("userId", ASRCoreConfig.getUserId()));
            // The format must match what feed() sends: 16 kHz, mono, 2 bytes per sample.
            req.put("audio", new JSONObject().put("audioType", "pcm").put("sampleRate", SAMPLE_RATE)
                    .put("channel", 1).put("sampleBytes", 2));
            req.put("request", new JSONObject().put("coreType", coreName).put("refText", config.getRefText())
                    .put("rank", 100).put("classId", config.getClassId()));
            request = req.toString();
        } catch (Exception e) {
            ASRLogger.e(e, "SkEgnManager.start");
            return Constant.FAILED;
        }
        if (ASRCoreConfig.isEnableVad()) {
            SkEgn51Wrap.VadConfig vad = new SkEgn51Wrap.VadConfig();
            // vadSeek is in units of 10 ms.
            vad.eosSilenceCntThresholdVal = ASRCoreConfig.getVadSeek() * 10L;
            wrap.setVadConfig(vad);
        }
        // Reset so that a new recording does not report the last one's status before any speech is
        // heard.
        vadStatus = 0;
        byte[] id = new byte[64];
        int ret = wrap.startEngine(request, id, new SkEgn.skegn_callback() {
            @Override
            public void onResult(byte[] id, int type, String json) {
                // A result ends the recording, so feed() stops passing audio from here on.
                isStarted = false;
                if (mCallBack != null) {
                    mCallBack.onResult(Constant.TYPE_SKEGN, json);
                }
            }
        }, null, ASRCoreConfig.getVadRefLength(), new SkEgn51Wrap.VadListener() {
            @Override
            public void onStartSpeaking() {
                vadStatus = 1;
            }

            @Override
            public void onStopRecording(String reason) {
                // A stop after speech began means speech ended (2); a stop while still waiting
                // means nothing was said (3).
                vadStatus = vadStatus == 1 ? 2 : 3;
                ASRLogger.i("SkEgnManager VAD stop: " + reason);
            }
        });
        // The wrapper's code is returned as it is; only 0 counts as started.
        isStarted = ret == 0;
        return ret;
    }

    @Override
    public void feed(short[] data, int dataSize) {
        if (!isStarted) {
            return;
        }
        // Little-endian 16-bit PCM: the low byte first, then the high byte from an arithmetic
        // shift. Example: sample -2 (0xFFFE) becomes the bytes 0xFE, 0xFF.
        byte[] pcm = new byte[dataSize * 2];
        double sum = 0;
        for (int i = 0; i < dataSize; i++) {
            pcm[2 * i] = (byte) (data[i] & 0xFF);
            pcm[2 * i + 1] = (byte) (data[i] >> 8);
            // Summed in a double because 1600 samples of 32767² (about 1.7e12) would overflow an
            // int.
            sum += (double) data[i] * data[i];
        }
        int intensity = intensity(sum, dataSize);
        wrap.feedAudio(pcm, pcm.length, intensity);
        if (mCallBack != null) {
            // Sent for every fed block, carrying the status the listener last set.
            mCallBack.onALREvent(vadStatus, intensity);
        }
    }

    /** Sound intensity 0..100 from the block's RMS on a 60 dB scale. */
    private static int intensity(double sumSquares, int samples) {
        // Math.max keeps an empty block from dividing by zero, and the rms < 1 check keeps log10
        // away from 0.
        double rms = Math.sqrt(sumSquares / Math.max(1, samples));
        if (rms < 1) {
            return 0;
        }
        double db = 20 * Math.log10(rms / 32768.0);
        // Example: rms 3277 is about -20 dB, and (−20 + 60) × 100 / 60 = 66.7 rounds to 67. Full
        // scale gives 100, and anything at or below -60 dB gives 0.
        return (int) Math.max(0, Math.min(100, Math.round((db + 60) * 100 / 60)));
    }

    @Override
    public int stop() {
        if (!isStarted) {
            return 0;
        }
        int ret = wrap.stopEngine();
        // A failed stop ends the recording here. On success isStarted stays true until the result
        // callback clears it, so feed still passes audio in between.
        if (ret != 0) {
            isStarted = false;
        }
        return ret;
    }

    @Override
    public int cancel() {
        isStarted = false;
        // Without a wrapper, because init never built one, cancel reports failure; isStarted is
        // cleared either way.
        return wrap == null ? Constant.FAILED : wrap.cancelEngine();
    }

    @Override
    public void deInit() {
        isStarted = false;
        if (wrap != null) {
            // After release, start fails until init builds a new wrapper, because isInited is
            // cleared below.
            wrap.releaseEngine();
            wrap = null;
        }
        isInited = false;
    }
}
