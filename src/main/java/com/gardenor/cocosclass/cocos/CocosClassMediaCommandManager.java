/*
 * Decides when Cocos audio and video commands may run. For the in-class lesson module type,
 * commands are gated on session readiness; for other class types they pass straight to Playback or
 * the video adapter. Gated commands are keyed "audio:<url>" or "video:<playerId>" in a
 * PendingMediaCommands holder, which either runs them at once or holds them while not ready. The
 * holder is marked ready only after onClassEvent reports a successful session, a one-second delay
 * passes and isInSession is checked again. A per-URL sequence number stops a finished download
 * from playing after a newer request or a clear, and page changes seen in outgoing pageData or
 * notifyData messages drop held commands.
 */
package com.gardenor.cocosclass.cocos;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.cocosclass.util.cocosvideo.CocosVideoEvent;
import com.gardenor.cocosclass.util.cocosvideo.CocosVideoManager;
import com.gardenor.cocosclass.util.cocosvideo.CocosVideoNativeAdapter;

import java.util.HashMap;

final class CocosClassMediaCommandManager {
    /**
     * The manager decides when a command may run; the owner does the actual audio playback and
     * error reporting.
     */
    interface Playback {
        void playAudioRequest(JSONObject command);

        void playDownloadedAudio(String url, JSONObject command, boolean trial);

        void onAudioError(String url);
    }

    /**
     * Wait after a session-success event before held media is allowed through.
     */
    private static final long SESSION_MEDIA_READY_DELAY_MS = 1000L;
    private static final String TAG = "CocosClassMediaCommandManager";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Playback mPlayback;
    /**
     * When executeOrQueue returns false, callers report an error instead of playing:
     * MEDIA_QUEUE_FULL for video, onAudioError for audio.
     */
    private final PendingMediaCommands mPendingMedia = new PendingMediaCommands(64);

    /**
     * One counter shared by all URLs; each beginAudioRequest takes the next value.
     */
    private long mAudioRequestSequence;
    /**
     * Latest sequence per URL, filled only when the gate is enabled; a missing entry makes
     * isCurrentAudioRequest fail for that URL.
     */
    private final HashMap<String, Long> mAudioRequestVersions = new HashMap<>();
    private Runnable mSessionReadyTask;
    /**
     * Null means no baseline page yet, so the next page seen clears held commands and becomes the
     * baseline.
     */
    private Integer mCurrentMediaPage;

    private final boolean mClassMediaGateEnabled;
    private boolean mDestroyed;

    CocosClassMediaCommandManager(Context context, String classType, Playback playback) {
        mContext = context;
        mPlayback = playback;
        mClassMediaGateEnabled = TextUtils.equals(
                classType,
                CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS
        );
        // Non-gated types start ready. Gated types start ready only if a session is already active
        // at construction.
        mPendingMedia.setReady(!mClassMediaGateEnabled || BlitzSdkWrapper.getInstance().isInSession());
    }

    private boolean canDispatchMedia() {
        if (mDestroyed) {
            return false;
        }
        // For a non-Activity context only mDestroyed is checked.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private void cancelSessionReadyTask() {
        if (mSessionReadyTask != null) {
            mHandler.removeCallbacks(mSessionReadyTask);
            mSessionReadyTask = null;
        }
    }

    private void dispatchVideoCommand(JSONObject command) {
        try {
            CocosVideoNativeAdapter.cocos2nativeVideoPlayerCommand(command.toJSONString());
        } catch (Exception e) {
            AppLogger.error(TAG, "[CocosClassMediaCommandManager] 视频命令执行失败: " + e);
        }
    }

    private void logMediaGate(String scene, boolean success) {
        if (!mClassMediaGateEnabled) {
            return;
        }
        AppLogger.info(TAG,
                "[COCOS_MEDIA_GATE] " + scene
                        + ", accepted=" + success
                        + ", ready=" + mPendingMedia.isReady()
                        + ", pending=" + mPendingMedia.size());
    }

