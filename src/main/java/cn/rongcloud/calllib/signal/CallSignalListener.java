/*
 * Routes call signals pushed by the IM layer to handlers by their map key. Most handlers parse a
 * JSON payload and hand results to the call client as numbered messages, listener callbacks or
 * CallUtils events. Live statusDownCall, dialogDownCall and eventDownCall payloads are
 * acknowledged through NetworkCompensation by callId and cseqId. A pubNACKSeqId signal asks that
 * helper to pull one sequence again, and the pulled data re-enters the same handlers with
 * reCompensation set to true so it is not acknowledged a second time. Invite and KV signals that
 * fail checks are reported through onInterceptSignal instead of being dispatched.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSignalRefer;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCRecordImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallUtils;

import io.rong.imlib.GroupCallListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallSignalListener implements GroupCallListener.GroupCallSignalListener {

    /**
     * Target of every sendMessage and listener-wrapper call; sendMessage checks it for null, but
     * the other paths, such as onCallSignalReceived and onBlockedSignal, dereference it directly.
     */
    private final RCCallClientImpl mCallClient;
    /**
     * Created once per listener and shared by every handler: live payloads are acknowledged to it,
     * and NACK handling asks it whether it knows a sequence and pulls the data again through it.
     */
    private final NetworkCompensation mNetworkCompensation;
    /**
     * Starts false and is not reassigned in this class, so the three down-call cases are
     * dispatched and the cache check in parseSequenceId applies.
     */
    private boolean BEEM_TEST = false;

    /**
     * Values of the single character at index 27 of a sequence ID; parseSequenceId uses them to
     * choose how the sequence is pulled again.
     */
    private static final String MAIN_LINE_PROCESS = "0";
    private static final String EVENT_LINE_PROCESS = "1";
    private static final String DIALOG_LINE_PROCESS = "2";

    /**
     * Value of RCCallUserImpl.getChanged() that marks a session user whose state did not change in
     * this push.
     */
    private static final int THERE_IS_NO_CHANGE = 0;


    public CallSignalListener(RCCallClientImpl callClient) {
        this.mCallClient = callClient;
        this.mNetworkCompensation = new NetworkCompensation();
    }

    @Override
    public void onCallSignalReceived(Map<String, String> callSignalInfo) {
        // A null or empty map is only logged; nothing is forwarded to listeners.
        if (callSignalInfo == null || callSignalInfo.size() == 0) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"onCallSignalReceived().map is empty"});
            return;
        }
        CallReportUtil.libStatusNotSplit("CallProcessLog", "callSignalInfo", callSignalInfo.toString());
        // The whole map goes to the outer listener first, before any single key is handled, so
        // that listener sees every signal even when a handler later rejects it.
        mCallClient.getCallListenerWrapper().onCallSignalReceived(callSignalInfo);
        for (Map.Entry<String, String> entry : callSignalInfo.entrySet()) {
            // One map can hold several keys; each entry is handled on its own, in the map's
            // iteration order.
            switch (entry.getKey()) {
                case "statusDownCall":
                    //收到服务器下发的用户账号状态、房间状态、音视频质量、日志，即房间和用户信息
                    if (BEEM_TEST) {
                        break;
                    }
                    statusDownCall(entry.getValue(), false);
                    break;
                case "pubInviteCall":
                    //收到通知端上发起呼叫的信息
                    pubInviteCall(entry.getKey(), entry.getValue());
                    break;
                case "dialogDownCall":
                    //业务处理
                    if (BEEM_TEST) {
                        break;
                    }
                    dialogDownCall(entry.getValue(), false);
                    break;
                case "eventDownCall":
                    //业务处理
                    if (BEEM_TEST) {
                        break;
                    }
                    eventDownKey(entry.getValue(), false);
                    break;
                case "pubCallLog":
                    receivedCallRecords(entry.getValue());
                    break;
                case "pubCallLogReaded":
                    //多端同步通话记录已读推送
                    pubCallLogReaded(entry.getValue());
                    break;
                case "pubNACKSeqId":
                    //NACK信令，根据序列ID补偿拉取数据
                    pubNACKSeqId(entry.getValue());
                    break;
                // Any unknown key is treated as a call ID whose value is a KV message;
                // pullKvMsgEvery30s rejects it unless the value's callId equals the key.
                default:
                    //其他情况
                    pullKvMsgEvery30s(entry.getKey(), entry.getValue());
                    break;
            }
        }
    }

    /**
     * 收到服务端下发的通话记录
     *
     * @param callLogs 通话记录内容
     */
    private void receivedCallRecords(String callLogs) {
        // RCRecordImpl is built from the raw string; no parsing or checking happens here.
        sendMessage(10016, new RCRecordImpl(callLogs));
    }

    /**
     * 多端已读推送，通话记录处理
     *
     * @param callLogReaded 已读信令内容
     */
    private void pubCallLogReaded(String callLogReaded) {
        try {
            // A missing field yields an empty string from optString, which the check below
            // rejects, so message 20060 is only sent with both a userId and a lastReadedCallId.
            JSONObject logObj = new JSONObject(callLogReaded);
            String lastReadedCallId = logObj.optString("lastReadedCallId");
            String userId = logObj.optString("userId");
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(lastReadedCallId)) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pubCallLogReaded().userId or lastReadedCallId is empty"});
                return;
            }
            sendMessage(20060, userId, lastReadedCallId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception", new Object[]{"pubCallLogReaded()", e});
        }

    }

    /**
     * 收到通知端上发起呼叫的信息
     *
     * @param key   信令 key
     * @param value 发送的内容
     */
    private void pubInviteCall(String key, String value) {
        // Defaults are declared outside the try so the catch can still report whatever was parsed
        // before the failure, for example callId set but mediaType still -1.
        String callId = "";
        int mediaType = -1;
        int callType = -1;
        String extra = "";
        String innerExtra = "";
        String callingUserId = "";
        int callStatus = -1;
        try {
            JSONObject object = new JSONObject(value);
            String toDeviceId = object.optString("toDeviceId");
            callId = object.optString("callId");
            callType = object.optInt("callType");
            mediaType = object.optInt("mediaType");
            RCSecretChat chat = new RCSecretChat(object);
            callStatus = object.optInt("callStatus", -1);
            callingUserId = object.optString("callingUserId");
            if (object.has("extra")) {
                extra = CallUtils.parseExtra(object.optString("extra"));
            }

            if (object.has("innerExtra")) {
                innerExtra = object.optString("innerExtra");
            }

            // An empty toDeviceId counts as local; only a non-empty ID that differs from this
            // device blocks the invite with DEVICE_ID_NOT_EQUALS.
            if (!isLocalDevice(toDeviceId)) {
                onBlockedSignal(callId, CallErrorCode.DEVICE_ID_NOT_EQUALS, callingUserId, mediaType, callType, value);
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pubInviteCall().not the local device"});
                return;
            }
            InviteUserInfoImpl inviteUserInfo = new InviteUserInfoImpl(object);
            JSONArray callSessionUserList = object.optJSONArray("callSessionUsers");
            List<RCCallUser> inviteUserList = new ArrayList<>();
            // A missing or empty callSessionUsers array is blocked with
            // CALL_SESSION_USERS_IS_EMPTY rather than treated as an invite to nobody.
            if (callSessionUserList != null && callSessionUserList.length() != 0) {
                String currentUserId = IMManager.getInstance().getCurrentUserId();
                boolean isMe = false;
                // A non-object element makes getJSONObject throw, which ends in the catch and is
                // reported as PARSE_INVITE_CALL_SIGNAL_FAILED.
                for (int i = 0; i < callSessionUserList.length(); i++) {
                    JSONObject inviteUserObj = callSessionUserList.getJSONObject(i);
                    String userId = inviteUserObj.optString("userId");
                    // The local user is left out of inviteUserList and only sets isMe; for
                    // example, users A, B and self give a list of A and B with isMe true.
                    if (!TextUtils.equals(userId, currentUserId)) {
                        RCCallUser inviteUser = new RCCallUserImpl(inviteUserObj);
                        inviteUserList.add(inviteUser);
                    } else {
                        isMe = true;
                    }
                }
                // Only when the local user is among the session users is the invite started on
                // this client: statistics upload, direct-signal callback, start-call event, then
                // message 20066, in that order.
                if (isMe) {
                    CallStatisticsUtils.uploadCommonParamsReceive("Call-recv-S", "cod|mtp|ctp|cid|rf", new Object[]{0, mediaType, callType, callId, 0});
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("callId", callId);
                    map.put("extra", value);
                    /*通知主App通话信息*/
                    mCallClient.getReceivedCallListenerWrapper().onDirectReceivedSignal(RCSignalRefer.PUB_INVITE_CALL, map);
                    CallUtils.sendReceiveStartCallEvent(mCallClient, callId, inviteUserInfo, callType, mediaType, chat, extra, inviteUserList, callingUserId, false, callStatus, innerExtra);
                    /* 收到邀请初始化 发送消息*/
                    sendMessage(20066);
                } else {
                    // The local user is not in the session, so the invite is passed on as message
                    // 10018 with the call ID, inviter info and the other users, and no start-call
                    // event is sent.
                    sendMessage(10018, callId, inviteUserInfo, inviteUserList);
                }
            } else {
                onBlockedSignal(callId, CallErrorCode.CALL_SESSION_USERS_IS_EMPTY, callingUserId, mediaType, callType, value);
                CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{key, value, "pubInviteCall().callSessionUsers is empty"});
            }
        } catch (JSONException e) {
            // Also reached when a session user entry is not an object; the fields read so far go
            // into the blocked report.
            onBlockedSignal(callId, CallErrorCode.PARSE_INVITE_CALL_SIGNAL_FAILED, callingUserId, mediaType, callType, value);
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{key, value, "pubInviteCall()." + e});
        }

    }

    /**
     * 跳点信息
     *
     * @param callId    通话ID
     * @param eventArgs 事件参数
     */
    private void receivedCallDuration(String callId, String eventArgs) {
        // The receipt time is taken before parsing so it stays as close as possible to when the
        // duration signal arrived.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject dialogObj = new JSONObject(eventArgs);
            long duration = dialogObj.optLong("duration");
            long syncTime = dialogObj.optLong("syncTime");
            long firstFrameTime = dialogObj.optLong("firstFrameTime");
            // Missing numeric fields arrive as 0 through optLong; a parse failure only prints the
            // stack trace and sends nothing.
            sendMessage(20059, callId, duration, syncTime, currentTimeMillis, firstFrameTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 收到NACK信息，解析序列ID并补偿拉取数据
     *
     * @param seqList NACK 信令内容
     */
    private void pubNACKSeqId(String seqList) {
        try {
            JSONObject dialogObj = new JSONObject(seqList);
            String cseqId = dialogObj.optString("cseqId");
            String toDeviceId = dialogObj.optString("toDeviceId");
            String currentDeviceId = IMManager.getInstance().getDeviceId();
            // An empty toDeviceId is accepted for every device; a non-empty one that differs from
            // this device is ignored with a warning.
            if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(currentDeviceId, toDeviceId)) {
                CallReportUtil.libWarn("CallProcessLog", "desc|localDeviceId|toDeviceId", "pubNACKSeqId->CompareDeviceId", currentDeviceId, toDeviceId);
                return;
            }
            if (TextUtils.isEmpty(cseqId)) {
                CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"pubNACKSeqId(). seqId is empty"});
                return;
            }
            parseSequenceId(cseqId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"pubNACKSeqId(): exception :" + e.getMessage()});
        }
    }

    private void parseSequenceId(String seqId) {
        // The sequence ID is split by fixed character positions: the first 19 characters are the
        // call ID and the character at index 27 is the line identifier.
        char[] chars = seqId.toCharArray();
        String callId = "";
        String identifier = "";
        /*获取 callId 和 identifier*/
        try {
            // For example, a 30-character ID gives callId from characters 0 to 18 and identifier
            // from character 27, while a 20-character ID gives only callId and is rejected by the
            // empty check below.
            if (chars.length >= 19) {
                char[] charsCallId = new char[19];
                System.arraycopy(chars, 0, charsCallId, 0, 19);
                callId = String.valueOf(charsCallId);
            }
            if (chars.length >= 28) {
                char[] charsIdentifier = new char[1];
                System.arraycopy(chars, 27, charsIdentifier, 0, 1);
                identifier = String.valueOf(charsIdentifier);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"parseSequenceId.Exception:" + e.getMessage()});
        }
        // Both parts must be present, and, while BEEM_TEST is false, the compensation cache must
        // already contain the full sequence ID, or nothing is pulled.
        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(identifier)) {
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"parseSequenceId.callId or Identifier is empty"});
            return;
        }
        /*查询缓存是否包含当前序列*/
        if (!BEEM_TEST && !mNetworkCompensation.contains(seqId)) {
            CallReportUtil.libError("networkCompensationData", "seqId|desc", new Object[]{seqId, "seqId does not exist in the cache"});
            return;
        }
        String finalCallId = callId;
        // The main line pulls status data, which goes back into statusDownCall; the event and
        // dialog lines share one pull by sequence, whose result parseCompensationData routes by
        // methodKey.
        if (TextUtils.equals(identifier, MAIN_LINE_PROCESS)) {
            getCallStatus(finalCallId, seqId);
        } else if (TextUtils.equals(identifier, EVENT_LINE_PROCESS)) {
            getDownDataBySeqId(finalCallId, seqId);
        } else if (TextUtils.equals(identifier, DIALOG_LINE_PROCESS)) {
            getDownDataBySeqId(finalCallId, seqId);
        } else {
            CallReportUtil.libWarn("networkCompensationData", "seqId|desc|identifier", seqId, "parseSequenceId()", identifier);
        }
    }

    /**
     * 主线会发生的数据 statusDownCall
     *
     * @param callId 通话ID
     * @param seqId  序列ID
     */
    private void getCallStatus(String callId, String seqId) {
        // Success feeds the pulled status into statusDownCall with reCompensation true, so that
        // path logs the pull and skips sending another acknowledgement.
        mNetworkCompensation.getCallStatus(callId, seqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                statusDownCall(result, true);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // Only error value 41010 produces message 20075 for the call; any other failure is
                // dropped without a message or log.
                if (errorCode.getValue() == 41010) {
                    sendMessage(20075, callId);
                }
            }
        });
    }

    /**
     * 通过序列ID获取数据（事件线和对话线）
     *
     * @param callId 通话ID
     * @param seqId  序列ID
     */
    private void getDownDataBySeqId(String callId, String seqId) {
        // Pulled data is a wrapper object with methodKey and payload, not a raw signal, so it goes
        // through parseCompensationData first.
        mNetworkCompensation.getDownDataBySeqId(callId, seqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                parseCompensationData(result);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // As with getCallStatus, only error value 41010 is passed on, here as message
                // 20076.
                if (errorCode.getValue() == 41010) {
                    sendMessage(20076, callId);
                }
            }
        });

    }

    /**
     * 解析补偿机制中拉回来的数据
     *
     * @param data 拉取的数据
     */
    private void parseCompensationData(String data) {
        try {
            // Both fields must be non-empty; a methodKey other than eventDownCall or
            // dialogDownCall passes this check but matches neither branch and is dropped without a
            // log.
            JSONObject object = new JSONObject(data);
            String methodKey = object.optString("methodKey");
            String payload = object.optString("payload");
            if (TextUtils.isEmpty(methodKey) || TextUtils.isEmpty(payload)) {
                CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"methodKey|payload|desc", methodKey, payload, "data is empty"});
                return;
            }
            if (TextUtils.equals(methodKey, "eventDownCall")) {
                eventDownKey(payload, true);
            } else if (TextUtils.equals(methodKey, "dialogDownCall")) {
                dialogDownCall(payload, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"desc", "parseCompensationDataException:" + e.getMessage()});
        }
    }

    /**
     * 拉取其他 KV 消息
     *
     * @param key   callId
     * @param value 推送消息
     */
    private void pullKvMsgEvery30s(String key, String value) {
        // The key is the call ID the signal was sent under; it must equal the callId inside the
        // JSON value, otherwise the signal is blocked with PULL_KV_SIGNAL_ILLEGAL.
        try {
            /* key 需要与 value 中的 callId 一致 */
            JSONObject object = new JSONObject(value);
            String callId = object.optString("callId");
            // On a match the call ID and the unchanged raw value go out as message 10021.
            if (TextUtils.equals(callId, key)) {
                sendMessage(10021, callId, value);
            } else {
                onBlockedSignalForKV(key, value, CallErrorCode.PULL_KV_SIGNAL_ILLEGAL);
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pullKvMsgEvery30s. key is not callId"});
                return;
            }
        } catch (JSONException e) {
            // A value that is not JSON is blocked with PARSE_PULL_KV_SIGNAL_FAILED, and the key is
            // reported as the call ID.
            onBlockedSignalForKV(key, value, CallErrorCode.PARSE_PULL_KV_SIGNAL_FAILED);
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pullKvMsgEvery30s()." + e});
        }
    }

    /**
     * 处理服务器下发的对话信息
     *
     * @param key            对话信令内容
     * @param reCompensation 是否走的补偿
     */
    private void dialogDownCall(String key, boolean reCompensation) {
        if (reCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "statusDownCall", key);
        }
        try {
            JSONObject object = new JSONObject(key);
            String callId = object.optString("callId");
            // Only live deliveries are acknowledged; a payload pulled through compensation was
            // already requested by sequence ID, so no ack is sent for it.
            if (!reCompensation) {
                String cseqId = object.optString("cseqId");
                mNetworkCompensation.reportDownDataAck(callId, cseqId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"dialogDownCall().reportDownDataAck(): exception :" + e.getMessage()});
        }
        // Runs even when parsing failed, so CallUtils.dialogDownCall always receives the raw
        // payload.
        CallUtils.dialogDownCall(mCallClient, key);
    }

    /**
     * 处理服务器下发的事件信息
     *
     * @param key            事件信令内容
     * @param reCompensation 是否走的补偿
     */
    private void eventDownKey(String key, boolean reCompensation) {
        if (reCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "eventDownCall", key);
        }
        String callId = "";
        String eventArgs = "";
        int eventType = -1;
        try {
            JSONObject object = new JSONObject(key);
            // A missing eventType reads as 0 and an unparseable payload leaves it at -1, so
            // neither reaches the duration handling below.
            eventType = object.optInt("eventType");
            switch (eventType) {
                case 10:
                    //duration
                    eventArgs = object.optString("eventArgs");
                    callId = object.optString("callId");
                    if (!reCompensation) {
                        String cseqId = object.optString("cseqId");
                        // Only live deliveries are acknowledged, matching dialogDownCall and
                        // statusDownCall.
                        mNetworkCompensation.reportDownDataAck(callId, cseqId);
                    }
                    break;
                default:
                    CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"eventDownKey().unable to process eventType"});
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception", new Object[]{"eventDownKey()", e});
        }
        // Dispatch happens outside the try, so receivedCallDuration parses eventArgs in its own
        // try and any failure there does not hit the catch above.
        switch (eventType) {
            case 10:
                receivedCallDuration(callId, eventArgs);
                break;
        }
    }

    /**
     * 处理服务器下发的用户信息、房间状态、音视频质量、日志，即房间和用户信息
     *
     * @param value 主线信息
     * @param reCompensation 是否走的补偿
     */
    private void statusDownCall(String value, boolean reCompensation) {
        // The raw value is passed to GroupCallExtraManager before it is parsed here, so that
        // manager gets it even when the JSON later fails.
        GroupCallExtraManager.getInstance().parseStatusDownCall(value);
        if (reCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "statusDownCall", value);
        }
        String callId = "";
        long creatTime = 0;
        int callStatus = -1;
        String toDeviceId = "";
        int resetMyState = -1;
        /*当前收到消息的用户*/
        boolean currentUser = false;
        ArrayList<RCCallUserImpl> callSessionUserArrayList = new ArrayList<>();

        // If parsing fails, the defaults stand: empty callId and toDeviceId, callStatus -1,
        // startTime 0, an empty user list and resetMyState -1.
        String currentUserId = IMManager.getInstance().getCurrentUserId();
        try {
            JSONObject object = new JSONObject(value);
            toDeviceId = object.optString("toDeviceId");
            callStatus = object.optInt("callStatus", -1);
            callId = object.optString("callId");
            creatTime = object.optLong("startTime");
            // The acknowledgement is sent before the user list is parsed, so a failure while
            // parsing users does not stop it.
            if (!reCompensation) {
                String cseqId = object.optString("cseqId");
                mNetworkCompensation.reportDownDataAck(callId, cseqId);
            }
            JSONArray callSessionUserList = object.optJSONArray("callSessionUsers");
            if (callSessionUserList != null && callSessionUserList.length() > 0) {
                for (int i = 0; i < callSessionUserList.length(); i++) {
                    JSONObject callSessionUserObj = callSessionUserList.getJSONObject(i);
                    RCCallUserImpl callSessionUser = new RCCallUserImpl(callSessionUserObj);
                    callSessionUserArrayList.add(callSessionUser);
                    // resetMyState holds the local user's session status value, or -1 when the
                    // local user is missing from the list; if the list holds the user twice, the
                    // last entry wins.
                    if (TextUtils.equals(callSessionUser.getUserId(), currentUserId)) {
                        currentUser = true;
                        resetMyState = callSessionUser.getUserSessionStatus().getValue();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"statusDownCall()." + e});
        }
        CallReportUtil.libStatus("CallProcessLog", "desc|localDeviceId|toDeviceId", "Compare DeviceId", IMManager.getInstance().getDeviceId(), toDeviceId);
        // When toDeviceId is not this device, including an empty target while the local device ID
        // is non-empty, each changed user is reported first as message 10015.
        if (!TextUtils.equals(IMManager.getInstance().getDeviceId(), toDeviceId)) {
            for (RCCallUserImpl user : callSessionUserArrayList) {
                // Users with changed equal to 0 are logged and skipped, so only changed entries
                // produce events in this loop.
                if (user.getChanged() == THERE_IS_NO_CHANGE) {
                    CallReportUtil.libError("CallProcessLog", "desc|userId|userStatus", new Object[]{"not local device.user has not changed", user.getUserId(), user.getUserSessionStatus().name()});
                    continue;
                }
                // A change to the local user on another device is mapped to one of two outcomes:
                // ON_CALL or CONNECTING means another client accepted the call, while ENDED
                // through IDLE send message 20049 for this call.
                if (TextUtils.equals(user.getUserId(), currentUserId)) {
                    switch (user.getUserSessionStatus()) {
                        case ON_CALL:
                        case CONNECTING:
                            //其他端已接听
                            CallUtils.sendReceiveOtherClientAcceptEvent(mCallClient, callId, user.getUserId());
                            break;
                        case ENDED:
                        case NO_ANSWER:
                        case CANCELED:
                        case DECLINED:
                        case ERROR:
                        case IDLE:
                            //本端用户已结束通话
                            sendMessage(20049, callId);
                            break;
                        default:
                            break;
                    }
                }
                //非本地设备，通知用户状态
                sendMessage(10015, callId, callStatus, user);
            }
            // A non-empty target for another device stops here; an empty target falls through, as
            // does a target equal to this device, to call-status message 10017 and then
            // userStatusChanges.
            if (!TextUtils.isEmpty(toDeviceId)) {
                return;
            }
        }
        //通知通话状态
        sendMessage(10017, callId, callStatus, creatTime, resetMyState);
        //用户状态变化通知
        userStatusChanges(callId, currentUserId, callSessionUserArrayList, currentUser);

    }

    /**
     * 用户状态变化通知
     *
     * @param callId          通话ID
     * @param currentUserId    当前user_id
     * @param callSessionUsers 用户列表
     * @param currentUser      用户列表中是否包含当前用户
     */
    private void userStatusChanges(String callId, String currentUserId, ArrayList<RCCallUserImpl> callSessionUsers, boolean currentUser) {
        // Stays null when the local user is absent or unchanged, and
        // CallUtils.localUserStatusChange is still called with that null.
        RCCallUserImpl currentUserStatus = null;
        for (RCCallUserImpl callSessionUser : callSessionUsers) {
            String userId = callSessionUser.getUserId();
            int userStatus = callSessionUser.getUserSessionStatus().getValue();
            // This condition holds exactly when getChanged() is 0; users with -1 or any other
            // value are processed as changed.
            if (callSessionUser.getChanged() != -1 && callSessionUser.getChanged() == THERE_IS_NO_CHANGE) {
                /*用户状态没有变化*/
                CallReportUtil.libError("CallProcessLog", "desc|userId|userStatus", new Object[]{"user has not changed", userId, userStatus});
                continue;
            }
            // The local user's entry is kept for the single localUserStatusChange call after the
            // loop, not sent as a remote change event; if it appears twice, the last changed entry
            // is used.
            if (TextUtils.equals(userId, currentUserId)) {
                currentUserStatus = callSessionUser;
                continue;
            }
            // Each changed remote user gets a status change event with its end reason, together
            // with whether the local user was found in the list.
            CallUtils.sendReceiveUserStatusChangeEvent(mCallClient, callId, userId, userStatus, callSessionUser.getEndCallReason(), currentUser);
        }
        /*本地用户通话状态发生了变化*/
        CallUtils.localUserStatusChange(mCallClient, callId, currentUserStatus);

    }

    /**
     * 向通话引擎发送消息
     *
     * @param what 消息类型
     * @param obj  消息参数
     */
    private void sendMessage(int what, Object... obj) {
        // Logs and drops the message when there is no call client; the varargs array is passed on
        // as it is.
        if (mCallClient == null) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"mCallClient is empty"});
            return;
        }
        mCallClient.sendMessage(what, obj);
    }

    /**
     * 本地验证设备ID是否相同
     *
     * @param toDeviceId 目标设备ID
     * @return 目标设备为空或与本机相同时返回 true
     */
    private boolean isLocalDevice(String toDeviceId) {
        String currentDeviceId = IMManager.getInstance().getDeviceId();
        // An empty target ID is treated as addressed to every device, so only a non-empty mismatch
        // returns false.
        if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(toDeviceId, currentDeviceId)) {
            CallReportUtil.libError("CallProcessLog", "toDeviceId|currentDeviceId", new Object[]{toDeviceId, currentDeviceId});
            return false;
        }
        return true;
    }

    /**
     * 当呼叫请求被拦截时调用该接口。
     *
     * @param callId            呼叫ID
     * @param reason            拦截原因
     * @param remoteUserId      对方用户ID
     * @param rcCallMediaType   呼叫媒体类型
     * @param mediaModel        呼叫类型
     * @param extra             信令内容
     */
    private void onBlockedSignal(String callId, CallErrorCode reason, String remoteUserId, int rcCallMediaType, int mediaModel, String extra) {
        // 拦截信令
        HashMap<String, Object> params = new HashMap<>();
        // The media type and call type are stored under their own keys, so the mediaModel
        // parameter fills the callType entry.
        params.put("callId", callId);
        params.put("callingUserId", remoteUserId);
        params.put("reason", reason);
        params.put("mediaType", rcCallMediaType);
        params.put("callType", mediaModel);
        params.put("extra", extra);
        mCallClient.getReceivedCallListenerWrapper().onInterceptSignal(RCSignalRefer.PUB_INVITE_CALL, params);
    }

    /**
     * 当呼叫请求被拦截时调用该接口。
     *
     * @param callId            呼叫ID
     * @param kvMsg             拉取KV时候消息
     * @param callErrorCode     拦截原因
     */
    private void onBlockedSignalForKV(String callId, String kvMsg, CallErrorCode callErrorCode) {
        // 拦截kv
        HashMap<String, Object> params = new HashMap<>();
        // The KV key is stored as callId, whether or not it matched the callId inside the message.
        params.put("reason", callErrorCode);
        params.put("callId", callId);
        params.put("extra", kvMsg);
        mCallClient.getReceivedCallListenerWrapper().onInterceptSignal(RCSignalRefer.PULL_KV, params);
    }
}
