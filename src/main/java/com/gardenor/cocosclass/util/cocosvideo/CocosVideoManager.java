/*
 * Keeps a map from player id to CocosVideoPlayer and routes each command string from Cocos to the
 * matching instance. handleCommand compares the command against the fixed names and calls one
 * private handler. create replaces any player under the same id, and destroy removes it. Every
 * other command looks the player up through getPlayer, which reports PLAYER_NOT_FOUND to Cocos
 * when the id is absent. Unknown commands and exceptions from any handler become error events
 * through CocosVideoEvent and do not propagate to the caller. The Activity and container given to
 * init are only stored here and returned by getters.
 */
package com.gardenor.cocosclass.util.cocosvideo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放器中转管理类（单例）。
 * 维护多个 playerId ↔ CocosVideoPlayer 的映射关系。
 * 收到 Cocos 命令后路由到对应播放器实例。
 */
public class CocosVideoManager {

    private static final String TAG = "CocosVideoManager";

    // 命令类型
    private static final String COCOS_EVENT_CREATE           = "create";
    private static final String COCOS_EVENT_PLAY             = "play";
    private static final String COCOS_EVENT_PAUSE            = "pause";
    private static final String COCOS_EVENT_RESUME           = "resume";
    private static final String COCOS_EVENT_STOP             = "stop";
    private static final String COCOS_EVENT_SEEK             = "seek";
    private static final String COCOS_EVENT_SET_FRAME        = "setFrame";
    private static final String COCOS_EVENT_SET_MUTE         = "setMute";
    private static final String COCOS_EVENT_ENTER_FULLSCREEN = "enterFullscreen";
    private static final String COCOS_EVENT_EXIT_FULLSCREEN  = "exitFullscreen";
    private static final String COCOS_EVENT_DESTROY          = "destroy";

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it, so all callers share one playerMap.
     */
    private static final CocosVideoManager instance = new CocosVideoManager();

    /**
     * Both stay null until init is called; the manager never reads them itself and only returns
     * them through getActivity and getContainer.
     */
    private Activity mActivity;
    private ViewGroup mContainer;

    /** playerId → CocosVideoPlayer 映射 */
    private final Map<String, CocosVideoPlayer> playerMap = new HashMap<>();

    private CocosVideoManager() {}

    public static CocosVideoManager getInstance() {
        return instance;
    }

    /**
     * 初始化管理类。
     *
     * @param activity  当前 Activity
     * @param container 视频 View 的挂载容器
     */
    public void init(Activity activity, ViewGroup container) {
        // Calling init again overwrites both references and leaves existing players in playerMap
        // untouched.
        this.mActivity  = activity;
        this.mContainer = container;
        AppLogger.logClass("[CocosVideoManager] init: activity=" + (activity != null ? activity.getClass().getSimpleName() : "null"));
    }

