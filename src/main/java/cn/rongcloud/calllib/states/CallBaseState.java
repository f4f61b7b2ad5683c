/*
 * Forms the shared base for the call states of a message-driven state machine: each incoming
 * Message first goes through the handling common to all states, and only codes that are not
 * handled there reach the subclass's handleMessage. Network operations such as accept, join, ring,
 * timeout and ending leftover calls are wrapped in retry works queued on RetryClient. Their
 * results come back as new messages through sendMessage or go straight to the caller's callback.
 * Hang-up, kick and timeout helpers queue a deferred message with its payload before switching the
 * client to the disconnecting state. Almost every helper first checks whether a callId is the
 * client's live mCallSession and otherwise falls back to the temporary session held for that id.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCUserVersionSupportInfoImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.AcceptCallWork;
import cn.rongcloud.calllib.retry.work.EndUserAbnormalCallsWork;
import cn.rongcloud.calllib.retry.work.JoinCallWork;
import cn.rongcloud.calllib.retry.work.RingCallWork;
import cn.rongcloud.calllib.retry.work.TimeoutWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.GroupCallExtraManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.CarrierPhoneTools;
import cn.rongcloud.calllib.utils.SharedPreferencesUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import io.rong.imlib.IMLibRTCClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses only have to supply handleMessage. The helpers below own no state of their own; they
 * read and change the client's mCallSession, its temporary sessions and its state objects
 * directly.
 */
public abstract class CallBaseState extends AbstractBaseState {
    /**
     * Returned by getName, so it is the state label that processMessage writes into the
     * CallProcessLog report.
     */
    private static final String TAG = "CallBaseState";

    public CallBaseState(RCCallClientImpl client) {
        super(client);
    }

    /**
     * Returns true for the codes handled here and false for any other code, so that processMessage
     * can pass the rest to the subclass. A handled code returns true even when its branch does
     * nothing, for example a 10015 sync about the live call.
     */
    private boolean commonMessage(Message msg, MsgObjectWraper wraper) {
        boolean result = true;
        switch (msg.what) {
            case 10015: {//多端同步 ,呼叫或者接听
                String callId = wraper.getData(0);
                // A sync about the call already held in mCallSession is ignored. Other calls are
                // reported to the received-call listener, with the raw status converted to
                // RCCallSessionStatus.
                if (!isCurrentCallSession(callId)) {
                        mCallClientImpl.getReceivedCallListenerWrapper().onReceivedOtherClientCallChange(
                                callId,
                                RCCallSessionStatus.getCallSessionStatus(wraper.getData(1)),
                                wraper.getData(2));
                }

                break;
            }

            case 10017: {//服务器同步通知通话状态改变
                // The payload order is callId, session status, server start time and current user
                // status, matching the parameters of receivedCallStatusChange.
                receivedCallStatusChange(
                        wraper.getData(0),
                        wraper.getData(1),
                        wraper.getData(2),
                        wraper.getData(3));

                break;
            }
            case 20050://结束异常请求
            {
                // The payload is the hang-up-all flag followed by the result callback. The work is
                // only queued here; its success comes back later as code 20051.
                endUserAbnormalCalls(wraper.getData(0), wraper.getData(1));
                break;
            }
            case 20051://结束异常请求 Success
            {
                // The callback is the single payload posted by the EndUserAbnormalCallsWork
                // success branch. The stored list of unfinished call ids is removed only on this
                // path, so a failed request leaves the entry in place.
                IRCCallResultCallback callback = wraper.getData();
                onSuccessCallback(callback);
                CallReportUtil.libStatus("endUserAbnormalCalls", "desc", "remove");
                String key = CallUtils.getDidNotEndTheCallNormallyKey();
                SharedPreferencesUtils.getInstance().remove(key);
                break;
            }
            case 20060://通话记录已读状态
            {
                // Both payload values are passed unchanged to the call record listener.
                mCallClientImpl.getCallRecordEventListener().onCallRecordReadStatus(
                        wraper.getData(0),wraper.getData(1));
                break;
            }

            default:
                // Returning false here is what lets processMessage hand the message to the
                // subclass handler.
                result = false;
                break;
        }

        return result;
    }

