/*
 * Writes a fetched string into the owning ReadAfterTaskManager's Chinese sentence view; errors are
 * ignored and the view keeps its text.
 */
package com.gardenor.coursedetail.manager;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;

class TextCallback implements DataCallBack<String>{

    final ReadAfterTaskManager owner;

    TextCallback(ReadAfterTaskManager manager) {
        owner = manager;
    }

    @Override
    public void onSuc(String data) {
        owner.getSentenceCnView().setText(data);
    }

    @Override
    public void onError(String msg) {

    }
}
