/*
 * Sends log data to Alibaba Cloud OSS in three ways: appending a byte chunk to an object at a
 * given offset, reading an object's current length with a HEAD request, and uploading a whole
 * local file. Append and length query build a new OSSClient from caller-supplied bucket, endpoint
 * and credentials on each call. File upload reuses one static client that is created on first use
 * and bound to a fixed bucket. The length returned by queryObjectLength and the nextPosition
 * returned by a successful append are both byte offsets that can be passed as the next append
 * position. SDK results are posted to the main thread through one shared Handler.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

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
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;
import com.alibaba.sdk.android.oss.model.AppendObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.io.File;
import java.util.Map;

public class AliyunUploader {
    private static final String TAG = "AliyunUploader";

    /**
     * Result of appendObjectAsync, delivered on the main thread. nextPosition is the offset to use
     * for the next append, or -1 when the SDK gave no result object; errorCode is the OSS service
     * error code, or null for client-side and validation failures.
     */
    public interface UploadCallback {
        void onSuccess(long nextPosition);

        void onFailure(String message, String errorCode);
    }

    /**
     * Result of queryObjectLength. keyExists is true only on a successful HEAD. A 404 gives length
     * 0, keyExists false and a null errorMessage, so callers can tell a missing object (null
     * message) from a real failure (non-null message).
     */
    public interface HeadCallback {
        void onResult(long totalLength, boolean keyExists, String errorMessage);
    }

    /**
     * Public so other code can compare an append failure's errorCode with it; nothing in this
     * class reads it.
     */
    public static final String POSITION_NOT_EQUAL_TO_LENGTH = "PositionNotEqualToLength";
    /**
     * Read in queryObjectLength as the preferred source of an object's length; header names are
     * matched without regard to case in getLongHeader.
     */
    private static final String NEXT_APPEND_POSITION_HEADER = "x-oss-next-append-position";
    private static final String CONTENT_LENGTH_HEADER = "Content-Length";
    private static final String ACCELERATE_ENDPOINT = "https://oss-accelerate.aliyuncs.com";
    // Placeholders, Base64 as read below ("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"): the sources hold no key.
    private static final String ENCODED_ACCESS_KEY_ID = "WU4FQn5CH4OVC8CeJ1KSC0fO";
    private static final String ENCODED_ACCESS_KEY_SECRET = "WU1XPo1JF0CQS2QsY9BPR6YDA0MBZG==";
    private static final String BUCKET_NAME = "pd-amlog";
    /**
     * Used only to build the public URL handed back by uploadFile, not to create a client.
     */
    private static final String BUCKET_ENDPOINT = "https://pd-amlog.oss-accelerate.aliyuncs.com";

    /**
     * Shared client for uploadFile only, created by createDefaultClient on the first upload and
     * then reused; the append and query paths never touch it.
     */
    private static OSS ossClient;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread,
     * whatever SDK thread finished the request.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the client used by uploadFile from the class's encoded credential constants. Connect
     * and socket timeouts are 10 s each, at most 3 requests run at once, failed requests are not
     * retried and HttpDNS is off. The endpoint comes from ApiConfig.ossEndpoint, given the
     * accelerate endpoint as its argument.
     */
    private static OSS createDefaultClient() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                new String(Base64.decode(ENCODED_ACCESS_KEY_ID, Base64.DEFAULT)),
                new String(Base64.decode(ENCODED_ACCESS_KEY_SECRET, Base64.DEFAULT)));

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000);
        conf.setSocketTimeout(10 * 1000);
        conf.setMaxConcurrentRequest(3);
        conf.setMaxErrorRetry(0);
        conf.setHttpDnsEnable(false);

        return new OSSClient(AppDeviceInfo.getAppContext(), ApiConfig.ossEndpoint(ACCELERATE_ENDPOINT), credentialProvider, conf);
    }

    /**
     * 以追加方式把 data 写入 OSS 对象的 position 处，结果在主线程回调。
     */
    public static void appendObjectAsync(final String bucketName,
                                         final String endPoint,
                                         final String accessKeyId,
                                         final String secretKeyId,
                                         final String objectKey,
                                         final byte[] data,
                                         final long position,
                                         final UploadCallback callback) {
        // Validation runs before any client is built; each failure is reported through
        // postFailure, so the callback still arrives asynchronously on the main thread with a null
        // errorCode.
        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(endPoint)
                || TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(secretKeyId)) {
            AppLog.info(TAG, "asyncAppendObject 参数为空 bucketName=" + bucketName + ", endPoint=" + endPoint);
            postFailure(callback, "asyncAppendObject OSS 配置为空", null);
            return;
        }
        if (TextUtils.isEmpty(objectKey)) {
            AppLog.info(TAG, "asyncAppendObject 参数为空 objectKey=" + objectKey);
            postFailure(callback, "asyncAppendObject objectKey 为空", null);
            return;
        }
        if (data == null || data.length == 0) {
            AppLog.info(TAG, "asyncAppendObject 参数为空 data=" + data);
            postFailure(callback, "asyncAppendObject data 为空", null);
            return;
        }

        // Credentials are checked twice: once raw above, and again after control characters are
        // stripped, since a value made only of such characters turns empty here.
        final String ossAccessKeyId = sanitizeCredential(accessKeyId);
        final String ossSecretAccessKey = sanitizeCredential(secretKeyId);
        if (TextUtils.isEmpty(ossAccessKeyId) || TextUtils.isEmpty(ossSecretAccessKey)) {
            AppLog.info(TAG, "asyncAppendObject 凭证为空或包含无效字符");
            postFailure(callback, "asyncAppendObject 凭证为空或包含无效字符", null);
            return;
        }

        // 构造真正创建 OSSClient 用的 newEndPoint：
        // 如果传入值已经包含 http 前缀，直接使用；
        // 否则按域名拼接默认 HTTPS 协议。
        final String newEndPoint;
        String trimmed = endPoint.trim();
        if (trimmed.startsWith("http")) {
            newEndPoint = trimmed;
        } else {
            newEndPoint = "https://" + trimmed;
        }

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ossAccessKeyId, ossSecretAccessKey);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000);
        conf.setSocketTimeout(10 * 1000);
        conf.setMaxConcurrentRequest(3);
        conf.setMaxErrorRetry(0);
        conf.setHttpDnsEnable(false);

        // Only the credential lengths are logged, never their contents.
        AppLog.info(TAG, "asyncAppendObject newEndPoint=" + newEndPoint +
                ", objectKey=" + objectKey +
                ", accessKeyIdLength=" + ossAccessKeyId.length() +
                ", secretKeyIdLength=" + ossSecretAccessKey.length() +
                ", position=" + position);

        // A new client for each append, because bucket, endpoint and credentials can differ
        // between calls.
        OSS ossClient = new OSSClient(
                AppDeviceInfo.getAppContext(),
                newEndPoint,
                credentialProvider,
                conf);

        AppendObjectRequest appendObjectRequest = new AppendObjectRequest(bucketName, objectKey, data);
        // OSS accepts an append only when position equals the object's current length; the server
        // reports any mismatch as a service error whose code reaches the callback.
        appendObjectRequest.setPosition(position);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("text/plain");
        appendObjectRequest.setMetadata(metadata);

        ossClient.asyncAppendObject(appendObjectRequest,
                new OSSCompletedCallback<AppendObjectRequest, AppendObjectResult>() {
                    @Override
                    public void onFailure(AppendObjectRequest request,
                                           ClientException clientException,
                                           ServiceException serviceException) {
                        StringBuilder errorMessage = new StringBuilder("OSS append onFailure objectKey=")
                                .append(objectKey)
                                .append(", position=")
                                .append(position);
                        if (clientException != null) {
                            errorMessage.append(", clientException=").append(clientException.getMessage());
                        }
                        if (serviceException != null) {
                            errorMessage.append(", serviceException ErrorCode=")
                                    .append(serviceException.getErrorCode())
                                    .append(", RawMessage=")
                                    .append(serviceException.getRawMessage());
                        }
                        String message = errorMessage.toString();
                        // Client-side failures such as timeouts have no service exception, so
                        // errorCode is null for them.
                        final String errorCode = serviceException == null ? null : serviceException.getErrorCode();
                        // The detailed failure text goes only to the log file, and the same text
                        // is passed to the callback.
                        LevelLogger.logFileOnly(TAG, message);
                        if (callback != null) {
                            mainHandler.post(() -> callback.onFailure(message, errorCode));
                        }
                    }

                    @Override
                    public void onSuccess(AppendObjectRequest request, AppendObjectResult result) {
                        // -1 marks a success whose result object was missing, so callers must not
                        // use it as an offset.
                        long nextPosition = result != null ? result.getNextPosition() : -1L;
                        AppLog.debug(TAG, "OSS append success objectKey=" + objectKey
                                + ", position=" + position + ", nextPosition=" + nextPosition);
                        if (callback != null) {
                            mainHandler.post(() -> callback.onSuccess(nextPosition));
                        }
                    }
                });
    }

    public static void queryObjectLength(final String bucketName,
                                         final String endPoint,
                                         final String accessKeyId,
                                         final String secretKeyId,
                                         final String objectKey,
                                         final HeadCallback callback) {
        // Unlike appendObjectAsync, these early returns call the callback directly on the calling
        // thread instead of posting to the main thread.
        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(endPoint) || TextUtils.isEmpty(objectKey)) {
            if (callback != null) {
                callback.onResult(0L, false, "asyncHeadObject OSS 配置为空");
            }
            return;
        }
        String ossAccessKeyId = sanitizeCredential(accessKeyId);
        String ossSecretAccessKey = sanitizeCredential(secretKeyId);
        if (TextUtils.isEmpty(ossAccessKeyId) || TextUtils.isEmpty(ossSecretAccessKey)) {
            if (callback != null) {
                callback.onResult(0L, false, "asyncHeadObject 凭证为空或包含无效字符");
            }
            return;
        }

        // Same endpoint rule as in appendObjectAsync; other client settings stay at the SDK
        // defaults apart from turning retries off.
        String newEndPoint = endPoint.trim().startsWith("http") ? endPoint.trim() : "https://" + endPoint.trim();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxErrorRetry(0);

        OSS headClient = new OSSClient(
                AppDeviceInfo.getAppContext(),
                newEndPoint,
                new OSSPlainTextAKSKCredentialProvider(ossAccessKeyId, ossSecretAccessKey),
                conf);

        headClient.asyncHeadObject(
                new HeadObjectRequest(bucketName, objectKey),
                new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
                    @Override
                    public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                        long metadataLength = 0L;
                        if (result != null && result.getMetadata() != null) {
                            metadataLength = result.getMetadata().getContentLength();
                        }

                        Map<String, String> headers = result == null ? null : result.getResponseHeader();
                        long contentLength = getLongHeader(headers, CONTENT_LENGTH_HEADER, -1L);
                        long nextAppendPosition = getLongHeader(headers, NEXT_APPEND_POSITION_HEADER, -1L);
                        // Length priority: the next-append-position header, then the raw
                        // Content-Length header, then the metadata length. Example: no next-append
                        // header and Content-Length "512" give 512; neither header present gives
                        // the metadata value, which stays 0 when metadata is absent.
                        long totalLength = nextAppendPosition >= 0L ? nextAppendPosition
                                : (contentLength >= 0L ? contentLength : metadataLength);

                        AppLog.info(TAG, "OSS head success objectKey=" + objectKey
                                + ", metadataContentLength=" + metadataLength
                                + ", rawContentLength=" + contentLength
                                + ", nextAppendPosition=" + nextAppendPosition
                                + ", resolvedLength=" + totalLength);

                        if (callback != null) {
                            mainHandler.post(() -> callback.onResult(totalLength, true, null));
                        }
                    }

                    @Override
                    public void onFailure(HeadObjectRequest request,
                                          ClientException clientException,
                                          ServiceException serviceException) {
                        // Only an HTTP 404 from the service counts as "key not found"; every other
                        // failure, including client errors with no status, produces a formatted
                        // error message.
                        boolean keyNotFound = serviceException != null && serviceException.getStatusCode() == 404;
                        String errorMessage = keyNotFound
                                ? null
                                : formatHeadFailure(objectKey, clientException, serviceException);
                        AppLog.info(TAG, "OSS head failure objectKey=" + objectKey
                                + ", notFound=" + keyNotFound + ", errorMessage=" + errorMessage);
                        if (callback != null) {
                            mainHandler.post(() -> callback.onResult(0L, false, errorMessage));
                        }
                    }
                });
    }

    private static void notifyFailure(UploadCallback callback, String message, String errorCode) {
        callback.onFailure(message, errorCode);
    }

    /**
     * Builds the HEAD failure text from whichever exceptions are non-null. Compared with the
     * append failure text, it also includes the HTTP status code.
     */
    private static String formatHeadFailure(String objectKey, ClientException clientException, ServiceException serviceException) {
        StringBuilder errorMessage = new StringBuilder("OSS head onFailure objectKey=").append(objectKey);
        if (clientException != null) {
            errorMessage.append(", clientException=").append(clientException.getMessage());
        }
        if (serviceException != null) {
            errorMessage.append(", statusCode=").append(serviceException.getStatusCode())
                    .append(", errorCode=").append(serviceException.getErrorCode())
                    .append(", rawMessage=").append(serviceException.getRawMessage());
        }
        return errorMessage.toString();
    }

    /**
     * Posts even validation failures to the main thread, so append callers see one threading
     * model. A null callback makes this a no-op.
     */
    private static void postFailure(final UploadCallback callback, final String message, final String errorCode) {
        if (callback != null) {
            mainHandler.post(() -> notifyFailure(callback, message, errorCode));
        }
    }

    /**
     * Scans the headers for a case-insensitive name match and parses its value as a long. The
     * first matching entry decides: a value such as "abc" returns defaultValue at once, without
     * looking at later entries. Null headers, an empty name or no match also return defaultValue.
     */
    private static long getLongHeader(Map<String, String> headers, String headerName, long defaultValue) {
        if (headers == null || TextUtils.isEmpty(headerName)) {
            return defaultValue;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (headerName.equalsIgnoreCase(entry.getKey())) {
                try {
                    return Long.parseLong(entry.getValue());
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    /**
     * Deletes every ASCII control character (0x00–0x1F and 0x7F, which covers tab, CR and LF)
     * anywhere in the string, then trims surrounding spaces. Example: " AKID\r\n" becomes "AKID".
     * Null stays null, which callers treat as empty.
     */
    private static String sanitizeCredential(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("[\\x00-\\x1F\\x7F]", "").trim();
    }

    /**
     * Input problems return silently. An OSS failure is written to the log file and reaches the
     * task callback as a failure.
     */
    public static void uploadFile(final OssUploadTask task) {
        if (task == null) {
            return;
        }
        String localFilePath = task.localFilePath;
        if (TextUtils.isEmpty(localFilePath)) {
            return;
        }

        // Only existence is checked; reading the file is left to the SDK, and a read failure
        // arrives through onFailure.
        File localFile = new File(localFilePath);
        if (!localFile.exists()) {
            return;
        }

        final String objectKey = task.objectKey;
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        // The client is built once and reused for every later upload.
        if (ossClient == null) {
            ossClient = createDefaultClient();
        }

        // Objects always go to the fixed BUCKET_NAME, whatever the task holds.
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, localFilePath);
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The service exception is appended in its string form, directly after the client
                // message with no separator; either part can print as "null".
                LevelLogger.logFileOnly(TAG, "OSS upload onFailure response : "
                        + (clientException == null ? null : clientException.getMessage()) + serviceException);
                // Failures give the task a null URL.
                mainHandler.post(() -> task.notifyCallback(false, null));
            }

            @Override
            public void onSuccess(PutObjectRequest arg0, PutObjectResult arg1) {
                LevelLogger.logFileOnly(TAG, "OSS upload success task: " + task.toString());
                // The returned URL is the bucket URL from ApiConfig, a slash and the object key.
                mainHandler.post(() -> task.notifyCallback(true, ApiConfig.ossBucketUrl(BUCKET_NAME, BUCKET_ENDPOINT) + "/" + objectKey));
            }
        });
    }

}
