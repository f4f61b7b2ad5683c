/*
 * Plays quiz audio for a view through the shared BookMediaPlayer instance. playVoice prefers a
 * cached local copy of the path, marks the presenter as playing and starts playback once the
 * player reports it is prepared. On completion it clears that flag and tells the view to end its
 * play animation. stopVoice stops and releases the player only while the flag is set, then clears
 * it.
 */
package com.gardenor.daltenix.book.content.quiz;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.mediaplayer.BookMediaPlayer;
import com.gardenor.raccoon.common.utils.mediaplayer.BookPlayer;

public class QuizDalteNixPresenter extends BasePresenter<QuizContract.View2> implements QuizContract.Presenter {
    public static final String TAG = "DalteNix-QuizDalteNixPresenter";
    /*上下文*/
    private Context context;

    /*MediaPlayer实体*/
    private BookPlayer player;

    public QuizDalteNixPresenter(LifecycleOwner lifecycle,Context context) {
        super(lifecycle);
        this.context = context;
        //获取播放器单例
        player = BookMediaPlayer.getInstance();
    }



    /*播放语音*/
    @Override
    public void playVoice(String path) {
        RaccoonLog.warnTagged(TAG, "playVoiceFunction : " + path);
        // A path that has a cached copy is swapped for the local file; with no cached copy the
        // original string, possibly an online address, is played as given.
        String localPath = DalteNixHelper.getInstance().getExistingPath(path);//缓存中，如果没有，就采用在线地址

        if (!TextUtils.isEmpty(localPath)) {
            path = localPath;
        }

        // Only an empty path left after the lookup stops here, so an empty argument with no cached
        // copy returns without touching the player.
        if (TextUtils.isEmpty(path)) {
            RaccoonLog.warnTagged(TAG, "音频地址为空");
            return;
        }

        RaccoonLog.warnTagged(TAG, "音频地址：voiceLocalPath=" + path);

        // The flag is raised before the asynchronous start, so a stopVoice arriving during
        // preparation still stops and releases the player.
        playing = true;
        player.playPathWithListener(path, new BookPlayer.PlayerListener() {
            @Override
            public void onStarted() {
                //语音开始播放
                RaccoonLog.warnTagged(TAG, "mediaPlayer onStarted");
                playing = true;
            }

            @Override
            public void onPrepared() {
                // Playback begins only after preparation, and the same listener is passed on to
                // start.
                RaccoonLog.warnTagged(TAG, "mediaPlayer onPrepared");
                //媒体初始化完成，开始播放
                player.start(this);
            }

            @Override
            public void onComplete() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onComplete");
                playing = false;

                // With no attached view, completion only clears the flag.
                if (view == null) {
                    return;
                }
                // view关闭播放动画
                view.handTonePlayOver();
            }

            @Override
            public void onError() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onError");
                // An error clears the flag but does not notify the view, so handTonePlayOver is
                // not called on this path.
                playing = false;
            }
        });
    }

    //正在语音播放
    private boolean playing;

    /*停止播放*/
    @Override
    public void stopVoice() {
        RaccoonLog.warnTagged(TAG, "stopVoiceFunction");
        // Stop and release run only while the flag is set; otherwise the call only resets the
        // flag.
        if (playing) {
            player.stop();
            player.release();
        }
        playing = false;
    }

    /*重置*/
    @Override
    public void reset() {

    }

}
