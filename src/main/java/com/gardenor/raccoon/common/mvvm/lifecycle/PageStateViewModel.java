/*
 * Holds the screen's PageState LiveData for callbacks to update; onCleared only calls super.
 */
package com.gardenor.raccoon.common.mvvm.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gardenor.raccoon.common.base.state.PageState;

public class PageStateViewModel extends ViewModel {
    public MutableLiveData<PageState> pageState = new MutableLiveData<>();
    
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