    /**
     * 处理来自 Cocos 的命令。
     */
    public void handleCommand(String playerId, String commandId, String command, String requestId, JSONObject data) {

        // Logging sits in its own try, so a failure while serializing data for the log cannot stop
        // the command from being dispatched.
        try {
            AppLogger.logClass("[CocosVideoManager] \u65b0\u89c6\u9891\u6d88\u606f handleCommand: playerId=" + playerId + ", cmd=" + command
                    + ", params=" + JsonHelper.toJsonString(data));
        }catch (Exception e){
            e.getMessage();
        }
        try {
            // TextUtils.equals tolerates a null command, which then matches no branch and is
            // reported as UNKNOWN_COMMAND; for example, command "rewind" for player p1 sends an
            // error event with that code addressed to p1.
            if (TextUtils.equals(command, COCOS_EVENT_CREATE)) {
                handleCreate(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_PLAY)) {
                handlePlay(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_PAUSE)) {
                handlePause(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_RESUME)) {
                handleResume(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_STOP)) {
                handleStop(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_SEEK)) {
                handleSeek(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_SET_FRAME)) {
                handleSetFrame(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_SET_MUTE)) {
                handleSetMute(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_ENTER_FULLSCREEN)) {
                handleEnterFullscreen(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_EXIT_FULLSCREEN)) {
                handleExitFullscreen(playerId, commandId, requestId, data);
            } else if (TextUtils.equals(command, COCOS_EVENT_DESTROY)) {
                handleDestroy(playerId, commandId, requestId, data);
            } else {
                AppLog.error(TAG, "\u672a\u77e5\u547d\u4ee4: " + command);
                CocosVideoEvent.sendError(playerId, requestId, commandId, "UNKNOWN_COMMAND", "\u672a\u77e5\u547d\u4ee4: " + command);
            }
        } catch (Exception e) {
            // Any exception from a handler is reported as COMMAND_ERROR with the exception message
            // as its text, including one thrown by a player method or the player constructor.
            AppLog.error(TAG, "\u5904\u7406\u547d\u4ee4\u5f02\u5e38: " + command);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "COMMAND_ERROR", e.getMessage());
        }
    }

    // ──────────────── 命令处理方法 ────────────────

    private void handleCreate(String playerId, String commandId, String requestId, JSONObject data) {
        AppLogger.logClass("[CocosVideoManager] create: playerId=" + playerId);

        // An existing player under the same id is removed and destroyed before the new one is
        // built, so an id maps to at most one instance. If the constructor then throws, the id is
        // left with no player and the caller gets COMMAND_ERROR.
        if (playerMap.containsKey(playerId)) {
            AppLog.warn(TAG, "playerId \u5df2\u5b58\u5728\uff0c\u5148\u9500\u6bc1\u65e7\u5b9e\u4f8b: " + playerId);
            CocosVideoPlayer old = playerMap.remove(playerId);
            old.destroy();
        }

        // The player receives the raw creation data along with the ids; this method itself sends
        // no event to Cocos on success.
        CocosVideoPlayer player = new CocosVideoPlayer(playerId, commandId, requestId, data);
        playerMap.put(playerId, player);
        AppLogger.logClass("[CocosVideoManager] \u521b\u5efa\u64ad\u653e\u5668\u6210\u529f: playerId=" + playerId);
    }

    private void handlePlay(String playerId, String commandId, String requestId, JSONObject data) {
        // Every command other than create and destroy follows this pattern: look the player up,
        // and skip the call if getPlayer has already sent PLAYER_NOT_FOUND. For example, play for
        // p2 before any create yields one error event and no call on a player.
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.play(commandId, requestId, data);
    }

    private void handlePause(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.pause(commandId, requestId, data);
    }

    private void handleResume(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.resume(commandId, requestId, data);
    }

    private void handleStop(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.stop(commandId, requestId, data);
    }

    private void handleSeek(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.seek(commandId, requestId, data);
    }

    private void handleSetFrame(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.setFrame(commandId, requestId, data);
    }

    private void handleSetMute(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.setMute(commandId, requestId, data);
    }

    private void handleEnterFullscreen(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.enterFullscreen(commandId, requestId, data);
    }

    private void handleExitFullscreen(String playerId, String commandId, String requestId, JSONObject data) {
        CocosVideoPlayer player = getPlayer(playerId, commandId, requestId);
        if (player != null) player.exitFullscreen(commandId, requestId, data);
    }

    private void handleDestroy(String playerId, String commandId, String requestId, JSONObject data) {
        // destroy 不强制要求播放器存在（重复 destroy 只打警告，不报错）
        AppLogger.logClass("[CocosVideoManager] destroy: playerId=" + playerId);
        // Removal happens before destroy, so the id is already unregistered even if destroy
        // throws, and a later create starts fresh. A missing id only logs a warning and sends
        // nothing to Cocos.
        CocosVideoPlayer player = playerMap.remove(playerId);
        if (player != null) {
            player.destroy();
            AppLogger.logClass("[CocosVideoManager] \u9500\u6bc1\u64ad\u653e\u5668\u6210\u529f: playerId=" + playerId);
        } else {
            AppLog.warn(TAG, "\u9500\u6bc1\u4e0d\u5b58\u5728\u7684\u64ad\u653e\u5668: " + playerId);
        }
    }

    /**
     * 根据 playerId 获取播放器，不存在则回传错误并返回 null。
     */
    private CocosVideoPlayer getPlayer(String playerId, String commandId, String requestId) {
        // Unlike handleDestroy, a lookup miss here is reported back to Cocos as an error, and the
        // error carries the command's requestId.
        CocosVideoPlayer player = playerMap.get(playerId);
        if (player == null) {
            AppLog.error(TAG, "\u64ad\u653e\u5668\u4e0d\u5b58\u5728: " + playerId);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "PLAYER_NOT_FOUND", "\u64ad\u653e\u5668\u672a\u521b\u5efa: " + playerId);
        }
        return player;
    }

    public void cancelPendingPlaybackRequests() {
        // Asks every registered player to cancel pending playback. With no players it does
        // nothing, and the players stay in the map afterwards.
        for (CocosVideoPlayer player : playerMap.values()) {
            player.cancelPendingPlayback();
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ViewGroup getContainer() {
        return mContainer;
    }
}
