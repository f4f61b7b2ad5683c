/*
 * Static helpers shared by the CallPlus layer keep no state between calls, so they can be called
 * in any order. One checks whether a result listener is present, and one asks the IM client's VoIP
 * info whether audio and video are allowed. Another translates the call library's CallErrorCode
 * into RCCallPlusCode, and the last renders a list as a comma-joined string. The service check
 * reports each failure through CallReportUtil under CHECK_CALL_SERVICE_ENABLE and turns it into
 * false rather than throwing.
 */
package cn.rongcloud.callplus.utils;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.impl.CallPlusResultListenerImpl;

import io.rong.imlib.IMLibRTCClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CallPlusUtils {
    public static final String RESULT_LISTENER_EMPTY = "IRCCallPlusResultListener is empty";
    public static final String CALL_AUDIO_VIDEO_STREAM_IS_EMPTY = "RCCallAudioVideoStream is empty";

    /**
     * Returns true when the listener is absent, so true means there is nothing to deliver a result
     * to. It checks only for null.
     */
    public static boolean checkCallPlusResultListenerDisable(
            CallPlusResultListenerImpl callPlusResultListenerImpl) {
        return callPlusResultListenerImpl == null;
    }

    public static boolean checkCallServiceEnabled() {
        // Starts as an empty string rather than null, so the catch block can include it in the
        // report even when getVoIPInfo itself throws.
        String voIPInfo = "";
        try {
            voIPInfo = IMLibRTCClient.getInstance().getVoIPInfo();
            // Null or empty info counts as disabled, because TextUtils.isEmpty is true for both.
            if (TextUtils.isEmpty(voIPInfo)) {
                CallReportUtil.appError(CallPlusTag.CHECK_CALL_SERVICE_ENABLE, "desc", "voIPInfo is empty");
                return false;
            }
            JSONObject voIPJSONObject = new JSONObject(voIPInfo);
            // getInt throws JSONException when strategy is missing or cannot be read as an int,
            // which lands in the catch and yields false. A value of 0 returns false, and any other
            // integer, such as 1 or even -1, returns true.
            if (voIPJSONObject.getInt("strategy") == 0) {
                CallReportUtil.appError(CallPlusTag.CHECK_CALL_SERVICE_ENABLE, "voIPInfo|desc", voIPInfo, "audio and video services are not supported");
                return false;
            }
            return true;
        } catch (Exception e) {
            CallReportUtil.appError(CallPlusTag.CHECK_CALL_SERVICE_ENABLE, "voIPInfo|desc", voIPInfo, "Exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * Maps a call library error to an RCCallPlusCode, starting from UNKNOWN. The switch reads the
     * enum, so a null argument throws NullPointerException instead of returning UNKNOWN.
     */
    public static RCCallPlusCode getPlusCode(CallErrorCode callErrorCode) {
        RCCallPlusCode result = RCCallPlusCode.UNKNOWN;
        switch (callErrorCode) {
            case CALL_NOT_ESTABLISHED:
            case CALL_ID_NOT_THE_CURRENT_CALL:
            case CANNOT_SET_CONFIG_DURING_A_CALL:
            case CONTEXT_OR_CONFIG_CANNOT_BE_EMPTY:
                // 这些错误码没有对应的 RCCallPlusCode，保持 UNKNOWN
                break;
            // These eleven parsing, state and server-data errors all collapse into INTERNAL_ERROR,
            // so the caller cannot tell which of them occurred.
            case JSON_EXCEPTION:
            case CALL_ILLEGAL_STATE:
            case PARSE_PULL_KV_SIGNAL_FAILED:
            case PULL_KV_SIGNAL_ILLEGAL:
            case CALL_LISTENER_IS_NULL:
            case PARSE_INVITE_CALL_SIGNAL_FAILED:
            case CALL_SESSION_USERS_IS_EMPTY:
            case DEVICE_ID_NOT_EQUALS:
            case USER_STATUS_ILLEGAL_STATE:
            case INVALID_SERVER_RESPONSE_DATA:
            case ROUND_TRIP_TIME_NOT_AVAILABLE:
                result = RCCallPlusCode.INTERNAL_ERROR;
                break;
            case USER_LIST_CANNOT_BE_EMPTY:
                result = RCCallPlusCode.USER_LIST_INVALID;
                break;
            case CALL_ID_CANNOT_BE_EMPTY:
                result = RCCallPlusCode.CALL_ID_INVALID;
                break;
            case USER_ID_CANNOT_BE_EMPTY:
                result = RCCallPlusCode.USER_ID_INVALID;
                break;
            case TRANSACTION_ID_CANNOT_BE_EMPTY:
                result = RCCallPlusCode.TRANSACTION_ID_INVALID;
                break;
            case PARAMETER_ERROR:
                result = RCCallPlusCode.PARAMETER_ERROR;
                break;
            case CALL_NOT_INIT:
                result = RCCallPlusCode.SDK_NOT_INITIALIZED;
                break;
            case EXECUTION_METHOD_INTERRUPTED:
                result = RCCallPlusCode.EXECUTION_METHOD_INTERRUPTED;
                break;
            case ENGINE_NOT_FOUND:
                result = RCCallPlusCode.RTC_SERVICE_UNAVAILABLE;
                break;
            // Both of these already-in-a-call errors report the same ON_CALLING code.
            case THERE_IS_A_CALL_AND_CANNOT_START_AGAIN:
            case CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL:
                result = RCCallPlusCode.ON_CALLING;
                break;
            case THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP:
                result = RCCallPlusCode.CALL_ABRUPT_HANGUP;
                break;
            default:
                // Any error not listed above passes its getValue() result to
                // RCCallPlusCode.valueOf. Adding a case above overrides that numeric lookup for
                // that error.
                result = RCCallPlusCode.valueOf(callErrorCode.getValue());
                break;
        }
        return result;
    }

    /**
     * Joins the elements with commas and no spaces, writing null elements as the word null, so [a,
     * null, 3] becomes a,null,3. A null or empty list gives an empty string.
     */
    public static String listToString(List list) {
        if (list == null || list.size() == 0)
            return "";
        // Iterates over a copy, so the loop walks the elements as they stood when this line ran
        // rather than the caller's list.
        List tempList = new ArrayList(list);
        StringBuilder stringBuilder = new StringBuilder();
        for (Object object : tempList) {
            if (object == null) stringBuilder.append("null");
            else stringBuilder.append(object.toString());
            stringBuilder.append(",");
        }
        String result = stringBuilder.toString();
        // Drops the one trailing comma. The early return for an empty list guarantees at least one
        // comma here, so length - 1 is never negative.
        return result.substring(0, result.length() - 1);
    }
}
