/*
 * Turns call operations into JSON signal requests, sends them through a method of the IM core
 * client reached by reflection, and turns the replies back into typed results. Most public methods
 * build a JSON body, report JSON_EXCEPTION without sending when building threw, and then pass the
 * body, a signal name and a routing id to sendGroupCallSignalInfo. That private method is the one
 * send path for every request: it invokes the reflected method and unwraps the server's {code,
 * data} reply into a data string or a failure. Methods that return typed results wrap the caller's
 * callback in an adapter that parses that string. The constructor looks up the send method and
 * keeps it in sendMessageMethod for every later request, and setCallSignalListener installs the
 * incoming-signal listener by the same kind of reflection.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallRecordImpl;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.DeletedRecordsImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.NotEndedCallRecordImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCRecordImpl;
import cn.rongcloud.calllib.impl.RCSingleCallPreParamsImpl;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongCoreClientImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音视频呼叫信令管理
 */
public class SignalWrapper {

    /**
     * Name of the class whose declared methods are looked up by reflection, both for sending
     * signals and for setting the signal listener.
     */
    private final String className = RongCoreClientImpl.class.getName();

    /**
     * Object the reflected methods are invoked on. Method.invoke requires it to be an instance of
     * the class named above; otherwise invoke throws, and the catch blocks turn that into a
     * reported failure.
     */
    private final RongCoreClient rongCoreClient = RongCoreClient.getInstance();
    /**
     * Value of "code" in the reply JSON that marks success; any other value is treated as a failed
     * request.
     */
    private final int RESPONSE_SUCCESS_CODE = 0;
    /**
     * Fallback for a reply that has no "code" key. Because it differs from the success code, a
     * reply without "code" counts as a failure: {"data":{}} gives code -1 and so onFailed.
     */
    private final int DEFAULT_RESPONSE_SUCCESS_CODE = -1;
    private static final String CALL_SIGNAL_REPORT_KEY = "signalName|desc";

    /**
     * Each call builds a new wrapper and assigns it to Holder.instance before returning it, so
     * every call runs the constructor again, including its reflective lookup and its report.
     */
    public static SignalWrapper getInstance() {
        return SignalWrapper.Holder.instance = new SignalWrapper();
    }

