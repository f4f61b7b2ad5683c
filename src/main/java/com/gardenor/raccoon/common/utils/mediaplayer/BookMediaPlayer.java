/*
 * Plays one audio source at a time through a single shared Android MediaPlayer, held in a lazily
 * created singleton. A caller loads a source with one of the play methods. Each of them resets the
 * player and sets the data source, then either prepares it in place or prepares asynchronously and
 * reports readiness through a PlayerListener. The caller then calls start, which first requests
 * audio focus. An isStarted flag, raised by start and cleared on completion, stop or release, is
 * combined with the MediaPlayer's own state in isPlaying. stop and release give up the audio focus
 * taken by start.
 */
package com.gardenor.raccoon.common.utils.mediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.io.File;
import java.io.IOException;

/**
 * 干活的播放器
 * 播放本地/网络音频资源
 */

public class BookMediaPlayer implements BookPlayer {


    private static final String TAG = "DalteNix-BookMediaPlayer";
    /**
     * Set only when start requests focus, so stop and release skip abandoning focus until start
     * has run once.
     */
    private AudioManager audioManager;   // 音频焦点
    private MediaPlayer mediaPlayer;
    /**
     * Read at callback time by the dispatch methods. It is set by setListener and the two
     * asset-file methods, but not by the path methods, whose callbacks hold their own listener.
     */
    private BookPlayer.PlayerListener listener;
    /**
     * Raised by markStarted after a successful start and lowered by markCompleted. While it is
     * true, isPlaying reports true whatever the MediaPlayer says.
     */
    private boolean isStarted;    // 是否处于已开始播放状态

    /**
     * Private, so instances come only from SingletonHolder. It installs the dispatchers that
     * forward MediaPlayer events to the listener field.
     */
    private BookMediaPlayer() {
        RaccoonLog.warnTagged(TAG, "构造函数: 创建 BookMediaPlayer 实例");
        mediaPlayer = new MediaPlayer();
        initListeners();
        RaccoonLog.warnTagged(TAG, "构造函数: BookMediaPlayer 初始化完成");
    }

