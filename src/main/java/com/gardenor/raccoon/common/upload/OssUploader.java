/*
 * Uploads a batch of local files to OSS with one asynchronous put per file and reports the outcome
 * through UploadHandler on the main looper. startUpload resets the shared per-batch state (tasks,
 * object keys, finished URLs, handler), builds a client from STS credentials and an https
 * endpoint, then queues the puts. Each SDK completion callback records a public URL and sends the
 * handler an all-done, file-done or failed message, and the handler decides when to call
 * notifySuccess or notifyFailure. release and cancelAll stop a batch by dropping the handler,
 * setting the cancelled flag, cancelling the countdown and cancelling unfinished tasks.
 */
package com.gardenor.raccoon.common.upload;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.AliyunInfoBean;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 阿里云OSS上传工具类
 */
public class OssUploader {
    private static final String TAG = "OSSUtils";
    private static volatile OssUploader instance;
    private OSSClient ossClient;
    private OSSCredentialProvider credentialProvider;
    private ClientConfiguration clientConfig;
    /**
     * Reset to false when a batch starts and set to true once it reaches an end. UploadHandler
     * ignores result messages while it is true, so the handler sends at most one of success or
     * failure per batch.
     */
    private boolean cancelled = false;
    private CountDownTimer timer;

    // 上传任务缓存
    private ArrayList<OSSAsyncTask> tasks;
    /**
     * Maps each uploaded local path to its public URL. It is written from SDK completion
     * callbacks, and its size is compared with the batch size to detect completion.
     */
    private ConcurrentHashMap<String, String> uploadedUrls;
    private ArrayList<String> objectKeys;
    /**
     * The current batch's UploadHandler. release sets it to null so that callbacks arriving later
     * are dropped.
     */
    private Handler handler;

    private OssUploader() {
        initClientConfig();
    }

    /**
     * These package-level accessors let UploadHandler read and change the batch state.
     */
    static boolean isCancelled(OssUploader uploader) {
        return uploader.cancelled;
    }

    static ConcurrentHashMap<String, String> getUploadedUrls(OssUploader uploader) {
        return uploader.uploadedUrls;
    }

    static void setCancelled(OssUploader uploader, boolean cancelled) {
        uploader.cancelled = cancelled;
    }

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    // 初始化OSS客户端配置
    private void initClientConfig() {
        // Uses 30-second connect and socket timeouts, at most 5 concurrent requests and 2 retries
        // on error, all taken from UploadConstants.
        clientConfig = new ClientConfiguration();
        clientConfig.setConnectionTimeout(UploadConstants.CONNECT_TIMEOUT_MS);
        clientConfig.setSocketTimeout(UploadConstants.SOCKET_TIMEOUT_MS);
        clientConfig.setMaxConcurrentRequest(UploadConstants.MAX_CONCURRENT_REQUESTS);
        clientConfig.setMaxErrorRetry(UploadConstants.MAX_ERROR_RETRY);
    }