    /**
     * Looks up the private send method once and makes it accessible so that
     * sendGroupCallSignalInfo can invoke it later. If the lookup fails, the exception is printed
     * and reported but not thrown, and sendMessageMethod stays null.
     */
    public SignalWrapper() {
        CallReportUtil.libTask("GroupCallSignal", "", "");
        try {
            // 反射调用方法并缓存持有
            Class mClass = Class.forName(className);
            // The parameter types must match the target method exactly: three strings (routing id,
            // signal name, JSON body) and the callback type. Any difference makes
            // getDeclaredMethod throw NoSuchMethodException, which the catch below reports.
            sendMessageMethod = mClass.getDeclaredMethod(
                    "sendGroupCallSignalInfo",
                    String.class,
                    String.class,
                    String.class,
                    GroupCallListener.GroupCallSignalCallBack.class
            );
            // Without this, invoking a method that is not public from this package would throw
            // IllegalAccessException on every send.
            sendMessageMethod.setAccessible(true);
            // Reports code 0 only after the lookup and the accessibility change have both
            // succeeded.
            CallReportUtil.libResNotSplit("GroupCallSignal", "code", RESPONSE_SUCCESS_CODE + "");
        } catch (final Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "exception", e);
        }
    }

    /**
     * Holder class for the shared instance. Its initializer builds one wrapper when the class
     * first loads, and getInstance replaces that value on each call.
     */
    private static class Holder {
        static SignalWrapper instance = new SignalWrapper();
    }

    /**
     * Set only by the constructor. It has no initializer, so declaring it after the constructor
     * does not reset it. When it is null, invoke in sendGroupCallSignalInfo throws
     * NullPointerException, which is caught and reported as INVALID_SERVER_RESPONSE_DATA.
     */
    private Method sendMessageMethod;

    /**
     * Sends one signal and maps the asynchronous reply to the callback. A reply whose code is 0
     * gives onSuccess with the "data" object as a string, or "" when there is no data. An empty
     * reply, a non-zero or missing code, or unparseable JSON gives INVALID_SERVER_RESPONSE_DATA. A
     * core error is passed on as the CallErrorCode with the same value. The callback may be null
     * on every path.
     */
    private void sendGroupCallSignalInfo(
            final String targetId,
            final String currentCallId,
            final String signalName,
            String signalInfo,
            final IRCCallResultDataCallback<String> callback) {
        CallReportUtil.libTask("GroupCallSignal", "targetId|currentCallId|signalName|signalInfo", targetId, currentCallId, signalName, signalInfo);
        // Chooses the routing id: currentCallId wins when it is not empty. For example, ("u1", "",
        // ...) is sent under "u1", and ("c9", "c9", ...) is sent under "c9". In startSingleCall, a
        // custom call id overrides the user id.
        String id = targetId;
        if (!TextUtils.isEmpty(currentCallId)) {
            id = currentCallId;
        }
        try {
            // 异步调用方法并接收结果
            sendMessageMethod.invoke(rongCoreClient, id, signalName, signalInfo, new GroupCallListener.GroupCallSignalCallBack() {

                @Override
                public void onSuccess(String targetId, String extra) {
                    if (!TextUtils.equals(signalName, "getCallStatus")) { // 单独过滤查询信令
                        CallReportUtil.libRes("GroupCallSignal", "signalName|signalInfo", signalName, extra);
                    }
                    // The server must reply with some text. An empty reply is never treated as
                    // success, even for signals whose callers treat empty data as "nothing found".
                    // Those callers only ever see the "" produced below for a successful reply
                    // that has no data.
                    if (TextUtils.isEmpty(extra)) {
                        if (null != callback) {
                            callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                        }
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(extra);
                        // A reply such as {"code":0,"data":{"syncTime":5}} passes on
                        // "{\"syncTime\":5}". A reply such as {"code":3,"desc":"x"} is reported
                        // together with its desc and fails.
                        int code = jsonObject.optInt("code", DEFAULT_RESPONSE_SUCCESS_CODE);
                        if (code == RESPONSE_SUCCESS_CODE) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (null != callback) {
                                // JSON null or a non-object value under "data" makes optJSONObject
                                // return null, so the caller receives "" instead of failing.
                                callback.onSuccess(data == null ? "" : data.toString());
                            }
                        } else {
                            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|signalInfo|desc", signalName, extra, jsonObject.optString("desc"));
                            if (null != callback) {
                                // The server's own code is not passed on; every non-zero code
                                // reaches the caller as the same INVALID_SERVER_RESPONSE_DATA.
                                callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|signalInfo|desc", signalName, extra, e);
                        if (null != callback) {
                            callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                        }
                    }
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                    // Transport or core failure. The error value is reported together with the
                    // request body.
                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|signalInfo|code", signalName, signalInfo, errorCode.getValue());
                    if (null != callback) {
                        // Converts the numeric core error into the call library's error code
                        // through CallErrorCode.valueOf, so a core error arrives with the same
                        // numeric value.
                        callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                    }
                }
            });
        } catch (Exception e) {
            // Reached when invoke throws synchronously, for example when sendMessageMethod is
            // null, the target object is of the wrong class, or the target method throws. No reply
            // will follow, so the failure is delivered here.
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|signalInfo|desc", signalName, signalInfo, e);
            if (null != callback) {
                callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
            }
        }
    }


    /**
     * start call request common parameters
     */
    private void startCallRequestCommonParameters(JSONObject jsonObject,
                                                  final String customCallId,
                                                  final CallExtension callExtension,
                                                  final RCSecretChat secretChat) {
        // Adds the fields shared by both start-call requests to jsonObject in place. Any
        // exception, including one from a null argument, is caught and only reported. The caller
        // then still sends the object with whatever keys were already put, so a failure here does
        // not stop the request.
        try {
            // "extra" is always written and is converted by CallUtils.getExtraJSON, while
            // "pushExt" is added only when it is not empty.
            jsonObject.putOpt("extra", CallUtils.getExtraJSON(callExtension.getExtra()));
            if (!TextUtils.isEmpty(callExtension.getPushExtra())) {
                jsonObject.putOpt("pushExt", callExtension.getPushExtra());
            }
            if (secretChat != null) {
                // The secret-chat flag goes out as an integer, 1 or 0, and is sent only when a
                // secretChat object is given. The key is added only when it is not empty.
                jsonObject.putOpt("secretChat", secretChat.isSecretChat() ? 1 : 0);
                String secretChatKey = secretChat.getSecretChatKey();
                if (!TextUtils.isEmpty(secretChatKey)) {
                    jsonObject.putOpt("secretChatKey", secretChatKey);
                }
            }
            final String syncData = callExtension.getSyncData();
            if (!TextUtils.isEmpty(syncData)) {
                // The extension's sync data travels to the server under the key "innerExtra".
                jsonObject.putOpt("innerExtra", syncData);
            }
            if (!TextUtils.isEmpty(customCallId)) {
                // A caller-chosen call id goes under "callId", separate from "clientCallId" set by
                // the callers. The same id also routes the request in sendGroupCallSignalInfo.
                jsonObject.putOpt("callId", customCallId);
            }
        } catch (Exception e) {
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "desc", "startCallRequestCommonParameters.exception: " + e.getMessage());
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // 信令交互接口
    //
    ///////////////////////////////////////////////////////////////////////////

    public void cleanCurrentUserCallRecords(String userId, IRCCallResultDataCallback<String> callback) {
        // Sends no body. The request is routed by user id, and the raw data string is passed
        // straight through to the caller.
        sendGroupCallSignalInfo(userId, "", "cleanCallLog", "", callback);
    }

    /**
     * Deletes call records by id. Empty or null ids are left out, so an empty or all-blank list
     * still sends {"callIds":[]}. Iterating a null list throws outside the catch, and the callback
     * must be non-null on the JSON_EXCEPTION path.
     */
    public void deleteCallLog(String userId, List<String> deleteCallIds, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray callIdsJsonArray = new JSONArray();
            for (String callId : deleteCallIds) {
                if (!TextUtils.isEmpty(callId)) {
                    callIdsJsonArray.put(callId);
                }
            }
            jsonObject.putOpt("callIds", callIdsJsonArray);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "deleteCallLog", e);
        }
        // data stays empty only when building the JSON threw before toString, so this check
        // reports JSON_EXCEPTION instead of sending an empty body. The same pattern recurs in the
        // methods below.
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(userId, "", "deleteCallLog", data, callback);
    }

    /**
     * Ends the given stale calls for the user. Unlike deleteCallLog, ids are copied without
     * filtering. allDevices is sent as "allDevice" 1 or 0. The adapter drops the reply data and
     * calls the result-only callback.
     */
    public void endUserAbnormalCalls(String userId, List<String> oldCallIds, boolean allDevices, final IRCCallResultCallback callback) {
        String data = "";
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String id : oldCallIds) {
                jsonArray.put(id);
            }
            jsonObject.putOpt("callIds", jsonArray);
            jsonObject.putOpt("allDevice", allDevices ? 1 : 0);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "endUserAbnormalCalls", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(userId, "", "endUserAbnormalCalls", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Reports the user's session status for a call, sent as its numeric value. Routing uses the
     * call id. A null callback is tolerated on every path.
     */
    public void statusUpCall(String cseqId, String callId, RCCallUserSessionStatus sessionStatus, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.putOpt("sessionStatus", sessionStatus.getValue());
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "statusUpCall", e);
        }
        if (TextUtils.isEmpty(data)) {
            if (null != callback) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "statusUpCall", data, callback);
    }

    /**
     * Pages through the call log from syncTime. count and order are sent as given, and order is
     * also copied into the result record. The reply is parsed into a CallRecordImpl holding the
     * records, the deleted records, the paging flags and the time bounds.
     */
    public void syncCallLog(String userId, long syncTime, int count, int order, final IRCCallResultDataCallback<RCCallRecord> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("syncTime", syncTime);
            json.putOpt("count", count);
            json.putOpt("order", order);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "syncCallLog", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        sendGroupCallSignalInfo(userId, userId, "syncCallLog", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty data string, which means a successful reply without "data", is reported
                // and failed here rather than returned as an empty page.
                if (TextUtils.isEmpty(s)) {
                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "syncCallLog", "data is empty");
                    callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(s);
                    // Only the exact value 1 means more pages. A missing key becomes -1, so it
                    // counts as false, and so does any other value.
                    int has = json.optInt("hasMore", -1);
                    boolean hasMore = has == 1;
                    // optLong gives 0 for a missing maxTime or minTime, and optString gives "" for
                    // a missing lastReadedCallId, so those fields never fail the parse.
                    final long maxTime = json.optLong("maxTime");
                    final long minTime = json.optLong("minTime");
                    final String lastReadedCallId = json.optString("lastReadedCallId");

                    JSONArray callLogList = json.optJSONArray("callLogList");
                    ArrayList<RCRecord> callRecords = new ArrayList<>();
                    if (callLogList != null && callLogList.length() > 0) {
                        for (int i = 0; i < callLogList.length(); i++) {
                            // Each element is handed to RCRecordImpl as its string form. getString
                            // throws JSONException for an element it cannot read, which fails the
                            // whole page with JSON_EXCEPTION.
                            callRecords.add(new RCRecordImpl(callLogList.getString(i)));
                        }
                    }
                    ArrayList<RCDeletedRecords> deletedRecords = new ArrayList<>();
                    JSONArray delLogList = json.optJSONArray("delLogList");
                    if (delLogList != null && delLogList.length() > 0) {
                        for (int i = 0; i < delLogList.length(); i++) {
                            // Deleted entries are parsed the same way. A missing or empty
                            // "delLogList" just leaves the list empty.
                            deletedRecords.add(new DeletedRecordsImpl(delLogList.getString(i)));
                        }
                    }
                    RCCallRecord record = new CallRecordImpl(callRecords, deletedRecords, hasMore, maxTime, lastReadedCallId, minTime, order);
                    callback.onSuccess(record);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "syncCallLog", e);
                    callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                }
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }


    /**
     * Accepts the call. The body carries only callId and cseqId, and the request is routed by call
     * id.
     */
    public void acceptCall(String cseqId, String callId, String extra, IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.put("callId", callId);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "acceptCall", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "acceptCall", data, callback);
    }

    /**
     * Parses signalInfo as a JSON object and adds cseqId before sending it as "dialogUpCall". If
     * signalInfo is not valid JSON, the original string is sent unchanged without cseqId. This
     * method has no empty-body check, so some body is always sent.
     */
    public void switchMediaType(String cseqId, String callId, String signalInfo, IRCCallResultDataCallback<String> callback) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(signalInfo);
            jsonObject.putOpt("cseqId", cseqId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "signalName|desc", "dialogUpCall", e.getMessage());
        }
        sendGroupCallSignalInfo(callId, callId, "dialogUpCall", jsonObject != null ? jsonObject.toString() : signalInfo, callback);
    }


    /**
     * Get the current timestamp of the server
     * 获取服务器当前时间戳
     */
    public void getServerCurrentTimeStamp(String userId, final IRCCallResultDataCallback<Long> callback) {
        // Asks for the server time. An empty data string makes new JSONObject("") throw, so the
        // caller receives JSON_EXCEPTION. A reply without "syncTime" yields 0 through optLong. A
        // null callback is allowed.
        sendGroupCallSignalInfo(userId, "", "getCallSrvTimeStamp", "", new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                long syncTime;
                try {
                    JSONObject json = new JSONObject(s);
                    syncTime = json.optLong("syncTime");
                    if (null != callback) {
                        callback.onSuccess(syncTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "getCallSrvTimeStamp", e);
                    if (null != callback) {
                        callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                    }
                }
            }

            @Override
            public void onFailed(CallErrorCode error) {
                if (null != callback) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * Builds the one-to-one start request. startCallConfig may be null, in which case targetId,
     * targetType and oldRoomId are left out. receiverData supplies toUserId and an optional
     * toOrgId. callExtension must be non-null, because its custom call id is read before the try
     * block.
     */
    public void startSingleCall(String cseqId,
                                String userId,
                                RCStartCallConfig startCallConfig,
                                String callId,
                                RCUserData receiverData,
                                int mediaType,
                                RCSecretChat secretChat,
                                CallExtension callExtension,
                                final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        RCTargetInfo targetInfo = null;
        String oldVersionRoomId = "";
        if (startCallConfig != null) {
            targetInfo = startCallConfig.getTargetInfo();
            oldVersionRoomId = startCallConfig.getOldVersionRoomId();
        }
        // The custom call id is read once and used twice: in the body by
        // startCallRequestCommonParameters, and as the routing id, so a non-empty value sends the
        // request under that id instead of userId.
        String customCallId = callExtension.getCustomCallId();
        try {
            json.putOpt("clientCallId", callId);
            json.putOpt("toUserId", receiverData.getUserId());
            final String orgId = receiverData.getOrgId();
            if (!TextUtils.isEmpty(orgId)) {
                json.putOpt("toOrgId", orgId);
            }
            json.putOpt("mediaType", mediaType);
            if (targetInfo != null) {
                json.putOpt("targetId", targetInfo.getTargetId());
                // targetType is sent only when it is present, as the enum's numeric value.
                // targetId is sent whenever targetInfo exists.
                if (targetInfo.getTargetType() != null) {
                    json.putOpt("targetType", targetInfo.getTargetType().getValue());
                }
            }
            if (!TextUtils.isEmpty(oldVersionRoomId)) {
                json.putOpt("oldRoomId", oldVersionRoomId);
            }
            // Runs last, so the shared fields are added after the request-specific ones. Its own
            // exceptions are swallowed inside it, so this call never reaches the catch below.
            startCallRequestCommonParameters(json, customCallId, callExtension, secretChat);

            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "startSingleCall", e);
        }

        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        sendGroupCallSignalInfo(userId, customCallId, "startSingleCall", data, callback);
    }

    /**
     * Builds the group start request. Invitees go in "toUsers" as each user's JSON object, and
     * users with an empty id are skipped. Otherwise it follows startSingleCall, and this body also
     * carries cseqId. startCallConfig may be null, and callExtension must be non-null.
     */
    public void startGroupCall(String cseqId,
                               String userId,
                               RCStartCallConfig startCallConfig,
                               String callId,
                               List<RCUserData> userDataList,
                               int mediaType,
                               CallExtension callExtension,
                               final RCSecretChat secretChat,
                               final IRCCallResultDataCallback<String> callback) {
        JSONObject json = new JSONObject();
        String data = "";
        RCTargetInfo targetInfo = null;
        String oldVersionRoomId = "";
        if (startCallConfig != null) {
            targetInfo = startCallConfig.getTargetInfo();
            oldVersionRoomId = startCallConfig.getOldVersionRoomId();
        }
        String customCallId = callExtension.getCustomCallId();
        try {
            json.putOpt("clientCallId", callId);
            JSONArray userJson = new JSONArray();
            for (RCUserData user : userDataList) {
                if (!TextUtils.isEmpty(user.getUserId())) {
                    // Each entry is whatever RCUserData.getJsonObject returns. A null return is
                    // put into the array as it is.
                    userJson.put(user.getJsonObject());
                }
            }
            json.putOpt("toUsers", userJson);
            if (targetInfo != null) {
                json.putOpt("targetId", targetInfo.getTargetId());
                if (targetInfo.getTargetType() != null) {
                    json.putOpt("targetType", targetInfo.getTargetType().getValue());
                }
            }
            json.putOpt("mediaType", mediaType);
            if (!TextUtils.isEmpty(oldVersionRoomId)) {
                json.putOpt("oldRoomId", oldVersionRoomId);
            }

            json.putOpt("cseqId", cseqId);
            startCallRequestCommonParameters(json, customCallId, callExtension, secretChat);

            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "startGroupCall", e);
        }

        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        // Routed the same way as startSingleCall: under the custom call id when set, otherwise
        // under the user id.
        sendGroupCallSignalInfo(userId, customCallId, "startGroupCall", data, callback);
    }

    /**
     * Tells the server that the call is ringing on this device. The body is callId plus cseqId,
     * and the request is routed by call id. A null callback is allowed.
     */
    public void ringCall(String cseqId, String callId, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.put("callId", callId);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "ringCall", e);
        }
        if (TextUtils.isEmpty(data)) {
            if (null != callback) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "ringCall", data, callback);
    }

    /**
     * Invites more users into an existing call. Users with an empty id are skipped as in
     * startGroupCall. Of the extension, only "extra" and a non-empty "pushExt" are added; the
     * secret-chat and sync data are not. callExtension must be non-null.
     */
    public void inviteCall(String cseqId,
                           String callId,
                           List<RCUserData> users,
                           CallExtension callExtension,
                           final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            JSONArray userJson = new JSONArray();
            for (RCUserData user : users) {
                if (!TextUtils.isEmpty(user.getUserId())) {
                    userJson.put(user.getJsonObject());
                }
            }
            json.put("toUsers", userJson);
            json.put("callId", callId);
            json.putOpt("cseqId", cseqId);
            json.putOpt("extra", CallUtils.getExtraJSON(callExtension.getExtra()));
            if (!TextUtils.isEmpty(callExtension.getPushExtra())) {
                json.putOpt("pushExt", callExtension.getPushExtra());
            }
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "inviteCall", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // The body is built by calling toString again, which gives the same text that the empty
        // check above tested.
        sendGroupCallSignalInfo(callId, callId, "inviteCall", json.toString(), callback);
    }

    /**
     * Joins an existing call with a body of callId and cseqId. The callback must be non-null on
     * the JSON_EXCEPTION path.
     */
    public void joinCall(String cseqId, String callId, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.put("callId", callId);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "joinCall", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "joinCall", data, callback);
    }

    /**
     * Hangs up the call. An empty or null callId fails at once with CALL_ID_CANNOT_BE_EMPTY,
     * before any JSON is built. sysStatus is sent as given, and pushExt only when it is not empty.
     * callExtension must be non-null.
     */
    public void hangupCall(String cseqId,
                           String callId,
                           int sysStatus,
                           CallExtension callExtension,
                           final IRCCallResultDataCallback<String> callback) {
        if (TextUtils.isEmpty(callId)) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            return;
        }
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.putOpt("sysStatus", sysStatus);
            json.putOpt("cseqId", cseqId);
            if (!TextUtils.isEmpty(callExtension.getPushExtra())) {
                json.putOpt("pushExt", callExtension.getPushExtra());
            }
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "hangupCall", e);
        }
        if (TextUtils.isEmpty(data)) {
            if (null != callback) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "hangupCall", data, callback);
    }

    /**
     * Reports a status change with a reason. reason is sent as its numeric value under
     * "sysStatus", and forward as 1 or 0. A null reason throws inside the try, but a
     * NullPointerException is not a JSONException, so the catch does not handle it.
     */
    public void sysStatusUp(String cseqId, String callId, RCCallReason reason, boolean forward, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.putOpt("sysStatus", reason.getValue());
            json.putOpt("forward", forward ? 1 : 0);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "sysStatusUp", e);
        }
        if (TextUtils.isEmpty(data)) {
            if (null != callback) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "sysStatusUp", data, callback);
    }

    /**
     * Asks whether the user is in a call. An empty data string, which means success without
     * "data", is treated as NO_EXISTING_CALL rather than as an error. A missing "hasCallStage"
     * becomes 0 through optInt before RCHasCallStatus.getHasCallStatus maps it.
     */
    public void queryUserHasCall(String userId, final IRCCallResultDataCallback<RCHasCallStatus> callback) {
        sendGroupCallSignalInfo(userId, "", "queryUserHasCall", "", new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    callback.onSuccess(RCHasCallStatus.NO_EXISTING_CALL);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(s);
                    int statusValue = json.optInt("hasCallStage");
                    RCHasCallStatus status = RCHasCallStatus.getHasCallStatus(statusValue);
                    callback.onSuccess(status);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "queryUserHasCall", e);
                    callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                }
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Queries support for checkUserId. The request is routed under the asking user's id, and the
     * raw reply data is passed through.
     */
    public void queryUserSupport(String userId, String checkUserId, IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("toUserId", checkUserId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "queryUserSupport", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(userId, "", "queryUserSupport", data, callback);
    }

    /**
     * Reports a call event. A null eventArgs makes putOpt leave the key out instead of failing.
     * eventTime is sent as given, and the request is routed by call id.
     */
    public void eventUpCall(String cseqId, String callId, int eventType, JSONObject eventArgs, long eventTime, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.putOpt("eventType", eventType);
            json.putOpt("eventArgs", eventArgs);
            json.putOpt("eventTime", eventTime);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "eventUpCall", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "eventUpCall", data, callback);
    }

    /**
     * Query single call preparation parameters.
     * 查询单人呼叫准备参数.
     */
    public void querySingleCallPreParams(String userId, String queryUserId, IRCCallResultDataCallback<RCSingleCallPreParams> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("toUserId", queryUserId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "querySingleCallPreParams", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(userId, "", "querySingleCallPreParams", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    RCSingleCallPreParams preParams = new RCSingleCallPreParamsImpl(json);
                    callback.onSuccess(preParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "querySingleCallPreParams", e);
                    callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                }
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Fetches the server's view of one call as the "getCallSession" signal and builds a
     * CallSessionImpl from it. The member list leaves out entries with an empty user id and the
     * current user's own entry.
     */
    public void queryCallSession(String callId, final IRCCallResultDataCallback<RCRTCRongCallSession> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.put("callId", callId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "getCallSession", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        sendGroupCallSignalInfo(callId, callId, "getCallSession", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                InviteUserInfoImpl inviteUserInfo;
                // This local shadows the method's callId parameter, so a reply that cannot be
                // parsed at all is reported with "" instead of the requested id.
                String callId = "";
                List<RCCallUser> callUsers = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(s);
                    callId = json.optString("callId");

                    // Status fields default to -1 when missing, both here and per user below, and
                    // are then passed to the enum mappers as they are.
                    int callStatus = json.optInt("callStatus", -1);

                    inviteUserInfo = new InviteUserInfoImpl(json);

                    int callType = json.optInt("callType");
                    int mediaType = json.optInt("mediaType");
                    RCSecretChat secretChat = new RCSecretChat(json);
                    String extra = json.optString("extra");
                    String callingUserId = json.optString("callingUserId");
                    String innerExtra = json.optString("innerExtra");

                    final JSONArray targetList = json.optJSONArray("callSessionUsers");
                    if (targetList != null && targetList.length() > 0) {
                        for (int i = 0; i < targetList.length(); i++) {
                            // getJSONObject throws when an element is not an object. That failure
                            // aborts the whole session and yields JSON_EXCEPTION, instead of
                            // skipping the element.
                            JSONObject targetJson = targetList.getJSONObject(i);
                            String targetId = targetJson.optString("userId");
                            if (TextUtils.isEmpty(targetId)) {
                                continue;
                            }
                            // Compares against the logged-in user from IMManager so that the
                            // session lists only the other participants.
                            if (TextUtils.equals(targetId, IMManager.getInstance().getCurrentUserId())) {
                                continue;
                            }
                            int sessionStatusValue = targetJson.optInt("sessionStatus", -1);
                            int sysStatusValue = targetJson.optInt("sysStatus", -1);
                            // Each member's own targetId and targetType are wrapped in an
                            // RCTargetInfo. A missing targetType becomes 0 before
                            // RCTargetType.setValue converts it.
                            String timOutTargetId = targetJson.optString("targetId");
                            int timOutTargetType = targetJson.optInt("targetType");
                            RCCallUser callUser = new RCCallUserImpl(targetId,
                                    RCCallUserSessionStatus.getCallUserSessionStatus(sessionStatusValue),
                                    RCCallReason.valueOf(sysStatusValue),
                                    new RCTargetInfo(timOutTargetId, RCTargetType.setValue(timOutTargetType)));
                            callUsers.add(callUser);
                        }
                    }
                    // Fields this reply does not carry are filled with fixed values: false for
                    // both flags and 0 for all five long values.
                    RCRTCRongCallSession session = new CallSessionImpl(callId, inviteUserInfo, callType, mediaType, secretChat, extra, callUsers, callingUserId, false, callStatus, 0L, 0L, 0L, 0L, 0L, false, innerExtra);
                    callback.onSuccess(session);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libErrorNotSplit("getCallSession", "callId|desc", callId, e);
                    callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                }
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Marks the call's log entry as read. The request is routed under callId when that is not
     * empty, otherwise under userId. The adapter drops the reply data.
     */
    public void upCallLogReaded(String cseqId, String userId, String callId, IRCCallResultCallback callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "signalName|desc", "upCallLogReaded", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(userId, callId, "upCallLogReaded", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Queries call status and passes the raw data string through. sendGroupCallSignalInfo skips
     * its success report for this signal name only.
     */
    public void getCallStatus(final String callId, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "signalName|desc", "getCallStatus", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "getCallStatus", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }


    /**
     * Asks for the downstream data identified by cseqId within the call and passes the raw data
     * string through.
     */
    public void getDownDataBySeqId(final String callId, String cseqId, final IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "signalName|desc", "getDownDataBySeqId", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "getDownDataBySeqId", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Acknowledges downstream data for callId and cseqId. The adapter turns any successful reply
     * into a plain onSuccess.
     */
    public void reportDownDataAck(String callId, String cseqId, final IRCCallResultCallback callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.putOpt("cseqId", cseqId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "signalName|desc", "reportDownDataAck", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "reportDownDataAck", data, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Fetches call timing data and hands the caller's callback straight to the send path, so the
     * unparsed data string is returned.
     */
    public void getCallTimeInfo(String callId, IRCCallResultDataCallback<String> callback) {
        String data = "";
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "getCallTimeInfo", e);
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "getCallTimeInfo", data, callback);
    }

    /**
     * Lists the user's calls that have not ended, via "getUserCallStateList". An empty data string
     * or a missing "callStateList" gives an empty list. Elements that are not objects are skipped
     * by optJSONObject, and each remaining object becomes one NotEndedCallRecordImpl.
     */
    public void getCurrentUserHasNotEndedCallRecords(String userId, final IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback) {
        sendGroupCallSignalInfo(userId, "", "getUserCallStateList", "", new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                List<RCNotEndedCallRecord> records = new ArrayList<>();
                if (TextUtils.isEmpty(s)) {
                    callback.onSuccess(records);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(s);
                    final JSONArray callStateList = json.optJSONArray("callStateList");
                    if (null != callStateList) {
                        for (int i = 0; i < callStateList.length(); i++) {
                            JSONObject object = callStateList.optJSONObject(i);
                            if (null != object) {
                                NotEndedCallRecordImpl record = new NotEndedCallRecordImpl(object);
                                records.add(record);
                            }
                        }
                    }
                    callback.onSuccess(records);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "signalName|desc", "getUserCallStateList", e);
                    callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                }
            }

            @Override
            public void onFailed(CallErrorCode error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Installs the listener on the core client through reflection. The method is looked up again
     * on every call rather than cached. The listener is passed straight to invoke, and a failed
     * lookup or invocation is printed and reported but not thrown to the caller.
     */
    public void setCallSignalListener(CallSignalListener callSignalListener) {
        CallReportUtil.libTask("GroupCallSignal", "listener", callSignalListener);
        try {
            Method topMethods = null;
            Class mClass = Class.forName(className);
            topMethods = mClass.getDeclaredMethod(
                    "setGroupCallSignalListener",
                    GroupCallListener.GroupCallSignalListener.class
            );
            topMethods.setAccessible(true);
            topMethods.invoke(rongCoreClient, callSignalListener);
            CallReportUtil.libRes("GroupCallSignal", "listener", callSignalListener);
        } catch (final Exception e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "listener|desc", callSignalListener, e);
        }
    }
}
