/*
 * Builds and posts one media-playback notification for a Service, using a custom RemoteViews
 * layout with cover art, title, subtitle, a progress bar and previous/play-pause/next buttons, and
 * mirrors the same state into a MediaSessionCompat. attachMediaSession must run first: it creates
 * the notification channel and the PendingIntents that every later build wires into the layout.
 * The cover is fetched asynchronously with Glide into coverBitmap, which each later build and
 * metadata update reads. Progress updates pass through updateNotificationThrottled, which drops
 * paused, small-step and too-frequent calls unless forced. release sets the destroyed flag so
 * later updates and Glide callbacks return early.
 */
package com.gardenor.mirorel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.activity.MiroRelActivity;
import com.gardenor.mirorel.bean.FMModels;

/**
 * 通知栏管理器
 * 负责创建和更新通知栏播放控制面板
 * 使用远程视图实现进度条和播放控制按钮
 * 集成 MediaSessionCompat 以支持系统媒体控制
 */
public class FMNotificationManager {
    
    /**
     * Log tag passed to every LevelLogger call in this class.
     */
    private static final String tag = "FMNotificationManager";
    
    /**
     * The channel id must match between createNotificationChannel and the
     * NotificationCompat.Builder, or the posted notification has no registered channel.
     */
    private static final String channelId = "fm_player_channel";
    /**
     * A single fixed id, so each notify call replaces the previous notification instead of adding
     * a new one; getNotificationId hands the same value to callers.
     */
    private static final int notificationId = 1001;
    
    /**
     * The Service is the context for system services, the package name, PendingIntents and Glide
     * requests.
     */
    private final Service service;
    
    // 封面图片
    private Bitmap coverBitmap;
    /**
     * Kept so the pending or finished Glide request can be cleared in loadCover before a new load
     * starts, and again in release.
     */
    private CustomTarget<Bitmap> coverTarget;
    
    // MediaSession
    private MediaSessionCompat mediaSession;
    
    // PendingIntent
    private PendingIntent activityIntent;
    /**
     * All five service intents stay null until attachMediaSession calls createPendingIntents.
     */
    private PendingIntent stopIntent;
    private PendingIntent playIntent;
    private PendingIntent pauseIntent;
    private PendingIntent previousIntent;
    private PendingIntent nextIntent;
    
    // 主线程Handler
    private Handler handler;
    
    // 节流相关字段
    private long lastUpdateTime = 0;  // 上次更新通知的时间戳
    /**
     * -1 means no update has been posted yet, which disables the progress-delta check in
     * updateNotificationThrottled until the first update; release resets it to -1.
     */
    private long lastProgressMs = -1; // 上次更新通知时的进度（毫秒）
    /**
     * Minimum gap between two non-forced updates; for example, a call 300 ms after the last update
     * is dropped even if progress jumped.
     */
    private static final long minUpdateIntervalMs = 500;  // 最小更新间隔（毫秒）
    /**
     * Non-forced calls whose position differs from the last posted one by less than this are
     * dropped; for example, last 10000 ms and now 10600 ms gives 600 ms, which is skipped.
     */
    private static final long minProgressDeltaMs = 1000; // 最小进度变化（毫秒），少于此值不更新（秒级变化）
    
    // 销毁标志，用于防止Service销毁后执行回调
    private volatile boolean destroyed = false;
    
