/*
 * Coordinates audio lesson playback by binding to MiroRelService, holding the playlist, index,
 * mode, current lesson and last progress, and relaying service events to weakly held
 * HybridRequestParams observers on the main thread. Callers get the singleton from getInstance,
 * then play or playAt starts the lesson, binding the service on demand and parking the lesson in
 * pendingLesson until onServiceConnected plays it. Once bound, registerPlaybackCallback feeds
 * service events back in: completion reports progress and advances by playMode, errors retry up to
 * a limit, and progress is throttled. State is mirrored to FMDataManager, MiroRelRepository,
 * DataCollect and the H5 bridge, and release turns off the automatic reconnect and retry paths.
 */
package com.gardenor.mirorel.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Pair;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.mirorel.bean.FMModels;
import com.gardenor.mirorel.repository.MiroRelRepository;
import com.gardenor.mirorel.service.MiroRelService;
import fm.util.FMHelper;
import listener.HybridRequestParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * FM 播放器管理器
 * <p>
 * 全局单例，负责绑定播放 Service、管理播放列表与播放状态，并向观察者分发播放事件。
 */
public class MiroRelManager {

    private static final String TAG = "MiroRelManager";

    /** Service绑定超时时间 */
    private static final long CONNECT_TIMEOUT_MS = 10000;

    /** Service断开后重连延迟 */
    private static final long RECONNECT_DELAY_MS = 2000;

    /** 播放错误重试 - 最大重试次数（单曲） */
    private static final int MAX_RETRY_COUNT = 3;

    /** 播放错误重试 - 重试延迟 */
    private static final long RETRY_DELAY_MS = 2000;

    /** 进度更新防抖 - 最小变化阈值（只有进度变化超过此值才更新UI，减少刷新频率） */
    private static final long PROGRESS_THRESHOLD_MS = 100;

    /** 单例实例 */
    private static volatile MiroRelManager INSTANCE;

    /** 全局Context（用于 bindService 和 Toast） */
    private static Context appContext;

    // ==================== 依赖 ====================

    /** Service 绑定状态 */
    private enum ServiceState { DISCONNECTED, CONNECTING, CONNECTED, FAILED }

    /**
     * These three fields describe one binding and must change together; bindPlayerService treats
     * CONNECTED with serviceBound false or a null service as inconsistent and resets all three.
     */
    private MiroRelService playerService;
    private boolean serviceBound = false;
    private ServiceState serviceState = ServiceState.DISCONNECTED;
    
    // ==================== 播放状态 ====================

    private boolean playing = false;
    private FMModels.LessonInfo currentLesson;
    private List<FMModels.LessonInfo> playlist = new ArrayList<>();
    /**
     * Not range-checked here: playNext and playPrevious wrap it, playAt validates it before
     * playing, and setPlayIndex stores any value.
     */
    private int playIndex = 0;
    /** 播放模式：1 顺序播放，2 单曲循环 */
    private int playMode = 1;
    /**
     * Last values accepted by the progress throttle; getPositionMs and getDurationMs fall back to
     * them only when no service is bound.
     */
    private long positionMs = 0;
    private long durationMs = 0;

    /** Service未绑定时暂存 lesson，连接成功后自动播放 */
    private FMModels.LessonInfo pendingLesson;

    /** 观察者列表 - 使用弱引用防止内存泄漏，支持多个观察者 */
    private final CopyOnWriteArrayList<WeakReference<HybridRequestParams>> listeners = new CopyOnWriteArrayList<>();

    /** 主线程Handler */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 重试次数计数 */
    private int retryCount = 0;

    /** 标记是否已主动释放，防止Service回调在release后重新绑定 */
    private volatile boolean released = false;

    /** 进度上报 Repository */
    private final MiroRelRepository progressRepository;

    // ==================== 单例初始化与获取 ====================

    /**
     * 私有构造函数
     */
    private MiroRelManager(Context context) {
        // Keeping the application context lets the static field outlive any Activity that created
        // the manager without holding it.
        appContext = context.getApplicationContext();
        progressRepository = MiroRelRepository.getInstance();
    }

    /** 检查是否已初始化 */
    public static boolean isInitialized() {
        return INSTANCE != null;
    }

