/*
 * Wraps one ExoPlayer for lesson audio and keeps it in step with Android audio focus and
 * headphone-unplug broadcasts, reporting state and progress to one
 * MiroRelService.PlaybackListener. A caller constructs it with a Context, sets the listener, calls
 * prepareLesson or prepare, then play, pause, seekTo or stop, and release at the end.
 * Player.Listener callbacks turn player events into listener calls. The focus listener pauses and
 * resumes through pause and play, and a Runnable on a main-looper Handler reports progress every
 * 200 ms. The flags playing, firstPlayPending, hasAudioFocus, pausedByFocusLoss and
 * receiverRegistered are state these paths share and reset.
 */
package com.gardenor.mirorel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.mirorel.bean.FMModels;

/**
 * 播放管理器
 * 负责管理ExoPlayer,处理音频播放逻辑
 */
public class PlaybackManager {
    private static final String TAG = "PlaybackManager";
    
    /**
     * Used to build the player, look up the AudioManager and register the noisy receiver.
     */
    private Context context;
    private Handler handler;
    private AudioManager audioManager;
    /**
     * Built once on the first focus request and reused, so abandonAudioFocusRequest receives the
     * same object that was passed to requestAudioFocus.
     */
    private AudioFocusRequest focusRequest;
    private ExoPlayer player;
    private String audioUrl;
    /**
     * Handed to onLessonChanged on the first play or first ready state after a prepare;
     * prepare(url) sets it to null, so that path reports null.
     */
    private FMModels.LessonInfo lessonInfo;  // 保存当前LessonInfo

    /**
     * The only listener; while it is null every notification below is skipped.
     */
    private MiroRelService.PlaybackListener playbackCallback;
    
    // 播放状态
    private boolean playing = false;
    /**
     * Set back to true by each prepare and cleared by whichever comes first: isPlaying turning
     * true, or STATE_READY with playWhenReady false. Each prepared item therefore gets
     * onLessonChanged at most once.
     */
    private boolean firstPlayPending = true;  // 是否是首次播放（用于区分首次准备和恢复播放）
    private boolean hasAudioFocus = false;  // 是否持有音频焦点
    /**
     * Also set when focus is granted with a delay. It is cleared after a gain resumes playback, on
     * a permanent loss and in releaseAudioFocus.
     */
    private boolean pausedByFocusLoss = false;  // 是否因焦点丢失而暂停（或等待延迟焦点后播放）
    private boolean receiverRegistered = false;  // 耳机拔出广播是否已注册
    
    // 音频焦点变化监听器
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = 
        new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Focus values not listed here fall through the switch with no effect.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        // 获得焦点
                        LevelLogger.logInfo(TAG, "音频焦点：获得焦点");
                        hasAudioFocus = true;
                        // 如果是因为焦点丢失而暂停的，恢复播放
                        if (pausedByFocusLoss && !isPlaying()) {
                            LevelLogger.logInfo(TAG, "焦点恢复，自动恢复播放");
                            // hasAudioFocus is already true, so play() skips a new request and
                            // starts the player directly. The flag is cleared afterwards, so a
                            // delayed grant starts playback only once.
                            play();
                            pausedByFocusLoss = false;
                        }
                        break;
                        
