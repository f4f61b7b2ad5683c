package com.gardenor.belvero.viewmodel.asr;

import annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * 语音识别回调
 */
public interface AsrListener {
    /**
     * 开始录音
     */
    void onStartAsr();

    /**
     * 录音中回调
     * @param text 中间结果
     */
    void onMiddleRecognized(@NotNull String text);

    /**
     * 录音结束回调
     * @param uploadText 发给机器人的文本
     * @param displayText 显示给用户的文本
     */
    void onAsrRecognized(@NotNull String uploadText, @Nullable String displayText);

    /**
     * 录音失败回调
     */
    void onAsrFailure();
}
