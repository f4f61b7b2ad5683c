package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

/**
 * Abstract methods are the events every listener must handle. All other methods have empty bodies,
 * so a subclass overrides only the events it cares about.
 */
public abstract class IRCCallListener {

    /**
     * 通话连接成功
     *
     * @param callSession 回话实体信息
     */
    public abstract void onCallConnected(RCRTCRongCallSession callSession);

    /**
     * 通话状态改变
     *
     * @param state 通话状态
     */
    public void onConnectionStateChanged(RCRTCConnectionState state) {
    }

    /**
     * 远端用户发布资源通知
     *
     * @param userId  远端用户ID
     * @param streams 远端音视频信息
     */
    public abstract void onRemoteUserPublishResource(String userId, List<RCRTCInputStream> streams);

    /**
     * 远端用户取消发布资源通知
     *
     * @param userId 远端用户ID
     * @param stream 远端音视频信息
     */
    public abstract void onRemoteUserUnpublishResource(String userId, List<RCRTCInputStream> stream);

    /**
     * 远端用户首帧视频通知
     *
     * @param userId 远端用户UserID
     * @param tag    发布资源时不同的tag
     * @param width  资源宽
     * @param height 资源高
     */
    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
    }

    /**
     * 远端用户首帧音频通知
     *
     * @param userId 远端用户UserID
     * @param tag    发布资源时不同的tag
     */
    public void onFirstRemoteAudioFrame(String userId, String tag) {
    }

    /**
     * 本地视频首帧通知
     *
     * @param tag     发布资源时不同的 tag
     * @param width   资源宽
     * @param height  资源高
     */
    public void onFirstLocalVideoFrame(String tag, int width, int height) {
    }

    /**
     * 远端用户静音/取消静音通知
     *
     * @param userId 远端用户ID
     * @param stream 远端音视频信息
     * @param mute   是否静音
     */
    public abstract void onRemoteUserMuteAudio(String userId, RCRTCInputStream stream, boolean mute);

    /**
     * 远端用户关闭/打开视频通知
     *
     * @param userId 远端用户ID
     * @param stream 远端音视频信息
     * @param mute   是否关闭视频
     */
    public abstract void onRemoteUserMuteVideo(String userId, RCRTCInputStream stream, boolean mute);


    /**
     * 远端用户状态发生变化
     *
     * @param userId           用户的 userId
     * @param callId           用户所在 call 的 id
     * @param sessionStatus    用户当前的状态
     * @param callReason       用户当前状态变更的原因
     * @param extra            扩展信息
     */
    public abstract void onRemoteUserStatusChange(String userId, String callId, RCCallUserSessionStatus sessionStatus, RCCallReason callReason, String extra);

    /**
     * 通话结束回调
     *
     * @param callSession 回话实体信息
     * @param callReason  结束原因
     */
    public abstract void onCallDisconnected(RCRTCRongCallSession callSession, RCCallReason callReason);

    /**
     * 通话时长
     *
     * @param callId           通话唯一会话Id
     * @param callDuration     通话时长
     */
    public abstract void onReceivedCallDuration(String callId, long callDuration);

    /**
     * 用户被邀请回调
     *
     * @param callId           通话唯一会话Id
     * @param invitingUserId   邀请人的ID
     * @param inviteeUserIds   被邀请人的集合
     */
    public abstract void onUserInvited(String callId, String invitingUserId, List<RCCallUser> inviteeUserIds);

    /**
     * 发送指令
     *
     * @param signalCode   指令
     * @param signalName   指令名称
     * @param signalInfo   指令内容
     * @param responseData 响应数据
     * @param errorCode    本地错误
     */
    public void onCallSignalSent(int signalCode, String signalName, String signalInfo, String responseData, CallErrorCode errorCode) {
    }

    /**
     * 接收指令
     *
     * @param map 信息
     */
    public void onCallSignalReceived(Map<String, String> map) {
    }

    /**
     * 实时通话错误信息
     *
     * @param errorCode 错误码
     */
    public void onError(RTCErrorCode errorCode){}

    /**
     * 主动请求切换通话媒体类型，如语音转视频，视频转语音
     * @param transactionId 操作id
     * @param promoterId 操作发起者
     * @param mediaType 媒体类型
     */
    public void onRequestChangeMediaType(String transactionId, String promoterId, RCRTCMediaType mediaType){}

    /**
     * 主动请求取消切换通话媒体类型，如语音转视频，视频转语音
     * @param transactionId 操作id
     * @param promoterId 操作发起者
     * @param mediaType 媒体类型
     */
    public void onCancelChangeMediaType(String transactionId, String promoterId, RCRTCMediaType mediaType){}

    /**
     * 对端主动拒绝切换
     * @param transactionId 操作id
     * @param promoterId 操作发起者
     * @param mediaType 媒体类型
     */
    public void onRefuseChangeMediaType(String transactionId, String promoterId, RCRTCMediaType mediaType){}

    /**
     * 对端是否同意切换
     * @param transactionId 操作id
     * @param promoterId 操作发起者
     * @param mediaType 媒体类型
     */
    public void onServerAllowMediaChange(String transactionId, String promoterId, RCRTCMediaType mediaType){}

    /**
     * 对方响应超时
     * @param transactionId 操作id
     * @param promoterId 操作发起者
     * @param mediaType 媒体类型
     */
    public void onChangeMediaTypeTimeout(String transactionId, String promoterId, RCRTCMediaType mediaType){}

    /**
     * 通话记录
     * @param message 通话记录消息对象
     * @param callId 通话ID
     */
    public void onReceivedCallPlusSummaryMessage(final Message message, String callId){}

    /**
     * 本地音频采集状态事件通知
     * @param event 采集状态
     */
    public void onLocalAudioEventNotify(RCRTCAudioEventCode event){}

    /**
     * 本地视频采集状态事件通知
     * @param event 采集状态
     */
    public void onLocalVideoEventNotify(RCRTCVideoEventCode event){}

    /**
     * 接收 IM Message 消息
     */
    public void onReceiveMessage(Message message){}
    /**
     * 群组模式升级成功
     */
    public void onUpgradeGroupCall(){}
    /**
     * 群组模式升级成功
     * @param callId 通话ID
     */
    public void onUpgradeGroupCall(String callId) {}
}
