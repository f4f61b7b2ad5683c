/*
 * Shows a web page as an overlay that is added straight onto an activity's window decor view and
 * removed again when done. The constructor runs init, which inflates the layout, binds the views,
 * attaches the JS bridge, loads the URL through WebViewSetting and then adds this view to the
 * decor. close is the only path that calls destroyWebView and removeFromDecor; it is reached from
 * the close button, the page's closeCurrentPage bridge call and load errors. The inner
 * PageListener and CustomViewClient use the outer fields, the latter using videoContainer,
 * customView and customViewCallback to show full-screen video above the page.
 */
package com.gardenor.hybird.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.hybird.bridge.BridgeRegistry;
import com.gardenor.hybird.widget.webview.WebChromeListener;
import com.gardenor.hybird.widget.webview.WebPageListener;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import java.util.HashMap;

/**
 * PUSH
 */
@NBSInstrumented
public class PushWebView extends LinearLayout implements View.OnClickListener {

    private static final String logTag = "PushWebView";
    private BridgeWebView webView;
    private RelativeLayout rootLayout;
    /**
     * Host activity; getDecorView fills it from ActivityTracker's top activity when it is null,
     * and later calls then use that one.
     */
    private Activity activity;
    private String url;
    private WebViewSetting pageHelper;
    private ImageButton closeButton;
    private BridgeRegistry bridge;
    private FrameLayout videoContainer;
    /**
     * View the page handed over in onShowCustomView; non-null means one is showing, and a second
     * request is refused.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public PushWebView(Activity activity, String url) {
        super(activity);
        // Returns with nothing inflated or attached when either is missing, so the view stays
        // empty and activity stays null.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }

        log("url=" + url);

        this.activity = activity;
        this.url = url;
        init();
    }

    private FrameLayout getDecorView() {
        if (activity == null) {
            // Falls back to the tracker's top activity and stores it in the field, so
            // removeFromDecor sees it later too.
            activity = ActivityTracker.getInstance().getTopActivity();
        }

        if (activity != null) {
            return (FrameLayout) activity.getWindow().getDecorView();
        }

        return null;
    }

    /**
     * 关闭页面
     */
    private void close() {
        if (bridge != null) {
            // Runs while webView is still alive, before destroyWebView destroys it.
            bridge.onBridgeReady(webView);
        }

        destroyWebView();
        removeFromDecor();
    }

    /**
     * 绑定页面控件并初始化基础交互
     */
    private void bindViews(View root) {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout = (RelativeLayout) root.findViewById(R.id.mRlLayout);
        webView = (BridgeWebView) root.findViewById(R.id.mWebView);
        closeButton = (ImageButton) root.findViewById(R.id.mIBtnClose);
        // This id comes from the hybird module's R, while the other ids come from basiclib's R.
        videoContainer = (FrameLayout) root.findViewById(com.gardenor.hybird.R.id.fl_video);

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        if (rootLayout != null) {
            // The root layout shares this listener, which makes it clickable so taps on it are
            // consumed; onClick ignores its id, so they do not close the overlay.
            rootLayout.setOnClickListener(this);
        }
    }

    /**
     * 从容器中移除当前视图
     */
    private void removeFromDecor() {
        // Uses only the activity field, with no ActivityTracker fallback; logs and returns when
        // there is none.
        ViewGroup decorView = activity != null
                ? (FrameLayout) activity.getWindow().getDecorView()
                : null;
        if (decorView == null) {
            LevelLogger.logError(logTag, "decorView is null");
            return;
        }

        decorView.removeView(this);
    }

