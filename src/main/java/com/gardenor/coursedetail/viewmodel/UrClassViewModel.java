/*
 * Loads info and sends an unfollow request through UrClassRepository, publishing each result to
 * its own LiveData. Both methods take the same mId and sType pair. Both publish null on failure
 * and drop the message.
 */
package com.gardenor.coursedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.UrClassInfoBean;
import com.gardenor.coursedetail.repo.UrClassRepository;

/**
 * 额外补课ViewModel
 * <p>
 * 管理额外补课信息和操作
 */
public class UrClassViewModel extends AbsViewModel {

    private final UrClassRepository urClassRepo = new UrClassRepository();

    // --- 数据State ---
    public MutableLiveData<UrClassInfoBean> urClassInfo = new MutableLiveData<>();
    public MutableLiveData<PublicBeanRep> publicResult = new MutableLiveData<>();
    // --- 数据State ---

    /**
     * 提交额外补课结果
     */
    public void loadPublicResult(String mId, String sType) {
        // Calls unfollowUrClass with mId and sType; its PublicBeanRep, or null on failure, goes to
        // publicResult.
        urClassRepo.unfollowUrClass(mId, sType, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                publicResult.setValue(data);
            }

            @Override
            public void onError(String message) {
                publicResult.setValue(null);
            }
        });
    }

    /**
     * 加载额外补课信息
     */
    public void loadUrClassInfo(String mId, String sType) {
        // Takes the same mId and sType as loadPublicResult. A null in urClassInfo means the info
        // failed to load or came back null.
        urClassRepo.fetchUrClassInfo(mId, sType, new DataCallBack<UrClassInfoBean>() {
            @Override
            public void onSuc(UrClassInfoBean data) {
                urClassInfo.setValue(data);
            }

            @Override
            public void onError(String message) {
                urClassInfo.setValue(null);
            }
        });
    }
}
