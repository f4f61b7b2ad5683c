/*
 * Describes one file to upload to OSS: local path, object key, the resulting URL and the caller's
 * id and type. dispatch hands the task to AliyunUploader, while upload sends it at once with given
 * credentials through OssTaskUploader. The callback is held weakly, so a listener that has been
 * garbage-collected gets no result.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

import java.lang.ref.WeakReference;

/**
 * 待上传OSS文件基本信息
 */
public class OssUploadTask {
    /**
     * 本地文件路径，用来指导上传OSS
     */
    public String localFilePath;
    /**
     * 上传到OSS的ObjectKey
     */
    public String objectKey;
    /**
     * 额外说明
     */
    public String remark;
    /**
     * 最终带域名的bucketurl
     */
    public String resultUrl;
    public int status;
    /** The caller's id and kind of this upload (the AI room: class_course, 100 for its audio). */
    public String taskId;
    public int taskType;

    /**
     * A weak reference, so a pending upload does not keep its listener alive.
     */
    private WeakReference<UploadCallback> callbackRef;

    /**
     * 开始文件上传
     */
    public void dispatch() {
        AliyunUploader.uploadFile(this);
    }

    /**
     * 使用STS凭证上传文件
     */
    public void upload(OssCredentialBean resultBean) {
        OssTaskUploader.upload(this, resultBean);
    }

    public UploadCallback getCallback() {
        return callbackRef == null ? null : callbackRef.get();
    }

    /**
     * Called by OssTaskUploader on the main thread; does nothing if no callback is set or it was
     * collected.
     */
    void notifyCallback(boolean isSuccess, String resultUrl) {
        UploadCallback callback = getCallback();
        if (callback != null) {
            callback.onUploadComplete(this, isSuccess, resultUrl);
        }
    }

    /**
     * A null argument is ignored, so any earlier callback stays registered.
     */
    public void setCallback(UploadCallback callback) {
        if (callback != null) {
            this.callbackRef = new WeakReference<>(callback);
        }
    }

    @Override
    public String toString() {
        // Used in the OSS success log line.
        return "send :" + localFilePath + " to " + objectKey;
    }

    public interface UploadCallback {
        void onUploadComplete(OssUploadTask task, boolean isSuccess, String resultUrl);
    }
}
