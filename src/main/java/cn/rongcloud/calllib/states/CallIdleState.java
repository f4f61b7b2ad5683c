/*
 * Idle stage of the call state machine: on entry it cancels the last call's timer and pending
 * retry work, then turns incoming-call, accept and join messages into actions. Accept and join
 * follow the same pipeline: check the RTC service, preconnect the media server, fetch the latest
 * session through CallSignalManager, then enqueue retried work on RetryClient. When that work
 * succeeds it posts a result message back to this state: 20074 for accept and 10006 for join. The
 * handler for that message stores the session, fires the caller's success callback and moves to
 * mConnectingState. Failures are logged through CallReportUtil and passed to the caller's
 * callback, except a failed accept attempt, which goes to onAcceptCallFailed.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.AcceptCallWork;
import cn.rongcloud.calllib.retry.work.JoinCallWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.CarrierPhoneTools;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus;

/**
 * 通话生命周期:空闲状态
 */
public class CallIdleState extends CallBaseState {

    /**
     * Also serves as the state name returned by getName, which appears in every process log line
     * written by handleMessage.
     */
    private static final String TAG = "CallIdleState";

    public CallIdleState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        //取消上一次通话的计时器和未完成的重试任务
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        // With no current session the id falls back to an empty string before the timer is
        // cancelled.
        String callId = callSession != null ? callSession.getCallId() : "";
        TimerUtils.getInstance().cancelTimer(callId);
        // Retry work is cleared on RetryClient, the same queue that the accept and join work below
        // is enqueued on.
        RetryClient.getInstance().cancelNonLongTermRetentionWork();
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    protected boolean handleMessage(Message message, MsgObjectWraper objectWraper) {
        // Each event is logged with this state's name before dispatch, including events that fall
        // through to default.
        CallReportUtil.libStatus("CallProcessLog","state|event",getName(),CallEvent.eventToString(message.what));
        switch (message.what) {
            case 10019:
                //收到来电，进入来电状态
                CallSessionImpl incomingSession = new CallSessionImpl(objectWraper, 0, 0, System.currentTimeMillis(), 0, 0, false);
                mCallClientImpl.setCallSession(incomingSession);
                // Listeners hear of the call before the state changes, with wrapper slot 5 as the
                // extra argument.
                onReceivedCall(incomingSession, objectWraper.getData(5));
                // The IM connection status is read only for diagnostics: the move to the incoming
                // state happens whatever the status is, and any status other than CONNECTED, null
                // included (logged as "null"), is only reported.
                ConnectionStatus cs = IMManager.getInstance().getCurrentIMConnectionStatus();
                mCallClientImpl.transitionTo(mCallClientImpl.mIncomingState);
                if (cs != ConnectionStatus.CONNECTED) {
                    String errorCS = cs == null ? "null" : cs.name();
                    CallReportUtil.libError("CallProcessLog","connectionStatus|desc",errorCS,"RECEIVED_START_CALL mCallClientImpl.mPushInComingState");
                    Log.e("CallProcessLog", "connectionStatus: " + errorCS + " ,RECEIVED_START_CALL mCallClientImpl.mPushInComingState");
                }
                break;
            case 10003:
                //接听
                String acceptCallId = objectWraper.getData(0);
                // The pending timer for this callId is dropped before the accept pipeline starts.
                TimerUtils.getInstance().cancelTimer(acceptCallId);
                String mediaType = objectWraper.getData(1);
                // Slot 2 carries the caller's IRCCallResultCallback, which every outcome of the
                // accept reports to.
                accept(acceptCallId, mediaType, objectWraper.getData(2));
                break;
            case 10016:
                receivedCallRecords(objectWraper.getData(0));
                break;
            case 10022:
                // Wrapper slots 0 through 4 are forwarded in order and unchanged.
                receivedRemoteUserStatusChange(objectWraper.getData(0), objectWraper.getData(1),
                        objectWraper.getData(2), objectWraper.getData(3), objectWraper.getData(4));
                break;
            case 10005: {
                //加入通话
                String callId = objectWraper.getData(0);
                TimerUtils.getInstance().cancelTimer(callId);
                joinCall(callId, objectWraper.getData(1));
            }
            break;
            case 10010:
                // The room is left with a null callback, so the outcome is not observed here.
                RTCManager.getInstance().leaveRoom(null);
                break;
            case 10006: {
                //加入通话成功
                CallSessionImpl callSessionImpl1 = objectWraper.getData(0);
                CallUtils.saveCallId(callSessionImpl1.getCallId());
                CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, callSessionImpl1.getCallId());
                // The session becomes current before the success callback runs, so code that
                // reacts to the callback already sees it.
                mCallClientImpl.setCallSession(callSessionImpl1);
                onSuccessCallback(objectWraper.getData(1));
                //成功之后可以清空保存的callsession
                mCallClientImpl.setTemporaryCallSession(callSessionImpl1.getCallId(),null);
                //更新保密会话配置
                CallUtils.updateRCConfigSecretChat(callSessionImpl1, mCallClientImpl.getCallConfig(), "joinCallSuccess");
                // The transition to connecting comes only after all of the bookkeeping above.
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
            }
            break;
            case 20074: {
                //接听成功
                CallSessionImpl callSessionImpl = objectWraper.getData(0);
                // A missing session leads only to diagnostics: the payload length and the class
                // name of each element are reported, no callback is called and the machine stays
                // idle.
                if (callSessionImpl == null) {
                    // The try covers the array cast and the getClass call on each element; any
                    // exception is reported as a cast exception and the case ends.
                    try {
                        Object object = objectWraper.getData();
                        if (object != null && object instanceof Object[]) {
                            Object[] objects = (Object[]) object;
                            int objectLength = objects.length;
                            StringBuffer tempStrBuff = new StringBuffer();
                            tempStrBuff.append("CallSessionImpl is empty,object array length:" + objectLength);
                            if (objectLength > 0) {
                                for (Object obj : objects) {
                                    tempStrBuff.append(" className:" + obj.getClass().getSimpleName());
                                }
                            }
                            CallReportUtil.libError("CallProcessLog","event|desc",CallEvent.eventToString(message.what),tempStrBuff.toString());
                        }
                    } catch (Exception e) {
                        CallReportUtil.libError("CallProcessLog","event|desc",CallEvent.eventToString(message.what),"cast exception,e:" + e.getMessage());
                        break;
                    }
                } else {
                    String callId = callSessionImpl.getCallId();
                    CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, callId);
                    CallUtils.saveCallId(callId);
                    mCallClientImpl.setCallSession(callSessionImpl);
                    //成功之后可以清空保存的callsession
                    mCallClientImpl.setTemporaryCallSession(callId,null);
                    // Here the success callback fires after the temporary session is cleared,
                    // which is the reverse of the order used on the join path.
                    onSuccessCallback(objectWraper.getData(1));
                    CallUtils.updateRCConfigSecretChat(callSessionImpl, mCallClientImpl.getCallConfig(), "acceptCallSuccessWithCallSession");
                    mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                }
            }
            break;
            case 10042: {
                //超时
                String callId = objectWraper.getData();
                timeOut(callId);
            }
            break;
            default:
                // Unhandled events return false, so they are reported as not consumed by this
                // state.
                return false;
        }
        return true;
    }

    /**
     * The latest session is fetched from the signalling layer. On success it goes to
     * acceptCallWithCallSession, and on failure the caller's callback gets the error. In both
     * cases the listener wrapper receives an onCallSignalSent notice for the accept, carrying
     * either the session text or the error code.
     */
    private void queryAndAcceptCall(final String callId, String inviteUserId, final IRCCallResultCallback callResultCallback) {
        CallReportUtil.libStatus("acceptCall","callId|desc",callId,"getCallSession");
        CallSignalManager.getInstance().getCallSession(callId, new IRCCallResultDataCallback<RCRTCRongCallSession>() {
            @Override
            public void onSuccess(RCRTCRongCallSession callSession) {
                mCallClientImpl.getCallListenerWrapper().onCallSignalSent(10003, "ACCEPT_CALL", "callId=" + callId, callSession.toString(), null);
                acceptCallWithCallSession(callId, callSession, inviteUserId, callResultCallback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                mCallClientImpl.getCallListenerWrapper().onCallSignalSent(10003, "ACCEPT_CALL", "callId=" + callId, "", errorCode);
                CallReportUtil.libError("acceptCall","callId|code",callId,errorCode.getValue());
                onFailedCallback(errorCode, callResultCallback);
            }
        });
    }

    /**
     * Entry point for the accept event: it fails at once with ENGINE_NOT_FOUND when the RTC
     * service is unavailable, otherwise it starts the media-server preconnect and then queries and
     * accepts.
     */
    private void accept(String callId, String inviteUserId, IRCCallResultCallback callResultCallback) {
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callResultCallback);
            return;
        }
        RTCManager.getInstance().preconnectMediaServer();
        queryAndAcceptCall(callId, inviteUserId, callResultCallback);
    }

    /**
     * 拉去最新的呼叫会话后调用接听接口
     *
     * @param rongCallSession
     * @param callId
     * @param callResultCallback
     */
    private void acceptCallWithCallSession(final String callId, final RCRTCRongCallSession rongCallSession, String inviteUserId, final IRCCallResultCallback callResultCallback) {
        // AcceptCallWork is wrapped in a TimeIntervalStrategy and retried on RetryClient at the
        // interval from CallUtils.retryTimeInterval(). A success posts 20074 with the fetched
        // session, so handleMessage finishes the accept on the state machine thread instead of
        // inside this callback.
        CallReportUtil.libTask("acceptCall","callId",callId);
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new AcceptCallWork(callId, inviteUserId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("acceptCall","callSession",rongCallSession.toString());
                sendMessage(20074, rongCallSession, callResultCallback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("acceptCall","callId|code",callId,errorCode.getValue());
                // A single failed attempt goes to onAcceptCallFailed rather than straight to the
                // caller's callback.
                onAcceptCallFailed(errorCode, callResultCallback);
            }
        })).setTag("IdleAcceptCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        // When retrying ends, the object the listener receives is cast to
                        // CallErrorCode and reported to the caller as the final error.
                        onFailedCallback((CallErrorCode) obj, callResultCallback);
                    }

                    @Override
                    public void onInterrupt() {
                        // An interrupted retry reaches the caller as EXECUTION_METHOD_INTERRUPTED.
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callResultCallback);
                    }
                }).build();
        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * This is the join counterpart of queryAndAcceptCall: the session is fetched first, and a
     * fetch failure goes straight to the caller's callback with no signal notice.
     */
    private void queryAndJoinCall(final String callId, final IRCCallResultCallback callResultCallback) {
        CallReportUtil.libStatus("joinCall","callId|desc",callId,"getCallSession");
        CallSignalManager.getInstance().getCallSession(callId, new IRCCallResultDataCallback<RCRTCRongCallSession>() {
            @Override
            public void onSuccess(RCRTCRongCallSession rongCallSession) {
                joinCallWithCallSession(callId, rongCallSession, callResultCallback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("joinCall","callId|code|desc",callId,errorCode.getValue(),"getCallSession");
                onFailedCallback(errorCode, callResultCallback);
            }
        });
    }

    private void joinCallWithCallSession(final String callId, final RCRTCRongCallSession callSession, final IRCCallResultCallback callResultCallback) {
        CallReportUtil.libTask("joinCall","callId",callId);
        // Same retry setup as the accept path, under the tag "JoinCallWork"; a success posts 10006
        // so that handleMessage finishes the join.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new JoinCallWork(callId, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Logs whether the fetched session is null before it is posted as the
                        // 10006 payload.
                        CallReportUtil.libRes("joinCall","callId|callSessionEmpty",callId,callSession == null);
                        sendMessage(10006, callSession, callResultCallback);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("joinCall","callId|code",callId,errorCode);
                        // Unlike accept, a failed join attempt goes straight to the caller's
                        // callback.
                        onFailedCallback(errorCode, callResultCallback);
                    }
                }))
                .setTag("JoinCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        // Each final outcome, whether completion or interruption, is logged with
                        // its error code before the caller is told.
                        CallErrorCode callErrorCode = (CallErrorCode) obj;
                        CallReportUtil.libError("joinCall","callId|code",callId,callErrorCode.getValue());

                        onFailedCallback(callErrorCode, callResultCallback);
                    }

                    @Override
                    public void onInterrupt() {
                        CallErrorCode callErrorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                        CallReportUtil.libError("joinCall","callId|code",callId,callErrorCode.getValue());

                        onFailedCallback(callErrorCode, callResultCallback);
                    }
                }).build();
        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * Entry point for the join event, with the same RTC check and media-server preconnect as
     * accept.
     */
    private void joinCall(String callId, IRCCallResultCallback callResultCallback) {
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callResultCallback);
            return;
        }
        RTCManager.getInstance().preconnectMediaServer();
        queryAndJoinCall(callId, callResultCallback);
    }
}
