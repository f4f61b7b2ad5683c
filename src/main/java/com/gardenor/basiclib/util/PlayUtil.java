/*
 * Plays one sound at a time through a single shared MediaPlayer, from either a raw resource or a
 * path or URI, and also drives the vibrator with a repeated pattern. Each start call rebuilds the
 * player, sets the data source and calls prepareAsync, and onPrepared then calls the listener's
 * onStart and starts playback. Completion, error and seek completion all go through finish, which
 * releases the player, delivers onFinish at most once and returns the tracked position. A new
 * start replaces whatever was playing, since player, listener, user object, position and state are
 * shared fields.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import com.gardenor.basiclib.util.record.audio.util.Logger;

import java.util.Arrays;

/*
 * <p>Description: 语音、震动播放类</p>
 */
public class PlayUtil implements StatusCodes, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    /**
     * onFinish carries 0 for a normal end or stop, -100001 when the data source could not be set,
     * or MediaPlayer's what code on error.
     */
    public interface PlayListener {
        public abstract void onStart(MediaPlayer mp, Object user);

        public abstract void onFinish(Object user, int err);
    }

    /**
     * No-op listener that startRes substitutes for null, because onPrepared only starts playback
     * when a listener is present.
     */
    public static class PlayListenerAdapter implements PlayListener {
        @Override
        public void onStart(MediaPlayer mp, Object user) {
        }

        @Override
        public void onFinish(Object user, int err) {
        }
    }

    private MediaPlayer player;
    private static PlayUtil instance;
    /**
     * -1 means the playback position is not tracked; any other value makes finish read the current
     * position and return it.
     */
    private int position = 0;
    private Object user;
    // 0：停止，2：准备中，4：出错，5：已准备，6：播放中，8：播放完成
    private int state = 0;
    private PlayListener listener;

    /**
     * Re-registers this object for all four callbacks because a new MediaPlayer has none, and
     * without them playback never reaches finish.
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
        state = 0;
        player.setOnSeekCompleteListener(this);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
    }

    public static PlayUtil getInstance() {
        if (instance == null) {
            instance = new PlayUtil();
        }
        return instance;
    }

    public MediaPlayer startRes(Context context, int resid, PlayListener listener) {
        this.listener = listener;
        this.user = null;
        this.position = -1;
        try {
            resetPlayer();
            AssetFileDescriptor fd = null;
            try {
                fd = context.getResources().openRawResourceFd(resid);
                if (fd == null)
                    return null;
                state = 2;
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // MediaPlayer allows closing the descriptor once setDataSource returns; nulling it
                // keeps the catch block from closing it twice.
                fd.close();
                fd = null;

                if (this.listener == null) {
                    this.listener = new PlayListenerAdapter();
                }
                player.prepareAsync();
            } catch (Exception e) {
                if (fd != null) {
                    try {
                        fd.close();
                    } catch (Exception ignored) {
                    }
                }
                state = 4;
                // finish reports the setup-failure code to the listener and releases the player,
                // so null is returned instead of it.
                finish(false, -100001);
                return null;
            }
        } catch (Exception e) {
            state = 4;
            e.printStackTrace();
        }
        return player;
    }

    /**
     * 播放自定义路径的语音文件
     */
    public MediaPlayer startUri(Context context, String url, PlayUtil.PlayListener listener, Object user, int position) {

        if (TextUtils.isEmpty(url))
            return null;

        this.listener = listener;
        this.user = user;
        this.position = position;
        try {
            resetPlayer();
            try {
                state = 2;
                // Without a context the string goes straight to setDataSource as a path or URL.
                // Unlike startRes, a null listener is not replaced here, so onPrepared releases
                // the player instead of playing.
                if (context == null) {
                    player.setDataSource(url);
                } else {
                    Uri uri = Uri.parse(url);
                    player.setDataSource(context, uri);
                }
                player.prepareAsync();
            } catch (Exception e) {
                state = 4;
                finish(false, -100001);
                return null;
            }
        } catch (Exception e) {
            state = 4;
            e.printStackTrace();
        }
        return player;
    }

    /**
     * 播放语音（uri）
     */
    public static MediaPlayer playUri(Context context, String url, PlayUtil.PlayListener listener, Object user) {
        return PlayUtil.getInstance().startUri(context, url, listener, user, -1);
    }

    /**
     * 播放RAW语音（res）
     */
    public static MediaPlayer play(Context context, int resid) {
        return getInstance().startRes(context, resid, null);
    }

    /**
     * 播放RAW语音（res）
     */
    public static MediaPlayer playRes(Context context, int resid, PlayListener listener) {
        return getInstance().startRes(context, resid, listener);
    }

    /**
     * 暂停
     */
    public static void pause() {
        if (getInstance().player == null) {
            return;
        }
        getInstance().player.pause();
    }

    /**
     * 继续
     */
    public static boolean resume() {
        if (getInstance().player == null) {
            return false;
        }
        getInstance().player.start();
        return true;
    }

    /**
     * 停止播放，释放资源
     */
    public static void stopPlaybackQuiet(boolean bCancel) {
        if (instance == null) {
            return;
        }
        Object user = instance.user;
        instance.finish(bCancel, 0);
    }

    /**
     * 停止播放，释放资源
     */
    public static void stopPlayback(boolean bCancel) {
        if (instance == null) {
            return;
        }
        instance.finish(bCancel, 0);
    }

    /**
     * Stops and releases the player, optionally suppressing onFinish, and returns the tracked
     * position or -1 when untracked. Example: tracking on, state 6, position 12000 ms of 30000
     * gives 12000; a position past the duration or over 600000 ms gives 0.
     */
    public int finish(boolean bCancel, int err) {
        try {
            if (bCancel) {
                listener = null;
            }
            if (player != null) {
                if (position > -1) {
                    position = 0;
                    // Only states 6 and 8 mean playback actually started, so only then is the real
                    // position read; otherwise a tracked position stays 0.
                    if (state > 5) {
                        position = player.getCurrentPosition();
                        if (position > player.getDuration() || position > 600000)
                            position = 0;
                    }
                }
                player.reset();
                player.release();
                state = 0;
                player = null;
            }
            if (listener != null) {
                // The listener is cleared before the call so a nested finish from inside onFinish
                // cannot deliver it a second time.
                PlayListener lis = listener;
                listener = null;
                lis.onFinish(user, err);
            }
            err = position;
            position = -1;
            user = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return err;
    }


    /////////////////////////////////// 音频震动 ///////////////////////////////////

    public static void vibrate(Context appContext, int type, int num) {
        if (appContext == null) {
            return;
        }

        try {
            // 获取系统振动器服务
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            // type==1：长振动，type!=1 短振动
            int interval = type == 1 ? 500 : 200;

            // Each of the num pairs waits 400 ms and then vibrates for the chosen length; type 1
            // with num 2 gives [400, 500, 400, 500], and num 0 gives an empty pattern.
            long[] pattern = new long[num * 2];

            for (int i = 0; i < num; i++) {
                pattern[i * 2] = 400;
                pattern[i * 2 + 1] = interval;
            }

            Logger.j("PlayUtil", "振动频率 >>>>> " + Arrays.toString(pattern));
            // 根据数组模式来震动
            // 第一个参数：时间数组。第一个数字表示等待多长时间，第二个数字表示震动多长时间
            // 第二个参数，重复次数。-1表示不重复，0表示一直重复
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        state = 8;
        finish(false, 0);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = 4;
        finish(false, what);
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // With no listener waiting for this sound, the prepared player is released instead of
        // started.
        PlayListener lis = listener;
        if (lis != null) {
            lis.onStart(mp, user);
            state = 6;
            player.start();
        } else {
            state = 5;
            finish(true, 0);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        finish(false, 0);
    }

}
