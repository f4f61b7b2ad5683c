/*
 * Plays the audio of one picture-book page, and of tapped words, through a BookPlayer, and reports
 * start, progress, finish and error to the attached view. updateCurPageData stores the page that
 * playVoiceFunction and playLocalAudio read, so it must be called first; with no page, both
 * methods return silently. A shared stopped flag is cleared by each play call and set by
 * stopVoice, and it keeps late player callbacks from starting playback or reaching the view. When
 * original audio finishes, the translation setting can chain into playLocalAudio for the page's
 * audioLocal track.
 */
package com.gardenor.daltenix.book.content.listen;

import app.settings.RaccoonSettings;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.gardenor.daltenix.utils.CountdownTimerHelper;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.mediaplayer.BookMediaPlayer;
import com.gardenor.raccoon.common.utils.mediaplayer.BookPlayer;

/**
 * 听绘本的 Presenter 页面
 */

public class ListenDalteNixPresenter extends BasePresenter<ListenContract.ListenView> implements ListenContract.ListenPresenter {

    public static final String TAG = "DalteNix-ListenDalteNixPresenter";
    /**
     * Created only in playVoiceFunction's onStarted for original audio; stopVoice cancels it but
     * keeps the reference, while cancelTimer cancels it and clears it.
     */
    private CountdownTimerHelper progressTimer; //倒计时类
    private Context context;
    private int pageIndex;//当前页
    private PictureResObj pageData;
    /**
     * Every play method passes its path here and gets callbacks through a listener;
     * playVoiceFunction and playLocalAudio release it before loading new audio.
     */
    private BookPlayer player;  // 媒体播放器
    private int pendingVoiceType = 0;
    /**
     * Set by stopVoice and cleared at the start of each play method. Each listener callback checks
     * it, so a stop between loading and preparation prevents the start and suppresses the over and
     * error reports.
     */
    private boolean stopped;// 是否停止
    /**
     * Read once when the presenter is built, so later changes to the setting reach only new
     * presenters; it gates creating and cancelling the progress timer.
     */
    boolean originTrackEnabled = RaccoonSettings.getInstance().isBookAudioTrickEnabled();//全局设置---- 音轨资源 Track 使用默认值

    public ListenDalteNixPresenter(Context context, LifecycleOwner lifecycle) {
        super(lifecycle);
        this.context = context;
        this.player = BookMediaPlayer.getInstance();
    }

    /**
     * 更新页面
     */
    @Override
    public void updateCurPageData(int currentPage, PictureResObj data) {
        // Only stores the values; nothing plays until playVoiceFunction is called.
        this.pageIndex = currentPage;
        this.pageData = data;
        RaccoonLog.warnTagged(TAG, "updateCurPageData");
    }

