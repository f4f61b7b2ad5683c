/*
 * Owns one lazily created WebView that loads an H5 page and relays messages in both directions.
 * `initialize` must run first, because it creates the main-looper handler used by every later
 * step. `attachToContainer` or `openUrl` then creates the WebView and wires this object in as its
 * page and custom-view listener. When the requested URL finishes loading, the page gets the
 * injected `AcJs_get` function, `pageReady` becomes true and the external `callback` receives
 * `MSG_PAGE_FINISHED`. Outgoing messages are cached by type and sent once the page is ready; sends
 * from other threads are throttled through `handleMessage`. Incoming messages reach `onH5Message`
 * through `H5JsBridge`.
 */
package h5;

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

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.x5.X5WebManager;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.widget.SafeWebView;

import java.util.Locale;

import app.jsbridge.H5CourseBridge;
import callback.H5Callback;

/**
 * h5 document 类, 连接 webview 跟 h5 交互, 负责创建, 销毁, 加载 h5 页面
 */
@NBSInstrumented
public class H5Document implements H5Callback, X5WebManager.PageListener, Handler.Callback, X5WebManager.CustomViewListener {

    /**
     * `what` codes for messages passed to the external `callback`; they differ from the internal
     * codes 1 to 4 that `handleMessage` uses for script loading.
     */
    public static final int MSG_PAGE_FINISHED = 3001;
    public static final int MSG_PAGE_ERROR = 3002;
    public static final int MSG_STATE_CHANGED = 3003;
    public static final int MSG_CLOSED = 3004;

    /**
     * 发给 h5 的消息命令
     */
    private static final String COMMAND_TO_H5 = "javascript:window.comm_type_get('%s',%s);";

    /**
     * 注入的 AcJs_get 函数, 供 h5 调用原生
     */
    private static final String COMMAND_FROM_H5 = "javascript:window.AcJs_get = function(type,JsonStr){if(window.android!=undefined){window.android.AcJs_get(type,JsonStr);}}";

    /**
     * A page finish reported for this URL is ignored, so loading a blank page never marks the
     * document ready.
     */
    private static final String BLANK_URL = "about:blank";

    /**
     * Must be set before a page finishes loading or H5 sends a message: `onPageFinished2` assigns
     * its `jsCallback`, `onH5Message` dispatches to it, and `destroy` clears its `jsCallback`.
     */
    public H5CourseBridge bridgeHolder;

    /**
     * Receives the `MSG_*` messages synchronously. `onReceivedError2` calls it without a null
     * check, so it must be set before a load can fail.
     */
    public Handler.Callback callback;//这个callback是外部赋值的

    private ViewGroup container;

    private WebView webView;

    private X5WebManager jsBridge;

    //上下文.
    private Context context;

    private Handler handler;

    /**
     * While false, `sendToH5` only caches messages; it becomes true when the requested page
     * finishes loading and is reset by `destroy`.
     */
    private boolean pageReady = false;

    private H5JsBridge jsInterface;

    //h5消息缓存
    private String wbData;
    private String gSetData;
    private String pageData;

    /**
     * Throttle state for off-main-thread sends: the uptime of the last immediate load and the
     * scripts queued for a delayed combined load.
     */
    private long lastFlushTime;
    private StringBuilder pendingBuffer = new StringBuilder();

    /**
     * The https form of the last URL passed to `openUrl`; only a page finish for exactly this URL
     * counts as ready.
     */
    private String requestedUrl;
    /**
     * The failing URL of the last load error, cleared when a page starts loading, so that an error
     * page's finish is not treated as ready.
     */
    private String errorUrl;

    /**
     * Returns false only when no WebView exists and `createNew` is false. Otherwise it makes sure
     * a WebView exists, built with the container's context if one is set and with the application
     * context if not.
     */
    private boolean ensureWebView(boolean createNew) {
        if (webView == null) {
            if (!createNew) {
                AppLogger.logClass("[H5Doc - checkWebView] " + "forceCreate = false, 非强制创建 webview 。");
                return false;
            }

            // 创建 webview
            webView = new SafeWebView(container != null ? container.getContext() : context);
            jsBridge = new X5WebManager();
            jsBridge.initWebView(webView);
            jsBridge.setPageListener(this);
            jsBridge.setCustomViewListener(this);

            jsInterface = new H5JsBridge(this);
            // The name "android" must match `window.android` in `COMMAND_FROM_H5`, which is how
            // the page's `AcJs_get` reaches `H5JsBridge`.
            webView.addJavascriptInterface(jsInterface, "android");
            AppLogger.logClass("[H5Doc - checkWebView] " + "mWebView == null,重新创建 webview 。");
        }

        return true;
    }

