/*
 * Uploads one local file to an Aliyun OSS bucket with temporary STS credentials. upload checks the
 * task, builds a new client from the credential bean and starts an asynchronous put. A failure is
 * reported both as an EventBus OssEvent and through the task's callback, while a success goes only
 * to the callback, with a URL formed from the bucket URL and the object key. Task callbacks are
 * posted to a handler on the main looper. The static bucketUrl is shared by all uploads and is
 * written and read under one lock on the class.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.NetworkLogger;
import com.gardenor.basiclib.network.utils.JsonHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;

/**
 * 通过STS上传的内部方法
 */
public class OssTaskUploader {
    private static final String TAG = "AliyunULBySTSToken";

    // bucket url headFix
    private static String bucketUrl;

    /**
     * Bound to the main looper so the task callback reaches the task on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Package-private accessor used to move task callbacks onto the main thread.
     */
    static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 使用STS凭证上传文件
     */
    public static void upload(final OssUploadTask task, final OssCredentialBean resultBean) {
        // A missing task returns silently; a missing path, file or key posts an OssEvent with
        // CODE_UPLOAD_FAILURE.
        if (null == task) {
            return;
        }
        // Checks run in order (path, then file existence, then object key), and the first one that
        // fails posts its own reason and stops.
        final String localFile = task.localFilePath;
        if (TextUtils.isEmpty(localFile)) {
            EventBus.getDefault().post(new OssEvent(OssEvent.CODE_UPLOAD_FAILURE, "OSS upload local file path is empty"));
            return;
        }
        File file = new File(localFile);
        if (!file.exists()) {
            EventBus.getDefault().post(new OssEvent(OssEvent.CODE_UPLOAD_FAILURE, "OSS upload local file not exists"));
            return;
        }
        final String objectKey = task.objectKey;
        if (TextUtils.isEmpty(objectKey)) {
            EventBus.getDefault().post(new OssEvent(OssEvent.CODE_UPLOAD_FAILURE, "OSS upload object key is empty"));
            return;
        }
        // buildClient also sets bucketUrl; this upload keeps its own copy to form resultUrl.
        final OSS client;
        final String taskBucketUrl;
        // Building the client, which writes bucketUrl, and reading bucketUrl happen under the same
        // lock, so a concurrent upload cannot swap in its own bucket URL between the write and
        // this read.
        synchronized (OssTaskUploader.class) {
            // resultBean must not be null, since buildClient reads its fields at once.
            client = buildClient(resultBean);
            taskBucketUrl = bucketUrl;
        }
        // The bucket comes from the credentials, the object key from the task, and the body from
        // the local path.
        PutObjectRequest put = new PutObjectRequest(resultBean.bucketName, objectKey, localFile);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged at debug level and is not forwarded to the task.
                AppLog.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Failure is reported through an EventBus OssEvent with CODE_UPLOAD_FAILURE and the task
        // callback. Success is reported only through the task callback.
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so only the ones present are appended to the
                // message.
                StringBuilder sb = new StringBuilder();
                sb.append("OSS upload onFailure response :");

                if (clientException != null) {
                    sb.append(" clientException=").append(clientException.getMessage());
                }
                if (serviceException != null) {
                    sb.append(" serviceException ErrorCode=").append(serviceException.getErrorCode())
                            .append(", RequestId=").append(serviceException.getRequestId())
                            .append(", HostId=").append(serviceException.getHostId())
                            .append("， RawMessage=").append(serviceException.getRawMessage());
                }
                String msg = sb.toString();
                AppLog.info(TAG, msg);
                NetworkLogger.INSTANCE.writeLog("OSS", msg);
                // 通知上传失败
                EventBus.getDefault().post(new OssEvent(OssEvent.CODE_UPLOAD_FAILURE, msg));
                // The callback receives false and a null URL on the main thread.
                getMainHandler().post(() -> task.notifyCallback(false, null));
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                StringBuilder sb = new StringBuilder();
                sb.append("OSS upload success task:");

                // The task was already checked for null on entry, so this branch always runs.
                if (null != task) {
                    sb.append(" task=").append(task.toString());
                }

                if (null != result) {
                    sb.append(", result=").append(JsonHelper.toJsonString(result));
                }

                if (null != request) {
                    sb.append(", request=").append(JsonHelper.toJsonString(request));
                }

                String msg = sb.toString();
                AppLog.info(TAG, msg);
                NetworkLogger.INSTANCE.writeLog("OSS", msg);

                final PutObjectRequest finalRequest = request;

                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 优先使用请求中的ObjectKey
                        String tmp;
                        // The key echoed in the request wins, and the task's key is the fallback
                        // when it is null or empty.
                        if (finalRequest != null && !TextUtils.isEmpty(finalRequest.getObjectKey())) {
                            tmp = finalRequest.getObjectKey();
                        } else {
                            tmp = objectKey;
                        }
                        // The URL is the captured bucket URL, a slash and the key, e.g. key
                        // "logs/a.txt" is appended after "/". It is stored on the task before the
                        // callback, so it can also be read from the task later.
                        task.resultUrl = String.format(Locale.CHINA, "%s/%s", taskBucketUrl, tmp);
                        task.notifyCallback(true, task.resultUrl);
                    }
                });
            }
        });

    }

    private static String ensureHttps(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        if (!raw.startsWith("https://")) {
            if (raw.startsWith("http://")) {
                raw = "https://" + raw.substring(7);
            } else {
                raw = "https://" + raw;
            }
        }
        return raw;
    }

    /**
     * 创建STS认证的OSS客户端
     */
    private static OSS buildClient(OssCredentialBean credenInfo) {
        // sts
        String endpoint = ensureHttps(credenInfo.endpoint);

        // Built from the endpoint without its scheme, with the bucket name as a subdomain.
        bucketUrl = String.format(Locale.CHINA, "%s%s.%s", "https://", credenInfo.bucketName, endpoint.replaceFirst("^https://", ""));
        // These three values form the STS credential; no expiration is checked here.
        String accessKeyId = credenInfo.accessKeyId;
        String accessKeySecret = credenInfo.accessKeySecret;
        String stsToken = credenInfo.securityToken;

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // Together these settings give a 10 s connection and socket timeout, at most 3 parallel
        // requests and 2 retries per failed request.
        clientConfiguration.setConnectionTimeout(10 * 1000); //连接时间
        clientConfiguration.setSocketTimeout(10 * 1000); // socket超时
        clientConfiguration.setMaxConcurrentRequest(3); // 最大并发请求数
        clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数
        clientConfiguration.setHttpDnsEnable(false);

        // The client uses the application context and the normalised https endpoint.
        return new OSSClient(AppDeviceInfo.getAppContext(), endpoint, credentialProvider, clientConfiguration);
    }

}
