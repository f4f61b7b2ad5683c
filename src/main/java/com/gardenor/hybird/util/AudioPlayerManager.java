/*
 * Plays audio through one lazily created shared instance that owns two MediaPlayer instances, one
 * for local file paths and one shared by URL and URI playback. Each play method stops and releases
 * any existing player of its kind, creates a fresh one, sets its data source and calls
 * prepareAsync, and starts playback from the prepared listener. File playback reports its end to a
 * PlaybackControl through onFlipFinished. URL playback reports to an AudioPlayerControl, which
 * receives the player once it is prepared and gets stop on natural end, error, seek completion,
 * failed setup or an explicit stop. No method uses locking.
 */
package com.gardenor.hybird.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResUtils;
import playback.PlaybackControl;

import java.util.HashMap;
import java.util.Map;

public class AudioPlayerManager {

    /**
     * Created on first use by getInstance and kept for the life of the process.
     */
    private static AudioPlayerManager sInstance;

    /**
     * Replaced on every playFile call and released and nulled by stopFilePlayback.
     */
    public MediaPlayer mFilePlayer;
    /**
     * Shared by playUrl and playUri, so starting either one stops and releases whatever the other
     * was playing.
     */
    private MediaPlayer mUrlPlayer;

    /**
     * Set together through setSource; no method in this class reads them.
     */
    public String mSource;
    public String mSourceName;
    /**
     * Receives URL playback events; play and playUri overwrite it, and the listeners read the
     * field when they fire, not when they are registered.
     */
    private AudioPlayerControl mController;

    public static AudioPlayerManager getInstance() {
        // The check-then-create has no lock, so the first call must not race with a call on
        // another thread.
        if (sInstance == null) {
            sInstance = new AudioPlayerManager();
        }
        return sInstance;
    }

    /**
     * Gets onFlipFinished on a natural end of file playback and on every stopFilePlayback call,
     * including those made from playFile's error and seek paths.
     */
    private PlaybackControl mCompletionListener;

