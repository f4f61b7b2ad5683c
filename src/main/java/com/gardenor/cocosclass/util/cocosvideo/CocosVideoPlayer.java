/*
 * Drives one native video view for script commands and reports its state back as events. The
 * constructor gets the activity and root container from CocosVideoManager, wraps a
 * Cocos2NativeVideoView in a custom ViewGroup, prefers an existing local file over the remote URL,
 * then applies mute and frame. Each command method that takes ids stores them before doing its
 * work, so later asynchronous events carry the latest command's ids. View callbacks arrive in
 * onVideoViewEvent, which tracks isPlaying, runs a Handler-based progress loop and forwards events
 * through CocosVideoEvent. Play or resume before the ready-to-play callback only sets
 * shouldAutoplay, which that callback then consumes.
 */
package com.gardenor.cocosclass.util.cocosvideo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 原生视频播放器 - 直接操作 Cocos2NativeVideoView
 * <p>
 * 职责：
 * - 创建和管理单个视频播放实例
 * - 处理 JS 指令（play、pause、stop、seek、setFrame、setMute、fullscreen）
 * - 向 JS 发送事件（playing、paused、completed、error、progress）
 */
public class CocosVideoPlayer {
    private static final String TAG = "CocosVideoPlayer";
    /**
     * Delay between progress ticks; at 250 ms a playing video emits about four progress events per
     * second, so 10 s of playback yields roughly 40.
     */
    private static final int PROGRESS_INTERVAL_MS = 250;

    /**
     * Sent with every event and error from this player; its hashCode also becomes the native
     * view's integer identifier.
     */
    private String playerId;
    /**
     * Both ids are overwritten by each command, so view callbacks and progress ticks are tagged
     * with whichever command arrived last, not necessarily the one that caused them.
     */
    private String currentCommandId; // 当前指令的 commandId（用于请求绑定）
    private String currentRequestId; // 当前指令的 requestId（用于请求绑定）
    private boolean muted = false;
    private boolean isPlaying = false;
    /**
     * Set from the create option or by play/resume before the media is ready; cleared when the
     * ready-to-play callback consumes it, and by pause, stop, destroy and cancelPendingPlayback.
     */
    private boolean shouldAutoplay = false;
    private String currentUrl;  // 当前视频 URL
    /**
     * Turns true on the first ready-to-play callback and is never reset here, so later play/resume
     * calls start the view immediately.
     */
    private boolean mediaPrepared = false;
    private boolean isFullscreen = false;

    private ViewGroup playerContainer;
    private Cocos2NativeVideoView videoView;
    /**
     * Built with the no-argument Handler constructor, so it binds to the creating thread's Looper
     * and every progress tick runs on that thread.
     */
    private Handler progressHandler;
    /**
     * Kept so the previous loop can be removed before a new one is posted.
     */
    private Runnable progressRunnable;

