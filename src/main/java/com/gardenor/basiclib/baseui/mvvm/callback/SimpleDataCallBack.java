package com.gardenor.basiclib.baseui.mvvm.callback;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.network.resp.FastBaseResp;

/**
 * A repository callback that keeps a page's state: loading from the start, success with the
 * answer's res handed to {@link #onData}, error when the request fails or the answer is not a
 * success.
 */
public abstract class SimpleDataCallBack<T> implements DataCallBack<FastBaseResp<T>> {

    private final MutableLiveData<PageState> loadState;

    public SimpleDataCallBack(MutableLiveData<PageState> loadState) {
        this.loadState = loadState;
        loadState.setValue(PageState.LOADING_STATE);
    }

    protected abstract void onData(T data);

    @Override
    public void onSuc(FastBaseResp<T> response) {
        if (response != null && response.isSuccessful()) {
            loadState.setValue(PageState.SUCCESS_STATE);
            onData(response.res);
        } else {
            loadState.setValue(PageState.ERROR_STATE);
        }
    }

    @Override
    public void onError(String msg) {
        loadState.setValue(PageState.ERROR_STATE);
    }
}