    /**
     * 缓存来自app原生消息
     */
    private void cacheMessage(String type, String msg) {
        // Keeps only the latest message of each of these three types; any other type is not cached
        // and cannot be replayed by `resendCachedData`.
        if (TextUtils.equals("gSetData", type)) {
            gSetData = msg;
        }

        if (TextUtils.equals("wbData", type)) {
            wbData = msg;
        }

        if (TextUtils.equals("pageData", type)) {
            pageData = msg;
        }
    }

    /**
     * Moves `view` under `parent`, doing nothing if it is already there. An `index` of -1 appends;
     * a null `parent` just detaches the view. Any exception thrown while moving is logged and not
     * rethrown.
     */
    public static void attachView(View view, ViewGroup parent, ViewGroup.LayoutParams params, int index) {
        if (view == null) {
            return;
        }

        // 父控件相同, 不重复设置
        ViewGroup oldParent = (ViewGroup) view.getParent();
        if (oldParent == parent) {
            return;
        }

        try {
            if (oldParent != null) {
                oldParent.removeView(view);
            }

            if (parent != null) {
                if (params != null) {
                    if (index != -1) {
                        parent.addView(view, index, params);
                    } else {
                        parent.addView(view, params);
                    }
                } else {
                    if (index != -1) {
                        parent.addView(view, index);
                    } else {
                        parent.addView(view);
                    }
                }
            }
        } catch (Throwable t) {
            AppLogger.logClass("-------- setParent 异常, 异常信息 :::::  " + t.getMessage());
            t.printStackTrace();
        }
    }

    private void loadUrl(WebView wv, String url) {
        WebUrlUtils.loadUrl(wv, url);
    }

    @Override
    public void onShowCustomView2(View view) {
        // Requires `container` to be set; the custom view is appended after the existing children.
        container.addView(view);
    }

    //return WebView
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onPageStarted2(WebView webView, String url, Bitmap favicon) {
        AppLogger.logH5Doc("[H5Doc - onPageStarted] " + "页面开始加载， url = " + url);
        // Clears the previous error so that this load's finish can count as ready.
        errorUrl = "";
    }

