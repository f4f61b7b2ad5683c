/*
 * Shows a no-title dialog with a title, a button that dismisses it, and either a text and image
 * body or a web page. A factory packs title, text, image URL, layout id and page URL into the
 * arguments bundle, skipping empty values, and onCreateView reads them back, inflates the chosen
 * layout, binds its views and picks the body. The web page is shown only when no text and no image
 * URL were given but a page URL was; it loads through a client that logs load errors and cancels
 * on certificate errors. Tearing down the view dismisses the dialog and releases the bindings.
 */
package com.gardenor.bespoke.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.bespoke.R;

@NBSInstrumented
public class InteractionDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {


    /**
     * Argument keys; onCreateView reads each one back, and a key absent from the bundle yields
     * null, or the default layout for the layout key.
     */
    public static final String KEY_CONTEXT_TEXT = "context text";
    public static final String KEY_IMAGE_URL = "image url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_LAYOUT_ID = "layoutId";
    public static final String KEY_H5_URL = "h5Url";

    public static final String INSTRUCTIONS_URL = "https://api.example/InteractiveClass/instructions";
    /**
     * Replaced in onCreateView by the argument value, which is null when no page URL was passed.
     */
    private String h5Url = "";
    /**
     * Default layout, kept when no non-zero layout id is passed.
     */
    private int layoutId = R.layout.dialog_interaction;
    private String title;
    @BindView(9596)
    TextView tvTitle;
    @BindView(7156)
    TextView textView;
    @BindView(7155)
    ImageView imageView;

    @BindView(9844)
    WebView webview;
    @BindView(6496)
    Button btnIKnow;

    private Unbinder unbinder;

    /**
     * Configures the web view before a load: cookies accepted, overlay scrollbars, the
     * error-logging client set through the instrumentation helper and a plain chrome client.
     * Called only on the web-page branch of onCreateView, after binding.
     */
    private void initWebView() {
        WebSettingsUtils.initWebSettings(webview, false,false);
        CookieManager.getInstance().setAcceptCookie(true);
        webview.setLongClickable(true);
        webview.setScrollbarFadingEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setDrawingCacheEnabled(true);
        NBSWebLoadInstrument.setWebViewClient(webview, new ErrorWebViewClient());
        webview.setWebChromeClient(new DefaultWebChromeClient());
    }

    /**
     * Passes null text and image, so a non-empty h5Url selects the web-page body; an empty one
     * leaves the text branch with nothing set.
     */
    public static InteractionDialog newInstanceWithLayout(String title, int layoutId, String h5Url) {
        return newInstance(title, null, null, layoutId, h5Url);
    }

    /**
     * Empty strings and a zero layout id are left out of the bundle, so onCreateView sees null or
     * its default for them instead of an empty value.
     */
    public static InteractionDialog newInstance(String title, String contextText, String imageUrl, int layoutId, String h5Url) {
        InteractionDialog interactionDialog = new InteractionDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(KEY_TITLE, title);
        }
        if (!TextUtils.isEmpty(contextText)) {
            bundle.putString(KEY_CONTEXT_TEXT, contextText);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            bundle.putString(KEY_IMAGE_URL, imageUrl);
        }

        if (layoutId != 0) {
            bundle.putInt(KEY_LAYOUT_ID, layoutId);
        }

        if (!TextUtils.isEmpty(h5Url)) {
            bundle.putString(KEY_H5_URL, h5Url);
        }

        interactionDialog.setArguments(bundle);
        return interactionDialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the bound button gets this listener, so its id is the one checked.
        if (v.getId() == R.id.btn_i_know) {
            this.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog without a title bar, using the NormalDialog style.
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);

        // Requires the arguments bundle that newInstance sets; a dialog created without it has
        // none to read.
        String contextText = getArguments().getString(KEY_CONTEXT_TEXT);
        String imageUrl = getArguments().getString(KEY_IMAGE_URL);
        // without a layout argument the default layout is kept
        layoutId = getArguments().getInt(KEY_LAYOUT_ID, layoutId);
        h5Url = getArguments().getString(KEY_H5_URL);

        // Views are bound right after inflation, so the chosen layout must contain every view the
        // binding requires.
        View view = inflater.inflate(layoutId, container);
        unbinder = ButterKnife.bind(this, view);

        title = getArguments().getString(KEY_TITLE);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Example: text null, image null and URL set gives the web page; text set, with or without
        // a URL, gives the text and image body with the web view hidden.
        if (TextUtils.isEmpty(contextText) && TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(h5Url)) {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            webview.setVisibility(View.VISIBLE);
            // Settings are applied before loading so the first request already uses them.
            initWebView();
            WebUrlUtils.loadUrl(webview, h5Url);
        } else {
            webview.setVisibility(View.GONE);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(contextText);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                // Called even when imageUrl is null, which happens whenever only text was passed.
                ImageLoader.getInstance().displayImage(imageUrl, imageView, null, false);
            }
        }

        btnIKnow.setOnClickListener(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving its view; unbind then nulls every bound
        // field, so none may be used after this.
        dismiss();
        unbinder.unbind();
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @NBSInstrumented
    private static class ErrorWebViewClient extends NBSWebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 网页加载失败
            AppLog.error("[InteractionDialog] onReceivedError webview 加载失败 ::::: ");
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                       SslError error) {
            // Cancelling stops the load instead of continuing past the certificate error.
            handler.cancel();
            AppLog.error("[InteractionDialog] onReceivedSslError webview 加载失败 ::::: ");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    private static class DefaultWebChromeClient extends WebChromeClient {
    }
}
