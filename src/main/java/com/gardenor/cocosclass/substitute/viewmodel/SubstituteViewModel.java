/*
 * Exposes substitute data loading and saving to the UI as LiveData. Each request goes through the
 * repository with a callback. Success publishes the returned bean and an error publishes null, so
 * observers must read null as failure. The auto-substitute flag goes straight to the repository
 * and produces no LiveData result.
 */
package com.gardenor.cocosclass.substitute.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.cocosclass.substitute.data.SubstituteBean;
import com.gardenor.cocosclass.substitute.data.SubstituteRespBean;
import com.gardenor.cocosclass.substitute.repo.SubstatuteRepository;

public class SubstituteViewModel extends AbsViewModel {
    private SubstatuteRepository mResp = new SubstatuteRepository();

    public MutableLiveData<SubstituteBean> mData = new MutableLiveData<>();

    public MutableLiveData<SubstituteRespBean> mSaveBean = new MutableLiveData<>();

    public SubstituteViewModel() {
    }

    /**
     * LiveData.setValue throws off the main thread, so the repository must deliver this callback
     * on the main thread.
     */
    public void getSubstituteData(String stuId, String classNo) {
        mResp.getSubstituteData(stuId, classNo, new DataCallBack<SubstituteBean>() {

            @Override
            public void onSuc(SubstituteBean data) {
                mData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                // The error message is dropped, so observers only ever see null.
                mData.setValue(null);
            }
        });
    }

    /**
     * jsonArray is passed unchanged to the repository, and the response or null lands in
     * mSaveBean.
     */
    public void saveSubstituteData(String stuId, String classNo, String jsonArray) {
        mResp.saveSubstituteData(stuId, classNo, jsonArray, new DataCallBack<SubstituteRespBean>() {

            @Override
            public void onSuc(SubstituteRespBean data) {
                mSaveBean.setValue(data);
            }

            @Override
            public void onError(String msg) {
                mSaveBean.setValue(null);
            }
        });
    }

    public void setAutoSubstitute(boolean isAutoSub){
        mResp.setAutoSubstitute(isAutoSub);
    }
}