    /**
     * 结束本地记录的未正常结束的通话（当前通话除外）
     */
    private void endUserAbnormalCalls(final boolean isHangupAllCalls, final IRCCallResultCallback callback) {
        // The preference value under this key is parsed below as a JSON array of call id strings.
        String key = CallUtils.getDidNotEndTheCallNormallyKey();
        String method = "";
        // method is assigned inside the argument list, so the value that is logged and the value
        // that is parsed are the same string, read once.
        CallReportUtil.libTask("endUserAbnormalCalls", "key|value|allDevice", key, (method = SharedPreferencesUtils.getInstance().getString(key)), isHangupAllCalls);
        String currentCallId = "";
        if (mCallClientImpl.mCallSession != null) {
            currentCallId = mCallClientImpl.mCallSession.getCallId();
        }
        List<String> callIds = new ArrayList<>();
        if (!TextUtils.isEmpty(method)) {
            try {
                JSONArray jsonArray = new JSONArray(method);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String callId = jsonArray.getString(i);

                    // The call that is live now is skipped and reported as an error, so this
                    // cleanup never ends it. For example, stored ids [a, b] with current call b
                    // send only [a].
                    if (TextUtils.equals(currentCallId, callId)) {
                        CallReportUtil.libError("endUserAbnormalCalls", "desc", "currentCallId");
                    } else {
                        callIds.add(callId);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Having nothing to end counts as success for the caller, although it is reported with
        // PARAMETER_ERROR. The preference entry is not removed on this path.
        if (callIds.size() == 0) {
            CallReportUtil.libError("endUserAbnormalCalls", "code", CallErrorCode.PARAMETER_ERROR.getValue());
            onSuccessCallback(callback);
            return;
        }
        // Success is posted back as message 20051 instead of being handled inline, so the
        // preference cleanup runs inside the state machine. Failures go to the callback directly.
        final TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new EndUserAbnormalCallsWork(callIds, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode code) {
                CallReportUtil.libError("endUserAbnormalCalls", "code", code.getValue());
                onFailedCallback(code, callback);
            }

            @Override
            public void onSuccess() {
                CallReportUtil.libRes("endUserAbnormalCalls", "", "");
                sendMessage(20051, callback);
            }
        }))
                .setTag("EndUserAbnormalCallsWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {

                    // Receives the final error once the retries stop. The cast throws if the
                    // object passed in is anything other than a CallErrorCode.
                    @Override
                    public void onComplete(Object obj) {
                        CallErrorCode code = (CallErrorCode) obj;
                        onFailedCallback(code, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();

        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * Applies a server status push to the session that owns callId. The live session also gets its
     * server start time, and CallTimeStampManager is seeded with the timer's global time
     * difference, but only when the new status is ON_CALL. A temporary session only has its status
     * replaced, and an unknown callId is dropped.
     */
    private void receivedCallStatusChange(String callId, int callStatus, long startTime, int currentUserStatus) {
        RCCallSessionStatus status = RCCallSessionStatus.getCallSessionStatus(callStatus);
        if (isCurrentCallSession(callId)) {
            Log.e("getCallTimeInfo2", "receivedCallStatusChange->status: " + callStatus + " ,startTime : " + startTime + " currentCallStatus: " + mCallClientImpl.mCallSession.getCallSessionStatus().name() + " ,currentUserSessionStatus: " + currentUserStatus);
            if (status == RCCallSessionStatus.ON_CALL) {
                mCallClientImpl.mCallSession.setCallServerStartTime(startTime);
                CallTimeStampManager.getInstance().setCallStartTime(callId, startTime, mCallClientImpl.mCallTimer.getGlobalTimeDifference(), currentUserStatus);
            }
            mCallClientImpl.mCallSession.setCallSessionStatus(status);
        } else {
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "receivedCallStatusChange");
            if (callSession != null) {
                callSession.setCallSessionStatus(status);
            }
        }
    }

    /**
     * Ends a call whose calling user is gone, cancelling its timer first. For the live call it
     * defers 20054 carrying the reason and then transitions, so that the message is queued for the
     * disconnecting state. A temporary session is reported as disconnected directly.
     */
    private void receivedCallingUserEnded(String callId, RCCallReason reason) {
        TimerUtils.getInstance().cancelTimer(callId);
        if (isCurrentCallSession(callId)) {
            Message message = Message.obtain();
            message.what = 20054;
            List<Object> objects = new ArrayList<>(1);
            objects.add(reason);
            message.obj = objects.toArray();
            mCallClientImpl.deferMessage(message);
            mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
        } else {
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "receivedCallingUserEnded");
            if (callSession != null) {
                onCallDisconnected(callSession, reason);
            }
        }
    }

    /**
     * Accepts an incoming call. When no VoIP info is available it fails with ENGINE_NOT_FOUND and
     * returns to idle; otherwise it queues AcceptCallWork. Success posts 10020. Every failure
     * route, including exhausted retries and interruption, posts 10025 with the error code and the
     * callback for the subclass to handle.
     */
    protected void acceptCallGeneralMethod(final String callId, String extra, final IRCCallResultCallback callback) {
        TimerUtils.getInstance().cancelTimer(callId);
        if (rtcServiceNotAvailable()) {
            TimerUtils.getInstance().cancelTimer(callId);

            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
            return;
        }

        // Runs before the accept request is queued, so the media server connection starts while
        // the signalling is still in flight.
        RTCManager.getInstance().preconnectMediaServer();

        final TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new AcceptCallWork(callId, extra, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode code) {
                sendMessage(10025, code, callback);
            }

            @Override
            public void onSuccess(String message) {
                // Setting the start time here means a later CONNECTING update in updateUserInfo
                // will not overwrite it, because that branch only fires while the start time is
                // not positive.
                mCallClientImpl.mConnectedState.setStartTime(System.currentTimeMillis());
                sendMessage(10020, callback);
            }
        }))
                .setTag("IncomingAcceptCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        CallErrorCode code = (CallErrorCode) obj;
                        sendMessage(10025, code, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10025, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();

        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * Reports the carrier phone status for the live call and then completes the callback, leaving
     * the current state unchanged. mCallSession must be non-null.
     */
    protected void acceptSuccessWitoutTransitionTo(IRCCallResultCallback callback) {
        CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, mCallClientImpl.mCallSession.getCallId());
        onSuccessCallback(callback);
    }

    /**
     * Handles a call update coming from another client of the same logged-in user. CONNECTING or
     * ON_CALL sends the accept-on-other-client event with the current user id, and any finished or
     * idle status posts 20049 with the call id. Other statuses do nothing, and a null status
     * throws from the switch.
     */
    protected void blockCall(RCCallClientImpl client, MsgObjectWraper obj) {
        String otherClientCallId = obj.getData(0);
        RCCallUserSessionStatus imCallStatus = obj.getData(1);
        String otherClientLoginUserId = IMManager.getInstance().getCurrentUserId();
        switch (imCallStatus) {
            case CONNECTING:
            case ON_CALL:
                CallUtils.sendReceiveOtherClientAcceptEvent(client, otherClientCallId, otherClientLoginUserId);
                break;
            case ENDED:
            case NO_ANSWER:
            case MISSED:
            case CANCELED:
            case DECLINED:
            case ERROR:
            case IDLE:
                sendMessage(20049, otherClientCallId);
                break;
        }
    }

    /**************************************    全局共同方法    **************************************/
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Looks the user up in the live session, or else in the temporary session for callId. Returns
     * NONE when neither holds the call.
     */
    public RCCallUserSessionStatus getUserSessionStatus(String callId, String userId) {
        RCCallUserSessionStatus status = RCCallUserSessionStatus.NONE;
        if (isCurrentCallSession(callId)) {
            status = mCallClientImpl.mCallSession.getUserSessionStatus(userId);
        } else {
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "getUserSessionStatus");
            if (callSession != null) {
                status = callSession.getUserSessionStatus(userId);
            }
        }

        return status;
    }

