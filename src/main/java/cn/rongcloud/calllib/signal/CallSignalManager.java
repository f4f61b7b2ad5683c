/*
 * Single shared entry point for call signaling: each public method hands its arguments to one
 * SignalWrapper instance, which carries out the request and reports through the given callback.
 * Call-flow operations such as start, join, invite, accept, hang up, ring, status reports and
 * media switch take a sequence ID, which is passed through unchanged; most query and call-log
 * operations do not take one. Two methods add work of their own. getServerCurrentTimeStamp
 * supplies the current IM user ID, and reportFirstFrame builds a JSON payload and a timestamp
 * before sending a first-frame event.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>类描述: 音视频信令管理
 */
public class CallSignalManager {

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches Holder, which
     * gives lazy, thread-safe construction without locking.
     */
    private static class Holder {
        static CallSignalManager instance = new CallSignalManager();
    }

    public static CallSignalManager getInstance() {
        return Holder.instance;
    }

    /**
     * The one SignalWrapper behind all delegating methods. It is final and created with the
     * singleton, so the listener and every request go through the same object.
     */
    private final SignalWrapper mSignalWrapper = new SignalWrapper();

    /**
     * 设置音视频信令监听
     */
    public void setCallSignalListener(CallSignalListener listener) {
        // Passes the listener to the shared wrapper, which every caller of getInstance reaches
        // through this one instance.
        mSignalWrapper.setCallSignalListener(listener);
    }

    /**
     * 开始 SingleCall (单人音视频信令)
     *
     * @param currentUserId 当前用户 ID
     * @param userData      RCUserData 对象, 包含 用户 ID 信息
     * @param mediaType     通话媒体类型
     * @param callback      回调
     */
    public void startSingleCall(String sequenceId,
                                String currentUserId,
                                RCStartCallConfig startCallConfig,
                                String callId,
                                RCUserData userData,
                                int mediaType,
                                RCSecretChat secretChat,
                                CallExtension callExtension,
                                final IRCCallResultDataCallback<String> callback) {
        // Arguments go through in the same order. Here secretChat comes before callExtension,
        // whereas startGroupCall takes them the other way round.
        mSignalWrapper.startSingleCall(sequenceId, currentUserId, startCallConfig, callId, userData, mediaType, secretChat, callExtension, callback);
    }

    /**
     * 开始 GroupCall (多人音视频信令)
     *
     * @param currentUserId 当前用户 ID
     * @param userDataList  RCUserData 对象, 包含 用户 ID 信息
     * @param mediaType     通话媒体类型
     * @param callback      回调
     */
    public void startGroupCall(String sequenceId,
                               String currentUserId,
                               RCStartCallConfig startCallConfig,
                               String callId,
                               List<RCUserData> userDataList,
                               int mediaType,
                               CallExtension callExtension,
                               final RCSecretChat secretChat,
                               final IRCCallResultDataCallback<String> callback) {
        // Forwards with callExtension before secretChat, matching this method's own parameter
        // order.
        mSignalWrapper.startGroupCall(sequenceId, currentUserId, startCallConfig, callId, userDataList, mediaType, callExtension, secretChat, callback);
    }

    /**
     * 加入通话
     *
     * @param callId    通话的 id
     * @param callback  回调
     */
    public void joinCall(String sequenceId,
                         String callId,
                         IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.joinCall(sequenceId, callId, callback);
    }

    /**
     * 批量邀请用户到当前通话
     *
     * @param callId       通话的 id
     * @param userDataList RCUserData 对象, 包含 用户 ID 信息
     * @param callback     回调
     */
    public void inviteCall(String sequenceId,
                           String callId,
                           List<RCUserData> userDataList,
                           CallExtension callExtension,
                           IRCCallResultDataCallback<String> callback) {
        // The whole user list is handed over in a single wrapper call rather than one call per
        // user.
        mSignalWrapper.inviteCall(sequenceId, callId, userDataList, callExtension, callback);
    }

