/*
 * Defines the MVP pair for listening to a picture-book page: the presenter takes page data and
 * play, stop and word-tap requests, and answers through the view's start, progress, finish and
 * error callbacks. updateCurPageData must come before playVoiceFunction, since playback reads the
 * stored page.
 */
package com.gardenor.daltenix.book.content.listen;

import com.gardenor.raccoon.common.base.BaseView;
import com.gardenor.raccoon.common.base.MvpPresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;

/**
 * 听绘本 MVP 接口
 */
public class ListenContract {

    /**
     * 听绘本的 View
     */
    public interface ListenView extends BaseView {
        // 播放语音开始
        void handVoicePlayStart(int duration);

        // 播放语音结束
        void handVoicePlayOver(int type);

        // 设置播放进度
        void handMediaProgress(long currentPosition, long duration);

        // 播放语音失败
        void handVoicePlayError(int type);

        // 监听播放绘本单词开始
        void handWordAudioPlayStart();

        // 监听点击单词后，播放结束方法
        void handWordAudioPlayOver();
    }

    /**
     * 听绘本的 Presenter
     */
    public interface ListenPresenter extends MvpPresenter<ListenView> {
        // 更新页面数据
        void updateCurPageData(int currentPage, PictureResObj data);

        // 停止播放
        void stopVoice();

        // 播放点读的音频
        void playWordAudio(String word);

        // 取消计时器
        void cancelTimer();

        /**
         * Plays the current page's audio; the same type value comes back in the view's over and
         * error callbacks.
         */
        void playVoiceFunction(int type);
    }
}