    /**
     * 获取单例实例，全局 Context 不可用时抛出异常
     */
    public static MiroRelManager getInstance() {
        // Double-checked locking on the volatile INSTANCE; when AppDeviceInfo has no context the
        // exception leaves INSTANCE null, so a later call tries again.
        if (INSTANCE == null) {
            synchronized (MiroRelManager.class) {
                if (INSTANCE == null) {
                    Context context = AppDeviceInfo.getAppContext();
                    if (context == null) {
                        throw new IllegalStateException(
                                "无法获取全局Context，MiroRelManager初始化失败");
                    }
                    INSTANCE = new MiroRelManager(context);
                }
            }
        }
        return INSTANCE;
    }

    // ==================== Service 连接 ====================

    /** Service 连接回调 */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // A binder of another type throws here; the catch marks the state FAILED. The
                // timeout posted by bindPlayerService stays queued but does nothing once the state
                // has left CONNECTING.
                MiroRelService.ServiceBinder binder = (MiroRelService.ServiceBinder) service;
                playerService = binder.getService();
                serviceState = ServiceState.CONNECTED;
                serviceBound = true;
                LevelLogger.logInfo(TAG, "Service已连接");

                // The callback is set before the pending lesson starts so that lesson's
                // onLessonChanged and progress events reach the manager.
                registerPlaybackCallback();

