package webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * Page events of a web view (WebViewSetting forwards them to its owner).
 */
public interface PageLoadListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    /**
     * A link is about to load in the page; true when the owner handled it itself.
     */
    boolean shouldOverrideUrlLoading(String url);
}
