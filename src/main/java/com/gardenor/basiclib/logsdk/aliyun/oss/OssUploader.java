/*
 * Uploads one local file to an OSS bucket using temporary STS credentials. upload builds the
 * object key from folder, bookId and the file's name and hands it to putObject. putObject checks
 * its inputs, builds a client for the credential's endpoint and starts an asynchronous put. When
 * the put completes, the callback gets the object's public URL, built by bucketUrl, or onFailed.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.io.File;

/**
 * Puts one local file into the credential's bucket with its STS token and reports the object's
 * URL (https://bucket.endpoint/key), or the failure, to the callback on the SDK's thread.
 */
public class OssUploader {
    private static final String TAG = "OssUploader";

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailed();
    }

    /**
     * The object is stored as folder/bookId/file name.
     */
    public static void upload(String bookId, String localFilePath, String folder, OssCredentialBean info,
                              UploadCallback callback) {
        // Only the last path segment is kept: folder logs, bookId 42 and /data/a/b.txt give the
        // key logs/42/b.txt.
        String name = new File(localFilePath).getName();
        putObject(info, folder + "/" + bookId + "/" + name, localFilePath, callback);
    }

    public static String bucketUrl(OssCredentialBean info) {
        String endpoint = info.endpoint == null ? "" : info.endpoint.replaceFirst("^https?://", "");
        return "https://" + info.bucketName + "." + endpoint;
    }

    public static void putObject(final OssCredentialBean info, final String objectKey, String localFilePath,
                                 final UploadCallback callback) {
        // A missing credential, an empty path, or a path that is not a regular file fails at once,
        // calling onFailed on the caller's thread; callback must not be null.
        if (info == null || TextUtils.isEmpty(localFilePath) || !new File(localFilePath).isFile()) {
            AppLog.info(TAG, "upload skipped, no credential or file: " + localFilePath);
            callback.onFailed();
            return;
        }
        String endpoint = info.endpoint == null ? "" : info.endpoint;
        if (!endpoint.startsWith("http://") && !endpoint.startsWith("https://")) {
            endpoint = "https://" + endpoint;
        }
        // Ten-second connect and socket timeouts, with up to two retries on error.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000);
        conf.setSocketTimeout(10 * 1000);
        conf.setMaxErrorRetry(2);
        // A new client is built on each call, from the credential's key id, secret and security
        // token.
        OSS client = new OSSClient(AppDeviceInfo.getAppContext(), endpoint,
                new OSSStsTokenCredentialProvider(info.accessKeyId, info.accessKeySecret, info.securityToken), conf);
        // Built before the put from the same key, so the URL handed to onSuccess matches the
        // stored object.
        final String url = bucketUrl(info) + "/" + objectKey;
        client.asyncPutObject(new PutObjectRequest(info.bucketName, objectKey, localFilePath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        AppLog.info(TAG, "upload success " + url);
                        callback.onSuccess(url);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        AppLog.info(TAG, "upload failed " + objectKey + " client=" + clientException
                                + " service=" + serviceException);
                        callback.onFailed();
                    }
                });
    }
}
