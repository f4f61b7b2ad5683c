/*
 * Takes a string result for a ReadAfterTaskManager and shows it as the player's score text. An
 * empty result or an error falls back to the current content's value, and both paths then redraw
 * the answer state.
 */
package com.gardenor.coursedetail.manager;

import android.text.TextUtils;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;

class AnswerCallback implements DataCallBack<String>{

    final ReadAfterTaskManager owner;

    AnswerCallback(ReadAfterTaskManager manager) {
        owner = manager;
    }

    @Override
    public void onSuc(String data) {
        if(TextUtils.isEmpty(data)){
            owner.audioPlayer.setScoreText(owner.getCurrentContent().value);
        }else{
            owner.audioPlayer.setScoreText(data);
        }
        owner.refreshAnswer();
    }

    @Override
    public void onError(String msg) {
        owner.audioPlayer.setScoreText(owner.getCurrentContent().value);
        owner.refreshAnswer();
    }
}
