/*
 * Plays streamed PCM chunks through one shared AudioTrack and estimates when playback should be
 * over. play adds each chunk's length in time to a running total and, on the first chunk of a run,
 * starts a main-looper Handler loop. checkState compares elapsed wall time against that total and
 * posts an AIClassEvent with code 68 once the total is passed. createAudioTrack builds and starts
 * the track and stop or releaseAudioTrack tear it down; while no track exists, play only posts
 * events. interrupt pauses and flushes the track and records the current item id in GptConstant.
 */
package com.gardenor.chatgpt.util;

import ai.selnetix.kid.data.RecordListenerManager;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.data.PlayBean;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @描述: 流式音频播放
 */

public class PlayStreamAudioUtil extends RecordListenerManager {

    private static final String TAG = "PlayStreamAudioUtil";
    // 定义音频格式常量
    private static final int sampleRateInHZ = PCMUtil.sampleRateInHZ; // 采样率

    private static final int channelConfig = PCMUtil.channelConfig; // 格式
    private static final int encodingFormat = PCMUtil.encodingFormat; // 格式

    /**
     * Null between stop or releaseAudioTrack and the next createAudioTrack; play writes nothing
     * while it is null.
     */
    private volatile AudioTrack mAudioTrack;
    private static volatile PlayStreamAudioUtil instance;

    /**
     * Estimated milliseconds of audio in the current run, starting from a 500 ms margin.
     */
    private long mTotalDuration = 500;
    private long mStartTime;
    private boolean isPlaying;

    /**
     * Item id of the chunk that started the current run; interrupt copies it into GptConstant.
     */
    private String mInterruptItemId = "";

