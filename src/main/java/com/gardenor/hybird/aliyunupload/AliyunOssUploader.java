/*
 * Static helpers around basiclib's OssUploader: the bucket URL comes from the credential, and
 * upload forwards each result of putObject unchanged to the caller's listener.
 */
package com.gardenor.hybird.aliyunupload;

import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploader;

/**
 * The object key, bucket URL and upload that AliyunUploadManager runs with its STS credential.
 */
public final class AliyunOssUploader {

    public interface OssUploadListener {
        void onSuccess(String url);

        void onFailed();
    }

    private AliyunOssUploader() {
    }

    public static String resolveEndpoint(OssCredentialBean info) {
        return OssUploader.bucketUrl(info);
    }

    public static String buildObjectKey(String path, String fileName) {
        // Collapses repeated slashes, then trims one leading and one trailing slash. For example,
        // "//a///b/" becomes "a/b", giving the key "a/b/x.png". A path of "/" becomes empty, so
        // the key is just the file name.
        String dir = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return dir.isEmpty() ? fileName : dir + "/" + fileName;
    }

    public static void upload(String objectKey, String endpoint, String filePath, OssCredentialBean credential,
                              final OssUploadListener listener) {
        OssUploader.putObject(credential, objectKey, filePath, new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                listener.onSuccess(url);
            }

            @Override
            public void onFailed() {
                listener.onFailed();
            }
        });
    }
}
