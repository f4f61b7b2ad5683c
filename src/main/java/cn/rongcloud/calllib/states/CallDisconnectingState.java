/*
 * Drives the last phase of a call. Each incoming event either starts an asynchronous teardown step
 * (a signalling hangup, a status upload or leaving the RTC room) or handles the internal result
 * message that such a step posts back through sendMessage. Every teardown path ends in
 * releaseCall, which reports the disconnect, resets the client's call config and session, releases
 * the RTC engine and switches the client to its idle state. On entry the state cancels the call's
 * timers and pending retry work. While the state runs, messages with codes 10017 and 10019 are
 * kept as copies and handed back to the client's deferred queue just before the move to idle, and
 * the payload order in each sendMessage call must match the getData indexes that handleMessage
 * reads.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.signal.GroupCallExtraManager;
import cn.rongcloud.calllib.utils.CallDurationManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

/**
 * 呼叫断开中状态：挂断、离开房间并释放呼叫资源
 */
public class CallDisconnectingState extends CallBaseState {

    private static final String TAG = "CallDisconnectingState";
    /**
     * Copies of messages that arrive while disconnecting and must be processed after the call is
     * released. The list is emptied on enter and drained into the client's deferred queue in
     * releaseCall.
     */
    private List<Message> deferredMessages = new ArrayList<>();

    public CallDisconnectingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    /**
     * Turns the hangup outcome into an internal message. A null error code means the hangup
     * succeeded and posts 20031 with (reason, callback); otherwise 20032 carries (errorCode,
     * reason, callback), which is the index order handleMessage reads back. The room-leave result
     * plays no part here.
     */
    private void hangUpAndLeaveRoomComplete(CallErrorCode errorCode, RCCallReason reason, IRCCallResultCallback callback) {
        if (errorCode == null) {
            sendMessage(20031, reason, callback);
        } else {
            sendMessage(20032, errorCode, reason, callback);
        }
    }

