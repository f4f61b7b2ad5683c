/*
 * Shows a non-cancelable guide dialog that loads a given URL into a transparent, rounded WebView
 * inside a rounded scroll view, with a separate close button. onCreate binds the views first and
 * then configures and loads the WebView. A tap on the web content, but not a scroll, first calls
 * the optional content-click listener, then opens WeChat through the bean's channel, and then logs
 * a click event. show() logs a page-view event carrying the same uid, source and exp values. The
 * dialog never writes to the bean, URL, page id or type it is given.
 */
package com.gardenor.course.testcourse.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.ScrollViewWithMaxH;
import com.gardenor.hybird.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

@NBSInstrumented
public class TMKWeChatGuideDialog extends Dialog implements View.OnClickListener {

    ScrollViewWithMaxH scrollView;
    WebView webView;
    Button closeButton;
    TMKWeChatBean bean;
    private String url;

    Context context;
    TMKWeChatGuideDialogType type;
    String pageId;

    /**
     * Only stores its arguments; nothing is inflated or loaded until onCreate runs when the dialog
     * is first shown.
     */
    public TMKWeChatGuideDialog(@NonNull Context context, String url,
                                TMKWeChatBean bean,
                                String pageId,
                                TMKWeChatGuideDialogType type) {
        super(context, R.style.NormalDialog);
        this.url = url;
        this.context = context;
        this.bean = bean;
        this.pageId = pageId;
        this.type = type;
    }

    /**
     * Called on each tap of the web content, before WeChat is opened.
     */
    public interface OnWebViewContentClickListener {
        void onContentClick();
    }

    /**
     * Read at tap time, so it may be set any time before a tap; null means no callback.
     */
    private OnWebViewContentClickListener listener;

    /**
     * ordinal() + 1 is logged as "source", so TYPE_HOME_INIT logs "1" and TYPE_BESPOKE logs "4";
     * reordering or inserting constants changes the logged values.
     */
    public enum TMKWeChatGuideDialogType {
        TYPE_HOME_INIT,
        TYPE_HOME_BOTTOM,
        TYPE_HOME_EXP,
        TYPE_BESPOKE
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tmk_wechat_guide);
        // Back presses do not dismiss the dialog; the close button's onClick is the dismissal path
        // shown here.
        setCancelable(false);
        // bindViews must run first because setupWebView uses the webView field it assigns.
        bindViews();
        setupWebView();
    }

    private void bindViews() {
        closeButton = findViewById(R.id.btn_close);
        webView = findViewById(R.id.wv_content);
        scrollView = findViewById(R.id.sv_content);
        // 给WebView设置圆角
        webView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current size with a 50 px corner radius,
                // so it follows layout changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 50.0F);
            }
        });
        // Without clipping to the outline, the rounded outline would not trim the drawn content.
        webView.setClipToOutline(true);

        // 给ScrollView设置圆角
        scrollView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 50.0F);
            }
        });
        scrollView.setClipToOutline(true);

        // onSingleTapUp returns true only when the gesture is a tap, so onTouchEvent reports true
        // on the ACTION_UP of a tap and false when the finger lifts after a scroll.
        final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Fires only when the finger lifts at the end of a tap, not at the end of a scroll
                // or drag.
                if (event != null && tapDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
                    if (TMKWeChatGuideDialog.this.listener != null) {
                        TMKWeChatGuideDialog.this.listener.onContentClick();
                    }
                    TMKWeChatGuideDialog.this.openWeChatChannel();
                    // 添加点击埋点
                    DataCollect.onClickEvent(context, "CK_youhuiquan", Pair.create("uid", GlobalParams.lastMessage + ""),
                            Pair.create("source", (type.ordinal() + 1) + ""),
                            Pair.create("exp", pageId + ""));
                }
                // Returning false lets the WebView still handle every event, so scrolling and page
                // interaction keep working.
                return false;
            }
        });

        closeButton.setOnClickListener(this);
    }

    private void setupWebView() {
        WebSettingsUtils.initWebSettings(webView, false, false);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        WebViewClient webViewClient = new SslCancelingWebViewClient();
        // The client goes through NBSWebLoadInstrument rather than being set on the WebView
        // directly.
        NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        webView.setWebChromeClient(new DefaultWebChromeClient());
        // Transparent so the rounded clipped corners do not show a white page background.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebUrlUtils.loadUrl(webView, url);
    }

    /**
     * Channel 0 launches a mini program, channel 1 copies a WeChat account name and opens the
     * WeChat app, and any other channel does nothing; a missing miniInfo or weChat object also
     * returns silently.
     */
    private void openWeChatChannel() {
        if (bean.channel == 0) {
            // 跳转小程序
            if (bean.miniInfo == null) {
                return;
            }
            // Registration happens before ShareHelper.wxApi is used to send the request.
            ShareHelper.registerWeChat(context);
            WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
            request.userName = bean.miniInfo.wxMiniAppId;
            request.path = bean.miniInfo.btnUrl;
            request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            ShareHelper.wxApi.sendReq(request);
        } else if (bean.channel == 1) {
            // 跳转微信号
            if (bean.weChat == null) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled with the localized app name and holds the account name as plain
            // text.
            ClipData clipData = ClipData.newPlainText(ResourceUtil.getLocalizedString("app_name"), bean.weChat.tmkWxName);
            cmb.setPrimaryClip(clipData);
            // Shows the bean's tips text before the WeChat app is opened.
            PromptManager.showToast(getContext(), bean.weChat.tips);
            WeChatAuthHelper.getInstance().openWeChatApp();
        }
    }

    public void setOnContentClickListener(OnWebViewContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the dismiss so the instrumentation records the whole
        // click.
        NBSActionInstrumentation.onClickEventEnter(view);
        // 点击关闭
        TMKWeChatGuideDialog.this.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void show() {
        super.show();
        // Logged on every call, after super.show(), with the same parameters as the click event.
        DataCollect.onPvEvent(context, "PG_youhuiquan", Pair.create("uid", GlobalParams.lastMessage + ""),
                Pair.create("source", (type.ordinal() + 1) + ""),
                Pair.create("exp", pageId + ""));
    }

    private static class DefaultWebChromeClient extends WebChromeClient {
    }

    @NBSInstrumented
    private static class SslCancelingWebViewClient extends NBSWebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Load errors are ignored
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to the parent client, so URL loading keeps the inherited behaviour.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
