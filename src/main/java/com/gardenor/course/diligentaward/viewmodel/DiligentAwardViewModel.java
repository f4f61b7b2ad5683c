/*
 * Connects the award screens to the repository through two single-delivery events. loadPage fills
 * pageData from the history request, and loadFromJson fills jsonData from the index request. On
 * error, each request publishes null to its event, so observers must read null as a failed load
 * rather than an empty list.
 */
package com.gardenor.course.diligentaward.viewmodel;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.util.SingleLiveEvent;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;
import com.gardenor.course.diligentaward.repo.DiligentAwardRepository;

public class DiligentAwardViewModel extends AbsViewModel {
    private DiligentAwardRepository repository = new DiligentAwardRepository();

    /**
     * jsonData carries only loadFromJson results and pageData only loadPage results, so the two
     * requests never overwrite each other's observers.
     */
    public SingleLiveEvent<DiligentAwardListBean> jsonData = new SingleLiveEvent<>();
    public SingleLiveEvent<DiligentAwardListBean> pageData = new SingleLiveEvent<DiligentAwardListBean>();

    /**
     * The page number goes to loadHistory unchanged; the error message is dropped and only null
     * reaches pageData.
     */
    public void loadPage(int page) {
        repository.loadHistory(page, new DataCallBack<DiligentAwardListBean>() {
            @Override
            public void onSuc(DiligentAwardListBean data) {
                pageData.setValue(data);
            }

            @Override
            public void onError(String message) {
                pageData.setValue(null);
            }
        });
    }

    /**
     * The argument is passed to loadIndex as it stands, and the result or null lands in jsonData.
     */
    public void loadFromJson(String oder) {
        repository.loadIndex(oder, new DataCallBack<DiligentAwardListBean>() {
            @Override
            public void onSuc(DiligentAwardListBean data) {
                jsonData.setValue(data);
            }

            @Override
            public void onError(String message) {
                jsonData.setValue(null);
            }
        });
    }
}
