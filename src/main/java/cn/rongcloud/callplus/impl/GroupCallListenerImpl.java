/*
 * Adapts call-library events for group calls into CallPlus callbacks. Each override converts
 * library types such as sessions, reasons, media types and user statuses into their CallPlus
 * counterparts and forwards them to a CallPlusEventListenerImpl. Remote publishing, joining and
 * server-approved media changes also go to an IRTCRoomEventListener, and disconnections are
 * screened by onExceptionState for an optional user-exception listener. All three listeners are
 * mutable fields wired by setters. Until the event listener is set, most callbacks return early
 * after any super call and room-listener work, so events arriving before then are not reported to
 * CallPlus.
 */
package cn.rongcloud.callplus.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.callplus.manager.IRTCRoomEventListener;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives callbacks from the call library and runs the forwarded CallPlus callbacks on the same
 * thread, since nothing here switches threads.
 */
public final class GroupCallListenerImpl extends IRCCallListener {

    /**
     * Optional; onExceptionState notifies it only for the reasons listed there, and when it is
     * null those disconnections are reported or logged instead.
     */
    private IRCCallUserExceptionStateListener mCallUserExceptionStateListener;
    /**
     * Main target of forwarded events; null means not yet wired, which
     * checkedCallPlusEventListenerNotAvailable tests before each use.
     */
    private CallPlusEventListenerImpl mEventListener;
    /**
     * Gets room-level events independently of mEventListener, so it is still notified when that
     * listener is null.
     */
    private IRTCRoomEventListener mRoomEventListener;

    @Override
    public void onChangeMediaTypeTimeout(String transactionId, String promoterId, RCRTCMediaType rcrtcMediaType) {
        super.onChangeMediaTypeTimeout(transactionId, promoterId, rcrtcMediaType);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // A timeout is reported through the same result callback as refuse, cancel and server
        // approval, told apart only by this result value.
        RCCallPlusMediaTypeChangeResult reason =
                RCCallPlusMediaTypeChangeResult.REQUEST_CHANGE_MEDIA_TYPE_TIMEOUT;
        // The RTC media type is mapped by its integer value, which relies on the RTC and CallPlus
        // media-type enums sharing values.
        mEventListener.onReceivedChangeMediaTypeResult(transactionId, promoterId, RCCallPlusMediaType.getMediaType(rcrtcMediaType.getValue()), reason);
    }

    /**
     * 连接状态改变
     */
    @Override
    public void onConnectionStateChanged(RCRTCConnectionState rcrtcConnectionState) {
        // Connection state, errors and local audio or video event codes go only to the base class;
        // nothing is forwarded to CallPlus.
        super.onConnectionStateChanged(rcrtcConnectionState);
    }


    /**
     * RTC返回的错误码
     */
    @Override
    public void onError(RTCErrorCode rtcErrorCode) {
        super.onError(rtcErrorCode);
    }

    /**
     * 音频 新增事件消息通知
     */
    @Override
    public void onLocalAudioEventNotify(RCRTCAudioEventCode rcrtcAudioEventCode) {
        super.onLocalAudioEventNotify(rcrtcAudioEventCode);
    }


    /**
     * 视频 新增事件消息通知
     */
    @Override
    public void onLocalVideoEventNotify(RCRTCVideoEventCode rcrtcVideoEventCode) {
        super.onLocalVideoEventNotify(rcrtcVideoEventCode);
    }


    /**
     * 远端用户发布资源的通知，转发给房间事件监听
     */
    @Override
    public void onRemoteUserPublishResource(String userId, List<RCRTCInputStream> inputStreams) {

        // A null stream list is dropped before it reaches the room listener; an empty list is
        // still forwarded.
        if (inputStreams == null) {
            return;
        }

        if (mRoomEventListener != null) {
            mRoomEventListener.onRemoteUserPublish(userId, inputStreams);
        }
    }

    @Override
    public void onRemoteUserUnpublishResource(String userId,
                                              List<RCRTCInputStream> streams) {
    }


    /**
     * 通话结束
     */
    @Override
    public void onCallDisconnected(RCRTCRongCallSession callSession, RCCallReason reason) {
        // Without an event listener the end of the call is not reported, but onExceptionState
        // still runs so these reasons still reach the exception listener.
        if (checkedCallPlusEventListenerNotAvailable()) {
            onExceptionState(reason);
            return;
        }
        // Wraps the library session in the CallPlus session type; a new wrapper is built for each
        // event.
        CallPlusCallSessionImpl plusCallSession = new CallPlusCallSessionImpl(callSession);
        mEventListener.onCallEnded(plusCallSession, RCCallPlusReason.valueOf(reason.getValue()));
        // Runs after onCallEnded, so the app hears of the ended call before any exception-state
        // callback.
        onExceptionState(reason);
    }

