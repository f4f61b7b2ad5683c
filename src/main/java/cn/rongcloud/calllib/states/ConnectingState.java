/*
 * Drives a call from joining the RTC room to being connected or torn down. On entry it resets the
 * call timestamps and queues a retried room join. The join's success and failure callbacks come
 * back as events 10010 and 10011, so both results are handled in handleMessage. On success, remote
 * audio is muted during a carrier phone call, room listeners are registered, the connection is
 * reported and the state moves to connected. On failure, the error code is mapped to an end reason
 * and a deferred hang-up message goes to the disconnecting state. Remote joins, leaves and status
 * changes that arrive meanwhile go to the base state's handlers.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.JoinRTCRoomWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.rtc.RoomEventsListenerWrapper;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.CarrierPhoneTools;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCUser;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;

/**
 * This type handles connecting state
 */
public class ConnectingState extends CallBaseState {

    /**
     * Serves as the log tag and as the state name that getName reports to the call process log.
     */
    private static final String TAG = "ConnectingState";
    /**
     * Join failure codes that joinRTCRoomFailed maps to specific end reasons; any other code ends
     * the call with JOIN_RTC_ERROR.
     */
    private static final int USER_IS_BLOCKED = 40021;
    private static final int REFUSE = 40032;
    private static final int NOT_OPEN_VOIP_ERROR = 40010;

    private static final int RTC_ILLEGAL_STATE = 50007;

    /**
     * Constructor of the class.
     *
     * @param callClientImpl call client impl type
     */
    public ConnectingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        CallTimeStampManager.getInstance().init();
        // The session's call id is also the RTC room id, since it is passed as roomId to the join.
        joinRtcRoom(mCallClientImpl.mCallSession.getCallId(), mCallClientImpl.getCallConfig());
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    protected boolean handleMessage(Message msg, MsgObjectWraper result) {
        Log.i(TAG, "handleMessage: " + CallEvent.eventToString(msg.what));
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        // Only the default branch sets this to false, which tells the caller that this state did
        // not consume the event.
        boolean handled = true;
        switch (msg.what) {
            // remote user joined the RTC room
            case 20026:
                // The user id is the first payload element; a payload of another type fails here
                // with a ClassCastException.
                String rtcUserId = (String) result.getData(0);
                receivedRtcUserJoin(rtcUserId);
                break;
            // remote user left the RTC room
            case 20024:
                rtcUserLeft((String) result.getData(0));
                break;
            // remote user status changed
            case 10022:
                String roomId = (String) result.getData(0);
                String callId = (String) result.getData(1);
                Integer remoteUserStatus = (Integer) result.getData(2);
                RCCallReason rcCallReason = (RCCallReason) result.getData(3);
                Boolean fromLocalEvent = (Boolean) result.getData(4);
                receivedRemoteUserStatusChange(roomId, callId, remoteUserStatus, rcCallReason, fromLocalEvent);
                break;
            // joined the RTC room
            case 10010:
                /**
                 * Mute all remote audio while a carrier phone call is active
                 */
                boolean muteAll = CarrierPhoneTools.getInstance().isCarrierCall(mCallClientImpl.mApplicationContext);
                CallReportUtil.libTask("carrierPhone","muteAllRemoteAudio",muteAll);
                // The mute runs asynchronously and its result is only reported, so the steps below
                // do not wait for it.
                RTCManager.getInstance().muteAllRemoteAudio(muteAll, new IRCCallResultCallback() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("carrierPhone","muteAllRemoteAudio|code",muteAll,errorCode.getValue());
                    }

                    @Override
                    public void onSuccess() {
                        CallReportUtil.libRes("carrierPhone","muteAllRemoteAudio","");
                    }
                });
                // A wrapper bound to the call client is registered each time this state handles
                // the join success, so that later room events are routed to the client.
                RoomEventsListenerWrapper wrapper = new RoomEventsListenerWrapper(mCallClientImpl);
                RTCManager.getInstance().registerRoomListener(wrapper);
                mCallClientImpl.getCallListenerWrapper().onCallConnected(
                        mCallClientImpl.mCallSession);
                // In private chats the remote users already in the RTC room are handled as joined;
                // otherwise their ids are only reported
                if (isPrivateChat()) {
                    // Each remote user already in the room when the local join completes is
                    // handled as if its own join event had arrived.
                    for (RCRTCRemoteUser remoteUser : RCRTCEngine.getInstance().getRoom().getRemoteUsers()) {
                        receivedRtcUserJoin(remoteUser.getUserId());
                    }
                } else {
                    // Ids are joined with a trailing comma, so users a and b give "a,b,"; null
                    // entries are skipped.
                    StringBuilder remoteUsersIds = new StringBuilder();
                    for (RCRTCUser remoteUser : RCRTCEngine.getInstance().getRoom().getRemoteUsers()) {
                        if (remoteUser != null) {
                            remoteUsersIds.append(remoteUser.getUserId()).append(",");
                        }
                    }
                    CallReportUtil.libStatus("CallProcessLog","remoteUsers",remoteUsersIds.toString());
                }
                // The transition comes after the connected callback and the join handling, so both
                // of those run while this state is still current.
                transitionTo(mCallClientImpl.mConnectedState);
                break;
            // joining the RTC room failed
            case 10011:
                // getData() without an index returns the single payload, which the join callbacks
                // set to an int error value.
                joinRTCRoomFailed((Integer) result.getData());
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private void joinRTCRoomFailed(int errorCodeValue) {
        RCCallReason reason = RCCallReason.NONE;
        switch (errorCodeValue) {
            // Reported as JOIN_RTC_ERROR so the end reason is not NONE.
            case NOT_OPEN_VOIP_ERROR:
                reason = RCCallReason.JOIN_RTC_ERROR;
                break;
            case USER_IS_BLOCKED:
                reason = RCCallReason.KICKED_BY_SERVER;
                break;
            case REFUSE:
                reason = RCCallReason.OTHER_CLIENT_IN_RTC;
                break;
            default:
                reason = RCCallReason.JOIN_RTC_ERROR;
                break;
        }
        // Example: 40032 matches REFUSE, which maps to OTHER_CLIENT_IN_RTC, and the call is ended
        // with that reason.
        hangupDueToFailureToJoinRoom(reason);
    }

