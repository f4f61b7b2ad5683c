/*
 * Callback for the end of playback, with a variant that also receives a play-type string.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

/**
 * 播放结束监听
 */
public interface PlayEndListener {
    void onPlayEnd();
    
    void onPlayEnd(String playType);
    

}
