/*
 * Describes one upload as a local file path and a remote object key. It starts the upload through
 * OssDefaultUploader or OssStsUploader, which report back through notifyResult to an optional
 * listener.
 */
package com.gardenor.raccoon.common.logsdk.aliyun.oss;

import java.lang.ref.WeakReference;

public class UploadTask {
    public String filePath;
    public String objectKey;

    /**
     * Held weakly, so a listener that nothing else references may be garbage-collected and its
     * result silently dropped.
     */
    private WeakReference<UploadListener> listener;

    public UploadTask() {
    }

    /**
     * 直传
     */
    public void upload() {
        OssDefaultUploader.upload(this);
    }

    /**
     * 通过STS传输
     */
    public void uploadWithSts(AliyunInfoBean rb) {
        OssStsUploader.upload(this, rb);
    }

    public UploadListener getListener() {
        return listener == null ? null : listener.get();
    }

    void notifyResult(boolean isSus, String message) {
        UploadListener lis = getListener();
        if (lis != null)
            lis.onResult(this, isSus, message);
    }

    public void setListener(UploadListener listener) {
        // A null argument leaves any earlier listener in place instead of clearing it.
        if (listener != null)
            this.listener = new WeakReference<>(listener);
    }

    @Override
    public String toString() {
        return "send :" + filePath + " to " + objectKey;
    }

    public interface UploadListener {
        void onResult(UploadTask task, boolean isSuc, String message);
    }
}
