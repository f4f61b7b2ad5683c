/*
 * Turns result messages sent from OSS completion callbacks into calls on the upload callback,
 * running on the looper it was built with. It shares the uploader's cancelled flag: the first
 * all-done message or real failure sets the flag, and any later message is then ignored.
 */
package com.gardenor.raccoon.common.upload;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.HashMap;

/**
 * 在主线程处理上传结果消息
 */
@NBSInstrumented
class UploadHandler
        extends Handler {
    /**
     * Holds the batch size and the path-to-URL map of one startUpload call; each new batch builds
     * a new handler.
     */
    UploadHandler(OssUploader ossUploader, Looper looper, CountDownTimer countDownTimer, FileUploadManager.UploadCallback uploadCallback, int size, HashMap hashMap) {
        super(looper);
        this.nbsHandler = new NBSRunnableInspect();
        this.uploader = ossUploader;
        this.timer = countDownTimer;
        this.callback = uploadCallback;
        this.size = size;
        this.mapForFinish = hashMap;
    }

    @Override
    public void handleMessage(Message message) {
        NBSRunnableInstrumentation.preRunMethod(this);
        super.handleMessage(message);
        switch (message.what) {
            case 101:
                if (!OssUploader.isCancelled(this.uploader)) {
                    OssUploader.setCancelled(this.uploader, true);
                    this.uploader.notifySuccess(this.timer, this.callback, this.mapForFinish);
                }
                break;
            case 102:
                if (!OssUploader.isCancelled(this.uploader)) {
                    // Passes the batch size first and the number of unfinished files second. With
                    // 3 files and 1 done, this calls onProgress(3, 2).
                    this.callback.onProgress((long) this.size, (long) (this.size - OssUploader.getUploadedUrls(this.uploader).size()));
                }
                break;
            case 103:
                Object obj = message.obj;
                // A missing obj counts as cancelled. Only a failure explicitly marked as not
                // cancelled stops the other tasks and reports onFailure.
                Boolean canceled = obj != null ? (Boolean) obj : Boolean.TRUE;
                if (OssUploader.isCancelled(this.uploader) || canceled.booleanValue()) break;
                OssUploader.setCancelled(this.uploader, true);
                this.uploader.cancelAll();
                this.uploader.notifyFailure(this.timer, this.callback);
                break;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    final CountDownTimer timer;
    final FileUploadManager.UploadCallback callback;
    final int size;
    final HashMap mapForFinish;
    final OssUploader uploader;
    public transient NBSRunnableInspect nbsHandler;
}
