/*
 * First stage for a pushed incoming call, before its start signal has arrived. An accept (10003)
 * or join (10005) request reports success to its callback right away, moves to
 * mPushConnectingState and posts the request there as 10062, to be run when the signal comes. A
 * start signal (10019) for the current session's callId updates the session and moves to
 * mIncomingState. A signal for any other call returns to mIdleState and is posted again there.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

/**
 * 当前收到来电的大状态
 */
public class CallPushInComingState extends CallBaseState {


    public CallPushInComingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }


    @Override
    protected boolean handleMessage(Message message, MsgObjectWraper objectWraper) {
        CallReportUtil.libStatus("CallProcessLog","state|event",getName(),CallEvent.eventToString(message.what));
        switch (message.what) {
            case 10003:
                acceptOrJoinCall(objectWraper, true);
                break;
            case 10005:
                acceptOrJoinCall(objectWraper, false);
                return false;
            case 10019:
                String inviteCallId = objectWraper.getData(0);
                // A null current session counts as a different call and takes the idle path.
                if (mCallClientImpl.getCurrentCallSession() != null && TextUtils.equals(mCallClientImpl.getCurrentCallSession().getCallId(), inviteCallId)) {
                    updateCallSession(mCallClientImpl, objectWraper);
                    transitionTo(mCallClientImpl.mIncomingState);
                } else {
                    //不是同一通话，退到idle状态并重新处理该消息
                    transitionTo(mCallClientImpl.mIdleState);
                    Message m = new Message();
                    m.copyFrom(message);
                    sendMessage(m);
                }
                break;
            case 10063:
                blockCall(mCallClientImpl, objectWraper);
                break;
            // This event is consumed without any action in this state.
            case 10064:
                break;
            default:
                return false;
        }
        return true;
    }

    private void acceptOrJoinCall(MsgObjectWraper objectWraper, boolean accept) {
        String mAcceptCallId = objectWraper.getData(0);
        CallReportUtil.libTask("acceptPushCall","callId",mAcceptCallId);

        IRCCallResultCallback callback = objectWraper.getData(1);
        AcceptCallAction action = new AcceptCallAction(mAcceptCallId, callback, accept);
        // Success is reported before the call is actually accepted or joined; the real work
        // happens later in mPushConnectingState.
        acceptSuccessWitoutTransitionTo(action.getCallback());
        // The transition comes before 10062 is posted, so the action is handled by
        // mPushConnectingState, which stores it until the start signal arrives.
        transitionTo(mCallClientImpl.mPushConnectingState);
        //将来电执行的动作发送到 mPushConnectingState 状态处理
        sendMessage(10062, action);
    }

    @Override
    public void enter() {
        super.enter();
        CallReportUtil.libStatus("CallProcessLog","state","PushInComingState");
    }

}
