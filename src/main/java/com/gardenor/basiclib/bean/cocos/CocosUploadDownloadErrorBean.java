package com.gardenor.basiclib.bean.cocos;

/**
 * A file that failed to download or unzip, reported with the download statistics.
 */
public class CocosUploadDownloadErrorBean {
    public String url;
    public String error_msg;
}