    /**
     * The constructor only stores the service and a main-looper Handler; the channel and intents
     * are created later by attachMediaSession.
     */
    public FMNotificationManager(Service service) {
        this.service = service;
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * 创建 PendingIntent
     */
    private void createPendingIntents() {
        // Each PendingIntent gets its own request code (0 to 5), and FLAG_UPDATE_CURRENT with
        // FLAG_IMMUTABLE replaces any existing matching PendingIntent's extras while keeping it
        // unmodifiable by receivers.
        Intent activityIntent1 = new Intent(service, MiroRelActivity.class);
        activityIntent = PendingIntent.getActivity(
            service, 0, activityIntent1,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        
        // This intent becomes the notification's delete intent, so dismissing the notification
        // sends ACTION_STOP to MiroRelService.
        Intent stopIntent1 = new Intent(service, MiroRelService.class);
        stopIntent1.setAction("ACTION_STOP");
        stopIntent = PendingIntent.getService(
            service, 1, stopIntent1,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        
        // Play and pause are separate intents; the build picks one depending on the current
        // playing state.
        Intent playIntent1 = new Intent(service, MiroRelService.class);
        playIntent1.setAction("ACTION_PLAY");
        playIntent = PendingIntent.getService(
            service, 2, playIntent1,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        
        Intent pauseIntent1 = new Intent(service, MiroRelService.class);
        pauseIntent1.setAction("ACTION_PAUSE");
        pauseIntent = PendingIntent.getService(
            service, 3, pauseIntent1,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        
        Intent previousIntent1 = new Intent(service, MiroRelService.class);
        previousIntent1.setAction("ACTION_PREVIOUS");
        previousIntent = PendingIntent.getService(
            service, 4, previousIntent1,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        
        Intent nextIntent1 = new Intent(service, MiroRelService.class);
        nextIntent1.setAction("ACTION_NEXT");
        nextIntent = PendingIntent.getService(
            service, 5, nextIntent1,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }
    
    /**
     * 创建通知渠道（Android 8.0+）
     */
    private void createNotificationChannel() {
        // IMPORTANCE_DEFAULT with sound set to null on the next lines keeps the channel visible
        // but silent; calling this again with the same id reuses the existing channel.
        NotificationChannel channel = new NotificationChannel(
            channelId,
            ResourceUtil.getLocalizedString("fm_player_channel_name"),
            NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription(ResourceUtil.getLocalizedString("fm_player_channel_desc"));
        channel.setShowBadge(false);
        channel.setSound(null, null);
        
        NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }
    
    /**
     * 格式化时间（毫秒转m:ss格式）
     */
    private String formatTime(long milliseconds) {
        // Integer division truncates to whole seconds; for example 125500 ms gives 125 s, which
        // becomes "2:05". Minutes are not wrapped into hours, so 3725000 ms gives "62:05".
        int totalSeconds = (int) (milliseconds / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%d:%02d", minutes, seconds);
    }
    
    /**
     * 更新通知
     */
    private void showNotification(FMModels.LessonInfo lessonInfo, boolean isPlaying) {
        // 检查是否已销毁
        if (destroyed) {
            return;
        }
        
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        if (manager != null) {
            Notification notification = buildNotification(lessonInfo, isPlaying);
            manager.notify(notificationId, notification);
        }
    }
    
    /**
     * 更新通知（带进度）
     */
    private void updateNotification(FMModels.LessonInfo lessonInfo, boolean isPlaying, long currentPosition, long duration) {
        // 检查是否已销毁
        if (destroyed) {
            return;
        }
        
        // 更新 MediaSession PlaybackState
        updateMediaSession(lessonInfo, isPlaying, currentPosition, duration);
        
        // Each update first refreshes the MediaSession state, then rebuilds the whole notification
        // and posts it under the same id, replacing the old one.
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        if (manager != null) {
            Notification notification = buildNotificationWithProgress(lessonInfo, isPlaying, currentPosition, duration);
            manager.notify(notificationId, notification);
        }
    }
    
    /**
     * 更新 MediaSession 状态
     */
    private void updateMediaSession(FMModels.LessonInfo lessonInfo, boolean isPlaying, long currentPosition, long duration) {
        // Without an attached session only the notification itself is refreshed.
        if (mediaSession == null) {
            return;
        }
        
        // 更新 PlaybackState
        int state = isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // The position is stamped with elapsedRealtime and speed 1.0 while playing, so system
        // media controls can extrapolate progress between updates; speed 0.0 when paused freezes
        // the position.
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
            .setState(state, currentPosition, isPlaying ? 1.0f : 0.0f, SystemClock.elapsedRealtime())
            .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE 
                      | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                      | PlaybackStateCompat.ACTION_SEEK_TO)
            .build();
        // The advertised actions include SEEK_TO in addition to play, pause, previous and next.
        mediaSession.setPlaybackState(playbackState);
        
        // 更新 MediaMetadata
        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, 
                lessonInfo != null ? lessonInfo.getTitle() : "听力FM")
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, 
                lessonInfo != null ? lessonInfo.getLevelName() : "")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        
        // 如果有封面图片，也设置到metadata中
        if (coverBitmap != null) {
            // Album art is attached only after Glide has delivered a cover; until then the
            // metadata carries title, artist and duration only.
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, coverBitmap);
        }
        
        // Metadata uses a fixed fallback title when lessonInfo is null, while the notification
        // builder uses a localized default string instead.
        mediaSession.setMetadata(metadataBuilder.build());
    }
    
    /**
     * 构建通知（无进度）
     */
    public Notification buildNotification(FMModels.LessonInfo lessonInfo, boolean isPlaying) {
        // Passing 0 for both position and duration leaves the progress bar empty and both time
        // labels at "0:00".
        return buildNotificationWithProgress(lessonInfo, isPlaying, 0, 0);
    }
    
    /**
     * 构建通知（带进度）
     * 使用自定义远程视图，绑定 MediaSession 时附加媒体样式
     */
    public Notification buildNotificationWithProgress(FMModels.LessonInfo lessonInfo, boolean isPlaying, 
                                                       long currentPosition, long duration) {
        // 构建标题和副标题
        String title = lessonInfo != null ? lessonInfo.getTitle() : ResourceUtil.getLocalizedString("fm_notification_default_title");
        // The subtitle joins the level and unit names with " · "; for example level "A1" and unit
        // "Unit 3" give "A1 · Unit 3", an empty or null unit gives just "A1", and a null
        // lessonInfo gives an empty string. A null level name would be concatenated as the text
        // "null".
        String subtitle = (lessonInfo != null ? lessonInfo.getLevelName() : "") + 
                (lessonInfo != null && lessonInfo.getUnitName() != null && !lessonInfo.getUnitName().isEmpty() ? 
                        " · " + lessonInfo.getUnitName() : "");
        
        // 创建远程视图（通知内容）用于播放控制
        RemoteViews remoteViews = new RemoteViews(service.getPackageName(), R.layout.notification_player);
        
        // === 基础内容 ===
        if (coverBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.notification_cover, coverBitmap);
        } else {
            // loadAppIcon can return null, in which case the image view is given a null bitmap.
            Bitmap appIcon = loadAppIcon();
            remoteViews.setImageViewBitmap(R.id.notification_cover, appIcon);
        }
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_subtitle, subtitle);
        
        // === 进度条配置 ===
        int maxProgress = (int) Math.min(duration, Integer.MAX_VALUE);
        // setProgressBar takes ints, so both millisecond values are clamped to Integer.MAX_VALUE
        // before the cast; a 3-minute track gives max 180000 and the bar counts in milliseconds.
        int currentProgress = (int) Math.min(currentPosition, Integer.MAX_VALUE);
        remoteViews.setProgressBar(R.id.notification_progress, maxProgress, currentProgress, false);
        // Writes to the log file on every build, including each throttled progress update.
        LevelLogger.logFileOnly(tag, "通知栏进度: " + currentProgress + "ms / " + maxProgress + "ms");
        remoteViews.setTextViewText(R.id.notification_time_start, formatTime(currentPosition));
        remoteViews.setTextViewText(R.id.notification_time_end, formatTime(duration));
        
        // === 按钮配置 ===
        int playPauseIcon = isPlaying ? R.drawable.ic_notification_pause : R.drawable.ic_notification_play;
        remoteViews.setImageViewResource(R.id.notification_btn_play_pause, playPauseIcon);
        remoteViews.setOnClickPendingIntent(R.id.notification_btn_previous, previousIntent);
        // While playing, the button shows the pause icon and sends ACTION_PAUSE; while paused, it
        // shows the play icon and sends ACTION_PLAY.
        remoteViews.setOnClickPendingIntent(R.id.notification_btn_play_pause, isPlaying ? pauseIntent : playIntent);
        remoteViews.setOnClickPendingIntent(R.id.notification_btn_next, nextIntent);
        
        // 构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId)
            .setSmallIcon(R.drawable.ic_fm_notification)
            .setContentIntent(activityIntent)
            .setDeleteIntent(stopIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(isPlaying)  // 播放时不可滑动清除，暂停时可以清除
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setShowWhen(false)
            .setOnlyAlertOnce(true)  // 仅首次提醒
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews);

        // MediaStyle is added only when a session is attached, linking its token so the system
        // media controls act on that session.
        if (mediaSession != null) {
            builder.setStyle(
                new androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.getSessionToken())
            );
        }

        return builder.build();
    }

    /**
     * 加载应用图标
     * @return Bitmap 应用图标，加载失败返回 null
     */
    private Bitmap loadAppIcon() {
        // Any failure while fetching or converting the icon is caught and reported as a null
        // result.
        try {
            ApplicationInfo appInfo = service.getApplicationContext().getApplicationInfo();
            Drawable drawable = service.getPackageManager().getApplicationIcon(appInfo);
            
            // A BitmapDrawable already holds a bitmap, so it is returned as is without copying.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                // 如果是 VectorDrawable 或其他类型，转换为 Bitmap
                Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
                );
                // Other drawables, such as vector or adaptive icons, are drawn onto a new
                // ARGB_8888 bitmap at their intrinsic size; a drawable with no intrinsic size (-1)
                // makes createBitmap throw, which falls into the catch.
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        } catch (Exception e) {
            LevelLogger.logInfo(tag, "获取App图标失败：" + e);
            return null;
        }
    }
    
    /**
     * 释放资源
     * 设置销毁标志，之后的回调和更新都会被跳过
     */
    public void release() {
        // 设置销毁标志，防止回调执行
        destroyed = true;
        
        // 重置进度状态
        lastProgressMs = -1;
        
        // 移除所有待执行的任务
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler; the handler
            // is then dropped, so nothing later can post to it.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        
        // 清除Glide请求，防止回调到已销毁的对象
        if (coverTarget != null) {
            try {
                // coverTarget is reset only when the clear succeeds; on failure the old reference
                // is kept.
                Glide.with(service.getApplicationContext()).clear(coverTarget);
                coverTarget = null;
            } catch (Exception e) {
                LevelLogger.logInfo(tag, "清理Glide target失败：" + e);
            }
        }
        // After release, any build falls back to the app icon and no album art is set.
        coverBitmap = null;
    }
    
    /**
     * 获取封面图片
     */
    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }
    