    /**
     * 远端用户状态发生改变
     */
    @Override
    public void onRemoteUserStatusChange(String callId, String userId, RCCallUserSessionStatus status, final RCCallReason reason, String msg) {
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // Status and reason are both converted by integer value into CallPlus enums.
        mEventListener.onRemoteUserStateChanged(callId,
                userId,
                RCCallPlusUserSessionStatus.getCallUserSessionStatus(status.getValue()),
                RCCallPlusReason.valueOf(reason.getValue()));
    }

    /**
     * 提升为多人通话回调
     */
    @Override
    public void onUpgradeGroupCall(String callId) {
        super.onUpgradeGroupCall(callId);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // An upgrade is reported as a call-type change to MULTI.
        mEventListener.onCallTypeChanged(callId, RCCallPlusType.MULTI);
    }

    /**
     * 通话连接成功
     */
    @Override
    public void onCallConnected(RCRTCRongCallSession callSession) {
        // 始终发布音频流，视频通话时再发布视频流
        RCRTCMediaType mediaType = callSession.getMediaType();
        // Audio is published on every connect; a video stream is added only when the session media
        // type is VIDEO, so an audio call publishes one stream and a video call two.
        List localStreams = new ArrayList<>();
        localStreams.add(RCRTCEngine.getInstance().getDefaultAudioStream());
        if (mediaType != null && mediaType == RCRTCMediaType.VIDEO) {
            localStreams.add(RCRTCEngine.getInstance().getDefaultVideoStream());
        }
        // No callback is passed, so this method neither waits for nor sees the publish result.
        RCRTCCallClient.getInstance().publishStreams(localStreams, null);
        // Publishing and the room-listener notice come before the event-listener check, so both
        // happen even when mEventListener is null.
        if (mRoomEventListener != null) {
            mRoomEventListener.onJoinRoomSuccess(mediaType);
        }
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        CallPlusCallSessionImpl plusCallSession = new CallPlusCallSessionImpl(callSession);
        mEventListener.onCallConnected(plusCallSession);
    }

    /**
     * 邀请用户回调
     */
    @Override
    public void onUserInvited(String callId, String targetId, List<RCCallUser> userList) {
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // Only user IDs are forwarded, in list order; the list is pre-sized to the invitee count,
        // and userList must be non-null.
        ArrayList<String> userIds = new ArrayList<>(userList.size());
        for (RCCallUser callUser : userList) {
            userIds.add(callUser.getUserId());
        }
        mEventListener.onRemoteUserInvited(callId, userIds, targetId);
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId, String tag) {
        super.onFirstRemoteAudioFrame(userId, tag);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // The stream tag is dropped here; unlike video, first audio frames are not filtered by
        // tag.
        mEventListener.onFirstRemoteAudioFrame(userId);
    }

