/*
 * Keeps one process-wide MediaPlayer that plays one audio URL at a time and reports state changes
 * to a single AudioPlayerControl callback. A play call with a new URL resets the player, sets the
 * resolved source and prepares it asynchronously, and onPrepared then starts playback. A play call
 * with the same URL only calls start on the player that is already loaded. currentUrl records what
 * is loaded; reset, stop, release, onError and a failed setup clear it so the next play prepares
 * afresh. The public control methods are synchronized on the instance, but the listener callbacks
 * are not.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.util.ResourceUtil;

/**
 * @desc 语音播放器
 */
public final class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Created lazily by the synchronized getInstance and kept for the life of the process.
     */
    private static AudioPlayer instance;
    private MediaPlayer mediaPlayer;
    private AudioPlayerControl callback;
    private String currentUrl;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
    }

    public synchronized void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (callback != null) {
                callback.pause();
            }
        }
    }

    /**
     * @desc 释放资源
     */
    public synchronized void release() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A released MediaPlayer cannot be reused, so nulling the field makes the next reset
        // create a new one.
        this.mediaPlayer = null;
        callback = null;
        currentUrl = "";
    }

    /**
     * @desc reset为播放准备状态，并初始化事件
     */
    public synchronized void reset() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the player to the idle state so setDataSource can be called again. The
        // error, prepared and completion listeners are attached on every reset, so a newly created
        // player gets them too.
        mediaPlayer.reset();
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        currentUrl = "";
    }

    /**
     * @desc 播放URL地址录音
     */
    public synchronized void play(Context ctx, String url, AudioPlayerControl control) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The callback is replaced on every non-empty call, even when the same URL is resumed, so
        // only the latest caller receives events.
        this.callback = control;
        if (!TextUtils.equals(currentUrl, url)) {
            reset();
            // The URL is stored before parseTargetUrl rewrites it, so the same-URL check compares
            // the caller's string, not the resolved one.
            currentUrl = url;

            // 设置文件播放路径
            url = DownloadHelper.parseTargetUrl(url);
            try {
                mediaPlayer.setDataSource(url); // url
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // Clearing currentUrl makes a retry with the same URL prepare again instead of
                // calling start on a player that was never prepared.
                currentUrl = "";
                PromptManager.showToast(ctx, ResourceUtil.getLocalizedString("basiclib_talk_player_error"));
                if (callback != null) {
                    callback.stop();
                }
            }
        } else {
            try {
                // This branch assumes the same URL is already prepared, for example when resuming
                // after pause. A start in an invalid state throws IllegalStateException, which is
                // only logged.
                mediaPlayer.start();// prepare completed
                if (callback != null) {
                    callback.setPlayer(mediaPlayer);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                // 初始化播放实例
                reset();
                if (callback != null) {
                    callback.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentUrl = "";
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 播放完成后通知停止
        if (callback != null) {
            // currentUrl is kept here, so a later play with the same URL calls start on the
            // completed player, which plays it again from the beginning.
            callback.stop();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        currentUrl = "";
        if (callback != null) {
            callback.stop();
        }
        // Returning false makes MediaPlayer also call onCompletion, so callback.stop can run once
        // here and again from onCompletion.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (callback != null) {
            callback.setPlayer(mp);
        }
        mediaPlayer.start();// prepare completed
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // A completed seek rewinds to the start and pauses, and the callback is told about the
        // pause.
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();
        if (callback != null) {
            callback.pause();
        }
    }
}
