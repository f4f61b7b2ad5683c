/*
 * Runs a bound and started Android service that plays lessons in the background, publishes them
 * through a MediaSession and keeps a media notification in the foreground. Controls arrive from
 * notification intents through onStartCommand, from MediaSession callbacks, and from bound UI code
 * that reaches the instance through ServiceBinder; they all drive PlaybackManager. playLesson
 * records the lesson, starts a cover load, then plays the stored audio URL or fetches lesson
 * details first, after which startPlayback prepares the player and promotes the service to the
 * foreground. Player events return through the wrapper installed by setListener, which refreshes
 * session state and the notification before forwarding them to the UI listener. The bind count and
 * the playing flag together decide when foreground status is dropped.
 */
package com.gardenor.mirorel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.mirorel.bean.FMModels.LessonInfo;
import com.gardenor.mirorel.manager.FMDataManager;
import com.gardenor.mirorel.network.MiroRelApi;

import java.util.List;
import java.util.Objects;

/**
 * FM播放服务
 * 支持后台播放、通知栏控制
 */
public class MiroRelService extends Service {
    private static final String TAG = "MiroRelService";
    
    // MediaSession相关
    private MediaSessionCompat mediaSession;
    private static final String MEDIA_SESSION_TAG = "MiroRelMediaSession";
    
    /**
     * A single binder is returned from every onBind; ServiceBinder hands out this instance itself,
     * so clients call the public methods below directly.
     */
    private final IBinder binder = new ServiceBinder();
    private PlaybackManager playbackManager;
    private FMNotificationManager mediaNotifier;

    /**
     * UI listener; may be null, and every use is null-checked.
     */
    private PlaybackListener listener;
    /**
     * Lesson most recently passed to playLesson. It drives retries, metadata and notifications,
     * while playAdjacent reads FMDataManager's copy, which playLesson sets at the same time.
     */
    private LessonInfo currentLesson;
    /**
     * Set in onDestroy so that a retry already posted to mainHandler does nothing once the service
     * is gone.
     */
    private volatile boolean destroyed = false;
    /**
     * Set only by stopPlayback and cleared by each play path, so it marks an explicit stop; while
     * true, updatePlaybackState reports STATE_STOPPED instead of STATE_PAUSED.
     */
    private volatile boolean paused = false;
    
    // 绑定计数器，用于跟踪是否有UI绑定到服务
    private int bindCount = 0;

    /**
     * Bound to the main looper, so the delayed retry always runs on the main thread whatever
     * thread posted it.
     */
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * One shared instance so removeCallbacks can cancel a pending retry; togglePlayPause posts it,
     * and every pause and stop path removes it.
     */
    private final Runnable retryRunnable = this::retryPlayback;

    /**
     * Used both as the UI contract and as the callback type PlaybackManager reports through;
     * setListener places a wrapper between the two.
     */
    public interface PlaybackListener {
        void onStart();

        void onStop2();

        void onLessonChanged(LessonInfo lesson);

        void onPause2();

        void onResume();

        void onPlaybackComplete();

        void onPlaybackError(String error);

        void onProgressUpdate(long currentPosition, long duration);
    }