    private void observeMediaPage(JSONObject source) {
        Integer nextPage = readMediaPage(source);
        // An unreadable page or the current page is ignored. Example: with no baseline, curPage 3
        // clears with scene "page_baseline" and stores 3; a later "3" parses to the same Integer
        // and is ignored; then 4 clears with "page_changed".
        if (nextPage == null || nextPage.equals(mCurrentMediaPage)) {
            return;
        }
        Integer previousPage = mCurrentMediaPage;
        clearPendingMediaCommands(previousPage == null ? "page_baseline" : "page_changed");
        mCurrentMediaPage = nextPage;
        AppLogger.info(TAG,
                "[COCOS_MEDIA_GATE] svc下发翻页指令"
                        + " old=" + previousPage
                        + ", new=" + nextPage);
    }

    private void queueVideoPlayback(String playerKey, JSONObject command) {
        boolean success = mPendingMedia.executeOrQueue(
                playerKey,
                () -> {
                    // Checked again when the held command runs, since it may run after destroy or
                    // after the activity finishes.
                    if (canDispatchMedia()) {
                        dispatchVideoCommand(command);
                    }
                }
        );
        // On refusal, Cocos receives an error event carrying the command's playerId, requestId and
        // commandId.
        if (!success) {
            String playerId = command.getString("playerId");
            CocosVideoEvent.sendError(
                    playerId,
                    command.getString("requestId"),
                    command.getString("commandId"),
                    "MEDIA_QUEUE_FULL",
                    "SDK未就绪，待播放队列已满"
            );
        }
        logMediaGate("video_command", success);
    }