                if (pendingLesson != null) {
                    // The pending lesson is cleared before it plays so a later reconnection does
                    // not start it a second time. Lessons started this way skip the saveProgress
                    // call that play makes.
                    FMModels.LessonInfo pending = pendingLesson;
                    pendingLesson = null;
                    playerService.playLesson(pending);
                }
            } catch (Exception e) {
                LevelLogger.logError(TAG, "Service连接异常: " + e.getMessage());
                serviceState = ServiceState.FAILED;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unless released, reconnectIfDisconnected runs after 2000 ms; if the system
            // reconnects first the state is CONNECTED by then and the delayed call does nothing.
            LevelLogger.logWarn(TAG, "Service断开连接，将自动重连");
            playerService = null;
            serviceBound = false;
            serviceState = ServiceState.DISCONNECTED;
            if (!released) {
                mainHandler.postDelayed(this::reconnectIfDisconnected, RECONNECT_DELAY_MS);
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            LevelLogger.logWarn(TAG, "Service绑定死亡，将自动重连");
            // The dead binding is unbound before a rebind is scheduled; setting FAILED afterwards
            // still lets bindPlayerService proceed, since it only returns early on CONNECTING or
            // CONNECTED.
            unbindPlayerService();
            playerService = null;
            serviceBound = false;
            serviceState = ServiceState.FAILED;
            if (!released) {
                mainHandler.postDelayed(this::reconnect, RECONNECT_DELAY_MS);
            }
        }

        /** 断连后重连：仅当处于 DISCONNECTED 且未被释放时才执行 */
        private void reconnectIfDisconnected() {
            if (!released && serviceState == ServiceState.DISCONNECTED) {
                bindPlayerService();
            }
        }

        /** 绑定死亡后重连：无需先检查状态，直接重试 */
        private void reconnect() {
            if (!released) {
                bindPlayerService();
            }
        }
    };

    /** 绑定 Service */
    public void bindPlayerService() {
        // Repairs a CONNECTED state with no usable service so the early return below cannot block
        // rebinding forever.
        if (serviceState == ServiceState.CONNECTED && (!serviceBound || playerService == null)) {
            LevelLogger.logWarn(TAG, "Service状态不一致，重置后重新绑定");
            serviceState = ServiceState.DISCONNECTED;
            serviceBound = false;
            playerService = null;
        }
        // DISCONNECTED and FAILED both continue to a fresh bind; repeated calls while binding or
        // bound do nothing.
        if (serviceState == ServiceState.CONNECTING || serviceState == ServiceState.CONNECTED) return;
        try {
            Intent intent = new Intent(appContext, MiroRelService.class);
            // resolveService returns null when the service has no manifest entry, so binding is
            // skipped and the state becomes FAILED.
            if (appContext.getPackageManager().resolveService(intent, 0) == null) {
                LevelLogger.logError(TAG, "MiroRelService未在AndroidManifest.xml中注册");
                serviceState = ServiceState.FAILED;
                return;
            }
            // Set before bindService so a second call arriving before onServiceConnected returns
            // at the check above.
            serviceState = ServiceState.CONNECTING;
            boolean bound = appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                LevelLogger.logError(TAG, "bindService失败");
                serviceState = ServiceState.FAILED;
            } else {
                // The timeout only moves CONNECTING to FAILED and does not unbind, so a late
                // onServiceConnected still sets CONNECTED.
                mainHandler.postDelayed(this::onConnectTimeout, CONNECT_TIMEOUT_MS);
            }
        } catch (Exception e) {
            LevelLogger.logError(TAG, "绑定Service异常: " + e.getMessage());
            serviceState = ServiceState.FAILED;
        }
    }

    /** 连接超时处理 */
    private void onConnectTimeout() {
        if (serviceState == ServiceState.CONNECTING) {
            LevelLogger.logError(TAG, "Service绑定超时");
            serviceState = ServiceState.FAILED;
        }
    }

    /** 解绑 Service */
    public void unbindPlayerService() {
        // Returns immediately when neither bound nor binding, so repeated calls do nothing. The
        // state is reset even if unbindService throws.
        if (!serviceBound && serviceState != ServiceState.CONNECTING) return;
        try {
            appContext.unbindService(serviceConnection);
        } catch (Exception e) {
            LevelLogger.logWarn(TAG, "Service解绑异常: " + e.getMessage());
        }
        serviceBound = false;
        serviceState = ServiceState.DISCONNECTED;
        playerService = null;
    }

    /** 注册播放回调到 Service */
    private void registerPlaybackCallback() {
        playerService.setListener(new MiroRelService.PlaybackListener() {
            // onStart advances with playNext, including its empty-list return, network check and
            // wrap-around.
            @Override
            public void onStart() {
                playNext();
            }

            // onStop2 records playing as true and pushes that to observers and to the H5 bridge;
            // onPause2 below does the same with false.
            @Override
            public void onStop2() {
                playing = true;
                notifyPlayingState(true);
                notifyWebPlaying(true);
            }

            @Override
            public void onPause2() {
                playing = false;
                notifyPlayingState(false);
                notifyWebPlaying(false);
            }

            // onResume steps back with playPrevious.
            @Override
            public void onResume() {
                playPrevious();
            }

            @Override
            public void onPlaybackComplete() {
                // The completion report needs all three ids; a lesson missing any of them is
                // skipped silently.
                notifyPlaybackComplete();
                if (currentLesson != null) {
                    String unitId = currentLesson.getUnitId();
                    String lessonId = currentLesson.getLessonId();
                    String levelId = currentLesson.getLevelId();
                    if (unitId != null && lessonId != null && levelId != null) {
                        progressRepository.reportPlayComplete(levelId, unitId, lessonId);
                    }
                }
                // Mode 2 replays playIndex through playAt, which also sends the end and start
                // analytics events; otherwise playNext wraps, e.g. index 2 of 3 lessons becomes 3
                // and then 0.
                if (playMode == 2) {
                    if (playlist == null || playlist.isEmpty()) {
                        return;
                    }
                    playAt(playIndex);
                } else {
                    playNext();
                }
            }

            @Override
            public void onPlaybackError(String error) {
                LevelLogger.logError(TAG, "播放错误: " + error);
                // retryOnError counts attempts; onLessonChanged resets the count so the limit
                // applies per lesson.
                retryOnError(error);
            }

            @Override
            public void onProgressUpdate(long positionMs, long durationMs) {
                // Throttle on the stored position: with 5000 stored, 5080 differs by 80 and is
                // dropped, while 5150 is stored and sent. Duration is only refreshed together with
                // an accepted position, and a large backward seek always passes.
                if (Math.abs(MiroRelManager.this.positionMs - positionMs) > PROGRESS_THRESHOLD_MS) {
                    MiroRelManager.this.positionMs = positionMs;
                    MiroRelManager.this.durationMs = durationMs;
                    notifyProgress(positionMs, durationMs);
                }
            }

            @Override
            public void onLessonChanged(FMModels.LessonInfo lesson) {
                // The counter resets even for a null lesson, whose value is otherwise ignored so
                // currentLesson is kept.
                retryCount = 0;
                if (lesson != null) {
                    currentLesson = lesson;
                    notifyLessonChanged(lesson);
                }
            }
        });
    }

    // ==================== 状态管理 ====================

    /**
     * 准备课程
     * <p>
     * 仅更新当前课程与状态并通知观察者，不启动播放。
     */
    public void prepareLesson(FMModels.LessonInfo lesson) {
        // Unlike play, this leaves playIndex, the service binding and the analytics events
        // untouched.
        currentLesson = lesson;
        playing = false;
        retryCount = 0;

        // 同步到数据管理器
        FMDataManager.getInstance().saveLesson(lesson);
        FMDataManager.getInstance().savePlaying(false);

        notifyLessonChanged(lesson);
        notifyPlayingState(false);
    }

    // ==================== 服务/播放控制 ====================

    /**
     * 切换播放/暂停
     */
    public void togglePlayback() {
        if (playerService == null) {
            LevelLogger.logWarn(TAG, "播放器未就绪");
            return;
        }
        // 从暂停恢复播放时检查网络
        if (!playerService.isPlaying() && !isNetworkConnected()) {
            LevelLogger.logWarn(TAG, "网络断开，无法播放");
            mainHandler.post(MiroRelManager::showPlayNetworkErrorToast);
            return;
        }
        playerService.togglePlayPause();
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(long positionMs) {
        // Without a bound service the seek is dropped, not queued.
        if (playerService != null) {
            playerService.seekTo(positionMs);
        }
    }

    /**
     * 播放指定课程；Service 未就绪时暂存课程并发起绑定
     */
    public void play(FMModels.LessonInfo lesson) {
        // currentLesson is set first so the start event carries the new lesson's ids.
        currentLesson = lesson;
        reportPlayStartEvent();
        // next and previous step from the lesson played, wherever the call came from
        int index = playlist.indexOf(lesson);
        if (index >= 0) {
            playIndex = index;
        }
        retryCount = 0;
        FMDataManager.getInstance().saveLesson(lesson);
        notifyLessonChanged(lesson);

        // 网络检查
        if (!isNetworkConnected()) {
            LevelLogger.logWarn(TAG, "播放前检测到网络断开");
            playing = false;
            notifyPlayingState(false);
            mainHandler.post(MiroRelManager::showNetworkErrorToast);
            return;
        }

        if (playerService != null && serviceBound) {
            playerService.playLesson(lesson);
            // (true, 0) selects the switchTrack branch of saveProgress.
            saveProgress(true, 0);
        } else {
            pendingLesson = lesson;
            bindPlayerService();
        }
    }

    /**
     * 播放列表中指定位置
     */
    public void playAt(int index) {
        // reportPlayEndEvent runs before play replaces currentLesson, so the end event describes
        // the outgoing lesson and its live position.
        playIndex = index;

        // 上报当前课程的结束事件
        reportPlayEndEvent();

        if (playlist != null && index >= 0 && index < playlist.size()) {
            play(playlist.get(index));
        } else {
            LevelLogger.logWarn(TAG, "播放索引无效: " + index + ", 列表大小: " +
                    (playlist != null ? playlist.size() : 0));
        }
    }

    /**
     * 停止播放并解绑 Service
     */
    public void stopPlayback() {
        // Drops every queued main-thread task: reconnects, retries, the bind timeout and
        // not-yet-delivered notifications and toasts; the playing-state notice at the end is
        // posted afterwards and still runs.
        mainHandler.removeCallbacksAndMessages(null);

        retryCount = 0;

        // Runs before unbinding so position -1 is resolved from the live service and reported
        // through onPlayerClosed.
        saveProgress(false, -1);

        try {
            if (playerService != null && serviceBound) {
                if (playerService.isPlaying()) {
                    playerService.togglePlayPause();
                }
                playerService.seekTo(0);
            }

            Intent intent = new Intent(appContext, MiroRelService.class);
            intent.setAction("ACTION_STOP");
            // ACTION_STOP is delivered through startService after the player is paused and rewound
            // to 0.
            appContext.startService(intent);

            unbindPlayerService();
        } catch (Exception e) {
            LevelLogger.logError(TAG, "停止播放异常: " + e.getMessage());
        }

        // Cleared even when the block above threw, so the manager never reports a stale binding
        // after a stop.
        playing = false;
        playerService = null;
        serviceBound = false;

        notifyPlayingState(false);
    }

    /**
     * 下一首
     */
    public void playNext() {
        if (playlist == null || playlist.isEmpty()) return;

        // 网络检查
        if (!isNetworkConnected()) {
            // Offline, the current track is paused and playIndex is left as it was.
            LevelLogger.logWarn(TAG, "网络断开，切换下一首前先暂停播放");
            if (playerService != null && playerService.isPlaying()) {
                playerService.togglePlayPause();
            }
            mainHandler.post(MiroRelManager::showNextNetworkErrorToast);
            return;
        }

        // Wraps to the start: index 4 in a list of 5 becomes 5, then 0.
        playIndex++;
        if (playIndex >= playlist.size()) {
            playIndex = 0;
        }
        playAt(playIndex);
    }

    /**
     * 上一首
     */
    public void playPrevious() {
        if (playlist == null || playlist.isEmpty()) return;

        // 网络检查
        if (!isNetworkConnected()) {
            LevelLogger.logWarn(TAG, "网络断开，切换上一首前先暂停播放");
            if (playerService != null && playerService.isPlaying()) {
                playerService.togglePlayPause();
            }
            mainHandler.post(MiroRelManager::showPrevNetworkErrorToast);
            return;
        }

        // Wraps to the end: index 0 in a list of 4 becomes -1, then 3.
        playIndex--;
        if (playIndex < 0) {
            playIndex = playlist.size() - 1;
        }
        playAt(playIndex);
    }

    /**
     * 检查网络是否可用
     */
    private boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(appContext);
    }

    // ==================== 重试机制 ====================

    /**
     * 播放错误重试
     */
    private void retryOnError(String error) {
        // With no usable service or after release, any queued retries are dropped and the error is
        // not counted.
        if (released || !serviceBound || playerService == null) {
            mainHandler.removeCallbacksAndMessages(null);
            return;
        }

        // With a limit of 3, errors one and two schedule resumePlayback after 2000 ms and show a
        // toast; the third pauses playback, resets the count to 0 and sends a final error notice.
        // The raw error is notified in both cases.
        retryCount++;
        LevelLogger.logWarn(TAG, "播放失败，重试: " + retryCount + "/" + MAX_RETRY_COUNT + ", 错误: " + error);
        if (retryCount < MAX_RETRY_COUNT) {
            if (currentLesson != null) {
                // The audio and subtitle URLs of the same lesson object are cleared before
                // resumePlayback hands it back to the service.
                currentLesson.setAudioUrl(null);
                currentLesson.setSubtitleUrl(null);
            }
            mainHandler.postDelayed(this::resumePlayback, RETRY_DELAY_MS);
            mainHandler.post(MiroRelManager::showPlaybackFailedToast);
        } else {
            LevelLogger.logWarn(TAG, "单曲重试次数已达上限(" + MAX_RETRY_COUNT + ")，停止播放");
            retryCount = 0;
            mainHandler.post(MiroRelManager::showRetryLimitToast);
            if (playerService != null && playerService.isPlaying()) {
                playerService.togglePlayPause();
            }
            notifyPlaybackError("播放失败，已停止");
        }
        notifyPlaybackError(error);
    }

    /**
     * 恢复播放（重试时调用）
     */
    private void resumePlayback() {
        // Rechecked because the 2000 ms delay may span a release, unbind or reset.
        if (released || !serviceBound || playerService == null || currentLesson == null) return;
        playerService.playLesson(currentLesson);
    }

    /**
     * 清除播放状态，停止播放并取消重试。
     */
    public void resetState() {
        // stopPlayback runs first so its progress report still sees currentLesson. Observers and
        // the released flag are kept, so the manager stays usable afterwards.
        stopPlayback();
        currentLesson = null;
        playlist.clear();
        playIndex = 0;
        playMode = 1;
        playing = false;
        positionMs = 0;
        durationMs = 0;
        pendingLesson = null;
        retryCount = 0;
        FMDataManager.getInstance().clear();
        notifyLessonChanged(null);
        notifyPlayingState(false);
    }

    // ==================== UI 状态同步 ====================

    /**
     * 同步播放器状态到UI
     */
    public void syncState() {
        // Only runs while a service reference exists; any exception is logged and the steps
        // already applied stay in place.
        if (playerService == null) return;

        try {
            FMDataManager dataManager = FMDataManager.getInstance();
            List<FMModels.LessonInfo> cachedPlaylist = dataManager.getPlaylist();
            // An empty or missing cache keeps the in-memory playlist.
            if (cachedPlaylist != null && !cachedPlaylist.isEmpty()) {
                this.playlist = new ArrayList<>(cachedPlaylist);
            }

            FMModels.LessonInfo cachedLesson = dataManager.getLesson();
            if (cachedLesson != null) {
                this.currentLesson = cachedLesson;
                notifyLessonChanged(cachedLesson);
                if (playlist != null) {
                    for (int i = 0; i < playlist.size(); i++) {
                        // Matches by lessonId with Objects.equals, so two null ids count as equal;
                        // with no match playIndex is unchanged.
                        if (Objects.equals(playlist.get(i).getLessonId(), cachedLesson.getLessonId())) {
                            this.playIndex = i;
                            break;
                        }
                    }
                }
            }

            playing = playerService.isPlaying();
            notifyPlayingState(playing);

            playMode = dataManager.getPlayMode();
            notifyPlayModeChanged(playMode);

            positionMs = playerService.getPosition();
            durationMs = playerService.getDuration();
            notifyProgress(positionMs, durationMs);

        } catch (Exception e) {
            LevelLogger.logError(TAG, "状态同步异常: " + e.getMessage());
        }
    }

    /**
     * 播放模式切换
     */
    public void togglePlayMode() {
        // Any mode other than 1 becomes 1: 1 gives 2, while 2 or 3 gives 1.
        playMode = (playMode == 1) ? 2 : 1;
        FMDataManager.getInstance().savePlayMode(playMode);
        notifyPlayModeChanged(playMode);
    }

    // ==================== 释放资源 ====================

    /**
     * 释放资源：标记已释放，解绑 Service 并清空播放状态与观察者
     */
    public void release() {
        // Set before anything else so a disconnect callback during unbinding schedules no
        // reconnect. bindPlayerService does not read this flag, so a later play can still bind
        // while automatic reconnect and retry stay off.
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (playerService != null) {
            try {
                // The service listener is removed before unbinding so late service events no
                // longer reach this manager.
                playerService.setListener(null);
            } catch (Exception e) {
                LevelLogger.logWarn(TAG, "清空播放回调异常: " + e.getMessage());
            }
            playerService = null;
        }
        unbindPlayerService();
        // Forced here because unbindPlayerService returns early in FAILED or DISCONNECTED.
        serviceState = ServiceState.DISCONNECTED;
        playlist.clear();
        playing = false;
        currentLesson = null;
        playIndex = 0;
        playMode = 1;
        positionMs = 0;
        durationMs = 0;
        pendingLesson = null;
        retryCount = 0;
        listeners.clear();
    }

    /**
     * 上报播放进度
     *
     * @param completedSeek 播放位置（毫秒），为 -1 时取 Service 当前位置
     */
    private void saveProgress(boolean isCompleted, long completedSeek) {
        // Reports nothing unless the lesson has all three ids.
        if (currentLesson == null) return;

        String unitId = currentLesson.getUnitId();
        String lessonId = currentLesson.getLessonId();
        String levelId = currentLesson.getLevelId();

        if (unitId == null || lessonId == null || levelId == null) return;

        // Position is in ms and sent in seconds: -1 with a service reads the live position, e.g.
        // 90500 gives 90; -1 without a service stays -1 and integer division gives 0.
        long position = completedSeek;
        if (completedSeek == -1 && playerService != null) {
            position = playerService.getPosition();
        }
        long seekTime = position / 1000;

        // (true, 0) switches track, false reports the player closed, and true with any other
        // position updates the session with a trailing 1.
        if (isCompleted && completedSeek == 0) {
            progressRepository.switchTrack(levelId, unitId, lessonId, playMode);
        } else if (!isCompleted) {
            progressRepository.onPlayerClosed(levelId, unitId, lessonId, seekTime, playMode);
        } else {
            progressRepository.updateSession(levelId, unitId, lessonId, seekTime, playMode, 1);
        }
    }

    /**
     * 获取当前进度（毫秒）
     */
    public long getPositionMs() {
        // Prefers the live service value, falling back to the last throttled one.
        return playerService != null ? playerService.getPosition() : positionMs;
    }

    /**
     * 获取总时长（毫秒）
     */
    public long getDurationMs() {
        return playerService != null ? playerService.getDuration() : durationMs;
    }

    /**
     * 获取播放列表
     */
    public List<FMModels.LessonInfo> getPlaylist() {
        // Returns the internal list itself, so callers' changes affect the manager directly.
        return playlist;
    }

    /**
     * 设置播放列表
     */
    public void setPlaylist(List<FMModels.LessonInfo> newPlaylist) {
        // Copied so later changes to the caller's list do not leak in; null becomes an empty list.
        playlist = newPlaylist != null ? new ArrayList<>(newPlaylist) : new ArrayList<>();
        FMDataManager.getInstance().savePlaylist(playlist);
    }

    /**
     * 获取播放模式
     */
    public int getPlayMode() {
        return playMode;
    }

    /**
     * 设置播放模式
     */
    public void setPlayMode(int playMode) {
        // No range check; togglePlayMode later maps any value other than 1 to 1.
        this.playMode = playMode;
        FMDataManager.getInstance().savePlayMode(playMode);
        notifyPlayModeChanged(playMode);
    }

    /**
     * 设置播放索引
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    /**
     * 上报当前课程的播放结束事件
     */
    public void reportPlayEnd() {
        reportPlayEndEvent();
    }

    /**
     * 获取播放状态
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * 获取当前课程
     */
    public FMModels.LessonInfo getCurrentLesson() {
        return currentLesson;
    }

    /**
     * 检查是否有活动播放
     */
    public boolean hasActiveLesson() {
        // True only when a lesson is set and the binding flag is on, whether or not audio is
        // playing.
        return currentLesson != null && serviceBound;
    }

    /**
     * 获取当前播放索引
     */
    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * 添加观察者
     */
    public void addListener(HybridRequestParams listener) {
        if (listener == null) return;
        // Duplicates are detected by identity; cleared references are not purged here.
        for (WeakReference<HybridRequestParams> ref : listeners) {
            if (ref.get() == listener) return;
        }
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * 移除观察者
     */
    public void removeListener(HybridRequestParams listener) {
        if (listener == null) return;
        // CopyOnWriteArrayList iterates a snapshot, so removing inside the loop is allowed.
        for (WeakReference<HybridRequestParams> ref : listeners) {
            if (ref.get() == listener) {
                listeners.remove(ref);
                break;
            }
        }
        removeClearedListeners();
    }

    /**
     * 移除已清空的弱引用，防止内存泄漏
     */
    private void removeClearedListeners() {
        // Cleared references are gathered first and removed in one removeAll, which copies the
        // array once.
        List<WeakReference<HybridRequestParams>> toRemove = new ArrayList<>();
        for (WeakReference<HybridRequestParams> ref : listeners) {
            if (ref.get() == null) {
                toRemove.add(ref);
            }
        }
        listeners.removeAll(toRemove);
    }

    // ==================== 播放状态通知 ====================

    /**
     * 播放状态改变通知
     */
    private void notifyPlayingState(boolean isPlaying) {
        postToListeners(l -> l.onPlayingStateChanged(isPlaying));
    }

    /**
     * 播放完成通知
     */
    private void notifyPlaybackComplete() {
        postToListeners(HybridRequestParams::onPlaybackComplete);
    }

    /**
     * 播放错误通知
     */
    private void notifyPlaybackError(String error) {
        postToListeners(l -> l.onPlaybackError(error));
    }

    /**
     * 播放进度更新通知
     */
    private void notifyProgress(long positionMs, long durationMs) {
        postToListeners(l -> l.onProgressUpdate(positionMs, durationMs));
    }

    /**
     * 播放模式改变通知
     */
    private void notifyPlayModeChanged(int mode) {
        postToListeners(l -> l.onPlayModeChanged(mode));
    }

    /**
     * 当前课程改变通知
     */
    private void notifyLessonChanged(FMModels.LessonInfo lesson) {
        postToListeners(l -> l.onCurrentLessonChanged(lesson));
    }

    /**
     * 在主线程遍历所有观察者并回调
     */
    private void postToListeners(ListenerAction action) {
        // Always posted, even from the main thread, so observers hear events after the current
        // call returns and in post order; removeCallbacksAndMessages(null) discards any still
        // queued.
        mainHandler.post(() -> forEachListener(action));
    }

    /**
     * 遍历所有观察者并执行回调操作（自动跳过已回收的）
     */
    private void forEachListener(ListenerAction action) {
        // Iterates the list snapshot taken when the posted task runs, not when it was posted.
        for (WeakReference<HybridRequestParams> ref : listeners) {
            HybridRequestParams listener = ref.get();
            if (listener != null) {
                action.apply(listener);
            }
        }
    }

    // ==================== 内部辅助方法 ====================

    /** 对单个观察者执行的回调 */
    private interface ListenerAction {
        void apply(HybridRequestParams listener);
    }

    /** 播放进度快照 */
    public static class ProgressSnapshot {
        public final long positionMs;
        public final long durationMs;

        public ProgressSnapshot(long positionMs, long durationMs) {
            this.positionMs = positionMs;
            this.durationMs = durationMs;
        }

        public int getPercent() {
            // Computed in long before the cast: 30000 of 120000 ms gives 25; a zero or negative
            // duration gives 0.
            return durationMs > 0 ? (int) (positionMs * 100 / durationMs) : 0;
        }
    }

    // ==================== 播放监听 & 埋点 ====================

    /**
     * 播放状态通知 H5
     */
    private void notifyWebPlaying(boolean isPlaying) {
        // Sends the current playMode along with the lesson; a null bridge skips the call and
        // failures are only logged.
        if (currentLesson == null) return;
        try {
            Object jsBridge = FMDataManager.getInstance().getH5Bridge();
            if (jsBridge != null) {
                FMHelper.notifyH5PlayLessonChanged(jsBridge, currentLesson, isPlaying, playMode);
            }
        } catch (Exception e) {
            LevelLogger.logWarn(TAG, "通知H5失败: " + e.getMessage());
        }
    }

    /**
     * 上报播放开始事件
     */
    private void reportPlayStartEvent() {
        if (currentLesson == null) return;
        try {
            // "0" in buy mode, otherwise "1"; null ids below are sent as empty strings so every
            // key is present.
            String userStatus = GlobalParams.isBuyMode() ? "0" : "1";
            String categoryId = currentLesson.getCategoryId();
            String categoryName = currentLesson.getCategoryName();
            String levelId = currentLesson.getLevelId();
            String unitId = currentLesson.getUnitId();
            String lessonId = currentLesson.getLessonId();
            String playModeStr = String.valueOf(playMode);
            DataCollect.onClickEvent(appContext, "CK_FM_AUDIO_PLAY_START",
                    Pair.create("user_status", userStatus),
                    Pair.create("category", categoryId != null ? categoryId : ""),
                    Pair.create("category_name", categoryName != null ? categoryName : ""),
                    Pair.create("level_id", levelId != null ? levelId : ""),
                    Pair.create("unit_id", unitId != null ? unitId : ""),
                    Pair.create("lesson_id", lessonId != null ? lessonId : ""),
                    Pair.create("play_mode", playModeStr));
            LevelLogger.logInfo(TAG, "埋点上报: CK_FM_AUDIO_PLAY_START"
                    + ", lesson=" + currentLesson.getLessonName() + ", playMode=" + playModeStr);
        } catch (Exception e) {
            LevelLogger.logError(TAG, "上报开始播放事件失败: " + e.getMessage());
        }
    }

    /**
     * 上报播放结束事件
     */
    private void reportPlayEndEvent() {
        if (currentLesson == null) return;
        try {
            String userStatus = GlobalParams.isBuyMode() ? "0" : "1";
            String categoryId = currentLesson.getCategoryId();
            String categoryName = currentLesson.getCategoryName();
            String levelId = currentLesson.getLevelId();
            String unitId = currentLesson.getUnitId();
            String lessonId = currentLesson.getLessonId();
            String playModeStr = String.valueOf(playMode);
            // Uses getPositionMs, so a bound service supplies the live position: 61999 ms reports
            // 61.
            long playTimeSec = getPositionMs() / 1000;

            DataCollect.onClickEvent(appContext, "CK_FM_AUDIO_PLAY_END",
                    Pair.create("user_status", userStatus),
                    Pair.create("category", categoryId != null ? categoryId : ""),
                    Pair.create("category_name", categoryName != null ? categoryName : ""),
                    Pair.create("level_id", levelId != null ? levelId : ""),
                    Pair.create("unit_id", unitId != null ? unitId : ""),
                    Pair.create("lesson_id", lessonId != null ? lessonId : ""),
                    Pair.create("play_mode", playModeStr),
                    Pair.create("play_time", String.valueOf(playTimeSec)));
            LevelLogger.logInfo(TAG, "埋点上报: CK_FM_AUDIO_PLAY_END"
                    + ", lesson=" + currentLesson.getLessonName() + ", playTime=" + playTimeSec + "s");
        } catch (Exception e) {
            LevelLogger.logError(TAG, "上报结束播放事件失败: " + e.getMessage());
        }
    }

    // ==================== Toast 辅助方法 ====================

    private static void showNetworkErrorToast() {
        // The four network-error toasts show the same string, and the two failure toasts share
        // another; they are static so they can be posted as method references, relying on
        // appContext set by the constructor.
        PromptManager.showToast(appContext, ResUtils.getLocalizedString("fm_toast_network_error"));
    }

    private static void showNextNetworkErrorToast() {
        PromptManager.showToast(appContext, ResUtils.getLocalizedString("fm_toast_network_error"));
    }

    private static void showPrevNetworkErrorToast() {
        PromptManager.showToast(appContext, ResUtils.getLocalizedString("fm_toast_network_error"));
    }

    private static void showPlayNetworkErrorToast() {
        PromptManager.showToast(appContext, ResUtils.getLocalizedString("fm_toast_network_error"));
    }

    private static void showPlaybackFailedToast() {
        PromptManager.showToast(appContext, ResUtils.getLocalizedString("fm_toast_playback_failed"));
    }

    private static void showRetryLimitToast() {
        PromptManager.showToast(appContext, ResUtils.getLocalizedString("fm_toast_playback_failed"));
    }
}