    /**
     * Failures during setup are turned into error events rather than thrown; after an early return
     * videoView stays null and later commands fail inside their own try blocks with their own
     * error codes.
     */
    public CocosVideoPlayer(String playerId, String commandId, String requestId, JSONObject params) {
        this.playerId = playerId;
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;
        this.progressHandler = new Handler();

        try {
            // Logging sits in its own try so a failing log line cannot stop construction; with
            // null params the later getBoolean call still throws and ends as INIT_FAILED.
            AppLogger.logClass("[CocosVideoPlayer] 创建播放器: playerId=" + playerId + ", commandId=" + commandId + ", params=" + params.toString());
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // 创建并初始化播放器容器
            Activity activity = CocosVideoManager.getInstance().getActivity();
            ViewGroup container = CocosVideoManager.getInstance().getContainer();
            if (activity == null) {
                AppLog.error(TAG, "未初始化或 Activity 为 null");
                CocosVideoEvent.sendError(playerId, requestId, commandId, "ACTIVITY_NOT_FOUND", "Manager 未初始化");
                return;
            }

            // 确认 Activity 是 Cocos2dxActivity（确保类型匹配）
            if (!(activity instanceof Cocos2dxActivity)) {
                AppLog.error(TAG, "Activity 不是 Cocos2dxActivity 类型");
                CocosVideoEvent.sendError(playerId, requestId, commandId, "INVALID_ACTIVITY", "Activity 类型不匹配");
                return;
            }
            Cocos2dxActivity cocosActivity = (Cocos2dxActivity) activity;

            // 创建播放器容器（真正的 ViewGroup）
            playerContainer = new ViewGroup(activity) {
                @Override
                protected void onLayout(boolean changed, int l, int t, int r, int b) {
                    // ✅ 自定义布局：让子视图根据其 LayoutParams 自己定位
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        ViewGroup.LayoutParams lp = child.getLayoutParams();
                        
                        if (lp instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
                            // For example leftMargin 100, topMargin 50, width 640 and height 360
                            // give the child rect (100, 50, 740, 410).
                            int left = flp.leftMargin;
                            int top = flp.topMargin;
                            int right = left + flp.width;
                            int bottom = top + flp.height;
                            
                            child.layout(left, top, right, bottom);
                        } else {
                            // 其他类型的 LayoutParams，使用默认布局
                            child.layout(l, t, r, b);
                        }
                    }
                }
            };
            playerContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            // 创建原生视频播放控件
            videoView = new Cocos2NativeVideoView(cocosActivity, this.playerId.hashCode());
            videoView.setVideoViewEventListener((identifier, event) -> onVideoViewEvent(event));
            playerContainer.addView(videoView);
            // 将容器添加到根容器
            if (container != null) {
                container.addView(playerContainer);
            }
            // 发送创建事件
            CocosVideoEvent.send(playerId, "created", requestId, commandId, new JSONObject());
            // 从 create 指令的参数中提取初始化选项
            boolean initAutoplay = params.getBoolean("autoplay");
            boolean initMuted = params.getBoolean("muted");
            JSONObject frame = params.getJSONObject("frame");
            // 本地优先：如果本地文件存在则用本地，否则用远程
            String localUrl = params.getString("localUrl");
            String remoteUrl = params.getString("remoteUrl");
            AppLog.info(TAG, "create: localUrl=" + localUrl + ", remoteUrl=" + remoteUrl
                    + ", autoplay=" + initAutoplay + ", muted=" + initMuted + ", frame=" + frame.toJSONString());
            // Choice order: a non-empty localUrl whose file exists wins; otherwise a non-empty
            // remoteUrl is used; if neither qualifies urlToUse stays null.
            String urlToUse = null;
            if (!TextUtils.isEmpty(localUrl)) {
                File file = new File(localUrl);
                if (file.exists()) {
                    urlToUse = localUrl;
                    AppLogger.logClass("[CocosVideoPlayer] 使用本地文件: " + localUrl);
                } else if (!TextUtils.isEmpty(remoteUrl)) {
                    AppLogger.logClass("[CocosVideoPlayer] 本地文件不存在，使用远程URL: " + remoteUrl);
                    urlToUse = remoteUrl;
                }
            } else if (!TextUtils.isEmpty(remoteUrl)) {
                AppLogger.logClass("[CocosVideoPlayer] localUrl=null, 使用远程URL: " + remoteUrl);
                urlToUse = remoteUrl;
            }
            // With no usable URL nothing is loaded and autoplay, mute and frame are left
            // unapplied.
            if (TextUtils.isEmpty(urlToUse)) {
                CocosVideoEvent.sendError(playerId, requestId, commandId, "无效参数", "URL 为空");
                return;
            }
            // 立即设置URL并保存
            currentUrl = urlToUse;
            // Autoplay is only recorded here and deferred to the ready-to-play callback; the view
            // is never started directly by the constructor.
            shouldAutoplay = initAutoplay;
            videoView.setVideoURL(urlToUse);
            // 设置音量
            muted = initMuted;
            // Volume is binary, 0.0 when muted and 1.0 otherwise, the same mapping setMute uses.
            videoView.setVolume(initMuted ? 0.0f : 1.0f);
            // 设置 frame
            setFrameInternal(frame);
            AppLogger.logClass(
                    "[CocosVideoPlayer] 播放器初始化成功: playerId=" + playerId);
        } catch (Exception e) {
            AppLog.error(TAG, "播放器初始化失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "INIT_FAILED", e.getMessage());
        }

    }

