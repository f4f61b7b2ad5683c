/*
 * Defines the playback contract: loading a source from an asset descriptor, a path or a file,
 * starting it, reading its position and duration, and stopping or resetting it, with
 * PlayerListener callbacks for each event.
 */
package com.gardenor.raccoon.common.utils.mediaplayer;

import android.content.res.AssetFileDescriptor;

import java.io.File;

/**
 * 文件: BookPlayer
 * Description: 绘本播放接口
 * <p>
 */

public interface BookPlayer {


    /**
     * In BookMediaPlayer, an error on a loaded source is followed by onComplete for that same
     * source.
     */
    interface PlayerListener {
        /**
         * 音频资源准备完成回调
         */
        void onPrepared();

        /**
         * 播放完成回调
         */
        void onComplete();

        /**
         * 播放异常回调
         */
        void onError();

        /**
         * 开始播放回调
         */
        void onStarted();
    }


    void start(BookPlayer.PlayerListener listener);

    void playAssetFile2(AssetFileDescriptor fileDescriptor, PlayerListener listener);

    /**
     * markStarted and markCompleted set and clear the flag that isPlaying includes.
     */
    void markStarted();

    void playPathAsync(String path, PlayerListener listener);


    /**
     * 播放指定路径的音频（异步准备）
     */
    void playPathWithListener(String path, PlayerListener listener);

    /**
     * 播放本地文件（同步准备）
     */
    void playFile(File file);

    void initListeners();

    int getCurrentPosition();

    int getDuration();

    void setListener(PlayerListener listener);

    void playAssetFileLooping(AssetFileDescriptor fileDescriptor, PlayerListener listener, boolean isLooping);


    boolean isPlaying();

    /**
     * 播放完成状态记录
     */
    void markCompleted();

    /**
     * 播放指定路径的音频（同步准备）
     */
    void playPathSync(String path);

    /**
     * 重置播放器
     */
    void release();

    void stop();

}
