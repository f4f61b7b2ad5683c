/*
 * Streams microphone audio for realtime speech input. Each recorded chunk must pass the VAD check,
 * is resampled from 16000 to 24000, and its volume decides whether it is held in a short queue or
 * sent out. The first chunk at or above MAX_VOLUME flushes the queue, and from then on chunks are
 * Base64-encoded, posted over EventBus and appended to a per-item PCM file. The shared
 * GptConstant.isE2ELMMicClose flag gates the recorder callback: startAsrRecognize can clear it,
 * and stopAsrRecord sets it and turns the PCM file into a WAV.
 */
package com.gardenor.chatgpt.viewmodel.asr

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.common.utils.DateUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.audio.AudioRecordBean
import com.gardenor.chatgpt.data.realtime.RealtimeAudioBean
import com.gardenor.chatgpt.util.AIAudioRecordUtil
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.Base64Util
import com.gardenor.chatgpt.util.FileUtils
import com.gardenor.chatgpt.util.PCMUtil
import com.gardenor.chatgpt.util.vad.VadYamnetUtil
import com.gardenor.chatgpt.viewmodel.ChatGPTViewModel
import java.io.File
import org.greenrobot.eventbus.EventBus

class RealtimeAsrUtils(asrListener: AsrListener) : BaseAsrUtils(asrListener) {
    private val TAG = RealtimeAsrUtils::class.java.simpleName
    private val TYPE_SEND_VOLUME_SWITCH = 4
    /**
     * Level threshold compared with PCMUtil's volume; a chunk at or above it switches to direct
     * sending.
     */
    private var MAX_VOLUME = 90
    /**
     * Holds the most recent quiet chunks so speech onset is not lost once a loud chunk arrives.
     */
    private var mAudioDataList = ArrayList<AudioRecordBean>()
    /**
     * Set by the first loud chunk; while true, every chunk that passes VAD is encoded, saved and
     * posted.
     */
    private var iSendVolume = false
    /**
     * WAV target and PCM source for the current item; the PCM file is converted and deleted when
     * the item ends.
     */
    private var mCurStuAudioFile: File? = null
    private var mCurStuPCMAudioFile: File? = null
    private var mStartRecordTime: Long = 0


    private fun audioData(audio: ByteArray, size: Int) {
        val audioBytes = Base64Util.resamplePcmAudio(audio, 16000, 24000)
        val volume = PCMUtil.getVolumeLevel(audioBytes, size.toLong())
        // Scaled level posted for display, e.g. volume 90 gives 90 * 0.66 = 59.4, truncated to 59.
        val value = (volume * 0.66f).toInt()
        EventBus.getDefault().post(AIClassEvent(67, value, ""))
        if (volume < MAX_VOLUME) {
            // Below the threshold the chunk is only queued until sending has begun, and sent
            // directly after; the delayed message is re-posted for every quiet chunk, and a loud
            // chunk removes it.
            mDelayHandler.sendEmptyMessageDelayed(TYPE_SEND_VOLUME_SWITCH, 1200)
            //将语音数据保存, 如果超过3条，则删除0index，然后加入当前语音数据
            if (!iSendVolume) recordAudioData(audioBytes)
        } else {
            mDelayHandler.removeMessages(TYPE_SEND_VOLUME_SWITCH)
            iSendVolume = true
            //语音开关开启时，按队列长度发送语音数据并清空队列
            sendRecordAudioData(audioBytes)
        }
        AILog.Log_i(TAG, "initAudioRecordHelper size=$size, volume=$volume, iSendVolume=$iSendVolume")
        // Runs after the flush above, so queued older chunks are posted before the current one.
        // Only the current chunk is written to the PCM file; flushed chunks are posted only.
        if (iSendVolume) {
            val base64Str = Base64.encodeToString(audioBytes, Base64.NO_WRAP)
            saveStuRealtimeAudioData(base64Str, false)
            sendAudioData(base64Str, volume.toFloat())
        }

    }

    private fun iniAudioRecord() {
        // Callback receives each raw recorder chunk with its byte count.
        AIAudioRecordUtil.getInstance().startRecord { audio, size ->
            AILog.Log_i(TAG, "initAudioRecordHelper eventActionError isE2ELMMicClose=${GptConstant.isE2ELMMicClose}， isCurServerEnd=${GptConstant.isCurServerEnd}")
            // While the mic is closed, chunks are dropped before VAD.
            if (GptConstant.isE2ELMMicClose) {
                return@startRecord
            }
            try {
                // Only chunks the VAD reports as true reach volume handling.
                VadYamnetUtil.getInstance()
                    .onAudio(audio) { result ->
                        if (result) {
                            audioData(audio, size)
                        }
                    }
            } catch (e:Throwable) {
                // A failure in VAD or processing is logged, and that chunk is dropped.
                AILog.Log_e(TAG, e.message ?: e.toString())
            }
        }
    }

