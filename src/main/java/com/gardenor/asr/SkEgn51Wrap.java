/*
 * Wraps a SkEgn engine handle and adds voice-activity detection to the audio fed into it.
 * initEngine creates the handle. startEngine resets the VAD counters and posts a no-speech
 * countdown to the main thread. feedAudio passes each chunk to the engine and advances a
 * three-state machine using the caller's intensity. VadListener hears when speech begins and when
 * recording should stop.
 */
package com.gardenor.asr;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stkouyu.SkEgn;

/**
 * 封装SKeng引擎，添加VAD功能
 */
public final class SkEgn51Wrap {

    private static String TAG = "SkEgn51Wrap";

    // VAD配置类，可以修改参数值
    private VadConfig mVadConfig;

    // 未开始说话时的倒计时
    private CountDownTimer mBosSilenceTimer;

    private VadListener mVadListener;

    /**
     * Zero means no engine, and feed, start, stop, cancel and release then return -1.
     */
    private long mEngineHandle = 0;

    private long bosSilenceCnt = 0;
    private long bosSoundCnt = 0;
    private long eosSilenceCnt = 0;
    private int bufferInterval = 0;

    /**
     * Counts of chunks, worked out on the first feed from the millisecond values in VadConfig.
     */
    private long bosSilenceCntThreshold = 0;
    private long bosSoundCntThreshold = 0;
    private long eosSilenceCntThreshold = 0;
    /**
     * 0 waits for speech, 1 is speaking, 2 has asked to stop; only feedAudio advances it and only
     * a successful start resets it.
     */
    private int recordStatus = 0;

    private long minRecordDurationMs = 0;
    private long recordStartTime = 0;

    /**
     * Bumped by cancelTimer and by each successful start, so a countdown posted earlier can tell
     * that it is stale.
     */
    private volatile long timerSession = 0;

    public SkEgn51Wrap() {
        this.mVadConfig = new VadConfig();
    }

    public SkEgn51Wrap(VadConfig config) {
        this.mVadConfig = config != null ? config : new VadConfig();
    }

    public int cancelEngine() {
        cancelTimer();
        if (this.mEngineHandle != 0L) {
            return SkEgn.skegn_cancel(this.mEngineHandle);
        }
        return -1;
    }

    private void cancelTimer() {
        this.timerSession++;
        if (this.mBosSilenceTimer != null) {
            this.mBosSilenceTimer.cancel();
            this.mBosSilenceTimer = null;
        }
    }

    /**
     * The chunk always reaches the engine first, and the engine's code is returned rather than any
     * VAD outcome.
     */
    public int feedAudio(final byte[] datas, final int size, final int intensity) {
        if (this.mEngineHandle == 0L) {
            return -1;
        }
        int ret = SkEgn.skegn_feed(this.mEngineHandle, datas, size);
        // Treats 32 bytes as one millisecond. A 3200-byte chunk gives 100, which with the default
        // config means 50 silent, 2 loud and 20 end-of-speech chunks. A chunk under 32 bytes
        // leaves it at 0, so the calculation is tried again on the next feed.
        if (this.bufferInterval == 0 && size > 0) {
            // 动态计算每个音频块的时长（毫秒）
            this.bufferInterval = size / 32;

            // 根据块时长调整参数
            if (this.bufferInterval > 0) { // 避免除零
                this.bosSilenceCntThreshold = this.mVadConfig.bosSilenceCntThresholdVal / this.bufferInterval;
                this.bosSoundCntThreshold = this.mVadConfig.bosSoundCntThresholdVal / this.bufferInterval;
                this.eosSilenceCntThreshold = this.mVadConfig.eosSilenceCntThresholdVal / this.bufferInterval;

                Log.d(TAG, "VAD 区间次数计算完成 -> bosSilence阈值:" + this.bosSilenceCntThreshold
                        + ", bosSound阈值:" + this.bosSoundCntThreshold
                        + ", eosSilence阈值:" + this.eosSilenceCntThreshold);
            }
        }
        if (this.bufferInterval <= 0) {
            return ret;
        }
        long currentDuration = System.currentTimeMillis() - this.recordStartTime;
        // Loud and silent chunks are counted separately and neither resets the other, so these are
        // totals since start, not runs.
        if (this.recordStatus == 0) {
            if (intensity > this.mVadConfig.soundIntensityThreshold) {
                bosSoundCnt++;
                if (bosSoundCnt >= bosSoundCntThreshold) {
                    this.recordStatus = 1;
                    bosSilenceCnt = 0;
                    cancelTimer();
                    if (mVadListener != null) {
                        this.mVadListener.onStartSpeaking();
                    }
                }
            } else {
                bosSilenceCnt++;
                // The stop also waits for the minimum duration. It then moves to state 2, so it
                // fires only once.
                if (bosSilenceCnt >= bosSilenceCntThreshold && currentDuration >= this.minRecordDurationMs) {
                    this.recordStatus = 2;
                    cancelTimer();
                    if (mVadListener != null) {
                        this.mVadListener.onStopRecording("未开始说话超时自动停止");
                    }
                }
            }
        } else if (this.recordStatus == 1) {
            // Silence is ignored until the minimum duration has passed, so the end of speech is
            // only detected after it.
            if (currentDuration < this.minRecordDurationMs) {
                eosSilenceCnt = 0;
            } else if (intensity > mVadConfig.soundIntensityThreshold) {
                eosSilenceCnt = 0;
            } else {
                eosSilenceCnt++;
                // Needs consecutive quiet chunks, for example 20 of 100 ms for the default 2000
                // ms.
                if (eosSilenceCnt >= eosSilenceCntThreshold) {
                    recordStatus = 2;
                    if (this.mVadListener != null) {
                        this.mVadListener.onStopRecording("说话结束并且已满足最低录音时长");
                    }
                }
            }
        }
        return ret;
    }

