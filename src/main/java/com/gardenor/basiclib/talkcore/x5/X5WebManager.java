/*
 * Configures an Android WebView and relays its events to callbacks that the host sets. initWebView
 * applies settings, cookie sync and a custom user agent, then installs pageClient, chromeClient
 * and downloadListener. Page events go to PageListener, URL loading decisions to UrlInterceptor,
 * and full-screen views to CustomViewListener. File chooser requests and downloads start
 * activities through ActivityLauncher. The chooser is a two-step flow: onShowFileChooser stores
 * the callback and launches a picker with REQUEST_CODE_FILE, and the host must pass its activity
 * result to onActivityResult, which answers the WebView. Setters return this for chaining; a
 * listener that is not set is skipped.
 */
package com.gardenor.basiclib.talkcore.x5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;

import java.io.File;

/**
 * @className: X5WebManager
 * @packageName: com.gardenor.basiclib.talkcore.x5
 * @description: X5WebViewManager管理类
 */
@NBSInstrumented
public class X5WebManager {

    public static final String TAG = "51TalkWebView_X5Mgr";
    public static boolean initDone = false;

    /**
     * Marks picker results; onActivityResult ignores any other request code.
     */
    public static final int REQUEST_CODE_FILE = 308;
    private PageListener pageListener;
    private CustomViewListener customViewListener;
    private UrlInterceptor urlInterceptor;
    private ActivityLauncher activityLauncher;
    private View customView;
    /**
     * Pending chooser answer. The WebView expects one onReceiveValue per request, with null
     * meaning cancelled, and it is cleared before delivery so it is not answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadCallback;

    /**
     * webview的client
     */
    private WebViewClient pageClient = new NBSWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLogger.logTagged(TAG, "[X5Mgr] onPageFinished url = " + url);
            if (pageListener != null) {
                pageListener.onPageFinished2(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppLogger.logTagged(TAG, "[X5Mgr] onPageStarted url = " + url);
            if (pageListener != null) {
                pageListener.onPageStarted2(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            AppLogger.logTagged(TAG, "[X5Mgr] onReceivedError ,报错信息: errorCode=" + i + ",description=" + s + ",failingUrl=" + s1);
            if (pageListener != null) {
                pageListener.onReceivedError2(webView, i, s, s1);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogger.logTagged(TAG, "[X5Mgr] shouldOverrideUrlLoading url = " + url);
            // Returns true, which stops the WebView from loading the URL, only when an interceptor
            // is set and claims the URL; otherwise the WebView loads it.
            return urlInterceptor != null && urlInterceptor.shouldOverrideUrl(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (sslError != null) {
                AppLogger.logTagged(TAG, "[X5Mgr] [Error] onReceivedSslError, errorType: " + sslError.getPrimaryError());
            } else {
                AppLogger.logTagged(TAG, "[X5Mgr] [Error] onReceivedSslError");
            }
            // Any certificate error aborts the load; no path here proceeds past it.
            sslErrorHandler.cancel();  // 证书错误时取消加载
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        // Kept from onShowCustomView until onHideCustomView, so the WebView can be told when the
        // full-screen view is gone.
        CustomViewCallback customViewCallback;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returns the default result, false, so the WebView shows its own alert dialog.
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, final String url, final String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            // Also asks the view itself for focus, in addition to the default handling.
            view.requestFocus();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (pageListener != null) {
                pageListener.onReceivedTitle2(view, title);
            }
        }

        @Override
        public void onHideCustomView() {
            // Tells the WebView first, then the listener. The listener is notified only if a show
            // was recorded.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                if (customViewListener != null) {
                    customViewListener.onHideCustomView2();
                }
            }
            // Detaches the view from whatever parent the listener added it to, so a later show can
            // attach a new view.
            if (customView != null) {
                ViewGroup groupParent = (ViewGroup) customView.getParent();
                if (groupParent != null) {
                    groupParent.removeView(customView);
                }
                customView = null;
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            customViewCallback = callback;
            // The manager does not attach the view itself; the listener must add it to a layout.
            customView = view;
            if (customViewListener != null) {
                customViewListener.onShowCustomView2(view);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Any earlier pending callback is replaced. fileChooserParams is not read, so the
            // picker always asks for images.
            X5WebManager.this.filePathCallback = filePathCallback;
            // Returning true tells the WebView the app will answer through the stored callback.
            uploadCallback = null;
            launchImagePicker();
            return true;
        }
    };

    private void launchImagePicker() {
        // With no launcher nothing is opened, and the callback stays pending until
        // onActivityResult answers it.
        if (activityLauncher == null) {
            return;
        }

        // 选取图片
        Intent intent = new Intent();
        intent.setType("image/*");
        // Opens the system document picker limited to image MIME types.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        try {
            activityLauncher.startActivityForResult(intent, REQUEST_CODE_FILE);
        } catch (Throwable ignored) {
            // If the launch throws, for example because no activity can handle the intent, the
            // request is answered with null so it ends as cancelled.
            ValueCallback<Uri[]> tmpFilePathCallback = filePathCallback;
            ValueCallback<Uri> tmpUploadCallback = uploadCallback;
            filePathCallback = null;
            uploadCallback = null;
            if (tmpFilePathCallback != null) {
                tmpFilePathCallback.onReceiveValue(null);
            } else if (tmpUploadCallback != null) {
                tmpUploadCallback.onReceiveValue(null);
            }
        }
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are handed off as an ACTION_VIEW of the URL and never saved in-app. Launch
            // failures are ignored, and nothing happens without a launcher.
            if (activityLauncher != null) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activityLauncher.launch(intent);
                } catch (Throwable ignored) {

                }

            }
        }
    };