                    case AudioManager.AUDIOFOCUS_LOSS:
                        // 永久失去焦点
                        LevelLogger.logInfo(TAG, "音频焦点：永久失去焦点");
                        hasAudioFocus = false;
                        // A permanent loss never auto-resumes. releaseAudioFocus then abandons the
                        // request, so the next play() must ask for focus again.
                        pausedByFocusLoss = false;
                        if (isPlaying()) {
                            pause();
                        }
                        releaseAudioFocus();
                        break;
                        
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        // 暂时失去焦点
                        LevelLogger.logInfo(TAG, "音频焦点：暂时失去焦点");
                        hasAudioFocus = false;
                        if (isPlaying()) {
                            pause();
                            // The flag is only marked when something was actually playing, so a
                            // loss that arrives while already paused does not cause the later gain
                            // to start playback.
                            pausedByFocusLoss = true;
                        }
                        break;
                        
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // 短暂失去焦点，可降低音量（这里简化为暂停）
                        LevelLogger.logInfo(TAG, "音频焦点：短暂失去焦点");
                        hasAudioFocus = false;
                        if (isPlaying()) {
                            pause();
                            pausedByFocusLoss = true;
                        }
                        break;
                }
            }
        };
    
    // 耳机拔出广播接收器
    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The system sends this broadcast when output is about to move to the device speaker,
            // for example when headphones are unplugged. pause() also unregisters the receiver.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                LevelLogger.logInfo(TAG, "检测到耳机拔出，暂停播放");
                if (isPlaying()) {
                    pause();
                }
            }
        }
    };
    
    // 进度更新Runnable
    private Runnable progressRunnable;
    
    /**
     * The Handler is bound to the main looper, so progress callbacks run on the main thread
     * whatever thread builds this object. initPlayer runs before progressRunnable is assigned; the
     * listener reads that field only when later callbacks arrive.
     */
    public PlaybackManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        
        // 初始化ExoPlayer
        initPlayer();
        
        // 初始化进度更新任务
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself even when this guard fails; only removeCallbacks
                // stops it. Here duration is passed raw, unlike getDuration2, so an unknown
                // duration reaches onProgressUpdate as ExoPlayer's negative unset value. At 200 ms
                // this gives five updates per second while playing.
                if (playing && playbackCallback != null && player != null) {
                    try {
                        long currentPos = player.getCurrentPosition();
                        long duration = player.getDuration();
                        playbackCallback.onProgressUpdate(currentPos, duration);
                    } catch (Exception e) {
                        LevelLogger.logError(TAG, "获取播放位置出错: " + e.getMessage());
                    }
                }
                // 每200ms更新一次
                handler.postDelayed(this, 200);
            }
        };
    }
    
    /**
     * 初始化ExoPlayer
     */
    private void initPlayer() {
        LevelLogger.logInfo(TAG, "创建ExoPlayer（不使用缓存）");
        
        try {
            // If building throws, player stays null and no listener is registered. Methods that
            // check for null then do nothing, and the prepare methods report the resulting
            // exception through onPlaybackError.
            player = new ExoPlayer.Builder(context).build();
            
            // 注册播放状态监听器
            registerPlayerListener();
            
            LevelLogger.logInfo(TAG, "ExoPlayer创建成功");
            
        } catch (Exception e) {
            LevelLogger.logError(TAG, "创建ExoPlayer失败: " + e.getMessage());
        }
    }
    
    /**
     * 注册播放器状态监听器
     */
    private void registerPlayerListener() {
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean playWhenReady) {
                // 播放状态改变
                LevelLogger.logInfo(TAG, "播放状态改变: " + playWhenReady);
                // The parameter carries ExoPlayer's isPlaying value: ready, playWhenReady and not
                // suppressed. It is mirrored into playing, which gates the progress runnable.
                playing = playWhenReady;
                
                if (playbackCallback != null) {
                    if (playWhenReady) {
                        // 开始播放或资源加载完成后开始播放
                        if (firstPlayPending) {
                            // 首次播放: 先通知UI更新,再通知播放状态
                            LevelLogger.logInfo(TAG, "首次播放, 调用onPlaybackStart() + onPlaybackResume()");
                            // Cleared before notifying, so the STATE_READY branch cannot send
                            // onLessonChanged again for the same item. Example: prepareLesson with
                            // autoPlay true and focus granted leaves playWhenReady true, so READY
                            // skips its branch, and isPlaying true then sends onLessonChanged
                            // followed by onStop2.
                            firstPlayPending = false;
                            playbackCallback.onLessonChanged(lessonInfo);
                            playbackCallback.onStop2();
                        } else {
                            // 恢复播放
                            LevelLogger.logInfo(TAG, "恢复播放, 调用onPlaybackResume()");
                            playbackCallback.onStop2();
                        }
                        
                        // 开始更新进度
                        handler.removeCallbacks(progressRunnable);
                        handler.post(progressRunnable);
                    } else {
                        // 暂停播放
                        LevelLogger.logInfo(TAG, "已暂停, 调用onPlaybackPause()");
                        // isPlaying also turns false when playback stalls to buffer, so onPause2
                        // fires then too, and onStop2 follows when playback picks up again.
                        playbackCallback.onPause2();
                        
                        // 停止进度更新
                        handler.removeCallbacks(progressRunnable);
                    }
                }
            }
            
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                LevelLogger.logInfo(TAG, "播放状态改变: " + playbackState + 
                    ", playWhenReady=" + player.getPlayWhenReady());
                
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        LevelLogger.logInfo(TAG, "播放器空闲");
                        break;
                        
                    case Player.STATE_BUFFERING:
                        LevelLogger.logInfo(TAG, "缓冲中...");
                        break;
                        
                    case Player.STATE_READY:
                        // This is the other first-notification path. It covers prepareLesson with
                        // autoPlay false, or play() being refused focus: the item becomes ready
                        // while paused, so the UI receives the lesson and a paused state. If the
                        // callback is null here, firstPlayPending stays set.
                        LevelLogger.logInfo(TAG, "播放器已就绪, 时长: " + player.getDuration());
                        // 首次准备完成但playWhenReady=false,需要通知UI更新
                        if (firstPlayPending && !player.getPlayWhenReady()) {
                            if (playbackCallback != null) {
                                LevelLogger.logInfo(TAG, "首次准备完成但不自动播放，通知UI更新（暂停状态）");
                                firstPlayPending = false;
                                playbackCallback.onLessonChanged(lessonInfo);
                                playbackCallback.onPause2();  // 明确通知暂停状态
                            }
                        }
                        break;
                        
                    case Player.STATE_ENDED:
                        LevelLogger.logInfo(TAG, "播放完成");
                        // Playing is cleared and the runnable stopped directly here, before
                        // onPlaybackComplete is sent.
                        playing = false;
                        handler.removeCallbacks(progressRunnable);
                        if (playbackCallback != null) {
                            playbackCallback.onPlaybackComplete();
                        }
                        break;
                }
            }
            
            @Override
            public void onPlayerError(PlaybackException error) {
                LevelLogger.logError(TAG, "播放器错误: " + error.getMessage());
                if (playbackCallback != null) {
                    // Errors are only reported. After an error ExoPlayer stays in STATE_IDLE until
                    // prepare is called again.
                    playbackCallback.onPlaybackError("播放错误: " + error.getMessage());
                }
            }
        });
    }
    
    /**
     * 准备播放音频
     * @param url 音频URL
     */
    public void prepare(String url) {
        LevelLogger.logInfo(TAG, "准备播放音频: " + url);
        
        try {
            // Any exception, including one from a player that was never built or was released, is
            // reported through onPlaybackError rather than thrown.
            audioUrl = url;
            this.lessonInfo = null;  // 重置
            
            // 重置首次播放标记
            firstPlayPending = true;
            
            // 创建媒体项
            MediaItem mediaItem = MediaItem.fromUri(url);
            
            // 设置媒体项
            player.setMediaItem(mediaItem);
            player.prepare();
            // Playback is requested right away, so the first isPlaying true delivers
            // onLessonChanged with the null lessonInfo set above.
            play();
            
            LevelLogger.logInfo(TAG, "ExoPlayer prepare已调用");
            
        } catch (Exception e) {
            LevelLogger.logError(TAG, "准备音频出错: " + e.getMessage());
            if (playbackCallback != null) {
                playbackCallback.onPlaybackError("加载音频失败: " + e.getMessage());
            }
        }
    }
    
    /**
     * 准备播放Lesson数据
     * @param lessonInfo Lesson信息
     * @param audioUrl 音频URL
     * @param autoPlay 是否自动播放（false=仅准备播放器）
     */
    public void prepareLesson(FMModels.LessonInfo lessonInfo, String audioUrl, boolean autoPlay) {
        LevelLogger.logInfo(TAG, "准备播放Lesson: " + (lessonInfo != null ? lessonInfo.getLessonId() : "null"));
        LevelLogger.logInfo(TAG, "音频URL: " + audioUrl);
        LevelLogger.logInfo(TAG, "自动播放: " + autoPlay);
        
        try {
            this.lessonInfo = lessonInfo;
            this.audioUrl = audioUrl;
            
            // 重置首次播放标记
            firstPlayPending = true;
            
            // 创建媒体项
            MediaItem mediaItem = MediaItem.fromUri(audioUrl);
            
            // 设置媒体项
            player.setMediaItem(mediaItem);
            // Set before prepare, so the new item cannot start on its own; only play() below can
            // turn it on, and only after focus is granted. With autoPlay false, READY then sends
            // onLessonChanged and onPause2.
            player.setPlayWhenReady(false);
            player.prepare();
            if (autoPlay) {  // 根据参数决定是否立即播放
                play();
            } else {
                // This drops focus still held for a previous item and clears a pending delayed
                // grant, so a later AUDIOFOCUS_GAIN cannot start this lesson.
                releaseAudioFocus();
            }
            
            LevelLogger.logInfo(TAG, "ExoPlayer prepare已调用, playWhenReady=" + autoPlay);
            
        } catch (Exception e) {
            LevelLogger.logError(TAG, "准备音频出错: " + e.getMessage());
            if (playbackCallback != null) {
                playbackCallback.onPlaybackError("加载音频失败: " + e.getMessage());
            }
        }
    }
    
    /**
     * 开始播放
     */
    public void play() {
        // player is null after a failed initPlayer or after release.
        if (player == null) {
            return;
        }
        
        try {
            // 请求音频焦点
            if (requestAudioFocus()) {
                player.play();
                LevelLogger.logInfo(TAG, "调用play()播放");
                
                // 注册耳机拔出广播
                registerNoisyReceiver();
            } else {
                LevelLogger.logWarn(TAG, "无法获取音频焦点，播放取消");
            }
        } catch (Exception e) {
            LevelLogger.logError(TAG, "开始播放出错: " + e.getMessage());
        }
    }
    
    /**
     * 暂停播放
     */
    public void pause() {
        // Does nothing unless the player is set to play when ready. In that case the noisy receiver
        // is not unregistered.
        if (player != null && player.getPlayWhenReady()) {
            try {
                // Focus is kept while paused, so a later play() skips the request. Only stop,
                // release, a permanent loss and prepareLesson without autoPlay abandon it.
                player.pause();
                LevelLogger.logInfo(TAG, "调用pause()暂停");
                
                // 取消注册耳机拔出广播
                unregisterNoisyReceiver();
            } catch (Exception e) {
                LevelLogger.logError(TAG, "暂停播放出错: " + e.getMessage());
            }
        }
    }
    
    /**
     * 停止播放
     */
    public void stop() {
        if (player == null) {
            return;
        }
        try {
            // Unlike pause, this also gives up focus and the noisy receiver. After stop the player
            // is idle and needs prepare before it plays again.
            player.stop();
            playing = false;
            handler.removeCallbacks(progressRunnable);
            
            // 释放音频焦点
            releaseAudioFocus();
            
            // 取消注册耳机拔出广播
            unregisterNoisyReceiver();
            
            LevelLogger.logInfo(TAG, "播放已停止");
        } catch (Exception e) {
            LevelLogger.logError(TAG, "停止播放出错: " + e.getMessage());
        }
    }
    
    /**
     * 获取当前播放位置
     * @return 播放位置(毫秒)
     */
    public long getCurrentPosition2() {
        // Returns 0 when there is no player or the query throws, so callers never see an
        // exception.
        if (player == null) {
            return 0;
        }
        try {
            return player.getCurrentPosition();
        } catch (Exception e) {
            LevelLogger.logError(TAG, "获取播放位置出错: " + e.getMessage());
            return 0;
        }
    }
    
    /**
     * 获取总时长
     * @return 总时长(毫秒)
     */
    public long getDuration2() {
        if (player == null) {
            return 0;
        }
        try {
            long duration = player.getDuration();
            // An unknown duration, which ExoPlayer reports as a negative value, becomes 0 here.
            return duration > 0 ? duration : 0;
        } catch (Exception e) {
            LevelLogger.logError(TAG, "获取播放时长出错: " + e.getMessage());
            return 0;
        }
    }
    
    /**
     * 跳转到指定位置
     * @param positionMs 目标位置(毫秒)
     */
    public void seekTo(long positionMs) {
        if (player == null) {
            return;
        }
        try {
            player.seekTo(positionMs);
            // 立即更新UI进度
            if (playbackCallback != null) {
                // The requested position is reported as given, so the UI moves at once, even while
                // paused when the progress runnable is stopped.
                playbackCallback.onProgressUpdate(positionMs, getDuration2());
            }
            LevelLogger.logInfo(TAG, "跳转到: " + positionMs);
        } catch (Exception e) {
            LevelLogger.logError(TAG, "跳转出错: " + e.getMessage());
        }
    }
    
    /**
     * 释放资源
     */
    public void release() {
        // The runnable is removed first, so it never queries a player that is being released.
        // After player is set to null, the public methods return defaults or do nothing.
        LevelLogger.logInfo(TAG, "释放PlaybackManager资源");
        
        // 停止进度更新
        handler.removeCallbacks(progressRunnable);
        
        // 释放音频焦点
        releaseAudioFocus();
        
        // 取消注册耳机拔出广播
        unregisterNoisyReceiver();
        
        // 释放ExoPlayer
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Exception e) {
                LevelLogger.logError(TAG, "释放ExoPlayer出错: " + e.getMessage());
            }
            player = null;
        }
        
        playing = false;
    }
    
    /**
     * 检查是否正在播放
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        try {
            // Queries the player rather than the playing flag; it returns false while buffering or
            // paused.
            return player.isPlaying();
        } catch (Exception e) {
            LevelLogger.logError(TAG, "检查播放状态出错: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * The player waits for data before it can go on playing.
     */
    public boolean isBuffering() {
        // Reflects only the playback state, so it can be true while playWhenReady is false.
        return player != null && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    /**
     * 设置播放回调
     * @param callback 回调接口
     */
    public void setPlaybackCallback(MiroRelService.PlaybackListener callback) {
        // The new listener is used from the next callback on; null silences all notifications.
        this.playbackCallback = callback;
    }
    
    /**
     * 获取当前Lesson信息
     * @return LessonInfo
     */
    public FMModels.LessonInfo getLessonInfo() {
        // Null after prepare(url) or when prepareLesson was given null.
        return lessonInfo;
    }
    
    /**
     * 请求音频焦点
     * @return true表示获取成功
     */
    private boolean requestAudioFocus() {
        if (audioManager == null) {
            LevelLogger.logWarn(TAG, "AudioManager为null，无法请求音频焦点");
            return false;
        }
        
        // Repeated play() calls while focus is held do not send new requests.
        if (hasAudioFocus) {
            LevelLogger.logInfo(TAG, "已持有音频焦点，跳过请求");
            return true;
        }
        
        if (focusRequest == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            
            // AUDIOFOCUS_GAIN asks for long-term focus. A listener must be set because delayed
            // gain is accepted.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .setAcceptsDelayedFocusGain(true)
                    .build();
        }
        
        // With delayed gain accepted, a delayed result returns false here but marks playback to
        // start when AUDIOFOCUS_GAIN later arrives in the listener.
        int result = audioManager.requestAudioFocus(focusRequest);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LevelLogger.logInfo(TAG, "音频焦点请求成功");
            hasAudioFocus = true;
            return true;
        }
        if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
            pausedByFocusLoss = true;
        }
        LevelLogger.logWarn(TAG, "音频焦点请求失败: " + result);
        // A plain failure leaves pausedByFocusLoss unchanged.
        hasAudioFocus = false;
        return false;
    }
    
    /**
     * 释放音频焦点
     */
    private void releaseAudioFocus() {
        // Abandons any granted, lost-transiently or pending request.
        if (audioManager == null) {
            return;
        }
        
        // Nothing is abandoned if no request was ever built, but both flags are cleared either
        // way.
        if (focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
            LevelLogger.logInfo(TAG, "音频焦点已释放");
        }
        
        hasAudioFocus = false;
        pausedByFocusLoss = false;
    }
    
    /**
     * 注册耳机拔出广播
     */
    private void registerNoisyReceiver() {
        // The flag is set only after registration succeeds, so a failed attempt is retried on the
        // next granted play().
        if (receiverRegistered) {
            return;
        }
        
        try {
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            context.registerReceiver(noisyReceiver, filter);
            receiverRegistered = true;
            LevelLogger.logInfo(TAG, "耳机拔出广播已注册");
        } catch (Exception e) {
            LevelLogger.logError(TAG, "注册耳机拔出广播失败: " + e.getMessage());
        }
    }
    
    /**
     * 取消注册耳机拔出广播
     */
    private void unregisterNoisyReceiver() {
        // The flag is cleared only after unregistering succeeds.
        if (!receiverRegistered) {
            return;
        }
        
        try {
            context.unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
            LevelLogger.logInfo(TAG, "耳机拔出广播已取消注册");
        } catch (Exception e) {
            LevelLogger.logError(TAG, "取消注册耳机拔出广播失败: " + e.getMessage());
        }
    }
}
