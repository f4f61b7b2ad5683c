/*
 * Loads a course's multi-video class info through the repository, reports progress through the
 * inherited loadState and publishes the result in classInfoLiveData for observers.
 */
package com.gardenor.multivideoclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.multivideoclass.bean.MultiVideoClassInfoBean;
import com.gardenor.multivideoclass.repo.MultiVideoClassRepo;

public class MultiVideoClassViewModel extends AbsViewModel {

    private MultiVideoClassRepo repo = new MultiVideoClassRepo();
    public MutableLiveData<MultiVideoClassInfoBean> classInfoLiveData = new MutableLiveData<>();

    public MultiVideoClassViewModel() {
    }

    /**
     * Sets LOADING first, then SUCCESS followed by the data, or ERROR with classInfoLiveData left
     * unchanged. setValue requires the main thread, so the repository callback must arrive there.
     */
    public void loadClassInfo(CourseBean bean) {
        loadState.setValue(PageState.LOADING_STATE);
        repo.loadEnterRoomInfo(bean, new DataCallBack<MultiVideoClassInfoBean>() {
            @Override
            public void onSuc(MultiVideoClassInfoBean multiVideoClassInfoBean) {
                loadState.setValue(PageState.SUCCESS_STATE);
                classInfoLiveData.setValue(multiVideoClassInfoBean);
            }

            @Override
            public void onError(String msg) {
                loadState.setValue(PageState.ERROR_STATE);
            }
        });
    }

}