    public class ServiceBinder extends Binder {
        public MiroRelService getService() {
            return MiroRelService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LevelLogger.logInfo(TAG, "=============== MiroRelService onCreate 开始 ===============");
        try {
            // Order matters: the player comes first, and the session must exist before the
            // notifier is built because attachMediaSession receives it. If a step throws, the
            // catch only logs, so later fields stay null; the mediaNotifier and mediaSession null
            // checks elsewhere cover that.
            playbackManager = new PlaybackManager(this);


            LevelLogger.logInfo(TAG, "PlaybackManager创建成功");
            
            // 先初始化MediaSession（在创建Notifier之前）
            initMediaSession();
            LevelLogger.logInfo(TAG, "MediaSession初始化成功");
            
            // 创建Notifier并注入MediaSession
            mediaNotifier = new FMNotificationManager(this);
            mediaNotifier.attachMediaSession(mediaSession);
            LevelLogger.logInfo(TAG, "通知管理器创建成功");

            LevelLogger.logInfo(TAG, "=============== MiroRelService onCreate 完成 ===============");
        } catch (Exception e) {
            LevelLogger.logError(TAG, "MiroRelService onCreate异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 处理通知栏发来的播放控制动作
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without an action, or with an unknown action, are ignored. START_NOT_STICKY
        // means the system will not recreate the service after killing it.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                LevelLogger.logInfo(TAG, "onStartCommand: action=" + action);
                switch (action) {
                    // Unlike togglePlayPause, this path neither clears paused, checks the network
                    // nor posts the retry.
                    case "ACTION_PLAY":
                        playbackManager.play();
                        persistProgress(true);
                        break;
                    case "ACTION_PAUSE":
                        // Cancelling first matters: a retry firing after the pause would see the
                        // player idle and reload the lesson, undoing the pause.
                        mainHandler.removeCallbacks(retryRunnable);
                        playbackManager.pause();
                        // Foreground status is dropped only if no client is still bound.
                        stopForegroundIfIdle();
                        persistProgress(true);
                        break;
                    case "ACTION_NEXT":
                        playNext2();
                        break;
                    case "ACTION_PREVIOUS":
                        playPrevious2();
                        break;
                    case "ACTION_STOP":
                        stopPlayback();
                        break;
                }
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * 启动前台服务（带异常处理），在 Android 14+ 使用媒体播放类型
     */
    private void startForegroundSafely(int notificationId, Notification notification) {
        try {
            // On API 34 and above the three-argument startForeground declares the media playback
            // type; older versions use the two-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(notificationId, notification);
            }
            LevelLogger.logInfo(TAG, "前台服务启动成功");
        } catch (Exception e) {
            LevelLogger.logError(TAG, "启动前台服务失败: " + e.getMessage());
            // 最后的降级方案：如果服务启动失败，至少显示一个普通通知
            try {
                // Posting with the same id keeps the notification visible even though the service
                // is not in the foreground.
                NotificationManager nm = getSystemService(NotificationManager.class);
                if (nm != null) {
                    nm.notify(notificationId, notification);
                    LevelLogger.logInfo(TAG, "降级为普通通知显示");
                }
            } catch (Exception notifError) {
                LevelLogger.logError(TAG, "显示通知失败: " + notifError.getMessage());
            }
        }
    }

    public void togglePlayPause() {
        // Pause path: cancels any pending retry, pauses, and may leave the foreground.
        if (playbackManager.isPlaying()) {
            mainHandler.removeCallbacks(retryRunnable);
            playbackManager.pause();
            stopForegroundIfIdle();
        } else {
            // 检查网络连接状态
            if (!NetworkUtils.isNetworkAvailable(this)) {
                LevelLogger.logWarn(TAG, "网络断开，无法播放");
                return;
            }
            
            paused = false;
            playbackManager.play();
            
            // 延迟检查播放状态，如果仍然失败则重新加载当前播放项
            // 这样可以处理播放器状态异常（如ERROR状态）导致的无法播放问题
            // 延迟200ms确保播放器有足够时间改变状态
            mainHandler.removeCallbacks(retryRunnable);
            // If the player is neither playing nor buffering after 200ms, retryPlayback reloads
            // currentLesson through playLesson. That path fetches details again when the lesson
            // has no audio URL.
            mainHandler.postDelayed(retryRunnable, 200);

            // Foreground promotion needs a lesson to build the notification from; without one,
            // play() still runs but the service stays in the background.
            if (currentLesson != null && mediaNotifier != null) {
                Notification notification = mediaNotifier.buildNotification(currentLesson, isPlaying());
                startForegroundSafely(mediaNotifier.getNotificationId(), notification);
            }
        }
        // Reached from both branches except the no-network return, forcing a notification refresh
        // with the new state.
        persistProgress(true);
    }

    private void initMediaSession() {
        try {
            mediaSession = new MediaSessionCompat(this, MEDIA_SESSION_TAG);
            // Session callbacks mirror the notification actions. onPause here neither checks
            // foreground status nor forces a notification update; those follow only from player
            // events routed through setListener.
            mediaSession.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public void onPlay() {
                    LevelLogger.logInfo(TAG, "MediaSession: onPlay");
                    paused = false;
                    playbackManager.play();
                }

                @Override
                public void onPause() {
                    LevelLogger.logInfo(TAG, "MediaSession: onPause");
                    mainHandler.removeCallbacks(retryRunnable);
                    playbackManager.pause();
                }

                @Override
                public void onStop() {
                    LevelLogger.logInfo(TAG, "MediaSession: onStop");
                    stopPlayback();
                }

                @Override
                public void onSkipToNext() {
                    LevelLogger.logInfo(TAG, "MediaSession: onSkipToNext");
                    playNext2();
                }

                @Override
                public void onSkipToPrevious() {
                    LevelLogger.logInfo(TAG, "MediaSession: onSkipToPrevious");
                    playPrevious2();
                }

                @Override
                public void onSeekTo(long pos) {
                    LevelLogger.logInfo(TAG, "MediaSession: onSeekTo " + pos);
                    playbackManager.seekTo(pos);
                }
            });

            mediaSession.setActive(true);
            LevelLogger.logInfo(TAG, "MediaSession初始化成功");
        } catch (Exception e) {
            LevelLogger.logError(TAG, "MediaSession初始化失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void retryPlayback() {
        // Reloads only when all four conditions hold. If the player is playing or buffering 200 ms
        // after play(), or no lesson was ever chosen, nothing happens.
        if (!destroyed && !playbackManager.isPlaying() && !playbackManager.isBuffering() && currentLesson != null) {
            LevelLogger.logWarn(TAG, "播放失败，可能是ERROR状态，尝试重新播放当前歌曲");
            playLesson(currentLesson);
        }
    }

    /**
     * Maps title, level name and unit name onto the session's title, artist and album. The
     * duration is read from the player at call time, and the cover is added only once loaded,
     * which is why the cover callback in playLesson calls this again.
     */
    private void updateMediaMetadata(LessonInfo lesson) {
        if (mediaSession == null || lesson == null) {
            return;
        }
        try {
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, lesson.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, lesson.getLevelName())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, lesson.getUnitName())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDuration());

            if (mediaNotifier != null && mediaNotifier.getCoverBitmap() != null) {
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mediaNotifier.getCoverBitmap());
            }

