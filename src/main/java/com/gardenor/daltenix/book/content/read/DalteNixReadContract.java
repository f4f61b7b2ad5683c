/*
 * Declares the paired MVP interfaces for the picture-book read screen. The presenter side takes
 * page updates, audio playback commands and pronunciation-evaluation commands. The view side
 * receives callbacks for playback start, end, error and progress, and for evaluation recording and
 * scoring results.
 */
package com.gardenor.daltenix.book.content.read;

import com.gardenor.daltenix.bean.level.BookWordTransObj;
import com.gardenor.raccoon.common.base.BaseView;
import com.gardenor.raccoon.common.base.MvpPresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;

import java.util.ArrayList;

/**
 * Only a holder for the two nested interfaces; it has no state.
 */
public class DalteNixReadContract {

    public interface ReadPresenterContract extends MvpPresenter<ReadViewContract> {

        /**
         * 更新当前page的配置文件，以及记录当前的page坐标索引
         */
        void updateCurrentPage(int currentPage, PictureResObj pictureResObj);

        /**
         * 开启 AI 评测
         */
        void startAi();

        /**
         * 停止 AI 评测
         */
        void stopAi(boolean playNext, boolean isOver, boolean isFristStage);

        /**
         * 释放 AI 评测资源
         */
        void releaseAsr();

        /**
         * 播放单词音频
         */
        void playWordAudio(String voiceUrl);

        /**
         * 播放原声、录音
         *
         * @param type   类型
         * @param isOver 原声播放结束时回传给 handTonePlayOver
         */
        void playAudio(String type, boolean isOver);

        /**
         * 停止播放
         */
        void stopVoice();

        /**
         * 播放纠音提示动画的音频
         */
        void playJiuYinTipAnim();

        /**
         * Cancels and drops the original-voice progress timer.
         */
        void cancelTimer();
    }

    public interface ReadViewContract extends BaseView {

        void handTransWordOver(int type, BookWordTransObj sBookWordTransObj);

        /**
         * In the shown presenter, success sends s true with a score clamped to 0–100, the per-word
         * list and the result file path; failure sends s false, score 1, a null list and an empty
         * path.
         */
        void handAiResultCallBack(int curIndex, boolean s, int score, ArrayList<WordData> wordDatas, String directory);

        /**
         * The shown presenter always passes 0 for s and the recording path as str.
         */
        void handAiRecordCallBack(int curIndex, long s, String str);

        void switchAiToSecondStage();

        void handTonePlayStart(int duration);

        void handTonePlayOver(boolean isOver);

        void handTonePlayError(String errorMessage);

        void handRecordPlayStart(int duration);

        void handRecordPlayOver();

        void handRecordPlayError(String errorMessage);

        /**
         * Driven by the countdown timer during original-voice playback.
         */
        void handMediaProgress(long progress, long max);

        void handWordAudioPlayStart();

        void handWordAudioPlayOver();

        void getJiuYinVideoSuccess(String videoPath);

        void getJiuYinVideoFail(String errorMessage);
    }
}
