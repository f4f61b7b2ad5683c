/*
 * Captures microphone audio as 16 kHz mono 16-bit PCM on one background worker and hands each
 * filled buffer to the current AIAudioListener, optionally after turning on echo cancellation in
 * communication mode. One shared instance is used because it owns a single AudioRecord, buffer and
 * executor. startRecord stops any running session, then queues a read loop that runs until
 * isRecording turns false, reading fails or the recorder is released. stopRecord clears the flag
 * and releases the recorder under the same lock the loop reads under.
 */
package com.gardenor.chatgpt.util;

import ai.selnetix.kid.data.RecordListenerManager;
import ai.selnetix.kid.utils.FileUtils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;

import com.gardenor.basiclib.common.utils.AppContext;
import com.gardenor.basiclib.common.utils.LogUtils;
import com.gardenor.chatgpt.viewmodel.asr.deepgram.AIAudioListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 描述: 单例录音工具, 在后台线程中读取 16kHz 单声道 16bit PCM 并回调给 AIAudioListener
 */
public class AIAudioRecordUtil extends RecordListenerManager
{
    private static final String TAG = "AIAudioRecordHelper";
    private AudioRecord mAudioRecord;
    private int sampleRateInHZ = 16000;
    private int minBufferSize;
    private byte[] audioData;
    /**
     * Only bounds the buffer size from below: the recorder buffer is at least twice this many
     * bytes.
     */
    private int mFrameSize = 243;
    private AIAudioListener mAiAudioListener;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int encodingFormat = AudioFormat.ENCODING_PCM_16BIT;
    private volatile static AIAudioRecordUtil instance;
    /**
     * Volatile because the caller thread clears it while the worker thread polls it between reads.
     */
    private volatile boolean isRecording = false;
    /**
     * Guards mAudioRecord so release in stopAudioRecord waits for an in-progress read to return,
     * and a read never starts on a released recorder.
     */
    private Object sync = new Object();
    /**
     * A single worker runs every session's loop in order, so a new session starts only after the
     * previous loop has returned.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private boolean fixOpenEC = true;

    private AcousticEchoCanceler mEchoCanceler = null;

    /**
     * Double-checked locking; it is correct here only because instance is volatile.
     */
    public static AIAudioRecordUtil getInstance()
    {
        if (instance == null)
        {
            synchronized (AIAudioRecordUtil.class)
            {
                if (instance == null)
                {
                    instance = new AIAudioRecordUtil();
                }
            }
        }
        return instance;
    }

