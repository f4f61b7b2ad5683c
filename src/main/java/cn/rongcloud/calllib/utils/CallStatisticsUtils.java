/*
 * Builds statistics log records for call events and writes them through FwLog. Each upload method
 * passes a pipe-separated key string and the matching values to upload_commonParams or
 * uploadCommonParamsReceive. Those call addCommonParams, which appends four shared fields (time,
 * cr, net, uid), and then call write with the fixed LEVEL and TYPE. Keys and values must line up
 * position by position. The cr and net fields read the Context stored by setContext, which is null
 * until that method runs.
 */
package cn.rongcloud.calllib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.rtc.utils.NetUtils;

import io.rong.common.fwlog.FwLog;

import java.util.Arrays;

public class CallStatisticsUtils {
  /**
   * Event tags that callers pass to the upload methods; nothing in this class reads them itself.
   */
  public static final String START = "Call-start-S";
  public static final String RECEIVE = "Call-recv-S";
  public static final String ACCEPT = "Call-accept-S";
  public static final String HANGUP = "Call-hangup-S";
  public static final String INTERRUPT = "Call-interrupt-S";
  public static final String CALLEE_FIRST_FRAME = "Call-calleeFirstFrame-S";
  public static final String CALLER_FIRST_FRAME = "Call-callerFirstFrame-S";
  private static final int LEVEL = -2;
  private static final int TYPE = 1;
  /**
   * Static, so every call shares it; NetUtils receives it to fill the cr and net fields.
   */
  private static Context context;

  public static Pair<String, Object[]> addCommonParams(String keys, Object... values) {
    // Appends the common key names with exactly one separator. Empty keys give "time|cr|net|uid",
    // "cod|" gives "cod|time|cr|net|uid", and "cod|mtp" gives "cod|mtp|time|cr|net|uid".
    keys = TextUtils.isEmpty(keys) ? keys + "time|cr|net|uid" : keys
        + (keys.endsWith("|") ? "time|cr|net|uid" : "|time|cr|net|uid");
    int pos;
    // A null array gets four new slots. Otherwise the values are copied into an array four longer,
    // so three caller values stay at 0 to 2 and the common fields fill 3 to 6; the caller's array
    // is left unchanged.
    if (values == null) {
      pos = 0;
      values = new Object[4];
    } else {
      pos = values.length;
      values = Arrays.copyOf(values, values.length + 4);
    }
    values[pos] = System.currentTimeMillis();
    values[pos + 1] = NetUtils.getOperatorNames(context);
    values[pos + 2] = NetUtils.getNetworkStrState(context);
    values[pos + 3] = IMManager.getInstance().getCurrentUserId();
    return Pair.create(keys, values);
  }

  public static void setContext(Context context) {
    CallStatisticsUtils.context = context;
  }

  public static void uploadCommonParamsReceive(String event, String keys, Object... values) {
    Pair<String, Object[]> pair = addCommonParams(keys, values);
    write(LEVEL, TYPE, event, pair.first, pair.second);
  }

  /**
   * Same keys and value layout as uploadDurationFirstFrame; only the tag the caller passes tells
   * the two records apart.
   */
  public static void uploadDurationAcceptCall(String tag, int error, long duration,
      int callMediaType, int callConversationType, String callId) {
    upload_commonParams(
        tag,
        "cod|dur|mtp|ctp|cid",
        error,
        duration,
        callMediaType,
        callConversationType,
        callId
    );
  }

  public static void uploadDurationFirstFrame(String tag, int error, long duration,
      int callMediaType, int callConversationType, String callId) {
    upload_commonParams(
        tag,
        "cod|dur|mtp|ctp|cid",
        error,
        duration,
        callMediaType,
        callConversationType,
        callId
    );
  }

  public static void uploadDurationStart(String tag, int error, long duration, int callMediaType,
      int callConversationType, String callId, String clientCallId) {

    // A null clientCallId becomes "", so the ccid slot always holds a string and the six keys
    // still line up with six values.
    upload_commonParams(
        tag,
        "cod|dur|mtp|ctp|cid|ccid",
        error,
        duration,
        callMediaType,
        callConversationType,
        callId,
        clientCallId == null ? "" : clientCallId
    );
  }

  public static void uploadPointInterrupt(String tag, int error, int callMediaType,
      int callConversationType, String callId) {

    upload_commonParams(
        tag,
        "cod|mtp|ctp|cid",
        error,
        callMediaType,
        callConversationType,
        callId
    );
  }

  public static void upload_commonParams(String tag, String keys, Object... values) {
    Pair<String, Object[]> pair = addCommonParams(keys, values);
    write(LEVEL, TYPE, tag, pair.first, pair.second);
  }

  public static void upload_duration(String tag, int error, long duration, int
      callMediaType, int callConversationType, String callId, String clientCallId) {
    upload_commonParams(
        tag,
        "cod|dur|mtp|ctp|cid|ccid",
        error,
        duration,
        callMediaType,
        callConversationType,
        callId,
        clientCallId == null ? "" : clientCallId
    );
  }

  public static void upload_point(String tag, int error, int callMediaType,
      int callConversationType, String callId, String clientCallId) {
    upload_commonParams(
        tag,
        "cod|mtp|ctp|cid|ccid",
        error,
        callMediaType,
        callConversationType,
        callId,
        clientCallId == null ? "" : clientCallId
    );
  }

  /**
   * Every upload path in this class ends here.
   */
  public static void write(int level, int type, String event,
      String property, Object... values) {
    FwLog.write(level, type, event, property, values);
  }

}
