package com.gardenor.basiclib.common.download;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * A file download task (url, where it is saved, who hears of it) and the naming rules of the
 * cached files: a file is named by the MD5 of its URL plus the URL's extension.
 */
public class DownloadHelper {

    public static final String TAG = "DownloadHelper";
    /** the default download folder: "download" under the app's files folder */
    public static final String DEFAULTPATH = defaultPath();

    /** kind of the file, e.g. 1 for audio */
    public int type;
    public String mimeType;
    public String url;
    /** url as parseTargetUrl gives it */
    public String targetUrl;
    public File saveFile;
    /** the file once the download has finished */
    public File targetFile;
    /** how many more times a failed transfer is tried */
    public int retries;
    /** the listener, held weakly */
    public WeakReference<?> callback;
    /** the caller's kind of download (e.g. 10002), checked again when the result comes back */
    public int downloadType;

    /** Caller's own tag for this task (e.g. which request started it), handed back with the result. */
    private Object extra;

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }

    /** The file the download is written to. */
    public void setTargetFile(File file) {
        saveFile = file;
    }

    public File getTargetFile() {
        return saveFile;
    }

    /**
     * Works out saveFile from the url; subclasses name their files their own way.
     */
    public boolean buildCachedFile(String url) {
        String target = parseTargetUrl(url);
        saveFile = createTargetFile("download", buildTargetName(target), getUrlExtension(url), false);
        return saveFile != null;
    }

    /**
     * The url trimmed, with spaces encoded as %20; "" for an empty url.
     */
    public static String parseTargetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.trim().replace(" ", "%20");
    }

    /**
     * File name for a url: the lower-case MD5 hex of it.
     */
    public static String buildTargetName(String targetUrl) {
        return Md5Util.md5Hex(targetUrl == null ? "" : targetUrl);
    }

    /**
     * The extension of the url's last path segment without its dot ("png"), "" when it has none.
     */
    public static String getUrlExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url.trim();
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1);
    }

    /**
     * The file folder/name.extension under the app's private files folder, or under its external
     * files folder when external is set; the folder is created. Null without an app context.
     */
    public static File createTargetFile(String folder, String name, String extension, boolean external) {
        Context context = AppDeviceInfo.getAppContext();
        if (context == null) {
            return null;
        }
        File base = external ? context.getExternalFilesDir(null) : context.getFilesDir();
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = TextUtils.isEmpty(folder) ? base : new File(base, folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + (TextUtils.isEmpty(extension) ? "" : "." + extension));
    }

    private static String defaultPath() {
        Context context = AppDeviceInfo.getAppContext();
        return context == null ? "download" : new File(context.getFilesDir(), "download").getAbsolutePath();
    }
}
