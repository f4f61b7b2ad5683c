package com.gardenor.chatgpt.viewmodel.tts.talk

import com.gardenor.chatgpt.data.PlayBean
import com.tencent.cloud.libqcloudtts.TtsError
import java.nio.ByteBuffer

interface TalkTaskResultListener {
    /**
     * @param  audioData 返回的音频
     * @param  playBean 当前是哪段文字
     * @param  extra 拓展信息
     */
    fun onResult(
        audioData: ByteBuffer?,
        playBean: PlayBean?,
        requestId: String,
        extra: Map<String, Any>?,
        error: TtsError?
    )

}
