/*
 * Declares the two sides of the word-reading MVP pair. Presenter holds the commands the screen
 * issues: starting and stopping AI evaluation, playing and stopping audio, and setting the current
 * page's word. View2 holds the callbacks the presenter raises for tone playback, recording
 * playback, the evaluation recording path, evaluation results and video loading.
 */
package com.gardenor.daltenix.book.content.word;

import com.gardenor.daltenix.book.content.read.WordData;
import com.gardenor.raccoon.common.base.BaseView;
import com.gardenor.raccoon.common.base.MvpPresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;

import java.util.ArrayList;

/**
 * 单词Contract
 */

public class WordDalteNixContract {

    public interface Presenter extends MvpPresenter<View2> {
        void startAiFunction();

        void updateCurPageData(int pageIndex, WordResObj wordResObj);

        void releaseAsr();

        void reset();

        /**
         * The presenter accepts "voice_tone" for the word audio and "voice_record" for the user's
         * recording; the flag decides whether finishing the word audio plays an animation.
         */
        void playAudio(String VOICE_TONE_OR_RECORD, boolean playAnim);

        void stopVoice();

        /**
         * The first flag stops any playing audio and the second cancels the speech engine's
         * current evaluation.
         */
        void stopAiFunction(boolean stopVoiceFirst, boolean releaseAsrRes, boolean isEndFromOutSide);

        void playJiuYinTipAnim();
    }

    /**
     * Contract中定义的事件，
     * 对应该UI的View中必须实现的方法
     */
    public interface View2 extends BaseView {
        void handTonePlayStart();

        void handTonePlayOver(boolean playAnim);

        void handTonePlayError(String errorMsg);

        void handRecordPlayStart();

        void handRecordPlayOver();

        void handRecordPlayError(String errorMsg);

        /**
         * The presenter passes 0 for aiRecordTimes and the page index that was current when
         * recording began.
         */
        void handAiRecordCallBack(int currentIndex, long aiRecordTimes, String recordPath);

        /**
         * The presenter passes null for resultList; a failure arrives with isSuccess false, score
         * 1 and an empty result.
         */
        void handAiResultCallBack(int pageIndex, boolean isSuccess, int score, ArrayList<WordData> resultList, String result);

        void switchAiToSecondStage();

        void getJiuYinVideoSuccess(String url);

        void getJiuYinVideoFail(String msg);
    }
}