    /**
     * 接受通话
     *
     * @param callId   通话的 id
     * @param extra    额外的消息信息
     * @param callback 回调
     */
    public void acceptCall(String sequenceId,
                           String callId,
                           String extra,
                           final IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.acceptCall(sequenceId, callId, extra, callback);
    }

    /**
     * 挂断通话
     *
     * @param callId    通话的 id
     * @param sysStatus 挂断的状态码
     * @param callback  回调
     */
    public void hangUpCall(String sequenceId,
                           String callId,
                           int sysStatus,
                           CallExtension callExtension,
                           IRCCallResultDataCallback<String> callback) {
        // Delegates to the wrapper's hangupCall (lower-case u), passing sysStatus through as a raw
        // int.
        mSignalWrapper.hangupCall(sequenceId, callId, sysStatus, callExtension, callback);
    }

    /**
     * 上报本端用户的通话状态（如超时未接）
     *
     * @param callId        通话的 id
     * @param sessionStatus 用户状态
     * @param callback      回调
     */
    public void statusUpCall(String sequenceId,
                             String callId,
                             RCCallUserSessionStatus sessionStatus,
                             final IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.statusUpCall(sequenceId, callId, sessionStatus, callback);
    }

    public void sysStatusUp(String sequenceId,
                            String callId,
                            RCCallReason reason,
                            boolean forward,
                            final IRCCallResultDataCallback<String> callback) {
        // Passes the reason and the forward flag to the wrapper unchanged. Unlike statusUpCall,
        // this reports an RCCallReason rather than a user session status.
        mSignalWrapper.sysStatusUp(sequenceId, callId, reason, forward, callback);
    }

    /**
     * 开始通话响铃
     *
     * @param callId   通话的 id
     * @param callback 回调
     */
    public void ringCall(String sequenceId,
                         String callId,
                         IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.ringCall(sequenceId, callId, callback);
    }

    /**
     * 查询用户是否有通话
     *
     * @param userId   用户 id
     * @param callback 回调
     */
    public void getCurrentUserHasCall(String userId,
                                      final IRCCallResultDataCallback<RCHasCallStatus> callback) {
        // Delegates to the wrapper's queryUserHasCall; the callback receives an RCHasCallStatus
        // rather than a string.
        mSignalWrapper.queryUserHasCall(userId, callback);
    }

    public void getCurrentUserHasNotEndedCallRecords(String userId,
                                                     final IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback) {
        // Takes no sequence ID; the callback receives a list of RCNotEndedCallRecord.
        mSignalWrapper.getCurrentUserHasNotEndedCallRecords(userId, callback);
    }

    /**
     * 查询单人通话的前置参数
     *
     * @param currentUserId 当前用户 id
     * @param toUserId      对方用户 id
     * @param callback      回调
     */
    public void querySingleCallPreParams(String currentUserId,
                                         String toUserId,
                                         IRCCallResultDataCallback<RCSingleCallPreParams> callback) {
        mSignalWrapper.querySingleCallPreParams(currentUserId, toUserId, callback);
    }

    /**
     * 切换通话媒体类型
     *
     * @param callId     通话的 id
     * @param signalInfo 信令信息
     * @param callback   回调
     */
    public void switchMediaType(String sequenceId,
                                String callId,
                                String signalInfo,
                                IRCCallResultDataCallback<String> callback) {
        // signalInfo is passed through as an already-built string; this class never inspects it.
        mSignalWrapper.switchMediaType(sequenceId, callId, signalInfo, callback);
    }

    /**
     * 清除用户的通话记录
     *
     * @param callback 回调
     */
    public void cleanCurrentUserCallRecords(String userId, final IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.cleanCurrentUserCallRecords(userId, callback);
    }

    /**
     * 获取通话的时间信息
     *
     * @param callId   通话的 id
     * @param callback 回调
     */
    public void getCallTimeInfo(String callId,
                                IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getCallTimeInfo(callId, callback);
    }

    public void deleteCallLog(String userId,
                              List<String> callIds,
                              IRCCallResultDataCallback<String> callback) {
        // Forwards the whole callIds list, together with the user ID, in one wrapper call.
        mSignalWrapper.deleteCallLog(userId, callIds, callback);
    }

