/*
 * Modal dialog that shows a web page from the given URL in a rounded WebView inside a scroll view,
 * dismissed by its close button. onCreate removes the title, inflates the layout and disables
 * cancelling. It then calls bindViews, which must run before setupWebView because that configures
 * the found WebView, enables cookies, installs the clients and loads the URL. The web client stops
 * any load that hits an SSL error and ignores other load errors.
 */
package com.gardenor.bespoke.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.widget.ScrollViewWithMaxH;
import com.gardenor.hybird.R;

/**
 * 微信使用引导弹窗
 */
@NBSInstrumented
public class WechatGuideDialog extends Dialog implements View.OnClickListener{
	Button closeButton;
	WebView webView;
    ScrollViewWithMaxH scrollView;
	private String url;
	
	public WechatGuideDialog(@NonNull Context context, String url) {
		super(context, R.style.NormalDialog);
		// url is read only by setupWebView during onCreate.
		this.url = url;
		this.context = context;
	}

    private void bindViews() {
        closeButton = (Button) findViewById(R.id.btn_close);
        webView = (WebView) findViewById(R.id.wv_content);
        scrollView = (ScrollViewWithMaxH) findViewById(R.id.sv_content);
        // webView 需要的圆角裁剪
        webView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounded outline of radius 50 px over the view's current size; setClipToOutline
                // below makes the content clip to it.
                outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        50
                );
            }
        });
        webView.setClipToOutline(true);

        // scrollView 需要的圆角裁剪
        scrollView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        50
                );
            }
        });
        scrollView.setClipToOutline(true);

        // The dialog itself handles the close tap, by dismissing.
        closeButton.setOnClickListener(this);
    }

    Context context;

    private void setupWebView() {
        // 初始化WebView设置
        WebSettingsUtils.initWebSettings(webView, false, false);
        // 设置允许接收cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so this turns on cookie acceptance for every
        // WebView in the app, not just this one.
        cookieManager.setAcceptCookie(true);
        //开启长按功能
        webView.setLongClickable(true);
        //设置滚动条渐隐,初始情况下不显示，滑动的时候显示，滑动完成后渐隐
        webView.setScrollbarFadingEnabled(true);
        //滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        GuideWebViewClient webViewClient = new GuideWebViewClient();
        WebView webView2 = webView;
        if (webView2 == null) {
            webView2.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView2, webViewClient);
        }
        webView.setWebChromeClient(new GuideChromeClient());

        //加载url
        WebUrlUtils.loadUrl(webView, url);

    }

    @NBSInstrumented()
    private static class GuideWebViewClient extends NBSWebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler aborts the load on any certificate error instead of
            // proceeding.
            handler.cancel();
        }

        /**
         * Other load errors are ignored, leaving whatever the WebView shows by default.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    /**
     * No overrides, so it supplies only default WebChromeClient behaviour.
     */
    private static class GuideChromeClient extends WebChromeClient {
    }
// ================================================================================
// 回调
// ================================================================================

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, and the views exist only after it,
        // hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tmk_wechat_guide);
        // The back key and outside touches no longer dismiss the dialog, so the close button is
        // the exit.
        setCancelable(false);

        bindViews();

        setupWebView();
    }

    @Override
    public void show() {
        // Defers to Dialog.show; onCreate runs on the first show.
        super.show();
    }
}