    private static final int TYPE_CHECK_TIME = 0;
    /**
     * Bound to the main looper, so checks triggered by messages run on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == TYPE_CHECK_TIME){
                checkState();
            }
        }
    };
    /**
     * Double-checked locking; the volatile instance field keeps another thread from seeing a
     * partly built object.
     */
    public static PlayStreamAudioUtil getInstance() {
        if (instance == null) {
            synchronized(PlayStreamAudioUtil.class) {
                if (instance == null) {
                    instance = new PlayStreamAudioUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 通过ChatGPT音频流播放声音
     */
    public void play(PlayBean audioData) {
        if(audioData == null){
            return;
        }
        // Only the first chunk of a run resets the clock and the 500 ms margin; message 0 equals
        // TYPE_CHECK_TIME, so the first check comes 200 ms later.
        if(!isPlaying){
            isPlaying = true;
            mInterruptItemId = audioData.realtimeItemId;
            mStartTime = System.currentTimeMillis();
            mTotalDuration = 500;
            mHandler.sendEmptyMessageDelayed(0, 200);
        }
        // Every chunk's base64 text is posted as event 64, whether or not it is written to the
        // track.
        EventBus.getDefault().post(new AIClassEvent(64,  audioData.audioBase64, ""));

        // bitDepth 2 gives 2 / 8 = 0, so the helper falls back to 1 byte per frame and returns
        // bytes / 24000; halving gives bytes / 48000 seconds, the rate of 16-bit mono at 24000 Hz.
        // Example: 9600 bytes adds 200 ms.
        double duration = calculateAudioDuration(audioData.audioByte, sampleRateInHZ, 4, 2) / 2.0;

        mTotalDuration = mTotalDuration + (long) (duration*1000.0);

        // Chunks reach the track only when this GptConstant flag is true and a track exists;
        // WRITE_BLOCKING waits until the bytes are queued.
        if (GptConstant.INSTANCE.isE2ELMGKidAudioMute() && mAudioTrack != null) {
            int result = mAudioTrack.write(audioData.audioByte, 0, audioData.audioByte.length, AudioTrack.WRITE_BLOCKING);
            AILog.Log_i(TAG, "音频数据 itemID="+audioData.realtimeItemId+", write: result=" + result + ", audioData=" + audioData.audioByte.length+", duration="+duration+", mTotalDuration="+mTotalDuration);
        }
    }
    /**
     * Returns seconds, not milliseconds, with 0.25 s as the fallback for a null array or other
     * error.
     */
    private double calculateAudioDuration(byte[] byteData, int sampleRate, int channelCount, int bitDepth) {
        try {
            // 每帧字节数，按整数字节计算
            double bytesPerFrame = channelCount * (bitDepth / 8);
            if (bytesPerFrame <= 0) {
                bytesPerFrame = 1;
            }
            return (byteData.length / bytesPerFrame / sampleRate);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return 0.250;
        }
        return 0.250;
    }
    /**
     * The run ends only when isPlaying is set and elapsed time passes the estimate; otherwise the
     * check repeats every 100 ms. Example: two 200 ms chunks give 500 + 200 + 200 = 900 ms, so
     * event 68 is posted at the first check after 900 ms.
     */
    private void checkState(){
        long runTime = System.currentTimeMillis() - mStartTime;
        if(isPlaying && runTime > mTotalDuration) {
            isPlaying = false;
            AILog.Log_i(TAG, "checkState functionCallParams 已经播放结束，重置播放状态 mCompletionListener="+mCompletionListener);
            EventBus.getDefault().post(new AIClassEvent(68, ""));
        }else {
            mHandler.sendEmptyMessageDelayed(0, 100);
        }
    }
    //用于停止播放和释放各类缓存区
    public void stop() {
        // Clearing isPlaying lets the next play call start a fresh run; the released track has to
        // be rebuilt with createAudioTrack.
        isPlaying = false;
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * Releases without calling stop first; a later createAudioTrack builds a new track.
     */
    public void releaseAudioTrack() {
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    private OnCompletionListener mCompletionListener;

    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }
    public interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * Builds a streaming track only when none exists, sized to the platform's minimum buffer, and
     * calls play on every call, including when the track already existed.
     */
    public AudioTrack createAudioTrack() {
        if(mAudioTrack == null) {
            AILog.Log_i(TAG, "音频数据 createAudioTrack");
            int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHZ, channelConfig, encodingFormat);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sampleRateInHZ,
                    channelConfig,
                    encodingFormat,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
        }
        mAudioTrack.play();
        return mAudioTrack;
    }
    /**
     * Places a marker 5000 frames past the current head and a callback every 1000 frames; both
     * callbacks only log. It then runs one checkState directly and needs mAudioTrack to be
     * non-null.
     */
    private void setCompletionListener() {
        // 设置播放完成后的通知标记
        mAudioTrack.setNotificationMarkerPosition(mAudioTrack.getPlaybackHeadPosition() + 5000);
        // 设置播放状态更新的回调监听器
        mAudioTrack.setPositionNotificationPeriod(1000); // 每1000帧通知一次
        mAudioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onPeriodicNotification(AudioTrack track) {
                // 处理播放状态更新
                AILog.Log_i(TAG, "onPeriodicNotification: audioTrack.getPlayState()="+ track.getPlayState());
            }

            @Override
            public void onMarkerReached(AudioTrack track) {
                // 处理播放完成
                int state = track.getPlayState();
                AILog.Log_i(TAG, "onMarkerReached: audioTrack.getPlayState()="+ track.getPlayState());
            }
        });
        checkState();
    }

    /**
     * pause followed by flush drops audio that is queued but not yet played and keeps the track
     * for reuse; the completion listener runs only when a track exists.
     */
    public void interrupt() {
        AILog.Log_i(TAG,"打断播放111 interrupt itemID="+GptConstant.INSTANCE.getMInterruptItemId()+
                ", state="+(mAudioTrack != null ? mAudioTrack.getState() : "null")+
                ", PlayState="+(mAudioTrack != null ? mAudioTrack.getPlayState() : "null"));
        // Stored before the track is checked, so the id is recorded even when no track exists.
        GptConstant.INSTANCE.setMInterruptItemId(mInterruptItemId);
        isPlaying = false;
        if (mAudioTrack != null) {
            mAudioTrack.pause();
            mAudioTrack.flush();
            AILog.Log_i(TAG,"打断播放222 interrupt itemID="+GptConstant.INSTANCE.getMInterruptItemId()+
                    ", state="+mAudioTrack.getState()+", PlayState="+mAudioTrack.getPlayState());
            if (mCompletionListener != null) {
                mCompletionListener.onCompletion();
            }
        }
    }
}
