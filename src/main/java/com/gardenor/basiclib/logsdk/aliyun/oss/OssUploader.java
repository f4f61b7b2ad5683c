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
 * Puts one local file into the bucket named by STS credentials and reports the object's URL.
 */
public class OssUploader {
    private static final String TAG = "OssUploader";

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailed();
    }

    /** Stores filePath as dir/name/fileName. */
    public static void upload(String name, String filePath, String dir, OssCredentialBean credential,
                              UploadCallback callback) {
        String objectKey = dir + "/" + name + "/" + new File(filePath).getName();
        putObject(objectKey, bucketUrl(credential), filePath, credential, callback);
    }

    /** https://bucket.endpoint */
    public static String bucketUrl(OssCredentialBean credential) {
        return "https://" + credential.bucketName + "." + stripScheme(credential.endpoint);
    }

    public static void putObject(final String objectKey, final String bucketUrl, String filePath,
                                 OssCredentialBean credential, final UploadCallback callback) {
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                credential.accessKeyId, credential.accessKeySecret, credential.securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000);
        conf.setSocketTimeout(10 * 1000);
        OSS client = new OSSClient(AppDeviceInfo.getAppContext(), "https://" + stripScheme(credential.endpoint),
                provider, conf);
        PutObjectRequest put = new PutObjectRequest(credential.bucketName, objectKey, filePath);
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(bucketUrl + "/" + objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                AppLog.error(TAG, "put " + objectKey + " failed: "
                        + (clientException != null ? clientException.getMessage() : "")
                        + (serviceException != null ? serviceException.getErrorCode() : ""));
                callback.onFailed();
            }
        });
    }

    private static String stripScheme(String endpoint) {
        if (TextUtils.isEmpty(endpoint)) {
            return "";
        }
        return endpoint.replaceFirst("^https?://", "");
    }
}
