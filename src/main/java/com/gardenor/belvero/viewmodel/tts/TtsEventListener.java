/*
 * Receives events from a TTS service, each tagged with a task id: per-sentence text, a task's full
 * text, dialogue stream chunks, and playback state changes.
 */
package com.gardenor.belvero.viewmodel.tts;

import org.jetbrains.annotations.NotNull;

public interface TtsEventListener {

    //合成一句话
    void onPlayText(@NotNull String id, boolean isFake, @NotNull String text);
    //收到整个task全部文本
    void onAllText(@NotNull String id,@NotNull String text);

    void onDialogStream(@NotNull String id, boolean finish, @NotNull String text);
    //ttsService准备完毕进入待命状态
    void onTTSPlay();
    //开始播放音频
    void onTTSStartPlay();
    //结束播放
    void onTTSPlayFinish();
    //播放出错
    void onTTSPlayError();

    void onTTSPlayStop();
}
