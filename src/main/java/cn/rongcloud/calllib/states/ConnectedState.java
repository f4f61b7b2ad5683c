/*
 * Runs the call once it is connected: handleMessage takes each state-machine event, hands
 * remote-user, frame and mute events to the call listener, and runs stream publish, subscribe and
 * unsubscribe requests and invites. Each request is wrapped in a retrying TimeIntervalStrategy and
 * queued on the "rtcCallInvokeThread" worker. Stream results come back as follow-up message codes,
 * and handleMessage turns those into the caller's callback. Losing a default stream defers a
 * message and moves the machine to the disconnecting state. Remote first-frame timing is measured
 * from startTime, which setStartTime sets and exit resets to zero.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.InviteCallWork;
import cn.rongcloud.calllib.retry.work.PublishStreamWork;
import cn.rongcloud.calllib.retry.work.SubscribeAndUnSubscribeWork;
import cn.rongcloud.calllib.retry.work.SubscribeWork;
import cn.rongcloud.calllib.retry.work.UnsubscribeWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallDurationManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话已连接态
 */
public class ConnectedState extends CallBaseState {

    private static final String TAG = "ConnectedState";
    /**
     * Base time in milliseconds for the first-remote-frame duration statistic. It is set from
     * outside through setStartTime and cleared to 0 in exit.
     */
    private long startTime;

    public ConnectedState(RCCallClientImpl engine) {
        super(engine);
    }

