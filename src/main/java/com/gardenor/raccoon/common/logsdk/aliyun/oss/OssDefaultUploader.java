/*
 * Uploads a local file to one fixed bucket through the OSS SDK, using a single client that is
 * built on first use from built-in credentials. upload checks the task, starts an asynchronous
 * put, and hands the result back to the task through a Handler on the main looper, so the task's
 * listener runs on the UI thread and not on the SDK's callback thread.
 */
package com.gardenor.raccoon.common.logsdk.aliyun.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.raccoon.common.global.AppGlobals;

import java.io.File;

import lombok.AccessLevel;
import lombok.Getter;

public class OssDefaultUploader {
    private static final String TAG = "AliyunUploader";

    /**
     * Both values are Base64-encoded; createClient decodes them only when it builds the client.
     */
    private static final String ENCODED_KEY_ID = "TFRBSU1PRDBNWEU3YXJwWQ==";
    private static final String ENCODED_KEY_SECRET = "Nm8LCsdqM3mHlP7lNO1SQokMU07SqVOfeDTeHMJw";

    private static final String ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";
    private static final String BUCKET_NAME = "ac-aclog";

    /**
     * Success URLs are this host, then "/", then the object key, so this host has to name the same
     * bucket and region as BUCKET_NAME and ENDPOINT.
     */
    private static final String BUCKET_URL = "https://" + BUCKET_NAME + "." + "oss-cn-beijing.aliyuncs.com";

    /**
     * Built on the first upload that passes its checks and reused by every later one.
     */
    private static OSS client;
    @Getter(AccessLevel.PACKAGE)
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // What @Getter(AccessLevel.PACKAGE) stands for; the build runs no annotation processor.
    static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Each request gets 10-second connect and socket timeouts, at most three requests run at once
     * on this client, and a failed request is not retried, so a single error goes straight to
     * onFailure.
     */
    private static OSS createClient() {
        OSSCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(
                        new String(Base64.decode(ENCODED_KEY_ID, Base64.DEFAULT)),
                        new String(Base64.decode(ENCODED_KEY_SECRET, Base64.DEFAULT))
                );

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000); // 连接超时时间
        conf.setSocketTimeout(10 * 1000); // Socket超时时间
        conf.setMaxConcurrentRequest(3); // 最大并发请求数
        conf.setMaxErrorRetry(0); // 失败后最大重试次数
        return new OSSClient(AppGlobals.getContext(), ENDPOINT, credentialProvider, conf);
    }

    /**
     * 上传文件到阿里云
     */
    public static void upload(final UploadTask task) {
        // Each failed check returns without notifying the listener, so a caller waiting on
        // onResult gets no callback for a null task, an empty path, a missing file or an empty
        // key.
        if (task==null)
            return;
        String filePath = task.filePath;

        if (TextUtils.isEmpty(filePath))
            return;
        final File file = new File(filePath);
        if (!file.exists())
            return ;
        final String objectKey = task.objectKey;
        if (TextUtils.isEmpty(objectKey))
            return;
        if (client == null)
            client = createClient();

        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LevelLogger.logFileOnly(TAG, "OSS upload success task: " + task.toString());
                final String filename = BUCKET_URL + "/" + objectKey;
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        task.notifyResult(true, filename);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // clientException is null-checked before its message is read, while
                // serviceException is concatenated directly and prints as null when the SDK passes
                // none.
                LevelLogger.logFileOnly(TAG, "OSS upload onFailure response : "
                        + (clientException == null ? null : clientException.getMessage()) + serviceException);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        task.notifyResult(false, null);
                    }
                });
            }
        });
    }
}
