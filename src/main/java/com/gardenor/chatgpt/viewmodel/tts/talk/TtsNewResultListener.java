/*
 * Receives synthesized audio and errors for a PlayBean. Every method has an empty default, so
 * implementers override only the overloads they use.
 */
package com.gardenor.chatgpt.viewmodel.tts.talk;

import com.gardenor.chatgpt.data.PlayBean;
import com.tencent.cloud.libqcloudtts.TtsError;

/**
 * tts 监听服务
 */
public interface TtsNewResultListener {


    default void onSynthesizeData(byte[] audio, PlayBean playBean) {}

    default void onSynthesizeData(byte[] audio, PlayBean playBean, String key) {}

    default void onSynthesizeData(byte[] audio, PlayBean playBean, String uuid, String json) {}

    default void onError(TtsError error, PlayBean playBean) {}

}
