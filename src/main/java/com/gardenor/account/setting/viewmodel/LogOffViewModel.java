/*
 * Handles account cancellation in three steps: sending a verification code, submitting that code,
 * and reading the current cancellation status. Each call goes through LogOffRepo and reports back
 * through its own LiveData. codeSent and logOffSuccess only ever carry the marker "suc", while
 * offStatus carries the status response. Only loadOffStatus updates the inherited loadState. The
 * other two give feedback through toasts, and sending the code also shows a progress dialog.
 */
package com.gardenor.account.setting.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.bean.LogOffResp;
import com.gardenor.account.bean.OnlyMsgResp;
import com.gardenor.account.setting.repo.LogOffRepo;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.util.ResourceUtil;

public class LogOffViewModel extends AbsViewModel {
    public MutableLiveData<String> codeSent = new MutableLiveData<>();
    public MutableLiveData<String> logOffSuccess = new MutableLiveData<>();
    public MutableLiveData<LogOffResp> offStatus = new MutableLiveData<>();

    private LogOffRepo logOffRepo;

    public LogOffViewModel() {
        logOffRepo= new LogOffRepo();
    }

    /**
     * The activity is used only to show the progress dialog. Both callbacks close the dialog as
     * their first step, so it is gone once the request returns.
     */
    public void sendVerifyCode(Activity activity){
        PromptManager.showProgressDialog(activity);
        logOffRepo.sendCode(new DataCallBack<OnlyMsgResp>() {
            @Override
            public void onSuc(OnlyMsgResp onlyMsgResp) {
                PromptManager.closeProgressDialog();
                // codeSent fires even when the response is null. When remindMsg is empty, the
                // toast falls back to the localized success text.
                codeSent.setValue("suc");
                if (onlyMsgResp == null) {
                    return;
                }
                PromptManager.showToast(TextUtils.isEmpty(onlyMsgResp.remindMsg) ? ResourceUtil.getLocalizedString("account_verification_code_send_success") : onlyMsgResp.remindMsg);
            }

            @Override
            public void onError(String msg) {
                PromptManager.closeProgressDialog();
                // An empty or null error message is replaced by the localized failure text.
                PromptManager.showToast(TextUtils.isEmpty(msg) ? ResourceUtil.getLocalizedString("account_verification_code_send_fail") : msg);
            }
        });
    }

    public void applyLogOff(String code){
        logOffRepo.applyOff(code, new DataCallBack<OnlyMsgResp>() {
            @Override
            public void onSuc(OnlyMsgResp onlyMsgResp) {
                // Success is signalled whatever the response contains, because the body is
                // ignored.
                logOffSuccess.setValue("suc");
            }

            @Override
            public void onError(String msg) {
                // A null message becomes an empty toast text instead of a localized fallback.
                PromptManager.showToast(msg==null?"":msg);
            }
        });
    }



    public void loadOffStatus() {
        logOffRepo.getOffStatus(new DataCallBack<LogOffResp>() {
            @Override
            public void onSuc(LogOffResp logOffResp) {
                // A null response means EMPTY_STATE, and in that case offStatus keeps its previous
                // value.
                if(logOffResp!=null){
                    loadState.setValue(PageState.SUCCESS_STATE);
                    offStatus.setValue(logOffResp);
                }else{
                    loadState.setValue(PageState.EMPTY_STATE);
                }
            }

            @Override
            public void onError(String msg) {
                loadState.setValue(PageState.ERROR_STATE);
            }
        });
    }
}
