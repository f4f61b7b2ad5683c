/*
 * Single-method callback through which a synthesis request reports its result; TtsAdapter
 * implements it with a lambda that forwards to its own result handler.
 */
package com.gardenor.belvero.viewmodel.tts.talk;

import com.tencent.cloud.libqcloudtts.TtsError;

import org.jetbrains.annotations.Nullable;

import java.nio.ByteBuffer;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import speech.TalkText;

public interface TtsSynthesisCallback {
    //合成结果回调：buffer为合成数据，text为对应文本，index为序号，id为合成请求标记，param为合成参数，error为错误
    void onSynthesized(@Nullable ByteBuffer buffer,@Nullable TalkText text, int index, @NotNull String id, @Nullable Map<String, ? extends Object> param, @Nullable TtsError error);
}
