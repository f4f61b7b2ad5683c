package com.gardenor.basiclib.acmesdk.blitz.core;

import android.view.View;

import com.gardenor.basiclib.bean.EnginSpeedBean;

/**
 * Blitz（视频）回调接口
 */
public interface BlitzEventListener {
    /**
     * Blitz（视频）系统登录结果回调
     */
    default void onBlitzLoginResult(boolean success) {}

    /**
     * Blitz（视频）系统登出回调
     */
    default void onBlitzLogout() {}

    /**
     * Blitz（视频）进入房间结果回调
     */
    default void onEnterSessionResult(boolean success, int errorCode) {}

    /**
     * 通道视频链接状态回调
     */
    default void onChannelVideoLink(String channelId, boolean isSuccess, boolean isLink) {}

    /**
     * 远程通道视频停止回调
     */
    default void onChannelVideoStop(String channelId, View view) {}

    /**
     * 远程通道视频加载渲染回调
     */
    default void onChannelVideoStart(String channelId, View view) {}

    /**
     * 自己摄像头开启预览回调
     */
    default void onCameraPreviewStart(View view) {}

    /**
     * 自己摄像头关闭预览回调
     */
    default void onCameraPreviewStop(View view) {}

    /**
     * 首帧画面回调
     */
    default void onReceiveFirstPictre(String channelId) {}

    /**
     * 引擎速度回调
     */
    default void onEngineSpeed(EnginSpeedBean enginSpeedBean) {}

    /**
     * 实时流的语音分贝回调
     *
     * @param channelId 用户ID
     * @param isMe      true 自己的实时流分贝回调  false对面实时流分贝回调
     * @param level     音量
     */
    default void onAudioVolume(String channelId, boolean isMe, int level) {}
}
