/*
 * Entry point for raw command strings from the JS side. It parses the JSON, checks that playerId
 * and command are present, defaults data to an empty object and passes everything to the manager
 * singleton. Bad input never throws out of the method; it is logged, and an error event goes back
 * only when a playerId could be read.
 */
package com.gardenor.cocosclass.util.cocosvideo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;

/**
 * JS 引擎调用的视频播放器底层适配器。
 * 解析 JSON 数据后转发给 CocosVideoManager。
 */
public class CocosVideoNativeAdapter {

    private static final String TAG = "CocosVideoNativeAdapter";

    /**
     * 供 JS 引擎调用，接收 Cocos 发送的视频播放器命令。
     * <p>
     * 消息格式（平铺结构）：
     * { "playerId": "...", "commandId": "...", "command": "play",
     *   "requestId": "req-1", "data": {...} }
     *
     * @param json JSON 字符串
     */
    public static void cocos2nativeVideoPlayerCommand(String json) {
        AppLogger.logClass("[CocosVideoNativeAdapter] \u6536\u5230\u89c6\u9891\u64ad\u653e\u5668\u547d\u4ee4: " + json);
        try {
            JSONObject root = JSON.parseObject(json);
            // A null parse result has no playerId to address a reply to, so it is only logged.
            if (root == null) {
                AppLog.error(TAG, "\u89c6\u9891\u64ad\u653e\u5668\u547d\u4ee4 JSON \u89e3\u6790\u5931\u8d25: " + json);
                return;
            }

            String playerId  = root.getString("playerId");
            String commandId = root.getString("commandId");
            String command   = root.getString("command");

            String requestId = root.getString("requestId");
            JSONObject data  = root.getJSONObject("data");

            // Without a playerId no error event can be addressed, so only a missing command with a
            // known playerId yields INVALID_ARGUMENT. commandId and requestId may be null and pass
            // through as they are.
            if (playerId == null || command == null) {
                AppLog.error(TAG, "\u7f3a\u5c11\u5fc5\u8981\u5b57\u6bb5: playerId=" + playerId + ", command=" + command);
                if (playerId != null) {
                    CocosVideoEvent.sendError(playerId, requestId, commandId, "INVALID_ARGUMENT", "\u7f3a\u5c11\u5fc5\u8981\u5b57\u6bb5");
                }
                return;
            }

            final String fPlayerId  = playerId;
            final String fCommandId = commandId;
            final String fCommand   = command;
            final String fRequestId = requestId;
            // Handlers reached through this adapter therefore always get a non-null data object.
            final JSONObject fData  = (data != null) ? data : new JSONObject();

            AppLogger.logClass("[CocosVideoNativeAdapter] \u8f6c\u53d1\u7ed9 Manager: playerId=" + fPlayerId
                    + ", cmd=" + fCommand + ", commandId=" + fCommandId);

            CocosVideoManager.getInstance().handleCommand(fPlayerId, fCommandId, fCommand, fRequestId, fData);

        } catch (Exception e) {
            // Reached by exceptions from parsing or field access; these are only logged, with no
            // event back to Cocos.
            AppLog.error(TAG, "\u89c6\u9891\u64ad\u653e\u5668\u547d\u4ee4\u5904\u7406\u5f02\u5e38: " + e);
        }
    }
}