    private AIAudioRecordUtil()
    {
        // getMinBufferSize reports errors as negative values, and the max on the next line still
        // leaves a positive size of at least 486 bytes.
        minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHZ, channelConfig, encodingFormat);
        minBufferSize = Math.max(minBufferSize, mFrameSize * 2);
        AILog.Log_d(TAG, "sampleRateInHZ=" + sampleRateInHZ + ", minBufferSize=" + minBufferSize + ", encodingFormat=" + encodingFormat + ", channelConfig=" + channelConfig);
        // Each read asks for twice the minimum; for example, a minimum of 1280 bytes gives 2560
        // bytes per read, which is 80 ms at 32000 bytes per second.
        audioData = new byte[minBufferSize * 2];
        AILog.Log_i(TAG, "minBufferSize: " + minBufferSize + ", sampleRate=" + sampleRateInHZ + ", frameSize=" + mFrameSize + ", audioData=" + audioData.length);
    }

    public boolean isRecording()
    {
        return isRecording;
    }

    /**
     * 根据资源文件获取音频时长
     *
     * @param context
     * @param filePath
     * @return 音频时长 // 单位：ms
     */
    public static long getWavDuration(Context context, String filePath)
    {
        long time;
        /**
         * WAV内容是44字节standard wave格式, 然后才是PCM数据, 其中字节码率=采样率*通道数*采样字节数
         * eg. 1S, 16000Hz, 16bit --> 数据量=(16000*16)*1/8 * 1 = 32000byte
         */
        long size = FileUtils.getFileSize(filePath) - 44;
        if (size <= 0)
        {
            return 0;
        }
        // 16 kHz mono 16-bit is 32000 bytes per second, which is 32 bytes per millisecond; 64044
        // bytes on disk gives 64000 bytes of data and 2000 ms.
        time = size / 32;
        return time;
    }

    /**
     * Returns true only when a canceler could be created for the session and reports itself
     * enabled afterwards.
     */
    private boolean initAEC(int audioSessionId)
    {
        // A canceler left from an earlier session is released before one is created for this session.
        if (mEchoCanceler != null)
        {
            mEchoCanceler.release();
            mEchoCanceler = null;
        }
        mEchoCanceler = AcousticEchoCanceler.create(audioSessionId);
        AILog.Log_d(TAG, "mEchoCanceler=" + mEchoCanceler);
        if (mEchoCanceler != null)
        {
            mEchoCanceler.setEnabled(true);
            return mEchoCanceler.getEnabled();
        }
        return false;
    }

    /**
     * 判断设备是否支持声学回音消除（Acoustic Echo Cancel 简称AEC）
     */
    private boolean isDeviceSupport()
    {
        return AcousticEchoCanceler.isAvailable();
    }

    private boolean setAECEnabled(boolean enabled)
    {
        if (mEchoCanceler == null)
        {
            return false;
        }
        mEchoCanceler.setEnabled(enabled);
        return mEchoCanceler.getEnabled();
    }

    /**
     * Switches the whole device's audio routing, not just this recorder, to communication mode
     * with the speaker on.
     */
    private static void setAudioMode()
    {
        AudioManager audioManage = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        //设置成通信模式并打开扬声器
        audioManage.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManage.setSpeakerphoneOn(true);
    }

    /**
     * 开始录音
     */
    public synchronized void startRecord(AIAudioListener aiAudioListener)
    {
        AILog.Log_d(TAG, "startRecord() called with: aiAudioListener = [" + aiAudioListener + "]");
        // Waits up to 100 ms for a previous session; it returns at once when nothing is recording.
        stopRecordBase(100);
        // The flag is set before the task is queued, so a stopRecord called before the worker
        // starts still cancels it.
        isRecording = true;
        mAiAudioListener = aiAudioListener;
        mExecutorService.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHZ, channelConfig, encodingFormat, minBufferSize);
                    if (fixOpenEC && isDeviceSupport())
                    {
                        setAudioMode();
                        // Echo cancellation needs the session id, so it can only be set up after
                        // the AudioRecord is built.
                        initAEC(mAudioRecord.getAudioSessionId());
                        if (!setAECEnabled(true))
                        {
                            AILog.Log_e(TAG, "打开AEC失败");
                        }
                        AILog.Log_d(TAG, "打开AEC");
                    }

                    mAudioRecord.startRecording();
                    // Loop, gathering audio data and passing it to the listener.
                    while (isRecording)
                    {
                        int result = -1;
                        try
                        {
                            synchronized (sync)
                            {
                                // stopAudioRecord() 可能已释放录音器
                                if (mAudioRecord == null)
                                {
                                    break;
                                }
                                // The listener gets this same array on every pass, so the next
                                // read overwrites it; a listener that keeps data must copy the
                                // first result bytes before returning.
                                result = mAudioRecord.read(audioData, 0, audioData.length);
                            }
                        }
                        catch (Throwable e)
                        {
                            AILog.Log_e(TAG, "Audio recording error: " + e.getMessage());
                            isRecording = false;
                            break;
                        }
                        // Negative results are AudioRecord error codes; a result of zero is still
                        // passed on to the listener.
                        if (result < 0)
                        {
                            AILog.Log_e(TAG, "Audio recording error: " + result);
                            isRecording = false;
                            break;
                        }

                        // Re-checked after the read, because a stop can arrive while read is
                        // blocked and its data should not be delivered.
                        if (!isRecording)
                        {
                            AILog.Log_e(TAG, "Audio isRecording=" + isRecording + " , audioData.length=" + audioData.length);
                            break;
                        }
                        if (mAiAudioListener != null)
                        {
                            mAiAudioListener.aiAudioDidReadBuffer(audioData, result);
                        }
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                    isRecording = false;
                    AILog.Log_e(TAG, "Audio recording error: " + e.getMessage());
                }
                finally
                {
                    AILog.Log_d(TAG, "startRecord() end");
                    // Runs on every exit path, so the recorder is stopped and released even after
                    // an exception or an external stop.
                    stopAudioRecord();
                }
            }
        });

    }

    /**
     * 停止录音
     */
    public synchronized void stopRecord(int awaitTime)
    {
        AILog.Log_d(TAG, "stopRecord() called with: waitMillis = [" + awaitTime + "]");
        stopRecordBase(awaitTime);
        AILog.Log_d(TAG, "stopRecord() end");
    }

    /**
     * Callable from both the caller thread and the worker; the second null check inside the lock
     * makes a repeated call do nothing.
     */
    private void stopAudioRecord()
    {
        if (mAudioRecord != null)
        {
            synchronized (sync)
            {
                if (mAudioRecord != null)
                {
                    try
                    {
                        mAudioRecord.stop();
                    }
                    catch (Throwable e)
                    {
                        AILog.Log_e(TAG, e.getMessage());
                    }
                    try
                    {
                        mAudioRecord.release();
                    }
                    catch (Throwable e)
                    {
                        AILog.Log_e(TAG, e.getMessage());
                    }
                    // Cleared so the read loop's null check sees the release and exits.
                    mAudioRecord = null;
                }
            }
        }
    }

    /**
     * Changes only the flag, leaving the recorder open; the worker exits after its current read
     * and then releases the recorder itself.
     */
    public void setRecording(boolean recording){
        isRecording = recording;
    }

    public void setFixOpenEC(boolean fixOpenEC){
        this.fixOpenEC = fixOpenEC;
    }

    private void stopRecordBase(int awaitTime)
    {
        if (!isRecording)
        {
            return;
        }
        isRecording = false;
        stopAudioRecord();
        // awaitTermination only blocks the caller, giving the worker time to leave its loop; with
        // zero or a negative time the call returns at once.
        if (awaitTime > 0)
        {
            try
            {
                mExecutorService.awaitTermination(awaitTime, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException e)
            {
                LogUtils.e(TAG, e);
            }
        }
    }
}
