/*
 * Turns append requests from Cocos into OSS append uploads that run strictly one at a time, and
 * reports each result back to Cocos. append checks and queues a request, flushLocked takes the
 * next one, queryPositionAndUploadLocked fetches the remote object length when the byte offset is
 * unknown, and uploadLocked appends from that offset. Every callback takes the pendingRequests
 * lock again, updates the shared offset state, clears uploading and calls flushLocked, which
 * chains the queue forward. A queued request ends with one result sent to Cocos, after at most one
 * re-query and retry on a position mismatch.
 */
package com.gardenor.cocosclass.cocos;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.aliyun.oss.AliyunUploader;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Cocos 端日志走原生串行上传，避免并发调用 OSS append。
 * <p>
 * 设计约束：
 * 1. Cocos 可能连续投递多条 append 消息；
 * 2. OSS append 依赖查询得到的远端对象长度；
 * 3. 因此这里必须保证“查询长度 -> 追加上传 -> 成功后推进 position -> 再上传下一条”的严格串行。
 */
public class CocosOssLogManager {

    private static final String TAG = "CocosOssLogManager";
    /** 日志开关。 */
    private static final boolean ENABLE_LOG = true;
    /**
     * The two values sent to Cocos as the "success" field of a result.
     */
    private static final int UPLOAD_FAILURE = 0;
    private static final int UPLOAD_SUCCESS = 1;
    /**
     * Allows one re-query and retry per request after a position mismatch; a second mismatch fails
     * the request.
     */
    private static final int MAX_POSITION_RETRY_COUNT = 1;

    /**
     * Besides holding waiting requests, this queue is the lock object for every mutable field
     * below, both from callers of append and from upload callbacks.
     */
    private final Queue<LogRequest> pendingRequests = new ArrayDeque<>();
    /** 当前上传序列对应的 OSS 对象。 */
    private String currentObjectKey;
    /** 下一次追加上传需要从哪个字节位置开始。 */
    private long position;
    /** 标记当前对象是否已查询过远端长度。 */
    private boolean positionInitialized;
    /** 标记当前是否已有上传任务在执行，保证 append 串行。 */
    private boolean uploading;

    /**
     * Missing JSON, a missing ossConfig or empty content is only logged and dropped, with no
     * result sent to Cocos. A request with incomplete OSS settings gets a failure result at once
     * and is never queued.
     */
    public void append(JsonHelper data) {
        if (data == null || data.json == null) {
            log("append 参数为空 data == null || data.json == null");
            return;
        }

        JSONObject config = data.json.getJSONObject("ossConfig");
        String content = data.json.getString("content");
        if (config == null || TextUtils.isEmpty(content)) {
            log("append 参数为空 config=" + config + ", content=" + content);
            return;
        }

        // The arguments are positional: baseUrl becomes the request's objectKey and secretKeyId
        // becomes its secretKey, so reordering them changes which value lands in each field.
        LogRequest request = new LogRequest(
                data.json.getString("requestId"),
                content,
                config.getString("baseUrl"),
                config.getString("accessKeyId"),
                config.getString("secretKeyId"),
                config.getString("bucketName"),
                config.getString("endPoint"));
        // requestId is not part of isValid, so it may be null and is echoed back as is.
        if (!request.isValid()) {
            log("append OSS 配置不完整 requestId=" + request.requestId);
            notifyResult(request.requestId, UPLOAD_FAILURE);
            return;
        }

        // Queueing and flushing under one lock keeps a callback from clearing uploading between
        // the offer and the flush check.
        synchronized (pendingRequests) {
            pendingRequests.offer(request);
            log("日志已入队 requestId=" + request.requestId
                    + ", objectKey=" + request.objectKey
                    + ", contentBytes=" + request.content.getBytes(StandardCharsets.UTF_8).length
                    + ", queueSize=" + pendingRequests.size()
                    + ", uploading=" + uploading);
            // If an upload is in flight this returns at once, and the new request is started later
            // by the flushLocked call in that upload's callback.
            flushLocked();
        }
    }

