/*
 * Receives RTC engine callbacks and turns each into a numeric event code plus arguments, posted to
 * the call engine through its sendMessage method. Kick notifications are the only ones with logic
 * of their own. A reason code parsed from the kick extra JSON takes priority; otherwise the SDK
 * kick reason is mapped to an event code and call reason. Connection state, errors and local audio
 * and video events are forwarded as received, with a null error code sent as 0.
 */
package cn.rongcloud.calllib.rtc;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>类描述: RTC 引擎事件回调监听, 将事件转发给通话引擎
 */
public class RTCEngineEventWrapper extends IRCRTCEngineEventListener {

    /**
     * Receiver of every forwarded event, set once in the constructor; when it is null, events are
     * logged and dropped.
     */
    private final AbstractCallEngineImpl mCallClient;

    public RTCEngineEventWrapper(AbstractCallEngineImpl callClient) {
        mCallClient = callClient;
    }

    /**
     * Posts the event code with the arguments packed as a varargs array. With no call engine it
     * only logs an error under the listener's simple class name, so callers need no null check of
     * their own.
     */
    private void sendMessage(int what, Object... obj) {
        if (mCallClient == null) {
            CallReportUtil.libError(
                    IRCRTCEngineEventListener.class.getSimpleName(), "desc", new Object[]{"mCallClient is empty"});
            return;
        }
        mCallClient.sendMessage(what, obj);
    }

    @Override
    public void onKicked(
            String roomId,
            RCRTCParamsType.RCRTCKickedReason kickedReason) {
        // Delegates with an empty extra, so TextUtils.isEmpty skips JSON parsing and the outcome
        // rests on kickedReason alone.
        onKicked(roomId, kickedReason, "");
    }

    /**
     * <p>方法描述: 被踢出房间, 优先使用 kickExtra 中的 kickReasonCode 作为原因
     */
    @Override
    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason, String kickExtra) {
        super.onKicked(roomId, kickedReason, kickExtra);

        CallReportUtil.libStatus("CallProcessLog", "kickedReason|roomId|kickExtra", kickedReason.name(), roomId, kickExtra);
        // -1 means no event has been chosen. It stays -1 when kickedReason matches none of the
        // cases below, and then nothing is sent.
        int event = -1;
        RCCallReason reason = RCCallReason.NONE;
        if (!TextUtils.isEmpty(kickExtra)) {
            try {
                JSONObject kickExtraJson = new JSONObject(kickExtra);
                // optInt returns -1 when the key is absent or not numeric, so a JSON object
                // without kickReasonCode is treated as carrying no code.
                int kickReasonCode = kickExtraJson.optInt("kickReasonCode", -1);
                reason = RCCallReason.valueOf(kickReasonCode);
            } catch (JSONException e) {
                // Malformed JSON is only logged; reason stays NONE, so control falls through to
                // the kickedReason mapping.
                e.printStackTrace();
                CallReportUtil.libError("CallProcessLog", "desc",
                        new Object[]{"RTConKickedException : " + e.getMessage()});
            }
        }
        // A reason taken from the extra overrides kickedReason entirely: event 20003 is sent with
        // it and the switch is never reached.
        if (reason != RCCallReason.NONE) {
            event = 20003;
            sendMessage(event, reason);
            return;
        }
        switch (kickedReason) {
            case SERVER:
                event = 20000;
                reason = RCCallReason.KICKED_BY_SERVER;
                break;
            case OTHER_CLIENT_LOGIN:
                event = 20001;
                reason = RCCallReason.OTHER_CLIENT_LOGIN;
                break;
            // IM_LOGOUT and IM_DISCONNECTED share event 20004 and differ only in the reason sent
            // with it.
            case IM_LOGOUT:
                event = 20004;
                reason = RCCallReason.LOGOUT;
                break;
            case IM_DISCONNECTED:
                event = 20004;
                reason = RCCallReason.CONNECTION_ERROR;
                break;
            case OTHER_JOINED_ROOM:
                event = 20002;
                reason = RCCallReason.OTHER_JOINED_RTC;
                break;
            default:
                break;
        }
        if (event != -1) {
            sendMessage(event, reason);
        }
    }

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState state) {
        super.onConnectionStateChanged(state);
        sendMessage(20021, state);
    }

    @Override
    public void onError(RTCErrorCode errorCode) {
        super.onError(errorCode);
        // Only the numeric value is forwarded, and 0 is substituted when the SDK passes no error
        // code.
        sendMessage(20022, errorCode == null ? 0 : errorCode.getValue());
    }

    @Override
    public void onLocalAudioEventNotify(RCRTCAudioEventCode event) {
        sendMessage(20016, event);
    }

    @Override
    public void onLocalVideoEventNotify(RCRTCVideoEventCode event) {
        sendMessage(20017, event);
    }

}
