/*
 * Builds the JSON envelope for video player events and passes it to the Cocos bridge under one
 * fixed message type. send assembles playerId, event name, optional requestId and a data object,
 * logs the string, then forwards it. sendError wraps a code and message into data and sends it as
 * the error event.
 */
package com.gardenor.cocosclass.util.cocosvideo;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.cocosclass.cocos.CocosBridgeManager;

/**
 * 回传视频播放器事件到 Cocos。
 *
 * 消息格式（平铺结构）：
 *   { "playerId": "...", "event": "...", "requestId": "...", "data": {} }
 * 通过 CocosBridgeManager.nativeToCocos("native2cocosVideoPlayerEvent", json)
 */
public class CocosVideoEvent {

    private static final String TAG = "CocosVideoEvent";

    /**
     * Every send uses this type as the first argument to nativeToCocos, so all events share one
     * channel and Cocos tells them apart by the event field.
     */
    public static final String TYPE_NATIVE2COCOS_VIDEO_PLAYER_EVENT = "native2cocosVideoPlayerEvent";

    /**
     * Values for the event field of the envelope; sendError always uses EVENT_ERROR.
     */
    public static final String EVENT_CREATED          = "created";
    public static final String EVENT_READY            = "ready";
    public static final String EVENT_PLAYING          = "playing";
    public static final String EVENT_PAUSED           = "paused";
    public static final String EVENT_STOPPED          = "stopped";
    public static final String EVENT_COMPLETED        = "completed";
    public static final String EVENT_ERROR            = "error";
    public static final String EVENT_PROGRESS         = "progress";
    public static final String EVENT_SEEKED           = "seeked";
    public static final String EVENT_DESTROYED        = "destroyed";
    public static final String EVENT_FULLSCREEN_CHANGED = "fullscreenChanged";

    /**
     * 发送事件。requestId 为 null 时不携带该字段；commandId 不写入消息。
     */
    public static void send(String playerId, String event, String requestId, String commandId, JSONObject data) {
        JSONObject eventData = new JSONObject();
        eventData.put("playerId", playerId);
        eventData.put("event", event);
        if (requestId != null) {
            eventData.put("requestId", requestId);
        }
        // A null data becomes an empty object, so the receiver always finds an object here:
        // send("p1", "ready", null, null, null) yields playerId p1, event ready, data {} and no
        // requestId key.
        eventData.put("data", data != null ? data : new JSONObject());

        String json = eventData.toString();
        AppLogger.logClass("[CocosVideoEvent] \u4e8b\u4ef6\u56de\u4f20: " + json);
        CocosBridgeManager.nativeToCocos(TYPE_NATIVE2COCOS_VIDEO_PLAYER_EVENT, json);
    }

    /**
     * 回传错误事件，fatal 固定为 true。
     */
    public static void sendError(String playerId, String requestId, String commandId, String code, String message) {
        JSONObject data = new JSONObject();
        data.put("code", code);
        data.put("message", message);
        data.put("fatal", true);
        send(playerId, EVENT_ERROR, requestId, commandId, data);
    }
}
