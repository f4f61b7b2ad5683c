/*
 * Pairs the presenter's voice controls (play a path, stop, reset) with view callbacks for the
 * start and end of stem audio, built on the shared MVP base interfaces.
 */
package com.gardenor.daltenix.book.content.quiz;

import com.gardenor.raccoon.common.base.BaseView;
import com.gardenor.raccoon.common.base.MvpPresenter;

public class QuizContract {
    public interface Presenter extends MvpPresenter<QuizContract.View2> {
        void stopVoice();
        void reset();
        void playVoice(String path);
    }

    public interface View2 extends BaseView {
        void handTonePlayStart(int time);
        void handTonePlayOver();
    }
}