    public void notifyFailure(CountDownTimer timerCount, FileUploadManager.UploadCallback callback) {
        // A failure can be reported with or without a timer. When one is given, it is cancelled
        // and onTick3 receives a null timer and -1, which is distinct from the countdown's own
        // ticks and its final 0.
        if (timerCount != null) {
            timerCount.cancel();
            callback.onTick3(null, -1L, "任务失败的回调");
        }
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * Handles the timer the same way as notifyFailure, then passes onSuccess the map from local
     * path to public URL.
     */
    public void notifySuccess(CountDownTimer timerCount, FileUploadManager.UploadCallback callback, HashMap<String, String> resultMap) {
        if (timerCount != null) {
            timerCount.cancel();
            callback.onTick3(null, -1L, "任务完成");
        }
        if (callback != null) {
            callback.onSuccess(resultMap);
        }
    }

    /**
     * 统一发起 OSS 异步上传
     */
    public void startUpload(Context context, AliyunInfoBean aliyunTokenInfo, int type, List<String> files, FileUploadManager.UploadCallback callback, CountDownTimer timerCount) {
        // The timer is kept so cancelAll can stop it. cancelled is reset so the new batch's
        // results are not ignored.
        this.timer = timerCount;
        cancelled = false;

        logFileSizes(files);
        final int size = files.size();

        tasks = new ArrayList<>();
        objectKeys = new ArrayList<>();
        uploadedUrls = new ConcurrentHashMap<>();
        // resultMap first maps each path to its object key. Each successful upload then replaces
        // that value with the public URL, and UploadHandler passes the map to onSuccess.
        final HashMap<String, String> resultMap = new HashMap<>();

        // Result messages are handled on the context's main looper, so the callback methods run
        // there and not on the threads that deliver SDK results.
        handler = new UploadHandler(this, context.getMainLooper(), timerCount, callback, size, resultMap);

        if (clientConfig == null) initClientConfig();
        String realEndpoint = aliyunTokenInfo.mEndpoint;
        if (realEndpoint != null) {
            if (realEndpoint.startsWith("http://")) {
                realEndpoint = realEndpoint.replace("http://", "https://");
                RaccoonLog.warnTagged(TAG, "将endpoint从HTTP转换为HTTPS: " + realEndpoint);
            } else if (!realEndpoint.startsWith("https://")) {
                realEndpoint = "https://" + realEndpoint;
                RaccoonLog.warnTagged(TAG, "endpoint没有协议头，添加HTTPS: " + realEndpoint);
            }
            RaccoonLog.warnTagged(TAG, "最终使用的endpoint: " + realEndpoint);

            credentialProvider = new OSSStsTokenCredentialProvider(aliyunTokenInfo.mKeyId, aliyunTokenInfo.mKeySecret, aliyunTokenInfo.mSecuToken);
            // A new client is built for each batch from the STS key id, secret and security token.
            ossClient = new OSSClient(context, realEndpoint, credentialProvider, clientConfig);

            for (String path : files) {
                RaccoonLog.warnTagged(TAG, "文件位置：" + path);
                // The object key is recorded here, so resultMap has an entry for every path before
                // any upload finishes.
                PutObjectRequest putRequest = buildPutRequest(aliyunTokenInfo, type, path);
                objectKeys.add(putRequest.getObjectKey());
                resultMap.put(path, putRequest.getObjectKey());
                putRequest.setProgressCallback((request, currentSize, totalSize) -> onUploadProgress(request, currentSize, totalSize));
                OSSAsyncTask<PutObjectResult> task = ossClient.asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        RaccoonLog.warnTagged(TAG, "上传完成的是 ==" + request.getUploadFilePath());
                        // Reads the handler once into a local. If release has cleared it, this
                        // result is dropped and nothing is recorded.
                        final Handler h = handler;
                        if (h == null) return;

                        String urlStr1 = "";
                        String urlStr2 = "";
                        if (aliyunTokenInfo.mEndpoint.contains("http://")) {
                            urlStr1 = aliyunTokenInfo.mEndpoint.replace("http://", "https://" + aliyunTokenInfo.mBucketName + ".");
                            RaccoonLog.warnTagged(TAG, "urlStr1 ==" + urlStr1);
                        } else if (aliyunTokenInfo.mEndpoint.contains("https://")) {
                            urlStr1 = aliyunTokenInfo.mEndpoint.replace("https://", "https://" + aliyunTokenInfo.mBucketName + ".");
                            RaccoonLog.warnTagged(TAG, "urlStr1 ==" + urlStr1);
                        } else {
                            urlStr2 = String.format(Locale.CHINA, "%s%s.%s", "https://", aliyunTokenInfo.mBucketName, aliyunTokenInfo.mEndpoint);
                            RaccoonLog.warnTagged(TAG, "urlStr2 ==" + urlStr2);
                        }

                        // 构建完整的URL，包含文件路径
                        String baseUrl = (urlStr1.isEmpty() ? urlStr2 : urlStr1) + "/prod-user-practice";
                        String fileName = "";
                        int lastSlashIndex = request.getUploadFilePath().lastIndexOf("/");
                        if (lastSlashIndex >= 0) {
                            fileName = request.getUploadFilePath().substring(lastSlashIndex + 1);
                        }
                        String resultUrl = String.format(Locale.CHINA, "%s/%s", baseUrl, fileName);
                        RaccoonLog.warnTagged(TAG, "resultUrl ==" + resultUrl);

                        uploadedUrls.put(request.getUploadFilePath(), resultUrl);
                        resultMap.put(request.getUploadFilePath(), resultUrl);
                        // Completion is detected by count. When the number of distinct finished
                        // paths equals the batch size, MSG_ALL_DONE is sent; otherwise
                        // MSG_FILE_DONE triggers a progress report.
                        if (uploadedUrls.size() == size) {
                            RaccoonLog.warnTagged(TAG, "全部任务上传完成");
                            h.sendEmptyMessage(UploadConstants.MSG_ALL_DONE);
                        } else {
                            RaccoonLog.warnTagged(TAG, "这是第 == " + uploadedUrls.size() + " ,总共 ==" + size);
                            h.sendEmptyMessage(UploadConstants.MSG_FILE_DONE);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        RaccoonLog.warnTagged(TAG, "上传文件失败文件 ==" + request.getUploadFilePath() + "失败原因==" + (clientExcepion != null ? clientExcepion.getMessage() : serviceException));
                        final Handler h = handler;
                        if (h == null) return;
                        Message msg = h.obtainMessage();
                        msg.what = UploadConstants.MSG_FILE_FAILED;
                        // obj is true only for a request that was cancelled. UploadHandler treats
                        // that as a cancellation and does not report it as a failure.
                        msg.obj = clientExcepion != null && clientExcepion.isCanceledException();
                        h.sendMessage(msg);
                    }
                });
                tasks.add(task);
            }
        } else {
            RaccoonLog.infoTagged(TAG, "错误：endpoint为null，无法初始化OSSClient");
            // This failure is reported on the thread that called startUpload, not through the
            // handler.
            notifyFailure(timerCount, callback);
        }
    }

    /**
     * Only logs sizes. A missing file is logged but stays in the batch.
     */
    private void logFileSizes(List<String> files) {
        for (String s : files) {
            File file = new File(s);
            if (file.exists()) {
                RaccoonLog.warnTagged(TAG, "上传文件大小  ==" + file.length());
            } else {
                RaccoonLog.warnTagged(TAG, "上传文件文件不存在");
            }
        }
    }

    // 判断对象 key 是否属于本次上传
    private boolean containsObjectKey(String key) {
        if (objectKeys != null) {
            for (String objectKey : objectKeys) {
                if (key.equals(objectKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 构建分片上传请求体
    private MultipartUploadRequest buildMultipartRequest(AliyunInfoBean token, int type, String path) {
        String bucket = "";
        String prefix = "";
        if (type == UploadConstants.TYPE_AUDIO) {
            bucket = token.mBucketName;
            prefix = UploadConstants.AUDIO_KEY_PREFIX;
        }
        // Uses the same key rules as buildPutRequest, but builds a multipart request.
        String objectKey = prefix + AppGlobals.getUserId() + "_" + System.currentTimeMillis() + ".mp3";
        int lastSlashIndex = path.lastIndexOf("/");
        if (lastSlashIndex >= 0) {
            objectKey = "prod-user-practice/" + path.substring(lastSlashIndex + 1);
        }
        RaccoonLog.warnTagged(TAG, "key=" + objectKey);
        return new MultipartUploadRequest(bucket, objectKey, path);
    }

    // 构建上传请求体
    private PutObjectRequest buildPutRequest(AliyunInfoBean token, int type, String path) {
        String bucket = "";
        String prefix = "";
        // Only TYPE_AUDIO selects a bucket and key prefix; any other type leaves both empty.
        if (type == UploadConstants.TYPE_AUDIO) {
            bucket = token.mBucketName;
            prefix = UploadConstants.AUDIO_KEY_PREFIX;
        }
        // The default key is prefix, user id, timestamp and ".mp3". Any path containing a slash
        // replaces it with "prod-user-practice/" plus the file name, so "/x/rec.mp3" gets
        // "prod-user-practice/rec.mp3" with no prefix or user id.
        String objectKey = prefix + AppGlobals.getUserId() + "_" + System.currentTimeMillis() + ".mp3";
        int lastSlashIndex = path.lastIndexOf("/");
        // Two paths with the same file name in different folders therefore get the same object
        // key.
        if (lastSlashIndex >= 0) {
            objectKey = "prod-user-practice/" + path.substring(lastSlashIndex + 1);
        }
        RaccoonLog.warnTagged(TAG, "key=" + objectKey);
        return new PutObjectRequest(bucket, objectKey, path);
    }

    // 构建图片上传请求体
    private MultipartUploadRequest buildImageRequest(AliyunInfoBean token, String path) {
        // Applies the same slash rule with a ".png" default, and the bucket name is always empty.
        String objectKey = AppGlobals.getUserId() + "_" + System.currentTimeMillis() + ".png";
        int lastSlashIndex = path.lastIndexOf("/");
        if (lastSlashIndex >= 0) {
            objectKey = "prod-user-practice/" + path.substring(lastSlashIndex + 1);
        }
        RaccoonLog.warnTagged(TAG, "key=" + objectKey);
        return new MultipartUploadRequest("", objectKey, path);
    }

    // 上传进度回调
    private static void onUploadProgress(PutObjectRequest request, long currentSize, long totalSize) {
        RaccoonLog.warnTagged(TAG, "当前文件大小：" + totalSize + "，已经上传 ==" + currentSize);
    }

    public void release() {
        // Queued messages are removed and the handler cleared before tasks are cancelled, so
        // neither old messages nor late SDK callbacks reach the upload callback.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        cancelAll();
    }

    /**
     * 取消所有上传任务
     */
    public void cancelAll() {
        // Setting cancelled first makes UploadHandler ignore any result message it still handles.
        cancelled = true;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (tasks != null) {
            for (OSSAsyncTask task : tasks) {
                // Only tasks that are neither cancelled nor completed are cancelled. The list
                // stays in place until the next startUpload replaces it.
                if (task != null && !task.isCanceled() && !task.isCompleted()) {
                    task.cancel();
                }
            }
        }
    }
}
