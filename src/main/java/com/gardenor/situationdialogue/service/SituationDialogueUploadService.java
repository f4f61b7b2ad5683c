/*
 * Uploads one local recording at a time to OSS and hands the remote URL or an error message to the
 * caller's UploadCallback. upload checks its arguments and makes a new UploadTask the currentTask.
 * beginUpload then reuses cached credentials or first fetches a token through requestOssToken,
 * after which uploadFile enqueues an OssUploadTask and starts a 25-second timeout on the main
 * Handler. Every asynchronous step checks isActive, so a task replaced by a later upload call or
 * by release never reaches its callback. The OSS result and the timeout race, and whichever clears
 * currentTask first wins, so each task reports at most once.
 */
package com.gardenor.situationdialogue.service;

import android.os.Handler;
import android.os.Looper;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.bean.CommentUploadOssTokenBean;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask;
import com.gardenor.basiclib.network.rep.OssTokenRepository;

import java.io.File;
import java.time.Instant;
import java.util.Locale;

/**
 * 情景对话录音上传服务。
 */
public class SituationDialogueUploadService {
    private static final String TAG = "SituationDialogue-Upload";
    private static final String RECORD_DIR = "scenarios/android/record";
    /**
     * Counted from when the file is enqueued in uploadFile; the token request before it has no
     * timeout here.
     */
    private static final long TIMEOUT_MILLIS = 25000L;

    /**
     * Timeouts run here and off-main-thread results are posted here; release clears all of them at
     * once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OssTokenRepository apiClient = new OssTokenRepository();
    /**
     * Cached credentials shared across uploads. Every failure, including a timeout or a missing
     * file, and release set it to null, so the next upload fetches a token.
     */
    private OssCredentialBean ossClient;
    private volatile UploadTask currentTask;
    /**
     * Never reset to false, so once released every upload fails at once with a message.
     */
    private volatile boolean released = false;

    public SituationDialogueUploadService() {
        LogUtil.logInfo(TAG, "上传服务初始化");
    }

    public interface UploadCallback {
        void onFailure(String message);

        void onSuccess(String remoteUrl);
    }

    /**
     * A null callback makes the call a no-op. Argument failures are reported synchronously on the
     * caller's thread, unlike later results, which arrive on the main thread.
     */
    public void upload(String localFilePath, String tag, UploadCallback callback) {
        if (callback == null) {
            return;
        }
        if (localFilePath == null || localFilePath.trim().isEmpty()) {
            callback.onFailure("localFilePath empty");
            return;
        }
        if (tag == null || tag.trim().isEmpty()) {
            callback.onFailure("tag empty");
            return;
        }
        if (released) {
            callback.onFailure("upload service released");
            return;
        }

        // The replaced task's timeout is removed. Once currentTask changes below, that task's
        // pending token or upload callbacks fail isActive, so its callback never fires.
        UploadTask old = this.currentTask;
        if (old != null) {
            cancelTimeout(old);
        }

        UploadTask task = new UploadTask();
        task.filePath = localFilePath;
        task.tag = tag;
        task.callback = callback;
        this.currentTask = task;
        beginUpload(task);
    }

    public void release() {
        released = true;
        UploadTask task = this.currentTask;
        if (task != null) {
            cancelTimeout(task);
        }
        this.currentTask = null;
        mainHandler.removeCallbacksAndMessages(null);
        ossClient = null;
        LogUtil.logInfo(TAG, "上传服务释放");
    }

    private void beginUpload(UploadTask task) {
        if (!isActive(task)) {
            return;
        }
        // Credentials from an earlier token are reused until their expiration (ISO 8601, as STS
        // gives it) has passed. A token is requested on the first upload, once they have expired,
        // or after a failure or release has cleared them.
        boolean expired = false;
        try {
            expired = ossClient != null && Instant.parse(ossClient.expiration).isBefore(Instant.now());
        } catch (RuntimeException e) {
            // No readable expiration: the credentials are kept until an upload fails.
        }
        if (ossClient == null || expired) {
            requestOssToken(task);
            return;
        }
        uploadFile(task);
    }

    private void requestOssToken(UploadTask task) {
        LogUtil.logInfo(TAG, "requestOssToken 开始 tag=" + task.tag + " path=" + task.filePath);
        apiClient.requestOssToken(new DataCallBack<CommentUploadOssTokenBean>() {
            @Override
            public void onSuc(CommentUploadOssTokenBean data) {
                if (!isActive(task)) {
                    LogUtil.logInfo(TAG, "忽略过期 token 回调 path=" + task.filePath);
                    return;
                }

                // A null body still yields a credential object with every field set to an empty
                // string, and the upload goes ahead with it.
                OssCredentialBean clientBean = new OssCredentialBean();
                clientBean.accessKeyId = data == null ? "" : data.access_key_id;
                clientBean.endpoint = data == null ? "" : data.endpoint;
                clientBean.securityToken = data == null ? "" : data.security_token;
                clientBean.accessKeySecret = data == null ? "" : data.access_key_secret;
                clientBean.bucketName = data == null ? "" : data.bucket_name;
                clientBean.expiration = data == null ? "" : data.expiration;
                clientBean.requestId = data == null ? "" : data.request_id;

                ossClient = clientBean;
                LogUtil.logInfo(TAG, "requestOssToken 成功 endpoint=" + clientBean.endpoint);

                uploadFile(task);
            }

            @Override
            public void onError(String msg) {
                if (!isActive(task)) {
                    LogUtil.logInfo(TAG, "忽略过期 token 错误回调 path=" + task.filePath);
                    return;
                }
                LogUtil.logInfo(TAG, "requestOssToken 失败 msg=" + msg);
                dispatchFailure(task, msg == null ? "get sts fail" : msg);
            }
        });
    }

