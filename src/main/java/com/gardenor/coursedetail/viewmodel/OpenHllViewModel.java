/*
 * Opens a picbook and receives a trial through PicbookRepository, publishing the results to
 * openHll and objectResult. Both methods show a failure as a toast carrying the repository's
 * message.
 */
package com.gardenor.coursedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.coursedetail.bean.OpenHllBean;
import com.gardenor.coursedetail.repo.PicbookRepository;

public class OpenHllViewModel extends AbsViewModel {
    private PicbookRepository repo = new PicbookRepository();

    // --- 数据State ---
    public MutableLiveData<Object> objectResult = new MutableLiveData<>();
    public MutableLiveData<OpenHllBean> openHll = new MutableLiveData<>();
    // --- 数据State ---

    /**
     * 开通绘绘乐
     */
    public void loadOpenHll(String type, String mId) {
        repo.openPicbook(type, mId, new DataCallBack<OpenHllBean>() {
            @Override
            public void onSuc(OpenHllBean data) {
                // A null success is ignored and a failure only toasts, so openHll keeps its last
                // value in both cases.
                if (data != null){
                    openHll.setValue(data);
                }
            }

            @Override
            public void onError(String message) {
                PromptManager.showToast(message);
            }
        });
    }

    public void checkOpenHllStatus(int isTransToOld) {
        // Uses the raw DataCallBack type, so data arrives as Object. Unlike loadOpenHll, a failure
        // toasts and then publishes null.
        repo.receiveTrial(isTransToOld, new DataCallBack() {
            @Override
            public void onError(String message) {
                PromptManager.showToast(message);
                objectResult.setValue(null);
            }

            @Override
            public void onSuc(Object data) {
                objectResult.setValue(data);
            }
        });
    }
}
