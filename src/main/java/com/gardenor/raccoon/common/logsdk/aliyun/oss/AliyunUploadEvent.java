/*
 * Posted on EventBus to report an upload outcome. cmd is ALIYUN_UPLOAD_SUC or ALIYUN_UPLOAD_FAIL,
 * and data holds the file URL on success and stays null on failure.
 */
package com.gardenor.raccoon.common.logsdk.aliyun.oss;

import java.io.Serializable;

public class AliyunUploadEvent implements Serializable {

    public static final int ALIYUN_UPLOAD_SUC = 51001;
    public static final int ALIYUN_UPLOAD_FAIL = 51002;

    public int cmd;

    public AliyunUploadEvent(int cmd){
        this.cmd = cmd;
    }

    public Object data;

    public AliyunUploadEvent(int cmd, Object data){
        this.cmd = cmd;
        this.data = data;
    }
}
