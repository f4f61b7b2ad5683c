/*
 * Unwraps an ApiResponse into handleResult and pushes ERROR_STATE into the given LiveData when a
 * request fails.
 */
package com.gardenor.raccoon.common.mvvm.callback;

import androidx.lifecycle.MutableLiveData;

import model.ApiResponse;

import com.gardenor.raccoon.common.base.state.PageState;

/**
 * 状态回调
 */
public abstract class StateAwareCallback<T> implements ResultCallback<ApiResponse<T>> {
    private MutableLiveData<PageState> pageState;
    
    public StateAwareCallback(MutableLiveData<PageState> liveData) {
        this.pageState = liveData;
    }
    
    
    @Override
    public void onSuc(ApiResponse<T> result) {
        // Without LiveData the data goes to handleResult even when null or unsuccessful, and
        // errors are dropped.
        if (pageState == null) {
            handleResult(result == null ? null : result.data);
            return;
        }
        // With LiveData, handleResult is reached only by non-null data from a successful response.
        if (result == null || !result.isSuccess() || result.data == null) {
            pageState.setValue(PageState.ERROR_STATE);
            return;
        }
        handleResult(result.data);
    }
    
    @Override
    public void onError(String detailMsg) {
        if (pageState == null) {
            return;
        }
        pageState.setValue(PageState.ERROR_STATE);
    }
    
    
    protected abstract void handleResult(T result);
    
}
