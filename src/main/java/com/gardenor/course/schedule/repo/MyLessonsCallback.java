/*
 * Adapts the network layer's raw-string callback to a DataCallBack<String>: a success passes the
 * response text unchanged to onSuc, an error passes only its message to onError and drops the
 * code, and a null target ignores both.
 */
package com.gardenor.course.schedule.repo;

import network.callback.StringCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;

public final class MyLessonsCallback extends StringCallback {

    MyLessonsCallback(DataCallBack<String> callback) {
        super();

        this.callback = callback;
    }

    final DataCallBack<String> callback;

    @Override
    public void onSuccessBiz(String response) {
        if (callback != null) {
            callback.onSuc(response);
        }
    }

    @Override
    public void onErrorBiz(int errCode, String fetchDataError) {
        if (callback != null) {
            callback.onError(fetchDataError);
        }
    }
}