    @Override
    public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
        AppLogger.logH5Doc("  [H5Doc - onReceivedError] " + "页面加载异常， errorCode:" + errorCode + ", " + description + ", " + failingUrl);
        // Recorded so that the finish event that follows for the same URL is skipped in
        // `onPageFinished2`.
        errorUrl = failingUrl;
        Message msg = Message.obtain(handler, MSG_PAGE_ERROR, H5Document.this);
        callback.handleMessage(msg);
        // The message is recycled right after the synchronous call, so the callback must not keep
        // a reference to it.
        msg.recycle();
    }

    @Override
    public void onReceivedTitle2(WebView webView, String currentTitle) {
        AppLogger.logH5Doc("[H5Doc] onReceivedTitle:" + currentTitle);
    }

    @Override
    public void onPageFinished2(WebView view, String url) {

        AppLogger.logH5Doc("[H5Doc - onPageFinished] " + "页面加载结束， url = " + url);
        // Skips finishes that carry no useful page: an empty URL, the blank page, or the URL that
        // just failed.
        if (TextUtils.isEmpty(url) || url.equals(BLANK_URL) || TextUtils.equals(url, errorUrl)) {
            return;
        }

        // A finish whose URL differs from `requestedUrl`, such as one following a redirect,
        // neither injects the bridge function nor marks the page ready.
        if (!TextUtils.equals(url, requestedUrl)) { // 不是当前请求的 url
            return;
        }
        // 在WebView页面加载完成后，向页面注入一段JavaScript代码，该JS代码定义了一个AcJs_get函数用于H5页面与Android原生代码通信，javascript:window.AcJs_get
        // H5调用这个方法给app传递数据
        bridgeHolder.jsCallback = this;
        AppLogger.logH5Doc("  onPageFinished:在WebView页面加载完成后，向页面注入一段JavaScript代码，该JS代码定义了一个AcJs_get函数用于H5页面与Android原生代码通信，javascript:window.AcJs_get " +
                "，H5调用这个方法给app传递数据");
        if (view == null) {
            view.loadUrl(COMMAND_FROM_H5);
        } else {
            // Defines `window.AcJs_get` in the loaded page, so H5 calls to it are forwarded to
            // `H5JsBridge.AcJs_get`.
            NBSWebLoadInstrument.loadUrl((View) view, COMMAND_FROM_H5);
        }

        // Readiness is set only when a callback exists; without one, later `sendToH5` calls keep
        // caching and never send.
        if (callback != null) {
            AppLogger.logH5Doc("  onPageFinished:上报webView加载完成消息，h5需要进一步初始化很多信息");
            pageReady = true;
            Message msg = Message.obtain(handler, MSG_PAGE_FINISHED, H5Document.this);
            callback.handleMessage(msg);
            msg.recycle();
        }
    }

    @Override
    public void onHideCustomView2() {

    }

    @Override
    public void logMessage(String msg) {
        AppLogger.logH5Doc(msg);
    }

    @Override
    public void sendToH5(String type, String msg) {
        // Caching happens before the readiness check, so a message sent early can be replayed by
        // `resendCachedData` once the page is ready.
        cacheMessage(type, msg);
        if (!pageReady) {
            return;
        }

        // The message is inserted unquoted, so it must be a valid JavaScript expression. For
        // example, type "wbData" with msg `{"a":1}` gives
        // `javascript:window.comm_type_get('wbData',{"a":1});`.
        String cmd = String.format(Locale.US, COMMAND_TO_H5, type, msg);
        AppLogger.logH5Doc("[H5Doc - toH5] " + "传递给 h5 的信息 :::: " + cmd);
        if (webView != null) {
            // Off the main thread, the script is posted as `what` 1 to the main-looper handler and
            // throttled there; on the main thread it loads at once with no throttling.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.obtainMessage(1, cmd).sendToTarget();
            } else {
                loadUrl(webView, cmd);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // `what` 1 loads immediately only if nothing is queued and more than 200 ms have
                // passed since the last immediate load. For example, with `lastFlushTime` 1000 and
                // `now` 1150, the script is queued and a `what` 3 flush is scheduled 200 ms later.
                if (pendingBuffer.length() == 0) {
                    long now = SystemClock.uptimeMillis();
                    if (lastFlushTime < now - 200) {
                        lastFlushTime = now;
                        if (webView != null) {
                            loadUrl(webView, (String) msg.obj);
                        }
                    } else {
                        pendingBuffer.append((String) msg.obj);
                        handler.sendMessageDelayed(Message.obtain(handler, 3), 200);
                    }
                } else {
                    // While scripts are queued, each new one is appended and the `what` 4 flush is
                    // pushed back to 2000 ms from now. A steady stream is still flushed by the
                    // earlier `what` 3 message.
                    pendingBuffer.append((String) msg.obj);
                    handler.removeMessages(4);
                    handler.sendMessageDelayed(Message.obtain(handler, 4), 2000);
                }

                break;
            // `what` 2 comes from `onH5Message` and loads without any throttling.
            case 2:
                if (webView != null) {
                    loadUrl(webView, (String) msg.obj);
                }

                break;
            case 3:
                // Loads all queued scripts as one concatenated string and cancels the other
                // pending flush. `lastFlushTime` is not updated here.
                if (webView != null && pendingBuffer.length() > 0) {
                    loadUrl(webView, pendingBuffer.toString());
                    pendingBuffer.setLength(0);
                    handler.removeMessages(4);
                }

                break;
            case 4:
                if (webView != null && pendingBuffer.length() > 0) {
                    loadUrl(webView, pendingBuffer.toString());
                    pendingBuffer.setLength(0);
                    handler.removeMessages(3);
                }

                break;
            case MSG_PAGE_FINISHED:
                pageReady = true;
                callback.handleMessage(msg);
                break;
            default:
                break;
        }

        // Returning true stops the `Handler` from also running its own `handleMessage`.
        return true;
    }

    @Override
    public void onH5Message(String fromH5, String jsonData) {
        AppLogger.logH5Doc("  [H5Doc]" + "fromH5，接收来自H5的消息 type:" + fromH5);
        // A "runjs" message is echoed back to the page as `comm_type_get('runjs', jsonData)`
        // through `what` 2 on the main thread.
        if (fromH5.equals("runjs")) {
            if (webView != null) {
                String js = "javascript:window.comm_type_get('" + fromH5 + "'," + jsonData + ");";
                handler.obtainMessage(2, js).sendToTarget();
            }
        } else {
            // Every other type has its JSON parsed and is dispatched to `bridgeHolder`.
            bridgeHolder.dispatchMessage(fromH5, new JsonHelper().parseJsonString(jsonData));
        }
    }

    public void initialize(Context context) {
        // Only the first call takes effect; `context` and `handler` survive `destroy`, so this is
        // not needed again after it.
        if (this.context != null) {
            return;
        }

        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Does nothing if no WebView exists. The `finally` block runs the cleanup even if `destroy`
     * throws. Cached messages are kept, so a later page can be sent them again through
     * `resendCachedData`.
     */
    public void destroy() {
        if (webView == null) {
            return;
        }

        try {
            webView.destroy();
            AppLogger.logClass("[H5Doc - close] " + "调用 webView 的 destroy 方法");
        } catch (Error e) {
            AppLogger.logClass("[H5Doc - close] " + "webView destroy 异常 Error : " + e.getMessage());
        } catch (Throwable t) {
            AppLogger.logClass("[H5Doc - close] " + "webView destroy 异常 Throwable : " + t.getMessage());
        } finally {
            bridgeHolder.jsCallback = null;
            if (container != null) {
                container.removeView(webView);
            }

            jsInterface.detach();
            jsInterface = null;

            webView = null;
            jsBridge = null;
            pageReady = false;
            container = null;
            // Drops queued script loads and pending flushes so none of them runs after teardown.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Creates the WebView if needed, with the application context when no container is set.
     * `requestedUrl` is stored before the load starts so that `onPageFinished2` can match it.
     */
    public void openUrl(String url) {
        ensureWebView(true);

        String h5Url = WebUrlUtils.toHttps(url);
        requestedUrl = h5Url;
        AppLogger.logClass("[H5Doc - open] " + "处理后的 h5Url : " + h5Url);
        loadUrl(webView, h5Url);
    }

    public void notifyClosed() {
        if (callback == null) {
            return;
        }

        Message msg = Message.obtain(handler, MSG_CLOSED, H5Document.this);
        callback.handleMessage(msg);
        msg.recycle();
    }

    /**
     * Replays the cached messages in a fixed order: `gSetData`, then `wbData`, then `pageData`.
     * Each is re-cached and is only sent if the page is already ready.
     */
    public void resendCachedData() {
        if (!TextUtils.isEmpty(gSetData)) {
            sendToH5("gSetData", gSetData);
        }

        if (!TextUtils.isEmpty(wbData)) {
            sendToH5("wbData", wbData);
        }

        if (!TextUtils.isEmpty(pageData)) {
            sendToH5("pageData", pageData);
        }
    }

    public void attachToContainer(ViewGroup container) {
        AppLogger.logClass("[H5Doc - setParent] " + "给 webview 设置父容器 ::: ");

        this.container = container;

        // A null container never creates a WebView; it only detaches an existing one from its
        // current parent.
        boolean createIfNeeded = (container != null);
        if (!ensureWebView(createIfNeeded)) {
            AppLogger.logClass("-------- checkWebView 值为 false, return ");
            return;
        }

        if (webView.getLayoutParams() == null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(lp);
        }

        AppLogger.logClass("-------- 开始调用 setParent 方法");
        // Index 0 places the WebView first among the container's children, behind any views added
        // later.
        attachView(webView, container, null, 0);
    }
}