    private Integer readMediaPage(JSONObject source) {
        Object pageObject = source.get("curPage");
        // Only Number or String values are considered. The digit-only check rejects "-1", "2.0",
        // and a Double 2.0, whose text is "2.0". A digit string too large for int, such as
        // "99999999999", fails in valueOf and yields null.
        if (!(pageObject instanceof Number) && !(pageObject instanceof String)) {
            return null;
        }
        String pageText = String.valueOf(pageObject);
        if (!pageText.matches("[0-9]+")) {
            return null;
        }
        try {
            return Integer.valueOf(pageText);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    long beginAudioRequest(String url) {
        // The sequence advances even when the gate is off, but it is only recorded when gated;
        // isCurrentAudioRequest ignores versions in that case.
        mAudioRequestSequence++;
        if (mClassMediaGateEnabled) {
            mAudioRequestVersions.put(url, mAudioRequestSequence);
        }
        return mAudioRequestSequence;
    }

    void cancelPendingAudio(String url) {
        // An empty or null URL cancels every audio-keyed entry and forgets all versions, so
        // downloads still in flight for any URL will not play.
        if (TextUtils.isEmpty(url)) {
            mPendingMedia.cancelPrefix("audio:");
            mAudioRequestVersions.clear();
            return;
        }
        mPendingMedia.cancel("audio:" + url);
        mAudioRequestVersions.remove(url);
    }

    public void clearPendingMediaCommands(String scene) {
        mPendingMedia.clear();
        mAudioRequestVersions.clear();
        // Pending video requests are cancelled only when the video manager's activity is this
        // manager's context.
        if (mClassMediaGateEnabled && CocosVideoManager.getInstance().getActivity() == mContext) {
            CocosVideoManager.getInstance().cancelPendingPlaybackRequests();
        }
        logMediaGate("clear_" + scene, true);
    }

    void destroy() {
        mDestroyed = true;
        cancelSessionReadyTask();
        // Drops the delayed ready task and anything else posted on this handler. The holder is
        // then set not ready, so nothing held can run after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mPendingMedia.setReady(false);
        resetMediaPageContext("destroy");
    }

    void handleAudioPlayback(JSONObject source) {
        if (source == null || !canDispatchMedia()) {
            return;
        }
        // The command is a JSON round-trip copy, so the autoplay edit below and queued lambdas
        // never touch the caller's object.
        JSONObject command = JSON.parseObject(source.toJSONString());
        String url = command.getString("URL");
        if (!mClassMediaGateEnabled || TextUtils.isEmpty(url)) {
            // 非课内或无 URL 时直接播放。
            mPlayback.playAudioRequest(command);
            return;
        }
        boolean success = mPendingMedia.executeOrQueue(
                "audio:" + url,
                () -> {
                    if (canDispatchMedia()) {
                        mPlayback.playAudioRequest(command);
                    }
                }
        );
        if (!success) {
            mPlayback.onAudioError(url);
        }
        logMediaGate("audio_command", success);
    }

    void handleVideoPlaybackCommand(JSONObject source) {
        if (source == null || !canDispatchMedia()) {
            return;
        }
        JSONObject command = JSON.parseObject(source.toJSONString());
        String playerId = command.getString("playerId");
        String action = command.getString("command");
        if (!mClassMediaGateEnabled || TextUtils.isEmpty(playerId) || TextUtils.isEmpty(action)) {
            dispatchVideoCommand(command);
            return;
        }
        String playerKey = "video:" + playerId;
        // A create first cancels any held play for the same player. Example:
        // {"command":"create","playerId":"p1","data":{"autoplay":true}} arriving before ready
        // sends create with autoplay false, so the player exists, and holds a play copy under
        // "video:p1".
        if ("create".equals(action)) {
            mPendingMedia.cancel(playerKey);
            JSONObject videoData = command.getJSONObject("data");
            if (!mPendingMedia.isReady()
                    && videoData != null
                    && videoData.getBooleanValue("autoplay")) {
                videoData.put("autoplay", Boolean.FALSE);
                dispatchVideoCommand(command);
                JSONObject playCommand = JSON.parseObject(command.toJSONString());
                playCommand.put("command", "play");
                queueVideoPlayback(playerKey, playCommand);
                return;
            }
        } else if ("pause".equals(action) || "stop".equals(action) || "destroy".equals(action)) {
            // 停止/销毁语义优先，旧播放/恢复不能在 Ready 后补发。
            mPendingMedia.cancel(playerKey);
        } else if ("play".equals(action) || "resume".equals(action)) {
            // Play and resume always go through the gate. Create when ready or without autoplay,
            // the stop-type actions and any other action fall through to immediate dispatch.
            queueVideoPlayback(playerKey, command);
            return;
        }
        dispatchVideoCommand(command);
    }

    boolean isCurrentAudioRequest(String url, long sequence) {
        // When gated, the sequence must equal the latest recorded for the URL. A cleared or
        // missing entry gives null, which never equals, so the check fails.
        return canDispatchMedia()
                && (!mClassMediaGateEnabled
                || Long.valueOf(sequence).equals(mAudioRequestVersions.get(url)));
    }

    boolean isDestroyed() {
        return mDestroyed;
    }

    void onClassEvent(TalkClassEvent event) {
        if (mDestroyed || event == null) {
            return;
        }
        // This reset runs whether or not the gate is enabled. It clears held commands and the page
        // baseline.
        if (event.cmd == 20014) {
            resetMediaPageContext("book_changed");
        } else if (event.cmd == 10010 || event.cmd == 20002) {
            if (!mClassMediaGateEnabled) {
                return;
            }
            // 断开后保持音视频 Pending 并重置页面基线。
            cancelSessionReadyTask();
            mPendingMedia.setReady(false);
            mCurrentMediaPage = null;
        } else if (event.cmd == 10002) {
            if (!mClassMediaGateEnabled) {
                return;
            }
            // Only a Boolean TRUE payload counts as success; null or any other value is treated as
            // failure.
            boolean sessionReady = Boolean.TRUE.equals(event.data);
            // 重新完整判断整条会话链路，不能把任一 true 作为 Ready。
            cancelSessionReadyTask();
            mPendingMedia.setReady(false);
            if (!sessionReady) {
                // Forgetting versions makes in-flight downloads and held downloaded-audio entries
                // fail isCurrentAudioRequest. Held entries themselves stay queued.
                mAudioRequestVersions.clear();
                logMediaGate("session_failed_wait", false);
                return;
            }
            mSessionReadyTask = () -> {
                // The reference is cleared first, so a later cancelSessionReadyTask does not try
                // to remove a task that has already run.
                mSessionReadyTask = null;
                // If the session dropped during the delay, the holder stays not ready until the
                // next success event.
                if (!canDispatchMedia() || !BlitzSdkWrapper.getInstance().isInSession()) {
                    return;
                }
                logMediaGate("session_ready_flush", true);
                mPendingMedia.setReady(true);
            };
            AppLogger.info(TAG, "[COCOS_MEDIA_GATE] session_ready_wait"
                    + ", delayMs=" + SESSION_MEDIA_READY_DELAY_MS);
            mHandler.postDelayed(mSessionReadyTask, SESSION_MEDIA_READY_DELAY_MS);
        }
    }

    void onNativeMessageToCocos(String eventType, Object data) {
        if (!mClassMediaGateEnabled || !canDispatchMedia() || data == null) {
            // 非课内直接跳过解析，不执行任何事件或 JSON 处理。
            return;
        }
        if (!"notifyData".equals(eventType) && !"pageData".equals(eventType)) {
            return;
        }
        // Page changes are only tracked while audio requests or media commands are outstanding.
        if (mAudioRequestVersions.size() == 0 && mPendingMedia.size() == 0) {
            return;
        }
        try {
            JSONObject root;
            // Accepts a JsonHelper's json, a JSONObject or JSON text; any other type is ignored.
            if (data instanceof JsonHelper) {
                root = ((JsonHelper) data).json;
            } else if (data instanceof JSONObject) {
                root = (JSONObject) data;
            } else if (data instanceof String) {
                root = JSON.parseObject((String) data);
            } else {
                return;
            }
            if (root == null) {
                return;
            }
            if ("pageData".equals(eventType)) {
                observeMediaPage(root);
                return;
            }
            Object notifyData = root.get("notifyData");
            // notifyData may be an array or a string holding one. Each pageData entry's data
            // object is observed in order, so several pages in one message apply in sequence.
            if (notifyData instanceof String) {
                notifyData = JSON.parse((String) notifyData);
            }
            if (!(notifyData instanceof JSONArray)) {
                return;
            }
            JSONArray messages = (JSONArray) notifyData;
            for (Object item : messages) {
                if (!(item instanceof JSONObject)) {
                    continue;
                }
                JSONObject message = (JSONObject) item;
                if (!"pageData".equals(message.getString("event"))) {
                    continue;
                }
                Object pageInfo = message.get("data");
                if (pageInfo instanceof JSONObject) {
                    observeMediaPage((JSONObject) pageInfo);
                }
            }
        } catch (Exception e) {
            // Only the exception class is logged, not the message or payload.
            AppLogger.error(TAG,
                    "[COCOS_MEDIA_GATE] page_notice_parse_failed: "
                            + e.getClass().getSimpleName());
        }
    }

    void playDownloadedAudioWhenReady(
            String url,
            long requestVersion,
            String audioPath,
            JSONObject command,
            boolean trial
    ) {
        // Checked before queueing and again when the held entry runs, since a newer request or a
        // clear may happen while it waits.
        if (!isCurrentAudioRequest(url, requestVersion)) {
            return;
        }
        if (!mClassMediaGateEnabled) {
            mPlayback.playDownloadedAudio(audioPath, command, trial);
            return;
        }
        boolean success = mPendingMedia.executeOrQueue(
                "audio:" + url,
                () -> {
                    if (isCurrentAudioRequest(url, requestVersion)) {
                        mPlayback.playDownloadedAudio(audioPath, command, trial);
                    }
                }
        );
        if (!success) {
            mPlayback.onAudioError(url);
        }
    }

    void resetMediaPageContext(String reason) {
        // Held commands are cleared first; then the baseline is dropped so the next page seen
        // becomes the new baseline.
        clearPendingMediaCommands(reason);
        mCurrentMediaPage = null;
    }
}
