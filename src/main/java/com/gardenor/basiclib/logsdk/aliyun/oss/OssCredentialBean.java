/*
 * Holds the temporary STS credentials that fastjson fills from snake_case keys into public fields.
 * OssTaskUploader reads the endpoint, bucket name, key pair and security token from it to build an
 * OSS client for one upload.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 上传文件所需STS信息
 */

public class OssCredentialBean {

    /**
     * the expiration of sts token
     */
    @JSONField(name = "expiration")
    public String expiration;
    /**
     * The key id, key secret and security token are passed together to
     * OSSStsTokenCredentialProvider.
     */
    @JSONField(name = "access_key_id")
    public String accessKeyId;
    @JSONField(name = "access_key_secret")
    public String accessKeySecret;
    @JSONField(name = "bucket_name")
    public String bucketName;
    @JSONField(name = "endpoint")
    public String endpoint;
    @JSONField(name = "security_token")
    public String securityToken;
    @JSONField(name = "request_id")
    public String requestId;

    /**
     * Labels use "m"-prefixed names under a "ResBean" header rather than the field names.
     */
    @Override
    public String toString() {
        return "ResBean{" +
                "mKeyId=" + accessKeyId +
                ", mEndpoint=" + endpoint +
                ", mSecuToken=" + securityToken +
                ", mBucketName=" + bucketName +
                ", mKeySecret=" + accessKeySecret +
                ", mExpiration=" + expiration +
                ", mRequestId=" + requestId +

                "}";
    }
}
