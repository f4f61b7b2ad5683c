/*
 * Callbacks a web view's chrome client hands on: load progress, page title, and file choosing,
 * both as a Uri array with chooser params and as a single Uri with accept type and capture.
 */
package webclient;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Browser-side events of a web view: progress, title and file choosing.
 */
public interface ChromeClientListener {

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);

    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
}