    /**
     * 处理视频视图事件回调
     * @param eventType 事件类型
     *  0 = playing;
     *  1 = paused;
     *  2 = stopped;
     *  3 = completed;
     *  4 = meta loaded;
     *  6 = ready to play;
     *  其他值记为未知事件
     */
    private void onVideoViewEvent(int eventType) {
        // Every forwarded event reuses the most recently stored command ids; exceptions here are
        // only logged, and no error event is sent.
        try {
            JSONObject args = new JSONObject();
            switch (eventType) {
                case 0: // VIDEO_PLAY_EVENT_PLAYING
                    AppLogger.logClass("[CocosVideoPlayer] 事件: playing");
                    isPlaying = true;
                    // 启动进度回调
                    startProgressTimer();
                    args.put("currentTimeMs", videoView.getCurrentPosition());
                    CocosVideoEvent.send(playerId, "playing", currentRequestId, currentCommandId, args);
                    break;

                case 1: // VIDEO_PLAY_EVENT_PAUSED
                    AppLogger.logClass("[CocosVideoPlayer] 事件: paused");
                    isPlaying = false;
                    stopProgressTimer();
                    args.put("currentTimeMs", videoView.getCurrentPosition());
                    CocosVideoEvent.send(playerId, "paused", currentRequestId, currentCommandId, args);
                    break;

                case 2: // VIDEO_PLAY_EVENT_STOPPED
                    AppLogger.logClass("[CocosVideoPlayer] 事件: stopped");
                    isPlaying = false;
                    stopProgressTimer();
                    args.put("currentTimeMs", videoView.getCurrentPosition());
                    CocosVideoEvent.send(playerId, "stopped", currentRequestId, currentCommandId, args);
                    break;

                case 3: // VIDEO_PLAY_EVENT_COMPLETED
                    AppLogger.logClass("[CocosVideoPlayer] 事件: completed");
                    isPlaying = false;
                    stopProgressTimer();
                    // This handler only ever reports 'natural' as the completion reason.
                    args.put("reason", "natural");
                    CocosVideoEvent.send(playerId, "completed", currentRequestId, currentCommandId, args);
                    break;

                case 4: // VIDEO_PLAY_EVENT_META_LOADED
                    AppLogger.logClass("[CocosVideoPlayer] 事件: ready (META_LOADED)");
                    // Code 4 is surfaced as 'ready' with the duration but does not set
                    // mediaPrepared; only code 6 does.
                    args.put("durationMs", videoView.getDuration());
                    CocosVideoEvent.send(playerId, "ready", currentRequestId, currentCommandId, args);
                    break;

                // Code 6 marks the media playable; a pending shouldAutoplay is consumed once here
                // to start the view and the progress loop, and nothing is sent to scripts for this
                // code itself.
                case 6: // VIDEO_PLAY_EVENT_READY_TO_PLAY
                    AppLogger.logClass("[CocosVideoPlayer] 事件: ready to play, shouldAutoplay=" + shouldAutoplay);
                    mediaPrepared = true;
                    if (shouldAutoplay) {
                        shouldAutoplay = false;
                        isPlaying = true;
                        videoView.start();
                        startProgressTimer();
                    }
                    break;

                // Code 5 and any other unlisted code are logged only.
                default:
                    AppLogger.logClass("[CocosVideoPlayer] 未知事件: " + eventType);
                    break;
            }
        } catch (Exception e) {
            AppLog.error(TAG, "处理事件异常: " + e);
        }
    }

    /**
     * 内部方法：设置播放器的 frame（内部用，不构造 JSON）
     */
    private void setFrameInternal(JSONObject frame) {
        // Each missing key defaults to 0.0; values are fractions of the root container, not
        // pixels.
        double top = (frame.getDouble("top") == null) ? 0.0 : frame.getDouble("top");
        double left = (frame.getDouble("left") == null) ? 0.0 : frame.getDouble("left");
        double width = (frame.getDouble("width") == null) ? 0.0 : frame.getDouble("width");
        double height = (frame.getDouble("height") == null) ? 0.0 : frame.getDouble("height");

        // 将相对坐标转换为像素坐标（使用容器的测量尺寸）
        View container = CocosVideoManager.getInstance().getContainer();
        int containerWidth = container.getMeasuredWidth();
        int containerHeight = container.getMeasuredHeight();
        // Example: left 0.1, top 0.2, width 0.5, height 0.5 on a 1920x1080 container give x=192,
        // y=216, w=960, h=540; the casts truncate toward zero.
        int x = (int) (left * containerWidth);
        int y = (int) (top * containerHeight);
        int w = (int) (width * containerWidth);
        int h = (int) (height * containerHeight);

        AppLog.info(TAG, "setFrameInternal: left=" + left + ", top=" + top + ", width=" + width + ", height=" + height
                + " → x=" + x + ", y=" + y + ", actualWidth=" + w + ", actualHeight=" + h);

        videoView.setVideoRect(x, y, w, h);
    }

