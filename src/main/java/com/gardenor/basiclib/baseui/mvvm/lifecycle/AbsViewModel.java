/*
 * ViewModel base that holds page-state LiveData; pages call createStateful to observe loadState,
 * and subclasses set it to drive loading, error, empty and success views.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;

/**
 * ViewModel:抽象 ViewModel 层
 */
public class AbsViewModel extends ViewModel {

    /**
     * 页面状态数据
     *
     * @see PageState
     */
    public MutableLiveData<PageState> loadState = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }


}
