/*
 * Plays synthesized speech files through ExoPlayer and reports each stage to a
 * QCloudPlayerCallback. Both enqueue methods record the text and key, then hand a file to
 * playFile. playFile appends it to the ExoPlayer playlist and prepares the player once per run.
 * The player listener maps READY to onPlaybackPrepared and ENDED to onPlaybackCompleted. A 16 ms
 * timer posts ticks to ProgressHandler on the player's looper, which reads ready, paused,
 * currentText and progressIndex from this object. pause, resume, stop and destroy toggle those
 * flags. destroy releases the player and cancels the timer, and the next playFile rebuilds both.
 */
package com.gardenor.belvero.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.gardenor.belvero.util.AiConversationLogger;
import com.gardenor.belvero.util.WavFileCreator;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QplayerErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于ExoPlayer的TTS音频播放
 */
public class TtsPlayer {
    /**
     * Values held by the state field: PLAYING once prepared, PAUSED after stopPlayer, ERROR after
     * a playback error.
     */
    public static int STATE_IDLE = 0x00;
    public static int STATE_PLAYING = 0x01;
    public static int STATE_PAUSED = 0x02;
    public static int STATE_ERROR = 0x03;

    private Context context;
    private QCloudPlayerCallback callback;
    private String tag = "TTSExoPlayer";

    /**
     * Every file handed to playFile is added here; releaseTempFiles marks them for deletion at VM
     * exit but does not empty the list.
     */
    private List<File> tempFiles = new ArrayList<>();
    /**
     * Three parallel lists get one entry per enqueue and are only cleared by stop or destroy, so
     * getQueueSize counts enqueues since then, not files left to play.
     */
    private List<String> pendingTexts;
    private List<String> pendingKeys;//播放的语音key
    private List<Boolean> pendingFromBytes;
    /**
     * Overwritten by every playFile, so it holds the most recently enqueued text, which
     * ProgressHandler measures progress against.
     */
    private String currentText;//当前正在播放的TTS文本

    private SimpleExoPlayer player;//播放ExoPlayer
    /**
     * True from the player's READY state until a stop, an error or destroy; ProgressHandler
     * ignores ticks while it is false.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    private volatile boolean paused = false;
    /**
     * Set when the playlist ends during a pause, so resume reports a stop instead of preparing
     * again.
     */
    private volatile boolean completedWhilePaused = false;
    private AtomicInteger state = new AtomicInteger(STATE_IDLE);
    private int progressIndex;//已回调进度的字符数
    /**
     * Guards player.prepare so it runs once per run; completion, stop and destroy reset it so the
     * next enqueue prepares again.
     */
    Boolean prepareCalled = false;
    private Timer timer;
    private Handler progressHandler;
    private Player.Listener playerListener;