    /**
     * 视频首帧输出回调
     */
    @Override
    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
        super.onFirstRemoteVideoFrame(userId, tag, width, height);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // 排除大小流
        if (TextUtils.equals(tag, "RongCloudRTC")) {
            // Frames from any other tag are dropped, so only the stream tagged exactly
            // RongCloudRTC triggers this callback.
            mEventListener.onFirstRemoteVideoFrame(userId, width, height);
        }

    }

    @Override
    public void onFirstLocalVideoFrame(String videoTag, int width, int height) {
        super.onFirstLocalVideoFrame(videoTag, width, height);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // 排除大小流
        if (TextUtils.equals(videoTag, "RongCloudRTC")) {
            // The local callback carries no user ID; only size is passed, after the same tag
            // filter as the remote case.
            mEventListener.onFirstLocalVideoFrame(width, height);
        }
    }

    /**
     * 远端用户麦克风是否打开回调
     */
    @Override
    public void onRemoteUserMuteAudio(String userId, RCRTCInputStream rcrtcInputStream, boolean mute) {
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // The mute event carries no call ID, so it is read from the current session; with no
        // session the event is still forwarded with an empty call ID.
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        String callId = session != null ? session.getCallId() : "";
        mEventListener.onRemoteMicrophoneStateChanged(callId, userId, mute);
    }


    /**
     * 远端用户摄像头是否打开回调
     */
    @Override
    public void onRemoteUserMuteVideo(String userId, RCRTCInputStream rcrtcInputStream, boolean mute) {
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        // Same call-ID lookup as for audio, empty when there is no current session.
        String callId = session != null ? session.getCallId() : "";
        mEventListener.onRemoteCameraStateChanged(callId, userId, mute);
    }

    /**
     * 请求切换媒体类型的回调
     */
    @Override
    public void onRequestChangeMediaType(String callId, String targetId, RCRTCMediaType mediaType) {
        super.onRequestChangeMediaType(callId, targetId, mediaType);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // Unlike the four result callbacks, this one reports an incoming request, passed on with
        // the converted media type.
        mEventListener.onReceivedChangeMediaTypeRequest(callId, targetId, RCCallPlusMediaType.getMediaType(mediaType.getValue()));
    }

    /**
     * 切换媒体类型时，服务器的应答
     */
    @Override
    public void onServerAllowMediaChange(String callId, String targetId, RCRTCMediaType mediaType) {
        super.onServerAllowMediaChange(callId, targetId, mediaType);
        // The room listener hears of the approved media type first, and even when mEventListener
        // is null.
        if (mRoomEventListener != null) {
            mRoomEventListener.onServerAllowMediaChange(mediaType);
        }
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        RCCallPlusMediaTypeChangeResult reason = RCCallPlusMediaTypeChangeResult.SERVER_ALLOW_MEDIA_TYPE;
        mEventListener.onReceivedChangeMediaTypeResult(callId, targetId, RCCallPlusMediaType.getMediaType(mediaType.getValue()), reason);
    }

    /**
     * 切换媒体类型的请求被拒绝的回调
     */
    @Override
    public void onRefuseChangeMediaType(String callId, String targetId, RCRTCMediaType mediaType) {
        super.onRefuseChangeMediaType(callId, targetId, mediaType);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        RCCallPlusMediaTypeChangeResult reason =
                RCCallPlusMediaTypeChangeResult.REFUSE_CHANGE_MEDIA_TYPE;
        mEventListener.onReceivedChangeMediaTypeResult(callId, targetId, RCCallPlusMediaType.getMediaType(mediaType.getValue()), reason);
    }

    /**
     * 切换媒体类型的请求被取消的回调
     */
    @Override
    public void onCancelChangeMediaType(String callId, String targetId, RCRTCMediaType mediaType) {
        super.onCancelChangeMediaType(callId, targetId, mediaType);
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        RCCallPlusMediaTypeChangeResult reason =
                RCCallPlusMediaTypeChangeResult.CANCEL_CHANGE_MEDIA_TYPE;
        mEventListener.onReceivedChangeMediaTypeResult(callId, targetId, RCCallPlusMediaType.getMediaType(mediaType.getValue()), reason);
    }

    @Override
    public void onReceiveMessage(Message message) {
        super.onReceiveMessage(message);
    }

    @Override
    public void onReceivedCallPlusSummaryMessage(Message message, String mCallId) {
        if (checkedCallPlusEventListenerNotAvailable()) {
            return;
        }
        // The callId argument is not passed on; the listener gets only the message.
        mEventListener.onReceivedCallPlusSummaryMessage(message);
    }

    @Override
    public void onReceivedCallDuration(String callId, long duration) {
    }

    /**
     * Setting null turns off exception callbacks; onExceptionState then reports or logs instead.
     */
    public void setUserExceptionStateListener(IRCCallUserExceptionStateListener callUserExceptionStateListener) {
        mCallUserExceptionStateListener = callUserExceptionStateListener;
    }

    @SuppressLint("LongLogTag")
    private void onExceptionState(RCCallReason reason) {
        // With no listener the event is sent through CallReportUtil only while the IM connection
        // is CONNECTED, otherwise it is written locally with Log.e; either way nothing else
        // happens.
        if (mCallUserExceptionStateListener == null) {
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus currentIMConnectionStatus =
                    IMManager.getInstance().getCurrentIMConnectionStatus();
            if (IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED == currentIMConnectionStatus) {
                CallReportUtil.libStatus("(CallPlus)onExceptionState", "desc|reason",
                        "mCallUserExceptionStateListener is empty", reason.name());
            } else {
                Log.e("(CallPlus)onExceptionState",
                        "mCallUserExceptionStateListener is empty. reason: " + reason);
            }
            return;
        }
        // Only these five reasons count as exception states; any other reason falls to default and
        // does nothing. For example, OTHER_CLIENT_LOGIN calls onExceptionState(), while a reason
        // outside the list is ignored.
        switch (reason) {
            case KICKED_BY_SERVER:  // 被踢时，回调给业务层处理
            case OTHER_CLIENT_LOGIN:    // 其他端登录，回调给业务层处理
            case LOGOUT:
            case CONNECTION_ERROR:
            case OTHER_JOINED_RTC:
                // The callback takes no argument, so the listener cannot tell which of the five
                // reasons occurred.
                mCallUserExceptionStateListener.onExceptionState();
                break;
            default:
                break;
        }
    }

    /**
     * A new or cleared listener takes effect from the next callback; with null, most callbacks
     * stop forwarding.
     */
    public void setCallPlusEventListenerImpl(CallPlusEventListenerImpl listener) {
        this.mEventListener = listener;
    }

    public void setRoomEventListener(IRTCRoomEventListener roomEventListener) {
        mRoomEventListener = roomEventListener;
    }

    /**
     * Named as a negative test: true means the listener is missing and the caller should return
     * without forwarding.
     */
    private boolean checkedCallPlusEventListenerNotAvailable() {
        return null == mEventListener;
    }


}