    /**
     * flushLocked 是串行上传调度入口。
     * 调用前提：调用方已经持有 pendingRequests 锁。
     */
    private void flushLocked() {
        // This guard keeps at most one length query or append outstanding at any time.
        if (uploading) {
            log("已有上传任务执行中，等待处理 queueSize=" + pendingRequests.size());
            return;
        }

        // The request leaves the queue before its upload starts, so queue sizes in the logs
        // exclude the in-flight request.
        LogRequest request = pendingRequests.poll();
        if (request == null) {
            log("上传队列已清空");
            return;
        }

        // currentObjectKey starts null and objectKey is non-empty after isValid, so the first
        // request always resets. Example: keys A, A, B: the first A queries the length, the second
        // A reuses the advanced offset, and B resets to 0 and queries again.
        if (!TextUtils.equals(currentObjectKey, request.objectKey)) {
            log("OSS objectKey 发生变化 oldObjectKey=" + currentObjectKey
                    + ", newObjectKey=" + request.objectKey
                    + "，重置 position");
            currentObjectKey = request.objectKey;
            position = 0;
            positionInitialized = false;
        }

        // uploading stays true through the query, the append and any retry; only the success
        // callback or finishRequestLocked clears it.
        uploading = true;
        // After a reset the offset 0 is not trusted; the query replaces it with the remote length
        // before any append.
        if (!positionInitialized) {
            queryPositionAndUploadLocked(request);
            return;
        }

        uploadLocked(request);
    }

