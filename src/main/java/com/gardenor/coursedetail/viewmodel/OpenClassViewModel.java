/*
 * Drives open-class data: it loads open times while reporting page state through the inherited
 * loadState, submits an appointment and follows an open class. Results go to three LiveData
 * fields. The appointment and follow calls handle failure themselves: they close the progress
 * dialog and toast the message, or a localized fallback when it is empty. A follow result that
 * asks for a retry is not published and triggers a fresh open-time load instead.
 */
package com.gardenor.coursedetail.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.appstub.bespoke.bean.OcAppointSucBean;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;
import com.gardenor.coursedetail.repo.OpenClassRepository;

public class OpenClassViewModel extends AbsViewModel {
    private OpenClassRepository repo = new OpenClassRepository();

    // --- 数据State ---
    public MutableLiveData<OCOpenTimeResp> openTimeResp = new MutableLiveData<>();
    public MutableLiveData<OpenClassFollowBean> openClassFollow = new MutableLiveData<>();
    public MutableLiveData<OcAppointSucBean> appointSuccess = new MutableLiveData<>();

    // --- 数据State ---

    /**
     * 加载开课时间
     */
    public void loadOpenTime(int id) {
        // LOADING is set before the request. On success SUCCESS is set before openTimeResp, so a
        // loadState observer runs before the new data is published.
        loadState.setValue(PageState.LOADING_STATE);
        repo.fetchOpenTimes(id,new DataCallBack<OCOpenTimeResp>() {
            @Override
            public void onSuc(OCOpenTimeResp data) {
                loadState.setValue(PageState.SUCCESS_STATE);
                openTimeResp.setValue(data);
            }

            @Override
            public void onError(String message) {
                // Only the state changes on failure; openTimeResp keeps its previous value and the
                // message is dropped.
                loadState.setValue(PageState.ERROR_STATE);
            }
        });
    }

    /**
     * 开课预约
     */
    public void submitAppoint(String mId) {
        repo.fetchAppointSuccess(mId, new DataCallBack<OcAppointSucBean>() {
            @Override
            public void onSuc(OcAppointSucBean data) {
                appointSuccess.setValue(data);
            }

            @Override
            public void onError(String message) {
                PromptManager.closeProgressDialog();
                // A null or empty message falls back to the network_error_book_again string: ""
                // shows the localized text, while "full" shows "full".
                PromptManager.showToast(TextUtils.isEmpty(message) ? ResourceUtil.getLocalizedString("network_error_book_again") : message);
                appointSuccess.setValue(null);
            }
        });
    }

    /**
     * 开课关注，需要重试时重新加载开课时间
     */
    public void loadFollowStatus(String mId) {
        repo.followOpenClass(mId, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean data) {
                // When a retry is needed, openClassFollow is not updated. The dialog closes and
                // open times reload with id 7, which also drives loadState through LOADING and
                // then SUCCESS or ERROR.
                if (data.checkIfNeedRetry()) {
                    PromptManager.closeProgressDialog();
                    loadOpenTime(7);
                } else {
                    openClassFollow.setValue(data);
                }
            }

            @Override
            public void onError(String message) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(TextUtils.isEmpty(message) ? ResourceUtil.getLocalizedString("network_error_book_again") : message);
            }
        });
    }
}