    public TtsPlayer(QCloudPlayerCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        player = new SimpleExoPlayer.Builder(context)
                .build();
        pendingTexts = new ArrayList<>();
        pendingKeys = new ArrayList<>();
        pendingFromBytes = new ArrayList<>();
        currentText = "";
        progressIndex = 0;
        playerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // 播放已完成
                    onPlaybackCompleted(player);
                } else if (playbackState == Player.STATE_READY) {
                    // 播放已准备好
                    onPlaybackPrepared(player);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // 播放出错
                onPlaybackError();
                AiConversationLogger.instance.logError(tag, "onPlayerError = " + error.getMessage());
            }

        };
        player.addListener(playerListener);

        // 进度Handler
        progressHandler = new ProgressHandler(this, player.getApplicationLooper(), callback);
        startProgressTimer();

        //开始必须是非pause状态、否则Handler消息会一直被拦截
        paused = false;
    }

    /**
     * Runs with a fixed delay of 16 ms, starting immediately; the task only posts an empty
     * message, and all player reads happen in the handler.
     */
    private void startProgressTimer() {
        final Handler handler = progressHandler;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 16);
    }

    /**
     * Package-private accessors exist for ProgressHandler, which reads this player's state on each
     * tick.
     */
    String getTag() {
        return tag;
    }

    String getCurrentText() {
        return currentText;
    }

    int getProgressIndex() {
        return progressIndex;
    }

    void setProgressIndex(int progressIndex) {
        this.progressIndex = progressIndex;
    }

    AtomicBoolean getReady() {
        return ready;
    }

    SimpleExoPlayer getPlayer() {
        return player;
    }

    boolean isPaused() {
        return paused;
    }

    private void releaseTempFiles() {
        for (int i = 0; i < tempFiles.size(); i++) {
            File file = tempFiles.get(i);
            file.deleteOnExit();
        }
        pendingFromBytes.clear();
    }

    //播放单个文件
    private void playFile(File file, String text) {

        // After destroy the player is null, so a new one is built with the same listener, and the
        // timer is restarted if destroy cancelled it.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context)
                    .build();
            player.addListener(playerListener);
            if (timer == null) {
                startProgressTimer();
            }
        }

        try {

            // The file is recorded before any playback step, so it is tracked even if a later step
            // throws.
            tempFiles.add(file);

            AiConversationLogger.instance.logInfo(tag, "play file = " + text + " path = " + file.getName());
            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
            // Appending to the playlist lets queued files play one after another, and
            // playWhenReady starts playback as soon as preparation finishes.
            player.addMediaItem(mediaItem);
            player.setPlayWhenReady(true);
            // Progress is reset for the newest file even if an earlier file is still playing.
            progressIndex = 0;
            currentText = text;

            // Prepare only once per run and never while paused; a file added during playback just
            // extends the playlist, and a file added while paused waits for resume to call
            // prepare.
            if (!paused && !player.isPlaying() && !prepareCalled) {
                player.prepare();
                prepareCalled = true;
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onTTSPlayError(new QPlayerError(e, QplayerErrorCode.QPLAYER_ERROR_CODE_EXCEPTION));
            }
            AiConversationLogger.instance.logError(tag, "playAudio Exception:" + e + " , " + state.get());
        }
    }

    //停止当前播放
    private void stopPlayer() {
        // Used when the playlist ends; stop keeps the player instance and fires onTTSPlayStop, and
        // ready = false halts progress ticks.
        ready.set(false);
        state.set(STATE_PAUSED);
        player.stop();//停止但资源不释放
        if (callback != null) {
            callback.onTTSPlayStop();
        }
    }

    //停止释放播放资源
    private QPlayerError releasePlayer(boolean release) {
        // Sets paused so progress ticks stop; stop and destroy reset it afterwards. Exceptions are
        // swallowed and null is always returned.
        try {
            AiConversationLogger.instance.logInfo(tag, "stopAudio");
            paused = true;
            if (player != null) {
                player.stop();

                if (release) {
                    player.release();
                    player = null;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 销毁内部播放器资源。
     *
     * @return 始终返回null
     */
    public QPlayerError destroy() {
        AiConversationLogger.instance.logInfo(tag, "DestroyPlay");
        // Releasing nulls the player, and cancelling the timer ends progress ticks until playFile
        // builds both again.
        QPlayerError error = releasePlayer(true);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        pendingTexts.clear();
        pendingKeys.clear();
        ready.set(false);
        paused = false;
        prepareCalled = false;
        if (callback != null) {
            callback.onTTSPlayStop();
        }
        return error;
    }

    /**
     * 暂停播放。
     * <p>
     * 仅在播放状态下生效
     *
     * @return 始终返回null
     */
    public QPlayerError pause() {
        if (player == null) {
            return null;
        }
        // Only PLAYING pauses. The player is stopped, not released, and new files wait for
        // resume.
        if (state.get() == STATE_PLAYING) {
            paused = true;
            player.stop();//停止但资源不释放
            if (callback != null) {
                callback.onTTSPlayPause();
            }
        }

        return null;
    }

    /**
     * 恢复播放。
     * <p>
     * 仅在暂停状态下生效
     *
     * @return 始终返回null
     */
    public QPlayerError resume() {
        // Only acts after pause, stop inside releasePlayer, or a completion that arrived while
        // paused.
        if (!paused) {
            return null;
        }
        paused = false;

        if (completedWhilePaused) {//处理播放完成时处于暂停状态
            stopPlayer();
            completedWhilePaused = false;
        } else {
            if (player == null) {
                return null;
            }
            // The player was stopped by pause, so it must be prepared again to continue.
            player.prepare();
        }
        if (callback != null) {
            callback.onTTSPlayResume();
        }

        return null;
    }

    /**
     * 停止本地播报并清空队列。
     *
     * @param bForce 当前未使用
     * @return 始终返回null
     */
    public QPlayerError stop(boolean bForce) {
        AiConversationLogger.instance.logInfo(tag, "StopPlay");
        // Stops without releasing; clearing the playlist and resetting prepareCalled makes the
        // next enqueue start a fresh run.
        QPlayerError error = releasePlayer(false);
        releaseTempFiles();
        if (player != null) {
            player.clearMediaItems();
        }

        pendingTexts.clear();
        pendingKeys.clear();
        ready.set(false);
        paused = false;
        prepareCalled = false;
        if (callback != null) {
            callback.onTTSPlayStop();
        }
        return error;
    }

    /**
     * 提交一个MP3音频文件进行播放。
     * <p>
     * 非暂停状态下立即开始播放
     *
     * @param file     mp3文件
     * @param text     文本内容
     * @param speechId 语音key
     * @return 文件不可读时返回错误，否则返回null
     */
    public synchronized QPlayerError enqueueFile(File file, String text, String speechId) {
        // A null file, a missing file, or a security error on the existence check all report
        // AUDIO_READ_FAILEDL, and nothing is queued.
        if (file == null) {
            return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
        }

        try {
            if (!file.exists()) {
                return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
            }
        } catch (SecurityException e) {
            return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
        }

        // Each enqueue adds one entry to all three lists so their indexes stay aligned; the method
        // is synchronized on this instance.
        pendingTexts.add(text);
        pendingKeys.add(speechId);
        pendingFromBytes.add(false);
        // While paused the file is queued and plays after resume.
        playFile(file, text);
        return null;
    }

    /**
     * 提交一个MP3音频文件内容进行播放。
     * <p>
     * 内容写入临时文件后，非暂停状态下立即开始播放
     *
     * @param mp3Bytes mp3格式的文件内容
     * @param text     文本内容
     * @param speechId 语音key
     * @return 内容为空或写入失败时返回错误，否则返回null
     */
    public synchronized QPlayerError enqueueBytes(byte[] mp3Bytes, String text, String speechId) {
        if (mp3Bytes == null) {
            return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
        }

        try {
            // The bytes go to a new file from WavFileCreator, closed in finally; an IOException
            // returns UNKNOW and nothing is queued, because the lists are only updated after the
            // write succeeds.
            File file = WavFileCreator.instance.createFile();
            OutputStream os = new FileOutputStream(file);
            try {
                os.write(mp3Bytes);
                os.flush();
            } finally {
                os.close();
            }
            pendingTexts.add(text);
            pendingKeys.add(speechId);
            pendingFromBytes.add(true);
            playFile(file, text);
        } catch (IOException ep) {
            return new QPlayerError(ep, QplayerErrorCode.QPLAYER_ERROR_CODE_UNKNOW);
        }

        return null;
    }

    public int getQueueSize() {
        return pendingTexts.size();
    }

    public void onPlaybackCompleted(SimpleExoPlayer mp) {
        // 播放完成处理逻辑
        AiConversationLogger.instance.logInfo(tag, "onCompletion " + currentText
                + " getCurrentPosition = " + mp.getCurrentPosition() + " , getDuration = " + mp.getDuration()
        );

        // During a pause the stop is deferred to resume; otherwise prepareCalled is cleared so the
        // next enqueue prepares again.
        if (paused) {//播放完成时处于暂停状态
            completedWhilePaused = true;
        } else {
            prepareCalled = false;
            stopPlayer();
        }
    }

    /**
     * Reports a stop, then the error; ready = false halts progress ticks, and state becomes ERROR,
     * so pause does nothing until a later READY.
     */
    public boolean onPlaybackError() {
        if (callback != null) {
            callback.onTTSPlayStop();
        }
        ready.set(false);
        state.set(STATE_ERROR);
        if (callback != null) {
            callback.onTTSPlayError(new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_EXCEPTION));
        }
        return false;
    }

    public void onPlaybackPrepared(SimpleExoPlayer mp) {
        // 播放准备就绪处理逻辑
        ready.set(true);
        state.set(STATE_PLAYING);

        if (callback != null) {
            callback.onTTSPlayStart();
        }
        AiConversationLogger.instance.logInfo(tag, "onPrepared " + currentText
                + " getCurrentPosition = " + mp.getCurrentPosition() + " , getDuration = " + mp.getDuration()
        );
    }
}
