/*
 * A single shared call client, created on first use, whose constructor registers one object per
 * call state under a common parent, starts in idle and does all this before initCall has run.
 * Public methods take one of three routes. Call-flow requests such as start, accept, join, invite
 * and hang up are queued to the state machine as numbered messages with their callback. Media,
 * room-attribute and stream work goes straight to RTCManager, and record, time and support queries
 * go straight to CallSignalManager. initCall connects the signal channel and the RTC engine's
 * events back to this client. Results mostly reach callers through the postCallback helpers on the
 * main looper, while some methods hand the callback on or call it directly.
 */
package cn.rongcloud.calllib.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallAudioVideoStream;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallTimeInfo;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.rtc.RTCEngineEventWrapper;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.CallSignalListener;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.states.AbstractBaseState;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.states.CallDisconnectingState;
import cn.rongcloud.calllib.states.CallIdleState;
import cn.rongcloud.calllib.states.CallParentState;
import cn.rongcloud.calllib.states.CallPushConnectingState;
import cn.rongcloud.calllib.states.CallPushInComingState;
import cn.rongcloud.calllib.states.ConnectedState;
import cn.rongcloud.calllib.states.ConnectingState;
import cn.rongcloud.calllib.states.IncomingState;
import cn.rongcloud.calllib.states.InvitingState;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.RCCallTimer;
import cn.rongcloud.calllib.utils.SharedPreferencesUtils;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话客户端的实现：一个状态机（空闲、来电、呼叫中、连接中、通话中、挂断中及推送来电状态，都挂在父状态下），
 * 对外的接口把请求作为消息交给当前状态处理，结果通过回调在主线程返回。
 */
public final class RCCallClientImpl extends AbstractCallEngineImpl {

    private static final String TAG = "RCCallClientImpl";

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE, and so runs the constructor that
     * starts the state machine, only on the first getInstance call. Class initialization makes
     * that happen once, even when several threads ask at the same time.
     */
    private static class Holder {
        static final RCCallClientImpl INSTANCE = new RCCallClientImpl();
    }

    public static RCCallClientImpl getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * initCall stores the given context's application context here, so holding it does not keep an
     * Activity alive; getContext and createLocalAudioVideoStream read it.
     */
    public Context mApplicationContext;
    /**
     * The current call's session, written by setCallSession and read without a lock by
     * isPrivateChat, hangUpCall and getCurrentCallSession. Volatile makes a session set on one
     * thread visible to the others. Readers copy it to a local once, so the null check and the use
     * see the same object.
     */
    public volatile CallSessionImpl mCallSession;
    /**
     * joinCall and acceptCall replace this only when given a non-null config, and the replacement
     * stays for later calls.
     */
    public volatile RCCallConfig mCallConfig;
    /**
     * Holds the offset between server and local clocks and the round trip time, read by
     * getGlobalTimeDifference, getRoundTripTime and getCurrentStandardTimeMillis.
     */
    public final RCCallTimer mCallTimer = new RCCallTimer();

    /**
     * One instance of each state, each built with this client. The constructor registers every
     * state but the parent as a child of mParentState, and getCurrentCallStateMachine tells them
     * apart by identity.
     */
    public final CallParentState mParentState;
    public final CallIdleState mIdleState;
    public final IncomingState mIncomingState;
    public final InvitingState mInvitingState;
    public final ConnectingState mConnectingState;
    public final ConnectedState mConnectedState;
    public final CallDisconnectingState mDisconnectingState;
    public final CallPushInComingState mPushInComingState;
    public final CallPushConnectingState mPushConnectingState;

    /**
     * Listener callbacks run on the main thread.
     */
    private final Handler mCallbackHandler = new Handler(Looper.getMainLooper());
    /**
     * These wrappers hold whatever listeners the app sets through the set...Listener methods.
     * Three of them are built with mCallbackHandler for delivering their events; the duration
     * wrapper is built without it.
     */
    private final RCCallListenerWrapper mCallListenerWrapper = new RCCallListenerWrapper(mCallbackHandler);
    private final RCReceivedCallListenerWrapper mReceivedCallListenerWrapper = new RCReceivedCallListenerWrapper(mCallbackHandler);
    private final CallRecordEventListenerImpl mCallRecordEventListener = new CallRecordEventListenerImpl(mCallbackHandler);
    private final CallDurationListenerWrapper mCallDurationListenerWrapper = new CallDurationListenerWrapper();
    /**
     * A plain HashMap, guarded by its own monitor in getTemporaryCallSession and
     * setTemporaryCallSession; any new access must also stay inside such a block.
     */
    private final Map<String, CallSessionImpl> mTemporaryCallSessions = new HashMap<>();
    /**
     * Read and written only inside the synchronized initCall, so the listener wiring there runs
     * once per process.
     */
    private boolean mInitialized;

