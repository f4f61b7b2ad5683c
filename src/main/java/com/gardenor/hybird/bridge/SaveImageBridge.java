/*
 * Registers JS bridge handlers for saving an image to the gallery, saving an image for sharing
 * (which returns its local path), and reporting network status. Saving is asynchronous. A handler
 * stores the page's callback in saveCallback or shareCallback and hands the image data to
 * SaveImageHelper. The helper reports back through the SaveImageListener methods, which reply to
 * whichever callbacks are stored and then clear both. Share replies use the string codes "1"/"0",
 * while save and network replies use the numbers 1/0.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.BridgeWebViewHandler;
import com.gardenor.hybird.saveimage.SaveImageHelper;
import com.gardenor.hybird.saveimage.SaveImageListener;

/**
 * 保存图片信息 业务
 * 1. 保存图片到本地
 * 2. 保存H5分享的图片，返回图片的本地地址
 * 3. 判断网络状态
 */
public class SaveImageBridge implements BridgeWebViewHandler, SaveImageListener {
    /**
     * Created in attachBridge, which casts the context to FragmentActivity; a different Context
     * type throws ClassCastException there.
     */
    private SaveImageHelper saveImageHelper;
    /**
     * Holds the pending callback of the latest saveImageToGallery call until onSaveSuccess or
     * onError answers it.
     */
    private CallBackFunction saveCallback;
    /**
     * Holds the pending callback of the latest saveImageForShare call; a new request replaces any
     * earlier one that is still waiting.
     */
    private CallBackFunction shareCallback;

    @Override
    public void onBridgeReady(BridgeWebView bridgeWebView) {
        // Removes the three handler names that attachBridge registers.
        bridgeWebView.unregisterHandler("saveImageToGallery");
        bridgeWebView.unregisterHandler("getNetworkStatus");
        bridgeWebView.unregisterHandler("saveImageForShare");
    }

    @Override
    public void attachBridge(Context context, BridgeWebView bridgeWebView) {
        saveImageHelper = new SaveImageHelper((FragmentActivity) context, bridgeWebView, this);
        //保存图片到本地
        bridgeWebView.registerHandler("saveImageToGallery", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                JSONObject jsonObject = new JSONObject();
                if (saveImageHelper == null) {
                    jsonObject.put("code", 0);
                    jsonObject.put("msg", "页面不支持");
                    jsCallback.onCallBack(jsonObject.toJSONString());
                    return;
                }
                // fastjson returns null here for empty input, and that case is answered with a
                // parameter error.
                JSONObject obj = JSON.parseObject(data);
                if (obj == null) {
                    jsonObject.put("code", 0);
                    jsonObject.put("msg", "json参数错误");
                    jsCallback.onCallBack(jsonObject.toJSONString());
                    return;
                }
                String imageData = obj.getString("image_data");
                // The callback is stored before the save starts so the listener can answer it; any
                // earlier pending save callback is overwritten.
                saveCallback = jsCallback;
                // Data that isHttpUrl accepts goes through saveImageToLocal; anything else is
                // passed to saveImage as the image data itself.
                if (saveImageHelper.isHttpUrl(imageData)) {
                    saveImageHelper.saveImageToLocal(imageData);
                } else {
                    saveImageHelper.saveImage(imageData);
                }
            }
        });
        //保存H5分享的图片，返回图片的本地地址
        bridgeWebView.registerHandler("saveImageForShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                JSONObject jsonObject = new JSONObject();
                if (saveImageHelper == null) {
                    // This handler uses the string code "0", while the gallery handler uses the
                    // number 0.
                    jsonObject.put("code", "0");
                    jsonObject.put("msg", "页面不支持");
                    jsCallback.onCallBack(jsonObject.toJSONString());
                    return;
                }
                JSONObject obj = JSON.parseObject(data);
                if (obj == null) {
                    jsonObject.put("code", "0");
                    jsonObject.put("msg", "json参数错误");
                    jsCallback.onCallBack(jsonObject.toJSONString());
                    return;
                }
                String imageData = obj.getString("image_data");
                shareCallback = jsCallback;
                if (saveImageHelper.isHttpUrl(imageData)) {
                    // URL data goes through shareImageChecked; anything else goes through
                    // shareImage.
                    saveImageHelper.shareImageChecked(imageData);
                } else {
                    saveImageHelper.shareImage(imageData);
                }
            }
        });
        bridgeWebView.registerHandler("getNetworkStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                JSONObject jsonObject = new JSONObject();
                // code is 1 when the network is available and 0 otherwise, each paired with a
                // localized message.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    jsonObject.put("code", 1);
                    jsonObject.put("msg", ResourceUtil.getLocalizedString("net_error_check_setting"));
                } else {
                    jsonObject.put("code", 0);
                    jsonObject.put("msg", ResourceUtil.getLocalizedString("net_error_again"));
                }
                jsCallback.onCallBack(jsonObject.toJSONString());
            }
        });
    }

    /**
     * No reply is sent when a save starts.
     */
    @Override
    public void onSaveStart(String url) {

    }

    @Override
    public void onSaveSuccess(String url, Uri imagePath) {
        // Both stored callbacks are answered, so if a save and a share are pending together, this
        // single result reaches both of them.
        if (saveCallback != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 1);
            jsonObject.put("msg", "成功");
            saveCallback.onCallBack(jsonObject.toJSONString());
        }
        if (shareCallback != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "1");
            jsonObject.put("msg", "成功");
            // The share reply also carries the path of the saved image URI as image_path.
            jsonObject.put("image_path", imagePath.getPath());
            shareCallback.onCallBack(jsonObject.toJSONString());
        }
        // Both fields are cleared so that each stored callback is answered at most once.
        shareCallback = null;
        saveCallback = null;
    }

    @Override
    public void onError(int errorCode, String message) {
        // Failures are sent to both pending callbacks with the helper's message; the errorCode is
        // not forwarded.
        if (saveCallback != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", message);
            saveCallback.onCallBack(jsonObject.toJSONString());
        }
        if (shareCallback != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "0");
            jsonObject.put("msg", message);
            shareCallback.onCallBack(jsonObject.toJSONString());
        }
        // Cleared for the same reason as on success, so a later result can't reach an already
        // answered callback.
        shareCallback = null;
        saveCallback = null;
    }
}
