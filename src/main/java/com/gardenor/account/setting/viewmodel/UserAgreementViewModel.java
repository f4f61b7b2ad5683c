/*
 * Loads the user agreement configuration on each loadUserAgreement call and exposes it through
 * getAgreementConfig. It never sets loadState. Instead, a null value in agreementConfig marks a
 * failure, and a successful null response looks exactly the same to observers.
 */
package com.gardenor.account.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.setting.repo.UserAgreementConfigRepository;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;

import org.jetbrains.annotations.NotNull;

public final class UserAgreementViewModel extends AbsViewModel {

    @NotNull
    private final UserAgreementConfigRepository agreementRepo;

    @NotNull
    private final MutableLiveData<UserAgreementConfigBean> agreementConfig;

    public UserAgreementViewModel() {
        agreementRepo = new UserAgreementConfigRepository();
        this.agreementConfig = new MutableLiveData<>();
    }

    public final void loadUserAgreement() {
        agreementRepo.getUserAgreementConfig(new DataCallBack<UserAgreementConfigBean>() {
            @Override
            public void onSuc(UserAgreementConfigBean userAgreementConfigBean) {
                getAgreementConfig().setValue(userAgreementConfigBean);
            }

            @Override
            public void onError(String s) {
                // Errors still publish a value, so observers are notified that the load finished
                // even though nothing arrived.
                getAgreementConfig().setValue(null);
            }
        });
    }

    @NotNull
    public final MutableLiveData<UserAgreementConfigBean> getAgreementConfig() {
        return agreementConfig;
    }
}