    /**
     * Private, so Holder is the only creator. The nine states are built first, and the parent is
     * registered before every other state is added under it. Then idle is made the initial state
     * and the machine is started. All of this happens on the first getInstance call, before any
     * initCall.
     */
    private RCCallClientImpl() {
        super();
        // A default config, so getCallConfig has a value before any join or accept supplies one.
        mCallConfig = RCCallConfig.Builder.create().build();
        mParentState = new CallParentState(this);
        mIdleState = new CallIdleState(this);
        mIncomingState = new IncomingState(this);
        mInvitingState = new InvitingState(this);
        mConnectingState = new ConnectingState(this);
        mConnectedState = new ConnectedState(this);
        mDisconnectingState = new CallDisconnectingState(this);
        mPushInComingState = new CallPushInComingState(this);
        mPushConnectingState = new CallPushConnectingState(this);
        addState(mParentState);
        addState(mIdleState, mParentState);
        addState(mIncomingState, mParentState);
        addState(mInvitingState, mParentState);
        addState(mConnectingState, mParentState);
        addState(mConnectedState, mParentState);
        addState(mDisconnectingState, mParentState);
        addState(mPushInComingState, mParentState);
        addState(mPushConnectingState, mParentState);
        setInitialState(mIdleState);
        start();
    }

    /**
     * Called when the IM client creates the call module: keeps the application context and wires
     * the signal channel and the RTC engine's events to this client. Later calls only refresh the
     * context.
     */
    public synchronized void initCall(Context context) {
        // A null context skips only this refresh. On a second call, a new context re-initialises
        // IMManager and SharedPreferencesUtils, but the early return below keeps the listeners
        // from being wired again.
        if (context != null) {
            mApplicationContext = context.getApplicationContext();
            IMManager.getInstance().init(mApplicationContext);
            SharedPreferencesUtils.getInstance().init(mApplicationContext);
        }
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        RetryClient.getInstance().init();
        // From here on, call signals reach a CallSignalListener and RTC engine events reach an
        // RTCEngineEventWrapper, both given this client.
        CallSignalManager.getInstance().setCallSignalListener(new CallSignalListener(this));
        RTCManager.getInstance().registerEventListener(new RTCEngineEventWrapper(this));
    }

