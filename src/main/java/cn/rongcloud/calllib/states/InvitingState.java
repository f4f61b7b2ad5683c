/*
 * Handles an outgoing call while its invitation is pending. Group calls move straight to the
 * connecting state. Other calls start the call timer, and when it times out they send NO_ANSWER
 * signaling and hand over to the disconnecting state. An RTC-room join that arrives while still
 * inviting is undone, and remote status changes go to the base state's handler.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

/**
 * This type handles Inviting state
 */
public class InvitingState extends CallBaseState {

    /**
     * Serves as the log tag and as the state name that getName returns.
     */
    private static final String TAG = "InvitingState";

    /**
     * Constructor of the class.
     *
     * @param callClientImpl call client impl type
     */
    public InvitingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        if (mCallClientImpl.mCallSession.getCallType() == RCCallType.GROUP) { // Group calls go
            // straight to the
            // connecting state
            mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
        } else {
            TimerUtils.getInstance().startTimer(mCallClientImpl, mCallClientImpl.mCallSession.getCallId());
        }
        // The timestamp reset and the start time below also run for group calls, after the
        // transition has been requested.
        CallTimeStampManager.getInstance().init();
        mCallClientImpl.mCallSession.setStartCallLocalTime(System.currentTimeMillis());
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    protected boolean handleMessage(Message msg, MsgObjectWraper result) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        // Only the default branch sets this to false, which marks the event as not consumed by
        // this state.
        boolean handled = true;
        switch (msg.what) {
            // joined the RTC room while still inviting
            case 10010:
                // A room join that completes while the call is still inviting is undone at once by
                // leaving the room.
                RTCManager.getInstance().leaveRoom(null);
                break;
            // call timed out
            case 10042:
                // The id comes from the session rather than the message, so the timer, the
                // signaling and the hand-over all target the current call.
                String callId = mCallClientImpl.mCallSession.getCallId();
                TimerUtils.getInstance().cancelTimer(callId);
                sendTimeoutSignaling(callId, RCCallUserSessionStatus.NO_ANSWER);
                timeOutTransitionToDisconnectingState(mCallClientImpl.mCallSession.getCallId(),
                        RCCallReason.NO_ANSWER);
                break;
            // remote user status changed
            case 10022:
                String roomId = (String) result.getData(0);
                // This branch takes the call id from the payload and reuses the variable declared
                // in the timeout branch.
                callId = (String) result.getData(1);
                Integer remoteUserStatus = (Integer) result.getData(2);
                RCCallReason rcCallReason = (RCCallReason) result.getData(3);
                Boolean fromLocalEvent = (Boolean) result.getData(4);
                receivedRemoteUserStatusChange(roomId, callId, remoteUserStatus, rcCallReason, fromLocalEvent);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
