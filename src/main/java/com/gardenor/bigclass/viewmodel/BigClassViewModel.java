/*
 * Fetches star data and sends stars through two repositories, and publishes each result to
 * LiveData that the UI can observe. Both loaders follow one pattern: the repository callback sets
 * the LiveData on success and sets null on error, so observers must read null as a failed request.
 */
package com.gardenor.bigclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.baseclass.repository.SendStarsRepository;
import com.gardenor.bigclass.bean.BigClassStarBean;
import com.gardenor.bigclass.repo.BigClassStarRepository;

public class BigClassViewModel extends AbsViewModel {

    private BigClassStarRepository bigClassRepo;
    private SendStarsRepository baseClassRepo;
    public MutableLiveData<BigClassStarBean> starLiveData;
    private MutableLiveData<ToastBean> toastLiveData;
    public BigClassViewModel() {
        bigClassRepo = new BigClassStarRepository();
        baseClassRepo = new SendStarsRepository();
        starLiveData = new MutableLiveData<>();
        toastLiveData = new MutableLiveData<>();
    }

    /**
     * The error message is dropped. setValue is LiveData's main-thread setter, so this works only
     * if the repository calls back on the main thread.
     */
    public void loadBigClassStar(String orderId, long totalStars) {
        bigClassRepo.fetchStarNum(orderId, totalStars, new DataCallBack<BigClassStarBean>() {
            @Override
            public void onSuc(BigClassStarBean bean) {
                starLiveData.setValue(bean);
            }

            @Override
            public void onError(String errorMsg) {
                starLiveData.setValue(null);
            }
        });
    }

    public void loadMaterial(String orderId, int nStars, int star) {
        // Both counts are sent as decimal strings. GlobalParams.lastMessage is read at call time,
        // so whatever it holds then goes with the request.
        baseClassRepo.sendStarsToPerson(orderId, String.valueOf(nStars),
                String.valueOf(star), GlobalParams.lastMessage, "material", new DataCallBack<ToastBean>() {
                    @Override
                    public void onSuc(ToastBean bean) {
                        toastLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        toastLiveData.setValue(null);
                    }
                });
    }
}