    /**
     * Sends the hangup signal and then leaves the room whether or not the signal succeeded. On
     * failure the error code is carried into leaveRoom so the caller's callback still sees it, and
     * a hangup retry is scheduled under the same random thread name as the first attempt.
     */
    private void hangUpAndLeaveRoom(String callId, RCCallReason reason, CallExtension callExtension, IRCCallResultCallback callback) {
        String threadName = CallUtils.randomUUID();
        CallSignalManager.getInstance().hangUpCall(threadName, callId, reason.getValue(), callExtension, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libStatus("CallProcessLog", "desc", "hangUpAndLeaveRoom().hangUpCallSuccess");
                //离开房间
                leaveRoom(reason, null, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libStatus("CallProcessLog", "desc|code", "hangUpAndLeaveRoom().hangUpCallFailed", errorCode.getValue());
                //离开房间
                leaveRoom(reason, errorCode, callback);
                CallUtils.retryHangupWork(threadName, callId, reason, "hangUpAndLeaveRoom", callExtension);
            }
        });
    }

    /**
     * 挂断呼叫，无论挂断成功与否都发送 forward 消息
     *
     * @param callId
     * @param forward
     * @param reason
     */
    private void hangUpCall(String callId, int forward, RCCallReason reason, String clientCallId) {
        // Each attempt gets a fresh random thread name, which links it to its own retry work.
        String threadName = CallUtils.randomUUID();
        CallExtension callExtension = new CallExtension(null, null);
        callExtension.setClientCallId(clientCallId, callId);
        CallSignalManager.getInstance().hangUpCall(threadName, callId, reason.getValue(), callExtension, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The forward code is posted on success and on failure alike, so teardown never
                // waits on the hangup result.
                sendMessage(forward, reason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(forward, reason);
                CallUtils.retryHangupWork(threadName, callId, reason, "hangUpCall:" + forward, callExtension);
            }
        });
    }

    /**
     * Reports a busy-line-ringing status with the hangup flag set instead of sending a hangup
     * signal. Success posts 20057 with only the callback; failure posts 20058 with (errorCode,
     * callback) and schedules a status-upload retry. Both codes lead to releaseCall.
     */
    private void hangupDueToBusyLineRinging(String callId, IRCCallResultCallback callback) {
        RCCallReason reason = RCCallReason.BUSY_LINE_RINGING;
        String threadName = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(threadName, callId, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                sendMessage(20057, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20058, errorCode, callback);
                retryHangupDueToBusyLineRinging(threadName, callId, reason, true);
            }
        });
    }

    /**
     * 加入房间失败，上报状态后挂断
     *
     * @param callId
     * @param reason
     */
    private void hangupDueToJoinRoomFailed(String callId, RCCallReason reason, String clientCallId) {
        // Uploads the join-failure status without the hangup flag and then always sends the hangup
        // signal. The forward code records whether the upload worked (20042 on success, 20043 on
        // failure), and handleMessage treats both the same by releasing the call. A failed upload
        // is also retried under the same thread name.
        String threadName = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(threadName, callId, reason, false, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                //状态上传成功后，挂断
                hangUpCall(callId, 20042, reason, clientCallId);

            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                hangUpCall(callId, 20043, reason, clientCallId);
                retryHangupDueToJoinRoomFailed(threadName, callId, reason, false);
            }
        });
    }

    /**
     * 因其他客户端正在通话而离开房间
     */
    private void hangupDueToOtherClientCallingInternal() {
        RCCallReason reason = RCCallReason.OTHER_CLIENT_CALLING;
        // When the RTC engine needs no release, the room is not left and 20039 is posted at once,
        // so the call is released without waiting on any callback.
        if (!RTCManager.getInstance().needReleaseRTCEngine()) {
            CallReportUtil.libError("CallProcessLog", "desc", "hangupDueToOtherClientCallingInternal.not leaving the room");
            sendMessage(20039, reason);
            return;
        }
        // Both outcomes end in releaseCall, through 20039 on success or 20040 on failure.
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20040, reason);
            }

            @Override
            public void onSuccess() {
                sendMessage(20039, reason);
            }
        });
    }

    /**
     * Takes the same arguments as hangUpAndLeaveRoom, with callback and extension in swapped
     * positions. A null callback, as passed for 20052 and 20053, is forwarded unchanged.
     */
    private void hangupInternal(String callId, RCCallReason reason, IRCCallResultCallback callback, CallExtension callExtension) {
        hangUpAndLeaveRoom(callId, reason, callExtension, callback);
    }

    private void leaveRoom(RCCallReason reason, CallErrorCode errorCode, IRCCallResultCallback callback) {
        CallReportUtil.libStatusPrint("CallProcessLog", "desc", "leaveRoom");
        // When no room leave is needed, the completion is posted immediately with the hangup's own
        // error code.
        if (!RTCManager.getInstance().needLeaveRoom()) {
            CallReportUtil.libError("CallProcessLog", "desc", "leaveRoom.not leaving the room");
            hangUpAndLeaveRoomComplete(errorCode, reason, callback);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode code) {
                //使用传入的挂断错误码回调，而不是离开房间的错误码
                hangUpAndLeaveRoomComplete(errorCode, reason, callback);
            }

            @Override
            public void onSuccess() {
                hangUpAndLeaveRoomComplete(errorCode, reason, callback);
            }
        });
    }

    /**
     * Releases the call with the reason found at payload index 0.
     */
    private void otherJoinedRTC(MsgObjectWraper obj) {
        try {
            CallSessionImpl callSession = mCallClientImpl.mCallSession;
            // Without a session nothing is released, and the state is left unchanged.
            if(callSession == null){
                CallReportUtil.libError("CallProcessLog", "event|desc", "otherJoinedRTC", "mCallSession is empty");
                return;
            }
            String callId = callSession.getCallId();
            RCCallReason reason = (RCCallReason) obj.getData(0);
            CallReportUtil.libStatus("CallProcessLog", "callId|reason|desc", callId, reason, "otherJoinedRTC()-->releaseCall()");
            releaseCall(reason);
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog", "desc", "otherJoinedRTC()-->releaseCall()->Exception:" + e.getMessage());
        }

    }

    /**
     * Leaves the RTC room before releasing, but only when the engine needs releasing. Either
     * outcome posts 20029 or 20030 with the reason, and both codes release the call.
     */
    private void receiveHangupInternal(RCCallReason reason) {
        if (!RTCManager.getInstance().needReleaseRTCEngine()) {
            CallReportUtil.libError("CallProcessLog", "desc", "receiveHangupInternal.not leaving the room");
            sendMessage(20029, reason);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20030, reason);
            }

            @Override
            public void onSuccess() {
                sendMessage(20029, reason);
            }
        });
    }

    /**
     * Maps the raw int status to its enum, builds the group-call extra for that user and notifies
     * the listener, without changing state. Exceptions from either step are logged and swallowed.
     */
    private void receivedRemoteUserStatus(String callId, String userId, int userStatus, RCCallReason reason) {
        RCCallUserSessionStatus realizableUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(userStatus);
        try {
            String extra = GroupCallExtraManager.getInstance().getExtra(callId, userId, realizableUserStatus, reason);
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, realizableUserStatus, reason, extra);
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog", "desc", "receivedRemoteUserStatus().exception: " + e.getMessage());
        }
    }

    private void releaseCall(RCCallReason reason) {
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        // Interrupt statistics are uploaded only when the reason is outside ACTIVE_HANGUP_REASON
        // and a session still exists. A reason in that list skips the upload but still runs the
        // rest of the release.
        boolean isActiveHangup = false;
        for (RCCallReason item : RCCallReason.ACTIVE_HANGUP_REASON) {
            if (reason == item) {
                isActiveHangup = true;
                break;
            }
        }
        if (!isActiveHangup && callSession != null) {
            CallStatisticsUtils.uploadPointInterrupt("Call-interrupt-S", reason.getValue(), callSession.getMediaType().getValue(),
                    callSession.getCallType().getValue(), callSession.getCallId());
        }
        // The session is passed here before the next lines clear it, so the disconnect handling
        // still receives it.
        onCallDisconnected(callSession, reason);
        mCallClientImpl.mCallConfig = null;
        // The config is replaced with a fresh default-built instance, so the next call does not
        // inherit this call's settings.
        mCallClientImpl.mCallConfig = RCCallConfig.Builder.create().build();
        mCallClientImpl.mCallSession = null;
        // 释放RTCEngine
        mCallClientImpl.releaseRTCEngine();
        // 暂存的消息重新放回延迟队列，进入闲置状态后处理
        CallReportUtil.libStatusPrint("CallProcessLog", "deferredMsgSize|desc", deferredMessages.size(), "release");
        // Clearing the client's queue first discards whatever it already held, leaving only the
        // copies kept here. The local list is emptied afterwards so a later release cannot defer
        // the same copies again.
        mCallClientImpl.clearDeferredMessage();
        for (Message item : deferredMessages) {
            mCallClientImpl.deferMessage(item);
        }
        deferredMessages.clear();
        // 切换状态
        mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
    }

    /**
     * Hands the attempt's thread name, call id, reason and hangup flag to a status-upload retry,
     * labelled with its origin. The wrappers at 266 and 286 differ only in that label.
     */
    private void retryHangupDueToBusyLineRinging(String threadName, String callId, RCCallReason reason, boolean isHangup) {
        CallUtils.retrySysStatusUpWork(threadName, callId, reason, isHangup, "retryHangupDueToBusyLineRinging");
    }

    private void retryHangupDueToJoinRoomFailed(String threadName, String callId, RCCallReason reason, boolean isHangup) {
        CallUtils.retrySysStatusUpWork(threadName, callId, reason, isHangup, "retryHangupDueToJoinRoomFailed");
    }

    /**
     * Uploads the kick status with the hangup flag set. Both outcomes post 20070 with the reason,
     * which releases the call, so the release never waits on the upload; a failure is also retried
     * in the background.
     */
    private void rtcKickHangupCallInternal(String callId, RCCallReason reason) {
        String threadName = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(threadName, callId, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                sendMessage(20070, reason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20070, reason);
                retryRtcKickHangupCallInternal(threadName, callId, reason, true);
            }
        });
    }

    private void retryRtcKickHangupCallInternal(String threadName, String callId, RCCallReason reason, boolean isHangup) {
        CallUtils.retrySysStatusUpWork(threadName, callId, reason, isHangup, "retryRtcKickHangupCallInternal");
    }

    @Override
    public void enter() {
        super.enter();
        // Drops any copies left from an earlier pass through this state.
        deferredMessages.clear();
        //释放首帧定时器
        mCallClientImpl.mCallTimer.releaseFirstFrame();
        String callId = "";
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        if(callSession != null){
            callId = callSession.getCallId();
        }
        //取消本次通话的定时器及非长期保留的重试任务
        TimerUtils.getInstance().cancelTimer(callId);
        // Only retry work not marked for long-term retention is cancelled here. Hangup and status
        // retries that this state schedules later start after this point and are unaffected.
        RetryClient.getInstance().cancelNonLongTermRetentionWork();

        // Work under the fixed thread name "rtcCallInvokeThread" is cancelled separately, because
        // it is matched by name rather than by retention.
        RetryClient.getInstance().cancelWorkByThreadName("rtcCallInvokeThread");

        // Clears the parent state's start session and releases per-call duration and timestamp
        // tracking before any teardown step runs.
        mCallClientImpl.mParentState.setStartCallSession(null);
        CallDurationManager.getInstance().release();
        CallTimeStampManager.getInstance().unInit();
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    protected boolean handleMessage(Message msg, MsgObjectWraper msgObjectWraper) {
        // Every event is logged with this state's name before dispatch.
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            // Leaves the room with no callback and does not release the call, so the state stays
            // as it is.
            case 10010:
                RTCManager.getInstance().leaveRoom(null);
                break;
            case 10017:
            case 10019:
                // 暂存消息，释放呼叫后重新放回
                Message copy = msg.getTarget().obtainMessage();
                copy.copyFrom(msg);
                deferredMessages.add(copy);
                break;
            case 10022:
                // Payload layout is (callId, userId, status as Integer, reason).
                receivedRemoteUserStatus((String) msgObjectWraper.getData(0), (String) msgObjectWraper.getData(1),
                        (Integer) msgObjectWraper.getData(2), (RCCallReason) msgObjectWraper.getData(3));
                break;
            case 10038:
                receiveHangupInternal((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 20002:
                otherJoinedRTC(msgObjectWraper);
                break;
            case 20068:
                receiveHangupInternal(RCCallReason.BOUNDARY_ENDED);
                break;
            // Posted by rtcKickHangupCallInternal, with the reason as the sole payload.
            case 20070:
                releaseCall((RCCallReason) msgObjectWraper.getData());
                break;
            // 10016 and 10042 go to inherited handlers and do not release the call here.
            case 10016:
                receivedCallRecords((RCRecord) msgObjectWraper.getData(0));
                break;
            case 10042:
                timeOut((String) msgObjectWraper.getData());
                break;
            case 10043:
                hangupDueToOtherClientCallingInternal();
                break;
            case 20045:
            case 20046:
                receiveHangupInternal((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 20077:
            case 20078:
                // The room leave is fire-and-forget, and releaseCall runs at once without waiting
                // for its result.
                if (RTCManager.getInstance().needReleaseRTCEngine()) {
                    RTCManager.getInstance().leaveRoom(null);
                }
                releaseCall((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 10033:
                // For 10033 the reason sits at index 1, not 0.
                releaseCall((RCCallReason) msgObjectWraper.getData(1));
                break;
            case 10034:
                // Payload layout is (callId, reason).
                rtcKickHangupCallInternal((String) msgObjectWraper.getData(0), (RCCallReason) msgObjectWraper.getData(1));
                break;
            case 10035:
                // Payload layout is (callId, callback, reason, extension), which is reordered here
                // to match hangupInternal.
                hangupInternal((String) msgObjectWraper.getData(0), (RCCallReason) msgObjectWraper.getData(2),
                        (IRCCallResultCallback) msgObjectWraper.getData(1), (CallExtension) msgObjectWraper.getData(3));
                break;
            case 10036:
                receiveHangupInternal((RCCallReason) msgObjectWraper.getData(0));
                break;
            // These are the results posted by receiveHangupInternal.
            case 20029:
            case 20030:
                releaseCall((RCCallReason) msgObjectWraper.getData());
                break;
            case 20031:
            case 20033:
            case 20035:
                // Success layout is (reason, callback). The callback is invoked before the
                // release, so it runs while this state is still current.
                onSuccessCallback((IRCCallResultCallback) msgObjectWraper.getData(1));
                releaseCall((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 20032:
            case 20034:
            case 20036:
                // Failure layout is (errorCode, reason, callback), as built by
                // hangUpAndLeaveRoomComplete.
                onFailedCallback((CallErrorCode) msgObjectWraper.getData(0), (IRCCallFailedCallback) msgObjectWraper.getData(2));
                releaseCall((RCCallReason) msgObjectWraper.getData(1));
                break;
            // These are the results of the other-client leave and of the join-failure hangup, each
            // with the reason as the sole payload.
            case 20039:
            case 20040:
            case 20042:
            case 20043:
                releaseCall((RCCallReason) msgObjectWraper.getData());
                break;
            case 20041:
                // Payload layout is (reason, callId, clientCallId).
                hangupDueToJoinRoomFailed((String) msgObjectWraper.getData(1), (RCCallReason) msgObjectWraper.getData(0),
                        (String) msgObjectWraper.getData(2));
                break;
            case 20052: {
                // Hangs up using the current session's call id and client call id, with
                // PUBLISH_ERROR and no callback. 20053 does the same with SUBSCRIBE_ERROR.
                CallExtension callExtension = new CallExtension(null, null);
                String callId = mCallClientImpl.mCallSession.getCallId();
                callExtension.setClientCallId(mCallClientImpl.mCallSession.getClientCallId(), callId);
                hangupInternal(callId, RCCallReason.PUBLISH_ERROR, null, callExtension);
                break;
            }
            case 20053: {
                CallExtension callExtension = new CallExtension(null, null);
                String callId = mCallClientImpl.mCallSession.getCallId();
                callExtension.setClientCallId(mCallClientImpl.mCallSession.getClientCallId(), callId);
                hangupInternal(callId, RCCallReason.SUBSCRIBE_ERROR, null, callExtension);
                break;
            }
            case 20054:
                receiveHangupInternal((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 20056:
                // Payload layout is (callId, callback).
                hangupDueToBusyLineRinging((String) msgObjectWraper.getData(0), (IRCCallResultCallback) msgObjectWraper.getData(1));
                break;
            case 20057:
                // Here the release runs before the callback, so the callback fires after the
                // switch to idle. 20058 follows the same order.
                releaseCall(RCCallReason.BUSY_LINE_RINGING);
                onSuccessCallback((IRCCallResultCallback) msgObjectWraper.getData());
                break;
            case 20058:
                releaseCall(RCCallReason.BUSY_LINE_RINGING);
                onFailedCallback((CallErrorCode) msgObjectWraper.getData(0), (IRCCallFailedCallback) msgObjectWraper.getData(1));
                break;
            default:
                // Codes not listed above return false, marking the message as not handled by this
                // state.
                return false;
        }
        return true;
    }
}
