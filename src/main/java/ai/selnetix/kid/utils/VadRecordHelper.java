/*
 * Gates microphone frames with a native voice-activity detector and decides when a recording
 * starts and stops. startRecord resets the per-session fields and passes this object to the
 * recorder as its RecordListener. Each onFrame then buffers audio while silent and asks VadJni, or
 * the forceVad override, whether voice is present. Once voice appears it hands a pre-roll and the
 * later frames to the listener manager, and it reports onStop on silence, length or forced limits.
 * There is one shared instance, so each startRecord overwrites the previous session's state.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.audio.AudioRecordHelper;
import ai.selnetix.kid.data.EvalBaseRequest;
import ai.selnetix.kid.data.RecordListener;
import ai.selnetix.kid.data.RecordListenerManager;

import android.util.Log;

import com.selnetix.vadlib.VadJni;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class VadRecordHelper implements RecordListener {

    private static final String TAG = "VadRecordHelper";

    /**
     * Receives the start, volume, voice-detected, frame and stop callbacks; startRecord inserts
     * the caller's listener at index 0.
     */
    private VadListenerManager listenerManager = new VadListenerManager();
    private String evalUuid;
    private Integer evalMode;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private volatile static VadRecordHelper instance;
    private boolean enableVad = true;
    /**
     * Collects every frame while vad is 0; it becomes null after voice is detected, after a
     * forced-stop flush, or in stopRecordBase.
     */
    private ByteArrayOutputStream osBuffer;
    /**
     * Reported state, 0 for silence and 1 for voice; only onFrame changes it and startRecord
     * resets it to 0.
     */
    private int vad;
    /**
     * Set once putVoiceFrame returns 1 and never cleared within a session; it stays false when VAD
     * is disabled.
     */
    private boolean voiceDetected = false;
    private long silenceTimeout = 0;
    /**
     * 检测到有声音之后，最短录音时长
     */
    private long voiceMinMills = 1000;
    /**
     * 检测到有声音之后，最长录音时长
     */
    private long voiceMaxMills = 0;
    /**
     * 录音开始后多久才允许 vad 停止录音
     */
    private long vadStopLimit = 0;
    /**
     * 录音开始的时间，silenceTimeout、discardMills、vadStopLimit 以该时间为基准
     */
    private long recordStartMills = 0;
    /**
     * 检测到有声音的时间，voiceMinMills、voiceMaxMills 以该时间为基准
     */
    private long voiceStartMills = 0;
    /**
     * 0: 用 vad 自己检测
     * 1: 强制开始录音
     * 2: 强制停止 vad 录音
     */
    private int forceVad = 0;
    private EvalBaseRequest baseRequest;
    private float alpha = 0.05f;
    private int volumeCount = 0;
    /**
     * 开始录音后多少毫秒内作废
     */
    private long discardMills = 0;
    /**
     * Time of the startRecord call, the base of getDiscardRate.
     */
    private long recordCalledMills = 0;
    /**
     * Length of the audio handed over at voice detection, counted as bytes / 32 milliseconds.
     */
    private long buffMills = 0;
    private RecordVolumeHelper volumeHelper = new RecordVolumeHelper();

    private VadRecordHelper() {
    }

    /**
     * With no vadStopLimit any stop is allowed; otherwise onStart must have run and at least
     * vadStopLimit ms must have passed since it.
     */
    private boolean canStopVad() {
        if (vadStopLimit > 0) {
            return recordStartMills > 0 && System.currentTimeMillis() - recordStartMills >= vadStopLimit;
        }
        return true;
    }

    public static VadRecordHelper getInstance() {
        if (instance == null) {
            synchronized (VadRecordHelper.class) {
                if (instance == null) {
                    instance = new VadRecordHelper();
                }
            }
        }
        return instance;
    }

    public void forceStartVad() {
        LogUtil.logFileOnly(TAG, "forceStartVad: ");
        forceVad = 1;
    }

    public void forceStopVad() {
        LogUtil.logFileOnly(TAG, "forceStopVad: ");
        forceVad = 2;
    }

    /**
     * Fraction of the wait before voice that was not handed on as pre-roll, e.g. voice 2000 ms
     * after startRecord with buffMills 600 gives 1400 / 2000 = 0.7; it is 0 before voice is
     * detected.
     */
    public float getDiscardRate() {
        long allMills = voiceStartMills - recordCalledMills;
        if (allMills <= 0){
            return 0;
        }
        long silentMills = allMills - buffMills;
        if (silentMills < 0){
            silentMills = 0;
        }
        return (float) silentMills / allMills;
    }

    public RecordListenerManager getListenerManager() {
        return listenerManager;
    }

    public int getVolume() {
        return isRecording() ? volumeHelper.getVolume() : 0;
    }

    /**
     * Errors from the native library, including link errors, are caught as Throwable and only
     * logged.
     */
    public void initVadMode(int vadMode) {
        Log.i(TAG, "VadRecordHelper: vadMode = " + vadMode);
        try {
            VadJni.init(vadMode);
        } catch (Throwable e) {
            LogUtil.logThrowable(TAG, e);
        }
    }

    public boolean isRecording() {
        return AudioRecordHelper.getInstance().isRecording();
    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * Returns false on every path that reports onStop to the listeners, and true while recording
     * should go on.
     */
    @Override
    public boolean onFrame(byte[] buffer, int len) {
        // No voice yet after silenceTimeout ms from onStart: forceVad becomes 2, so later in this
        // same call the buffered audio is flushed and the session stopped.
        if (enableVad && vad == 0 && recordStartMills > 0 && silenceTimeout > 0) {
            if (System.currentTimeMillis() - recordStartMills >= silenceTimeout) {
                if (canStopVad()) {
                    forceVad = 2;
                }
            }
        }
        LogUtil.logInfo(TAG, "onFrameLog: vad="+vad+", voiceMaxMills="+voiceMaxMills
                +", voiceStartMills="+voiceStartMills+", canStopVad()="+canStopVad());
        // Voice has lasted longer than both voiceMinMills and voiceMaxMills, so the session stops
        // before this frame is processed.
        if (vad == 1 && voiceMaxMills > 0 && voiceStartMills > 0) {
            long mills = System.currentTimeMillis() - voiceStartMills;
            if (mills > voiceMinMills && mills > voiceMaxMills) {
                if (canStopVad()) {
                    LogUtil.logInfo(TAG, "onFrameLog: timeout");
                    RecordListenerManager listenerManager = this.listenerManager;
                    if (listenerManager != null) {
                        listenerManager.onStop();
                    }
                    return false;
                }
            }
        }
        // Frames inside the discard window are neither buffered nor fed to the detector; if
        // onStart has not run, recordStartMills is 0 and nothing is discarded.
        if (discardMills > 0 && System.currentTimeMillis() - recordStartMills < discardMills) {
            return true;
        }
        if (vad == 0) {
            osBuffer.write(buffer, 0, len);
        }
        int ret = 0;
        // A native failure leaves ret at 0. Without VAD, forceVad 1 gives 1 and 2 gives 0.
        if (enableVad) {
            try {
                ret = VadJni.putVoiceFrame(buffer, len);
            } catch (Throwable e) {
                LogUtil.logThrowable(TAG, e);
            }
            if (!voiceDetected && ret == 1) {
                voiceDetected = true;
            }
        } else {
            ret = forceVad % 2;
        }

        volumeHelper.onFrame(buffer, len);
        if (listenerManager != null) {
            listenerManager.onVolume(volumeHelper.getVolume());
        }

        // A forced state overrides the detector: 1 means voice, 2 means silence.
        int nowVad = forceVad > 0 ? forceVad % 2 : ret;
        if (vad != nowVad) {
            LogUtil.logFileOnly(TAG, "vad ret = " + nowVad);
            if (nowVad == 1) {
                vad = nowVad;
                // 第一次检测到有声，截取声音
                voiceStartMills = System.currentTimeMillis();
                byte[] buffer1 = osBuffer.toByteArray();
                try {
                    osBuffer.close();
                    osBuffer = null;
                } catch (IOException e) {
                    LogUtil.logThrowable(TAG, e);
                }
                // Keeps only the last 19200 bytes as pre-roll, which at 32 bytes per millisecond
                // is 600 ms. For example, 48000 buffered bytes give writeSize 19200 and buffMills
                // 600, while 8000 bytes are kept whole with buffMills 250.
                int putBuffSize = 600 * 16 * 2;
                int writeSize = Math.min(putBuffSize, buffer1.length);
                buffMills = writeSize / 32;
                if (listenerManager != null) {
                    listenerManager.onVoiceDetected(getDiscardRate());
                }
                // The current frame was written to osBuffer above, so the tail copied here already
                // contains it and replaces it in the forward below.
                byte[] voiceBuffer = new byte[writeSize];
                System.arraycopy(buffer1, buffer1.length - writeSize, voiceBuffer, 0, voiceBuffer.length);
                buffer = voiceBuffer;
                len = writeSize;
            } else {
                // A drop to silence is acted on only after voiceMinMills; before that, vad stays 1
                // and frames keep flowing.
                if (System.currentTimeMillis() - voiceStartMills > voiceMinMills) {
                    if (canStopVad()) {
                        LogUtil.logInfo(TAG, "onFrame: time > voiceMinMills && ret = 0");
                        vad = nowVad;
                        RecordListenerManager listener = listenerManager;
                        if (listener != null) {
                            listener.onStop();
                        }
                        return false;
                    }
                }
            }
        }
        // Forced on, but the detector has heard voice and now reports silence past the minimum
        // time, so the session ends. This cannot trigger with VAD disabled because voiceDetected
        // stays false.
        if (forceVad == 1 && voiceDetected) {
            if (ret == 0 && System.currentTimeMillis() - voiceStartMills > voiceMinMills) {
                if (canStopVad()) {
                    LogUtil.logInfo(TAG, "onFrame: time > voiceMinMills && forceVad == 1");
                    RecordListenerManager listener = listenerManager;
                    if (listener != null) {
                        listener.onStop();
                    }
                    return false;
                }
            }
        }
        // Forwards either the pre-roll from the transition above or the live frame.
        if (nowVad == 1) {
            RecordListenerManager l = this.listenerManager;
            if (l != null) {
                l.onFrame(buffer, len);
            }
        }
        if (forceVad == 2 && listenerManager != null) {
            LogUtil.logFileOnly(TAG, "forceVad == 2 && vadListener != null");
            // If voice was never detected, the whole buffer is sent as voice before stopping.
            if (osBuffer != null) {
                // 强制停止时把缓存的声音全部发出
                voiceStartMills = System.currentTimeMillis();
                byte[] buffer1 = osBuffer.toByteArray();
                try {
                    osBuffer.close();
                    osBuffer = null;
                } catch (IOException e) {
                    LogUtil.logThrowable(TAG, e);
                }
                buffMills = buffer1.length / 32;
                listenerManager.onVoiceDetected(getDiscardRate());
                RecordListenerManager l = this.listenerManager;
                if (l != null) {
                    l.onFrame(buffer1, buffer1.length);
                }
                try {
                    // Blocks the thread delivering frames for one second before onStop is
                    // reported.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    LogUtil.logThrowable(TAG, e);
                }
            }
            listenerManager.onStop();
        }
        if (forceVad == 2) {
            LogUtil.logFileOnly(TAG, "forceVad == 2, return false");
        }
        return forceVad != 2;
    }

    @Override
    public void onStart() {
        // Sets the base time used by the silence timeout, discard window and vadStopLimit.
        recordStartMills = System.currentTimeMillis();
        RecordListenerManager listener = this.listenerManager;
        if (listener != null) {
            listener.onStart();
        }
        volumeHelper.onStart();

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onVolume(int volume) {

    }

    public void setDiscardMills(long discardMills) {
        LogUtil.logFileOnly(TAG, "setDiscardMills() called with: discardMills = [" + discardMills + "]");
        this.discardMills = discardMills;
    }

    /**
     * Synchronized with stopRecord so two sessions cannot reset the shared fields at once.
     */
    public synchronized void startRecord(EvalBaseRequest baseRequest, RecordListener listener) {
        recordCalledMills = System.currentTimeMillis();
        LogUtil.logFileOnly(TAG, "startRecord() called with:" +
                " silenceTimeout = [" + silenceTimeout + "]" +
                ", voiceMinMills = [" + voiceMinMills + "]" +
                ", voiceMaxMills = [" + voiceMaxMills + "]" +
                ", enableVad = [" + enableVad + "]" +
                ", listener = [" + listener + "]");
        // Ends any previous session, waiting up to 100 ms, before its fields are reset.
        stopRecordBase(100);
        this.baseRequest = baseRequest;
        evalUuid = baseRequest.uuid;
        evalMode = baseRequest.getEvalMode();
        vad = 0;
        volumeCount = 0;
        enableVad = baseRequest.enableVad;
        voiceDetected = false;
        // Without VAD the session starts forced into voice, so frames are forwarded from the first
        // one.
        forceVad = enableVad ? 0 : 1;
        recordStartMills = 0;
        voiceStartMills = 0;
        buffMills = 0;
        osBuffer = new ByteArrayOutputStream();
        silenceTimeout = baseRequest.silenceTimeout;
        voiceMinMills = baseRequest.voiceMinMills;
        voiceMaxMills = baseRequest.voiceMaxMills;
        vadStopLimit = baseRequest.vadStopLimit;
        if (listener != null) {
            listenerManager.add(0, listener);
        }
        AudioRecordHelper.getInstance().startRecord(baseRequest, VadRecordHelper.this);
    }

    public synchronized void stopRecord(int maxWaitMills) {
        LogUtil.logFileOnly(TAG, "stopRecord() called with: waitMillis = [" + maxWaitMills + "]");
        stopRecordBase(maxWaitMills);
    }

    /**
     * Not synchronized itself; stops the recorder, waiting up to maxWaitMills, then drops the
     * silence buffer.
     */
    public void stopRecordBase(int maxWaitMills) {
        AudioRecordHelper.getInstance().stopRecord(maxWaitMills);
        if (osBuffer != null) {
            try {
                osBuffer.close();
                osBuffer = null;
            } catch (Exception e) {
                LogUtil.logThrowable(TAG, e);
            }
        }
    }
}
