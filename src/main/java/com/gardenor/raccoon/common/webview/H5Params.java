/*
 * A serializable bundle of settings for opening a web page: URL, title, optional POST body, exit
 * and push behaviour, orientation, and a few page-specific values. All fields are public and
 * mutable with defaults, and the constructor only sets routePath.
 */
package com.gardenor.raccoon.common.webview;

import android.content.pm.ActivityInfo;

import java.io.Serializable;

/**
 *
 * 类描述：webivew类
 *
 */
public class H5Params implements Serializable {
    private static final long serialVersionUID = 958740931456798862L;
    /**
     * The same string as BaseWebViewActivity.KEY_PARAMS.
     */
    public static final String KEY_PARAMS = "key_params";
    private static final String DEFAULT_PATH = "/purchase/PurchaseDetail";

    public String title = ""; // 主页面上的标题
    public boolean addShareParamOnEntry = false;
    public boolean showCloseBtn = false;
    public String routePath;
    /**
     * 要访问的url
     */
    public String url = "";
    public boolean initAI = false;
    public String eventName = "";
    /**
     * Defaults to true, while BaseWebViewActivity's field stays false when no params arrive.
     */
    public boolean mediaPlayRequiresUserGesture = true;

    public H5Params() {
        routePath = DEFAULT_PATH;
    }

    /**
     * post 提交的数据
     */
    public byte[] formData = null; // 传递给webview的参数
    public boolean enterHomeOnExit = false;
    public String pushInfo = "";
    /**
     * Holds an ActivityInfo screen-orientation constant, portrait by default.
     */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 默认竖屏
    public String rightTxt = "";
    public boolean isHiddenBack = false;

    public int courseType;
    public String bookId;
    public String appointId;
    public boolean isFirst;
    public String guideDownloadUrl;
}