    /**
     * 发布默认流失败，转入挂断
     */
    private void publishDefaultStreamFailed(){
        // Code 20052 is deferred before transitionTo, so it is kept for the disconnecting state to
        // handle instead of being consumed by this state.
        Message message = Message.obtain();
        message.what = 20052;
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * 发布资源
     */
    private void publishStream(List<RCRTCOutputStream> streams, IRCCallResultCallback callback) {
        // Without an RTC room or local user nothing is queued for retry: the callback fails at
        // once with CALL_NOT_ESTABLISHED and an environment error is reported.
        RCRTCRoom room = RTCManager.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        RCRTCLocalUser localUser = room.getLocalUser();
        if (localUser == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }

        // The loop does not break early: any microphone or camera output stream in the list marks
        // the request as a default-stream publish. For example, [customStream, micStream] gives
        // true, and [customStream] gives false.
        boolean publishDefaultStream = false;
        // 判断是否发布了默认流
        for (RCRTCOutputStream stream :streams) {
            if (stream instanceof RCRTCMicOutputStream || stream instanceof RCRTCCameraOutputStream) {
                publishDefaultStream = true;
            }
        }
        // A final copy is needed so the anonymous callbacks below can capture the flag.
        final boolean finalPublishDefaultStream = publishDefaultStream;
        // Success posts 10051 with the callback. Failure posts 10052 with the error, the default
        // flag and the callback in that order, and the 10052 case in handleMessage reads data 0, 1
        // and 2 in the same order.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new PublishStreamWork(localUser, streams, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                sendMessage(10051, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10052, errorCode, finalPublishDefaultStream, callback);
            }

        })).setTag("PublishStreamWork").setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            // When retrying ends without success, UNKNOWN is reported, and an interruption reports
            // EXECUTION_METHOD_INTERRUPTED. Both go through 10052 like a direct failure, so a
            // failed default-stream publish still leads to hang-up.
            @Override
            public void onComplete(Object object) {
                sendMessage(10052, CallErrorCode.UNKNOWN, finalPublishDefaultStream, callback);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10052, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, finalPublishDefaultStream, callback);
            }
        }).build();
        // The work runs on the named worker thread. Its outcome returns only through the posted
        // messages, so the user callback is invoked from handleMessage.
        RetryClient.getInstance().enqueueOnNewThread(strategy, "rtcCallInvokeThread", false);
    }

    /**
     * 同时订阅和取消订阅流
     */
    private void subscribeAndUnSubscribeWork(List<? extends RCRTCInputStream> streams1, List<? extends RCRTCInputStream> streams2, IRCCallResultCallback callback){
        // Subscribes one list and unsubscribes the other in one retried work. Room and local-user
        // checks fail at once, as in publishStream.
        RCRTCRoom room = RTCManager.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("CallSubscribeAndUnsubscribeStreams", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        RCRTCLocalUser localUser = room.getLocalUser();
        if (localUser == null) {
            CallReportUtil.libError("CallSubscribeAndUnsubscribeStreams", "desc", "RCRTCLocalUser is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        // No default-stream flag is tracked here, so a 10058 failure only reports the error and
        // never ends the call.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new SubscribeAndUnSubscribeWork(localUser, streams1, streams2, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                sendMessage(10057, callback);
            }
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10058, errorCode, callback);
            }

        })).setTag("subscribeAndUnSubscribeWork").setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object object) {
                sendMessage(10058, CallErrorCode.UNKNOWN, callback);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10058, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "rtcCallInvokeThread", false);
    }

    /**
     * Like publishDefaultStreamFailed, but with code 20053. It is reached only from a 10055
     * failure in a private chat that involved a default stream.
     */
    private void subscribeDefaultStreamFailed(){
        Message message = Message.obtain();
        message.what = 20053;
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }



    /**
     * 订阅资源
     */
    private void subscribeStream(List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        RCRTCRoom room = RTCManager.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        RCRTCLocalUser localUser = room.getLocalUser();
        if (localUser == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        // 判断是否订阅了默认流
        boolean subscribeDefaultStream = false;
        // Null entries are skipped, and the loop stops at the first stream of type DEFAULT. The
        // flag depends only on stream type, not on which remote user owns the stream.
        for (RCRTCInputStream stream :streams) {
            if (stream != null && stream.getType() == RCRTCStream.RCRTCType.DEFAULT) {
                subscribeDefaultStream = true;
                break;
            }
        }
        final boolean finalSubscribeDefaultStream = subscribeDefaultStream;
        // The failure message order is error, callback, flag. This differs from publish (error,
        // flag, callback), and the 10055 case reads data 1 as the callback and data 2 as the flag
        // to match.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new SubscribeWork(localUser, streams, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10055, errorCode, callback, finalSubscribeDefaultStream);
            }

            @Override
            public void onSuccess() {
                sendMessage(10054, callback);
            }
        })).setTag("SubscribeWork").setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object object) {
                sendMessage(10055, CallErrorCode.UNKNOWN, callback, finalSubscribeDefaultStream);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10055, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback, finalSubscribeDefaultStream);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "rtcCallInvokeThread", false);
    }

    /**
     * 取消订阅
     */
    private void unsubscribeStream(List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        // Only the room is checked here; the local user is not looked up, because UnsubscribeWork
        // is built from the streams and callback alone.
        RCRTCRoom room = RTCManager.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        // 判断是否取消订阅默认流
        boolean unsubscribeDefaultStream = false;
        for (RCRTCInputStream stream :streams) {
            if (stream != null && stream.getType() == RCRTCStream.RCRTCType.DEFAULT) {
                unsubscribeDefaultStream = true;
                break;
            }
        }
        final boolean finalunsubscribeDefaultStream = unsubscribeDefaultStream;
        // Success posts 10060 and failure posts 10061. A one-element interval array {0} is passed
        // instead of the shared retry interval used by the other works.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new UnsubscribeWork(streams, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10061, errorCode, callback, finalunsubscribeDefaultStream);
            }

            @Override
            public void onSuccess() {
                sendMessage(10060, callback);
            }
        })).setTag("unsubscribeWork").setTimeInterval(new int[]{0}).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object object) {
                sendMessage(10061, CallErrorCode.UNKNOWN, callback, finalunsubscribeDefaultStream);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10061, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback, finalunsubscribeDefaultStream);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "rtcCallInvokeThread", false);
    }


    @Override
    public String getName() {
        return "ConnectedState";
    }

    /**
     * A group call starts duration counting as soon as it enters this state. A private chat starts
     * it later, on 10044 (after the first-frame report) or 20073. The pending start-call session
     * on the parent state is cleared, and the call timer's first-frame hold is released.
     */
    @Override
    public void enter() {
        super.enter();
        if (!isPrivateChat()) {
            CallDurationManager.getInstance().start(mCallClientImpl.mCallSession.getCallId());
        }
        mCallClientImpl.mParentState.setStartCallSession(null);
        mCallClientImpl.mCallTimer.releaseFirstFrame();
    }

    /**
     * Resetting startTime keeps a later call from measuring first frames against this call's
     * start.
     */
    @Override
    public void exit() {
        super.exit();
        startTime = 0;
    }

    /**
     * Logs every event with the state name before dispatch. It returns true for every listed code
     * and false for any other code, leaving unlisted events to other handling.
     */
    @Override
    protected boolean handleMessage(Message msg, MsgObjectWraper obj) {
        CallReportUtil.libStatus("CallProcessLog",
                "state|event", this.getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            case 10042:
                timeOut((String) obj.getData());
                break;
            case 10022:
                // The payload holds five items in order: two strings, an int, an RCCallReason and
                // a boolean.
                receivedRemoteUserStatusChange((String) obj.getData(0),(String) obj.getData(1),(int) obj.getData(2),(RCCallReason) obj.getData(3), (boolean) obj.getData(4));
                break;
            case 10016:
                receivedCallRecords((RCRecord) obj.getData(0));
                break;
            case 20013:
                mCallClientImpl.getCallListenerWrapper().onReceiveMessage((io.rong.imlib.model.Message) obj.getData(0));
                break;
            case 20026:
                receivedRtcUserJoin((String) obj.getData(0));
                break;
            // Codes 20024 and 20025 both end up in rtcUserLeft.
            case 20024:
            case 20025:
                rtcUserLeft((String) obj.getData(0));
                break;
            case 20014:
                mCallClientImpl.getCallListenerWrapper().onRemoteUserPublishResource((String) obj.getData(0),(List) obj.getData(1));
                break;
            case 20015:
                mCallClientImpl.getCallListenerWrapper().onRemoteUserUnpublishResource((String) obj.getData(0),(List) obj.getData(1));
                break;
            // Each stream operation uses a request code followed by a success or failure code:
            // 10050 leads to 10051 or 10052, 10053 to 10054 or 10055, 10056 to 10057 or 10058, and
            // 10059 to 10060 or 10061.
            case 10050:
                publishStream((List<RCRTCOutputStream>) obj.getData(0), (IRCCallResultCallback) obj.getData(1));
                break;
            case 10051:
                onSuccessCallback((IRCCallResultCallback) obj.getData());
                break;
            case 10052:
                onFailedCallback((CallErrorCode) obj.getData(0), (IRCCallFailedCallback) obj.getData(2));
                // A failed default-stream publish hangs up in any call type, after the caller's
                // failure callback has already run.
                if ((boolean) obj.getData(1)) {
                    publishDefaultStreamFailed();
                }
                break;
            case 10053:
                subscribeStream((List<? extends RCRTCInputStream>) obj.getData(0), (IRCCallResultCallback) obj.getData(1));
                break;
            case 10054:
                onSuccessCallback((IRCCallResultCallback) obj.getData());
                break;
            case 10055:
                onFailedCallback((CallErrorCode) obj.getData(0), (IRCCallFailedCallback) obj.getData(1));
                // A failed default-stream subscribe hangs up only in a private chat. In a group
                // call only the callback is told.
                if (isPrivateChat() && (boolean)obj.getData(2)) {
                    subscribeDefaultStreamFailed();
                }
                break;
            case 10056:
                subscribeAndUnSubscribeWork((List<? extends RCRTCInputStream>) obj.getData(0), (List<? extends RCRTCInputStream>) obj.getData(1), (IRCCallResultCallback) obj.getData(2));
                break;
            case 10057:
                onSuccessCallback((IRCCallResultCallback) obj.getData());
                break;
            case 10058:
                onFailedCallback((CallErrorCode) obj.getData(0), (IRCCallFailedCallback) obj.getData(1));
                break;
            case 10059:
                unsubscribeStream((List<? extends RCRTCInputStream>) obj.getData(0), (IRCCallResultCallback) obj.getData(1));
                break;
            case 10060:
                onSuccessCallback((IRCCallResultCallback) obj.getData());
                break;
            case 10061:
                onFailedCallback((CallErrorCode) obj.getData(0), (IRCCallFailedCallback) obj.getData(1));
                break;
            case 20009:
                mCallClientImpl.getCallListenerWrapper().onRemoteUserMuteAudio((String) obj.getData(0),(RCRTCInputStream) obj.getData(1),(Boolean) obj.getData(2));
                break;
            case 20010:
                mCallClientImpl.getCallListenerWrapper().onRemoteUserMuteVideo((String) obj.getData(0),(RCRTCInputStream) obj.getData(1),(Boolean) obj.getData(2));
                break;
            case 20019:
                // Resource type 0 marks audio and 1 marks video. The statistic is uploaded before
                // the listener runs. reportFirstFrame then posts 10044, which starts duration
                // counting.
                uploadRemoteFirstFrameSt(0);
                mCallClientImpl.getCallListenerWrapper().onFirstRemoteAudioFrame((String) obj.getData(0),(String) obj.getData(1));
                reportFirstFrame(mCallClientImpl.mCallSession.getCallId(), isPrivateChat());
                break;
            case 20020:
                uploadRemoteFirstFrameSt(1);
                mCallClientImpl.getCallListenerWrapper().onFirstRemoteVideoFrame((String) obj.getData(0),(String) obj.getData(1),(Integer) obj.getData(2),(Integer) obj.getData(3));
                reportFirstFrame(mCallClientImpl.mCallSession.getCallId(), isPrivateChat());
                break;
            case 20018:
                mCallClientImpl.getCallListenerWrapper().onFirstLocalVideoFrame((String)obj.getData(0),(Integer) obj.getData(1),(Integer) obj.getData(2));
                break;
            case 10030:
                // Invites are always made for the current session's call id, whatever the request
                // carries.
                inviteCall(mCallClientImpl.mCallSession.getCallId(), (ArrayList<RCUserData>) obj.getData(0),
                        (CallExtension) obj.getData(1), (IRCCallResultDataCallback) obj.getData(2));
                break;
            case 10031:
                // Invited users are added to the session before the callback gets the busy-user
                // list. A private chat then becomes a group call, and both onUpgradeGroupCall
                // overloads are notified.
                mCallClientImpl.mCallSession.addInviteSuccessRemoteUser((ArrayList<RCUserData>) obj.getData(0));
                onSuccessCallback(obj.getData(1), (IRCCallResultDataCallback) obj.getData(2));
                if (isPrivateChat()) {
                    mCallClientImpl.mCallSession.setCallType(RCCallType.GROUP);
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall();
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall(mCallClientImpl.mCallSession.getCallId());
                }
                break;
            case 20071:
                inviteCall2(mCallClientImpl.mCallSession.getCallId(), (ArrayList<RCUserData>) obj.getData(0),
                        (CallExtension) obj.getData(1), (IRCInviteCallResultDataCallback) obj.getData(2));
                break;
            case 20072:
                // The payload order is call id, invited users, busy users, users without version
                // support, and callback, matching the sendMessage in inviteCall2. Unlike 10031,
                // the group upgrade happens here before the callback runs.
                mCallClientImpl.mCallSession.addInviteSuccessRemoteUser((ArrayList<RCUserData>) obj.getData(1));
                List<RCCallUser> returnInviteFailedRemoteUser = (List<RCCallUser>) obj.getData(2);
                List<RCUserVersionSupportInfo> returnNotSupportRemoteUser = (List<RCUserVersionSupportInfo>) obj.getData(3);
                IRCInviteCallResultDataCallback inviteCall2ResultCallback = (IRCInviteCallResultDataCallback) obj.getData(4);
                if (isPrivateChat()) {
                    mCallClientImpl.mCallSession.setCallType(RCCallType.GROUP);
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall();
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall(mCallClientImpl.mCallSession.getCallId());
                }
                onSuccessCallback((String) obj.getData(0),returnInviteFailedRemoteUser,returnNotSupportRemoteUser,inviteCall2ResultCallback);
                break;
            case 10019:
                // A new incoming call while this one is connected is handed to receivedStartCall.
                receivedStartCall(obj);
                break;
            case 10044:
            case 20073:
                // The first-frame report result (10044) and 20073 both start duration counting for
                // the current call id.
                CallDurationManager.getInstance().start(mCallClientImpl.mCallSession.getCallId());
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 接到开始呼叫通知
     * @param obj
     */
    private void receivedStartCall(MsgObjectWraper obj) {
        // The new session is stamped with the current time and stored only as a temporary session
        // under its own call id, so mCallSession is left unchanged. A timer is then started for
        // that id before onReceivedCall is notified.
        MsgObjectWraper callerInfo = obj;
        CallSessionImpl callSession = new CallSessionImpl(callerInfo, 0, 0, System.currentTimeMillis(), 0, 0, false);
        String callId = callSession.getCallId();
        mCallClientImpl.setTemporaryCallSession(callId, callSession);
        TimerUtils.getInstance().startTimer(mCallClientImpl, callId);
        onReceivedCall(callSession, "");
    }

    /**
     * 上报首帧
     * @param callId 通话id
     */
    private void reportFirstFrame(String callId, boolean isPrivateChat) {
        // Success and failure both post 10044, so duration counting starts whether or not the
        // report itself succeeds.
        mCallClientImpl.mCallTimer.reportFirstFrame(callId, isPrivateChat, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10044);
            }

            @Override
            public void onSuccess() {
                sendMessage(10044);
            }
        });
    }

    /**
     * Queues a retried invite for the given users. On success the server's reply string is parsed
     * for busy users before 10031 is posted.
     */
    public void inviteCall(final String callId, final List<RCUserData> userIds, CallExtension extension, final IRCCallResultDataCallback<List<RCCallUser>> callback){
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new InviteCallWork(callId, userIds, extension, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String returnInviteRemoteUser) {
                List<RCCallUser> returnInviteFailedRemoteUser = new ArrayList<>();
                try {
                    // A reply that lacks "busylineUsers" gives null from optJSONArray, and that
                    // null is passed on to parseBusyUserListData.
                    JSONObject inviteFailedJson = new JSONObject(returnInviteRemoteUser);
                    JSONArray busylineUsers = inviteFailedJson.optJSONArray("busylineUsers");
                    returnInviteFailedRemoteUser.addAll(parseBusyUserListData(busylineUsers));
                } catch (JSONException e) {
                    // If the reply is not valid JSON, the error is only logged and reported, and
                    // 10031 is still posted with an empty busy list.
                    e.printStackTrace();
                    CallReportUtil.libError("inviteCall", "code", CallErrorCode.JSON_EXCEPTION.getValue());
                }
                // The handler reads data 0 as the users to add, data 1 as the busy list and data 2
                // as the callback.
                sendMessage(10031, userIds,returnInviteFailedRemoteUser,callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // Failures call the callback directly from the work callback rather than through a
                // state message, so no state handling runs for them.
                onFailedCallback(errorCode, callback);
            }
        })).setTag("InviteCallWork").setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object object) {
                // The object given to onComplete is cast to CallErrorCode and passed straight to
                // the callback.
                onFailedCallback((CallErrorCode) object, callback);
            }

            @Override
            public void onInterrupt() {
                onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "rtcCallInvokeThread", false);
    }

    /**
     * Like inviteCall, but it also reports users whose client version lacks support, and it
     * finishes through 20072 instead of 10031.
     */
    public void inviteCall2(final String callId, final List<RCUserData> userIds, CallExtension extension, final IRCInviteCallResultDataCallback callback){
        // The session's client call id is written into the extension before queuing, so a null
        // extension would throw here, before any work starts.
        extension.setClientCallId(mCallClientImpl.mCallSession.getClientCallId(), callId);
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new InviteCallWork(callId, userIds, extension, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String returnInviteRemoteUser) {
                List<RCCallUser> returnInviteFailedRemoteUser = new ArrayList<>();
                List<RCUserVersionSupportInfo> returnNotSupportRemoteUser = new ArrayList<>();
                try {
                    JSONObject inviteFailedJson = new JSONObject(returnInviteRemoteUser);
                    JSONArray busylineUsers = inviteFailedJson.optJSONArray("busylineUsers");
                    returnInviteFailedRemoteUser.addAll(parseBusyUserListData(busylineUsers));
                    // If parsing the busy list throws, this step is skipped and the not-supported
                    // list stays empty. A missing "toUsersSupport" key gives null from
                    // optJSONObject.
                    JSONObject notSupportJson = inviteFailedJson.optJSONObject("toUsersSupport");
                    returnNotSupportRemoteUser.addAll(parseUserSupportListData(notSupportJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libError("inviteCall", "code", CallErrorCode.JSON_EXCEPTION.getValue());
                }
                // The call id is sent along so the 20072 handler can give it to the result
                // callback together with both lists.
                sendMessage(20072, callId, userIds, returnInviteFailedRemoteUser, returnNotSupportRemoteUser, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        })).setTag("InviteCallWork2").setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object object) {
                onFailedCallback((CallErrorCode) object, callback);
            }

            @Override
            public void onInterrupt() {
                onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "rtcCallInvokeThread", false);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * The delta is now minus startTime. For example, startTime 1000 and now 1800 give 800 ms. If
     * startTime is still 0, the delta equals the current epoch time.
     */
    private void uploadRemoteFirstFrameSt(int resourceType){
        long delta = System.currentTimeMillis() - startTime;
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        String event;
        // The caller event is chosen when the session's calling user is the current IM user, and
        // the callee event in every other case.
        if (TextUtils.equals(callSession.getCallingUserId(), IMManager.getInstance().getCurrentUserId())) {
            event = "Call-callerFirstFrame-S";
        } else{
            event = "Call-calleeFirstFrame-S";
        }
        // The zero, the delta, the resource type, the numeric call type and the call id are sent
        // with the event name.
        CallStatisticsUtils.uploadDurationFirstFrame(event, 0, delta, resourceType, callSession.getCallType().getValue(), callSession.getCallId());
    }

}
