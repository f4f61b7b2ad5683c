/*
 * Shows a web page inside BaseWebViewActivity, fetching it by GET or, when a form body came with
 * the launching Intent, by POST with that body. onCreate takes the URL and body from the Intent
 * extras before the base class starts, loadUrl sends a request only while a network is available,
 * and refresh replays the Intent's URL and body. A failed load blanks the page and shows a network
 * hint. The create, start, restart, resume and stop callbacks and the touch and key events also
 * report to NBS instrumentation around their super calls.
 */
package com.gardenor.raccoon.common.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.raccoon.common.baseui.LoadingToast;
import com.gardenor.raccoon.common.network.UrlUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import textutils.TextHelper;

@NBSInstrumented
@Route(path = "/common/BaseWebView")
public class PurchaseDetailActivity extends BaseWebViewActivity {
    /**
     * Tag attached to this class's log lines.
     */
    static final String TAG = "PurchaseDetailActivity";
    /**
     * Refers to the same array as mFormData once onCreate runs, so refresh keeps posting the
     * Intent's body even if mFormData is later reassigned.
     */
    private byte[] mSavedData;
    /**
     * Read from the key_content_url extra in onCreate; it is null when the Intent lacks that
     * extra.
     */
    private String mSavedUrl;
    public static final String KEY_EVENT_NAME = "key_event_name";
    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void loadUrl(final String url) {
        RaccoonLog.warnTagged(TAG, "PurchaseDetailActivity loadUrl=" + url);
        // With no network nothing is requested; only the localized fetch-failed hint appears.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorHint(TextHelper.getLocalizedText("common_pb_fetch_data_fail"));
        } else if (this.mFormData == null) {
            UrlUtils.loadUrlSecurely(this.mWebView, url);
        } else {
            UrlUtils.postUrlSecurely(this.mWebView, url, this.mFormData);
        }
    }

    public boolean needEventBus() {
        return true;
    }

    protected void onCreate(final Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);

        // Both extras are read before super.onCreate, so mFormData and mSavedUrl are already set
        // when the base class's onCreate runs; getByteArrayExtra gives null when no body was sent,
        // which later selects GET.
        this.mFormData = this.getIntent().getByteArrayExtra("key_url_form_data");
        this.mSavedUrl = this.getIntent().getStringExtra("key_content_url");
        this.mSavedData = this.mFormData;
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown to clear any loading toast still on screen.
        LoadingToast.dismissLoadingQuietly();
    }

    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(n);
        return super.onKeyDown(n, keyEvent);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected boolean onProcessNextUrl(final WebView webView, String scheme) {
        // Logs the https form of each URL and returns false for every URL.
        scheme = UrlUtils.toHttps(scheme);
        final String path = Uri.parse(scheme).getPath();
        RaccoonLog.warnTagged(TAG, "onProcessNextUrl:" + scheme);
        return false;
    }

    protected void onReceivedError() {
        // Stops the failed load, swaps the page for about:blank, resets the title to the loading
        // text and shows the network-unstable hint, so the broken page is not left on screen.
        this.mWebView.stopLoading();
        if (this.mWebView == null) {
            this.mWebView.loadUrl("about:blank");
        } else {
            NBSWebLoadInstrument.loadUrl((View) this.mWebView, "about:blank");
        }
        this.mTvTitle.setText((CharSequence) TextHelper.getLocalizedText("common_loading"));
        this.showErrorHint(TextHelper.getLocalizedText("common_pb_network_unstable"));
        AppLog.info("[raccoon - " + TAG + "] onReceivedError webview 加载失败 ::::: ");
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
    }

    /**
     * Nothing reloads once the activity is finishing. The reload uses the URL and body taken from
     * the launching Intent, loading by GET when that body is null, not the last URL passed to loadUrl.
     */
    @Override
    protected void refresh() {
        if (this.isFinishing()) {
            return;
        }
        // The title goes back to the loading text before the reload starts.
        this.mTvTitle.setText((CharSequence) TextHelper.getLocalizedText("common_loading"));
        if (this.mSavedData == null) {
            UrlUtils.loadUrlSecurely(this.mWebView, this.mSavedUrl);
        } else {
            UrlUtils.postUrlSecurely(this.mWebView, this.mSavedUrl, this.mSavedData);
        }
    }
}
