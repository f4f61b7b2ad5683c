package com.gardenor.raccoon.common.mvvm.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import com.gardenor.raccoon.common.base.state.PageState;

/**
 * Hand pageState to StateAwareCallback so failed requests set ERROR_STATE on it.
 */
public class PageStateViewModel extends ViewModel {
    public f0_2<PageState> pageState = new f0_2<>();
    
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
