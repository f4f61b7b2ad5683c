/*
 * Drives word pronunciation evaluation and audio playback for one word-book page.
 * updateCurPageData stores the page index and word that startAiFunction and playAudio read, so it
 * must run on each page change before either is called. startAiFunction hands the word to the
 * shared AsrController, whose ScoreCallback posts recording and score events to the view on the UI
 * thread, which requires the view to be an Activity. playAudio and playJiuYinTipAnim share the
 * BookMediaPlayer singleton, and the voicePlaying and stopRequested flags let stopVoice halt a
 * clip even while it is still preparing.
 */
package com.gardenor.daltenix.book.content.word;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.mediaplayer.BookMediaPlayer;
import com.gardenor.raccoon.common.utils.mediaplayer.BookPlayer;

import textutils.TextHelper;

public class WordDalteNixPresenter extends BasePresenter<WordDalteNixContract.View2> implements WordDalteNixContract.Presenter {
    public static final String TAG = "DalteNix-WordDalteNixPresenter";

    private boolean aiRecording;// AI识别中
    private boolean voicePlaying;// 音频播放中
    private boolean stopRequested;// 是否请求了停止播放

    /**
     * Loaded on the first playJiuYinTipAnim call and then reused for later calls.
     */
    private AssetFileDescriptor jiuYinTipAudio;

    private Context context;
    private AsrController asrEngine;
    private BookPlayer mediaPlayer;
    private BookDetailBean bookDetail;
    /**
     * Read by the ASR callbacks when they fire, so results are tagged with the page that is
     * current at that moment.
     */
    private int pageIndex;
    private WordResObj currentWord;
    // AI 识别回调函数
    private AsrController.ScoreCallback aiListener = new AsrController.ScoreCallback() {

        // AI 开始收音
        @Override
        public void onStart(final String recordPath) {
            RaccoonLog.infoTagged("DalteNix-WordDalteNixPresenter", "recordPath:" + recordPath);

            if (view == null) {
                return;
            }

            // The view is cast to Activity so that the record notification can be posted to the UI
            // thread.
            Activity act = (Activity) view;
            final int index = pageIndex;
            act.runOnUiThread(() -> notifyRecordCallBack(index, recordPath));

            // This call is not posted. If this callback already runs on the UI thread,
            // runOnUiThread delivers the record notification first; otherwise this call can reach
            // the view before it.
            view.switchAiToSecondStage();
        }

        // AI回调，传递识别状态，若成功，则传递识别内容
        @Override
        public void onStop(final int totalMark, int currentMark, final String[] words, final int[] markList, final String tips) {
            // totalMark is used as a status code (1 means success, any other value means failure)
            // and currentMark is the score.
            RaccoonLog.infoTagged("DalteNix-WordDalteNixPresenter", "code:" + totalMark + " totalScore:" + currentMark + "\nresult:" + tips);

            // 控件已销毁则回调无效
            if (view == null) {
                return;
            }

            // 分数限制在0到100之间
            if (currentMark > 100) {
                RaccoonLog.infoTagged(TAG, "totalScore > 100,设置最高分为100");
                currentMark = 100;
            } else if (currentMark < 0) {
                RaccoonLog.infoTagged(TAG, "totalScore < 0,设置最低分为0");
                currentMark = 0;
            }

            // AI不再识别中
            aiRecording = false;

            // The lambda needs an effectively final copy because currentMark may be reassigned by
            // the clamp above.
            int finalCurrentMark = currentMark;
            final int index = pageIndex;
            if (totalMark == 1) {
                final Activity act = (Activity) view;
                act.runOnUiThread(() -> notifyResultSuccess(index, finalCurrentMark, tips));
            } else {
                Activity act = (Activity) view;
                act.runOnUiThread(() -> notifyResultFailure(index));
            }
        }

        @Override
        public void onVolume(double volume) {
            // Volume levels are only logged and are not forwarded to the view.
            RaccoonLog.infoTagged(TAG, "onVolume:收音中");
        }

        private void notifyRecordCallBack(final int index, final String recordPath) {
            // index is the page read when the callback fires, so a page change before the posted
            // runnable runs does not move the result to the new page.
            view.handAiRecordCallBack(index, 0, recordPath);
        }

        private void notifyResultSuccess(final int index, final int currentMark, final String tips) {
            view.handAiResultCallBack(index, true, currentMark, null, tips);
        }

        private void notifyResultFailure(final int index) {
            view.handAiResultCallBack(index, false, 1, null, "");
        }
    };

    public WordDalteNixPresenter(LifecycleOwner lifecycle, Context ctx, BookDetailBean bookDetailBean) {
        super(lifecycle);
        context = ctx;
        // The engine and the player are process-wide instances, so other screens using them share
        // their state.
        asrEngine = AsrController.instance;
        mediaPlayer = BookMediaPlayer.getInstance();
        bookDetail = bookDetailBean;
    }