            mediaSession.setMetadata(metadataBuilder.build());
            // Refreshes the playback state as well, so the session is never left with new metadata
            // and an old state.
            updatePlaybackState();
            LevelLogger.logInfo(TAG, "MediaSession元数据已更新: " + lesson.getTitle());
        } catch (Exception e) {
            LevelLogger.logError(TAG, "更新MediaSession元数据失败: " + e.getMessage());
        }
    }

    private void updatePlaybackState() {
        if (mediaSession == null) {
            return;
        }
        try {
            int state;
            float speed;
            // Example: after stopPlayback, paused is true and the state is STOPPED at speed 0 even
            // if the player reported otherwise; after a normal pause, paused is false, isPlaying
            // is false, and the state is PAUSED.
            if (this.paused) {
                state = PlaybackStateCompat.STATE_STOPPED;
                speed = 0f;
            } else if (isPlaying()) {
                state = PlaybackStateCompat.STATE_PLAYING;
                speed = 1f;
            } else {
                state = PlaybackStateCompat.STATE_PAUSED;
                speed = 0f;
            }

            // The two action sets differ only in offering PAUSE while playing and PLAY otherwise;
            // stop, skip, seek and play/pause toggle are always offered.
            long actions = isPlaying() ? 
                    (PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | 
                     PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE) :
                    (PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | 
                     PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE);

            long position = getPosition();
            PlaybackStateCompat stateCompat = new PlaybackStateCompat.Builder()
                    .setActions(actions)
                    .setState(state, position, speed)
                    .build();

            mediaSession.setPlaybackState(stateCompat);

            // 仅更新通知内容
            if (mediaNotifier != null && currentLesson != null) {
                // Non-forced update, so frequent calls such as progress ticks go through the
                // notifier's throttle.
                mediaNotifier.updateNotificationThrottled(currentLesson, isPlaying(), position, getDuration(), false);
            }
        } catch (Exception e) {
            LevelLogger.logError(TAG, "更新MediaSession播放状态失败: " + e.getMessage());
        }
    }

    /**
     * Despite its name, it only pushes the current position, duration and playing flag to the
     * notification; force is passed through unchanged. currentLesson may still be null here.
     */
    private void persistProgress(boolean force) {
        if (mediaNotifier != null) {
            long pos = getPosition();
            long dur = getDuration();
            mediaNotifier.updateNotificationThrottled(currentLesson, isPlaying(), pos, dur, force);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // 绑定时增加计数，但不改变前台状态
        bindCount++;
        LevelLogger.logInfo(TAG, "onBind调用, bindCount: " + bindCount + ", 返回binder: " + (binder != null));
        return binder;
    }

    /**
     * A rebind is counted like a bind so the count stays paired with onUnbind's decrement.
     */
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        bindCount++;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // 解绑时减少计数；无绑定且未播放时停止前台
        bindCount--;
        stopForegroundIfIdle();
        return super.onUnbind(intent);
    }

    /**
     * 仅在无绑定且不播放时停止前台
     */
    private void stopForegroundIfIdle() {
        // Both conditions are required: playing audio, or any bound client, keeps the service in
        // the foreground.
        if (!isPlaying() && bindCount <= 0) {
            removeForeground();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LevelLogger.logInfo(TAG, "MiroRelService onDestroy");
        // Set before any release so a retry still queued on mainHandler sees it and skips
        // playLesson.
        destroyed = true;
        if (mediaNotifier != null) {
            mediaNotifier.release();
            mediaNotifier = null;
        }
        // Foreground removal happens after the notifier is released and before the fixed-id
        // notification is cancelled, so any fallback plain notification is also cleared.
        removeForeground();
        // 服务销毁时取消通知
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            nm.cancel(1001);
        }

        if (playbackManager != null) {
            playbackManager.release();
        }

        // The session is deactivated before release so media controllers stop seeing it as active.
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
            LevelLogger.logInfo(TAG, "MediaSession已释放");
        }
    }

    private void removeForeground() {
        // STOP_FOREGROUND_REMOVE also removes the foreground notification, not just the foreground
        // status.
        stopForeground(STOP_FOREGROUND_REMOVE);
    }

    /**
     * A lesson that already carries a non-empty audio URL plays at once; otherwise its details are
     * requested and playback starts from the response. Every failure ends in
     * listener.onPlaybackError rather than an exception.
     */
    private void loadAudioAndPlay(LessonInfo lesson) {
        String audioUrl = lesson.getAudioUrl();

        if (audioUrl != null && !audioUrl.isEmpty()) {
            LevelLogger.logInfo(TAG, "音频URL已存在，直接播放");
            startPlayback(lesson, audioUrl);
            return;
        }
        
        LevelLogger.logInfo(TAG, "获取Lesson详情: lessonId=" + lesson.getLessonId());
        
        // 调用API获取lesson详情
        MiroRelApi api = new MiroRelApi();
        
        try {
            String lessonId = lesson.getLessonId();
            String tenantId = lesson.getTenantId();
            // A fixed default tenant is sent when the lesson has no tenant id.
            api.getLessonDetail(lessonId, (tenantId == null || tenantId.isEmpty()) ? "1000" : tenantId, new DataCallBack<LessonInfo>() {


                @Override
                public void onSuc(LessonInfo lessonInfo) {
                    LevelLogger.logInfo(TAG, "Lesson详情获取成功");
                    if (lessonInfo != null) {
                        String audioUrl = lessonInfo.getAudioUrl();
                        String subtitleUrl = lessonInfo.getSubtitleUrl();
                        LevelLogger.logInfo(TAG, "音频URL: " + audioUrl);
                        LevelLogger.logInfo(TAG, "字幕URL: " + subtitleUrl);

                        // The fetched URLs are written back onto the passed lesson object, so
                        // replaying that same object later, for example through retryPlayback,
                        // takes the direct path.
                        if (audioUrl != null && !audioUrl.isEmpty()) {
                            lesson.setAudioUrl(audioUrl);
                            lesson.setSubtitleUrl(subtitleUrl);
                            startPlayback(lesson, audioUrl);
                        } else {
                            LevelLogger.logError(TAG, "音频URL为空，无法播放");
                            if (listener != null) {
                                listener.onPlaybackError("音频URL为空");
                            }
                        }
                    } else {
                        LevelLogger.logError(TAG, "Lesson详情为空");
                        if (listener != null) {
                            listener.onPlaybackError("无法获取音频URL");
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    LevelLogger.logError(TAG, "获取Lesson详情失败: " + msg);
                    if (listener != null) {
                        listener.onPlaybackError("获取音频URL失败: " + msg);
                    }
                }
            });
        } catch (NumberFormatException e) {
            LevelLogger.logError(TAG, "无效的Lesson ID: " + lesson.getLessonId());
            if (listener != null) {
                listener.onPlaybackError("无效的Lesson ID");
            }
        }
    }

    private void startPlayback(LessonInfo lesson, String audioUrl) {
        // 播放器初始状态为 2 时不自动播放，否则自动播放
        FMDataManager dm = FMDataManager.getInstance();
        // Example: an initial state of 2 prepares the lesson without starting it; any other value,
        // such as 1, starts playback once prepared.
        int stateBeforeLoad = dm.getInitialPlayingState();
        boolean shouldAutoPlay = (stateBeforeLoad != 2);
        LevelLogger.logInfo(TAG, "startPlayback: initialState=" + stateBeforeLoad + ", shouldAutoPlay=" + shouldAutoPlay);

        playbackManager.prepareLesson(lesson, audioUrl, shouldAutoPlay);

        // Called after prepareLesson so the data manager learns a lesson is ready.
        dm.onLessonPrepared();

        updateMediaMetadata(lesson);

        if (mediaNotifier != null) {
            // The notification is built from the currentLesson field, which playLesson set before
            // this path began.
            Notification notification = mediaNotifier.buildNotification(currentLesson, isPlaying());
            startForegroundSafely(mediaNotifier.getNotificationId(), notification);
        }
    }

    /**
     * Order matters: the retry is cancelled first, and paused is set before updatePlaybackState so
     * the session reports STOPPED. stopSelf then ends the service once no client remains bound.
     */
    private void stopPlayback() {
        mainHandler.removeCallbacks(retryRunnable);
        if (playbackManager != null) {
            playbackManager.stop();
        }
        paused = true;
        updatePlaybackState();
        removeForeground();
        stopSelf();
    }

    private void playAdjacent(boolean toNext) {
        // Reads the playlist, current lesson and mode from FMDataManager, not from this service's
        // fields.
        FMDataManager dataManager = FMDataManager.getInstance();
        List<LessonInfo> playlist = dataManager.getPlaylist();
        LessonInfo currentLesson = dataManager.getCurrentLesson();
        int playMode = dataManager.getPlayMode();

        // A null or empty playlist does nothing, which also keeps listSize above zero for the
        // modulo below.
        if (playlist == null || playlist.isEmpty()) {
            LevelLogger.logWarn(TAG, "播放列表为空");
            return;
        }

        int currentIndex = indexOfLesson(playlist, currentLesson);
        int targetIndex = getAdjacentIndex(currentIndex, playlist.size(), playMode, toNext);
        LessonInfo targetLesson = playlist.get(targetIndex);
        LevelLogger.logInfo(TAG, "Playing " + (toNext ? "next" : "previous") + " lesson: " + targetLesson.getLessonName() + " (index: " + targetIndex + ")");
        playLesson(targetLesson);
        // After skipping, the listener gets onStart for next and onResume for previous.
        if (listener != null) {
            if (toNext) {
                listener.onStart();
            } else {
                listener.onResume();
            }
        }
    }

    private int getAdjacentIndex(int currentIndex, int listSize, int playMode, boolean toNext) {
        // Play mode 2 repeats the current lesson; every other mode wraps around the list.
        if (playMode == 2) {
            LevelLogger.logFileOnly(TAG, "单曲循环模式，重复当前歌曲");
            return currentIndex;
        }
        if (toNext) {
            // Example with 5 lessons: next from index 4 gives (4 + 1) % 5 = 0.
            int targetIndex = (currentIndex + 1) % listSize;
            LevelLogger.logFileOnly(TAG, "列表循环模式，下一首索引: " + targetIndex);
            return targetIndex;
        }
        // Adding listSize keeps the result non-negative: previous from index 0 with 5 lessons
        // gives (0 - 1 + 5) % 5 = 4.
        int targetIndex = (currentIndex - 1 + listSize) % listSize;
        LevelLogger.logFileOnly(TAG, "列表循环模式，上一首索引: " + targetIndex);
        return targetIndex;
    }

    /**
     * Matches by lesson id with Objects.equals, so two null ids count as equal. A null or missing
     * lesson yields 0, so next then plays index 1 and previous plays the last item.
     */
    private int indexOfLesson(List<LessonInfo> playlist, LessonInfo currentLesson) {
        if (currentLesson == null) {
            LevelLogger.logWarn(TAG, "Current lesson is null, using index 0");
            return 0;
        }
        for (int i = 0; i < playlist.size(); i++) {
            if (Objects.equals(playlist.get(i).getLessonId(), currentLesson.getLessonId())) {
                return i;
            }
        }
        LevelLogger.logWarn(TAG, "Current lesson not found in playlist, using index 0");
        return 0;
    }

    public void playLesson(LessonInfo lesson) {
        // lesson must be non-null; it is dereferenced immediately.
        LevelLogger.logInfo(TAG, "playLesson: " + lesson.getLessonName() + " (id=" + lesson.getLessonId() + ")");

        this.currentLesson = lesson;
        paused = false;
        // Keeps FMDataManager's current lesson in step, since playAdjacent reads it to find the
        // next index.
        FMDataManager.getInstance().setCurrentLesson(lesson);

        if (mediaNotifier != null) {
            // Both callbacks read the currentLesson field at callback time, so if another lesson
            // was started meanwhile, metadata is rebuilt for the newer one.
            mediaNotifier.loadCover(lesson, new FMNotificationManager.CoverCallback() {
                @Override
                public void onCoverLoaded(Bitmap bitmap) {
                    updateMediaMetadata(currentLesson);
                    persistProgress(false);
                }

                @Override
                public void onCoverFailed() {
                    persistProgress(false);
                }
            });
        }

        // Runs right after the cover load starts, without waiting for it; metadata is first set
        // without art and updated once the cover arrives.
        loadAudioAndPlay(lesson);
    }

    public void playNext2() {
        LevelLogger.logFileOnly(TAG, "playNext() called");
        playAdjacent(true);
    }

    public void playPrevious2() {
        LevelLogger.logFileOnly(TAG, "playPrevious() called");
        playAdjacent(false);
    }

    public void seekTo(long position) {
        playbackManager.seekTo(position);
        // Refreshes the session so its position matches the seek without waiting for a progress
        // tick.
        updatePlaybackState();
    }

    public long getPosition() {
        // These getters delegate to playbackManager, so they require onCreate to have built it.
        return playbackManager.getCurrentPosition2();
    }

    public long getDuration() {
        return playbackManager.getDuration2();
    }

    public boolean isPlaying() {
        return playbackManager.isPlaying();
    }

    public LessonInfo getCurrentLesson() {
        return currentLesson;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
        // The wrapper uses the listener passed to this call, not the field. Passing null still
        // installs a wrapper that keeps session and notification updates but forwards nothing.
        playbackManager.setPlaybackCallback(new PlaybackListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onStop2() {
                updatePlaybackState();
                persistProgress(true);
                FMDataManager.getInstance().setPlaying(true);
                if (listener != null) {
                    listener.onStop2();
                }
            }

            @Override
            public void onLessonChanged(LessonInfo lesson) {
                updatePlaybackState();
                persistProgress(true);
                FMDataManager.getInstance().setPlaying(true);
                if (listener != null) {
                    listener.onLessonChanged(lesson);
                }
            }

            @Override
            public void onPause2() {
                updatePlaybackState();
                persistProgress(true);
                // Pauses mark FMDataManager as not playing after refreshing state.
                FMDataManager.getInstance().setPlaying(false);
                if (listener != null) {
                    listener.onPause2();
                }
            }

            @Override
            public void onResume() {
                if (listener != null) {
                    listener.onResume();
                }
            }

            @Override
            public void onPlaybackComplete() {
                // Completion does not advance to another lesson here; it only refreshes state and
                // forwards the event.
                updatePlaybackState();
                persistProgress(true);
                if (listener != null) {
                    listener.onPlaybackComplete();
                }
            }

            @Override
            public void onPlaybackError(String error) {
                if (listener != null) {
                    listener.onPlaybackError(error);
                }
            }

            @Override
            public void onProgressUpdate(long currentPosition, long duration) {
                // The session is refreshed only while playing, and each refresh goes through the
                // throttled notification update; the listener gets every tick.
                if (isPlaying()) {
                    updatePlaybackState();
                }
                if (listener != null) {
                    listener.onProgressUpdate(currentPosition, duration);
                }
            }
        });
    }
}
