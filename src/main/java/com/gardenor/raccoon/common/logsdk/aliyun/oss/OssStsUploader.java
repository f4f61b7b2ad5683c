/*
 * Uploads a file through the OSS SDK with temporary STS credentials taken from an AliyunInfoBean.
 * Each upload builds a fresh client and records the bucket's public host in a static field. The
 * put runs asynchronously, and its result reaches the task's listener on the main thread; failures
 * are also posted on EventBus.
 */
package com.gardenor.raccoon.common.logsdk.aliyun.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.raccoon.common.global.AppGlobals;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;

import lombok.AccessLevel;
import lombok.Getter;

public class OssStsUploader {
    private static final String TAG = "AliyunULBySTSToken";

    /**
     * Replaced on every upload, so each call runs with the credentials it was given.
     */
    private static OSS client;
    @Getter(AccessLevel.PACKAGE)
    private static String endpoint;
    @Getter(AccessLevel.PACKAGE)
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // What @Getter(AccessLevel.PACKAGE) stands for; the build runs no annotation processor.
    static String getEndpoint() {
        return endpoint;
    }

    static Handler getMainHandler() {
        return mainHandler;
    }

    private static OSS createClient(AliyunInfoBean rb) {
        endpoint = String.format(Locale.CHINA, "%s%s.%s", "https://", rb.mBucketName, rb.mEndpoint);
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(rb.mKeyId, rb.mKeySecret, rb.mSecuToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000); // 连接超时时间
        conf.setSocketTimeout(10 * 1000); // Socket超时时间
        conf.setMaxConcurrentRequest(3); // 最大并发请求数
        conf.setMaxErrorRetry(0); // 失败后最大重试次数
        return new OSSClient(AppGlobals.getContext(), toHttpsEndpoint(rb.mEndpoint), credentialProvider, conf);
    }

    private static String toHttpsEndpoint(String value) {
        if (value == null || value.startsWith("https://"))
            return value;
        if (value.startsWith("http://"))
            return "https://" + value.substring("http://".length());
        return "https://" + value;
    }

    /**
     * 通过STSToken进行上传
     */
    public static void upload(final UploadTask task, AliyunInfoBean rb) {
        // Each failed check returns quietly, with no EventBus event and no listener call.
        if (task == null)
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
        client = createClient(rb);
        // The static endpoint can be overwritten by a later upload before this one finishes, so it
        // is copied into a final local for the callback to use.
        final String uploadEndpoint = getEndpoint();
        PutObjectRequest put = new PutObjectRequest(rb.mBucketName, objectKey, filePath);
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LevelLogger.logFileOnly(TAG, "OSS upload success task: " + task.toString());
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        task.notifyResult(true, String.format(Locale.CHINA, "%s/%s", uploadEndpoint, objectKey));
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LevelLogger.logFileOnly(TAG, "OSS upload onFailure response : "
                        + (clientException == null ? null : clientException.getMessage()) + serviceException);
                // Failure is reported through EventBus as ALIYUN_UPLOAD_FAIL, and to the task's
                // listener on the UI thread.
                EventBus.getDefault().post(new AliyunUploadEvent(AliyunUploadEvent.ALIYUN_UPLOAD_FAIL));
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
