package com.gardenor.chatgpt.viewmodel.asr

/**
 * Asr语音识别回调
 */
interface AsrListener {
    /**
     * Asr开始识别回调
     */
    fun onStartAsr()

    /**
     * Asr语音识别中间结果回调
     * @param result 中间结果
     */
    fun onMiddleRecognized(result: String)

    /**
     * Asr语音识别完成
     * @param result 语音识别结果
     *
     */
    fun onAsrRecognized(result: String)

    /**
     * Asr语音识别失败
     */
    fun onAsrFailure()
}
