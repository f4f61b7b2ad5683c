/*
 * Loads class-entry data for a course and exposes it to the UI: loadClassInfo sets loadState to
 * loading, calls the repository, and on success sets loadState before classInfo, so a loadState
 * observer runs while classInfo still holds its earlier value.
 */
package com.gardenor.multiclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.multiclass.repo.MultiClassRepository;

public class MultiClassViewModel extends AbsViewModel {

    private MultiClassRepository repo = new MultiClassRepository();

    public MutableLiveData<MultiClassInfoBean> classInfo = new MutableLiveData<>();

    public void loadClassInfo(CourseBean courseBean) {
        loadState.setValue(PageState.LOADING_STATE);
        repo.loadEnterRoomInfo(courseBean, new DataCallBack<MultiClassInfoBean>() {
            @Override
            public void onSuc(MultiClassInfoBean data) {
                loadState.setValue(PageState.SUCCESS_STATE);
                classInfo.setValue(data);
            }

            @Override
            public void onError(String msg) {
                // The message is dropped and classInfo keeps its last value, so observers learn of
                // the error only from loadState.
                loadState.setValue(PageState.ERROR_STATE);
            }
        });
    }
}
