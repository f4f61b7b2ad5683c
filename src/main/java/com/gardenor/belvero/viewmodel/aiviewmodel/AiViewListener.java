package com.gardenor.belvero.viewmodel.aiviewmodel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.gardenor.belvero.viewmodel.asr.AsrListener;
import com.gardenor.belvero.viewmodel.tts.TtsEventListener;

/**
 * One listener for recognition and TtsEventListener events, plus analysis, reset and suggestion
 * callbacks.
 */
public interface AiViewListener extends AsrListener, TtsEventListener {
    /**
     * 录音分析结果回调
     * @param analysisResult 语音分析结果
     * @param silent 是否是静默
     */
    void onAnalysis(@NotNull String analysisResult, boolean silent);

    /**
     * 重置回调
     */
    void onReset();

    /**
     * 机器人建议回调
     * @param suggests 建议
     * @param insertPoint 插入点
     */
    void onSuggestion(@NotNull List<String> suggests, @NotNull String insertPoint);
}
