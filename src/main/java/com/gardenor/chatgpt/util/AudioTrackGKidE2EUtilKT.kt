/*
 * Streams 16-bit mono PCM chunks at 24000 Hz into one shared, lazily created stream-mode
 * AudioTrack. Each chunk is handled on a single-thread executor: it posts a volume level and the
 * chunk's base64 to EventBus, writes the bytes, then asks a main-looper handler to fire the
 * completion listener. interrupt pauses and flushes the track, and stop, releaseAudioTrack and
 * onDestroy tear it down. The executor thread and callers both read and write isPlaying and
 * mAudioTrack.
 */
package com.gardenor.chatgpt.util

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * GKid AudioTrack 播放音频数据
 */
class AudioTrackGKidE2EUtilKT {

    /**
     * Fired on the main thread after every written chunk, and directly on the caller's thread by
     * interrupt.
     */
    interface OnCompletionListener {
        fun onCompletion()
    }

    private var isPlaying: Boolean = false

    private var mTotalDuration: Long = 0

    private var mOldStartTime = 0L

    private var mOldDuration = 0L

    private var mOldItemID = ""

    private var mAudioTrack: AudioTrack? = null

    internal var mCompletionListener: OnCompletionListener? = null

    /**
     * Bound to the main looper, so onCompletion from play runs on the main thread, not on the
     * executor thread.
     */
    private val mHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            if (m.what == TYPE_CHECK_TIME) {
                // 播放完成
                mCompletionListener?.onCompletion()
            }
        }
    }

    companion object {
        private const val TAG = "AudioTrackGKidE2EUtilKT"

        private const val FIXED_DELAY_DURATION: Long = 150

        private const val TYPE_CHECK_TIME: Int = 0

        /**
         * Mono PCM 16-bit at 24000 Hz means 2 bytes per frame and 48000 bytes per second of audio.
         */
        const val sampleRateInHZ: Int = 24000
        const val channelConfig: Int = AudioFormat.CHANNEL_OUT_MONO
        const val encodingFormat: Int = AudioFormat.ENCODING_PCM_16BIT

        // Instance
        @Volatile
        private var mInstance: AudioTrackGKidE2EUtilKT? = null

        val instance: AudioTrackGKidE2EUtilKT
            get() {
                if (mInstance == null) {
                    synchronized(this) {
                        if (mInstance == null) {
                            mInstance = AudioTrackGKidE2EUtilKT()
                        }
                    }
                }
                return mInstance!!
            }

        /**
         * A single worker runs queued chunks one at a time in submission order, so audio plays in
         * the order play was called.
         */
        private var mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()

        private var mMainScope: CoroutineScope? = CoroutineScope(Dispatchers.Main)
    }

    /**
     * 获取延期播放时间
     */
    private fun getDelayTime(diffTime: Long, duration: Long): Long {
        // Subtracts 450 and clamps at zero: a duration of 1000 gives 550, and 300 gives 0.
        val delayDuration = duration - 450

        return if (delayDuration < 0) {
            0
        } else {
            delayDuration
        }
    }

    /**
     * 发送音量
     */
    private fun sendVolume(playBean: PlayBean) {
        val audioByte = playBean.audioByte
        if (audioByte == null) {
            AILog.Log_e(TAG, "playBean.audioByte == null")
            return
        }
        // The level is mapped linearly so that 1 maps to 1 and 130 maps to 10. For example, 65.5
        // gives 64.5 * 9 / 129 + 1 = 5.5, which rounds to 6.
        val audioSample: Float = (PCMUtil.getVolumeLevel(audioByte, audioByte.size.toLong()))
        // 将音量级别映射到 1..10
        var value = ((audioSample - 1f) * 9 / 129 + 1f).roundToInt()
        // Only the upper end is clamped here.
        if (value > 10) value = 10
        val aiClassEvent = AIClassEvent(23)
        aiClassEvent.userId = "1"
        aiClassEvent.`data` = value
        EventBus.getDefault().post(aiClassEvent)
    }

    /**
     * 初始化播放监听器
     */
    private fun setCompletionListener() {
        mAudioTrack?.let {
            // At 24000 Hz, a 5000-frame marker is about 208 ms past the current head, and a
            // 1000-frame period is about 42 ms.
            val markerInFrames = it.playbackHeadPosition + 5000
            it.notificationMarkerPosition = markerInFrames
            it.positionNotificationPeriod = 1000
        }
    }

    /**
     * 创建AudioTrack播放器
     */
    fun createAudioTrack() {
        if (mAudioTrack == null) {
            AILog.Log_i(TAG, "音频数据 createAudioTrack")
            // MODE_STREAM with the minimum buffer means data is pushed through write rather than
            // loaded up front.
            val minBufferSize =
                AudioTrack.getMinBufferSize(sampleRateInHZ, channelConfig, encodingFormat)
            mAudioTrack = AudioTrack(
                AudioManager.STREAM_VOICE_CALL,
                sampleRateInHZ,
                channelConfig,
                encodingFormat,
                minBufferSize,
                AudioTrack.MODE_STREAM
            )
        }
        // 开始播放
        mAudioTrack?.play()
    }

    /**
     * 音频数据流加入播放队列
     */
    fun play(playBean: PlayBean) {
        if (playBean.audioByte == null) {
            AILog.Log_e(TAG, "playBean=$playBean, playBean.audioByte=${playBean.audioByte}")
            return
        }
        try {
            // onDestroy shuts the executor down, so a new one is made here to let playback resume
            // afterwards.
            if (mExecutorService.isShutdown) {
                mExecutorService = Executors.newSingleThreadExecutor()
            }
            mExecutorService.execute {
                // Creation happens on the executor thread, the same thread that writes.
                if (mAudioTrack == null) {
                    createAudioTrack()
                }
                if (!isPlaying) {
                    isPlaying = true
                }
                sendVolume(playBean)
                val startTime = System.currentTimeMillis()
                val diffTime = startTime - mOldStartTime
                mOldStartTime = startTime
                // 发送数据流音频
                EventBus.getDefault()
                    .post(AIClassEvent(64, playBean.audioBase64, ""))
                val duration: Long = PCMUtil.calculateAudioDuration(
                    playBean.audioByte, sampleRateInHZ,
                    channelConfig, encodingFormat
                )
                getDelayTime(diffTime, duration)
                mOldDuration = duration
                // WRITE_BLOCKING holds the worker until every byte is queued into the track, which
                // paces the following chunks. The result is the byte count or a negative error
                // code.
                val result = mAudioTrack?.write(
                    playBean.audioByte, 0, playBean.audioByte.size,
                    AudioTrack.WRITE_BLOCKING
                )

                // The message is sent once the write has returned, when the data is buffered
                // rather than necessarily heard.
                mHandler?.sendEmptyMessageDelayed(TYPE_CHECK_TIME, 0L)

                AILog.Log_i(TAG, "音频数据 itemID=${playBean.realtimeItemId},result=${result}, audioData=${playBean.audioByte.size}, duration=${duration}, diffTime=${diffTime}, delayTime=0")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 停止，同时销毁播放器
     */
    fun stop() {
        isPlaying = false
        mAudioTrack?.stop()
        // After release the track can't be reused, so the next play builds a new one.
        mAudioTrack?.release()
        mAudioTrack = null
    }

    /**
     * 打断播放
     */
    fun interrupt() {
        AILog.Log_i(TAG, "打断播放111 interrupt itemID=${GptConstant.mInterruptItemId}, state=${mAudioTrack?.state}, PlayState=${mAudioTrack?.playState}")
        isPlaying = false
        mAudioTrack?.let {
            // Pause must come first, because flush only discards unplayed data while the track is
            // paused or stopped.
            it.pause()
            it.flush()
            AILog.Log_i(TAG, "打断播放222 interrupt itemID=${GptConstant.mInterruptItemId}, state=${it.state}, PlayState=${it.playState}")

            // 触发监听器
            mCompletionListener?.onCompletion()
        }
    }

    /**
     * 释放播放器
     */
    fun releaseAudioTrack() {
        // Releases without stopping first and clears the reference, so later calls recreate the
        // track.
        mAudioTrack?.let {
            it.release()
            mAudioTrack = null
        }
    }

    /**
     * 资源释放，销毁播放器
     */
    fun onDestroy() {
        stop()
        mTotalDuration = 0
        mOldItemID = ""
        shutdownExecutorService()
        // Drops pending completion messages so no late onCompletion fires after teardown.
        mHandler?.removeCallbacksAndMessages(null)
        mMainScope?.cancel()
        mMainScope = null
    }

    /**
     * 设置播放完成监听器
     */
    fun setOnCompletionListener(listener: OnCompletionListener) {
        mCompletionListener = listener
    }

    /**
     * 关闭线程池资源
     */
    fun shutdownExecutorService() {
        // Tasks already queued still run, but new ones are rejected until play recreates the
        // executor.
        mExecutorService.shutdown()
    }
}
