/*
 * Receives synthesis output: raw audio bytes per request, errors, offline authorization info from
 * the Tencent Cloud TTS SDK, and finished audio files. TtsAdapter calls only onSynthesizeData and
 * onError.
 */
package com.gardenor.belvero.viewmodel.tts.talk;

import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

import org.jetbrains.annotations.Nullable;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface TtsAdapterListener {
    /**
     * 实时合成数据
     * @param data
     * @param type
     */
    void onSynthesizeData(@NotNull byte[] data, @NotNull String type, @NotNull String voiceId, int index, @Nullable String id, @Nullable String params);

    /**
     * 合成出错回调
     * @param error
     * @param type
     */
    void onError(@NotNull TtsError error, @NotNull String type, @NotNull String voiceId);


    /**
     * 收到离线鉴权信息
     * @param authInfo
     */
    void onOfflineAuthInfo(@NotNull QCloudOfflineAuthInfo authInfo);

    /**
     * File counterpart of onSynthesizeData, with the same type, voiceId, index, id and params
     * arguments.
     */
    void onFileReady(@NotNull File file, @NotNull String type, @NotNull String voiceId, int index, @Nullable String id, @Nullable String params);

}