    // 刷新当前页数
    @Override
    public void updateCurPageData(int position, WordResObj resObj) {
        // No range check is done; the index is passed unchanged to DalteNixHelper.getWordRes and
        // to view callbacks.
        pageIndex = position;
        currentWord = resObj;
        RaccoonLog.warnTagged(TAG, "updateCurPageData");
    }

    /**
     * 开始AI识别
     */
    public void startAsrRecognition(String evalContent, String startSuffix, float aiEvalDuration) {
        // 将发音评测的资源释放
        asrEngine.cancelAsr();

        String recordPath;
        // Model type 2 records into the helper's record directory; every other type uses its
        // package record directory.
        if (2 == DalteNixHelper.getInstance().getModelType()) {
            recordPath = DalteNixHelper.getInstance().getRecordDir();
        } else {
            recordPath = DalteNixHelper.getInstance().getPackageRecordDir();
        }

        int type;
        // Example: "apple" gives type 1; "ice cream" splits into two parts, and "x-ray" contains
        // "-", so both give type 3; " apple " also gives type 3 because the space check runs on
        // the untrimmed text.
        String[] str = evalContent.trim().split(" ");
        if (str.length > 1 || evalContent.contains(" ") || evalContent.contains("-") || evalContent.contains("#")) {
            type = 3;
        } else {
            type = 1;
        }
        RaccoonLog.debugTagged(TAG, "type@" + type + " content:" + evalContent);
        // aiListener receives onStart when recording begins and onStop with the score.
        asrEngine.startEvaluation(type, evalContent, recordPath, startSuffix, aiListener, aiEvalDuration);
    }

    @Override
    public void stopAiFunction(boolean stopVoice, boolean releaseAsr, final boolean isAutoReadEnd) {
        RaccoonLog.warnTagged(TAG, "stopAIFunction");
        // stopAsr is called only while an evaluation is marked as running; cancelAsr below runs
        // whenever releaseAsr is set, whether or not one is running.
        if (aiRecording) {
            aiRecording = false;
            if (asrEngine != null) {
                asrEngine.stopAsr();
            }
        }
        if (releaseAsr && asrEngine != null) {
            asrEngine.cancelAsr();
        }
        if (stopVoice) {
            stopVoice();
        }
    }

    @Override
    public void startAiFunction() {
        RaccoonLog.warnTagged(TAG, "startAIFunction");
        // Without a prior updateCurPageData call there is no word to evaluate, so nothing starts.
        if (currentWord == null) {
            RaccoonLog.warnTagged(TAG, "curDalteNixContentItemBean=null");
            return;
        }
        // 读单词
        if (currentWord != null && !TextUtils.isEmpty(currentWord.word)) {
            // Set before the engine starts and cleared by onStop or stopAiFunction, which uses it
            // to decide whether stopAsr is needed.
            aiRecording = true;
            String englishWord = currentWord.word;
            float aiEvalDuration = 0;

            int realDuration = currentWord.word_duration;
            // The helper converts the clip's word_duration into the recording window; the log
            // reports that window in seconds.
            aiEvalDuration = DalteNixHelper.getInstance().getMaxDurationForWordVoice(realDuration);
            RaccoonLog.warnTagged(TAG, "当前评测 index = " + pageIndex + ",内容是 :" + englishWord + ",当前音频时长:" + realDuration + "，收音时长:" + aiEvalDuration + "秒");
            // 后缀组成字符串：lastMessage + 图书套餐id + 图书id + 轮id + 图书卡片id
            String startSuffix = GlobalParams.lastMessage + "_" + bookDetail.package_id + "_" + bookDetail.bookId + "_" + currentWord.roundId + "_" + currentWord.kgId;
            RaccoonLog.warnTagged(TAG, "startSuffix = " + startSuffix);
            // 开始识别
            if (!TextUtils.isEmpty(englishWord)) {
                startAsrRecognition(englishWord, startSuffix, aiEvalDuration);
            } else {
                RaccoonLog.warnTagged(TAG, "当前评测内容为空，调用失败");
            }
        }
    }

