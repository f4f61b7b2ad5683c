/*
 * Message posted on EventBus about an OSS upload; OssTaskUploader posts it only with
 * CODE_UPLOAD_FAILURE and a text reason as data.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

/**
 * OSS上传事件通知
 */
public class OssEvent {
    public static final int CODE_UPLOAD_SUCCESS = 51001;
    public static final int CODE_UPLOAD_FAILURE = 51002;

    public int code;
    public Object data;
    public OssEvent(int code) {
        this.code = code;
    }
    public OssEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
