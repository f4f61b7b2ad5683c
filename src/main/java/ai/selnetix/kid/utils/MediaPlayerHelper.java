/*
 * Plays one sound at a time, from an app asset or a file path, through a single MediaPlayer held
 * by a process-wide singleton. Each play call resets the existing player or creates one, asks
 * HeadsetPlugReceiver.checkSpeaker to correct the route, prepares synchronously, starts, and then
 * attaches a completion listener. The play, pause, resume, stop, release and position methods
 * synchronize on the instance, and pause and resume share the saved position. release only drops
 * the reference while sound is still playing, and the completion listener later frees that
 * detached player.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.gardenor.basiclib.common.utils.LevelLogger;

public class MediaPlayerHelper {
    private static final String TAG = "MediaPlayerHelper";
    private MediaPlayer mediaPlayer = null;
    private boolean isPaused = false;
    private int position = 0;
    /**
     * Logs the error and returns false, which under the MediaPlayer contract means the completion
     * listener is then called as well.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            LevelLogger.logFileOnly(TAG, "onError() called with: mediaPlayer = [" + mediaPlayer + "], what = [" + what + "], extra = [" + extra + "]");
            return false;
        }
    };

    public synchronized void playAsserts(Context context, String path, MediaPlayer.OnCompletionListener listener) {
        playAsserts(context, path, listener, null);
    }

    public synchronized void playFile(Context context, String filePath, MediaPlayer.OnCompletionListener listener) {
        playFile(context, filePath, listener, null);
    }

    public synchronized void playAsserts(Context context, String path, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener) {
        // The error listener is attached only when the player is created, so a reused player keeps
        // the one from the call that created it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    LevelLogger.logFileOnly(TAG, "onError() called with: mediaPlayer = [" + getMediaPlayer() + "], what = [" + what + "], extra = [" + extra + "]");
                    if (errorListener != null) {
                        return errorListener.onError(mediaPlayer, what, extra);
                    }
                    return false;
                }
            });
        } else {
            try {
                // reset returns the existing player to the idle state so a new data source can be
                // set.
                mediaPlayer.reset();
            } catch (Exception e) {
                LevelLogger.logThrowable(TAG, e);
            }
        }
        isPaused = false;
        // Routing errors are logged and swallowed so they cannot stop playback from starting.
        try {
            HeadsetPlugReceiver.checkSpeaker(context);
        } catch (Exception e) {
            LevelLogger.logThrowable(TAG, e);
        }
        try {
            int streamType = getAudioStreamType();
            AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(path);
            // Passes the offset and length because an asset descriptor can point inside a larger
            // packaged file. The descriptor is closed once setDataSource has returned.
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.setVolume(1f, 1f);
            // The stream type has to be set before prepare to take effect.
            mediaPlayer.setAudioStreamType(streamType);
            // prepare blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Runs only when getAudioStreamType returns STREAM_VOICE_CALL.
            if (streamType == AudioManager.STREAM_VOICE_CALL) {
                setSpeakerphoneOn(context);
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (listener != null) {
                        listener.onCompletion(mediaPlayer);
                    }
                    // If release detached this player while it was still playing, the field no
                    // longer points at it, so it is freed here after the caller's listener runs.
                    if (getMediaPlayer() != mediaPlayer) { // 中途被外部中断了
                        mediaPlayer.release();
                    }
                }
            });
        } catch (Exception e) {
            LevelLogger.logThrowable(TAG, e);
            // On any setup failure the player is released and the field cleared, so the error
            // callback receives null as the player, with code 10000 and extra 1.
            release();
            if (errorListener != null) {
                errorListener.onError(mediaPlayer, 10000, 1);
            }
        }
    }

    /**
     * Same flow as playAsserts, except that the source is a path string handed straight to
     * setDataSource.
     */
    public synchronized void playFile(Context context, String filePath, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    LevelLogger.logFileOnly(TAG, "onError() called with: mediaPlayer = [" + getMediaPlayer() + "], what = [" + what + "], extra = [" + extra + "]");
                    if (errorListener != null) {
                        return errorListener.onError(mediaPlayer, what, extra);
                    }
                    return false;
                }
            });
        } else {
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                LevelLogger.logThrowable(TAG, e);
            }
        }
        isPaused = false;
        try {
            HeadsetPlugReceiver.checkSpeaker(context);
        } catch (Exception e) {
            LevelLogger.logThrowable(TAG, e);
        }
        try {
            int streamType = getAudioStreamType();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setAudioStreamType(streamType);
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (streamType == AudioManager.STREAM_VOICE_CALL) {
                setSpeakerphoneOn(context);
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (listener != null) {
                        listener.onCompletion(mediaPlayer);
                    }
                    if (getMediaPlayer() != mediaPlayer) { // 中途被外部中断了
                        mediaPlayer.release();
                    }
                }
            });
        } catch (Exception e) {
            LevelLogger.logThrowable(TAG, e);
            release();
            if (errorListener != null) {
                errorListener.onError(mediaPlayer, 10000, 1);
            }
        }
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static MediaPlayerHelper instance;

    private MediaPlayerHelper() {
    }

    public static MediaPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the music stream, so the voice-call speakerphone branch in the play methods is
     * skipped.
     */
    public int getAudioStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    /**
     * Returns 0 when there is no player; getDuration below does the same.
     */
    public synchronized long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public synchronized long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * Not synchronized. An exception from the player's state check is logged and reported as not
     * playing.
     */
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null) {
                boolean isPlaying = mediaPlayer.isPlaying();
                if (isPlaying) {
                    return true;
                }
            }
        } catch (Exception ex) {
            LevelLogger.logThrowable(TAG, ex);
        }
        return false;
    }

    /**
     * Compares the manufacturer and the model against fixed strings, exactly and case-sensitively.
     */
    public boolean isXiaomi8() {// Build.MANUFACTURER=Xiaomi Build.MODEL=MI 8

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if ("Xiaomi".equals(manufacturer) && "MI 8".equals(model)) {
            return true;
        }
        return false;
    }

    public synchronized void pause() {
        // Only a playing player is paused, and its position is saved for resume.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            position = mediaPlayer.getCurrentPosition();
            isPaused = true;
        }
    }

    public synchronized void release() {
        isPaused = false;
        if (mediaPlayer == null) {
            return;
        }
        // 仅在未播放时释放
        if (!isPlaying()) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                LevelLogger.logThrowable(TAG, e);
            }
        }
        // The field is cleared even when the player is still sounding; the completion listener in
        // the play methods releases that detached player when it ends.
        mediaPlayer = null;
    }

    public synchronized void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Restarts only from a saved position above 0. A pause taken at 0 ms just clears
            // isPaused without starting playback.
            if (position > 0) {
                mediaPlayer.seekTo(position);
                mediaPlayer.start();
                position = 0;
            }
            isPaused = false;
        }
    }

    /**
     * The loudspeaker is turned on unless a wired headset is plugged in.
     */
    public void setSpeakerphoneOn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        audioManager.setSpeakerphoneOn(!isWiredHeadsetOn);
    }

    public synchronized void stop() {
        isPaused = false;
        position = 0;
        if (mediaPlayer == null) {
            return;
        }
        // Returns without stopping when not playing, so a paused player stays paused although
        // position and isPaused are already cleared.
        if (!mediaPlayer.isPlaying()) {
            return;
        }
        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            LevelLogger.logThrowable(TAG, e);
            // If stop throws, the player is released and dropped so the next play call creates a
            // new one.
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e2) {
                LevelLogger.logThrowable(TAG, e2);
            }
        }
    }

}
