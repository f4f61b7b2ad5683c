package com.gardenor.hybird.aliyunupload;

import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploader;

/**
 * Names and puts AliyunUploadManager's uploads; the transfer itself is OssUploader's.
 */
public class AliyunOssUploader {

    public interface OssUploadListener extends OssUploader.UploadCallback {
    }

    /** The bucket's address, e.g. https://bucket.oss-cn-beijing.aliyuncs.com. */
    public static String resolveEndpoint(OssCredentialBean info) {
        return OssUploader.bucketUrl(info);
    }

    /** dir/fileName, without doubled or leading slashes. */
    public static String buildObjectKey(String dir, String fileName) {
        String d = dir == null ? "" : dir.replaceAll("/+", "/");
        if (d.startsWith("/")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return fileName;
        }
        return d.endsWith("/") ? d + fileName : d + "/" + fileName;
    }

    public static void upload(String objectKey, String endpointUrl, String filePath,
                              OssCredentialBean credential, OssUploadListener listener) {
        OssUploader.putObject(objectKey, endpointUrl, filePath, credential, listener);
    }
}
