/*
 * Turns call-signalling input into engine messages and retry jobs, and holds small helpers used
 * across a call library. Incoming start, user-status, other-client and media-switch dialog events
 * are checked, then forwarded to an AbstractCallEngineImpl through sendMessage with a numeric
 * code. Hangup, status-sync and media-switch requests are wrapped in work objects and queued on
 * RetryClient with one of the interval arrays defined here. The only state kept across calls is a
 * per-user JSON array of call ids in SharedPreferencesUtils, which saveCallId adds to and
 * deleteCallId removes from. The other methods keep no state and read singletons such as
 * IMManager, RongCoreClient and RTCManager.
 */
package cn.rongcloud.calllib.utils;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallConfigImpl;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.HangupCallWork;
import cn.rongcloud.calllib.retry.work.SwitchMediaTypeWork;
import cn.rongcloud.calllib.retry.work.SysStatusUpWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallUtils {

    /*** 通用重试时间间隔（秒） */
    private static final int[] TIME_INTERVAL_ARRAY = {0, 2, 2, 2, 2, 2, 2, 2, 2, 15, 2, 2, 2, 2, 2, 2, 2, 2};
    /**
     * 如果任务失败，则按设定的时间间隔重试，第一个元素是首次重试间隔时间
     *
     * @return 重试时间间隔（秒）
     */
    public static int[] retryTimeInterval() {
        return TIME_INTERVAL_ARRAY;
    }

    /** 媒体切换重试算法 */
    public static int[] retryTimeInterval_3_times() {
        // Builds a new four-entry array (0, 2, 4, 6) on each call, 12 seconds in total, so
        // retrySwitchMediaType gives up far sooner than the 47-second general schedule.
        return new int[]{0, 2, 4, 6};
    }

    /*** 重试算法，最多16s */
    private static final int[] TIME_INTERVAL_ARRAY_GET_SERVER_CURRENT_TIME_STAMP = {0,2,2,2,2,2,2,2,2};

    /**
     * 如果任务失败，则按设定的时间间隔重试，第一个元素是首次重试间隔时间<br/>
     * @return 重试时间间隔（秒）
     */
    public static int[] retryGetServerTimeStampTimeInterval(){
        return TIME_INTERVAL_ARRAY_GET_SERVER_CURRENT_TIME_STAMP;
    }

    /** 服务器同步时间戳,长RTT阈值（毫秒）*/
    public static final long MILLISECONDS_MAX = 1000;
    /** 服务器同步时间戳,短RTT阈值（毫秒）*/
    public static final long MILLISECONDS_MIN = 200;

    public static final long MAX_LEGAL_ROUND_TRIP_TIME = 500;



    /**
     * 生成通话的唯一ID
     *
     * @return
     */
    public static String makeCallId() {
        // Delegates to randomUUID, so each call id is a 36-character random UUID string and needs
        // no counter or stored state.
        return randomUUID();
    }

    /**
     * UUID.randomUUID().toString()
     *
     * @return
     */
    public static String randomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Rewrites ten locally detected failure reasons into their REMOTE_ counterparts; for example
     * JOIN_RTC_ERROR becomes REMOTE_JOIN_RTC_ERROR and LOGOUT becomes REMOTE_LOGOUT. Any other
     * reason, including one that is already a REMOTE_ value, comes back unchanged through the
     * default branch. A null argument throws NullPointerException at the switch, because Java
     * cannot switch on a null enum.
     */
    public static RCCallReason convertCallReason(RCCallReason endCallReason) {
        switch (endCallReason) {
            case JOIN_RTC_ERROR:
                endCallReason = RCCallReason.REMOTE_JOIN_RTC_ERROR;
                break;
            case PUBLISH_ERROR:
                endCallReason = RCCallReason.REMOTE_PUBLISH_ERROR;
                break;
            case SUBSCRIBE_ERROR:
                endCallReason = RCCallReason.REMOTE_SUBSCRIBE_ERROR;
                break;
            case ACCEPT_CARRIER:
                endCallReason = RCCallReason.REMOTE_ACCEPT_CARRIER;
                break;
            case KICKED_BY_SERVER:
                endCallReason = RCCallReason.REMOTE_KICKED_BY_SERVER;
                break;
            case CONNECTION_ERROR:
                endCallReason = RCCallReason.REMOTE_CONNECTION_ERROR;
                break;
            case LOGOUT:
                endCallReason = RCCallReason.REMOTE_LOGOUT;
                break;
            case OTHER_CLIENT_LOGIN:
                endCallReason = RCCallReason.REMOTE_OTHER_CLIENT_LOGIN;
                break;
            case OTHER_JOINED_RTC:
                endCallReason = RCCallReason.REMOTE_OTHER_JOINED_RTC;
                break;
            case OTHER_CLIENT_IN_RTC:
                endCallReason = RCCallReason.REMOTE_OTHER_CLIENT_IN_RTC;
                break;
            default:
                break;
        }
        return endCallReason;
    }

    /**
     * Sets audio and video encryption on the config to match the session's secret-chat flag, so a
     * secret chat turns both on and an ordinary chat turns both off. A missing session or
     * RCSecretChat is reported under groupCallInnerError with methodName identifying the caller,
     * and the config is then left untouched.
     */
    public static void updateRCConfigSecretChat(CallSessionImpl callSession,
                                                RCCallConfig config,
                                                String methodName) {
        if (callSession == null) {
            CallReportUtil.libError("groupCallInnerError",
                    "methodName|desc",
                    methodName, "CallSessionImpl is empty");
            return;
        }

        RCSecretChat secretChat = callSession.getSecretChat();
        if (secretChat == null) {
            CallReportUtil.libError("groupCallInnerError",
                    "methodName|desc",
                    methodName, "RCSecretChat is empty");
            return;
        }

        boolean isSecretChat = secretChat.isSecretChat();
        // A null config is replaced by a freshly built default, so the cast and the two setters
        // below always have an object to act on.
        RCCallConfig targetConfig = null == config ? RCCallConfig.Builder.create().build() : config;
        // The cast relies on the RCCallConfig passed in, or the one the builder returns, being a
        // CallConfigImpl; any other implementation throws ClassCastException here.
        CallConfigImpl callConfigImpl = (CallConfigImpl) targetConfig;
        callConfigImpl.enableAudioEncryption(isSecretChat);
        callConfigImpl.enableVideoEncryption(isSecretChat);
    }

    /**
     * Events that did not come from a push are always forwarded. A push-sourced event is forwarded
     * only when the IM connection is not CONNECTED and the engine has no current session. For
     * example, a push that arrives while IM is connected returns false, and so does one that
     * arrives while a session already exists.
     */
    private static boolean shouldNotifyCallSession(AbstractCallEngineImpl engine, boolean isFromPush) {
        return !isFromPush ||
                (IMManager.getInstance().getCurrentIMConnectionStatus() != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED &&
                engine.getCurrentCallSession() == null);
    }

    public static void sendReceiveStartCallEvent(AbstractCallEngineImpl engine, String callId,
                                                 InviteUserInfoImpl caller, int callType,
                                                 int mediaType, RCSecretChat secretChat,
                                                 String extra, List<RCCallUser> users,
                                                 String callingUserId, boolean isFromPush, int callStatus, String syncData) {
        if (null == engine) {
            CallReportUtil.libError("CallProcessLog",
                    "desc", "sendReceiveStartCallEvent().AbstractCallEngineImpl is empty");
            return;
        }
        // The push filter runs only after the engine null check, because shouldNotifyCallSession
        // calls engine.getCurrentCallSession().
        if (!shouldNotifyCallSession(engine, isFromPush)) {
            return;
        }
        // The eleven values follow code 10019 in the order received, so the engine's handler for
        // this code must read them in exactly this order and count.
        engine.sendMessage(10019,
                callId, caller, callType, mediaType, secretChat,
                extra, users, callingUserId, isFromPush, callStatus, syncData);
    }

    /**
     * 《发送-用户状态变化事件》
     *
     * @param engine     引擎
     * @param callId     通话ID
     * @param userStatus 用户状态
     * @param reason     用户原因
     */
    public static void sendReceiveUserStatusChangeEvent(AbstractCallEngineImpl engine,
                                                        String callId,
                                                        String rcvUserId,
                                                        int userStatus,
                                                        RCCallReason reason,
                                                        boolean isSyncUserList) {

        // Only the engine is checked; callId, rcvUserId, userStatus, reason and isSyncUserList go
        // to code 10022 as given.
        if (null == engine) {
            CallReportUtil.libError("CallProcessLog",
                    "desc",
                    "sendReceiveUserStatusChangeEvent().mCallClient is empty");
            return;
        }
        engine.sendMessage(10022, callId, rcvUserId, userStatus, reason, isSyncUserList);
    }

    /**
     * 多设备登录，接听到加入通话
     */
    public static void sendReceiveOtherClientAcceptEvent(AbstractCallEngineImpl engine,
                                                         String callId, String myId) {
        if (null == engine) {
            CallReportUtil.libError("CallProcessLog",
                    "desc",
                    "sendReceiveOtherClientAcceptEvent().mCallClient is empty");
            return;
        }
        // Code 20048 carries the call id and the local user's id; localUserStatusChange routes
        // here when the end reason is ACCEPT_BY_OTHER_CLIENT.
        engine.sendMessage(20048, callId, myId);
    }

    /**
     * 检测本端用户状态的改变，定制用户状态
     *
     * @param myCurrentUser 我的用户状态
     */
    public static void localUserStatusChange(AbstractCallEngineImpl engine, String callId, RCCallUserImpl myCurrentUser) {

        // The user check comes before the status log because that log calls
        // myCurrentUser.toString(). The engine is checked only after logging, so the user's state
        // is still recorded when the engine is missing.
        if (null == myCurrentUser) {
            CallReportUtil.libError("CallProcessLog",
                    "desc",
                    "localUserStatusChange(). currentCallUser is empty");
            return;
        }

        CallReportUtil.libStatus("CallProcessLog", "currentCallUser|desc", myCurrentUser.toString(), "localUserStatusChange()");

        if (null == engine) {
            CallReportUtil.libError("CallProcessLog",
                    "desc",
                    "localUserStatusChange().AbstractCallEngineImpl is empty");
            return;
        }

        // The end reason takes priority over the session status. The three reason cases each send
        // their own code (20038, 20048 through sendReceiveOtherClientAcceptEvent, and 20067), and
        // the session status is not consulted for them.
        switch (myCurrentUser.getEndCallReason()) {
            case OTHER_CLIENT_CALLING:
                engine.sendMessage(20038, callId);
                break;
            case ACCEPT_BY_OTHER_CLIENT:
                CallUtils.sendReceiveOtherClientAcceptEvent(engine, callId, myCurrentUser.getUserId());
                break;
            case BOUNDARY_ENDED:
                engine.sendMessage(20067, callId);
                break;
            // Any other end reason falls back to the user's session status. The ten listed states,
            // covering idle, busy-line, ended and failure cases, are sent as 20055 with the
            // numeric status value and the end reason. Any other status sends nothing. This branch
            // returns early, so the closing log below runs only after one of the three
            // reason-specific messages.
            default: {
                RCCallUserSessionStatus state = myCurrentUser.getUserSessionStatus();
                switch (state) {
                    case NONE:
                    case IDLE:
                    case BUSY_LINE_RINGING:
                    case BUSY_LINE_WAIT:
                    case ENDED:
                    case NO_ANSWER:
                    case MISSED:
                    case CANCELED:
                    case DECLINED:
                    case ERROR:
                        engine.sendMessage(20055,
                                callId,
                                myCurrentUser.getUserSessionStatus().getValue(),
                                myCurrentUser.getEndCallReason());
                        break;
                    default:
                        break;
                }
                return;
            }
        }

        CallReportUtil.libStatus("CallProcessLog",
                "desc",
                "the system status is processed");
    }


    /**
     * Parses a dialog payload and passes it on only when dialogType is 1, the media-switch dialog.
     * If parsing fails, jsonObject stays null and dialogType stays -1, so the else branch logs and
     * receivedSwitchMediaType is never handed a null object. A payload without dialogType reads as
     * 0 through optInt and is rejected in the same way.
     */
    public static void dialogDownCall(AbstractCallEngineImpl mCallClient, String json) {
        JSONObject jsonObject = null;
        int dialogType = -1;
        try {
            jsonObject = new JSONObject(json);
            dialogType = jsonObject.optInt("dialogType");
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall()." + e);
        }

        // 1: 媒体切换
        if (1 == dialogType) {
            receivedSwitchMediaType(mCallClient, jsonObject);
        } else {
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). dialogType is not a media switch");
        }
    }

    /**
     * Reached only from dialogDownCall, which has already checked dialogType; the check is
     * repeated below. Missing string fields read as empty strings through optString, so none of
     * them is ever null.
     */
    private static void receivedSwitchMediaType(AbstractCallEngineImpl mCallClient, JSONObject jsonObject) {
        if (null == mCallClient) {
            CallReportUtil.libError("CallProcessLog", "desc", "receivedSwitchMediaType().mCallClient is empty");
            return;
        }

        String callId = jsonObject.optString("callId");
        int dialogType = jsonObject.optInt("dialogType");
        String action = jsonObject.optString("action");
        String transactionId = jsonObject.optString("transactionId");
        String promoterId = jsonObject.optString("promoterId");

        // When extraKeyVal is absent, mediaType stays -1 and reason stays empty. When it is
        // present but has no mediaType, optInt gives 0 instead, so the engine can receive either
        // -1 or 0 for a missing type.
        JSONObject extraKeyVal = jsonObject.optJSONObject("extraKeyVal");
        int mediaType = -1;
        String reason = "";
        if (null != extraKeyVal) {
            mediaType = extraKeyVal.optInt("mediaType");
            reason = extraKeyVal.optString("reason");
        }

        if (1 == dialogType) {

            // A request is tested first and goes to code 10039 whatever its reason, even when the
            // promoter is the local user.
            if (TextUtils.equals(action, "request")) {

                mCallClient.sendMessage(10039, promoterId, transactionId, mediaType, callId);

            } else if (TextUtils.equals(IMManager.getInstance().getCurrentUserId(), promoterId)
                    && TextUtils.equals(reason, "cancel")) {

                // A non-request message whose promoter is the local user and whose reason is
                // cancel is only logged. This test runs before the notice branch, so such a cancel
                // notice never reaches the engine as 10037.
                CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). the local cancel action is not processed");

            } else if (TextUtils.equals(action, "notice")) {

                // Maps the notice reason to a code: cancel to 10037, accept to 10040, refuse to
                // 10041, timeout to 10065. Any other reason, including the empty string left when
                // extraKeyVal is missing, keeps -1 and reaches the default branch below.
                int switchMediaType = -1;
                switch (reason) {
                    case "cancel":
                        switchMediaType = 10037;
                        break;
                    case "accept":
                        switchMediaType = 10040;
                        break;
                    case "refuse":
                        switchMediaType = 10041;
                        break;
                    case "timeout":
                        switchMediaType = 10065;
                        break;
                }

                switch (switchMediaType) {
                    case 10037:
                        mCallClient.sendMessage(10037, promoterId, transactionId, mediaType, callId);
                        break;
                    case 10040:
                        mCallClient.sendMessage(10040, promoterId, transactionId, mediaType, callId);
                        break;
                    case 10041:
                        mCallClient.sendMessage(10041, promoterId, transactionId, mediaType, callId);
                        break;
                    case 10065:
                        mCallClient.sendMessage(10065, promoterId, transactionId, mediaType, callId);
                        break;
                    default:
                        // An unrecognised reason is forwarded as 10040, the same code as accept,
                        // carrying the same four values as the named cases.
                        mCallClient.sendMessage(10040, promoterId, transactionId, mediaType, callId);
                        break;
                }


            } else {
                CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). action is not notice");
            }


        } else {
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). dialogType is not a media switch");
        }
    }

    /**
     * Sets the speaker before a call according to media type: VIDEO turns it on, while AUDIO and a
     * null type turn it off. Any other RCRTCMediaType value matches no case and leaves the speaker
     * as it was.
     */
    public static void speakerPreControl(RCRTCMediaType rtcMediaType) {

        if (null == rtcMediaType) {
            RTCManager.getInstance().enableSpeaker(false);
            return;
        }

        switch (rtcMediaType) {
            case VIDEO:
                RTCManager.getInstance().enableSpeaker(true);
                break;
            case AUDIO:
                RTCManager.getInstance().enableSpeaker(false);
                break;
        }
    }

    /**
     * 是否忽略IM的状态
     *
     * @return
     */
    public static boolean ignoreIMStatus() {
        // Returns true only for the six connection states listed below: signed out, abandoned,
        // user blocked, timed out, proxy unavailable, or kicked offline by another client. The
        // three retry helpers skip queuing work in those states. A null status returns false
        // without logging.
        RongCoreClient coreClient = RongCoreClient.getInstance();
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus currentConnectionStatus = coreClient.getCurrentConnectionStatus();
        if (null == currentConnectionStatus) {
            return false;
        }

        boolean confirm = false;
        switch (currentConnectionStatus) {
            case SIGN_OUT:
            case USER_ABANDON:
            case CONN_USER_BLOCKED:
            case TIMEOUT:
            case CONNECTION_STATUS_PROXY_UNAVAILABLE:

            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                confirm = true;
                break;
            default:
                break;
        }

        // Logged through libError for every non-null status, whether or not that status causes
        // work to be skipped.
        CallReportUtil.libError("CallProcessLog", "desc", "ignoreIMStatus().getCurrentConnectionStatus : " + currentConnectionStatus.name());

        return confirm;
    }

    public static void retrySysStatusUpWork(String cmd,
                                            String callId,
                                            RCCallReason reason,
                                            boolean isRetryService,
                                            String tag) {
        // When ignoreIMStatus is true, nothing is queued and nothing is reported back, because the
        // method returns void. Otherwise the work goes on RetryClient's ordinary queue with the
        // 18-step general schedule, and tag labels both the work and the strategy.
        if (ignoreIMStatus()) {
            return;
        }
        TimeIntervalStrategy build = TimeIntervalStrategy.Builder.create(new SysStatusUpWork(cmd, callId, reason, isRetryService, tag))
                .setTag(tag)
                .setTimeInterval(CallUtils.retryTimeInterval())
                .build();

        RetryClient.getInstance().enqueue(build);
    }

    public static void retryHangupWork(String cmd,
                                       String callId,
                                       RCCallReason reason,
                                       String tag,
                                       CallExtension callExtension) {
        if (CallUtils.ignoreIMStatus()) {
            return;
        }

        TimeIntervalStrategy build = TimeIntervalStrategy.Builder.create(new HangupCallWork(cmd, callId, reason, tag, callExtension))
                .setTag(tag)
                .setTimeInterval(CallUtils.retryTimeInterval())
                .build();
        // Unlike the other two helpers, hangup work is queued on a new thread named
        // callEndTaskThread, still following the 18-step general schedule.
        RetryClient.getInstance().enqueueOnNewThread(build, "callEndTaskThread", true);
    }

    public static void retrySwitchMediaType(String cmd,
                                            String callId,
                                            String extractInfo,
                                            String tag,
                                            IRCCallResultDataCallback<String> callback) {
        if (CallUtils.ignoreIMStatus()) {
            return;
        }

        // Media switches use the four-step schedule from retryTimeInterval_3_times. callback is
        // only handed to SwitchMediaTypeWork; this method never calls it itself, including when
        // ignoreIMStatus causes an early return.
        TimeIntervalStrategy build = TimeIntervalStrategy.Builder.create(new SwitchMediaTypeWork(cmd, callId, extractInfo, tag, callback))
                .setTag(tag)
                .setTimeInterval(CallUtils.retryTimeInterval_3_times())
                .build();
        RetryClient.getInstance().enqueue(build);
    }


    /** 本地通话ID列表 */
    public static String getDidNotEndTheCallNormallyKey() {
        // The key ends with the current IM user id, so each account keeps its own list; for user
        // "u1" the key is "didNotEndTheCallNormally_u1".
        return "didNotEndTheCallNormally_" + IMManager.getInstance().getCurrentUserId();
    }

    /**
     * 非正常结束的通话列表
     *
     * @param callId
     */
    public static void saveCallId(String callId){
        CallReportUtil.libTask("endUserAbnormalCalls", "callId|desc", callId, "saveCallId");
        // An empty id is rejected before preferences are read, so no empty entry is ever added to
        // the stored list.
        if (TextUtils.isEmpty(callId)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().callId is empty");
            return;
        }

        final String key = getDidNotEndTheCallNormallyKey();
        final String didNotEndNormally = SharedPreferencesUtils.getInstance().getString(key);
        CallReportUtil.libStatus("endUserAbnormalCalls", "key|didNotEndNormally|desc", key, didNotEndNormally, "saveCallId");

        String modifyValue = "";
        // The stored value is a JSON array string of call ids. When nothing is stored yet, a
        // one-element array is built; for example, saving "c1" writes ["c1"].
        if (TextUtils.isEmpty(didNotEndNormally)) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(callId);
            modifyValue = jsonArray.toString();
        } else {
            try {
                JSONArray jsonArray = new JSONArray(didNotEndNormally);
                int delIndex = -1;
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String s = jsonArray.getString(i);
                    if (TextUtils.equals(s, callId)) {
                        delIndex = i;
                        break;
                    }
                }

                // The id is appended only if it is not already present, so this method never adds
                // a duplicate. For example, with ["c1"] stored, saving "c2" writes ["c1","c2"],
                // while saving "c1" again leaves modifyValue empty and skips the write below.
                if (delIndex == -1){
                    jsonArray.put(callId);
                    modifyValue = jsonArray.toString();
                }
            } catch (JSONException e) {
                // If the stored string is not a valid JSON array, modifyValue stays empty, so the
                // existing value is kept and the new id is not saved.
                e.printStackTrace();
                CallReportUtil.libError("endUserAbnormalCalls", "desc", "saveCallId()" + e);
            }

        }


        CallReportUtil.libRes("endUserAbnormalCalls", "key|value|desc", key, modifyValue, "saveCallId");

        // An empty modifyValue means the id was already listed or parsing failed, so preferences
        // are written only when the list actually grows.
        if (TextUtils.isEmpty(modifyValue)) {
            return;
        }

        SharedPreferencesUtils.getInstance().put(key, modifyValue);

    }

    /**
     * 删除正常通话结束的列表
     *
     * @param callId
     */
    public static void deleteCallId(String callId) {

        CallReportUtil.libTask("endUserAbnormalCalls", "callId|desc", callId, "deleteCallId");

        if (TextUtils.isEmpty(callId)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().callId is empty");
            return;
        }

        final String key = getDidNotEndTheCallNormallyKey();
        final String didNotEndNormally = SharedPreferencesUtils.getInstance().getString(key);
        CallReportUtil.libStatus("endUserAbnormalCalls", "didNotEndNormally|key|desc", didNotEndNormally, key, "deleteCallId");

        // With nothing stored there is nothing to remove, so this case is logged as an error and
        // the method returns.
        if (TextUtils.isEmpty(didNotEndNormally)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().didNotEndNormally is empty");
            return;
        }

        String modifyValue = "";
        try {
            JSONArray jsonArray = new JSONArray(didNotEndNormally);
            int delIndex = -1;
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                String s = jsonArray.getString(i);
                if (TextUtils.equals(s, callId)) {
                    delIndex = i;
                    break;
                }
            }

            // Only the first matching entry is removed, and saveCallId never adds a second one.
            // For example, with ["c1","c2"] stored, deleting "c1" writes ["c2"], while deleting
            // "c3" leaves modifyValue empty and skips the write. Removing the last id writes "[]",
            // which saveCallId later parses and appends to as usual.
            if (delIndex != -1){
                jsonArray.remove(delIndex);
                modifyValue = jsonArray.toString();
            }

            CallReportUtil.libRes("endUserAbnormalCalls", "key|value|desc", key, modifyValue, "deleteCallId");

            if (TextUtils.isEmpty(modifyValue)) {
                return;
            }

            SharedPreferencesUtils.getInstance().put(key, modifyValue);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId()" + e);
        }

    }


    /**
     * 生成包含当前用户ID和extra的JSON字符串
     * @param extra
     * @return              json 字符串
     */
    public static String getExtraJSON(String extra){
        // Builds {"userId": current user, "extra": extra}, the shape that parseExtra reads back.
        // With no current user it returns "{}" and the extra is dropped.
        JSONObject jsonObject = new JSONObject();

        RongCoreClient instance = RongCoreClient.getInstance();
        String currentUserId = instance.getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)){
            CallReportUtil.libError("GroupCallSignal","desc","getExtraJSON().currentUserId is empty");
            return jsonObject.toString();
        }

        try {
            jsonObject.putOpt("userId",currentUserId);
            // A null extra becomes "" because org.json's putOpt skips a null value; without this
            // step the extra key would be missing from the output.
            if (null == extra){
                extra = "";
            }
            jsonObject.putOpt("extra",extra);
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal","desc","getExtraJSON().Exception: "+e.getMessage());
        }
        return jsonObject.toString();
    }

    /**
     * 解析extra
     */
    public static String parseExtra(String extraJSON) {
        // Reads back the extra field written by getExtraJSON. Any exception while parsing is
        // logged and "" is returned, and a missing field also gives "" through optString, so
        // callers always get a non-null string.
        String extra = "";
        try {
            JSONObject jsonObject = new JSONObject(extraJSON);
            extra = jsonObject.optString("extra");
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog","desc","parseExtra()->exception: "+e.getMessage());
        }
        return extra;
    }

    /**
     * 通话是否已结束
     * @param state                 状态
     * @return true: 结束通话
     *         false: 进行通话
     */
    public static boolean callEnded(RCCallSessionStatus state){
        boolean result = false;

        // NONE, IDLE, ENDED and ERROR count as ended; every other session status counts as still
        // in progress. A null state throws NullPointerException at the switch.
        switch (state){
            case NONE:
            case IDLE:
            case ENDED:
            case ERROR:
                result = true;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * 深度复制通话Session对象
     */
    public static RCRTCRongCallSession copyCallSession(RCRTCRongCallSession callSession){
        // A null session returns an empty CallSessionImpl instead of null, so callers can read
        // from the result without a null check; the error is still logged.
        if (null == callSession){
            CallReportUtil.libError("getCallSession","desc","copyCallSession().session is empty");
            return new CallSessionImpl();
        }

        // Each user is rebuilt as a new RCCallUserImpl from its id, session status, end reason and
        // target info, so adding to or removing from the copied list leaves the original session's
        // list unchanged. A null user list becomes an empty one.
        List<RCCallUser> list = new ArrayList<>();
        if (null != callSession.getCallUsers()){
            for (RCCallUser callUser : callSession.getCallUsers()) {
                list.add(new RCCallUserImpl(callUser.getUserId(),callUser.getUserSessionStatus(),callUser.getEndCallReason(),callUser.getTargetInfo()));
            }
        }

        RCCallSessionStatus status = callSession.getCallSessionStatus();
        // A null session status is carried into the copy as code -1.
        int statusCode = -1;
        if (null != status){
            statusCode = status.getValue();
        }

        // The constructor takes these values by position, so this order must match
        // CallSessionImpl's parameter order. The session status goes in as its int code, and the
        // call and media types go in through getValue().
        return new CallSessionImpl(
                callSession.getCallId(),
                callSession.getInviteUser(),
                callSession.getCallType().getValue(),
                callSession.getMediaType().getValue(),
                callSession.getSecretChat(),
                callSession.getExtra(),
                list,
                callSession.getCallingUserId(),
                callSession.isFromPush(),
                statusCode,
                callSession.getCallStartTime(),
                callSession.getCallFirstFrameTime(),
        callSession.getStartCallLocalTime(),
        callSession.getActiveCallLocalTime(),
        callSession.getEnCallLocalTime(),
                callSession.isSelfHangup(),
                callSession.getSyncData());
    }

    /**
     * 转换摄像头为默认视频流
     * @param outputStreams                 待处理的列表
     * @return                              已经处理的列表
     */
    public static List<RCRTCOutputStream> defaultStreamClassCast(List<? extends RCRTCOutputStream> outputStreams){
        // The result keeps the input's order and size. Each RCCallCameraOutputStream is replaced
        // by RTCManager's default video stream and every other stream is kept as is; for example,
        // [camera, audio] becomes [default video, audio].
        List<RCRTCOutputStream> list = new ArrayList<>(outputStreams.size());
        for (RCRTCOutputStream outputStream : outputStreams) {
            if (outputStream instanceof RCCallCameraOutputStream){
                list.add(RTCManager.getInstance().getDefaultVideoStream());
            }else {
                list.add(outputStream);
            }
        }
        return list;
    }

    /**
     * 判断错误码 是否通过重试来解决问题
     * @param code                          错误码
     * @return                              true 需要重试
     */
    public static boolean needRetry(int code){
        // Returns true for IM core codes meaning an invalid channel, no network, a response
        // timeout, a disconnected socket, a send failure or a network that is down or unreachable.
        // It also returns true for the listed RTC codes (HTTP error, network unavailable, signal
        // server not connected, IM error, HTTP timeout) and for 41000. Every other code returns
        // false.
        if (code == IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID.getValue()
                || code == IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.getValue()
                || code == IRongCoreEnum.CoreErrorCode.RC_MSG_RESP_TIMEOUT.getValue()
                || code == IRongCoreEnum.CoreErrorCode.RC_SOCKET_DISCONNECTED.getValue()
                || code == IRongCoreEnum.CoreErrorCode.RC_MSG_SEND_FAIL.getValue()

                //IM 掉线
                || code == IRongCoreEnum.CoreErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE.getValue()

                //RTC 接口请求失败
                || code == RTCErrorCode.RongRTCCodeHttpError.getValue()
                || code == RTCErrorCode.RongRTCCodeNetworkUnavailable.getValue()
                || code == RTCErrorCode.RongRTCCodeSignalServerNotConnect.getValue()
                || code == RTCErrorCode.RongRTCCodeIMError.getValue()
                || code == RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue()

                || code == 41000
        ) {
            return true;
        }
        return false;
    }

}
