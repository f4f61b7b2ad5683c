/*
 * A BridgeWebView whose two view-structure callbacks catch any exception thrown by the superclass
 * and log it instead of letting it propagate. reportError builds the log text, adding the current
 * URL and the default user agent when the failure is a NullPointerException.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewStructure;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.basiclib.common.utils.log.AppLog;

public class SafeBridgeWebView extends BridgeWebView {

    public SafeBridgeWebView(Context context) {
        super(context);
    }

    public SafeBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 记录 WebView 内部抛出的异常，空指针时附带 Url 和默认 UA
    private void reportError(String hint, Exception e) {
        String errorMsg = Log.getStackTraceString(e);
        StringBuilder sb = new StringBuilder("SafeBridgeWebView -> ");
        sb.append(hint);
        // Url and UA are appended only when non-empty; with no context the UA lookup is skipped.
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
            sb.append(" 报错\n").append(errorMsg);
        }
        // The exception is only logged here; callers get no signal that the structure may be
        // incomplete.
        AppLog.error(sb.toString());
    }

    @Override
    public void onProvideAutofillVirtualStructure(ViewStructure structure, int flags) {
        // Whatever the superclass added to structure before throwing stays there.
        try {
            super.onProvideAutofillVirtualStructure(structure, flags);
        } catch (Exception e) {
            reportError("onProvideAutofillVirtualStructure", e);
        }
    }

    @Override
    public void onProvideVirtualStructure(ViewStructure structure) {
        // Same guard as the autofill variant, for the non-autofill structure request.
        try {
            super.onProvideVirtualStructure(structure);
        } catch (Exception e) {
            reportError("onProvideVirtualStructure", e);
        }
    }

}