    /**
     * 将语音数据放到录音队列中
     */
    private fun recordAudioData(audio: ByteArray) {
        // With four queued, the oldest is removed before adding, so the queue never exceeds four;
        // with three it grows to four.
        if (mAudioDataList.size > 3) {
            mAudioDataList.removeAt(0)
        }
        val bean = AudioRecordBean(audio)
        mAudioDataList.add(bean)
    }

    private fun saveStuRealtimeAudioData(base64Str: String, isEnd: Boolean) {
        // A changed item id starts a new timestamped PCM/WAV pair for that id.
        if (!TextUtils.equals(GptConstant.mOldItemId, GptConstant.mOldStuItemId)) {
            GptConstant.mOldStuItemId = GptConstant.mOldItemId
            val time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            mCurStuPCMAudioFile = File(GptConstant.getStuE2EAudioFilePageDir(), time+"_"+GptConstant.mOldStuItemId + ".pcm")
            mCurStuAudioFile = File(GptConstant.getStuE2EAudioFilePageDir(), time +"_realtime_" + GptConstant.mOldStuItemId + ".wav")
            // The first chunk of an item is written with the flag false, and later chunks with
            // true.
            FileUtils.writeRealtimeAudioFile(base64Str,false, mCurStuPCMAudioFile!!)
        } else {
            mCurStuPCMAudioFile?.let {
                FileUtils.writeRealtimeAudioFile(base64Str,true, it)
            }
        }
        // At the end, the PCM file is converted into the WAV path and then deleted.
        if (isEnd) {
            if (mCurStuPCMAudioFile != null && mCurStuAudioFile != null) {
                val file = mCurStuPCMAudioFile!!.absolutePath
                PCMUtil.pcmToWave(mCurStuPCMAudioFile!!.absolutePath, mCurStuAudioFile!!.absolutePath)
                FileUtils.deleteFile(file)
            }
        }
    }

    /**
     * 通过EventBus发送语音数据
     */
    private fun sendAudioData(base64Str: String, volume: Float) {
        val bean = RealtimeAudioBean()
        bean.base64Data = base64Str
        bean.volume = volume
        EventBus.getDefault().post(AIClassEvent(88, bean))
    }

    /**
     * 发现音量超过阈值，发送
     */
    private fun sendRecordAudioData(audio: ByteArray) {
        if (mAudioDataList.size > 0) {
            val size = mAudioDataList.size
            for (index in 0 until size) {
                val base64Str = Base64.encodeToString(mAudioDataList[index].data, Base64.NO_WRAP)
                // Flushed chunks carry a fixed volume of 1000 rather than their measured level.
                sendAudioData(base64Str,  1000f)
            }
            mAudioDataList.clear()
        }
    }

    override suspend fun doInit(context: Context) {
        iniAudioRecord()
    }

    override fun startAsrRecognize(engineModelType: String) {
    }

    override fun stopAsrRecord(type: Int) {
        AILog.Log_i(TAG, "stopAsrRecord type=$type")
        if (ChatGPTViewModel.getE2ENotInterrupt()) {
            // Only the stop that closes the mic finalizes the file, so repeated stops do not
            // convert it again.
            if (!GptConstant.isE2ELMMicClose) {
                saveStuRealtimeAudioData("", true)
            }
            GptConstant.isE2ELMMicClose = true
            AILog.Log_i(TAG, "response_audio isE2ELMMicClose=" + GptConstant.isE2ELMMicClose)
        }
        GptConstant.ASRing = false
        EventBus.getDefault().post(AIClassEvent(9, 11))
    }

    override fun startAsrRecognize() {
        mStartRecordTime = System.currentTimeMillis()
        AILog.Log_e(TAG, "startAsrRecognize getE2ENotInterrupt=" + ChatGPTViewModel.getE2ENotInterrupt())
        if (ChatGPTViewModel.getE2ENotInterrupt()) {
            GptConstant.isE2ELMMicClose = false
            AILog.Log_i(TAG, "startAsrRecognize realtime asr逻辑 isE2ELMMicClose=" + GptConstant.isE2ELMMicClose)
        }
        // Posted 200 ms later on the main looper, after the immediate event below.
        mDelayHandler.postDelayed({
            EventBus.getDefault().post(AIClassEvent(8, 0))
        }, 200)
        EventBus.getDefault().post(AIClassEvent(30, 8))
    }

    override fun onDestroy() {
        AILog.Log_i(TAG, "onDestroy")
        // Finalizes the current item's file whatever the mic flag is.
        saveStuRealtimeAudioData("", true)
    }

    /**
     * Runs on the main looper; handleMessage only logs each message, and postDelayed tasks run on
     * this thread.
     */
    var mDelayHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                AILog.Log_i(TAG, "handleMessage what=" + msg.what + " Thread.name=" + Thread.currentThread().name)
            }
        }
}
