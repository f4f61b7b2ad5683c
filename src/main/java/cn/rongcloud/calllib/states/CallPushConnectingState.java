/*
 * Holds a pending accept-or-join request made while a pushed call was still incoming, and carries
 * it out once that call's start signal arrives. CallPushInComingState moves to this state and then
 * posts 10062, which stores the request in mAcceptCallAction. A later 10019 for the same callId
 * updates the session, sends a ring and runs the stored accept or join. A 10019 for another call,
 * or one that arrives with no stored request, sends the machine back to mIdleState and posts the
 * message again there. The events 10028 and 10020 report success and move to mConnectingState.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

public class CallPushConnectingState extends CallBaseState {

    /**
     * Set by 10062 and cleared in exit, so a stored request never carries over to a later visit to
     * this state.
     */
    private AcceptCallAction mAcceptCallAction;

    public CallPushConnectingState(RCCallClientImpl rongCallEngine) {
        super(rongCallEngine);
    }

    @Override
    public void enter() {
        super.enter();
        CallReportUtil.libStatus("CallProcessLog", "state", "CallPushConnectingState");
    }

    @Override
    public void exit() {
        super.exit();
        mAcceptCallAction = null;
    }

    @Override
    protected boolean handleMessage(Message message, MsgObjectWraper objectWraper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(message.what));
        switch (message.what) {
            case 10019:
                receivedStartCall(message, objectWraper);
                break;
            case 10028:
                // Slot 0 holds the callback that is told of success before the move to connecting.
                onSuccessCallback(objectWraper.getData(0));
                //加入 自动进入连接状态
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;
            case 10020:
                // Here the whole wrapper data is used as the callback rather than a slot.
                acceptSuccessWitoutTransitionTo(objectWraper.getData());
                //加入 自动进入连接状态
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;
            case 10062:
                //保存来电时要执行的动作
                mAcceptCallAction = objectWraper.getData();
                break;
            case 10064:
                hangUpCall(objectWraper.getData());
                break;
            case 10063:
                blockCall(mCallClientImpl, objectWraper);
                break;
            default:
                return false;
        }
        return true;
    }

    private void hangUpCall(String hungupCallId) {
    }

    private void receivedStartCall(Message message, MsgObjectWraper objectWraper) {
        String inviteCallId = objectWraper.getData(0);
        // isSameCall returns false when no request is stored, so that case also takes the idle
        // path below.
        if (isSameCall(inviteCallId)) {
            updateCallSession(mCallClientImpl, objectWraper);
            //向后台发送响铃信息
            String callId = mCallClientImpl.getCurrentCallSession().getCallId();
            ringCall(callId);
            if (mAcceptCallAction == null) {
                CallReportUtil.libError("CallProcessLog","desc","receivedStartCall().mAcceptCallAction is empty");
                return;
            }
            String mAcceptCallId = mAcceptCallAction.getCallId();
            IRCCallResultCallback callback = mAcceptCallAction.getCallback();
            boolean accept = mAcceptCallAction.isAccept();
            if (accept) {
                // The accept is started with no inviteUserId and reports to the callback saved
                // with the request.
                acceptCallGeneralMethod(mAcceptCallId, "", callback);
            } else {
                joinCallGeneralMethod(mAcceptCallId, callback);
            }
        } else {
            //不是同一通话，退到idle状态并重新处理该消息
            transitionTo(mCallClientImpl.mIdleState);
            // A new Message copied from the current one is posted instead of the one being
            // dispatched, and mIdleState handles it after the transition.
            Message m = new Message();
            m.copyFrom(message);
            sendMessage(m);
        }
    }

    private Boolean isSameCall(String inviteCallId) {
        CallReportUtil.libStatus("CallProcessLog","callId|desc",inviteCallId,"isSameCall()");
        if (mAcceptCallAction == null) {
            CallReportUtil.libError("CallProcessLog","desc","isSameCall().mAcceptCallAction is empty");
            return false;
        }
        // TextUtils.equals treats two null ids as equal and a single null as different.
        return TextUtils.equals(mAcceptCallAction.getCallId(), inviteCallId);
    }

}
