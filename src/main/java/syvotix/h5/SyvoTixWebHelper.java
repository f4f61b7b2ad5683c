/*
 * Owns the WebView showing the answering page and both directions of its JavaScript bridge. Page
 * events from X5WebManager report MSG_LOAD_ERROR to the callback on any error and
 * MSG_LOAD_FINISHED only when the URL last passed to loadUrl finishes without error, which also
 * enables sending. Page messages arrive through JsBridge and go to syvotixHandler; outgoing ones
 * go through sendToH5, which runs scripts at once on the main thread and otherwise hands them to a
 * main-looper handler that spaces and batches bursts. init must run before the WebView is used,
 * since the fallback context and that handler are created there, and destroy releases everything.
 */
package syvotix.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.talkcore.x5.X5WebManager;
import com.gardenor.basiclib.widget.SafeWebView;

import jsbridge.H5BridgeListener;

/**
 * 答题器 JSBridge 助手
 */
public class SyvoTixWebHelper implements H5BridgeListener, X5WebManager.PageListener, X5WebManager.CustomViewListener,
        Handler.Callback {
    /**
     * Codes 1 to 3 drive the internal send queue in handleMessage; MSG_LOAD_FINISHED and
     * MSG_LOAD_ERROR are passed to the external callback instead.
     */
    public static final int MSG_SEND_SCRIPT = 1;
    public static final int MSG_FLUSH_SHORT = 1 + MSG_SEND_SCRIPT;
    public static final int MSG_FLUSH_LONG = 1 + MSG_FLUSH_SHORT;
    public static final int MSG_LOAD_FINISHED = 3001;
    public static final int MSG_LOAD_ERROR = 3002;
    public static final int MSG_RESERVED = 3003;
    private static final String BLANK_URL = "about:blank";
    private Context context;
    private Handler handler;
    private Handler.Callback callback;
    private WebView webView;
    private X5WebManager bridgeHelper;
    private ViewGroup container;
    private String loadUrl;
    private String errorUrl;
    /**
     * True only from a matching page finish until destroy; sendToH5 drops every message while it
     * is false.
     */
    private boolean loaded = false;
    // app2h5 批量消息
    private StringBuilder pendingScript = new StringBuilder();
    private JsBridge jsInterface;
    /**
     * Uptime of the last immediate send, used for the 200 ms spacing; flushes do not update it.
     */
    private long lastSendTime;
    public SyvoTixBridgeHandler syvotixHandler;

    public SyvoTixWebHelper(Handler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Creates the WebView lazily: with force false and no view it returns false, otherwise it
     * ensures one exists. It uses the attached container's context if any, else the application
     * context from init, and exposes JsBridge to page scripts as window.android.
     */
    private boolean ensureWebView(boolean force) {
        if (webView == null) {
            if (!force) {
                return false;
            }
            View container = this.container;
            Context context = container != null ? container.getContext() : this.context;
            webView = new SafeWebView(context);
            bridgeHelper = new X5WebManager();
            bridgeHelper.initWebView(webView);
            bridgeHelper.setPageListener(this);
            bridgeHelper.setCustomViewListener(this);
            webView.addJavascriptInterface(jsInterface = new JsBridge(this), "android");
        }
        return true;
    }

    /**
     * 将 v 添加到 container 里头, 如果出错就啥也不干
     *
     * @param params      如果是 NULL, 就调用系统默认的
     * @param insertIndex 如果是-1, 就自动添加到队列尾
     */
    static public void attachView(View v, ViewGroup container, ViewGroup.LayoutParams params, int insertIndex) {
        if (v == null) return;
        // A view already in this container is left alone; otherwise it is first removed from its
        // old parent, because Android refuses to add a view that still has one.
        ViewGroup pV = (ViewGroup) v.getParent();
        if (pV == container)
            return;
        try {
            if (pV != null) pV.removeView(v);
            // A null container only detaches the view, which is how attachTo(null) removes it.
            if (container != null) {
                if (params != null) {
                    if (insertIndex != -1)
                        container.addView(v, insertIndex, params);
                    else container.addView(v, params);
                } else {
                    if (insertIndex != -1)
                        container.addView(v, insertIndex);
                    else container.addView(v);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * accept jsbridge messages sent from h5
     *
     * @param tag  message name,unique to distinguish types
     * @param json messages in json format
     */
    @Override
    public void onH5Message(String tag, String json) {
        // Runs on the thread WebView uses for JavaScript interface calls, not the main thread.
        AppLogger.logH5Doc("fromSyvoTixH5:" + tag + "," + json);
        // syvotixHandler must be assigned before the page can send anything; the presenter does this
        // right after construction.
        syvotixHandler.dispatchMessage(tag, new JsonHelper().parseJsonString(json));
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        AppLogger.logH5Doc("SyvoTixH5 onPageStarted:" + url);
        // Clears the last failing URL so an earlier error does not block the finish check for this
        // load.
        errorUrl = "";
    }

    @Override
    public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
        AppLogger.logH5Doc("SyvoTixH5 onReceivedError:" + errorCode + "." + description + "," + failingUrl);
        errorUrl = failingUrl;//记录出错的地址, 加载完成时忽略该地址

        // Reported synchronously on the calling thread and recycled right after, so the callback
        // must not keep the message.
        Message msg = Message.obtain();
        msg.what = MSG_LOAD_ERROR;
        callback.handleMessage(msg);
        msg.recycle();
    }

    @Override
    public void onReceivedTitle2(WebView view, String title) {
        AppLogger.logH5Doc("SyvoTixH5 onReceivedTitle:" + title);
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
        AppLogger.logH5Doc("SyvoTixH5 onPageFinished:" + url);
        // Finish events count only for the exact URL given to loadUrl; empty or blank pages, the
        // last failing URL and any other address are ignored.
        if (TextUtils.isEmpty(url) || url.equals(BLANK_URL)) {
            return;
        }
        if (TextUtils.equals(url, errorUrl)) {
            return;
        }
        if (!TextUtils.equals(url, loadUrl)) {
            return;
        }
        // From here the bridge handler holds this helper as its jsCallback.
        syvotixHandler.jsCallback = this;
        //bridge is ready to receive messages
        if (callback != null) {
            loaded = true;
            Message msg = Message.obtain();
            msg.what = MSG_LOAD_FINISHED;
            callback.handleMessage(msg);
            msg.recycle();
        }
    }

    @Override
    public void onHideCustomView2() {

    }

    @Override
    public void onConsoleMessage(String message) {
        AppLogger.logH5Doc(message);
    }

    @Override
    public void onShowCustomView2(View view) {
        container.addView(view);
    }

    /**
     * send messages to h5 web page by jsbridge
     *
     * @param tag  message name,unique to distinguish types
     * @param json messages in json format
     */
    @Override
    public void sendToH5(String tag, String json) {
        // 页面加载完成前不发送
        if (!loaded) return;
        // e.g. tag init with json {"a":1} gives javascript:window.comm_type_get('init',{"a":1});
        // json is inlined unquoted, so it must be a valid JavaScript expression.
        String script = "javascript:window.comm_type_get('" + tag + "'," + json + ");";
        AppLogger.logH5Doc("toSyvoTixH5:" + script);
        if (webView != null) {
            // Off the main thread the script is queued to the main-looper handler, because WebView
            // must be driven from its UI thread; on the main thread it runs at once and skips
            // batching.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.obtainMessage(MSG_SEND_SCRIPT, script).sendToTarget();
            } else {
                WebUrlUtils.loadUrl(webView, script);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Batching example: scripts at 0, 50 and 120 ms with no recent send. The first runs at
        // once; the second is buffered with a short flush due at 250; the third is appended and
        // schedules a long flush at 2120; the flush at 250 sends both and cancels the long one.
        switch (msg.what) {
            case MSG_SEND_SCRIPT:
                if (pendingScript.length() == 0) {
                    long now = SystemClock.uptimeMillis();
                    // More than 200 ms since the last immediate send is required to skip
                    // buffering.
                    if (lastSendTime < now - 200) {
                        lastSendTime = now;
                        if (webView != null) {
                            WebUrlUtils.loadUrl(webView, (String) msg.obj);
                        }
                        break;
                    }
                    pendingScript.append((String) msg.obj);
                    handler.sendMessageDelayed(Message.obtain(handler, MSG_FLUSH_SHORT), 200L);
                    break;
                }

                pendingScript.append((String) msg.obj);
                // Each further script pushes the long flush back by restarting it, while an
                // already queued short flush keeps its time.
                handler.removeMessages(MSG_FLUSH_LONG);
                handler.sendMessageDelayed(Message.obtain(handler, MSG_FLUSH_LONG), 2000L);
                break;

            case MSG_FLUSH_SHORT:
                if (webView != null && pendingScript.length() > 0) {
                    WebUrlUtils.loadUrl(webView, pendingScript.toString());
                    pendingScript.setLength(0);
                    handler.removeMessages(MSG_FLUSH_LONG);
                }
                break;
            case MSG_FLUSH_LONG:
                if (webView != null && pendingScript.length() > 0) {
                    WebUrlUtils.loadUrl(webView, pendingScript.toString());
                    pendingScript.setLength(0);
                    handler.removeMessages(MSG_FLUSH_SHORT);
                }
                break;
        }
        return true;
    }

    /**
     * This does nothing if no WebView was ever created. The finally block clears state even if
     * WebView.destroy throws, which relies on init and syvotixHandler being set.
     */
    public void destroy() {
        if (webView == null)
            return;
        try {
            try {
                webView.destroy();
                AppLogger.logClass("destroy webView success");
            } catch (Error error) {
                AppLogger.logClass("destroy webView Error：" + error.toString());
            } catch (Throwable t) {
                AppLogger.logClass("destroy webView Throwable：" + t.toString());
            }
        } finally {
            syvotixHandler.jsCallback = null;
            if (container != null) {
                container.removeView(webView);
            }
            jsInterface.detach();
            jsInterface = null;
            webView = null;
            bridgeHelper = null;
            loaded = false;
            container = null;
            callback = null;
            // Removing all queued messages drops any scheduled flushes and scripts still waiting
            // to be posted.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void init(Context context) {
        // Only the first call has effect; it keeps the application context rather than the caller
        // and creates the main-looper handler used by sendToH5 and destroy.
        if (this.context != null) return;
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * 加载新的页面
     *
     * @param url 页面url
     */
    public void loadUrl(String url) {
        ensureWebView(true);
        this.loadUrl = url;
        WebUrlUtils.loadUrl(webView, url);
    }

    /**
     * 将 webview 的根视图放到 container 中
     */
    public void attachTo(ViewGroup container) {
        this.container = container;
        // A null container detaches an existing WebView without creating one; a non-null container
        // creates it if needed.
        if (!ensureWebView(container != null)) {
            return;
        }
        if (webView.getLayoutParams() == null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(layoutParams);
        }
        // Index 0 puts the WebView beneath the container's other children, which draw later and so
        // on top.
        attachView(webView, container, null, 0);
    }
}
