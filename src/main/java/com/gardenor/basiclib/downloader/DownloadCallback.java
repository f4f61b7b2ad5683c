/*
 * Contract through which MediaDownloader reports success, plain messages, JSON progress and errors
 * to its caller.
 */
package com.gardenor.basiclib.downloader;

import android.net.Uri;

import org.json.JSONObject;

public interface DownloadCallback {
    void onSuccess( String msg, Uri uri);

    void onMessage(String msg);
        void onProgress(JSONObject obj);

    void onError(int code,String msg);

}