    /**
     * Turns IM connection changes into state-machine messages. CONNECTED becomes 20005 and being
     * kicked off by another client becomes 20001, while sign-out, user blocked and user abandon
     * all share 20004. A null status or any other value sends nothing.
     */
    public void onIMConnectChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        if (status == null) {
            return;
        }
        switch (status) {
            case CONNECTED:
                sendMessage(20005, status);
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                sendMessage(20001, status);
                break;
            case SIGN_OUT:
            case CONN_USER_BLOCKED:
            case USER_ABANDON:
                sendMessage(20004, status);
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- state machine support

    /**
     * The current state as a number and its name: 0 idle, 1 incoming, 2 inviting, 3 connecting,
     * 4 on the call, 5 hanging up, 6 incoming from a push, 7 answering from a push.
     */
    public Pair<Integer, String> getCurrentCallStateMachine() {
        // The array order defines the numbers, so inserting or reordering a state here changes
        // what callers read. The parent state is not in the array: if it is current, or there is
        // no state, the result is -1 with its name or an empty name. Example: in mConnectedState
        // the loop matches at i = 4 and returns (4, that state's name).
        AbstractBaseState[] order = {mIdleState, mIncomingState, mInvitingState, mConnectingState, mConnectedState,
                mDisconnectingState, mPushInComingState, mPushConnectingState};
        AbstractBaseState current = getCurrentState();
        for (int i = 0; i < order.length; i++) {
            if (order[i] == current) {
                return new Pair<>(i, current.getName());
            }
        }
        return new Pair<>(-1, current == null ? "" : current.getName());
    }

    public long getGlobalTimeDifference() {
        return mCallTimer.getGlobalTimeDifference();
    }

    public long getRoundTripTime() {
        return mCallTimer.getRoundTripTime();
    }

    public RCCallListenerWrapper getCallListenerWrapper() {
        return mCallListenerWrapper;
    }

    public RCReceivedCallListenerWrapper getReceivedCallListenerWrapper() {
        return mReceivedCallListenerWrapper;
    }

    public CallRecordEventListenerImpl getCallRecordEventListener() {
        return mCallRecordEventListener;
    }

    public RCCallConfig getCallConfig() {
        return mCallConfig;
    }

    public void setCallSession(CallSessionImpl callSession) {
        mCallSession = callSession;
    }

    /**
     * Sessions of calls other than the current one (an incoming call while busy), by call id.
     * Setting null removes one.
     */
    public CallSessionImpl getTemporaryCallSession(String callId, String from) {
        // A null callId is not looked up and counts as a miss. Every miss, whether a null or an
        // unknown id, is logged with the caller's from tag before null is returned.
        synchronized (mTemporaryCallSessions) {
            CallSessionImpl session = callId == null ? null : mTemporaryCallSessions.get(callId);
            if (session == null) {
                CallReportUtil.libStatus("CallProcessLog", "callId|from|desc", callId, from, "no temporary call session");
            }
            return session;
        }
    }

    /**
     * A null callId is ignored for both put and remove, so nothing is ever stored under a null
     * key. A second put for the same id replaces the earlier session.
     */
    public void setTemporaryCallSession(String callId, CallSessionImpl callSession) {
        if (callId == null) {
            return;
        }
        synchronized (mTemporaryCallSessions) {
            if (callSession == null) {
                mTemporaryCallSessions.remove(callId);
            } else {
                mTemporaryCallSessions.put(callId, callSession);
            }
        }
    }

    /**
     * Reads mCallSession once, so a concurrent change cannot null it between the check and the
     * type test. Returns false when there is no current call.
     */
    public boolean isPrivateChat() {
        CallSessionImpl session = mCallSession;
        return session != null && session.getCallType() == cn.rongcloud.calllib.api.RCCallType.PRIVATE;
    }

    /**
     * After a call the RTC room is left when it was a call room; the engine itself stays ready
     * for the next call.
     */
    public void releaseRTCEngine() {
        // RTCManager decides whether a leave is needed; leaveRoom gets no callback, so its outcome
        // is not reported here.
        if (RTCManager.getInstance().needLeaveRoom()) {
            RTCManager.getInstance().leaveRoom(null);
        }
    }

    public RCRTCInputStream getStream(String userId, String tag, RCRTCMediaType mediaType) {
        return RTCManager.getInstance().getStream(userId, tag, mediaType);
    }

    public List<RCRTCInputStream> getStreams(String userId) {
        return RTCManager.getInstance().getStreams(userId);
    }

    /**
     * Every result helper below goes through here, so callbacks run on the main thread in the
     * order they were posted, even when the result arrives on another thread.
     */
    public void postCallback(Runnable runnable) {
        mCallbackHandler.post(runnable);
    }

    /**
     * A null callback is dropped silently. The code and the callback are captured now and
     * delivered later on the main thread.
     */
    public void onFailedCallback(final CallErrorCode code, final IRCCallFailedCallback callback) {
        if (callback != null) {
            postCallback(() -> callback.onFailed(code));
        }
    }

    public void onSuccessCallback(final IRCCallResultCallback callback) {
        if (callback != null) {
            postCallback(callback::onSuccess);
        }
    }

    /**
     * Unchecked because the callback is used raw: result is passed as Object, so a result of the
     * wrong type would only fail inside the caller's typed onSuccess.
     */
    @SuppressWarnings("unchecked")
    public void onSuccessCallback(final Object result, final IRCCallResultDataCallback callback) {
        if (callback != null) {
            postCallback(() -> callback.onSuccess(result));
        }
    }

    /**
     * Delivers a start-call result as up to three calls in one main-thread task. First comes
     * onSuccess with the session, then always OnBusyLineUsers (a null list becomes an empty one),
     * and onUserVersionSupport only when that list has entries. Example: no busy users and null
     * version info give onSuccess, then OnBusyLineUsers(callId, []) and nothing more.
     */
    public void onSuccessCallback(final String callId, final RCRTCRongCallSession session, final List<RCCallUser> busyUserList,
            final List<RCUserVersionSupportInfo> userVersionSupportInfoList, final IRCStartCallResultDataCallback callback) {
        if (callback == null) {
            return;
        }
        postCallback(() -> {
            callback.onSuccess(session);
            callback.OnBusyLineUsers(callId, busyUserList == null ? new ArrayList<>() : busyUserList);
            if (userVersionSupportInfoList != null && !userVersionSupportInfoList.isEmpty()) {
                callback.onUserVersionSupport(callId, userVersionSupportInfoList);
            }
        });
    }

    /**
     * Same order as the start-call variant, but for an invitation; onSuccess takes no session
     * here.
     */
    public void onSuccessCallback(final String callId, final List<RCCallUser> busyUserList,
            final List<RCUserVersionSupportInfo> userVersionSupportInfoList, final IRCInviteCallResultDataCallback callback) {
        if (callback == null) {
            return;
        }
        postCallback(() -> {
            callback.onSuccess();
            callback.OnBusyLineUsers(callId, busyUserList == null ? new ArrayList<>() : busyUserList);
            if (userVersionSupportInfoList != null && !userVersionSupportInfoList.isEmpty()) {
                callback.onUserVersionSupport(callId, userVersionSupportInfoList);
            }
        });
    }

    private static String currentUserId() {
        return IMManager.getInstance().getCurrentUserId();
    }

    /**
     * Adapts a hangup callback to the plain result callback that message 10004 carries, tagging
     * both outcomes with the callId captured here. A null callback gives null, so there is nothing
     * to call back.
     */
    private static IRCCallResultCallback hangupResult(final String callId, final IRCHangupCallback callback) {
        if (callback == null) {
            return null;
        }
        return new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(callId);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                callback.onFailed(callId, errorCode);
            }
        };
    }

    // ---------------------------------------------------------------- RCRTCCallClient

    @Override
    public Context getContext() {
        return mApplicationContext;
    }

    @Override
    public void setVoIPCallListener(IRCCallListener listener) {
        mCallListenerWrapper.setRCCallListener(listener);
    }

    @Override
    public void setReceivedCallListener(IRCReceivedCallListener listener) {
        mReceivedCallListenerWrapper.setReceivedCallListener(listener);
    }

    @Override
    public void setCallRecordEventListener(IRCCallRecordEventListener listener) {
        mCallRecordEventListener.setCallRecordEventListener(listener);
    }

    @Override
    public void setCallDurationListener(RCCallDurationListener listener) {
        mCallDurationListenerWrapper.setCallDurationListener(listener);
    }

    @Override
    public void queryUserSupport(String userId, final IRCCallResultDataCallback<Boolean> callback) {
        // The answer is read as a JSON object keyed by user id. Only a value of exactly 1 means
        // supported; a missing key reads as 0. Example: {"u1":1} for u1 gives true, while {"u1":2}
        // or {} gives false. Text that is not JSON ends with JSON_EXCEPTION and returns before any
        // success is posted.
        CallSignalManager.getInstance().queryUserSupport(currentUserId(), userId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                boolean support = false;
                try {
                    support = new JSONObject(data).optInt(userId, 0) == 1;
                } catch (JSONException e) {
                    onFailedCallback(CallErrorCode.JSON_EXCEPTION, callback);
                    return;
                }
                onSuccessCallback(support, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });
    }

    /**
     * Wraps the target in a start config and the one user in a list. single() leaves out a null
     * user or one with an empty id, so the state machine can receive an empty list.
     */
    @Override
    public void startSingleCall(RCTargetInfo targetInfo, RCUserData user, RCCallConfig callConfig, RCSecretChat secretChat,
            CallExtension extension, IRCStartCallResultDataCallback dataCallback) {
        RCStartCallConfig startCallConfig = RCStartCallConfig.Builder.create().setTargetInfo(targetInfo).build();
        startCall(startCallConfig, single(user), callConfig, secretChat, extension, dataCallback, true);
    }

    @Override
    public void startSingleCall(RCStartCallConfig startCallConfig, RCUserData user, RCCallConfig callConfig,
            RCSecretChat secretChat, IRCStartCallResultDataCallback dataCallback) {
        // This overload has no extension parameter, so it passes an empty CallExtension.
        startCall(startCallConfig, single(user), callConfig, secretChat, new CallExtension(null, ""), dataCallback, true);
    }

    @Override
    public void startMultiCall(RCTargetInfo targetInfo, List<RCUserData> userIds, RCCallConfig callConfig,
            IRCStartCallResultDataCallback dataCallback) {
        RCStartCallConfig startCallConfig = RCStartCallConfig.Builder.create().setTargetInfo(targetInfo).build();
        // Multi-person calls carry no secret chat: each multi overload passes a disabled
        // RCSecretChat.
        startCall(startCallConfig, userIds, callConfig, new RCSecretChat(false, ""), new CallExtension(null, ""), dataCallback, false);
    }

    @Override
    public void startMultiCall(RCStartCallConfig startCallConfig, List<RCUserData> userIds, RCCallConfig callConfig,
            CallExtension extension, IRCStartCallResultDataCallback dataCallback) {
        startCall(startCallConfig, userIds, callConfig, new RCSecretChat(false, ""), extension, dataCallback, false);
    }

    private static List<RCUserData> single(RCUserData user) {
        List<RCUserData> users = new ArrayList<>();
        if (user != null && !TextUtils.isEmpty(user.getUserId())) {
            users.add(user);
        }
        return users;
    }

    /**
     * Shared by all four start overloads. A null config becomes the default and a null extension
     * an empty one; then everything, including the single flag, goes out as message 10002. users
     * and secretChat pass as given, and this method itself never calls the callback.
     */
    private void startCall(RCStartCallConfig startCallConfig, List<RCUserData> users, RCCallConfig callConfig,
            RCSecretChat secretChat, CallExtension extension, IRCStartCallResultDataCallback callback, boolean single) {
        if (callConfig == null) {
            callConfig = RCCallConfig.Builder.create().build();
        }
        if (extension == null) {
            extension = new CallExtension(null, "");
        }
        sendMessage(10002, startCallConfig, users, callConfig, secretChat, extension, callback, single);
    }

    @Override
    public void inviteCall(List<RCUserData> inviteUserList, IRCInviteCallResultDataCallback dataCallback) {
        // The list is copied, so later changes by the caller do not reach the queued message; a
        // null list throws NullPointerException here, on the caller's thread. The two invite
        // overloads post different codes (20071 here with an empty extension, 10030 below with the
        // caller's) and take different callback types.
        sendMessage(20071, new ArrayList<>(inviteUserList), new CallExtension(null, ""), dataCallback);
    }

    @Override
    public void inviteCall(List<RCUserData> inviteUserList, CallExtension extension,
            IRCCallResultDataCallback<List<RCCallUser>> dataCallback) {
        sendMessage(10030, new ArrayList<>(inviteUserList), extension, dataCallback);
    }

    /**
     * A push that announces a call: its payload is the same invitation the signal line brings.
     */
    @Override
    public void receiveCallPush(String message) {
        CallReportUtil.libStatus("CallProcessLog", "push", message);
    }

    @Override
    public void receiveCallMissedPush(String message) {
        CallReportUtil.libStatus("CallProcessLog", "missedPush", message);
    }

    @Override
    public void registerStatusReportListener(IRCRTCStatusReportListener listener) {
        RTCManager.getInstance().registerStatusReportListener(listener);
    }

    @Override
    public void unregisterStatusReportListener() {
        RTCManager.getInstance().unregisterStatusReportListener();
    }

    @Override
    public void querySingleCallPreParams(RCUserData inviteUserInfo, IRCCallResultDataCallback<RCSingleCallPreParams> callback) {
        // inviteUserInfo must not be null, because its id is read before the request is made.
        CallSignalManager.getInstance().querySingleCallPreParams(currentUserId(), inviteUserInfo.getUserId(), callback);
    }

    @Override
    public RCRTCRongCallSession getCurrentCallSession() {
        return mCallSession;
    }

    @Override
    public void joinCall(String callId, RCCallConfig callConfig, IRCCallResultCallback callResultCallback) {
        // A non-null config is stored before the message is sent, so it is in place when 10005 is
        // handled and stays for later calls.
        if (callConfig != null) {
            mCallConfig = callConfig;
        }
        sendMessage(10005, callId, callResultCallback);
    }

    @Override
    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> dataCallback) {
        RTCManager.getInstance().queryJoinedRoom(dataCallback);
    }

    @Override
    public void getCurrentUserHasNotEndedCallRecords(IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback) {
        CallSignalManager.getInstance().getCurrentUserHasNotEndedCallRecords(currentUserId(), callback);
    }

    @Override
    public void getCurrentUserHasCallStatus(IRCCallResultDataCallback<RCHasCallStatus> callback) {
        CallSignalManager.getInstance().getCurrentUserHasCall(currentUserId(), callback);
    }

    @Override
    public void checkIMConnectStatus(String IMConnectStatus) {
        CallReportUtil.libStatus("CallProcessLog", "imConnectStatus", IMConnectStatus);
    }

    @Override
    public void acceptCall(String callId, RCCallConfig callConfig, String extra, IRCCallResultCallback callResultCallback) {
        // The config is stored even when the call id is empty. A null or empty id fails at once
        // with CALL_ID_CANNOT_BE_EMPTY and never reaches the state machine.
        if (callConfig != null) {
            mCallConfig = callConfig;
        }
        if (TextUtils.isEmpty(callId)) {
            onFailedCallback(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY, callResultCallback);
            return;
        }
        sendMessage(10003, callId, extra, callResultCallback);
    }

    @Override
    public RCCallAudioVideoStream createLocalAudioVideoStream(RCRTCConfig config) {
        // Initialises the RTC engine on every call, with the given config or with null from the
        // no-argument overload, then wraps this client in a new stream object.
        RTCManager.getInstance().init(mApplicationContext, config);
        return new CallAudioVideoStreamImpl(this);
    }

    @Override
    public RCCallAudioVideoStream createLocalAudioVideoStream() {
        return createLocalAudioVideoStream(null);
    }

    @Override
    public RCRTCScreenShareOutputStream getScreenShareVideoStream() {
        return RTCManager.getInstance().getScreenShareVideoStream();
    }

    @Override
    public List<RCRTCOutputStream> getPublishedStreams() {
        return RTCManager.getInstance().getStreams();
    }

    @Override
    public void startCamera(int usage, boolean defaultFrontCamera, IRCCallResultDataCallback<Boolean> callResultDataCallback) {
        RTCManager.getInstance().startCamera(usage, defaultFrontCamera, callResultDataCallback);
    }

    @Override
    public void stopCamera(IRCCallResultCallback resultCallback) {
        RTCManager.getInstance().stopCamera(resultCallback);
    }

    @Override
    public void publishStream(RCRTCOutputStream localStream, IRCCallResultCallback resultCallback) {
        // A single stream is wrapped in a one-element list, so publishStream and publishStreams
        // share one path; a null stream goes into the list as it is.
        List<RCRTCOutputStream> streams = new ArrayList<>();
        streams.add(localStream);
        publishStreams(streams, resultCallback);
    }

    @Override
    public void publishStreams(List<? extends RCRTCOutputStream> localStreamList, IRCCallResultCallback resultCallback) {
        RTCManager.getInstance().publishStreams(localStreamList, resultCallback);
    }

    @Override
    public void unpublishStream(RCRTCOutputStream localStreams, IRCCallResultCallback resultCallback) {
        RTCManager.getInstance().unPublishStream(localStreams, resultCallback);
    }

    @Override
    public void unpublishStreams(List<RCRTCOutputStream> list, IRCCallResultCallback resultCallback) {
        RTCManager.getInstance().unpublishStreams(list, resultCallback);
    }

    @Override
    public void subscribeStream(RCRTCInputStream remoteStream, IRCCallResultCallback resultCallback) {
        // Same one-element wrapping, so a single subscribe also gets the local-user check in
        // subscribeStreams.
        List<RCRTCInputStream> streams = new ArrayList<>();
        streams.add(remoteStream);
        subscribeStreams(streams, resultCallback);
    }

    @Override
    public void subscribeStreams(List<? extends RCRTCInputStream> remoteStreamList, final IRCCallResultCallback resultCallback) {
        // Subscribing needs the joined room's local user. With no room or no local user, it fails
        // with CALL_NOT_ESTABLISHED before RTCManager is asked. RTC failures are turned into call
        // codes through CallErrorCode.valueOf on the numeric value and, like successes, are posted
        // to the main thread.
        RCRTCRoom room = RTCManager.getInstance().getRoom();
        RCRTCLocalUser localUser = room == null ? null : room.getLocalUser();
        if (localUser == null) {
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, resultCallback);
            return;
        }
        RTCManager.getInstance().subscribeStreams(localUser, remoteStreamList, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                onSuccessCallback(resultCallback);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                onFailedCallback(CallErrorCode.valueOf(errorCode.getValue()), resultCallback);
            }
        });
    }

    @Override
    public void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> remoteStreams,
            List<? extends RCRTCInputStream> remoteUnsubscribeStreams, IRCCallResultCallback resultCallback) {
        // Same local-user check as subscribeStreams, but RTCManager's result goes to the caller's
        // callback directly, not through onSuccessCallback or onFailedCallback.
        RCRTCRoom room = RTCManager.getInstance().getRoom();
        RCRTCLocalUser localUser = room == null ? null : room.getLocalUser();
        if (localUser == null) {
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, resultCallback);
            return;
        }
        RTCManager.getInstance().subscribeAndUnsubscribeStreams(localUser, remoteStreams, remoteUnsubscribeStreams, resultCallback);
    }

    @Override
    public void unsubscribeStream(RCRTCInputStream remoteStream, IRCCallResultCallback resultCallback) {
        List<RCRTCInputStream> streams = new ArrayList<>();
        streams.add(remoteStream);
        unsubscribeStreams(streams, resultCallback);
    }

    @Override
    public void unsubscribeStreams(List<? extends RCRTCInputStream> remoteStreamList, IRCCallResultCallback resultCallback) {
        // Unlike subscribing, there is no room or local-user check here.
        RTCManager.getInstance().unsubscribeStreams(remoteStreamList, resultCallback);
    }

    @Override
    public void hangUpCall(IRCHangupCallback resultCallback) {
        // With no current call, the id is an empty string rather than null, and message 10004 is
        // still sent. -1 fills the duration, which the four-argument overload does not pass on.
        CallSessionImpl session = mCallSession;
        String callId = session == null ? "" : session.getCallId();
        hangUpCall(callId, -1, new CallExtension(null, ""), resultCallback);
    }

    /**
     * The duration is not sent; the server keeps the call's times itself. The reason is chosen by
     * the state the call is in.
     */
    @Override
    public void hangUpCall(String callId, int duration, CallExtension extension, IRCHangupCallback resultCallback) {
        sendMessage(10004, callId, null, extension, hangupResult(callId, resultCallback));
    }

    @Override
    public void hangupForBusyRing(String callId, IRCCallResultCallback callback) {
        sendMessage(10008, callId, callback);
    }

    @Override
    public void getCallRecords(long ts, int page, int count, IRCCallResultDataCallback<RCCallRecord> resultCallback) {
        // page carries the number of records and count the order, as the CallPlus layer passes them.
        CallSignalManager.getInstance().syncCallLog(currentUserId(), ts, page, count, resultCallback);
    }

    @Override
    public void cleanCurrentUserCallRecords(final IRCCallResultCallback callback) {
        // The answer text is discarded; only success or failure reaches the caller, on the main
        // thread.
        CallSignalManager.getInstance().cleanCurrentUserCallRecords(currentUserId(), new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                onSuccessCallback(callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });
    }

    @Override
    public void deleteCallRecords(List<String> callIds, final IRCCallResultCallback callback) {
        // As with cleanCurrentUserCallRecords, the answer text is dropped and only the outcome is
        // posted.
        CallSignalManager.getInstance().deleteCallLog(currentUserId(), callIds, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                onSuccessCallback(callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });
    }

    @Override
    public void cleanCurrentUserCallSession(boolean hasStatus, IRCCallResultCallback callback) {
        sendMessage(20050, hasStatus, callback);
    }

    @Override
    public void reportLastReadCall(String lastReadCallId, IRCCallResultCallback callback) {
        // A new random UUID is made for every report and passed first, ahead of the user and the
        // call id.
        CallSignalManager.getInstance().reportLastReadCall(cn.rongcloud.calllib.utils.CallUtils.randomUUID(), currentUserId(),
                lastReadCallId, callback);
    }

    /**
     * Changing the media of a call is not carried by this client; the callers hear
     * CALL_ILLEGAL_STATE.
     */
    @Override
    public void requestChangeMediaType(List<String> requestFor, RCRTCMediaType mediaType, IRCCallResultDataCallback<String> resultDataCallback) {
        onFailedCallback(CallErrorCode.CALL_ILLEGAL_STATE, resultDataCallback);
    }

    @Override
    public void responseChangeMediaType(String callId, boolean agree, IRCCallResultCallback channel) {
        onFailedCallback(CallErrorCode.CALL_ILLEGAL_STATE, channel);
    }

    @Override
    public void cancelChangeMediaType(String callId, IRCCallResultCallback callResultCallback) {
        onFailedCallback(CallErrorCode.CALL_ILLEGAL_STATE, callResultCallback);
    }

    @Override
    public void setCallAttribute(String key, String value, MessageContent messageContent, IRCCallResultCallback resultCallback) {
        RTCManager.getInstance().setRoomAttribute(key, value, messageContent, resultCallback);
    }

    @Override
    public void getCallAttributes(List<String> keys, IRCCallResultDataCallback<Map<String, String>> callback) {
        RTCManager.getInstance().getRoomAttributes(keys, callback);
    }

    @Override
    public void deleteCallAttributes(List<String> keys, MessageContent messageContent, IRCCallResultCallback callback) {
        RTCManager.getInstance().deleteRoomAttributes(keys, messageContent, callback);
    }

    @Override
    public void enableSpeaker(boolean enable) {
        RTCManager.getInstance().enableSpeaker(enable);
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return RTCManager.getInstance().isSpeakerphoneEnabled();
    }

    @Override
    public void muteAllRemoteAudio(boolean mute, IRCCallResultCallback callback) {
        RTCManager.getInstance().muteAllRemoteAudio(mute, callback);
    }

    @Override
    public void onPermissionDenied() {
        sendMessage(20080, new Object[0]);
    }

    @Override
    public void getCallTimeData(String callId, final IRCCallResultDataCallback<RCCallTimeInfo> callback) {
        // The result is built from duration and from whether startTime is missing or not positive.
        // optLong gives 0 for a missing key, so {"duration":30} yields 30 with the second argument
        // true, while {"duration":30,"startTime":1000} yields false.
        CallSignalManager.getInstance().getCallTimeInfo(callId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    onSuccessCallback(new CallTimeInfoImpl(json.optLong("duration"), json.optLong("startTime") <= 0), callback);
                } catch (JSONException e) {
                    onFailedCallback(CallErrorCode.JSON_EXCEPTION, callback);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });
    }

    @Override
    public void getCallTimeInfo(String callId, final IRCCallResultDataCallback<Long> callback) {
        // Only duration is read; a missing key gives 0, not a failure.
        CallSignalManager.getInstance().getCallTimeInfo(callId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    onSuccessCallback(new JSONObject(data).optLong("duration"), callback);
                } catch (JSONException e) {
                    onFailedCallback(CallErrorCode.JSON_EXCEPTION, callback);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });
    }

    @Override
    public void getCallSession(String callId, final IRCCallResultDataCallback<RCRTCRongCallSession> dataCallback) {
        CallSignalManager.getInstance().getCallSession(callId, dataCallback);
    }

    @Override
    public void sendTestMessage() {
        CallReportUtil.libStatus("CallProcessLog", "desc", "sendTestMessage");
    }

    /**
     * The server's clock as [server time, local time when it was read].
     */
    @Override
    public long[] getCurrentStandardTimeMillis() {
        // Both entries use one reading of the local clock, so they differ by exactly the stored
        // offset. Example: local 1000 with an offset of 250 gives [1250, 1000].
        long local = System.currentTimeMillis();
        return new long[]{local + mCallTimer.getGlobalTimeDifference(), local};
    }

    @Override
    public RCRTCVideoOutputStream createVideoOutputStream(String streamTag, RCRTCVideoStreamConfig configBuilder) {
        return RTCManager.getInstance().createVideoOutputStream(streamTag, configBuilder);
    }

    @Override
    public RCRTCFileVideoOutputStream createFileVideoOutputStream(String localPath, boolean repeat, boolean ignoreAudio,
            String streamTag, RCRTCVideoStreamConfig videoConfig) {
        return RTCManager.getInstance().createFileVideoOutputStream(localPath, repeat, ignoreAudio, streamTag, videoConfig);
    }

    @Override
    public void getCallTimeData2(String callId, final IRCCallResultDataCallback<RCCallTimeStampInfo> call) {
        // Unlike the other two time queries, both outcomes call the callback directly, on whatever
        // thread CallSignalManager answers on, not posted to the main thread. difference is the
        // answer's syncTime minus the local time now. Example: a syncTime of 10500 read at local
        // 10000 gives 500.
        CallSignalManager.getInstance().getCallTimeInfo(callId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    long difference = json.optLong("syncTime") - System.currentTimeMillis();
                    call.onSuccess(new RCCallTimeStampInfo(json.optLong("startTime"), json.optLong("firstFrameTime"),
                            json.optLong("startTime") <= 0, difference));
                } catch (JSONException e) {
                    call.onFailed(CallErrorCode.JSON_EXCEPTION);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                call.onFailed(errorCode);
            }
        });
    }

    @Override
    public void sendCustomMessage(int event, Object... objects) {
        // Passes any event code and arguments straight to sendMessage, with no check of either.
        sendMessage(event, objects);
    }
}
