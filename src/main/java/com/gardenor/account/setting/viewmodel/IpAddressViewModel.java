/*
 * Loads IP address data from IPRepo on each loadIpAddress call and publishes it through ipData,
 * while the inherited loadState reports whether the page succeeded, was empty or failed.
 */
package com.gardenor.account.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.bean.IPBean;
import com.gardenor.account.setting.repo.IPRepo;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;

public class IpAddressViewModel extends AbsViewModel {
    public MutableLiveData<IPBean> ipData = new MutableLiveData<>();
    private IPRepo ipRepo;

    public IpAddressViewModel() {
        ipRepo = new IPRepo();
    }

    public void loadIpAddress(){
        ipRepo.getIPAddress(new DataCallBack<IPBean>() {
            @Override
            public void onSuc(IPBean ipBean) {
                // A null result counts as empty, not as an error, so ipData keeps its previous
                // value. loadState is set before ipData, so loadState observers are notified
                // first.
                if(ipBean!=null){
                    loadState.setValue(PageState.SUCCESS_STATE);
                    ipData.setValue(ipBean);
                }else{
                    loadState.setValue(PageState.EMPTY_STATE);
                }
            }

            @Override
            public void onError(String msg) {
                // Every failure maps to ERROR_STATE, and the message is dropped.
                loadState.setValue(PageState.ERROR_STATE);
            }
        });
    }
}