    /**
     * 自定义View显示与隐藏的监听
     */
    public interface CustomViewListener {

        void onShowCustomView2(View view);

        void onHideCustomView2();
    }

    public X5WebManager setCustomViewListener(CustomViewListener customViewListener) {
        this.customViewListener = customViewListener;
        return this;
    }

    /**
     * webview的一些初始化
     *
     * @param webView
     */
    public void initWebView(WebView webView) {
        AppLogger.logClass("[X5Mgr - initWebView] 初始化 webview  start ");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);               // 是否启用js
        settings.setJavaScriptCanOpenWindowsAutomatically(false);  // 禁止js自动打开窗口
        settings.setAllowFileAccess(true);                    // 允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);    // 设置布局显示方式(使页面自适应手机屏幕)
        settings.setSupportZoom(true);                      // 设置是否支持变焦
        settings.setUseWideViewPort(true);                  // 设置是否适应屏幕宽度
        settings.setLoadWithOverviewMode(true);             // 设置是否加载缩小后的视图
        settings.setDomStorageEnabled(true);                // 开启 DOM storage API 功能
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);  // 插件按需启用

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);  // 默认缓存模式
        settings.setSupportMultipleWindows(false);          // 禁止使用多窗口
        // The application context is used for the directories and the cookie manager, so the
        // WebView's activity is not kept by them.
        Context context = webView.getContext().getApplicationContext();

        settings.setBuiltInZoomControls(true);  // 设置是否使用内置的缩放机制
        //开启定位
        settings.setGeolocationEnabled(true);
        // getDir creates the private directory if it is missing, with "app_" prefixed to the name.
        String dir = context.getDir("databases", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        String dir2 = context.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir2);

        // 同步Cookie
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();

        // UA
        String ua = String.format(
                "%s 51TalkHybridWebView-Kid-android-%s-%s", settings.getUserAgentString(),
                AppDeviceInfo.versionName, "andrKG"
        );
        AppLogger.logClass("[X5Mgr - initWebView] ua = " + ua);
        // Installs pageClient through the instrumentation helper instead of calling
        // webView.setWebViewClient directly.
        NBSWebLoadInstrument.setWebViewClient(webView, pageClient);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(downloadListener);
        // Set after reading the current user agent, so calling initWebView again on the same
        // WebView appends the suffix a second time.
        settings.setUserAgentString(ua);
        AppLogger.logClass("[X5Mgr - initWebView] 初始化方法 end ");
    }



    /**
     * 选择文件回调 处理
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // false means the result was not consumed here, so the caller may handle it elsewhere.
        if (activity == null || requestCode != REQUEST_CODE_FILE) {
            return false;
        }
        if (uploadCallback == null && filePathCallback == null) {
            return false;
        }

        // Copies and clears the callbacks before calling them, so a callback that opens a new
        // chooser right away keeps its new pending callback.
        ValueCallback<Uri[]> tmpFilePathCallback = filePathCallback;
        ValueCallback<Uri> tmpUploadCallback = uploadCallback;
        filePathCallback = null;
        uploadCallback = null;

        // A cancelled or failed pick is answered with null, meaning no file.
        if (resultCode != Activity.RESULT_OK) {
            try {
                if (tmpFilePathCallback != null) {
                    tmpFilePathCallback.onReceiveValue(null);
                } else if (tmpUploadCallback != null) {
                    tmpUploadCallback.onReceiveValue(null);
                }
            } catch (Throwable ignored) {

            }
            return true;
        }


        // result code 为 OK, 加载选中图片
        Uri fileUri = null;
        try {
            // Any exception here, such as null result data or a null path, leaves fileUri null,
            // and the page then receives null.
            String path = HybridRequestParams.getPath(activity.getContentResolver(), data.getData());
            fileUri = Uri.fromFile(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 回调给 webview
        if (tmpFilePathCallback != null) {
            try {
                tmpFilePathCallback.onReceiveValue(fileUri != null ? new Uri[] {fileUri} : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tmpUploadCallback != null) {
            try {
                tmpUploadCallback.onReceiveValue(fileUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // true means the result was consumed, even when no file was delivered.
        return true;
    }

    /**
     * 页面状态监听
     */
    public interface PageListener {
        void onPageStarted2(WebView view, String url, Bitmap favicon);

        void onPageFinished2(WebView view, String url);

        void onReceivedError2(WebView webView, int i, String s, String s1);

        void onReceivedTitle2(WebView view, String title);
    }

    // 启动Activity
    public interface ActivityLauncher {
        /**
         * Used for the image picker; its result must come back through onActivityResult with the
         * same request code.
         */
        void startActivityForResult(Intent intent, int requestCode);
        /**
         * Used for downloads, with no result expected.
         */
        void launch(Intent intent);
    }


    public X5WebManager setPageListener(PageListener listener) {
        pageListener = listener;
        return this;
    }

    public X5WebManager setActivityLauncher(ActivityLauncher activityLauncher) {
        this.activityLauncher = activityLauncher;
        return this;
    }

    /**
     * URL 拦截
     */
    public interface UrlInterceptor {
        /**
         * Return true to keep the WebView from loading the URL itself.
         */
        boolean shouldOverrideUrl(WebView view, String url);
    }

    public X5WebManager setUrlInterceptor(UrlInterceptor interceptor) {
        urlInterceptor = interceptor;
        return this;
    }
}
