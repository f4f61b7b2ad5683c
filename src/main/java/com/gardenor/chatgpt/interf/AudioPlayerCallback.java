/*
 * Callback pair that signals when audio playback starts and when it ends.
 */
package com.gardenor.chatgpt.interf;

public interface AudioPlayerCallback {
    // 开始播放
    void playStart();
    // 结束
    void playOver();

}
