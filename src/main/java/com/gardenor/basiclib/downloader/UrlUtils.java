package com.gardenor.basiclib.downloader;

import com.gardenor.basiclib.common.download.DownloadHelper;

/**
 * Names of downloaded files: a URL's key is the MD5 of it, its file name the key plus the URL's
 * extension.
 */
public class UrlUtils {

    public static String getKey(String url) {
        return DownloadHelper.buildTargetName(DownloadHelper.parseTargetUrl(url));
    }

    public static String getFileName(String url) {
        String extension = DownloadHelper.getUrlExtension(DownloadHelper.parseTargetUrl(url));
        return getKey(url) + (extension.isEmpty() ? "" : "." + extension);
    }
}
