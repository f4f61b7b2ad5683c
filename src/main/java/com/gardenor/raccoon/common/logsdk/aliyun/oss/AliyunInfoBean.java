/*
 * Carries the temporary credentials and the upload target, mapped by fastjson from snake_case
 * keys. OssSignedUploader and OssStsUploader read the key id, key secret, security token, endpoint
 * and bucket name from it.
 */
package com.gardenor.raccoon.common.logsdk.aliyun.oss;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.raccoon.common.bean.RaccoonBean;

public class AliyunInfoBean extends RaccoonBean {

    @JSONField(name = "access_key_id")
    public String mKeyId;

    @JSONField(name = "endpoint")
    public String mEndpoint;

    @JSONField(name = "security_token")
    public String mSecuToken;

    @JSONField(name = "bucket_name")
    public String mBucketName;

    @JSONField(name = "access_key_secret")
    public String mKeySecret;

    /**
     * Kept as the raw string from the reply; nothing in this class parses it.
     */
    @JSONField(name = "expiration")
    public String mExpiration;

    @JSONField(name = "request_id")
    public String mRequestId;

    @Override
    public String toString() {
        return "ResBean{" +
                "mKeyId=" + mKeyId +
                ", mEndpoint=" + mEndpoint +
                ", mSecuToken=" + mSecuToken +
                ", mBucketName=" + mBucketName +
                ", mKeySecret=" + mKeySecret +
                ", mExpiration=" + mExpiration +
                ", mRequestId=" + mRequestId +
                '}';
    }
}
