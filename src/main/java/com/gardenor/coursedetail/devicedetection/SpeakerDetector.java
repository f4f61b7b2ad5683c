/*
 * Tests the speaker by playing a bundled raw audio clip through a MediaPlayer and reporting
 * prepared, completion and error events through PlaybackCallback. setupPlayer must run before
 * prepareAudio, because prepareAudio uses the player without a null check. Completion releases the
 * player and sets the field to null, so another setupPlayer call is needed before the next
 * prepareAudio. release can be called at any time and does nothing once the player is gone.
 */
package com.gardenor.coursedetail.devicedetection;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.gardenor.coursedetail.R;

/**
 * 扬声器检测
 */
public class SpeakerDetector {
    /**
     * Null until setupPlayer runs, and null again after release.
     */
    private MediaPlayer mediaPlayer;

    /**
     * MediaPlayer 播放回调
     */
    public interface PlaybackCallback {
        void onPrepared();
        void onCompletion();
        void onError(String message);
    }

    /**
     * 设置播放器监听回调事件
     */
    public void setupPlayer(Context context) {
        mediaPlayer = new MediaPlayer();

        // 设置播放音频流类型
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();
        mediaPlayer.setAudioAttributes(audioAttributes);

        // 播完自动释放
        mediaPlayer.setOnCompletionListener(mp -> {
            release();
        });
    }

    /**
     * 准备播放音频
     * @param context 上下文
     * @param callback 控制主动播放回调
     */
    public void prepareAudio(Context context, PlaybackCallback callback) {
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.device_detection_audio);

            // reset returns the player to the idle state, so setDataSource is allowed even if the
            // player was prepared before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            // The descriptor is closed once its offset and length have been handed to the player.
            afd.close();

            mediaPlayer.prepareAsync();

            // Playback starts as soon as preparation finishes; onPrepared fires after start.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                callback.onPrepared();
            });

            // 完成回调
            mediaPlayer.setOnCompletionListener(mp -> {
                release(); // 自动释放资源
                callback.onCompletion();
            });

            // 错误处理
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                callback.onError("播放错误 [代码:" + what + "/" + extra + "]");
                return true;
            });

        } catch (Exception e) {
            Log.e("SpeakerDetector", "初始化异常: " + e.getMessage());
            // This also covers a NullPointerException when setupPlayer was not called or the
            // player was already released. The message passed on can be null.
            callback.onError(e.getMessage());
        }
    }

    /**
     * 主动释放资源
     */
    public void release() {
        if (mediaPlayer != null) {
            // Stops an active playback before releasing the player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