    public long getEngineHandle() {
        return this.mEngineHandle;
    }

    public boolean initEngine(String config, Object context) {
        this.mEngineHandle = SkEgn.skegn_new(config, context);
        return this.mEngineHandle != 0L;
    }

    /**
     * Clears the listener, then frees the handle and zeroes it so that later calls return -1.
     */
    public int releaseEngine() {
        cancelTimer();
        this.mVadListener = null;
        if (this.mEngineHandle != 0L) {
            int ret = SkEgn.skegn_delete(this.mEngineHandle);
            this.mEngineHandle = 0L;
            return ret;
        } else {
            return -1;
        }
    }

    public void setVadConfig(VadConfig config) {
        if (config != null) {
            this.mVadConfig = config;
        }
    }

    /**
     * The listener and VAD state are set only when skegn_start returns 0.
     */
    public int startEngine(String contextConfig, byte[] datas, SkEgn.skegn_callback callback, Object outExtra, long minLength, VadListener vadListener) {
        if (this.mEngineHandle == 0L) {
            Log.e(TAG, "启动失败：引擎尚未初始化，请先调用 initEngine()");
            return -1;
        } else {
            int ret = SkEgn.skegn_start(this.mEngineHandle, contextConfig, datas, callback, outExtra);
            if (ret == 0) {
                this.mVadListener = vadListener;
                this.bosSilenceCnt = 0;
                this.bosSoundCnt = 0;
                this.eosSilenceCnt = 0;
                this.bufferInterval = 0;
                this.recordStatus = 0;
                // minLength is multiplied by 10 to give milliseconds, so 150 gives 1500 ms.
                this.minRecordDurationMs = minLength * 10;
                this.recordStartTime = System.currentTimeMillis();
                Log.e(TAG, "VAD 启动监测 -> 最短录音时长拦截限制: " + this.minRecordDurationMs + "ms");
                // The posted runnable drops itself if cancelTimer or another start ran in between,
                // or if speech was already detected.
                final long session = ++this.timerSession;
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        if (session != SkEgn51Wrap.this.timerSession || SkEgn51Wrap.this.recordStatus != 0) {
                            return;
                        }
                        SkEgn51Wrap.this.cancelTimer();
                        SkEgn51Wrap.this.mBosSilenceTimer = new CountDownTimer(SkEgn51Wrap.this.mVadConfig.bosSilenceCntThresholdVal, 1000L) {
                            public void onFinish() {
                                long nowTime = System.currentTimeMillis();
                                // Reports a stop only once the minimum duration has passed, and
                                // leaves recordStatus unchanged.
                                if (nowTime - SkEgn51Wrap.this.recordStartTime >= minRecordDurationMs && SkEgn51Wrap.this.mVadListener != null) {
                                    SkEgn51Wrap.this.mVadListener.onStopRecording("未说话倒计时结束");
                                }
                            }

                            public void onTick(long millisUntilFinished) {
                            }
                        };
                        SkEgn51Wrap.this.mBosSilenceTimer.start();
                    }
                });
            }
            return ret;
        }
    }

    /**
     * Cancels the countdown first so that it cannot report a stop after the engine has stopped.
     */
    public int stopEngine() {
        cancelTimer();
        if (this.mEngineHandle != 0L) {
            return SkEgn.skegn_stop(this.mEngineHandle);
        } else {
            return -1;
        }
    }

    public interface VadListener {
        void onStartSpeaking();

        void onStopRecording(String reason);
    }

    /**
     * Millisecond windows for no-speech, end of speech and speech onset, plus the intensity a
     * chunk must exceed to count as loud.
     */
    public static class VadConfig {
        public long bosSilenceCntThresholdVal = 5000;
        public long eosSilenceCntThresholdVal = 2000;
        public long bosSoundCntThresholdVal = 200;
        public long soundIntensityThreshold = 3;
        public VadConfig() {
        }
    }
}
