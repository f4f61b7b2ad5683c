/*
 * Plays streamed 16-bit mono PCM at 24000 Hz through one shared AudioTrack in stream mode.
 * offerData queues each PlayBean chunk and calls play, which starts a playback thread only when
 * none is marked as playing. That thread refills a small local buffer from the queue under lock,
 * writes one chunk per pass to the track and sleeps 40 ms. When queue and buffer are both empty it
 * clears the playing flag, so the next offer starts a fresh thread. createAudioTrack has to run
 * first, because run skips the write and drops the chunk while the track is null; stop and
 * interrupt end the thread, and onDestroy releases the track.
 */
package com.gardenor.chatgpt.util

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper

import com.gardenor.chatgpt.data.PlayBean

import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AudioTrack 实现的播放器
 *
 */
class AudioTrackPlayerUtil : Runnable {

    companion object {
        /**
         * Holds the single instance, created lazily on the first read of instance.
         */
        private var mInstance: AudioTrackPlayerUtil? = null

        // 单例
        @JvmStatic
        val instance: AudioTrackPlayerUtil
            /**
             * Synchronized so two threads reading instance at the same time cannot both create an
             * instance.
             */
            @Synchronized
            get() {
                if (mInstance == null) {
                    mInstance = AudioTrackPlayerUtil()
                }
                return mInstance!!
            }
    }

    private val TAG = "AudioTrackPlayerUtil"
    private val mStartLock = ReentrantLock()

    /**
     * With 16-bit mono output, one second of audio at this rate is 24000 × 2 = 48000 bytes.
     */
    private val sampleRateInHZ = 24000

    // 声道设置：单声道
    private val channelConfig = AudioFormat.CHANNEL_OUT_MONO

    // 播放PCM音频：16位编码
    private val encodingFormat = AudioFormat.ENCODING_PCM_16BIT

    private var mAudioTrack: AudioTrack? = null
    private var mPlayThread: Thread? = null

    /**
     * Staging list read only by the play thread, topped up from mQueue to at most three chunks.
     */
    private val mBuffer: LinkedList<PlayBean> = LinkedList()
    /**
     * Thread-safe inbox filled by offerData from any thread.
     */
    private val mQueue = LinkedBlockingQueue<PlayBean>()
    val lock = Any()

    /**
     * Threads started by play, trimmed by checkThreadList and emptied when playback finishes.
     */
    var mThreadList = arrayListOf<Thread?>()
    /**
     * The gate for starting threads: play starts one only on a false-to-true switch, and run and
     * stop set it back to false.
     */
    private val isPlaying = AtomicBoolean(false)
    private val mMainScope = CoroutineScope(Dispatchers.Main)
    val mHandler = Handler(Looper.getMainLooper())


    /**
     * Trims the list to its two newest threads, interrupting the oldest first. For example, with
     * four entries the first two are removed. An interrupted thread ends its loop.
     */
    private fun checkThreadList() {
        while (true) {
            if (mThreadList.size > 2) {
                try {
                    val thread: Thread = mThreadList.removeAt(0)!!
                    AILog.Log_i(TAG, "清除线程 thread.name=" + thread.name)
                    thread.interrupt()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                break
            }
        }
    }


    private fun play() {
        synchronized(this) {
            mMainScope.launch {
                withContext(Dispatchers.IO) {
                    AILog.Log_i(TAG, "play")
                    try {
                        // Only the caller that flips the flag starts a thread, so offers made
                        // during playback just enqueue.
                        if (isPlaying.compareAndSet(false, true)) {
                            val thread = Thread(this@AudioTrackPlayerUtil)
                            mThreadList.add(thread)
                            mPlayThread = thread
                            thread.start()
                        }
                    } finally {
                        // Runs whether or not a thread was started and only holds this coroutine
                        // for 200 ms; nothing else waits for it.
                        delay(200)
                        AILog.Log_i(TAG, "play delay之后")
                    }
                }
            }
        }
    }

    fun createAudioTrack() {
        if (mAudioTrack == null) {
            AILog.Log_i(TAG, "音频数据 createAudioTrack")
            val sampleRateInHz = sampleRateInHZ
            // The smallest buffer the platform allows for this format; in MODE_STREAM run pushes
            // data in chunks with write.
            val minBufferSize =
                AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, encodingFormat)
            val mode = AudioTrack.MODE_STREAM
            mAudioTrack = AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRateInHz,
                channelConfig,
                encodingFormat,
                minBufferSize,
                mode
            )
        }
        if (mAudioTrack != null) {
            // Runs on every call, so an existing track is started again as well as a new one.
            mAudioTrack!!.play()
        }
        checkThreadList()
    }

    /**
     * 打断播放
     */
    fun interrupt() {
        AILog.Log_i(TAG, "打断播放")
        // Stopping first ends the thread, then clearing both stores discards pending audio so the
        // next offer starts from new data.
        stop()
        mBuffer.clear()
        mQueue.clear()
    }


    /**
     * 播放线程
     */
    override fun run() {
        AILog.Log_i(TAG, "run111 isPlaying=$isPlaying, Thread.currentThread()=" + Thread.currentThread().id)
        // Runs until stop() clears isPlaying and interrupts it, or both queues are found empty.
        while (isPlaying.get() && !Thread.currentThread().isInterrupted) {
            synchronized(lock) {
                // Example: with one chunk buffered and five queued, two are moved and three stay
                // queued; an empty queue ends the top-up early.
                while (mBuffer.size < 3) {
                    if (mQueue.isEmpty()) {
                        break
                    }
                    val bean = mQueue.poll()
                    mBuffer.add(bean)
                }
            }

            if (!mBuffer.isEmpty()) {
                val bean = mBuffer.removeFirst()
                try {
                    // A stream-mode write blocks until the bytes are handed to the track; result
                    // is bytes written or a negative error code, and null when no track exists.
                    val result: Int? = mAudioTrack?.write(bean.audioByte, 0, bean.audioByte.size)
                    AILog.Log_i(
                        TAG,
                        "音频数据 itemID=" + bean.realtimeItemId + ", write: result=" + result + ", audioData=" + bean.audioByte.size
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            //队列为空的时候就可以关闭播放线程
            if (mQueue.isEmpty() && mBuffer.isEmpty()) {
                synchronized(lock) {
                    // Re-checked under the same lock as the refill; clearing the flag lets the
                    // next offerData start a new thread.
                    if (mQueue.isEmpty() && mBuffer.isEmpty()) {
                        AILog.Log_i(TAG, "播放完成")
                        isPlaying.set(false)
                        mThreadList.clear()
                    }
                }
            }
            try {
                // Paces the loop; an interrupt during the sleep ends the thread at once through
                // the return.
                Thread.sleep(40)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return
            }
        }
    }

    /**
     * 喂数据
     */
    fun offerData(bean: PlayBean) {
        mQueue.offer(bean)
        // Must follow the offer, so a newly started thread finds the chunk in the queue.
        play()
    }

    /**
     * 停止播放
     */
    fun stop() {
        // Clearing the flag ends the loop at its next check, and the interrupt wakes a sleeping
        // thread.
        isPlaying.set(false)
        //停止线程
        if (mPlayThread != null) {
            mPlayThread!!.interrupt()
            mPlayThread = null
        }
    }

    /**
     * 停止播放
     */
    fun onDestroy() {
        //关闭并释放资源
        if (mAudioTrack != null) {
            mAudioTrack!!.stop()
            // Release frees the native track; setting it to null lets createAudioTrack build a new
            // one.
            mAudioTrack!!.release()
            mAudioTrack = null
        }
    }
}