    /**
     * 启动进度定时器
     */
    private void startProgressTimer() {
        // Removing the earlier runnable first keeps repeated starts (play, resume, the playing
        // callback, autoplay) from stacking parallel loops.
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        progressRunnable = new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // The pre and post calls bracket the body for the instrumentation hook declared in
                // the field above.
                NBSRunnableInstrumentation.preRunMethod(this);
                // The runnable reposts itself only while isPlaying is true and the view exists;
                // once either fails the chain ends with no further post.
                if (isPlaying && videoView != null) {
                    JSONObject progress = new JSONObject();
                    progress.put("positionMs", videoView.getCurrentPosition());
                    progress.put("durationMs", videoView.getDuration());
                    CocosVideoEvent.send(playerId, "progress", currentRequestId, currentCommandId, progress);
                    progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
        // The first tick is delayed by one interval rather than sent immediately.
        progressHandler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
    }

    /**
     * 停止进度定时器
     */
    private void stopProgressTimer() {
        // Only pending posts are removed; the runnable reference is kept so a later start can
        // remove it again.
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * 取消待执行的自动播放（例如在播放前停止）
     */
    public void cancelPendingPlayback() {
        // Drops only the deferred play; mediaPrepared and any current playback are left as they
        // are.
        shouldAutoplay = false;
    }

    /**
     * 销毁播放器
     */
    public void destroy() {
        // 取消任何延迟的播放操作
        shouldAutoplay = false;

        try {
            // 'destroyed' is sent with the last command's ids because destroy takes none of its
            // own.
            AppLogger.logClass("[CocosVideoPlayer] destroy: playerId=" + playerId);
            stopProgressTimer();
            if (videoView != null) {
                videoView.stopPlayback();
                // After this, any command touching videoView throws and is reported under that
                // command's error code.
                videoView = null;
            }
            if (playerContainer != null) {
                // The container is detached from whatever parent currently holds it, then emptied.
                if (playerContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
                }
                playerContainer.removeAllViews();
                playerContainer = null;
            }
            currentUrl = null;
            CocosVideoEvent.send(playerId, "destroyed", currentRequestId, currentCommandId, new JSONObject());
        } catch (Exception e) {
            AppLog.error(TAG, "destroy 失败: " + e);
        }
    }

    /**
     * 进入全屏模式
     */
    public void enterFullscreen(String commandId, String requestId, JSONObject params) {
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;
        try {
            AppLogger.logClass("[CocosVideoPlayer] enterFullscreen 全屏操作");
            // 'fullscreenChanged' is sent as soon as setFullScreenEnabled returns, without waiting
            // for a view callback; params is not read.
            videoView.setFullScreenEnabled(true);
            isFullscreen = true;
            JSONObject args = new JSONObject();
            args.put("fullscreen", true);
            CocosVideoEvent.send(playerId, "fullscreenChanged", currentRequestId, currentCommandId, args);
        } catch (Exception e) {
            AppLog.error(TAG, "enterFullscreen 全屏操作失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "FULLSCREEN_FAILED", e.getMessage());
        }
    }

    /**
     * 退出全屏模式
     */
    public void exitFullscreen(String commandId, String requestId, JSONObject params) {
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;
        try {
            AppLogger.logClass("[CocosVideoPlayer] exitFullscreen 退出全屏操作");
            // Same flow as enterFullscreen with false, and the same FULLSCREEN_FAILED code on
            // failure.
            videoView.setFullScreenEnabled(false);
            isFullscreen = false;
            JSONObject args = new JSONObject();
            args.put("fullscreen", false);
            CocosVideoEvent.send(playerId, "fullscreenChanged", currentRequestId, currentCommandId, args);
        } catch (Exception e) {
            AppLog.error(TAG, "exitFullscreen 退出全屏操作失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "FULLSCREEN_FAILED", e.getMessage());
        }
    }

    /**
     * 暂停
     */
    public void pause(String commandId, String requestId, JSONObject params) {
        // 取消任何延迟的播放操作
        shouldAutoplay = false;

        this.currentCommandId = commandId;
        this.currentRequestId = requestId;
        try {
            AppLogger.logClass("[CocosVideoPlayer] pause");
            // No 'paused' event is sent here; scripts get one only if the view reports code 1.
            isPlaying = false;
            stopProgressTimer();
            videoView.pause();
        } catch (Exception e) {
            AppLog.error(TAG, "pause 失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "PAUSE_FAILED", e.getMessage());
        }
    }

    /**
     * 播放
     */
    public void play(String commandId, String requestId, JSONObject params) {
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;

        // 如果媒体还没有准备好，标记为需要自动播放
        if (!mediaPrepared) {
            shouldAutoplay = true;
            return;
        }

        // 媒体已准备好，清除缓存的play标志
        shouldAutoplay = false;

        try {
            AppLogger.logClass("[CocosVideoPlayer] play");
            // 恢复播放
            isPlaying = true;
            videoView.start();
            startProgressTimer();
        } catch (Exception e) {
            AppLog.error(TAG, "play 失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "PLAY_FAILED", e.getMessage());
        }
    }

    /**
     * 恢复
     */
    public void resume(String commandId, String requestId, JSONObject params) {
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;

        // 如果媒体还没有准备好，标记为需要自动播放
        if (!mediaPrepared) {
            shouldAutoplay = true;
            return;
        }

        // 媒体已准备好，清除缓存的play标志
        shouldAutoplay = false;

        try {
            AppLogger.logClass("[CocosVideoPlayer] resume");
            // 恢复播放
            isPlaying = true;
            // Same flow as play, differing only in log text and the RESUME_FAILED code.
            videoView.start();
            startProgressTimer();
        } catch (Exception e) {
            AppLog.error(TAG, "resume 失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "RESUME_FAILED", e.getMessage());
        }
    }

    /**
     * 停止
     */
    public void stop(String commandId, String requestId, JSONObject params) {
        // 取消任何延迟的播放操作
        shouldAutoplay = false;

        this.currentCommandId = commandId;
        this.currentRequestId = requestId;

        try {
            AppLogger.logClass("[CocosVideoPlayer] stop");
            isPlaying = false;
            stopProgressTimer();
            // After stopping, a positive positionMs repositions the view, e.g. 5000 seeks to 5 s;
            // zero, negative or missing values leave it where stop() put it.
            videoView.stop();

            if (params != null && params.getInteger("positionMs") != null) {
                int position = params.getInteger("positionMs");
                if (position > 0) {
                    videoView.seekTo(position);
                }
            }
        } catch (Exception e) {
            AppLog.error(TAG, "stop 失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "STOP_FAILED", e.getMessage());
        }
    }

    /**
     * 跳转
     */
    public void seek(String commandId, String requestId, JSONObject params) {
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;
        try {
            // A missing positionMs seeks to 0; unlike stop, zero and negative values are passed
            // through to the view.
            int positionMs = (params.getInteger("positionMs") == null) ? 0 : params.getInteger("positionMs");
            AppLogger.logClass("[CocosVideoPlayer] seek: positionMs=" + positionMs);
            videoView.seekTo(positionMs);
            JSONObject args = new JSONObject();
            args.put("positionMs", positionMs);
            // 'seeked' carries the requested position right away, not a position read back from
            // the view.
            CocosVideoEvent.send(playerId, "seeked", currentRequestId, currentCommandId, args);
        } catch (Exception e) {
            AppLog.error(TAG, "seek 失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "SEEK_FAILED", e.getMessage());
        }
    }

    /**
     * 设置 frame
     */
    public void setFrame(String commandId, String requestId, JSONObject params) {
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;
        try {
            JSONObject frame = params.getJSONObject("frame");
            // A missing frame is reported as INVALID_ARGUMENT; a successful resize sends no event.
            if (frame == null) {
                CocosVideoEvent.sendError(playerId, requestId, commandId, "INVALID_ARGUMENT", "frame 参数为空");
                return;
            }
            setFrameInternal(frame);
            AppLogger.logClass("[CocosVideoPlayer] setFrame: " + frame.toJSONString());
        } catch (Exception e) {
            AppLog.error(TAG, "setFrame 失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "FRAME_FAILED", e.getMessage());
        }
    }

    /**
     * 设置静音
     */
    public void setMute(String commandId, String requestId, JSONObject params) {
        this.currentCommandId = commandId;
        this.currentRequestId = requestId;
        try {
            // A missing muted key makes getBoolean return null and unboxing throw, which is
            // reported as MUTE_FAILED; success sends no event.
            boolean mute = params.getBoolean("muted");
            AppLogger.logClass("[CocosVideoPlayer] setMute设置音量: " + mute);
            muted = mute;
            float volume = mute ? 0.0f : 1.0f;
            videoView.setVolume(volume);
        } catch (Exception e) {
            AppLog.error(TAG, "setMute 失败: " + e);
            CocosVideoEvent.sendError(playerId, requestId, commandId, "MUTE_FAILED", e.getMessage());
        }
    }
}