    /**
     * 音频焦点变化监听器
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> handleAudioFocusChange(focusChange);

    /**
     * Only logs the focus change; playback is not paused, stopped or lowered in volume here.
     */
    private static void handleAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                RaccoonLog.debugTagged(TAG, "音频焦点变化 → GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                RaccoonLog.debugTagged(TAG, "音频焦点变化 → LOSS（永久丢失）");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                RaccoonLog.debugTagged(TAG, "音频焦点变化 → LOSS_TRANSIENT（临时丢失）");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                RaccoonLog.debugTagged(TAG, "音频焦点变化 → CAN_DUCK（降低音量）");
                break;
        }
    }

    /**
     * Used by playPathWithListener, whose lambda captures the listener passed there, so a later
     * setListener does not change who receives this callback.
     */
    private static void notifyPrepared(BookPlayer.PlayerListener listener, MediaPlayer player) {
        RaccoonLog.warnTagged(TAG, "playPath: onPreparedListener 回调");
        if (listener != null) {
            listener.onPrepared();
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls the completion
     * listener as well. The listener therefore receives onError followed by onComplete, and
     * isStarted is cleared.
     */
    private static boolean notifyError(BookPlayer.PlayerListener listener, MediaPlayer player, int what, int extra) {
        RaccoonLog.infoTagged(TAG, "playPath: onErrorListener 回调 - what=" + what + ", extra=" + extra);
        if (listener != null) {
            listener.onError();
        }
        return false;
    }

    /**
     * An instance method, unlike the prepared and error forwarders, because it clears isStarted so
     * that the next start call is not ignored.
     */
    private void notifyCompletion(BookPlayer.PlayerListener listener, MediaPlayer player) {
        RaccoonLog.warnTagged(TAG, "playPath: onCompletionListener 回调");
        if (listener != null) {
            listener.onComplete();
        }
        markCompleted();
    }

    private static void notifyPreparedAsync(BookPlayer.PlayerListener listener, MediaPlayer player) {
        RaccoonLog.warnTagged(TAG, "playPathAsync: onPreparedListener 回调");
        if (listener != null) {
            listener.onPrepared();
        }
    }

    /**
     * As in notifyError, returning false makes MediaPlayer follow the error with a completion
     * callback, which reaches notifyCompletionAsync.
     */
    private static boolean notifyErrorAsync(BookPlayer.PlayerListener listener, MediaPlayer player, int what, int extra) {
        RaccoonLog.infoTagged(TAG, "playPathAsync: onErrorListener 回调 - what=" + what + ", extra=" + extra);
        if (listener != null) {
            listener.onError();
        }
        return false;
    }

    private void notifyCompletionAsync(BookPlayer.PlayerListener listener, MediaPlayer player) {
        RaccoonLog.warnTagged(TAG, "playPathAsync: onCompletionListener 回调");
        if (listener != null) {
            listener.onComplete();
        }
        markCompleted();
    }

    /**
     * Asks for permanent focus on the music stream and keeps the AudioManager for later
     * abandonAudioFocus calls. It returns true only when the request is granted; otherwise start
     * aborts with onError.
     */
    private boolean requestAudioFocus2() {
        AudioManager manager = (AudioManager) AppGlobals.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager = manager;
        int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        RaccoonLog.debugTagged(TAG, "requestAudioFocus → " + (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED));
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            RaccoonLog.verboseTagged(TAG, "未获取到音频焦点，放弃播放");
            return false;
        }
        return true;
    }

    /**
     * The first call loads SingletonHolder, whose static initializer builds the instance. The JVM
     * runs that initializer once, so every call returns the same player.
     */
    public static BookMediaPlayer getInstance() {
        RaccoonLog.debugTagged(TAG, "getInstance: 获取 BookMediaPlayer 单例");
        return BookMediaPlayer.SingletonHolder.get();
    }


    // 单例静态内部类 静态内部类(单例 被动加载)
    private static class SingletonHolder {
        private static BookMediaPlayer instance = new BookMediaPlayer();

        static BookMediaPlayer get() {
            return instance;
        }
    }

    /**
     * Installed by initListeners. It reads the listener field when the event arrives, so whichever
     * listener is current at that moment is the one notified.
     */
    private void dispatchPrepared(MediaPlayer player) {
        RaccoonLog.warnTagged(TAG, "initListener: onPreparedListener 回调");
        if (listener != null) {
            listener.onPrepared();
        }
    }

    /**
     * Returns false, so MediaPlayer also delivers completion, which reaches dispatchCompletion and
     * clears isStarted.
     */
    private boolean dispatchError(MediaPlayer player, int what, int extra) {
        RaccoonLog.infoTagged(TAG, "initListener: onErrorListener 回调 - what=" + what + ", extra=" + extra);
        if (listener != null) {
            listener.onError();
        }
        return false;
    }

    /**
     * Clears isStarted after notifying, so a later start is not rejected as already playing.
     */
    private void dispatchCompletion(MediaPlayer player) {
        RaccoonLog.warnTagged(TAG, "initListener: onCompletionListener 回调");
        if (listener != null) {
            listener.onComplete();
        }

        markCompleted();
    }

    // 禁止循环播放
    public void disableLooping() {
        // playAssetFile2, playPathWithListener and playAssetFileLooping each set looping
        // themselves after their reset, which overrides a call made here before them.
        RaccoonLog.warnTagged(TAG, "setMediaPlayerIsLoop: 设置循环播放为 false");
        mediaPlayer.setLooping(false);
    }

    /**
     * Expects a prepared source. Before onPrepared has arrived, mediaPlayer.start() throws
     * IllegalStateException, which is reported as onError. The listener argument receives only
     * onStarted or onError and is not stored.
     */
    @Override
    public void start(final PlayerListener listener) {
        RaccoonLog.warnTagged(TAG, "========== start 开始 ==========");

        // Focus is requested on every call, even when playback is already running and the call
        // ends up ignored.
        boolean audioFocusGranted = requestAudioFocus2();
        if (!audioFocusGranted) {
            RaccoonLog.infoTagged(TAG, "start: 未获取到音频焦点，无法播放");
            if (listener != null) {
                listener.onError();
            }
            RaccoonLog.warnTagged(TAG, "========== start 结束（失败） ==========");
            return;
        }

        RaccoonLog.warnTagged(TAG, "start: listener=" + (listener != null ? "NOT NULL" : "NULL"));
        RaccoonLog.warnTagged(TAG, "start: 当前 isPlaying=" + isPlaying());

        try {
            // Because isPlaying includes isStarted, a second start before completion, stop or
            // release is ignored and onStarted is not sent.
            if (!isPlaying()) {
                RaccoonLog.warnTagged(TAG, "start: 调用 mediaPlayer.start()");
                mediaPlayer.start();
                // Set only after mediaPlayer.start() returns, so a thrown IllegalStateException
                // leaves the flag unchanged.
                markStarted();
                RaccoonLog.warnTagged(TAG, "start: 播放已开始，isStarted=" + isStarted);

                if (listener != null) {
                    listener.onStarted();
                }
            } else {
                RaccoonLog.verboseTagged(TAG, "start: 播放器已经在播放中，忽略此次调用");
            }
        } catch (IllegalStateException e) {
            RaccoonLog.infoTagged(TAG, "start: 非法状态异常 - " + e.getMessage());
            if (listener != null) {
                listener.onError();
            }
        }

        RaccoonLog.warnTagged(TAG, "========== start 结束 ==========");
    }

    /**
     * Loads an asset by descriptor, offset and length with looping off, then prepares
     * asynchronously. Readiness arrives through dispatchPrepared to the stored listener, after
     * which the caller calls start.
     */
    @Override
    public void playAssetFile2(AssetFileDescriptor fileDescriptor, PlayerListener listener) {
        RaccoonLog.warnTagged(TAG, "========== playAssetFile 开始 ==========");
        RaccoonLog.warnTagged(TAG, "playAssetFile: fileDescriptor=" + (fileDescriptor != null ? "NOT NULL" : "NULL"));
        RaccoonLog.warnTagged(TAG, "playAssetFile: listener=" + (listener != null ? "NOT NULL" : "NULL"));

        try {
            RaccoonLog.warnTagged(TAG, "playAssetFile: 调用 reset()");
            // reset returns the MediaPlayer to its idle state, where setDataSource is allowed.
            // Without it, loading again on the shared player would throw IllegalStateException.
            mediaPlayer.reset();

            RaccoonLog.warnTagged(TAG, "playAssetFile: 设置循环播放为 false");
            mediaPlayer.setLooping(false);

            RaccoonLog.warnTagged(TAG, "playAssetFile: 设置数据源");
            // fileDescriptor must be non-null; a null one throws NullPointerException, which the
            // IOException handler does not catch.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());

            this.listener = listener;
            RaccoonLog.warnTagged(TAG, "playAssetFile: 初始化监听器");
            // Reinstalls the field-reading dispatchers, replacing any per-call lambdas left by the
            // path methods.
            initListeners();

            RaccoonLog.warnTagged(TAG, "playAssetFile: 调用 prepareAsync()");
            // Returns at once; the prepared or error callback arrives later.
            mediaPlayer.prepareAsync();
            RaccoonLog.warnTagged(TAG, "playAssetFile: prepareAsync() 调用成功");

        } catch (IOException e) {
            // The listener is notified of the failure and becomes the current listener.
            RaccoonLog.infoTagged(TAG, "playAssetFile: 发生 IOException - " + e.getMessage());
            this.listener = listener;
            if (listener != null) {
                listener.onError();
            }
            e.printStackTrace();
        }

        RaccoonLog.warnTagged(TAG, "========== playAssetFile 结束 ==========");
    }

    @Override
    public void markStarted() {
        RaccoonLog.debugTagged(TAG, "startedState: 设置 isStarted=true");
        isStarted = true;
    }

    /**
     * Loads a file path or URL and prepares asynchronously. The callbacks are lambdas bound to
     * this call's listener, and this.listener is left unchanged.
     */
    @Override
    public void playPathAsync(String path, final PlayerListener listener) {
        RaccoonLog.warnTagged(TAG, "========== playPathAsync 开始 ==========");
        RaccoonLog.warnTagged(TAG, "playPathAsync: path=" + path);
        RaccoonLog.warnTagged(TAG, "playPathAsync: listener=" + (listener != null ? "NOT NULL" : "NULL"));

        try {
            RaccoonLog.warnTagged(TAG, "playPathAsync: 调用 reset()");
            mediaPlayer.reset();

            RaccoonLog.warnTagged(TAG, "playPathAsync: 设置数据源");
            // Unlike playPathWithListener, this does not set looping.
            mediaPlayer.setDataSource(path);

            // 设置监听器
            mediaPlayer.setOnPreparedListener(mp -> notifyPreparedAsync(listener, mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> notifyErrorAsync(listener, mp, what, extra));
            mediaPlayer.setOnCompletionListener(mp -> notifyCompletionAsync(listener, mp));

            RaccoonLog.warnTagged(TAG, "playPathAsync: 调用 prepareAsync()");
            mediaPlayer.prepareAsync();
            RaccoonLog.warnTagged(TAG, "playPathAsync: prepareAsync() 调用成功");

        } catch (IOException e) {
            RaccoonLog.infoTagged(TAG, "playPathAsync: 发生 IOException - " + e.getMessage());
            if (listener != null) {
                listener.onError();
            }
            e.printStackTrace();
        }

        RaccoonLog.warnTagged(TAG, "========== playPathAsync 结束 ==========");
    }

    /**
     * Looping is turned off before the source is set. The listener is captured by the lambdas
     * rather than stored, so a later setListener does not redirect these callbacks.
     */
    @Override
    public void playPathWithListener(String path, PlayerListener listener) {
        RaccoonLog.warnTagged(TAG, "========== playPath(带监听器) 开始 ==========");
        RaccoonLog.warnTagged(TAG, "playPath: path=" + path);
        RaccoonLog.warnTagged(TAG, "playPath: listener=" + (listener != null ? "NOT NULL" : "NULL"));

        try {
            RaccoonLog.warnTagged(TAG, "playPath: 调用 reset()");
            mediaPlayer.reset();

            RaccoonLog.warnTagged(TAG, "playPath: 设置循环播放为 false");
            mediaPlayer.setLooping(false);

            RaccoonLog.warnTagged(TAG, "playPath: 设置数据源");
            mediaPlayer.setDataSource(path);

            // 设置监听器
            mediaPlayer.setOnPreparedListener(mp -> notifyPrepared(listener, mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> notifyError(listener, mp, what, extra));
            mediaPlayer.setOnCompletionListener(mp -> notifyCompletion(listener, mp));

            RaccoonLog.warnTagged(TAG, "playPath: 调用 prepareAsync()");
            mediaPlayer.prepareAsync();
            RaccoonLog.warnTagged(TAG, "playPath: prepareAsync() 调用成功");

        } catch (IOException e) {
            RaccoonLog.infoTagged(TAG, "playPath: 发生 IOException - " + e.getMessage());
            // A data-source failure is reported to the listener.
            if (listener != null) {
                listener.onError();
            }
            e.printStackTrace();
        }

        RaccoonLog.warnTagged(TAG, "========== playPath(带监听器) 结束 ==========");
    }

    /**
     * Prepares synchronously, so on return the player is ready for start unless an exception was
     * logged. No listener is told of a failure, and a null file ends in a caught
     * NullPointerException.
     */
    @Override
    public void playFile(File file) {
        RaccoonLog.warnTagged(TAG, "========== playFile 开始 ==========");
        RaccoonLog.warnTagged(TAG, "playFile: file=" + (file != null ? file.getPath() : "NULL"));

        try {
            RaccoonLog.warnTagged(TAG, "playFile: 调用 reset()");
            mediaPlayer.reset();

            RaccoonLog.warnTagged(TAG, "playFile: 设置数据源");
            mediaPlayer.setDataSource(file.getPath());

            RaccoonLog.warnTagged(TAG, "playFile: 调用 prepare() - 同步准备");
            mediaPlayer.prepare();

            RaccoonLog.warnTagged(TAG, "playFile: prepare() 完成");
        } catch (Exception e) {
            RaccoonLog.infoTagged(TAG, "playFile: 发生异常 - " + e.getMessage());
            e.printStackTrace();
        }

        RaccoonLog.warnTagged(TAG, "========== playFile 结束 ==========");
    }

    /**
     * Called by the constructor and by both asset methods. The three dispatchers read
     * this.listener when events arrive, so setListener changes the receiver for sources loaded
     * this way.
     */
    @Override
    public void initListeners() {
        RaccoonLog.warnTagged(TAG, "initListener: 初始化所有监听器");
        mediaPlayer.setOnPreparedListener(this::dispatchPrepared);
        mediaPlayer.setOnErrorListener(this::dispatchError);
        mediaPlayer.setOnCompletionListener(this::dispatchCompletion);
        RaccoonLog.warnTagged(TAG, "initListener: 监听器初始化完成");
    }

    @Override
    public int getCurrentPosition() {
        RaccoonLog.debugTagged(TAG, "getCurrentPosition: 获取当前播放位置");
        // When MediaPlayer throws IllegalStateException, 0 is returned, so a caller cannot tell
        // that case from the start of the track.
        try {
            int position = mediaPlayer.getCurrentPosition();
            RaccoonLog.debugTagged(TAG, "getCurrentPosition: 位置=" + position + "ms");
            return position;
        } catch (IllegalStateException e) {
            RaccoonLog.infoTagged(TAG, "getCurrentPosition: 非法状态异常 - " + e.getMessage());
            return 0;
        }
    }

    @Override
    public int getDuration() {
        RaccoonLog.debugTagged(TAG, "getDuration: 获取播放时长");
        // Falls back to 0 on IllegalStateException, as getCurrentPosition does.
        try {
            int duration = mediaPlayer.getDuration();
            RaccoonLog.debugTagged(TAG, "getDuration: 时长=" + duration + "ms");
            return duration;
        } catch (IllegalStateException e) {
            RaccoonLog.infoTagged(TAG, "getDuration: 非法状态异常 - " + e.getMessage());
            return 0;
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        RaccoonLog.warnTagged(TAG, "setMediaPlayerListene: 设置监听器 - listener=" + (listener != null ? "NOT NULL" : "NULL"));
        this.listener = listener;
    }

    /**
     * Like playAssetFile2, but the looping flag comes from the caller. On IOException the listener
     * is notified but not stored, so the previous listener field stays in place.
     */
    @Override
    public void playAssetFileLooping(AssetFileDescriptor fileDescriptor, PlayerListener listener, boolean isLooping) {
        RaccoonLog.warnTagged(TAG, "========== playAssetFile(带循环) 开始 ==========");
        RaccoonLog.warnTagged(TAG, "playAssetFile: fileDescriptor=" + (fileDescriptor != null ? "NOT NULL" : "NULL"));
        RaccoonLog.warnTagged(TAG, "playAssetFile: listener=" + (listener != null ? "NOT NULL" : "NULL"));
        RaccoonLog.warnTagged(TAG, "playAssetFile: isLooping=" + isLooping);

        try {
            RaccoonLog.warnTagged(TAG, "playAssetFile: 调用 reset()");
            mediaPlayer.reset();

            RaccoonLog.warnTagged(TAG, "playAssetFile: 设置循环播放为 " + isLooping);
            // When true, MediaPlayer restarts the source at its end instead of reporting
            // completion, so no completion callback clears isStarted.
            mediaPlayer.setLooping(isLooping);

            RaccoonLog.warnTagged(TAG, "playAssetFile: 设置数据源");
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());

            this.listener = listener;
            RaccoonLog.warnTagged(TAG, "playAssetFile: 初始化监听器");
            initListeners();

            RaccoonLog.warnTagged(TAG, "playAssetFile: 调用 prepareAsync()");
            mediaPlayer.prepareAsync();
            RaccoonLog.warnTagged(TAG, "playAssetFile: prepareAsync() 调用成功");

        } catch (IOException e) {
            RaccoonLog.infoTagged(TAG, "playAssetFile: 发生 IOException - " + e.getMessage());
            if (listener != null) {
                listener.onError();
            }
            e.printStackTrace();
        }

        RaccoonLog.warnTagged(TAG, "========== playAssetFile(带循环) 结束 ==========");
    }

    @Override
    public boolean isPlaying() {
        boolean playing = false;
        try {
            // isStarted short-circuits the check, so after start this reports true until
            // completion, stop or release, even if the MediaPlayer itself has stopped.
            playing = isStarted || mediaPlayer.isPlaying();
            // This calls mediaPlayer.isPlaying() again; if it throws, the value already assigned
            // above is returned.
            RaccoonLog.debugTagged(TAG, "isPlaying: " + playing + " (isStarted=" + isStarted + ", mediaPlayer.isPlaying=" + mediaPlayer.isPlaying() + ")");
        } catch (IllegalStateException e) {
            RaccoonLog.infoTagged(TAG, "isPlaying: 非法状态异常 - " + e.getMessage());
        }
        return playing;
    }

    /**
     * Called on completion, stop and release; without it, start would treat the player as still
     * playing and ignore the next call.
     */
    @Override
    public void markCompleted() {
        RaccoonLog.debugTagged(TAG, "completedState: 设置 isStarted=false");
        isStarted = false;
    }

    /**
     * Synchronous counterpart of playPathAsync, with no listener. Only IOException is caught, so
     * runtime exceptions from setDataSource or prepare reach the caller.
     */
    @Override
    public void playPathSync(String path) {
        RaccoonLog.warnTagged(TAG, "========== playPath 开始 ==========");
        RaccoonLog.warnTagged(TAG, "playPath: path=" + path);

        try {
            RaccoonLog.warnTagged(TAG, "playPath: 调用 reset()");
            mediaPlayer.reset();

            RaccoonLog.warnTagged(TAG, "playPath: 设置数据源");
            mediaPlayer.setDataSource(path);

            RaccoonLog.warnTagged(TAG, "playPath: 调用 prepare() - 同步准备");
            mediaPlayer.prepare();

            RaccoonLog.warnTagged(TAG, "playPath: prepare() 完成");
        } catch (IOException e) {
            RaccoonLog.infoTagged(TAG, "playPath: 发生 IOException - " + e.getMessage());
            e.printStackTrace();
        }

        RaccoonLog.warnTagged(TAG, "========== playPath 结束 ==========");
    }

    @Override
    public void release() {
        RaccoonLog.warnTagged(TAG, "========== release 开始 ==========");
        RaccoonLog.warnTagged(TAG, "release: 当前 isPlaying=" + isPlaying());

        try {
            if (mediaPlayer != null) {
                RaccoonLog.warnTagged(TAG, "release: 调用 mediaPlayer.reset()");
                mediaPlayer.reset();
                RaccoonLog.warnTagged(TAG, "MediaPlayer 已重置");
            }
        } catch (IllegalStateException e) {
            RaccoonLog.infoTagged(TAG, "release: 重置时发生非法状态异常 - " + e.getMessage());
        } finally {
            // Runs even when reset throws, so the flag is always cleared and focus is always given
            // up.
            markCompleted();
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }

        RaccoonLog.warnTagged(TAG, "========== release 结束 ==========");
    }

    @Override
    public void stop() {
        RaccoonLog.warnTagged(TAG, "========== stop 开始 ==========");
        RaccoonLog.warnTagged(TAG, "stop: 当前 isPlaying=" + isPlaying());

        // isStarted is cleared first, so the isPlaying check below reflects only the MediaPlayer's
        // own state. For example, a source that was prepared but never started reports false, and
        // mediaPlayer.stop() is skipped.
        markCompleted();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }

        try {
            if (isPlaying()) {
                RaccoonLog.warnTagged(TAG, "stop: 调用 mediaPlayer.stop()");
                mediaPlayer.stop();
                RaccoonLog.warnTagged(TAG, "stop: 播放已停止");
            } else {
                RaccoonLog.verboseTagged(TAG, "stop: 播放器未在播放，忽略此次调用");
            }
        } catch (IllegalStateException e) {
            RaccoonLog.infoTagged(TAG, "stop: 非法状态异常 - " + e.getMessage());
        }

        RaccoonLog.warnTagged(TAG, "========== stop 结束 ==========");
    }
}
