/*
 * Runs the parent state of the call state machine, taking each message that no child state
 * handled. handleMessage logs every message, then dispatches by its code: starts and hang-ups from
 * the client, end notices for this user, and engine events passed to the listener wrapper. A start
 * is a chain across messages. startCall checks the machine is idle and enqueues a retried request
 * whose callbacks post 10023 or 10027 back into the machine. startCallSuccess then builds the
 * session and moves to the inviting state. mStartCallStrategy is shared by these steps and blocks
 * a second start while a request is pending.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.StartGroupCallWork;
import cn.rongcloud.calllib.retry.work.StartSingleCallWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话生命周期的父状态：所有状态都挂在它下面，处理子状态没有处理的消息——发起呼叫、挂断、本端用户
 * 状态变化以及引擎事件。
 */
public class CallParentState extends CallBaseState {

    /**
     * Besides tagging logs, this string is what getName returns, so it names the state in every
     * process report.
     */
    private static final String TAG = "CallParentState";

    /**
     * The outgoing call while its start request is running; cleared when the call is over.
     */
    private CallSessionImpl mStartCallSession;

    /**
     * The start request sent that has not yet succeeded or failed; a cancelled one no longer counts.
     */
    private TimeIntervalStrategy mStartCallStrategy;

    public CallParentState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    public void setStartCallSession(CallSessionImpl callSession) {
        mStartCallSession = callSession;
    }

    public CallSessionImpl getStartCallSession() {
        return mStartCallSession;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    protected boolean handleMessage(Message msg, MsgObjectWraper wraper) {
        // The log line is written before the switch, so codes that fall to default and return
        // false are reported too.
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            // 10002 begins a start; 10023 and 10027 are posted only by the callbacks built in
            // startCall, so they arrive later as separate messages.
            case 10002:
                startCall(wraper);
                break;
            case 10023:
                startCallSuccess(wraper);
                break;
            case 10027:
                // Clearing the pending request here lets the guard in startCall accept the next
                // start after a failure.
                mStartCallStrategy = null;
                onFailedCallback((CallErrorCode) wraper.getData(0), (IRCStartCallResultDataCallback) wraper.getData(1));
                break;
            case 10004:
                hangup((String) wraper.getData(0), (RCCallReason) wraper.getData(1), (CallExtension) wraper.getData(2),
                        (IRCCallResultCallback) wraper.getData(3));
                break;
            case 20055:
                // For 20055 the reason is read from slot 2; slot 1 is not used here.
                localUserEnded((String) wraper.getData(0), (RCCallReason) wraper.getData(2));
                break;
            case 20038:
                localUserEnded((String) wraper.getData(0), RCCallReason.OTHER_CLIENT_CALLING);
                break;
            case 20067:
                localUserEnded((String) wraper.getData(0), RCCallReason.BOUNDARY_ENDED);
                break;
            case 20001:
                // 20001 and 20004 carry no call id, so the current session's own id is passed, or
                // an empty string when there is none.
                localUserEnded(currentCallId(), RCCallReason.OTHER_CLIENT_LOGIN);
                break;
            case 20004:
                localUserEnded(currentCallId(), RCCallReason.LOGOUT);
                break;
            case 20021:
                mCallClientImpl.getCallListenerWrapper().onConnectionStateChanged((RCRTCConnectionState) wraper.getData(0));
                break;
            case 20022:
                mCallClientImpl.getCallListenerWrapper().onError(errorOf((Integer) wraper.getData(0)));
                break;
            case 20016:
                mCallClientImpl.getCallListenerWrapper().onLocalAudioEventNotify((RCRTCAudioEventCode) wraper.getData(0));
                break;
            case 20017:
                mCallClientImpl.getCallListenerWrapper().onLocalVideoEventNotify((RCRTCVideoEventCode) wraper.getData(0));
                break;
            case 10018:
                usersInvited((String) wraper.getData(0), (InviteUserInfoImpl) wraper.getData(1), (List<RCCallUser>) wraper.getData(2));
                break;
            case 10021:
                // A kv notice for any call other than the current session is dropped without
                // effect.
                if (isCurrentCallSession((String) wraper.getData(0))) {
                    mCallClientImpl.mCallSession.pullKvMsgToUpdateCallSessionEvery30s((String) wraper.getData(0),
                            (String) wraper.getData(1), mCallClientImpl);
                }
                break;
            case 20049:
            case 20048:
            case 20059:
            case 20066:
            case 20079:
            case 20080:
                // Told for this device's own call by the status line as well; nothing more here.
                break;
            default:
                // Returning false reports the message as not handled by this state.
                return false;
        }
        return true;
    }

    private String currentCallId() {
        CallSessionImpl session = mCallClientImpl.mCallSession;
        return session == null ? "" : session.getCallId();
    }

