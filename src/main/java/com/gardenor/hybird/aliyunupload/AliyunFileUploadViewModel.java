/*
 * Publishes the result of a credential fetch through a LiveData for observers. loadAliyunInfo asks
 * the repository and sets the credential on success or null on error.
 */
package com.gardenor.hybird.aliyunupload;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;

public class AliyunFileUploadViewModel extends AbsViewModel {

    private AliyunFileUploadRepository repository;
    /**
     * Observed by the uploader. setValue must be called on the main thread, so the repository
     * callbacks have to be delivered there.
     */
    public MutableLiveData<OssCredentialBean> aliyunInfo;

    public AliyunFileUploadViewModel()  {
        repository = new AliyunFileUploadRepository();
        aliyunInfo = new MutableLiveData<>();
    }

    /**
     * 获取oss临时密钥
     */
    public void loadAliyunInfo() {
        AppLog.info("调用接口 queryAliyunInfo 方法，获取阿里云服务器相关参数");
        repository.requestAliyunInfo(new DataCallBack<OssCredentialBean>() {
            @Override
            public void onSuc(OssCredentialBean ossCredentialBean) {
                aliyunInfo.setValue(ossCredentialBean);
            }

            @Override
            public void onError(String msg) {
                // Null is published so that observers are still notified when the fetch fails.
                aliyunInfo.setValue(null);
            }
        });
    }
}
