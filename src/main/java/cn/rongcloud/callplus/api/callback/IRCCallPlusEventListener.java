package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Call 相关事件
 */
public interface IRCCallPlusEventListener {
    /**
     * 收到呼叫的回调，被呼叫方触发
     *
     * @param callSession {@link RCCallPlusSession}
     * @param pushExtra   推送附加信息
     */
    void onReceivedCall(RCCallPlusSession callSession, String pushExtra);

    /**
     * 呼叫被用户同意，主叫方触发
     *
     * @param callSession {@link RCCallPlusSession}
     */
    default void onCallConnected(RCCallPlusSession callSession) {
    }

    /**
     * 呼叫结束
     *
     * @param callSession 当前通话信息
     * @param reason      结束原因
     */
    default void onCallEnded(RCCallPlusSession callSession, RCCallPlusReason reason) {
    }

    /**
     * 收到 IM 消息中转的呼叫音视频总结消息
     *
     * @param message 总结消息
     */
    default void onReceivedCallPlusSummaryMessage(final Message message) {
    }


    /**
     * 收到远端成员邀请进入通话的回调
     *
     * @param callId   通话 id
     * @param userIds  被邀请用户 id 列表
     * @param inviteId 邀请人 id
     */
    default void onRemoteUserInvited(String callId, ArrayList<String> userIds, String inviteId) {
    }

    /**
     * 收到远端成员的状态变化回调
     *
     * @param callId 通话 id
     * @param userId 用户 id
     * @param status 用户状态
     * @param reason 状态变化的原因
     */
    default void onRemoteUserStateChanged(String callId, String userId, RCCallPlusUserSessionStatus status, RCCallPlusReason reason) {
    }

    /**
     * 收到远端成员摄像头状态变更的回调
     *
     * @param callId   通话 id
     * @param userId   远端成员 id
     * @param disabled 该远端用户的摄像头是否关闭
     */
    default void onRemoteCameraStateChanged(String callId, String userId, boolean disabled) {
    }


    /**
     * 收到远端成员麦克风状态变更的回调
     *
     * @param callId 通话 id
     * @param userId 远端成员 id
     * @param mute   该远端用户是否静音自己麦克风
     */
    default void onRemoteMicrophoneStateChanged(String callId, String userId, boolean mute) {
    }


    /**
     * 收到请求变更媒体类型的回调
     *
     * @param id        透传 id，用于回复变更媒体类型操作时传递的参数
     * @param userId    请求变更媒体类型的成员 id
     * @param mediaType 请求变更的媒体类型
     */
    default void onReceivedChangeMediaTypeRequest(String id, String userId, RCCallPlusMediaType mediaType) {
    }


    /**
     * 收到变更媒体类型结果的回调
     *
     * @param id        透传 id，用于回复变更媒体类型操作时传递的参数
     * @param userId    请求变更媒体类型的成员 id
     * @param mediaType 变更的媒体类型
     * @param result    变更的结果
     */
    default void onReceivedChangeMediaTypeResult(String id, String userId, RCCallPlusMediaType mediaType, RCCallPlusMediaTypeChangeResult result) {
    }


    /**
     * 首个本地视频画面回调
     *
     * @param width  采集时视频宽度
     * @param height 采集时视频高度
     */
    default void onFirstLocalVideoFrame(int width, int height) {
    }

    /**
     * 首个远端视频画面回调
     *
     * @param userId 远端用户 id
     * @param width  采集时视频宽度
     * @param height 采集时视频高度
     */
    default void onFirstRemoteVideoFrame(String userId, int width, int height) {
    }

    /**
     * 首个远端音频帧回调
     *
     * @param userId 远端用户 id
     */
    default void onFirstRemoteAudioFrame(String userId) {
    }


    /**
     * 收到通话类型变更的回调
     *
     * @param callId 通话 id
     * @param mediaType  通话类型 {@link RCCallPlusType}
     */
    default void onCallTypeChanged(String callId, RCCallPlusType mediaType) {
    }


    /**
     * 用户音量变化的回调
     *
     * @param audioLevelMap key:userId， value:音量
     */
    default void onUserAudioLevelChanged(HashMap<String, Integer> audioLevelMap) {

    }

    /**
     * 从服务器收到的通话开始时间戳
     *
     * @param times 通话开始时间
     */
    default void onCallStartTimeFromServer(long times) {
    }


    /**
     * 从服务器收到的通话首帧时间戳
     *
     * @param firstFrameTime 首帧时间
     */
    default void onCallFirstFrameTimeFromServer(long firstFrameTime) {
    }

    /**
     * 收到新的通话记录推送
     *
     * @param callRecord 通话记录
     */
    default void onReceivedCallRecord(RCCallPlusCallRecord callRecord) {
    }
}
