/*
 * Drives the read page by holding the page index and resource set through updateCurrentPage, then
 * acting on them. It plays the original voice, the user's recording, word audio and a looping tip
 * sound through the shared book player. It runs pronunciation evaluation through the ASR
 * controller and forwards scores back to the view. The playing and stopped flags are set when a
 * playback is requested and are read inside the player listeners, so stopVoice silences callbacks
 * from playback already in flight. startAi and playAudio return early until updateCurrentPage has
 * supplied a page, and after releaseAsr every later evaluation request is dropped.
 */
package com.gardenor.daltenix.book.content.read;

import app.settings.RaccoonSettings;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.daltenix.utils.CountdownTimerHelper;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.utils.mediaplayer.BookMediaPlayer;
import com.gardenor.raccoon.common.utils.mediaplayer.BookPlayer;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import textutils.TextHelper;

import java.util.ArrayList;

public class ReadDalteNixPresenter extends BasePresenter<DalteNixReadContract.ReadViewContract>
    implements DalteNixReadContract.ReadPresenterContract {

    public static final String TAG = "DalteNix-ReadDalteNixPresenter";

    /**
     * True from a play request until its completion, an error or stopVoice.
     */
    private boolean playing;
    /**
     * Set by stopVoice and cleared at the start of each word or page playback; listeners check it
     * so that playback the user stopped produces no view callbacks.
     */
    private boolean stopped;

    /**
     * Read once at construction; when true, original-voice playback also drives a progress timer
     * toward the view.
     */
    private boolean aiEnabled = RaccoonSettings.getInstance().isBookAudioTrickEnabled();

    private Context context;

    /**
     * 绘本播放器
     */
    private BookPlayer mediaPlayer;
    /**
     * Created when original-voice playback starts, and cancelled by stopVoice, completion and
     * error; only cancelTimer also sets it back to null.
     */
    private CountdownTimerHelper progressTimer;
    /**
     * Loaded on the first tip-sound request and reused for every later one.
     */
    private AssetFileDescriptor assetFd;

    /**
     * Set by startAi and cleared by stopAi or by a result in onStop; stopAi touches the engine
     * only while this is true.
     */
    private boolean aiRunning;
    /**
     * asr引擎
     */
    private AsrController asrEngine;
    /**
     * 当前页
     */
    private int pageIndex;
    /**
     * Null until updateCurrentPage is called, and both startAi and playAudio return early while it
     * is null.
     */
    private PictureResObj currentPage;

    /**
     * Supplies package_id and bookId for the evaluation suffix.
     */
    private BookDetailBean bookDetail;

    /**
     * The player and the ASR controller are process-wide instances fetched here, not created per
     * presenter.
     */
    public ReadDalteNixPresenter(LifecycleOwner lifecycle, Context context, BookDetailBean bookDetail) {
        super(lifecycle);
        this.context = context;
        this.mediaPlayer = BookMediaPlayer.getInstance();
        this.asrEngine = AsrController.instance;
        this.bookDetail = bookDetail;
    }

    /**
     * 发送评分请求
     */
    public void sendAsrRequest(String content, String startSuffix, float duration) {
        if (this.asrEngine != null) {
            asrEngine.cancelAsr();
        }

        String audioPath;
        if (2 == DalteNixHelper.getInstance().getModelType()){
            audioPath = DalteNixHelper.getInstance().getRecordDir();
        }else {
            audioPath = DalteNixHelper.getInstance().getPackageRecordDir();
        }

        //根据内容确定评分类型：单个词为 1，多个词或包含空格、-、# 时为 3
        int contentType = 1;
        String[] split = content.trim().split(" ");
        // Worked cases: "apple" gives 1; "good morning" splits into 2 tokens and gives 3;
        // "well-done" contains "-" and gives 3; " apple" trims to one token but still contains a
        // space, so it gives 3.
        if (split.length > 1 || content.contains(" ") || content.contains("-") || content.contains("#")) {
            contentType = 3;
        }
        RaccoonLog.debugTagged(TAG,"type@"+contentType+" content:"+content);
        // After releaseAsr the engine is null, so the request ends here with only the debug log.
        if (asrEngine == null) {
            return;
        }
        asrEngine.startEvaluation(contentType, content, audioPath, startSuffix, asrCallback,duration);
    }

    /**
     * Sets stopped before anything else so that listeners of the running playback stay silent. The
     * player is stopped and released only if it is currently playing; a page playback still
     * preparing is caught by its onPrepared check of stopped. The timer is cancelled but kept,
     * unlike in cancelTimer.
     */
    @Override public void stopVoice() {
        RaccoonLog.warnTagged(TAG, "stopVoiceFunction");
        stopped = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        playing = false;

        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    @Override
    public void cancelTimer() {
        // Setting the field to null lets the null checks in later completion and error callbacks
        // skip the timer.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * An empty URL returns without any view callback. Completion notifies the view only when not
     * stopped, while an error always reports handWordAudioPlayOver, so the view treats a failure
     * like a finished word.
     */
    @Override public void playWordAudio(String voiceUrl) {
        RaccoonLog.warnTagged(TAG, "playWordAudio");
        if (TextUtils.isEmpty(voiceUrl)) {
            RaccoonLog.warnTagged(TAG, "playWordAudio 单词音频为空");
            return;
        }

        stopped = false;
        playing = true;
        mediaPlayer.playPathWithListener(voiceUrl, new BookPlayer.PlayerListener() {
            @Override public void onStarted() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onStarted");
                playing = true;
                if (!stopped && view != null) {
                    view.handWordAudioPlayStart();
                }
            }

            @Override public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onPrepared");
                // Starts playback without checking stopped, unlike the page-audio listener.
                mediaPlayer.start(this);
            }

            @Override public void onComplete() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onComplete");
                playing = false;
                if (view == null) {
                    return;
                }
                if (!stopped) {
                    view.handWordAudioPlayOver();
                }
            }

            @Override public void onError() {
                RaccoonLog.warnTagged(TAG, "playWordAudio onError");
                playing = false;
                if (view == null) {
                    return;
                }

                view.handWordAudioPlayOver();
            }
        });
    }

    @Override
    public void stopAi(boolean playNext, boolean isOver, boolean isFristStage) {
        RaccoonLog.warnTagged(TAG, "stopAIFunction");
        // Clearing the flag first makes a repeated call a no-op until startAi runs again.
        if (aiRunning) {
            aiRunning = false;
            if (asrEngine != null) {
                asrEngine.stopAsr();
            }
        }
    }

    /**
     * Requires a current page with a non-empty sentenceEn; that sentence text is what gets
     * evaluated. The listening time comes from the helper based on the page's original audio
     * duration. The suffix joins user, package, book, round and resource ids with underscores, as
     * the log line names them.
     */
    @Override
    public void startAi() {
        RaccoonLog.warnTagged(TAG, "startAIFunction");
        if (currentPage == null) {
            RaccoonLog.warnTagged(TAG, "curPictureResObj=null");
            return;
        }

        if (currentPage == null || TextUtils.isEmpty(currentPage.sentenceEn)) {
            return;
        }

        aiRunning = true;
        String originAudioUrl = currentPage.sentenceEn;
        int duration = currentPage.originAudioDuration;
        float maxDuration = DalteNixHelper.getInstance().getMaxDurationForSentenceVoice(duration);
        RaccoonLog.warnTagged(TAG, "当前评测 index = " + pageIndex + ",内容是 :" + originAudioUrl + ",当前音频时长:" + duration + "，收音时长:" + maxDuration + "秒");
        String startSuffix = GlobalParams.lastMessage + "_" + bookDetail.package_id
            + "_" + bookDetail.bookId + "_" + currentPage.roundId + "_" + currentPage.kgId;
        RaccoonLog.warnTagged(TAG, "startSuffix(用户ID_课包ID_绘本ID_环节ID_资源ID) = " + startSuffix);

        if (!TextUtils.isEmpty(originAudioUrl)) {
            sendAsrRequest(originAudioUrl, startSuffix, maxDuration);
        } else {
            RaccoonLog.warnTagged(TAG, "当前评测内容为空，调用失败");
        }
    }

    /**
     * "voice_tone" plays the page's original audio, and "voice_record" plays the user's recording.
     * An empty path for either type reports the matching error to the view and plays nothing.
     */
    @Override public void playAudio(String type, boolean isOver) {
        if (currentPage == null) {
            RaccoonLog.warnTagged(TAG, "curPictureResObj is null");
            return;
        }

        String audioUrl = "";

        if ("voice_tone".equals(type)) {
            RaccoonLog.warnTagged(TAG, "playToneFunction，音频路径：" + currentPage.originAudio);
            // Prefers the path returned by getExistingPath and falls back to the raw originAudio
            // value when that is empty.
            String voiceLocalPath = DalteNixHelper.getInstance().getExistingPath(currentPage.originAudio);
            if (TextUtils.isEmpty(voiceLocalPath)){
                voiceLocalPath = currentPage.originAudio;
            }
            RaccoonLog.warnTagged(TAG, "处理后音频地址 voiceLocalPath=" + voiceLocalPath);
            if (TextUtils.isEmpty(voiceLocalPath)) {
                if (view != null) {
                    view.handTonePlayError(TextHelper.getLocalizedText("common_pb_empty_audio_url"));
                }
                return;
            }
            audioUrl = voiceLocalPath;
        } else if ("voice_record".equals(type)) {
            RaccoonLog.warnTagged(TAG, "playRecordFunction");
            // The recording path is read from the helper's resource for pageIndex, not from the
            // currentPage field.
            PictureResObj pictureData = DalteNixHelper.getInstance().getPictureRes(pageIndex);
            if (pictureData == null) {
                return;
            }
            String pcmlocal = pictureData.pcmFilePath;
            RaccoonLog.warnTagged(TAG, "处理后音频地址 voiceLocalPath=" + pcmlocal);
            if (TextUtils.isEmpty(pcmlocal)) {
                if (view != null) {
                    view.handRecordPlayError(TextHelper.getLocalizedText("common_pb_empty_user_audio_url"));
                }
                return;
            }
            audioUrl = pcmlocal;
        }
        RaccoonLog.warnTagged(TAG, "音频地址：voiceLocalPath=" + audioUrl);

        // Clears any earlier stopVoice so that this playback can report to the view.
        stopped = false;
        playing = true;
        mediaPlayer.playPathWithListener(audioUrl, new BookPlayer.PlayerListener() {
            @Override public void onStarted() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onStarted");
                playing = true;
                if (view == null) {
                    return;
                }
                // A stop that arrived between the request and the start halts and releases the
                // player without telling the view.
                if (stopped) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }

                    return;
                }
                if ("voice_tone".equals(type)) {
                    view.handTonePlayStart(mediaPlayer.getDuration());
                    // The progress timer runs only when the trick setting is on and the page has
                    // at least one audio-track entry. It starts from the player's current
                    // position, uses a 30 interval argument and forwards each tick to the view.
                    if (aiEnabled) {
                        if (currentPage.originAudioTrack == null || currentPage.originAudioTrack.size() <= 0) {
                            RaccoonLog.warnTagged(TAG, "无音轨资源");
                            return;
                        }
                        long duration = mediaPlayer.getDuration();
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        progressTimer = new CountdownTimerHelper(duration, 30, currentPosition, new CountdownTimerHelper.ProgressListener() {
                            @Override public void onProgress(long progress, long max) {
                                if (view != null) {
                                    view.handMediaProgress(progress, max);
                                }
                            }
                        });
                        progressTimer.start();
                    }
                } else if ("voice_record".equals(type)) {
                    view.handRecordPlayStart(mediaPlayer.getDuration());
                }
            }

            @Override public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onPrepared");
                // A stop during preparation means the audio is never started.
                if (stopped) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }

                    return;
                }
                mediaPlayer.start(this);
            }

            @Override public void onComplete() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onComplete");
                playing = false;
                if (view == null) {
                    return;
                }
                // A stopped playback completes silently. Original-voice completion cancels the
                // timer and passes isOver through unchanged.
                if (!stopped) {
                    if ("voice_tone".equals(type)) {
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                        view.handTonePlayOver(isOver);
                    } else if ("voice_record".equals(type)) {
                        view.handRecordPlayOver();
                    }
                }
            }

            @Override public void onError() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onError");
                playing = false;
                if (view == null) {
                    return;
                }
                // The timer is cancelled even when stopped, but the view gets the localized error
                // for the type only when not stopped.
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                if (!stopped) {
                    if ("voice_tone".equals(type)) {
                        view.handTonePlayError(TextHelper.getLocalizedText("common_pb_book_audio_error"));
                    } else if ("voice_record".equals(type)) {
                        view.handRecordPlayError(TextHelper.getLocalizedText("common_pb_user_audio_error"));
                    }
                }
            }
        });
    }

    /**
     * Stops whatever is playing and plays the tip sound from the cached asset descriptor in a
     * loop. It does not touch the stopped flag, and its listener never calls the view; completion
     * only clears playing.
     */
    @Override
    public void playJiuYinTipAnim() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if(assetFd == null){
            assetFd = DalteNixSoundHelper.getReadFindErrorWordFd(context);
        }

        playing = true;
        mediaPlayer.playAssetFileLooping(assetFd, new BookPlayer.PlayerListener() {
            @Override public void onStarted() {
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onStarted");
            }

            @Override public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onPrepared");
                mediaPlayer.start(this);
            }

            @Override public void onComplete() {
                playing = false;
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onComplete");
            }

            @Override public void onError() {
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onError");
            }
        },false);
    }

    @Override
    public void updateCurrentPage(int currentPage, PictureResObj pictureResObj) {
        this.pageIndex = currentPage;
        this.currentPage = pictureResObj;
        RaccoonLog.warnTagged(TAG, "updateCurPageData");
    }

    @Override
    public void releaseAsr() {
        RaccoonLog.warnTagged(TAG, "releaseAsr");
        if (asrEngine != null) {
            asrEngine.cancelAsr();
            asrEngine = null;
        }
        asrCallback = null;
    }

    /**
     * View calls go through runOnUiThread on the view cast to Activity, so the view must be an
     * Activity.
     */
    private AsrController.ScoreCallback asrCallback = new AsrController.ScoreCallback() {
        @Override public void onStart(String recordPath) {
            RaccoonLog.infoTagged(TAG, "recordPath:" + recordPath);
            if (view == null) {
                return;
            }
            // The page index is captured now so that a page change before the runnable runs does
            // not change the index reported.
            final int index = pageIndex;
            ((Activity) view).runOnUiThread(() -> sendRecordCallback(index, recordPath));
            view.switchAiToSecondStage();
        }

        @Override
        public void onStop(int status, int score, String[] words, int[] word_score, String filePath) {
            RaccoonLog.infoTagged(TAG, "code:" + status + " totalScore:" + score + "\nresult:" + filePath);

            if (view == null) {
                return;
            }
            aiRunning = false;
            int totalScore = score;
            if (totalScore > 100) {
                RaccoonLog.infoTagged(TAG, "totalScore > 100,设置最高分为100");
                totalScore = 100;
            } else if (totalScore < 0) {
                RaccoonLog.infoTagged(TAG, "totalScore < 0,设置最低分为0");
                totalScore = 0;
            }
            final int index = pageIndex;
            if (status == 1) {
                ArrayList<WordData> wordDatas = new ArrayList<>();

                // Word entries are built only from non-empty arrays of equal length. For example,
                // ["I","like"] with [80,95] gives two entries, while 2 words against 1 score gives
                // an empty list that is still sent.
                if (words.length > 0 && word_score.length > 0 && words.length == word_score.length) {
                    for (int i = 0; i < words.length; i++) {
                        WordData bean = new WordData();
                        bean.word = words[i];
                        bean.score = word_score[i];
                        wordDatas.add(bean);
                    }
                }
                final int finalTotalscore = totalScore;
                ((Activity) view).runOnUiThread(() -> sendAiResult(index, finalTotalscore, wordDatas, filePath));
            } else {
                ((Activity) view).runOnUiThread(() -> sendAiFailure(index));
            }
        }
        // Only logs; volume is not forwarded to the view.
        @Override public void onVolume(double volume) {
            RaccoonLog.infoTagged(TAG, "onVolume:收音中");
        }

        private void sendRecordCallback(int index, String recordPath) {
            view.handAiRecordCallBack(index, 0L, recordPath);
        }

        private void sendAiResult(int index, int totalScore, ArrayList<WordData> wordDatas, String path) {
            view.handAiResultCallBack(index, true, totalScore, wordDatas, path);
        }

        private void sendAiFailure(int index) {
            // Failure reports a fixed score of 1 with no word list or path.
            view.handAiResultCallBack(index, false, 1, null, "");
        }
    };

}
