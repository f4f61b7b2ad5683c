/*
 * Forwards course-asset and event-log requests to CocosRepository. The asset result is exposed
 * through two LiveData fields: one for a successful CocosDownloadBean and one for an error
 * message. Observers need to watch both fields to learn how a getCocosAssets call ended.
 */
package com.gardenor.cocosclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadEventBean;
import com.gardenor.cocosclass.repo.CocosRepository;

public class CocosViewModel extends AbsViewModel {

    private final CocosRepository mRepo = new CocosRepository();

    public MutableLiveData<CocosDownloadBean> mCocosTemplateData = new MutableLiveData<>();

    public MutableLiveData<String> mCocosTemplateError = new MutableLiveData<>();

    public void getCocosAssets(Course1v1DetailBean classInfo, String targetId, String productId) {
        mRepo.getCocosAssets(classInfo, targetId, productId, new DataCallBack<CocosDownloadBean>() {
            @Override
            public void onSuc(CocosDownloadBean data) {
                // LiveData.setValue must be called on the main thread, so this relies on the
                // repository delivering its callback there.
                mCocosTemplateData.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                mCocosTemplateError.setValue(errorMsg);
            }
        });
    }

    public void postUserEventLog(CocosUploadEventBean eventBean) {
        // The log upload's success and failure are both ignored.
        mRepo.postUserEventLog(eventBean, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