    /**
     * 不同子类实现自己的处理事件的方式
     */
    protected abstract boolean handleMessage(Message msg, MsgObjectWraper wraper);

    /**
     * Defers 10035 with the payload callId, callback, reason and extra in that order, then
     * switches to the disconnecting state. The receiving handler reads the payload by position, so
     * the order must stay as it is.
     */
    protected void hangupActionTransitionToDisconnectingState(String callId, RCCallReason reason, CallExtension extra, IRCCallResultCallback callback) {
        Message message = Message.obtain();
        message.what = 10035;
        List<Object> objects = new ArrayList<>(3);
        objects.add(callId);
        objects.add(callback);
        objects.add(reason);
        objects.add(extra);
        message.obj = objects.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * Only in a one-to-one call, and only when userId is the calling user, is the user ignored; in
     * group calls this always returns false. It requires a live mCallSession.
     */
    protected boolean ignoreCallUser(String userId) {
        String callingUserId = mCallClientImpl.mCallSession.getCallingUserId();
        if (isPrivateChat() && TextUtils.equals(userId, mCallClientImpl.mCallSession.getCallingUserId())) {
            CallReportUtil.libStatus("CallProcessLog", "userId|callingUserId|desc", userId, callingUserId, "1v1.ignore calling user");
            return true;
        }
        return false;
    }

    /**
     * False when no session is live, which sends callers to the temporary session lookup.
     */
    protected boolean isCurrentCallSession(String callId) {
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        return callSession != null && TextUtils.equals(callId, callSession.getCallId());
    }

    /**
     * Reads mCallSession without a null check, so it is only valid while a call is held.
     */
    protected boolean isPrivateChat() {
        return mCallClientImpl.mCallSession.getCallType() == RCCallType.PRIVATE;
    }

    /**
     * Joins an existing call through JoinCallWork after cancelling the call's timer and starting
     * the media server connection early. Success posts 10028, and every failure path posts 10029
     * with the code and the callback.
     */
    protected void joinCallGeneralMethod(final String callId, final IRCCallResultCallback callback) {
        TimerUtils.getInstance().cancelTimer(callId);
        CallReportUtil.libTask("joinCall", "callId", callId);
        RTCManager.getInstance().preconnectMediaServer();
        final TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new JoinCallWork(callId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode code) {
                CallReportUtil.libError("joinCall", "callId|code", callId, code);
                sendMessage(10029, code, callback);
            }

            @Override
            public void onSuccess(String message) {
                CallReportUtil.libRes("joinCall", "callId", callId);
                sendMessage(10028, callback);
            }
        }))
                .setTag("JoinCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        CallErrorCode code = (CallErrorCode) obj;
                        CallReportUtil.libError("joinCall", "callId|code", callId, code.getValue());
                        sendMessage(10029, code, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10029, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();

        RetryClient.getInstance().enqueue(strategy);
    }

    protected void onAcceptCallFailed(final CallErrorCode code, final IRCCallFailedCallback callback) {
        // Error 41010 does not simply fail. The code, the reason ENDED and the callback are
        // deferred as 20036, and the client moves to disconnecting so that state can finish the
        // call. Any other code fails the callback at once and returns to idle.
        if (code.getValue() == 41010) {
            Message message = Message.obtain();
            message.what = 20036;
            List<Object> objects = new ArrayList<>(2);
            objects.add(code);
            objects.add(RCCallReason.ENDED);
            objects.add(callback);
            message.obj = objects.toArray();
            mCallClientImpl.deferMessage(message);
            mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
        } else {
            onFailedCallback(code, callback);
            mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
        }
    }

    /**
     * Deletes the call id through CallUtils, notifies the call listener with a copy of the
     * session, and only then drops the temporary session for that id. A null session still reaches
     * the listener; only the two id-based steps are skipped.
     */
    protected void onCallDisconnected(CallSessionImpl callSession, RCCallReason reason) {
        if (callSession != null) {
            CallUtils.deleteCallId(callSession.getCallId());
        }
        mCallClientImpl.getCallListenerWrapper().onCallDisconnected(CallUtils.copyCallSession(callSession), reason);
        if (callSession != null) {
            mCallClientImpl.setTemporaryCallSession(callSession.getCallId(), null);
        }
    }

    protected void onReceivedCall(CallSessionImpl callSession, String userData) {
        // The id is saved before the listener runs; onCallDisconnected deletes it again when the
        // call ends.
        CallUtils.saveCallId(callSession.getCallId());
        mCallClientImpl.getReceivedCallListenerWrapper().onReceivedCall(callSession, userData);
    }

    /**
     * Turns entries such as {"userId":"u1","sessionStatus":n} into RCCallUserImpl objects, using
     * the same integer n for both the session status and the reason. A missing userId gives an
     * empty string, a missing status gives -1, and entries that are not objects are skipped. Null
     * or empty input gives an empty list.
     */
    protected List<RCCallUser> parseBusyUserListData(JSONArray userStatusJsonArray) {
        List<RCCallUser> busyList = new ArrayList<>();
        if (userStatusJsonArray != null && userStatusJsonArray.length() != 0) {
            for (int i = 0; i < userStatusJsonArray.length(); i++) {
                JSONObject object = userStatusJsonArray.optJSONObject(i);
                if (object != null) {
                    String user = object.optString("userId");
                    int status = object.optInt("sessionStatus", -1);
                    RCCallUserSessionStatus sessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(status);
                    RCCallReason reason = RCCallReason.valueOf(status);
                    busyList.add(new RCCallUserImpl(user, sessionStatus, reason, null));
                }
            }
        }
        return busyList;
    }

    /**
     * Reads an object whose keys are user ids and whose values are versions. For example,
     * {"u1":2,"u2":1} gives the entries (u1, 2) and (u2, 1), and a value that is not numeric
     * becomes 0. A null object, or one with no keys (for which names() returns null), is reported
     * and gives an empty list.
     */
    protected List<RCUserVersionSupportInfo> parseUserSupportListData(JSONObject versionInfoJsonArray) {
        List<RCUserVersionSupportInfo> versionList = new ArrayList<>();
        String userId;
        int version;
        if (versionInfoJsonArray == null) {
            CallReportUtil.libError("startCall", "desc", "parseUserSupportListData().JsonObject is empty");
            return versionList;
        }
        JSONArray jsonArray = versionInfoJsonArray.names();
        if (jsonArray == null) {
            CallReportUtil.libError("startCall", "desc", "parseUserSupportListData().JSONArray is empty");
            return versionList;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            userId = jsonArray.optString(i);
            version = versionInfoJsonArray.optInt(jsonArray.optString(i));
            versionList.add(new RCUserVersionSupportInfoImpl(userId, version));
        }
        return versionList;
    }

    @Override
    protected boolean processMessage(Message msg, MsgObjectWraper wraper) {
        // Each message is offered to commonMessage first, and only the messages handled there are
        // logged. The rest go to the subclass wrapped in a new MsgObjectWraper around msg.obj, and
        // the subclass's result is returned as is.
        boolean commonHandle = commonMessage(msg, wraper);
        if (commonHandle) {
            CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        } else {
            //执行子类特有的事件处理方法
            return handleMessage(msg, new MsgObjectWraper(msg.obj));
        }
        return true;
    }

    protected void receiveHangupMsgTransitionToDisconnectingState(String destUserId, RCCallReason reason) {
        Message message = Message.obtain();
        // Defers 10036 with the payload reason, then destUserId, before switching to the
        // disconnecting state.
        message.what = 10036;
        List<Object> objects = new ArrayList<>(2);
        objects.add(reason);
        objects.add(destUserId);
        message.obj = objects.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    protected void receivedCallRecords(RCRecord record) {
        mCallClientImpl.getReceivedCallListenerWrapper().onReceivedCallRecords(record);
    }

    /**
     * Records a remote user's status change and notifies the listener. When containsYourself is
     * false, it then ends the call if the session has finished. The reason used, whether the
     * listener is notified and any state change all depend on whether callId is the live call or a
     * temporary one.
     */
    protected void receivedRemoteUserStatusChange(final String callId, final String userId, final int status, RCCallReason reason, final boolean containsYourself) {
        CallReportUtil.libStatus("CallProcessLog", "callId|userId|userStatus|endCallReason|containsYourself|desc", callId, userId, RCCallUserSessionStatus.getCallUserSessionStatus(status).name(), reason.name(), containsYourself, "receivedRemoteUserStatusChange");
        if (reason == RCCallReason.ON_PHONE_ENDED) {
            //收到ON_PHONE_ENDED时，根据保存的用户状态是否为ON_PHONE，转换为本地回调的类型。
            if (isCurrentCallSession(callId)) {
                // ON_PHONE_ENDED is kept only when the user's stored reason is ON_PHONE; otherwise
                // it is replaced by the reason with the same value as status. When no session
                // exists for callId, it is kept unchanged.
                if (mCallClientImpl.getCurrentCallSession().getReason(userId) != RCCallReason.ON_PHONE)
                    reason = RCCallReason.valueOf(status);
            } else {
                CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "receivedRemoteUserStatusChange.ON_PHONE");
                if (callSession != null && callSession.getReason(userId) != RCCallReason.ON_PHONE)
                    reason = RCCallReason.valueOf(status);
            }
        }
        // The state is read before updateUserInfo runs, so the check below sees the state the
        // change arrived in.
        AbstractBaseState currentState = getCurrentState();
        RCCallUserSessionStatus connectionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(status);

        if (isCurrentCallSession(callId)
                //单聊时，邀请状态 被邀请者接听后，邀请者转到通话建立状态。
                && mCallClientImpl.mCallSession.getCallType() == RCCallType.PRIVATE
                && currentState == mCallClientImpl.mInvitingState
                && ((connectionStatus == RCCallUserSessionStatus.CONNECTING) || (connectionStatus == RCCallUserSessionStatus.ON_CALL))) {
            // The return below means the containsYourself end-of-call check never runs on this
            // path.
            updateUserInfo(callId, userId, connectionStatus, reason);
            TimerUtils.getInstance().cancelTimer(callId);
            //处理通话链接中消息
            String result = GroupCallExtraManager.getInstance().getExtra(callId, userId, connectionStatus, reason);
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, connectionStatus, reason, result);
            transitionTo(mCallClientImpl.mConnectingState);
            return;
        } else if (updateUserInfo(callId, userId, connectionStatus, reason)) {
            String result = GroupCallExtraManager.getInstance().getExtra(callId, userId, connectionStatus, reason);
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, connectionStatus, reason, result);
        }

        if (!containsYourself) {
            //挂断
            if (isCurrentCallSession(callId) && mCallClientImpl.mCallSession.getCallSessionStatus() == RCCallSessionStatus.ENDED) {
                TimerUtils.getInstance().cancelTimer(callId);
                receivedCallingUserEnded(callId, CallUtils.convertCallReason(reason));
            } else {
                CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "receivedRemoteUserStatusChange.containsYourself");
                if (callSession != null) {
                    // Any ended status recognised by CallUtils.callEnded disconnects a temporary
                    // session, not just ENDED.
                    if (CallUtils.callEnded(callSession.getCallSessionStatus())) {
                        TimerUtils.getInstance().cancelTimer(callId);
                        onCallDisconnected(callSession, CallUtils.convertCallReason(reason));
                    }
                } else {
                    CallReportUtil.libError("CallProcessLog", "callId|desc", callId, "receivedRemoteUserStatusChange().invalid callId");
                }
            }
        }
    }

    /**
     * Marks a user who appeared in the RTC room as ON_CALL and notifies with an empty extra,
     * unless the user is already ON_CALL, so repeated join events give a single callback. It
     * requires a live session.
     */
    protected void receivedRtcUserJoin(String userId) {
        String callId = mCallClientImpl.mCallSession.getCallId();
        RCCallUserSessionStatus currentUserStatus = mCallClientImpl.mCallSession.getUserSessionStatus(userId);

        CallReportUtil.libStatus("CallProcessLog", "userId|userStatus|desc", userId, currentUserStatus.name(), "receivedRtcUserJoin()");
        if (currentUserStatus == RCCallUserSessionStatus.ON_CALL) {
            return;
        }
        RCCallUserSessionStatus status = RCCallUserSessionStatus.ON_CALL;
        RCCallReason reason = RCCallReason.ON_CALL;
        updateUserInfo(callId, userId, status, reason);
        mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, status, reason, "");
    }

    /**
     * Sends the ringing signal through RingCallWork with retries. Outcomes are only reported;
     * nothing is posted back to the state machine and the state does not change.
     */
    protected void ringCall(final String callId) {
        CallReportUtil.libTask("ringCall", "callId", callId);
        final TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new RingCallWork(callId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode code) {
                CallReportUtil.libError("ringCall", "callId|code", callId, code.getValue());
            }

            @Override
            public void onSuccess(String message) {
                CallReportUtil.libRes("ringCall", "callId", callId);
            }
        }))
                .setTag("RingCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        CallErrorCode code = (CallErrorCode) obj;
                        CallReportUtil.libError("ringCall", "callId|code", callId, code.getValue());
                    }

                    @Override
                    public void onInterrupt() {
                        CallReportUtil.libError("ringCall", "callId|code", callId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                    }
                }).build();

        RetryClient.getInstance().enqueue(strategy);
    }

    protected void rtcKickActionTransitionToDisconnectingState(String callId, RCCallReason reason) {
        Message message = Message.obtain();
        // Defers 10034 with the payload callId, then reason, before switching to the disconnecting
        // state.
        message.what = 10034;
        List<Object> objects = new ArrayList<>(2);
        objects.add(callId);
        objects.add(reason);
        message.obj = objects.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    protected boolean rtcServiceNotAvailable() {
        // Null or empty VoIP info is treated as the RTC service being absent;
        // acceptCallGeneralMethod uses this to refuse the accept.
        String info = IMLibRTCClient.getInstance().getVoIPInfo();
        CallReportUtil.libStatus("VoIPInfo", "info", info);
        if (TextUtils.isEmpty(info)) {
            return true;
        }
        return false;
    }

    /**
     * Marks a user who left the RTC room as IDLE unless they are already IDLE or ENDED, so a
     * second leave event is only logged. The stored reason is IDLE, while the listener gets the
     * reason whose value equals the IDLE status value. In a one-to-one call, the other side
     * leaving also hangs up the call with ENDED.
     */
    protected void rtcUserLeft(String userId) {
        RCCallUserSessionStatus status = RCCallUserSessionStatus.IDLE;
        String callId = mCallClientImpl.mCallSession.getCallId();
        RCCallUserSessionStatus currentUserStatus = getUserSessionStatus(callId, userId);
        CallReportUtil.libStatus("CallProcessLog", "userId|userCurrentStatus|desc", userId, currentUserStatus.name(), "rtcUserLeft()");
        if (currentUserStatus != status && currentUserStatus != RCCallUserSessionStatus.ENDED) {
            RCCallReason reason = RCCallReason.IDLE;
            updateUserInfo(callId, userId, status, reason);
            reason = RCCallReason.valueOf(status.getValue());
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, status, reason, "");
            if (isPrivateChat()) {
                receiveHangupMsgTransitionToDisconnectingState(userId, RCCallReason.ENDED);
            }
        } else {
            CallReportUtil.libError("CallProcessLog", "callId|userId|userCurrentStatus|desc", callId, userId, currentUserStatus.name(), "rtcUserLeft().User exits the call, ignoring duplicate callbacks");
        }
    }

    /**
     * Sends the timeout signal with the given user status, here always MISSED when called from
     * timeOut. Unlike the other works it runs through enqueueOnNewThread on a thread named
     * callEndTaskThread, and outcomes are only reported.
     */
    protected void sendTimeoutSignaling(final String callId, RCCallUserSessionStatus status) {
        CallReportUtil.libTask("timeout", "callId|userSessionStatus", callId, status.name());

        final TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new TimeoutWork(callId, status, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("timeout", "callId|code", callId, errorCode.getValue());
            }

            @Override
            public void onSuccess(String successValue) {
                CallReportUtil.libRes("timeout", "callId", callId);
            }
        }))
                .setTag("TimeoutWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        CallErrorCode code = (CallErrorCode) obj;
                        CallReportUtil.libError("timeout", "callId|code", callId, code.getValue());
                    }

                    @Override
                    public void onInterrupt() {
                        CallErrorCode code = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                        CallReportUtil.libError("timeout", "callId|code", callId, code.getValue());
                    }
                })
                .build();

        RetryClient.getInstance().enqueueOnNewThread(strategy, "callEndTaskThread", true);
    }

    /**
     * Handles a timer expiry for the temporary session of callId. It reports the session as
     * disconnected with MISSED, sends MISSED timeout signalling, then clears the temporary entry.
     * If no temporary session exists, this only logs a warning. Exceptions are caught and reported
     * instead of propagating into message handling.
     */
    protected void timeOut(String callId) {
        try {
            TimerUtils.getInstance().cancelTimer(callId);

            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "timeOut");
            if (callSession == null) {
                CallReportUtil.libWarn("CallProcessLog", "desc|callId", "ConnectedState#timeOut().temporaryCallSession is empty", callId);
                return;
            }
            RCCallUserSessionStatus callUserSessionStatus = RCCallUserSessionStatus.MISSED;
            onCallDisconnected(callSession, RCCallReason.MISSED);

            sendTimeoutSignaling(callSession.getCallId(), callUserSessionStatus);
            mCallClientImpl.setTemporaryCallSession(callSession.getCallId(), null);
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog", "desc", "CallBaseState#timeOut().exception:" + e.getMessage());
        }
    }

    protected void timeOutTransitionToDisconnectingState(String callId, RCCallReason reason) {
        Message message = Message.obtain();
        message.what = 10033;
        List<Object> objects = new ArrayList<>(2);
        objects.add(callId);
        objects.add(reason);
        message.obj = objects.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    protected void updateCallSession(RCCallClientImpl client, MsgObjectWraper wraper) {
        // Builds a new session from the message payload, passing the current time in the fourth
        // timestamp slot and zero in the others, and hands it to the client with setCallSession.
        CallSessionImpl callSession = new CallSessionImpl(wraper, 0L, 0L, System.currentTimeMillis(), 0L, 0L, false);
        CallReportUtil.libTask("updateCallSession", "callId", callSession.getCallId());
        client.setCallSession(callSession);
    }

    /**
     * Return true if user information is updated
     *
     * @param callId        The call session id
     * @param userId        The call user id
     * @param status        The call user status
     * @param endCallReason The exception status with reason
     * @return If true the user info has been updated
     */
    protected boolean updateUserInfo(String callId, String userId, RCCallUserSessionStatus status, RCCallReason endCallReason) {
        boolean isUpdated = false;
        if (isCurrentCallSession(callId)) {
            // && binds tighter than ||, so ON_CALL always resets the connected start time to now,
            // while CONNECTING sets it only when none is recorded yet. For example, start 0 with
            // CONNECTING sets it; start 1000 with CONNECTING keeps 1000; start 1000 with ON_CALL
            // overwrites it.
            if (mCallClientImpl.mConnectedState.getStartTime() <= 0
                    && status == RCCallUserSessionStatus.CONNECTING
                    || status == RCCallUserSessionStatus.ON_CALL) {
                mCallClientImpl.mConnectedState.setStartTime(System.currentTimeMillis());
            }
            isUpdated = mCallClientImpl.mCallSession.updateUserInfo(userId, status, endCallReason);
        } else {
            // A temporary session only has its user entry updated and never touches the connected
            // start time. An unknown callId returns false.
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "updateUserInfo");
            if (callSession != null) {
                isUpdated = callSession.updateUserInfo(userId, status, endCallReason);
            }
        }
        return isUpdated;
    }
}
