/*
 * Contract for a classroom manager. The host binds a ClassConf, then initializes and starts the
 * class. It calls the control methods for mic, camera, audio, video and recording, and forwards
 * room, network and chat events to the on-prefixed hooks. Every method except six has an empty
 * default, so an implementation overrides only what its class type needs. The six it must supply
 * are bindClassConf, getClassConf, startClass, releaseClass, initClassRoom and getClassState.
 */
package com.gardenor.baseclass.mgr;

import android.view.SurfaceView;

import androidx.lifecycle.LifecycleObserver;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.socket.chat.TextChatBean;

import java.util.List;

/**
 * Extends LifecycleObserver so an implementation can be registered with a lifecycle owner and
 * receive its lifecycle events.
 */
public interface ClassRoomListener extends LifecycleObserver {

    // 上课状态的通知栏
    int CLASS_NOTIFY_ID = 10086;

    /**
     * 开始上课
     */
    void startClass();

    void releaseClass();

    /**
     * 初始化
     */
    void initClassRoom();

    default void setRemoteView(SurfaceView show) {}

    /**
     * 绑定数据
     */
    void bindClassConf(ClassConf bean);

    ClassConf getClassConf();

    default void setMicEnabled(boolean muted) {}

    /**
     * 发布/停止发布自己的视频
     */
    default void publishMySelfVideo() {}

    default void stopPublishSelfVideo() {}

    /**
     * 停止所有远端画面
     */
    default void stopAllRenders() {}

    /**
     * 举手/取消举手 (连麦申请)
     */
    default void requestMic(boolean up) {}

    /**
     * 发布/停止发布自己的音频
     */
    default void startPublishAudio() {}

    default void stopPublishAudio() {}

    /**
     * 本地麦克风静音
     */
    default void muteAudio(boolean mute) {}

    /**
     * socket 断开
     */
    default void notifyConnectionBreak() {}

    default void setCameraEnabled(boolean muted) {}

    /**
     *  监听学生人数变化
     */
    default void onStudentCountChanged(int stuCount) {}

    /**
     *  老师进入
     */
    default void onTeacherJoined() {}

    /**
     * 学生进入
     */
    default void onStudentJoined() {}

    default void onTeacherStateChanged(String teacherId, boolean status) {}

    /**
     * 课程进入初始化
     */
    default void onClassBegin() {}

    /**
     * 下课了
     */
    default void onClassEnd() {}

    /**
     * 下课初始化
     */
    default void onClassStopped() {}

    /**
     * 课程暂停中
     */
    default void onClassPaused() {}

    /**
     * 课程恢复上课
     */
    default void onClassResumed() {}

    /**
     * 课程时间变化
     */
    default void onProgressUpdated(long currentTime, long totalTime, int percent) {}

    /**
     * 房间关闭
     */
    default void onRoomClosed() {}

    default void onStartRecord() {}

    default void onNetworkRecovered() {}

    /**
     * The default does nothing, so network failures are ignored unless an implementation overrides
     * this hook.
     */
    default void onNetworkError(int state, int code, String msg) {}

    /**
     * 动态修改录制内容
     */
    default void setRecordingEnabled(boolean muted) {}

    /**
     * 停止共享
     */
    default void onScreenShareStopped() {}

    /**
     * 收到消息后处理
     */
    default void onChatMessage(String data) {}

    /**
     * 发送消息
     */
    default void onMessageSent(){}

    /**
     * 老师下发通知
     */
    default void onNoticeReceived(String data) {}

    /**
     * 下发错误信息
     */
    default void onErrorReceived(String errorMsg) {}

    /**
     * 获取授课状态
     */
    ClassRoomState getClassState();

    /**
     * 获取消息面板用于数据展示
     */
    default List<TextChatBean> getChatMessages() {
        // The default returns null rather than an empty list, so callers must null-check before
        // showing chat.
        return null;
    }

    /**
     * 是否可以显示视频
     */
    default boolean isVideoAvailable() {
        // The default reports no video, so implementations that do not override this are never
        // asked to render it.
        return false;
    }

    /**
     * 提交作业
     */
    default void onHomeworkSubmitted() {}
}
