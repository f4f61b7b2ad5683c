/*
 * Uploads a local file to a storage bucket through a single shared AliyunUploader. Each upload
 * first asks AliyunInfoRepository for upload settings and checks that the endpoint is present. It
 * then runs OssSignedUploader.uploadFile on a new thread. The failure paths in this class are a
 * fetch error, an empty endpoint and an exception from the upload, and each one reports onFailed
 * when a callback is given. Success reporting is left to uploadFile.
 */
package com.gardenor.raccoon.common.aliyunupload;

import android.text.TextUtils;

import com.gardenor.raccoon.common.logsdk.aliyun.oss.AliyunInfoBean;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.OssSignedUploader;
import com.gardenor.raccoon.common.mvvm.callback.ResultCallback;
import com.gardenor.raccoon.common.utils.RaccoonLog;

public class AliyunUploader {
    public static final String LOG_TAG = "b";
    private AliyunInfoRepository repository = new AliyunInfoRepository();

    // 默认上传的存储桶
    public static final String DEFAULT_BUCKET = "prod-user-assets";
    /**
     * Stays DEFAULT_BUCKET, because nothing in this class assigns it another value.
     */
    private String bucket = DEFAULT_BUCKET;

    private AliyunUploader() {
    }

    public static AliyunUploader getInstance() {
        return AliyunUploader.InstanceHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily.
     * Class initialization makes that creation happen once, even with concurrent callers.
     */
    private static class InstanceHolder {
        public static final AliyunUploader instance = new AliyunUploader();
    }

    /**
     * Credentials are fetched again on every call. If the fetch fails or the endpoint is empty,
     * the callback hears onFailed.
     */
    public void upload(final String path, final OssSignedUploader.UploadCallback callback) {
        repository.fetchAliyunInfo(new ResultCallback<AliyunInfoBean>() {
            @Override
            public void onSuc(AliyunInfoBean aliyunInfoBean) {
                // TextUtils.isEmpty treats null and "" alike, so a missing endpoint also fails
                // here before any thread starts.
                if (TextUtils.isEmpty(aliyunInfoBean.mEndpoint)) {
                    RaccoonLog.warnTagged(LOG_TAG, "阿里云信息异常，mEndpoint为空");
                    if (callback != null) {
                        callback.onFailed();
                    }
                    return;
                }
                // 开启子线程上传
                new Thread(() -> doUpload(path, aliyunInfoBean, callback)).start();
            }

            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    // The callback only learns that the step failed; errMsg is not passed on.
                    callback.onFailed();
                }
            }
        });
    }

    private void doUpload(String path, AliyunInfoBean aliyunInfoBean, OssSignedUploader.UploadCallback callback) {
        // Exceptions from uploadFile are logged here and reported to the callback as onFailed.
        try {
            // This runs on the worker thread started in upload, not on the thread that called
            // upload.
            OssSignedUploader.uploadFile(path, bucket, aliyunInfoBean, callback);
        } catch (Exception e) {
            RaccoonLog.warnTagged(LOG_TAG, "阿里云上传照片失败，errMsg:" + e);
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed();
            }
        }
    }
}
