/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the WebView load wrappers. loadUrl loads the
 * URL in the given view and setWebViewClient installs the client; no page timing is added.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NBSWebLoadInstrument {

    /**
     * Callers pass the view as View. A framework WebView loads directly; any other web view class
     * is asked for its own public loadUrl(String).
     */
    public static void loadUrl(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
            return;
        }
        try {
            Method loadUrl = view.getClass().getMethod("loadUrl", String.class);
            loadUrl.invoke(view, url);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException("not a web view: " + view.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