    /**
     * The callback may run on another thread, so it takes the lock again. An empty errorMessage
     * counts as success and remoteLength becomes the offset, while exists is only logged. On
     * failure positionInitialized stays false, so the next request queries again.
     */
    private void queryPositionAndUploadLocked(LogRequest request) {
        log("开始查询 OSS 对象长度 requestId=" + request.requestId
                + ", objectKey=" + request.objectKey);
        AliyunUploader.queryObjectLength(
                request.bucket,
                request.endpoint,
                request.accessKey,
                request.secretKey,
                request.objectKey,
                (remoteLength, exists, errorMessage) -> {
                    synchronized (pendingRequests) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            log("OSS 对象长度查询完成 requestId=" + request.requestId
                                    + ", objectKey=" + request.objectKey
                                    + ", exists=" + exists
                                    + ", remoteLength=" + remoteLength);
                            position = remoteLength;
                            positionInitialized = true;
                            uploadLocked(request);
                        } else {
                            log("OSS 对象长度查询失败 requestId=" + request.requestId
                                    + ", objectKey=" + request.objectKey
                                    + ", errorMessage=" + errorMessage);
                            finishRequestLocked(request, UPLOAD_FAILURE);
                        }
                    }
                }
        );
    }

    /**
     * The content is encoded as UTF-8 here, so the offset counts bytes rather than characters.
     * appendPosition captures the offset this append used, so later changes to position don't
     * alter what the callbacks log.
     */
    private void uploadLocked(LogRequest request) {
        final long appendPosition = position;
        byte[] content = request.content.getBytes(StandardCharsets.UTF_8);
        log("开始追加 OSS 日志 requestId=" + request.requestId
                + ", objectKey=" + request.objectKey
                + ", position=" + appendPosition
                + ", payloadBytes=" + content.length
                + ", remainingQueueSize=" + pendingRequests.size());
        AliyunUploader.appendObjectAsync(
                request.bucket,
                request.endpoint,
                request.accessKey,
                request.secretKey,
                request.objectKey,
                content,
                appendPosition,
                new AliyunUploader.UploadCallback() {
                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        synchronized (pendingRequests) {
                            log("追加 OSS 日志失败 requestId=" + request.requestId
                                    + ", objectKey=" + request.objectKey
                                    + ", position=" + appendPosition
                                    + ", errorCode=" + errorCode
                                    + ", errorMessage=" + errorMessage);
                            // Example: positionRetryCount 0 is below 1, so it becomes 1 and the
                            // same request is re-queried and retried with uploading still true; a
                            // second mismatch sees 1, which is not below 1, and fails.
                            if (TextUtils.equals("PositionNotEqualToLength", errorCode)
                                    && request.positionRetryCount < MAX_POSITION_RETRY_COUNT) {
                                request.positionRetryCount++;
                                // position 与远端长度不一致时，当前对象游标已不可信，必须重新查询。
                                positionInitialized = false;
                                log("OSS position 不一致，重新查询后重试 requestId=" + request.requestId
                                        + ", retryCount=" + request.positionRetryCount);
                                queryPositionAndUploadLocked(request);
                                return;
                            }
                            // After a final mismatch the offset is still marked unknown, so the
                            // next request queries again. Other error codes keep position and
                            // positionInitialized unchanged.
                            if (TextUtils.equals("PositionNotEqualToLength", errorCode)) {
                                positionInitialized = false;
                            }
                            finishRequestLocked(request, UPLOAD_FAILURE);
                        }
                    }

                    @Override
                    public void onSuccess(long nextPosition) {
                        synchronized (pendingRequests) {
                            log("追加 OSS 日志成功 requestId=" + request.requestId
                                    + ", objectKey=" + request.objectKey
                                    + ", position=" + appendPosition
                                    + ", nextPosition=" + nextPosition);
                            // The offset advances to the nextPosition the upload reports, not to a
                            // value computed here from the payload length.
                            position = nextPosition;
                            uploading = false;
                            // Sending the result before flushing reports results to Cocos in the
                            // order their uploads finish.
                            notifyResult(request.requestId, UPLOAD_SUCCESS);
                            flushLocked();
                        }
                    }
                }
        );
    }

    /**
     * Shared exit for failed requests: clearing uploading first lets flushLocked start the next
     * queued request.
     */
    private void finishRequestLocked(LogRequest request, int success) {
        uploading = false;
        notifyResult(request.requestId, success);
        flushLocked();
    }

    /**
     * Builds a JSON object with requestId and success and sends it to Cocos under
     * TYPE_NATIVE2COCOS_APPEND_OSS_LOG. append calls it outside the lock; the callbacks call it
     * inside.
     */
    private void notifyResult(String requestId, int success) {
        JSONObject data = new JSONObject();
        data.put("requestId", requestId);
        data.put("success", success);
        log("通知 Cocos 上传结果 requestId=" + requestId + ", success=" + success);
        CocosBridgeManager.nativeToCocos(CocosType.TYPE_NATIVE2COCOS_APPEND_OSS_LOG, data.toJSONString());
    }

    /**
     * ENABLE_LOG is a compile-time true, so every message goes to AppLog.info.
     */
    private static void log(String message) {
        if (!ENABLE_LOG) {
            return;
        }
        AppLog.info(TAG, message);
    }

    /**
     * 日志请求对象，包含日志内容、OSS 配置与 position 重试次数。
     */
    private static class LogRequest {
        final String requestId;
        final String content;
        final String objectKey;
        final String accessKey;
        final String secretKey;
        final String bucket;
        final String endpoint;
        /**
         * The only mutable field; it is changed only inside the upload failure callback while the
         * lock is held.
         */
        int positionRetryCount;

        LogRequest(String requestId, String content, String objectKey, String accessKey, String secretKey,
                   String bucket, String endpoint) {
            this.requestId = requestId;
            this.content = content;
            this.objectKey = objectKey;
            this.accessKey = accessKey;
            this.secretKey = secretKey;
            this.bucket = bucket;
            this.endpoint = endpoint;
        }

        /**
         * Requires the five OSS settings to be non-empty; requestId and content are not checked
         * here.
         */
        boolean isValid() {
            return !TextUtils.isEmpty(objectKey)
                    && !TextUtils.isEmpty(accessKey)
                    && !TextUtils.isEmpty(secretKey)
                    && !TextUtils.isEmpty(bucket)
                    && !TextUtils.isEmpty(endpoint);
        }
    }
}
