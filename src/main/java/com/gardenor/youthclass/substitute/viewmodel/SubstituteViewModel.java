/*
 * Exposes substitute-page data to the UI through two LiveData fields filled from
 * SubstituteRepository callbacks: one for the loaded substitute info and one for the save result.
 * Each request overwrites the previous value. Any failure is published as null and the error
 * message is dropped, so observers must treat null as an error.
 */
package com.gardenor.youthclass.substitute.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteRespBean;
import com.gardenor.youthclass.substitute.repo.SubstituteRepository;

/**
 * 替班页面-viewmodel
 */

public class SubstituteViewModel extends AbsViewModel {

    /**
     * Each view model owns its own repository instance.
     */
    private SubstituteRepository repo = new SubstituteRepository();

    public MutableLiveData<SubstituteBean> substituteData = new MutableLiveData<>();
    public MutableLiveData<SubstituteRespBean> saveResultData = new MutableLiveData<>();

    public void getSubstituteData(String classId, String courseId) {
        repo.getSubstituteData(classId, courseId, new DataCallBack<SubstituteBean>() {

            @Override
            public void onSuc(SubstituteBean data) {
                // LiveData.setValue must run on the main thread, so this relies on the repository
                // invoking its callbacks there.
                substituteData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                substituteData.setValue(null);
            }
        });
    }

    /**
     * The result arrives in saveResultData; orderId is passed through unchanged along with the
     * class and course ids.
     */
    public void saveSubstituteData(String classId, String courseId, String orderId) {
        repo.saveSubstituteData(classId, courseId, orderId, new DataCallBack<SubstituteRespBean>() {
            @Override
            public void onSuc(SubstituteRespBean data) {
                saveResultData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                saveResultData.setValue(null);
            }
        });
    }

    /**
     * Forwards the flag with no callback, so callers get no success or failure signal.
     */
    public void setAutoSubstitute(boolean flag) {
        repo.setAutoSubstitute(flag);
    }
}