    /**
     * 释放 WebView
     */
    private void destroyWebView() {
        if (webView != null) {
            try {
                if (webView == null) {
                    webView.loadUrl("about:blank");
                } else {
                    // Blanks the page through the NBS instrumentation wrapper before detaching and
                    // destroying; any exception in these steps is printed and swallowed.
                    NBSWebLoadInstrument.loadUrl((View) webView, "about:blank");
                }
                ViewUtils.removeFromParent(webView);
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 完成视图加载并附加到 Decor
     */
    private void init() {
        // Inflates into this LinearLayout, so root is this view itself with the layout's children
        // added.
        View root = inflate(activity, R.layout.popup_push_webview_bottom, this);

        if (root == null) return;

        bindViews(root);
        setupBridge();
        // Attaching runs last, after setupBridge has started loading the page.
        attachToDecor();
    }

    /**
     * 初始化桥接并加载页面
     */
    private void setupBridge() {
        if (webView == null) {
            // Without a WebView in the layout there is nothing to show, so the overlay is torn
            // down at once.
            close();
            return;
        }
        // Created once per instance; attachBridge binds it to this activity and WebView.
        if (bridge == null) {
            bridge = new BridgeRegistry();
            bridge.attachBridge(activity, webView);
        }
       
        // Lets the page's JavaScript close the overlay through the closeCurrentPage handler; data
        // and the callback are ignored.
        webView.registerHandler("closeCurrentPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                close();
            }
        });

        // Builds the settings for the URL and loads it, sending page events to PageListener and
        // chrome events to CustomViewClient; the result is kept in pageHelper.
        pageHelper = WebViewSetting.create(activity, webView, url)
                .resolveUrl()
                .bindWebView(true,
                        new PageListener(),
                        new CustomViewClient())
                .reload();
    }

    public static void reportLoadError(Context ctx, int statusCode, String description, String url) {
        HashMap params = new HashMap();
        // The code becomes a string by concatenation, e.g. -2 turns into "-2", and is sent with
        // description and URL as the PG_PUSH_POPUP_ERROR event.
        params.put("errorCode", statusCode + "");
        params.put("description", description);
        params.put("failingUrl", url);
        DataCollect.onPvEvent(ctx, "PG_PUSH_POPUP_ERROR", params);
    }

    public void log(String s) {
        AppLog.info(logTag, s);
    }

    /**
     * 记录埋点事件
     */
    public void trackEvent(String eventId) {
        // No event is sent without an activity, as in an instance whose constructor returned
        // early.
        if (activity == null) {
            return;
        }
        // The event goes out with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        DataCollect.onPvEvent(activity, eventId, params);
    }

    @Override
    public void onClick(View v) {
        // Handling sits between the NBS enter and exit calls; only the close button id leads to
        // close.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.mIBtnClose) {
            close();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 将 Web 容器挂载到当前 Decor
     */
    public void attachToDecor() {
        // Skips attaching when there is no activity or while GlobalParams.isSwitching is true; the
        // view then stays off screen unless this is called again.
        if (activity == null || GlobalParams.isSwitching) {
            return;
        }

        final ViewGroup decorView = getDecorView();
        if (decorView == null) {
            LevelLogger.logError(logTag, "decorView == null");
            return;
        }

        try {
            // addView failures, such as this view already having a parent, are printed instead of
            // thrown.
            decorView.addView(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page events: any load error closes the overlay and reports it, while SSL errors and page
     * finish are only logged.
     */
    private class PageListener implements WebPageListener {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError3(WebView view, int statusCode, String description, String url) {
            log("[PushWebView]onReceivedError webview加载异常 :::: ");
            // For status codes -2, -6 or -8 the close button is first made visible; every error
            // then goes on to close and report.
            if ((statusCode == -2 || statusCode == -6 || statusCode == -8) && closeButton != null) {
                closeButton.setVisibility(VISIBLE);
            }

            close();
            // Reported after close; activity is still usable because close does not clear the
            // field.
            reportLoadError(activity, statusCode, description, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            log("[PushWebView]onReceivedSslError webview加载异常 :::: ");
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            log("onCustomPageFinishd >>>");
        }


    }

    /**
     * Chrome events: file chooser calls do nothing, onShowFileChooser returns false, and
     * permission requests fall to the interface default, which denies them.
     */
    private class CustomViewClient implements WebChromeListener {

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return false;
        }

        @Override
        public void onHideCustomView() {
            // Nothing to hide when no custom view is showing.
            if (customView == null) {
                return;
            }

            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(View.GONE);
            try {
                // Tells the WebView the custom view is gone; an exception here is printed and
                // ignored.
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // One custom view at a time: a second request is told hidden at once and not shown.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            customView.setVisibility(View.VISIBLE);
            customViewCallback = callback;
            videoContainer.addView(customView);
            videoContainer.setVisibility(View.VISIBLE);
            // Raises the video container above its siblings, so the video covers the page.
            videoContainer.bringToFront();
        }
    }
}
