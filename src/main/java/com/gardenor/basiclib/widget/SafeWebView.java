/*
 * Plain WebView variant of the same guard: the autofill and non-autofill view-structure callbacks
 * run the superclass inside try/catch and route any Exception to reportError, which writes one log
 * entry through AppLog rather than rethrowing. Constructors only forward to WebView.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewStructure;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gardenor.basiclib.common.utils.log.AppLog;

public class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 记录 WebView 内部抛出的异常，空指针时附带 Url 和默认 UA
     *
     * @param hint 出错的方法名
     * @param e    捕获的异常
     */
    private void reportError(String hint, Exception e) {
        String errorMsg = Log.getStackTraceString(e);
        StringBuilder sb = new StringBuilder("SafeWebView -> ");
        sb.append(hint);
        // For a NullPointerException the message also carries the page URL and the default user
        // agent, each skipped when empty; a null context yields an empty UA and so omits it.
        if (e instanceof NullPointerException) {
            sb.append(" 空指针报错");
            String url = getUrl();
            if (!TextUtils.isEmpty(url)) {
                sb.append(", Url = ").append(url);
            }
            Context context = getContext();
            String UA = context != null ? WebSettings.getDefaultUserAgent(context) : "";
            if (!TextUtils.isEmpty(UA)) {
                sb.append(", defaultUserAgent = ").append(UA);
            }
            sb.append("\n").append(errorMsg);
        } else {
            // Other exceptions log just the method hint and stack trace.
            sb.append(" 报错\n").append(errorMsg);
        }
        AppLog.error(sb.toString());
    }

    @Override
    public void onProvideAutofillVirtualStructure(ViewStructure structure, int flags) {
        // Errors are swallowed, so the structure may be left partly filled.
        try {
            super.onProvideAutofillVirtualStructure(structure, flags);
        } catch (Exception e) {
            reportError("onProvideAutofillVirtualStructure", e);
        }
    }

    @Override
    public void onProvideVirtualStructure(ViewStructure structure) {
        // Any Exception subclass is caught, but Errors still propagate.
        try {
            super.onProvideVirtualStructure(structure);
        } catch (Exception e) {
            reportError("onProvideVirtualStructure", e);
        }
    }
}