    /**
     * 播放语音
     */
    @Override
    public void playVoiceFunction(final int type) {
        RaccoonLog.warnTagged(TAG, "playVoiceFunction type=" + type);
        // 释放播放器
        player.release();

        // The release above runs before this check, so it happens even when the call then returns
        // for lack of page data.
        if (pageData == null) {
            return;
        }

        // Clearing the flag here lets this playback's callbacks act after an earlier stopVoice.
        stopped = false;

        // Path choice: type 0 prefers a stored copy of originAudio found by getExistingPath, and
        // otherwise uses the originAudio value itself. Type 1 prefers pcmFilePath, then userAudio,
        // then the same original-audio choice. For example, type 1 with empty pcmFilePath and
        // userAudio but a stored original plays the stored original. Any other type leaves the
        // path null, and the method returns below.
        String voiceLocalPath = null;
        if (type == 0) {//原音
            RaccoonLog.warnTagged(TAG, "playVoiceFunction，音频路径：" + pageData.originAudio);
            // 判断本地原音是否存在
            voiceLocalPath = DalteNixHelper.getInstance().getExistingPath(pageData.originAudio);
            if (!TextUtils.isEmpty(voiceLocalPath)) {
                RaccoonLog.warnTagged(TAG, "playVoiceFunction 本地原音存在，使用本地原音 voiceLocalPath=" + voiceLocalPath);
            } else {
                voiceLocalPath = pageData.originAudio;
                RaccoonLog.warnTagged(TAG, "playVoiceFunction 本地原音不存在，使用云端原音 voiceLocalPath=" + voiceLocalPath);
            }
        } else if (type == 1) {//录音
            voiceLocalPath = pageData.pcmFilePath;
            RaccoonLog.warnTagged(TAG, "playVoiceFunction 录音本地音频路径：" + voiceLocalPath);
            if (TextUtils.isEmpty(voiceLocalPath)) {
                if (!TextUtils.isEmpty(pageData.userAudio)) {//优先使用本地录音，否则使用云端的录音
                    voiceLocalPath = pageData.userAudio;
                    RaccoonLog.warnTagged(TAG, "playVoiceFunction 录音本地音频为空,使用云端录音音频 voiceLocalPath =" + voiceLocalPath);
                } else {
                    RaccoonLog.warnTagged(TAG, "playVoiceFunction 录音本地音频为空,云端录音音频为空，录音使用原音");
                    // 录音为空，使用原音 --- 判断本地原音是否存在
                    voiceLocalPath = DalteNixHelper.getInstance().getExistingPath(pageData.originAudio);
                    if (!TextUtils.isEmpty(voiceLocalPath)) {
                        RaccoonLog.warnTagged(TAG, "playVoiceFunction 本地原音存在，使用本地原音 voiceLocalPath=" + voiceLocalPath);
                    } else {
                        voiceLocalPath = pageData.originAudio;
                        RaccoonLog.warnTagged(TAG, "playVoiceFunction 本地原音不存在，使用云端原音 voiceLocalPath=" + voiceLocalPath);
                    }
                }
            }
        }
        // An empty path returns without any view callback, unlike playLocalAudio, which reports
        // the play as over.
        if (TextUtils.isEmpty(voiceLocalPath)) {
            RaccoonLog.warnTagged(TAG, "音地址为空");
            return;
        } else {
            RaccoonLog.warnTagged(TAG, "音频地址：voiceLocalPath=" + voiceLocalPath);
        }

        player.playPathWithListener(voiceLocalPath, new BookPlayer.PlayerListener() {
            @Override
            public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onPrepared");
                // A stopVoice between loading and preparation leaves the audio unstarted.
                if (!stopped) {
                    player.start(this);
                }
            }

            @Override
            public void onStarted() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onStarted");
                if (view == null) {
                    return;
                }

                // The progress timer is built only for original audio when the track setting is on
                // and originAudioTrack has entries; the other cases only log.
                if (type == 0) {//原音

                    if (originTrackEnabled) { // 开启了原音Track
                        if (pageData != null && pageData.originAudioTrack != null && pageData.originAudioTrack.size() > 0) {
                            long audioTrackDuration = player.getDuration();
                            RaccoonLog.warnTagged(TAG, "AudioTrack 音频总时长 duration=" + audioTrackDuration);
                            // 启动进度计时器
                            int currentPosition = player.getCurrentPosition();
                            // The timer receives the total duration and the current position read
                            // just above, and forwards each progress tick to the view while one is
                            // attached.
                            progressTimer = new CountdownTimerHelper(audioTrackDuration, 30, currentPosition, new CountdownTimerHelper.ProgressListener() {
                                @Override
                                public void onProgress(long current, long total) {
                                    // 设置进度
                                    if (view != null) {
                                        view.handMediaProgress(current, total);
                                    }
                                }
                            });
                            progressTimer.start();
                        } else {
                            RaccoonLog.warnTagged(TAG, "无音轨资源");
                        }
                    } else {
                        RaccoonLog.warnTagged(TAG, "全局设置-音轨资源使用:否");
                    }
                }
                // Sent for every type, whether or not a timer was started.
                view.handVoicePlayStart(player.getDuration());
            }

            @Override
            public void onComplete() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onComplete");
                if (view == null) {
                    return;
                }
                // The timer is cancelled only when the track setting is on, which is the only case
                // in which this listener creates one.
                if (progressTimer != null) {
                    if (originTrackEnabled) {
                        progressTimer.cancel();
                    }
                }
                if (!stopped) {
                    // The translation setting is read fresh at completion, unlike
                    // originTrackEnabled. With type 0 and the setting on, playLocalAudio(0)
                    // follows and the view's over callback comes from there; recordings report
                    // over directly.
                    boolean translationOn = RaccoonSettings.getInstance().isBookListenTranslation();
                    // 如果是原音,根据全局设置接着播放本地音频
                    if (type == 0 && translationOn) {
                        playLocalAudio(type);
                    } else {
                        view.handVoicePlayOver(type);
                    }
                }
            }

            @Override
            public void onError() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onError");
                if (view == null) {
                    return;
                }
                if (progressTimer != null) {
                    if (originTrackEnabled) {
                        progressTimer.cancel();
                    }
                }

