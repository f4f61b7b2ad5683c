/*
 * A process-wide singleton that plays one audio clip at a time from a URI, a path or a raw
 * resource through a single MediaPlayer. Each prepare call replaces the listener and user data,
 * builds a fresh player that reports back to this object, and starts asynchronous preparation;
 * onPrepared then hands the player to the listener and starts it. Completion, errors, explicit
 * stops and release all go through finishPlayback. It frees the player, optionally records where
 * playback stopped, and calls the listener's onPlayStopped at most once. playState follows that
 * path through the codes listed at its field.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.util.PromptManager;

public class MediaPlayerManager implements MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, StatusCodes {
    /**
     * Callbacks for one playback. onPlayPrepared runs just before the player starts. onPlayStopped
     * runs when playback ends, with the user data given at start and a state code: 8 on
     * completion, 0 or the given state on a stop, a MediaPlayer error code, or a negative prepare
     * code.
     */
    public static interface PlayerListener {
        public void onPlayPrepared(MediaPlayer player, Object userdata);

        public void onPlayStopped(Object userdata, int stateType);
    }

    /**
     * No-op implementation. prepareRawRes installs one when no callback is given, so onPrepared
     * still starts the player.
     */
    public static class PlayerListenerAdapter implements PlayerListener {
        @Override
        public void onPlayPrepared(MediaPlayer player, Object userdata) {
        }

        @Override
        public void onPlayStopped(Object userdata, int stateType) {
        }
    }

    private MediaPlayer player;
    private PlayerListener listener;
    private Object userData;
    /**
     * Playback position in milliseconds, saved by finishPlayback; -1 means the current playback
     * does not record a position, and 0 or more means it does.
     */
    private int startPosition = 0;

    // 0 空闲, 2 准备中, 4 失败, 5 无监听, 6 播放中, 8 播放完成
    private int playState = 0;

    private static MediaPlayerManager instance;

    private MediaPlayerManager() {
    }

    /**
     * 以URI的方式播放音频，记录播放位置
     */
    public static MediaPlayer playUri(Context context, String uri, PlayerListener callback, Object userData) {
        // Position 0 turns on position recording in finishPlayback.
        return getInstance().prepareUri(context, uri, callback, userData, 0, false);
    }

    public static MediaPlayer playUriWithLoop(Context context, String uri, PlayerListener callback, Object userData, boolean isLoop) {
        // Passes -1, so this variant never records a position, whatever isLoop is.
        return getInstance().prepareUri(context, uri, callback, userData, -1, isLoop);
    }

    /**
     * 以URI的方式播放音频，不记录播放位置
     */
    public static MediaPlayer playUriOnce(Context context, String uri, PlayerListener callback, Object userData) {
        return getInstance().prepareUri(context, uri, callback, userData, -1, false);
    }

    /**
     * 播放raw下面的音频文件
     */
    public static MediaPlayer playRawRes(Context context, int resID, PlayerListener callback) {
        return getInstance().prepareRawRes(context, resID, callback);
    }

    /**
     * 播放暂停
     */
    public static void pausePlayer() {
        if (getInstance().player == null) {
            return;
        }
        // Neither pause nor resume updates playState.
        getInstance().player.pause();
    }

    /**
     * 播放恢复
     *
     * @return 播放器是否存在
     */
    public static boolean resumePlayer() {
        if (getInstance().player == null) {
            return false;
        }
        getInstance().player.start();
        return true;
    }

    /**
     * 停止播放器
     */
    public static void stopPlayer(boolean clearListener) {
        stopPlayerWithState(clearListener, 0);
    }

    /**
     * 释放播放器: the current playback ends and its player is released; the listener is told.
     */
    public static void release() {
        if (instance == null) {
            return;
        }
        // Same effect as stopPlayer(false): the listener is kept, so it still receives
        // onPlayStopped with state 0.
        instance.finishPlayback(false, 0);
    }

    /**
     * 撤销播放器，并设置播放状态
     *
     * @param clearListener
     * @param state
     */
    public static void stopPlayerWithState(boolean clearListener, int state) {
        if (instance == null) {
            return;
        }
        // With clearListener true, the listener is dropped before finishPlayback would call it, so
        // no onPlayStopped is sent.
        instance.finishPlayback(clearListener, state);
    }

    /**
     * A new MediaPlayer is created for every playback; the old one is reset and released first.
     * This object is registered for all four callbacks, so they reach the singleton.
     */
    private void resetPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
            player.release();
            player = null;
            player = new MediaPlayer();
        }

        playState = 0;

        player.setOnSeekCompleteListener(this);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
    }

    public Object getUserData() {
        return userData;
    }

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {//双重检查，加锁后再确认是否已实例化
                    instance = new MediaPlayerManager();
                }
            }
        }

        return instance;
    }

    public MediaPlayer prepareRawRes(Context context, int resID, PlayerListener callback) {
        // The previous listener is replaced before the old player is torn down, so this call sends
        // it no onPlayStopped.
        this.listener = callback;
        this.userData = null;
        this.startPosition = -1;
        try {
            resetPlayer();

            AssetFileDescriptor afd = null;
            try {
                //设置播放源，准备播放
                afd = context.getResources().openRawResourceFd(resID);
                // Returning here leaves the new listener in place and a fresh idle player with
                // playState 0.
                if (afd == null) return null;
                playState = 2;
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor can be closed once setDataSource has taken it; the catch block
                // also closes it if an exception occurs.
                afd.close();
                // Without a listener, onPrepared would release the player instead of starting it,
                // so a no-op adapter stands in.
                if (listener == null)
                    this.listener = new PlayerListenerAdapter();
                player.prepareAsync();
            } catch (Exception e) {
                if (afd != null) {
                    try {
                        afd.close();
                    } catch (Exception ignored) {
                    }
                }
                // -10001 covers every failure in this block, including prepareAsync. handleError
                // releases the player, so null is returned.
                handleError(e, -10001);
                return null;
            }
        } catch (Exception e) {
            // Reached when resetPlayer itself throws; the player field is still returned, possibly
            // null.
            showErrorToast(-10003);
            playState = 4;
            e.printStackTrace();
        }
        return player;
    }

    public MediaPlayer prepareUri(Context context, String uri, PlayerListener callback, Object userData, int position, boolean isLoop) {
        // An empty URI returns null before the current player, listener or user data is touched.
        if (TextUtils.isEmpty(uri)) return null;
        this.listener = callback;
        this.userData = userData;
        this.startPosition = position;
        try {
            resetPlayer();
            try {
                playState = 2;
                // With no context the string is passed as a plain path or URL; with a context it
                // is parsed as a Uri. Only a failure of setDataSource(context, Uri) maps to
                // -10001, and other failures in this block map to -10002.
                if (context == null) {
                    player.setDataSource(uri);
                } else {
                    //设置播放源
                    Uri u = Uri.parse(uri);
                    try {
                        player.setDataSource(context, u);
                    } catch (Exception e) {
                        handleError(e, -10001);
                        return null;
                    }
                }
                player.setLooping(isLoop);
                player.prepareAsync();
            } catch (Exception e) {
                handleError(e, -10002);
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            showErrorToast(-10003);
            playState = 4;
        }
        return player;
    }

    /**
     * 播放失败时提示
     *
     * @param code
     */
    public void showErrorToast(int code) {
        // The toast text is the localized error string followed directly by the numeric code, such
        // as -10002.
        PromptManager.showToast(ResUtils.getLocalizedString("basiclib_media_play_error") + code);
    }

    /**
     * 异常处理
     *
     * @param e
     * @param code
     */
    private void handleError(Exception e, int code) {
        // finishPlayback receives the negative code as the state, so the listener's onPlayStopped
        // sees it; the player is released and set to null.
        e.printStackTrace();
        showErrorToast(code);
        playState = 4;
        finishPlayback(false, code);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playState = 8;
        // playState is set to 8 first, so finishPlayback treats the playback as having run and
        // reads its position.
        finishPlayback(false, 8);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playState = 4;
        finishPlayback(false, what);
        // false tells MediaPlayer that the error was not handled here.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The listener receives the player before start is called.
        if (listener != null) {
            listener.onPlayPrepared(mp, userData);
            playState = 6;
            player.start();
        } else {
            playState = 5;
            // Reached only when no listener is set, for example when prepareUri got no callback.
            // The player is released at once and nothing plays.
            finishPlayback(true, 0);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // A finished seek does not end playback; completion and errors do.
    }

    /**
     * 释放播放器，清空相关数据，调用播放结束通知
     *
     * @param clearListener
     * @param stateType
     * @return 记录的播放位置，出错时返回 stateType
     */
    public int finishPlayback(boolean clearListener, int stateType) {
        // Returns stateType only if an exception is thrown before the recorded position is copied;
        // otherwise it returns startPosition.
        int position = stateType;
        try {
            if (clearListener) {
                this.listener = null;
            }
            if (player != null) {
                // Example: a recording playback stopped at 125000 ms of a 300000 ms clip returns
                // 125000. One stopped at 700000 ms is past the ten-minute cap and returns 0, as
                // does any stop before playback started (playState 5 or lower).
                if (startPosition > -1) {
                    startPosition = 0;
                    if (playState > 5) {
                        startPosition = player.getCurrentPosition();
                        if (startPosition > player.getDuration() || startPosition > 10 * 60 * 1000) {
                            startPosition = 0;// 如果已播放位置超过音频长度，从０开始播放, 10分钟之内会记录播放位置
                        }
                    }
                }
                player.reset();
                player.release();
                playState = 0;
                player = null;
            }
            if (listener != null) {
                PlayerListener tmpListener = listener;
                listener = null;// 先结束清空相关数据再回调通知，对于在通知里再次调用本方法时的处理
                tmpListener.onPlayStopped(userData, stateType);
            }
            // userData is still set during the callback above and is cleared only after it
            // returns, along with the reset of startPosition to -1.
            position = startPosition;
            startPosition = -1;
            userData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }
}