    private void uploadFile(UploadTask task) {
        if (!isActive(task)) {
            return;
        }

        File file = new File(task.filePath);
        // Checked only after credentials are ready, so a missing file can still cost a token
        // request, and its failure clears ossClient.
        if (!file.exists()) {
            dispatchFailure(task, "file not exists");
            return;
        }

        OssUploadTask ossTask = new OssUploadTask();
        ossTask.localFilePath = task.filePath;
        // For tag "lesson1" and file /data/rec/rec_01.aac the key is
        // scenarios/android/record/lesson1/rec_01.aac; only the file name, not its directory, is
        // kept.
        ossTask.objectKey = String.format(Locale.CHINA, "%s/%s/%s", RECORD_DIR, task.tag, file.getName());
        LogUtil.logInfo(TAG, "enqueue path=" + task.filePath + " tag=" + task.tag + " savePath=" + ossTask.objectKey);

        // Armed before the upload starts, so even a result delivered during ossTask.upload finds
        // the timeout and cancels it.
        scheduleTimeout(task);

        ossTask.setCallback(new OssUploadTask.UploadCallback() {
            @Override
            public void onUploadComplete(OssUploadTask task2, boolean success, String msg) {
                if (!isActive(task)) {
                    LogUtil.logInfo(TAG, "忽略过期上传回调 path=" + task.filePath);
                    return;
                }
                // Success needs both the flag and a non-blank msg, which is taken as the remote
                // URL. A success of true with msg "" is reported as a failure whose message is "".
                if (!success || msg == null || msg.trim().isEmpty()) {
                    dispatchFailure(task, msg == null ? "upload fail" : msg);
                    return;
                }
                dispatchSuccess(task, msg);
            }
        });

        ossTask.upload(ossClient);
    }

    /**
     * Removes any earlier timeout of the same task first, so at most one is pending. The runnable
     * runs on the main looper and calls notifyFailure directly; it does not stop the transfer, and
     * isActive then drops that transfer's later result.
     */
    private void scheduleTimeout(UploadTask task) {
        cancelTimeout(task);
        task.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isActive(task)) {
                    return;
                }
                LogUtil.logInfo(TAG, "单次超时 path=" + task.filePath);
                notifyFailure(task, "upload timeout");
            }
        };
        mainHandler.postDelayed(task.timeoutRunnable, TIMEOUT_MILLIS);
    }

    private void cancelTimeout(UploadTask task) {
        if (task == null) {
            return;
        }
        if (task.timeoutRunnable != null) {
            mainHandler.removeCallbacks(task.timeoutRunnable);
            task.timeoutRunnable = null;
        }
    }

    private void dispatchFailure(UploadTask task, String msg) {
        if (task == null) {
            return;
        }
        // Runs inline when already on the main thread and posts otherwise; the posted call
        // rechecks isActive when it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyFailure(task, msg);
        } else {
            mainHandler.post(() -> notifyFailure(task, msg));
        }
    }

    private void dispatchSuccess(UploadTask task, String remoteUrl) {
        if (task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifySuccess(task, remoteUrl);
        } else {
            mainHandler.post(() -> notifySuccess(task, remoteUrl));
        }
    }

    private void notifyFailure(UploadTask task, String msg) {
        if (!isActive(task)) {
            return;
        }
        // Clearing currentTask before the callback turns any later timeout or OSS result for this
        // task into a no-op. An upload started from inside the callback is not undone by it.
        cancelTimeout(task);
        this.currentTask = null;
        this.ossClient = null;
        if (task.callback != null) {
            task.callback.onFailure(msg == null ? "upload fail" : msg);
        }
        LogUtil.logInfo(TAG, "上传失败 path=" + task.filePath + " msg=" + msg);
    }

    private void notifySuccess(UploadTask task, String remoteUrl) {
        if (!isActive(task)) {
            return;
        }
        // Unlike a failure, a success keeps ossClient for reuse until its expiration passes.
        cancelTimeout(task);
        this.currentTask = null;
        if (task.callback != null) {
            task.callback.onSuccess(remoteUrl);
        }
        LogUtil.logInfo(TAG, "上传成功 path=" + task.filePath + " remoteUrl=" + remoteUrl);
    }

    private boolean isActive(UploadTask task) {
        return task != null && !released && this.currentTask == task;
    }

    private static final class UploadTask {
        String filePath;
        String tag;
        UploadCallback callback;
        Runnable timeoutRunnable;
    }
}
