/*
 * Fetches a value from CommonRepository.fetchRouterVersion, parses it as a long and publishes it
 * in serverTime. Both a failed request and a reply that cannot be parsed publish 0, so observers
 * always get a value and must treat 0 as "no time".
 */
package com.gardenor.baseclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.dao.CommonRepository;

public class ServerTimeViewModel extends AbsViewModel {
    private final CommonRepository serverTimeDao = new CommonRepository();
    public MutableLiveData<Long> serverTime = new MutableLiveData<>();

    public void loadServerTime() {
        serverTimeDao.fetchRouterVersion(new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                try {
                    // Long.parseLong throws on null or non-numeric text, for example "abc"; the
                    // catch then logs the message and publishes 0.
                    serverTime.setValue(Long.parseLong(data));
                } catch (Exception e) {
                    AppLog.error("获取服务器时间戳异常 ::::: " + e.getMessage());
                    serverTime.setValue(0L);
                }
            }

            @Override
            public void onError(String msg) {
                serverTime.setValue(0L);
            }
        });
    }
}
