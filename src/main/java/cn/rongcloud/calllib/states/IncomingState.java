/*
 * Handles a call ringing on this device until it is accepted, joined, times out or hits a busy
 * line. On entry it cancels pending retry work that is not held long-term, starts ringing and the
 * call timer, and records the local start time. Accept and join requests go to the base-state
 * helpers, and their outcomes arrive as separate success and failure events. On success, the
 * secret-chat config is updated and the state moves to connecting, where the RTC room is joined.
 * The timeout and busy events stop the timer and hand over to the disconnecting state.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.JoinCallWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.calllib.utils.lifecy.CallEventLifecycleUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;

/**
 * This type handles incoming state
 */
public class IncomingState extends CallBaseState {

    /**
     * Serves as the log tag and as the state name that getName returns.
     */
    private static final String TAG = "IncomingState";

    /**
     * Constructor of the class.
     *
     * @param callClientImpl call client impl type
     */
    public IncomingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        CallEventLifecycleUtils.getInstance().onIncomingStateEnter();
        // Pending retry work that is not marked for long-term retention is cancelled before
        // ringing starts.
        RetryClient.getInstance().cancelNonLongTermRetentionWork();
        String callId = mCallClientImpl.mCallSession.getCallId();
        ringCall(callId);
        // The timer is keyed by call id, which is the same key the timeout and busy branches pass
        // to cancelTimer.
        TimerUtils.getInstance().startTimer(mCallClientImpl, callId);
        CallTimeStampManager.getInstance().init();
        // Records the wall-clock time at which the local device started ringing.
        mCallClientImpl.mCallSession.setStartCallLocalTime(System.currentTimeMillis());
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    protected boolean handleMessage(Message msg, MsgObjectWraper result) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            // accept the call
            case 10003:
                // The payload order is call id, tag and callback; the call id is read last but
                // passed first.
                String tag = (String) result.getData(1);
                IRCCallResultCallback callback = (IRCCallResultCallback) result.getData(2);
                acceptCallGeneralMethod((String) result.getData(0), tag, callback);
                break;
            // accepting the call failed
            case 10025:
                CallErrorCode callErrorCode = (CallErrorCode) result.getData(0);
                IRCCallFailedCallback failedCallback = (IRCCallFailedCallback) result.getData(1);
                // The failure callback comes from the payload, so the error is reported to the
                // caller that made the request.
                onAcceptCallFailed(callErrorCode, failedCallback);
                break;
            // join the call
            case 10005:
                String callId = (String) result.getData(0);
                IRCCallResultCallback resultCallback = (IRCCallResultCallback) result.getData(1);
                joinCallGeneralMethod(callId, resultCallback);
                break;
            // joining the call succeeded
            case 10028:
                // The caller's callback is notified before the config update and the transition.
                onSuccessCallback((IRCCallResultCallback) result.getData(0));
                CallUtils.updateRCConfigSecretChat(mCallClientImpl.mCallSession, mCallClientImpl.getCallConfig(),
                        "incomingJoinCallSuccess");
                // When the connecting state is entered, it joins the RTC room with this session's
                // call id.
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;
            // joining the call failed
            case 10029:
                // A join failure is handled by the same routine as an accept failure, and reuses
                // the variables declared in the 10025 branch.
                callErrorCode = (CallErrorCode) result.getData(0);
                failedCallback = (IRCCallFailedCallback) result.getData(1);
                onAcceptCallFailed(callErrorCode, failedCallback);
                break;
            // accepting the call succeeded
            case 10020:
                // getData() without an index returns the sole payload, the callback; this branch
                // then performs the transition itself after updating the secret-chat config.
                acceptSuccessWitoutTransitionTo((IRCCallResultCallback) result.getData());
                CallUtils.updateRCConfigSecretChat(mCallClientImpl.mCallSession, mCallClientImpl.getCallConfig(),
                        "acceptCallSuccess");
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;
            // joined the RTC room while still ringing
            case 10010:
                // A room join that completes while the call is still ringing is undone at once by
                // leaving the room.
                RTCManager.getInstance().leaveRoom(null);
                break;
            // call timed out
            case 10042:
                // The timer is cancelled first. Then timeout signaling is sent with status MISSED,
                // and the call is handed to the disconnecting state with end reason MISSED.
                TimerUtils.getInstance().cancelTimer(mCallClientImpl.mCallSession.getCallId());
                sendTimeoutSignaling(mCallClientImpl.mCallSession.getCallId(),
                        RCCallUserSessionStatus.MISSED);
                timeOutTransitionToDisconnectingState(mCallClientImpl.mCallSession.getCallId(),
                        RCCallReason.MISSED);
                break;
            // remote user status changed
            case 10022:
                String roomId = (String) result.getData(0);
                // This branch reads the call id from the payload and reuses the variable declared
                // in the 10005 branch.
                callId = (String) result.getData(1);
                Integer remoteUserStatus = (Integer) result.getData(2);
                RCCallReason rcCallReason = (RCCallReason) result.getData(3);
                Boolean fromLocalEvent = (Boolean) result.getData(4);
                receivedRemoteUserStatusChange(roomId, callId, remoteUserStatus, rcCallReason, fromLocalEvent);
                break;
            // line busy while ringing
            case 10008:
                // The payload carries the call id and the callback, both of which are forwarded to
                // the busy-line hand-over.
                sysStatusUpBusyLineRinging((String) result.getData(0), (IRCCallResultCallback) result.getData(1));
                break;
            default:
                return false;
        }

        return true;
    }

    private void joinCallInternal(final String callId, final IRCCallResultCallback callback) {
        CallReportUtil.libTask("joinCall","callId",callId);
        RTCManager.getInstance().preconnectMediaServer();
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new JoinCallWork(callId,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        CallReportUtil.libRes("joinCall","callId",callId);
                        sendMessage(10028, callback);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("joinCall","callId|code",callId,errorCode);
                        sendMessage(10029, errorCode, callback);
                    }
                }))
                .setTag("JoinCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        CallReportUtil.libError("joinCall","callId|code",callId,((CallErrorCode)obj).getValue());
                        sendMessage(10029, (CallErrorCode) obj, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10029, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                }).build();
        RetryClient.getInstance().enqueue(strategy);
    }

    private void sysStatusUpBusyLineRinging(String callId, IRCCallResultCallback callback) {
        // The timer is stopped before the hand-over, so no timeout event follows the state change.
        TimerUtils.getInstance().cancelTimer(callId);
        Message message = Message.obtain();
        message.what = 20056;
        ArrayList<Object> objects = new ArrayList<>(2);
        objects.add(callId);
        objects.add(callback);
        // The payload is an Object[] of call id and then callback.
        message.obj = objects.toArray();
        // The message is deferred before the transition is requested, so it is delivered after the
        // state change.
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

}
