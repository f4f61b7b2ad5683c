/*
 * Loads one page of the user's collected teachers from the repository and publishes it in
 * bindTeaInfo, or null when the request failed. Each call replaces the value, so observers see
 * only the latest page and not a merged list. The repository's requests are cancelled in
 * onCleared.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.ColTeaInfoBean;
import com.gardenor.bespoke.repo.CollectedTeacherRepository;

/**
 * The collected teachers, page by page; null when a page could not be read.
 */
public class ColTeaInfoViewModel extends AbsViewModel {

    private final CollectedTeacherRepository repo = new CollectedTeacherRepository();

    public MutableLiveData<ColTeaInfoBean> bindTeaInfo = new MutableLiveData<>();

    public void loadBindTeaInfo(int pageNo, int pageSize) {
        repo.getCollectedTeachers(pageNo, pageSize, new DataCallBack<ColTeaInfoBean>() {
            @Override
            public void onSuc(ColTeaInfoBean bean) {
                bindTeaInfo.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                // null stands for a failed page, and the error message is not passed on.
                bindTeaInfo.setValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo.cancel();
    }
}