    private void joinRtcRoom(String roomId, RCCallConfig callConfig) {
        CallUtils.speakerPreControl(callConfig.getMediaType());
        // The join runs under RetryClient with a time-interval strategy. A failure reported by the
        // work, a final failure after retrying, and an interruption all post 10011, so there is
        // one failure path.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new JoinRTCRoomWork(roomId,
                callConfig,
                new IRCCallResultDataCallback<RCRTCRoom>() {
                    @Override
                    public void onSuccess(RCRTCRoom data) {
                        // Only the event is posted and the room object is dropped; the 10010
                        // handler reads the room from RCRTCEngine instead.
                        sendMessage(10010, new Object[0]);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        sendMessage(10011, errorCode.getValue());
                    }
                }))
                .setTag("JoinRTCRoomWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        // The retry client passes its last error as an Object, and this cast
                        // expects a CallErrorCode.
                        sendMessage(10011, ((CallErrorCode) obj).getValue());
                    }

                    @Override
                    public void onInterrupt() {
                        // An interrupted join is also ended through joinRTCRoomFailed, with
                        // EXECUTION_METHOD_INTERRUPTED as its code.
                        sendMessage(10011, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                    }
                }).build();

        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * Failed to join the room and hang up
     *
     * @param endCallReason reason reported for ending the call
     */
    public void hangupDueToFailureToJoinRoom(RCCallReason endCallReason) {
        // Two ids travel with the hang-up: the session's call id and its client call id.
        String callId = mCallClientImpl.mCallSession.getClientCallId();
        Message message = Message.obtain();
        message.what = 20041;
        ArrayList<Object> objects = new ArrayList<>(2);
        objects.add(endCallReason);
        objects.add(mCallClientImpl.mCallSession.getCallId());
        objects.add(callId);
        // The payload is an Object[] of end reason, call id and client call id, in that order.
        message.obj = objects.toArray();
        // The message is deferred before the transition is requested, so it is delivered after the
        // state change instead of being handled here.
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }
}