    public void syncCallLog(String currentUserId,
                            long syncTime,
                            int pageSize,
                            int order,
                            IRCCallResultDataCallback<RCCallRecord> callback) {
        // syncTime, pageSize and order are passed through with no range or value checks in this
        // class.
        mSignalWrapper.syncCallLog(currentUserId, syncTime, pageSize, order, callback);
    }

    public void endUserAbnormalCalls(String userId,
                                     List<String> callIds,
                                     boolean allDevice,
                                     final IRCCallResultCallback callback) {
        // Uses IRCCallResultCallback, which, unlike most methods here, carries no typed result.
        mSignalWrapper.endUserAbnormalCalls(userId, callIds, allDevice, callback);
    }

    public void reportLastReadCall(String sequenceId,
                                   String currentUserId,
                                   String callId,
                                   IRCCallResultCallback callback) {
        // Maps to the wrapper's upCallLogReaded; the sequence ID and both IDs are forwarded
        // unchanged.
        mSignalWrapper.upCallLogReaded(sequenceId, currentUserId, callId, callback);
    }

    public void getServerCurrentTimeStamp(final IRCCallResultDataCallback<Long> callback) {
        // The caller supplies no user ID; the current IM user's ID is read from IMManager at the
        // moment of the call.
        mSignalWrapper.getServerCurrentTimeStamp(IMManager.getInstance().getCurrentUserId(), callback);
    }

    public void getCallSession(String callId,
                               final IRCCallResultDataCallback<RCRTCRongCallSession> callback) {
        // Delegates to the wrapper's queryCallSession, whose result is an RCRTCRongCallSession.
        mSignalWrapper.queryCallSession(callId, callback);
    }

    public void getCallStatus(String callId,
                              IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getCallStatus(callId, callback);
    }

    public void queryUserSupport(String currentUserId, String toUserId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.queryUserSupport(currentUserId, toUserId, callback);
    }

    public void getDownDataBySeqId(String callId, String seqId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getDownDataBySeqId(callId, seqId, callback);
    }

    public void reportDownDataAck(String callId, String seqId, IRCCallResultCallback callback) {
        // Takes the same call ID and sequence ID keys as getDownDataBySeqId, but reports through
        // the untyped result callback.
        mSignalWrapper.reportDownDataAck(callId, seqId, callback);
    }

    /**
     * @param callId 通话ID
     * @param streamReadyTime 本端收到流的时间戳
     * @param callback 上传回调
     */
    public void reportFirstFrame(String sequenceId, String callId, long streamReadyTime, IRCCallResultDataCallback<String> callback) {
        // Starts empty so that the check below also catches the path where building the JSON
        // threw.
        String callLogDownDataJsonSting = "";
        JSONObject callLogDownData = new JSONObject();
        try {
            // streamReadyTime is boxed to a Long, so putOpt always stores it; for example, 1500
            // gives {"streamReadyTime":1500}.
            callLogDownData.putOpt("streamReadyTime", streamReadyTime);
            // The string is used only to confirm that serialization worked; the JSONObject itself,
            // not this string, is what gets sent.
            callLogDownDataJsonSting = callLogDownData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Logged under the signal name eventUpCall, the same wrapper method that is reached
            // below.
            CallReportUtil.libError("GroupCallSignal",
                    "signalName|desc", new Object[]{"eventUpCall", e});
        }
        if (TextUtils.isEmpty(callLogDownDataJsonSting)) {
            // On a serialization failure the caller gets JSON_EXCEPTION and no event is sent.
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Taken after the payload is built and just before dispatch, so it marks the report time
        // rather than the stream-ready time inside the payload.
        final long reportFirstFrameTimeMS = System.currentTimeMillis();
        // Sends event type 20 from EventUpCallType.REPORT_FIRST_FRAME along with the payload
        // object and the report time.
        mSignalWrapper.eventUpCall(sequenceId, callId, EventUpCallType.REPORT_FIRST_FRAME.getValue(),
                callLogDownData, reportFirstFrameTimeMS, callback);
    }
}
