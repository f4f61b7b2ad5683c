/*
 * Fetches the guide banners on each loadGuideList call and publishes the response in guideList, or
 * null when the request failed. An observer must therefore treat null as the failure case rather
 * than as an empty list. Pending requests are cancelled through the repository in onCleared.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.OCGuideListResp;
import com.gardenor.bespoke.repo.GuideBannerRepository;

/**
 * The guide banners shown under a successful booking; null when they could not be read.
 */
public class OCGuideListViewModel extends AbsViewModel {

    private final GuideBannerRepository repo = new GuideBannerRepository();

    public MutableLiveData<OCGuideListResp> guideList = new MutableLiveData<>();

    public void loadGuideList() {
        repo.getGuideBanners(new DataCallBack<OCGuideListResp>() {
            @Override
            public void onSuc(OCGuideListResp resp) {
                guideList.setValue(resp);
            }

            @Override
            public void onError(String msg) {
                // The message is dropped, so only null marks the failure.
                guideList.setValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo.cancel();
    }
}
