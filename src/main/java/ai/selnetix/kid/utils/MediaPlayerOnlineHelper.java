/*
 * Plays audio from a URL by caching it on disk first and then handing the local file to
 * MediaPlayerHelper. The cache name is the URL's MD5 hash plus an extension guessed from the URL.
 * A cached file plays at once; otherwise the audio downloads to a .temp name, is moved into place,
 * and then plays. The isPlaying flag covers the download time, when the shared player is not yet
 * sounding, and is cleared on completion, on error or on failure.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.gardenor.basiclib.common.utils.LevelLogger;

import java.io.File;

public class MediaPlayerOnlineHelper {


    private static final String TAG = "MediaPlayerOnlineHelper";
    /**
     * True from the start of playOnline until completion or an error; isPlaying combines it with
     * the player's own state.
     */
    private boolean isPlaying = false;
    private DownloadUtil downloadUtil = new DownloadUtil();

    private volatile static MediaPlayerOnlineHelper instance;

    public static MediaPlayerOnlineHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerOnlineHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerOnlineHelper();
                }
            }
        }
        return instance;
    }

    private MediaPlayer getMediaPlayer() {
        return MediaPlayerHelper.getInstance().getMediaPlayer();
    }

    /**
     * Wraps both callbacks so the flag is cleared before the caller's listeners run.
     */
    private void playFile(Context context, String filePath, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener) {
        MediaPlayerHelper.getInstance().playFile(context, filePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            }
        }, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                isPlaying = false;
                if (errorListener != null) {
                    return errorListener.onError(mp, what, extra);
                }
                return false;
            }
        });
    }

    public boolean isPlaying() {
        return isPlaying || MediaPlayerHelper.getInstance().isPlaying();
    }

    public synchronized void playOnline(final Context context, String url, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener) {
        isPlaying = true;
        try {
            String prefix = "mp3";
            // The first matching extension wins and mp3 is the default. For example,
            // ".../a.mp4?f=x.mp3" gives mp3 because .mp3 is tested first.
            if (url.contains(".mp3")) {
                prefix = "mp3";
            } else if (url.contains(".wav")) {
                prefix = "wav";
            } else if (url.contains(".aac")) {
                prefix = "aac";
            } else if (url.contains(".m4a")) {
                prefix = "m4a";
            } else if (url.contains(".3gp")) {
                prefix = "3gp";
            } else if (url.contains(".amr")) {
                prefix = "amr";
            } else if (url.contains(".mp4")) {
                prefix = "mp4";
            }
            // The same URL always maps to the same cache file, so a repeat play skips the
            // download.
            String fileName = EncriptUtils.md5Encode(url) + "." + prefix;
            String directory = FileUtils.createCachePath(context, "audioCache");
            final String filePath = FileUtils.getCachePath(context, "audioCache", fileName);
            if (FileUtils.fileIsExist(filePath)) {
                playFile(context, filePath, listener, errorListener);
            } else {
                // Writing to a .temp name and renaming afterwards keeps a partial download from
                // being found as a cached file.
                downloadUtil.download(url, directory, fileName + ".temp", new DownloadUtil.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(String url, File file) {
                        LevelLogger.logFileOnly(TAG, "onDownloadSuccess() called with: url = [" + url + "], filePath = [" + filePath + "], size = ["+ FileUtils.getFileSize(filePath) + "]");
                        FileUtils.moveFile(filePath + ".temp", filePath);
                        playFile(context, filePath, listener, errorListener);
                    }

                    @Override
                    public void onDownloading(String url, int progress) {

                    }

                    @Override
                    public void onDownloadFailed(String url, Exception e) {
                        LevelLogger.logError(TAG, "onDownloadFailed() called with: url = [" + url + "], e = [" + e + "]");
                        isPlaying = false;
                        if (errorListener != null) {
                            // A download failure reports code 10001 with extra 1; a setup
                            // exception below uses extra 2.
                            errorListener.onError(getMediaPlayer(), 10001, 1);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LevelLogger.logThrowable(TAG, e);
            isPlaying = false;
            if (errorListener != null) {
                errorListener.onError(getMediaPlayer(), 10001, 2);
            }
        }
    }

    public synchronized void stop() {
        // Cancels any download in progress before stopping the shared player.
        if (downloadUtil.isDownloading()) {
            downloadUtil.cancel();
        }
        MediaPlayerHelper.getInstance().stop();
    }
}
