/*
 * Hosts a TalkWebView inside a dialog sized like the feedback dialog, 620/750 of the screen height
 * with a 1060:620 width ratio. The constructor stores the URL and records the window size.
 * onCreate looks up the root layout and loads the URL, attaching the web view at that recorded
 * size. The close icon dismisses the dialog, and onStop detaches the web view if it is still
 * attached.
 */
package com.gardenor.baseclass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.hybird.TalkWebView;

/**
 * The constructor's context must be an Activity, because it is cast and later used to create the
 * web view.
 */
@NBSInstrumented
public class UploadIssueH5Dialog extends Dialog implements View.OnClickListener {
    /**
     * 根view
     */
    private FrameLayout rootLayout;
    /**
     * 关闭图标
     */
    private ImageView closeIcon;
    /**
     * 窗口宽
     */
    private int windowWidth;
    /**
     * 窗口高
     */
    private int windowHeight;
    /**
     * 加载h5
     */
    private TalkWebView webView;
    // 导入h5的Url
    protected String url;
    private Activity activity;

    /**
     * adjustWindowSize runs here, before onCreate, so windowWidth and windowHeight are set by the
     * time loadUrl attaches the web view.
     */
    public UploadIssueH5Dialog(@NonNull Context context, String h5Url) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        url = h5Url;
        setContentView(R.layout.dialog_upload_issue_h5);
        setCanceledOnTouchOutside(false);
        adjustWindowSize();
    }

    /**
     * 关闭已挂载的webView
     *
     * @return true-处理了事件，false-未处理
     */
    private boolean handleBackPressed() {
        // If the view is attached, dismissing it and returning true reports the event as handled;
        // otherwise nothing happens and false is returned.
        if (webView != null && webView.isAttached()) {
            webView.dismiss();
            return true;
        }
        return false;
    }

    private void loadInitialUrl() {
        loadUrl(url);
    }

    private void initViews() {
        rootLayout = (FrameLayout) findViewById(R.id.mFlRoot);
        closeIcon = (ImageView) findViewById(R.id.mIvClose);
        closeIcon.setOnClickListener(this);
    }

    // 调整dialog和webview的尺寸
    private void adjustWindowSize() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置生效字段
        WindowManager.LayoutParams params = window.getAttributes();
        final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int mDialogHeight = (int) (dm.heightPixels * 620 * 1.0f / 750);
        params.height = mDialogHeight;
        params.width = (int) (mDialogHeight * 1060 * 1.0f / 620);
        // The computed size is kept so the web view can be attached at exactly the dialog's
        // dimensions.
        this.windowWidth = params.width;
        this.windowHeight = params.height;
        window.setAttributes(params);
    }

    /**
     * rootLayout must already be set by initViews, so calls must come after onCreate. One
     * TalkWebView is created lazily and reused, and each call loads the new URL and attaches it
     * again. Returning this allows chaining.
     */
    public UploadIssueH5Dialog loadUrl(String url) {
        H5Params h5 = new H5Params();
        h5.url = url;
        AppLogger.logClass("UploadIssue url=" + url);

        if (webView == null) {
            webView = new TalkWebView(activity);
        }
        webView.load(h5);
        webView.attachTo(rootLayout, windowHeight, windowWidth);
        webView.applyCornerRadius();
        return this;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.mIvClose) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        // initViews must come first, since loading attaches the web view to rootLayout.
        loadInitialUrl();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The boolean result is ignored; this only detaches a web view that is still mounted when
        // the dialog stops.
        handleBackPressed();
    }
}
