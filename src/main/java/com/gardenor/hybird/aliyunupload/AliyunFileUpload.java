/*
 * Uploads a local file for the bound upload task. setCallback stores the task and asks the view
 * model for temporary storage credentials. When they arrive, the observer registered in
 * bindViewModel starts a worker thread that calls OssUploader.upload, and a success is posted back
 * to the main thread. bindViewModel must run before setCallback, because setCallback reads
 * viewModel.
 */
package com.gardenor.hybird.aliyunupload;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploader;
import com.gardenor.hybird.bridge.UnitReViewBridge;

public class AliyunFileUpload implements OssUploader.UploadCallback {
    /**
     * Bucket name passed to every upload call.
     */
    public static final String BUCKET = "51talkAndroid_cs_mp3";
    public UnitReViewBridge.UploadTask callback;
    private AliyunFileUploadViewModel viewModel;

    public void bindViewModel(Context context, Application application) {
        // The view model is created straight from the factory rather than fetched through a
        // provider, so each call builds a new instance that the activity does not retain.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AliyunFileUploadViewModel.class);
        // 同步数据
        viewModel.aliyunInfo.observe((FragmentActivity) context, aliyunInfo -> {
            // 开启子线程上传文件
            startUpload(aliyunInfo);
        });

    }

    public void setCallback(UnitReViewBridge.UploadTask callback) {
        this.callback = callback;
        // The task is stored before credentials are requested, so the observer and the upload
        // callbacks that fire later use this task.
        viewModel.loadAliyunInfo();
    }

    private void startUpload(OssCredentialBean aliyunInfo) {
        // The upload runs on its own thread because LiveData observers are invoked on the main
        // thread.
        new Thread(
                () -> uploadFile(aliyunInfo)
        ).start();

    }

    private void uploadFile(OssCredentialBean aliyunInfo) {
        try {
            OssUploader.upload(callback.getBookId(), callback.getLocalFilePath(), BUCKET, aliyunInfo, this);
        } catch (Exception e) {
            UnitReViewBridge.logDebug("AliyunFileUpload", "some exception occurs when call aliyun post file:" + e);
            e.printStackTrace();
            // Any exception from the upload call is reported to the task as a failure, still on
            // this worker thread.
            onFailed();
        }
    }

    @Override
    public void onFailed() {
        callback.dealFailedResult();
    }

    @Override
    public void onSuccess(String url) {
        // A success is re-posted to the main looper before it reaches the task.
        new Handler(Looper.getMainLooper()).post(() -> notifySuccess(url));
    }

    private void notifySuccess(String url) {
        callback.onUploadSuccess(url);
    }
}