    /**
     * 通过路径播放
     *
     * @param path
     */
    public void playFile(final Context context, String path, final boolean isfinsh) {
        // The old player is stopped (only if playing) and released before a new one is made, so
        // only one native file player exists at a time.
        if (null == mFilePlayer) {
            mFilePlayer = new MediaPlayer();
        } else {
            if (mFilePlayer.isPlaying()) {
                mFilePlayer.stop();
            }
            mFilePlayer.release();
            mFilePlayer = null;
            mFilePlayer = new MediaPlayer();
        }

        try {
            // An empty path returns after the fresh player was created, so the previous file stops
            // without mCompletionListener being notified and the new player stays idle until the
            // next call.
            if ("".equals(path)) {
                return;
            }

            // A path that fails isNotEmptyTrimmed also leaves the new player idle with no data
            // source.
            if (StringUtils.isNotEmptyTrimmed(path)) {
                try {
                    // 设置播放
                    mFilePlayer.setDataSource(path);
                    mFilePlayer.prepareAsync();
                    mFilePlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                        @Override
                        public void onSeekComplete(MediaPlayer mediaPlayer) {

                            // A completed seek is treated as the end of playback: the player is
                            // released and the completion listener is notified.
                            stopFilePlayback();
                        }
                    });
                    mFilePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Playback starts only once asynchronous preparation has finished.
                            mFilePlayer.start();
                        }
                    });

                    mFilePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            PromptManager.showToast(context, ResUtils.getLocalizedString("hybird_play_error_load_again"));
                            // stopFilePlayback also notifies mCompletionListener.
                            stopFilePlayback();
                            return false;
                        }
                    });
                    mFilePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (mCompletionListener != null) {
                                // A natural end only notifies; the player is not released until
                                // the next playFile or stopFilePlayback.
                                mCompletionListener.onFlipFinished();
                            }
                        }
                    });

                } catch (Exception e) {
                    // Covers setDataSource, prepareAsync and listener setup failures: the user
                    // sees a toast, the player is released and the listener is notified.
                    PromptManager.showToast(context, ResUtils.getLocalizedString("basiclib_talk_player_error"));
                    stopFilePlayback();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过url播放
     *
     * @param url
     */
    public void playUrl(Context context, String url) {
        if (null == mUrlPlayer) {
            mUrlPlayer = new MediaPlayer();
        } else {
            if (mUrlPlayer.isPlaying()) {
                mUrlPlayer.stop();
            }
            mUrlPlayer.release();
            mUrlPlayer = null;
            mUrlPlayer = new MediaPlayer();
        }
        try {
            // As in playFile, an empty url returns after the old player was already released,
            // leaving a fresh idle player and no controller notification.
            if ("".equals(url)) {
                return;
            }
            if (StringUtils.isNotEmptyTrimmed(url)) {
                // The no-cache header is sent only on the two Uri-based branches below; the plain
                // string data source takes no headers.
                Map<String, String> headers = new HashMap();
                headers.put("Cache-control", "no-cache");

                // for hybird dynamic cache.
                String cacheUrl = DownloadHelper.parseTargetUrl(url);
                // Three cases: no context on a Huawei device uses the app context, the resolved
                // cache Uri and the headers; no context elsewhere uses the original url string
                // without cache resolution; a given context uses it with the resolved Uri and the
                // headers.
                if (context == null) {
                    AppLog.info("[PlayerUtil - createPlayer] context == null");
                    if (AppDeviceInfo.isHuawei()) {
                        // 用Uri 方式设置播放音频

                        AppLog.info("[PlayerUtil - createPlayer] 华为设备, etDataSource(Uri 方式) ");
                        Uri uri = Uri.parse(cacheUrl);
                        mUrlPlayer.setDataSource(AppDeviceInfo.getAppContext(), uri, headers);

                    } else {
                        // 非华为端用音频url方式设置播放音频
                        AppLog.info("[PlayerUtil - createPlayer] 非华为设备，setDataSource(音频url 方式)");
                        // 设置播放
                        mUrlPlayer.setDataSource(url);
                    }
                } else {
                    // 用上下文对象、Uri 方式设置播放音频
                    AppLog.info("[PlayerUtil - createPlayer] context != null， setDataSource(Uri 方式)");
                    Uri uri = Uri.parse(cacheUrl);
                    mUrlPlayer.setDataSource(context, uri, headers);
                }

                mUrlPlayer.prepareAsync();
                mUrlPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        AppLog.info("[mediaPlayer - onSeekComplete] 进度跳转完成回调，调用stop音频方法 :::::: ");
                        // stopUrlPlayer already calls mController.stop, so on this path the
                        // controller receives stop twice.
                        stopUrlPlayer();
                        if (mController != null) {
                            mController.stop();
                        }
                    }
                });
                mUrlPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        AppLog.info("[mediaPlayer - onPrepared] 准备完毕，调用 mPlayer.start() 开始播放 :::::: ");
                        mUrlPlayer.start();
                        if (mController != null) {
                            // Hands the prepared player to the controller so it can work with the
                            // playing instance directly.
                            mController.setPlayer(mediaPlayer);
                        }
                    }
                });

                mUrlPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        AppLog.info("[mediaPlayer - onError] 播放异常回调 :::::: ");
                        stopUrlPlayer();
                        if (mController != null) {
                            mController.stop();
                        }

                        return false;
                    }
                });

                mUrlPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        AppLog.info("[mediaPlayer - onCompletion] 正常播放结束回调 :::::: ");
                        // A natural end only stops the controller; the player stays allocated
                        // until the next play call or an explicit stop.
                        if (mController != null) {
                            mController.stop();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any setup failure (data source, prepare, listeners) releases the player and stops
            // the controller, but shows no toast, unlike playFile and playUri.
            AppLog.error("mediaPlayer 异常，调用stop方法，errMsg : " + e.getMessage());
            stopUrlPlayer();
            e.printStackTrace();
        }
    }

    public void play(Context context, String url, AudioPlayerControl control) {
        // The controller is set before the player is rebuilt; the previous controller receives no
        // stop from this call.
        setController(control);
        playUrl(context, url);
    }

    /**
     * 关闭通过URI方式播放音频|下载
     */
    public void stopUrlPlayback() {
        // With no player this returns before notifying the controller, unlike stopUrlPlayer, which
        // stops the controller even when no player exists.
        if (null == mUrlPlayer) {
            return;
        }
        if (mUrlPlayer.isPlaying()) {
            mUrlPlayer.stop();
            mUrlPlayer.release();
            mUrlPlayer = null;
        } else {
            if (null != mUrlPlayer) {
                mUrlPlayer.release();
                mUrlPlayer = null;
            }
        }
        if (mController != null) {
            mController.stop();
        }
    }

    public void setCompletionListener(PlaybackControl completionListener) {
        this.mCompletionListener = completionListener;
    }

    public void setController(AudioPlayerControl control) {
        this.mController = control;
    }

    public void setSource(String source, String sourceName) {
        this.mSource = source;
        this.mSourceName = sourceName;
    }

    /**
     * 通过uri方式播放音频|下载(一般有token的)
     */
    public void playUri(final Context context, String url, AudioPlayerControl control) {
        // An empty url returns before any state changes, so the current player and controller are
        // left as they were, unlike playUrl.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setController(control);

        // for hybird dynamic cache.
        String cacheUrl = DownloadHelper.parseTargetUrl(url);
        // Always uses the resolved cache Uri, with no headers and no device-specific branch.
        Uri uri = Uri.parse(cacheUrl);

        if (null == mUrlPlayer) {
            mUrlPlayer = new MediaPlayer();
        } else {
            if (mUrlPlayer.isPlaying()) {
                mUrlPlayer.stop();
            }
            mUrlPlayer.release();
            mUrlPlayer = null;
            mUrlPlayer = new MediaPlayer();
        }

        try {
            // 设置播放
            mUrlPlayer.setDataSource(context, uri);
            mUrlPlayer.prepareAsync();
        } catch (Exception e) {
            // Unlike playUrl, this path and the listeners below call mController without a null
            // check, so the control passed in must be non-null.
            try {
                PromptManager.showToast(context, ResUtils.getLocalizedString("basiclib_talk_player_error"));
                stopUrlPlayer();
                mController.stop();
                return;
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                return;
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
                return;
            }
        }
        // Listeners are attached only when setDataSource and prepareAsync succeeded; the catch
        // above returns otherwise.
        try {

            mUrlPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    stopUrlPlayer();
                    mController.stop();
                }
            });
            mUrlPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mUrlPlayer.start();
                    // The controller is given the prepared player just after playback starts, as
                    // in playUrl.
                    mController.setPlayer(mediaPlayer);
                }
            });

            mUrlPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // On a playback error the user is asked to load again, and the player is
                    // released before the controller is stopped.
                    PromptManager.showToast(context, ResUtils.getLocalizedString("hybird_play_error_load_again"));
                    stopUrlPlayer();
                    mController.stop();
                    return false;
                }
            });

            mUrlPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mController.stop();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭播放器
     */
    public void stopFilePlayback() {
        // Both branches release the player and null the field; stop is called first only while it
        // is playing.
        if (null != mFilePlayer && mFilePlayer.isPlaying()) {
            mFilePlayer.stop();
            mFilePlayer.release();
            mFilePlayer = null;
        } else {
            if (null != mFilePlayer) {
                mFilePlayer.release();
                mFilePlayer = null;
            }
        }
        // Runs even when no player existed, so calling this method always reaches the listener if
        // one is set.
        if (mCompletionListener != null) {
            mCompletionListener.onFlipFinished();
        }
    }

    /**
     * 关闭播放器
     */
    public void stopUrlPlayer() {
        // Same release pattern as stopFilePlayback; the controller is stopped whether or not a
        // player existed.
        if (null != mUrlPlayer && mUrlPlayer.isPlaying()) {
            mUrlPlayer.stop();
            mUrlPlayer.release();
            mUrlPlayer = null;
        } else {
            if (null != mUrlPlayer) {
                mUrlPlayer.release();
                mUrlPlayer = null;
            }
        }
        if (mController != null) {
            mController.stop();
        }
    }
}