    /**
     * Linear search over the enum values; a null value or one matching no code both give
     * CANCEL_OPERATOR.
     */
    private static RTCErrorCode errorOf(Integer value) {
        for (RTCErrorCode code : RTCErrorCode.values()) {
            if (value != null && code.getValue() == value) {
                return code;
            }
        }
        return RTCErrorCode.CANCEL_OPERATOR;
    }

    /**
     * Payload: start config, users, call config, secret chat, extension, callback, single call.
     * A call can only be started while idle.
     */
    private void startCall(MsgObjectWraper wraper) {
        final RCStartCallConfig startCallConfig = wraper.getData(0);
        final List<RCUserData> users = wraper.getData(1);
        final cn.rongcloud.calllib.api.RCCallConfig callConfig = wraper.getData(2);
        final RCSecretChat secretChat = wraper.getData(3);
        final CallExtension extension = wraper.getData(4);
        final IRCStartCallResultDataCallback callback = wraper.getData(5);
        final boolean single = (Boolean) wraper.getData(6);
        // Three cases refuse the start: the machine is not idle, a session already exists, or an
        // earlier request is still pending. A cancelled (interrupted) request no longer blocks.
        if (getCurrentState() != mCallClientImpl.mIdleState || mCallClientImpl.mCallSession != null
                || (mStartCallStrategy != null && !mStartCallStrategy.isInterrupted())) {
            onFailedCallback(CallErrorCode.CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL, callback);
            return;
        }
        if (users == null || users.isEmpty()) {
            onFailedCallback(CallErrorCode.USER_LIST_CANNOT_BE_EMPTY, callback);
            return;
        }
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            return;
        }
        // Preconnecting happens only after every check has passed and before the request is
        // enqueued.
        RTCManager.getInstance().preconnectMediaServer();
        // The client-side call id is made here and passed both to the work and to the 10023
        // message, so the session can later carry it beside the server's call id.
        final String clientCallId = CallUtils.makeCallId();
        final int mediaType = callConfig.getMediaType().getValue();
        // These callbacks change no state themselves; they only post messages. On success the
        // payload order is data, client call id, then the seven start arguments, which
        // startCallSuccess reads as slots 0, 1 and 3 to 8.
        IRCCallResultDataCallback<String> result = new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendMessage(10023, data, clientCallId, startCallConfig, users, callConfig, secretChat, extension,
                        callback, single);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10027, errorCode, callback);
            }
        };
        // The work is chosen by the single flag. onComplete casts the object it receives to
        // CallErrorCode, so the work must hand error codes to the retry listener. Both ends of the
        // strategy post 10027 and never touch fields directly.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(single
                        ? new StartSingleCallWork(startCallConfig, clientCallId, users, mediaType, secretChat, extension, result)
                        : new StartGroupCallWork(startCallConfig, clientCallId, users, mediaType, secretChat, extension, result))
                .setTag(single ? "StartSingleCallWork" : "StartGroupCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object obj) {
                        sendMessage(10027, (CallErrorCode) obj, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10027, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                }).build();
        // Only an accepted strategy is recorded, so only an accepted request can block a further
        // start in the guard above.
        if (RetryClient.getInstance().enqueue(strategy)) {
            mStartCallStrategy = strategy;
        }
    }

    /**
     * The server answered the start request with the call id, the invitees already busy and which
     * invitees' clients support the call. The session starts out calling, the invitees invited.
     */
    private void startCallSuccess(MsgObjectWraper wraper) {
        // Cleared first, so a malformed reply below still frees the start guard.
        mStartCallStrategy = null;
        String data = wraper.getData(0);
        String clientCallId = wraper.getData(1);
        List<RCUserData> users = wraper.getData(3);
        cn.rongcloud.calllib.api.RCCallConfig callConfig = wraper.getData(4);
        RCSecretChat secretChat = wraper.getData(5);
        CallExtension extension = wraper.getData(6);
        IRCStartCallResultDataCallback callback = wraper.getData(7);
        boolean single = (Boolean) wraper.getData(8);
        String callId;
        List<RCCallUser> busyUsers;
        List<RCUserVersionSupportInfo> supportInfos;
        // Text that is not JSON ends in JSON_EXCEPTION. A missing callId makes optString return an
        // empty string, so {"callId":""} and {} both reach the INVALID_SERVER_RESPONSE_DATA
        // branch.
        try {
            JSONObject json = new JSONObject(data);
            callId = json.optString("callId");
            busyUsers = parseBusyUserListData(json.optJSONArray("busylineUsers"));
            supportInfos = parseUserSupportListData(json.optJSONObject("toUsersSupport"));
        } catch (JSONException e) {
            onFailedCallback(CallErrorCode.JSON_EXCEPTION, callback);
            return;
        }
        if (TextUtils.isEmpty(callId)) {
            onFailedCallback(CallErrorCode.INVALID_SERVER_RESPONSE_DATA, callback);
            return;
        }
        String currentUserId = IMManager.getInstance().getCurrentUserId();
        // The caller goes first as CALLING, then each invitee as INVITED in the given order.
        // Duplicate user ids are kept as they are.
        List<RCCallUser> callUsers = new ArrayList<>();
        callUsers.add(new RCCallUserImpl(currentUserId, RCCallUserSessionStatus.CALLING, RCCallReason.CALLING, null));
        for (RCUserData user : users) {
            callUsers.add(new RCCallUserImpl(user.getUserId(), RCCallUserSessionStatus.INVITED, RCCallReason.INVITED, null));
        }
        JSONObject inviter = new JSONObject();
        try {
            inviter.put("inviteUserId", currentUserId);
        } catch (JSONException ignored) {
            // A plain string put does not fail.
        }
        // The call type is 0 for a single call and 1 otherwise. A null extension gives empty
        // strings for both the extra and the sync data.
        CallSessionImpl session = new CallSessionImpl(callId, new InviteUserInfoImpl(inviter), single ? 0 : 1,
                callConfig.getMediaType().getValue(), secretChat, extension == null ? "" : extension.getExtra(), callUsers,
                currentUserId, false, 100, 0L, 0L, System.currentTimeMillis(), 0L, 0L, false,
                extension == null ? "" : extension.getSyncData());
        session.setClientCallId(clientCallId);
        // The session is stored on the client before onSuccessCallback runs, so it is already in
        // place when the app hears of success. The move to the inviting state comes last.
        CallUtils.saveCallId(callId);
        mStartCallSession = session;
        mCallClientImpl.mCallConfig = callConfig;
        mCallClientImpl.setCallSession(session);
        onSuccessCallback(session, busyUsers, supportInfos, callback);
        transitionTo(mCallClientImpl.mInvitingState);
    }

    /**
     * A hang-up asked for through the client. Without a session for the call id (empty means the
     * current call) the callback hears CALL_NOT_ESTABLISHED.
     */
    private void hangup(String callId, RCCallReason reason, CallExtension extension, IRCCallResultCallback callback) {
        CallSessionImpl session = mCallClientImpl.mCallSession;
        // An empty call id means the current call. For example, asking to hang up call "a" while
        // the session's id is "b" fails with CALL_NOT_ESTABLISHED.
        if (session == null || (!TextUtils.isEmpty(callId) && !TextUtils.equals(callId, session.getCallId()))) {
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        if (extension == null) {
            // An empty extension is made so the client call id can still be attached to it.
            extension = new CallExtension(null, "");
        }
        // Both the client and the server call ids go on the extension, taken from the session
        // rather than from the caller's argument.
        extension.setClientCallId(session.getClientCallId(), session.getCallId());
        if (reason == null) {
            // Before the call is answered the caller cancels and the callee declines.
            AbstractBaseState current = getCurrentState();
            if (current == mCallClientImpl.mInvitingState) {
                reason = RCCallReason.CANCELED;
            } else if (current == mCallClientImpl.mIncomingState || current == mCallClientImpl.mPushInComingState) {
                reason = RCCallReason.DECLINED;
            } else {
                reason = RCCallReason.ENDED;
            }
        }
        // The self-hangup flag is set on the session before the shared transition method runs.
        session.setIsSelfHangup(true);
        hangupActionTransitionToDisconnectingState(session.getCallId(), reason, extension, callback);
    }

    /**
     * The server reports that this user's part in the current call is over (the other side
     * hung up, declined or canceled, or the call ended elsewhere).
     */
    private void localUserEnded(String callId, RCCallReason reason) {
        // Ignored when the notice is for another call, or when the machine is already
        // disconnecting or idle. A second end notice for the same call is therefore dropped.
        AbstractBaseState current = getCurrentState();
        if (!isCurrentCallSession(callId) || current == mCallClientImpl.mDisconnectingState
                || current == mCallClientImpl.mIdleState) {
            return;
        }
        // The hang-up is recorded against the current user. A null reason becomes ENDED; any other
        // reason is passed through CallUtils.convertCallReason.
        receiveHangupMsgTransitionToDisconnectingState(IMManager.getInstance().getCurrentUserId(),
                reason == null ? RCCallReason.ENDED : CallUtils.convertCallReason(reason));
    }

    private void usersInvited(String callId, InviteUserInfoImpl inviter, List<RCCallUser> users) {
        // Invitations for any other call id are ignored.
        if (!isCurrentCallSession(callId)) {
            return;
        }
        // The invitees are added to the session before the listener is told, so the listener sees
        // the updated session.
        mCallClientImpl.mCallSession.addInviteSuccessRemoteUser(users);
        mCallClientImpl.getCallListenerWrapper().onUserInvited(callId, inviter.getInviteUserId(), users);
    }
}
