/*
 * Registers one JS handler, downloadVideoResource, which checks the URL sent by the page and
 * starts a download with progress through ShareHelper. onBridgeReady removes that same name.
 */
package com.gardenor.hybird.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.BridgeWebViewHandler;

/**
 * <p> Description : 下载视频资源桥接 </p>
 */
public class DownloadVideoBridge implements BridgeWebViewHandler {

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        // The array holds the one name attachBridge registers. Each entry is unregistered in turn.
        String[] evens = {
                "downloadVideoResource"
        };
        for (String eventName : evens) {
            webView.unregisterHandler(eventName);
        }
    }

    @Override
    public void attachBridge(Context context, BridgeWebView webView) {
        webView.registerHandler("downloadVideoResource", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                JSONObject jsonObject = JSON.parseObject(data);
                // Input that parses to null and an empty url both show the same download-failure
                // toast. jsCallback is never answered on any path.
                if (jsonObject == null) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("download_file_fail"));
                    return;
                }
                String videoUrl = jsonObject.getString("url");
                AppLog.info("DownLoadBridge s=" + data);
                if (TextUtils.isEmpty(videoUrl)) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("download_file_fail"));
                    return;
                }
                // A null context skips the download silently. A non-null context must be an
                // Activity, or the cast throws.
                if (context != null) {
                    new ShareHelper((Activity) context).downloadWithProgress(videoUrl);
                }
            }
        });
    }


}