    /**
     * 获取通知ID
     */
    public int getNotificationId() {
        // Lets the owning service refer to the same notification id that notify uses here.
        return notificationId;
    }
    
    /**
     * 绑定 MediaSession
     * @param mediaSession MediaSessionCompat实例
     */
    public void attachMediaSession(MediaSessionCompat mediaSession) {
        // This also triggers channel and PendingIntent creation, so calling it is a precondition
        // for notifications with working buttons, delete and content intents; a null session just
        // disables MediaStyle and session updates.
        this.mediaSession = mediaSession;
        // 初始化通知渠道和PendingIntent
        createNotificationChannel();
        createPendingIntents();
    }
    
    /**
     * 加载封面图片
     * @param lessonInfo 课程信息
     * @param callback 加载完成回调
     */
    public void loadCover(FMModels.LessonInfo lessonInfo, CoverCallback callback) {
        // 清除之前的target
        if (coverTarget != null) {
            try {
                // Clearing the old target cancels its request so a late result cannot overwrite
                // the cover of the new lesson; Glide also calls onLoadCleared on it, which nulls
                // coverBitmap.
                Glide.with(service.getApplicationContext()).clear(coverTarget);
            } catch (Exception e) {
                LevelLogger.logInfo(tag, "清除之前的Glide target失败：" + e);
            }
            coverTarget = null;
        }
        
        // With no lesson, or no cover URL below, the cover is reset so builds use the app icon.
        if (lessonInfo == null) {
            coverBitmap = null;
            return;
        }
        
        String coverUrl = lessonInfo.getCoverImageWithFallback();
        if (coverUrl == null || coverUrl.isEmpty()) {
            coverBitmap = null;
            return;
        }
        
        // The URL is passed through WebUrlUtils.toHttps before it is handed to Glide.
        coverUrl = WebUrlUtils.toHttps(coverUrl);
        
        try {
            // Glide delivers these callbacks on the main thread; the destroyed check keeps a
            // result that arrives after release from restoring coverBitmap or calling back into
            // the owner.
            coverTarget = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 检查是否已销毁
                        if (destroyed) {
                            LevelLogger.logInfo(tag, "Service已销毁，跳过封面图片更新");
                            return;
                        }
                        
                        // The bitmap is stored before the callback runs, so a rebuild triggered
                        // from onCoverLoaded already sees the new cover.
                        coverBitmap = resource;
                        // 通知回调封面已加载
                        if (callback != null) {
                            callback.onCoverLoaded(resource);
                        }
                    }
                    
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // 检查是否已销毁
                        if (destroyed) {
                            return;
                        }
                        
                        LevelLogger.logInfo(tag, "加载封面图片失败");
                        coverBitmap = null;
                        if (callback != null) {
                            callback.onCoverFailed();
                        }
                    }
                    
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Unlike the other two callbacks this one has no destroyed check; it only
                        // drops the bitmap reference that Glide is reclaiming.
                        LevelLogger.logInfo(tag, "封面图片被Glide清除");
                        coverBitmap = null;
                    }
            };
            
            // The application context ties the request to the app lifecycle rather than to any
            // Activity.
            Glide.with(service.getApplicationContext())
                .asBitmap()
                .load(coverUrl)
                .into(coverTarget);
        } catch (Exception e) {
            LevelLogger.logInfo(tag, "加载封面图片失败：" + e);
            // If starting the load throws, both the cover and the target are reset, so the next
            // loadCover has nothing to clear.
            coverBitmap = null;
            coverTarget = null;
        }
    }
    
    /**
     * 封面图片加载回调接口
     */
    public interface CoverCallback {
        /**
         * Receives the same bitmap that was just stored in coverBitmap.
         */
        void onCoverLoaded(Bitmap bitmap);
        /**
         * Called only for a real load failure, and not when there is no lesson or URL or when the
         * manager has been released.
         */
        void onCoverFailed();
    }
    
    /**
     * 更新通知（带节流机制）
     * 
     * @param lessonInfo 课程信息
     * @param isPlaying 是否正在播放
     * @param currentPosition 当前播放位置（毫秒）
     * @param duration 总时长（毫秒）
     * @param force 是否强制立即更新（忽略节流）
     */
    public void updateNotificationThrottled(FMModels.LessonInfo lessonInfo, boolean isPlaying, 
                                            long currentPosition, long duration, boolean force) {
        // 检查是否已销毁
        if (destroyed) {
            // After release every call returns here, including forced ones.
            return;
        }
        
        // 暂停状态时不更新，除非是强制更新
        if (!isPlaying && !force) {
            // Progress ticks while paused are dropped, so a caller must pass force=true for the
            // paused state (play icon, swipe-dismissable) to be posted.
            return;
        }
        
        // 非强制更新时，检查进度变化是否足够大，避免微小变化导致频繁更新
        if (!force && lastProgressMs >= 0) {
            // The absolute difference lets a backward seek of one second or more through as well;
            // for example, last 30000 ms and now 5000 ms gives a delta of 25000.
            long progressDelta = Math.abs(currentPosition - lastProgressMs);
            
            // 进度变化小于阈值，跳过更新
            if (progressDelta < minProgressDeltaMs) {
                return;
            }
        }
        
        // Wall-clock time is used for the interval, so a change to the system clock shifts the
        // next allowed update.
        long now = System.currentTimeMillis();
        
        // 强制更新：立即更新，不受节流限制，并重置计时器
        if (force) {
            // A forced update posts immediately and becomes the new baseline for both the time and
            // the progress checks.
            updateNotification(lessonInfo, isPlaying, currentPosition, duration);
            lastUpdateTime = now;
            lastProgressMs = currentPosition;
            return;
        }
        
        // 检查是否可以更新（距离上次更新超过最小间隔）
        if (now - lastUpdateTime >= minUpdateIntervalMs) {
            // Both baselines move only when an update is actually posted; for example, a call 300
            // ms after the last post with a 1500 ms delta is dropped, and the next call is still
            // compared with the old position and time.
            updateNotification(lessonInfo, isPlaying, currentPosition, duration);
            lastUpdateTime = now;
            lastProgressMs = currentPosition;
        }
    }
    
    /**
     * 刷新通知栏
     * 使用节流机制避免频繁更新
     */
    public void refreshNotification(FMModels.LessonInfo lessonInfo, boolean isPlaying, boolean force) {
        // 使用节流更新机制，进度和时长传0
        updateNotificationThrottled(lessonInfo, isPlaying, 0, 0, force);
    }
    
}