    /**
     * 播放声音
     *
     * @param voiceType     "voice_tone",播放语音；"voice_record"：播放录音
     * @param isNeedPlayAnim 单词音频播放结束时是否播放动画
     */
    @Override
    public void playAudio(String voiceType, boolean isNeedPlayAnim) {
        String voiceLocalPath = "";
        if ("voice_tone".equals(voiceType)) { // 单词音频
            if (currentWord == null) {
                RaccoonLog.warnTagged(TAG, "curWordResObj is null");
                return;
            }
            RaccoonLog.warnTagged(TAG, "playToneFunction 单词音频地址 sound_us =" + currentWord.sound_us);

            // A local copy of the word audio is preferred; if the helper finds none, sound_us is
            // passed to the player unchanged.
            voiceLocalPath = DalteNixHelper.getInstance().getExistingPath(currentWord.sound_us);

            if (TextUtils.isEmpty(voiceLocalPath)) {
                voiceLocalPath = currentWord.sound_us;
            }
            RaccoonLog.warnTagged(TAG, "处理后音频地址 voiceLocalPath=" + voiceLocalPath);
            if (TextUtils.isEmpty(voiceLocalPath)) {
                if (view != null) {
                    view.handTonePlayError(TextHelper.getText("common_pb_book_audio_error"));
                }
                return;
            }
        } else if ("voice_record".equals(voiceType)) { // 用户跟读
            RaccoonLog.warnTagged(TAG, "playRecordFunction");
            // 获取绘本内容item对象
            WordResObj wordActResObj = DalteNixHelper.getInstance().getWordRes(pageIndex);
            if (wordActResObj == null) {
                return;
            }
            voiceLocalPath = wordActResObj.pcmFilePath;
            RaccoonLog.warnTagged(TAG, "处理后音频地址 voiceLocalPath=" + voiceLocalPath);

            if (TextUtils.isEmpty(voiceLocalPath)) {
                if (view != null) {
                    view.handRecordPlayError("绘本用户音频资源地址为空,该用户音频不能播放");
                }
                return;
            }
        }

        RaccoonLog.warnTagged(TAG, "音频地址：voiceLocalPath=" + voiceLocalPath);

        // Clearing stopRequested keeps an earlier stopVoice from silencing this new clip.
        voicePlaying = true;
        stopRequested = false;
        mediaPlayer.playPathWithListener(voiceLocalPath, new BookPlayer.PlayerListener() {
            @Override
            public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onPrepared");
                // If stopVoice ran while the clip was preparing, the clip is never started; stop
                // and release run only if the player already reports playing.
                if (stopRequested) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                } else {
                    mediaPlayer.start(this);
                }
            }

            @Override
            public void onStarted() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onStarted");
                // Set again here because playback can start after the flag was changed elsewhere.
                voicePlaying = true;
                if (view == null) {
                    return;
                }
                if (stopRequested) {
                    // 已被停止
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                } else {
                    if ("voice_tone".equals(voiceType)) {
                        view.handTonePlayStart();
                    } else if ("voice_record".equals(voiceType)) {
                        view.handRecordPlayStart();
                    }
                }
            }

            @Override
            public void onError() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onError");
                if (view == null) return;

                voicePlaying = false;
                // After a requested stop, errors are dropped so that the view shows no error
                // message.
                if (stopRequested) {
                    // 已被停止
                } else {
                    if ("voice_tone".equals(voiceType)) {
                        view.handTonePlayError("该绘本音频资源出错，请在设置中清理缓存后，重新进入");
                    } else if ("voice_record".equals(voiceType)) {
                        view.handRecordPlayError(TextHelper.getText("common_pb_user_audio_error"));
                    }
                }
            }

            @Override
            public void onComplete() {
                RaccoonLog.warnTagged(TAG, "mediaPlayer onComplete");
                // The flag is cleared before the view check so that it stays correct even after
                // the view is gone.
                voicePlaying = false;
                if (view == null) return;

                if (stopRequested) {
                    // 已被停止，不提醒用户
                } else {
                    if ("voice_tone".equals(voiceType)) {
                        view.handTonePlayOver(isNeedPlayAnim);
                    } else if ("voice_record".equals(voiceType)) {
                        view.handRecordPlayOver();
                    }
                }
            }
        });
    }

    @Override
    public void playJiuYinTipAnim() {
        // Any current clip is stopped first so that the looping tip sound does not overlap it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (jiuYinTipAudio == null) {
            jiuYinTipAudio = DalteNixSoundHelper.getReadFindErrorWordFd(context);
        }
        voicePlaying = true;
        // stopRequested is not reset here and these callbacks ignore it; stopVoice ends the loop
        // because voicePlaying is true.
        mediaPlayer.playAssetFileLooping(jiuYinTipAudio, new BookPlayer.PlayerListener() {
            @Override
            public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onPrepared");
                mediaPlayer.start(this);
            }

            @Override
            public void onStarted() {
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onStarted");
            }

            @Override
            public void onError() {
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onError");
            }

            @Override
            public void onComplete() {
                voicePlaying = false;
                RaccoonLog.warnTagged(TAG, "playJiuYinTipAnimAudio onComplete");
            }
        }, false);
    }

    @Override
    public void stopVoice() {
        RaccoonLog.warnTagged(TAG, "stopVoiceFunction");

        // Set first so that prepare and start callbacks arriving after this call stop the player
        // instead of reporting to the view.
        stopRequested = true;
        if (voicePlaying) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        voicePlaying = false;
    }

    @Override
    public void reset() {

    }

    // 释放资源
    @Override
    public void releaseAsr() {
        RaccoonLog.warnTagged(TAG, "releaseAsr");
        if (asrEngine != null) {
            asrEngine.cancelAsr();
            // Later calls to stopAiFunction skip the engine because both of its uses are
            // null-checked.
            asrEngine = null;
        }
        aiListener = null;
    }
}