                // Errors that arrive after a stop are not reported.
                if (!stopped) {
                    view.handVoicePlayError(type);
                }
            }
        });

    }

    @Override
    public void stopVoice() {
        RaccoonLog.warnTagged(TAG, "stopVoiceFunction");
        // Set even when nothing is playing, so audio still preparing will not start when
        // onPrepared arrives.
        stopped = true;
        // Stop and release run only while the player reports that it is playing.
        if (player.isPlaying()) {
            player.stop();
            player.release();
        }
        if (progressTimer != null) {
            // The timer is cancelled but its reference is kept; cancelTimer also clears it.
            progressTimer.cancel();
        }
    }

    /**
     * 取消计时器
     */
    @Override
    public void cancelTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            // Clearing the reference makes a second call a no-op.
            progressTimer = null;
        }
    }

    /**
     * 播放绘本单词点击的语音
     */
    @Override
    public void playWordAudio(String word) {
        RaccoonLog.warnTagged(TAG, "playWordAudio");
        // An empty path returns without any view callback.
        if (TextUtils.isEmpty(word)) {
            RaccoonLog.warnTagged(TAG, "playWordAudio 单词音频为空");
            return;
        }
        stopped = false;
        // The word string is used directly as the audio path.
        player.playPathWithListener(word, new BookPlayer.PlayerListener() {
            @Override
            public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onPrepared");
                if (!stopped) {
                    player.start(this);
                }
            }

            @Override
            public void onStarted() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onStarted");
                // Start is reported only when no stop has come in and a view is attached.
                if (!stopped && view != null) {
                    view.handWordAudioPlayStart();
                }
            }

            @Override
            public void onComplete() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onComplete");
                if (view == null) {
                    return;
                }
                if (!stopped) {
                    view.handWordAudioPlayOver();
                }
            }

            @Override
            public void onError() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onError");
                if (view == null) {
                    return;
                }
                // Errors end with the same over callback as completion, so the view handles both
                // alike.
                if (!stopped) {
                    view.handWordAudioPlayOver();
                }
            }
        });
    }


    /**
     * 播放本地语音地址（audioLocal）
     */
    public void playLocalAudio(final int type) {

        // Plays the page's audioLocal value, preferring a stored copy found by getExistingPath. It
        // is reached from playVoiceFunction when original audio completes with translation on.
        RaccoonLog.warnTagged(TAG, "playLocalAudio type=" + type);
        // 释放播放器
        player.release();

        if (pageData == null) {
            return;
        }

        stopped = false;

        String localAudioPath = null;
        // Only type 0 resolves a path; any other type reports over through the empty-path branch
        // below.
        if (type == 0) {//原音
            RaccoonLog.warnTagged(TAG, "playLocalAudio，音频路径：" + pageData.audioLocal);
            // 判断本地原音是否存在
            localAudioPath = DalteNixHelper.getInstance().getExistingPath(pageData.audioLocal);
            if (!TextUtils.isEmpty(localAudioPath)) {
                RaccoonLog.warnTagged(TAG, "playLocalAudio 本地原音存在，使用本地原音 localAudioPath=" + localAudioPath);
            } else {
                localAudioPath = pageData.audioLocal;
                RaccoonLog.warnTagged(TAG, "playLocalAudio 本地原音不存在，使用云端原音 localAudioPath=" + localAudioPath);
            }
        }

        // Reporting over here ends the chain from playVoiceFunction, so the view still learns the
        // page finished when there is no audioLocal.
        if (TextUtils.isEmpty(localAudioPath)) {
            RaccoonLog.warnTagged(TAG, "音地址为空");
            if (view != null) {
                view.handVoicePlayOver(type);
            }
            return;
        } else {
            RaccoonLog.warnTagged(TAG, "音频地址：localAudioPath=" + localAudioPath);
        }

        String finalLocalAudioPath = localAudioPath;
        player.playPathWithListener(finalLocalAudioPath, new BookPlayer.PlayerListener() {
            @Override
            public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onPrepared");
                if (!stopped) {
                    player.start(this);
                }
            }

            @Override
            public void onStarted() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onStarted");
                if (view == null) {
                    return;
                }

                // Unlike playVoiceFunction, no timer starts here; the track branch only logs.
                if (type == 0) {//原音
                    if (originTrackEnabled) { // 开启了原音Track
                        if (pageData.originAudioTrack != null && pageData.originAudioTrack.size() > 0) {
                            long audioTrackDuration = player.getDuration();
                            RaccoonLog.warnTagged(TAG, "AudioTrack 音频总时长 duration=" + audioTrackDuration);
                        } else {
                            RaccoonLog.warnTagged(TAG, "无音轨资源");
                        }
                    } else {
                        RaccoonLog.warnTagged(TAG, "全局设置-音轨资源使用:否");
                    }
                }
                view.handVoicePlayStart(player.getDuration());
            }

            @Override
            public void onComplete() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onComplete");
                if (view == null) {
                    return;
                }
                // Cancels a timer left from the preceding original-audio play when the track
                // setting is on.
                if (progressTimer != null) {
                    if (originTrackEnabled) {
                        progressTimer.cancel();
                    }
                }
                if (!stopped) {
                    // Completion ends the chain here; nothing further plays.
                    view.handVoicePlayOver(type);
                }
            }

            @Override
            public void onError() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onError");
                if (view == null) {
                    return;
                }
                if (progressTimer != null) {
                    if (originTrackEnabled) {
                        progressTimer.cancel();
                    }
                }

                if (!stopped) {
                    view.handVoicePlayError(type);
                }
            }
        });

    }

    public void setVoiceType(int type) {
        this.pendingVoiceType = type;
    }

}
