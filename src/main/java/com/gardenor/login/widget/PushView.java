/*
 * Builds an in-app popup for a push message and lays it over the top activity's decor view, in one
 * of four positions (top, bottom, middle, fullscreen) with web, text or image content. The
 * constructor checks the bean, inflates the layout for its position, fills it by content type and
 * sends push feedback. A later show call attaches it: at once for text, after a one-second retry
 * for images, and after page load for web content. Delayed show and close steps pass through
 * PushHandler on the main looper. Shown views sit in a static list for dismissAll, and close
 * undoes each attach step.
 */
package com.gardenor.login.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.hybird.bridge.BridgeRegistry;
import com.gardenor.hybird.widget.webview.WebChromeListener;
import com.gardenor.hybird.widget.webview.WebPageListener;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.gardenor.login.R;
import com.gardenor.login.bean.NotiBean;
import app.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 推送
 */

@NBSInstrumented
public class PushView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = PushView.class.getSimpleName();


    public static final int NONE = -999;

    private static final int MSG_CLOSE = 1;
    private static final int MSG_SHOW = 2;

    /**
     * Shared by all instances: showInternal adds a view once it is attached and close removes it,
     * so dismissAll can reach every popup still on screen.
     */
    private static ArrayList<PushView> activeViews = new ArrayList();

    /**
     * Design sizes are converted to pixels once, when the class loads; scaleHeight keeps each
     * design's width-to-height ratio against the real screen width.
     */
    private static final int TOP_DESIGN_WIDTH = DensityUtil.dipToPx(343);
    private static final int TOP_DESIGN_HEIGHT = DensityUtil.dipToPx(84);

    private static final int MIDDLE_DESIGN_WIDTH = DensityUtil.dipToPx(300);

    private static final int FULLSCREEN_DESIGN_WIDTH = DensityUtil.dipToPx(420);

    private static final int BOTTOM_DESIGN_WIDTH = DensityUtil.dipToPx(375);
    private static final int BOTTOM_DESIGN_HEIGHT = DensityUtil.dipToPx(412);

    private Activity activity;
    private Context context;
    private TextView titleView;
    private TextView contentView;
    private ImageView picView;
    public BridgeRegistry jsBridgeHelper;
    private RelativeLayout layoutRoot;
    private ImageView arrowView;
    private LinearLayout rootLayout;

    private NotiBean notiBean;
    /**
     * Bound to the main looper, so delayed show and close messages run on the UI thread whichever
     * thread posts them.
     */
    private Handler handler = new PushHandler(this, Looper.getMainLooper());

    private String taskId;
    private String messageId;
    private BridgeWebView webView;
    private FrameLayout videoContainer;
    private WebViewSetting webViewHelper;
    private View statusBarSpace;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ImageButton closeButton;
    private View customView;

    private String currentUrl = "";
    /**
     * Set only for fullscreen popups while shown; close removes it so back presses stop reaching a
     * dismissed view.
     */
    private OnBackPressedCallback backCallback;


    /**
     * A null activity or bean, or a position outside 1 to 4, returns before any field is set; the
     * view stays empty with notiBean null, so show and the handler's retry do nothing. A valid
     * bean is inflated and filled right away, before show attaches it.
     */
    public PushView(Activity activity, NotiBean bean, String taskId, String messageId) {
        super(activity);
        if (bean == null || activity == null || bean.position > 4 || bean.position < 1) {
            return;
        }
        AppLog.info("bean=" + JsonHelper.toJsonString(bean));
        this.context = activity;
        this.activity = activity;
        this.notiBean = bean;
        this.taskId = taskId;
        this.messageId = messageId;
        inflateLayout();
    }

    /**
     * Text popups hide the picture and web view, size the root from the position's design ratio
     * and give each text one line. When one string is empty its view is hidden and the other may
     * wrap to two lines; if both are empty both are hidden.
     */
    private void showTextLayout() {
        if (picView != null) {
            picView.setVisibility(GONE);
        }
        if (webView != null) {
            webView.setVisibility(GONE);
        }
        if (titleView == null || contentView == null) {
            return;
        }
        // computeRootHeight resizes layoutRoot and returns its new height, which is 0 for middle
        // and fullscreen; setRootLayout then makes the outer layout 2.5 times that height, and a 0
        // leaves it as inflated.
        setRootLayout(computeRootHeight(layoutRoot));

        titleView.setText(notiBean.title);
        contentView.setText(notiBean.showContent);

        titleView.setVisibility(VISIBLE);
        contentView.setVisibility(VISIBLE);


        titleView.setMaxLines(1);
        contentView.setMaxLines(1);
        arrowView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(notiBean.title)) {
            titleView.setVisibility(GONE);
            contentView.setMaxLines(2);
        }
        if (TextUtils.isEmpty(notiBean.showContent)) {
            contentView.setVisibility(GONE);
            titleView.setMaxLines(2);
        }
    }

    /**
     * Web popups keep the picture INVISIBLE, so it still takes layout space, and make the web view
     * transparent so only the page's own content shows. The bridge is attached once per view, and
     * both JavaScript handlers let the page close the popup.
     */
    private void showWebLayout() {
        if (titleView != null) {
            titleView.setVisibility(GONE);
        }
        if (picView != null) {
            picView.setVisibility(INVISIBLE);
        }
        if (webView == null) {
            return;
        }
        webView.setBackgroundColor(0);
        if (webView.getBackground() != null) {
            webView.getBackground().setAlpha(0);
        }
        if (jsBridgeHelper == null) {
            jsBridgeHelper = new BridgeRegistry();
            jsBridgeHelper.attachBridge(context, webView);
        }
        computeRootHeight(webView);
        webView.registerHandler("closeCurrentPage", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                dismissPush(PushView.this);
            }
        });
        webView.registerHandler("page_close", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                dismissPush(PushView.this);
            }
        });
        webView.setVisibility(VISIBLE);


        // The load started here is what shows the popup: onPageFinished calls showInternal with
        // forceShow, while show itself returns early for this type.
        currentUrl = notiBean.showUrl;
        webViewHelper = WebViewSetting.create(activity, webView, currentUrl)
                .resolveUrl()
                .bindWebView(true, new WebViewClientImpl(), new WebChromeClientImpl())
                .reload();

        if (closeButton != null) {
            // Fullscreen shows the close button only when showTime is exactly 0; other positions
            // show it for any showTime of 0 or less. For example showTime -1 hides it in
            // fullscreen but shows it at the top, and showTime 5 hides it everywhere, leaving the
            // timer to close the popup.
            closeButton.setVisibility(notiBean.position == 4 ? (notiBean.showTime == 0 ? View.VISIBLE : View.INVISIBLE) : (notiBean.showTime <= 0 ? View.VISIBLE : View.INVISIBLE));
        }
    }

    /**
     * Moves layoutRoot from 84 px above its place to 5 px below it in 150 ms; the values are raw
     * pixels, not dp. Used only for top popups.
     */
    private void animateSlideDown() {
        if (layoutRoot == null) {
            return;
        }
        ObjectAnimator yAnimator =
                ObjectAnimator.ofFloat(layoutRoot, "translationY", -84, 5);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(yAnimator);
        animSet.setDuration(150);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.start();
    }

    /**
     * Reverse of animateSlideDown, started by an upward swipe; the popup is closed only when the
     * animation ends, so the slide-out is seen first.
     */
    private void animateSlideUp() {
        if (layoutRoot == null) {
            return;
        }
        ObjectAnimator yAnimator =
                ObjectAnimator.ofFloat(layoutRoot, "translationY", 5, -84);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(yAnimator);
        animSet.setDuration(150);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismissPush(PushView.this);
            }
        });
        animSet.setInterpolator(new LinearInterpolator());
        animSet.start();
    }

    /**
     * Clearing the field lets registerBackCallback add a fresh callback if the view is shown
     * again.
     */
    private void removeBackCallback() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    /**
     * Reports the push through the push SDK only when both ids are present; it runs once, from
     * inflateLayout, at construction.
     */
    private void sendFeedback() {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(messageId)) {
            return;
        }
        PushManager.getInstance().sendFeedbackMessage(activity, taskId, messageId, 60002);
    }

    /**
     * Static so it needs no view instance; errCode is sent as text and all four values go into one
     * page-view event. Callers here pass the bean's messageId, not the messageId field.
     */
    public static void reportPageError(Context activity, int errCode, String desc, String failingUrl, String msgId) {
        Map<String, String> map = new HashMap();
        map.put("errorCode", errCode + "");
        map.put("description", desc);
        map.put("failingUrl", failingUrl);
        map.put("msgid", msgId);
        DataCollect.onPvEvent(activity, "PG_PUSH_POPUP_ERROR", map);
    }

    /**
     * Handles page-requested fullscreen video by showing the custom view in videoContainer above
     * the rest of the popup; the other callbacks do nothing, and file choosing is declined by
     * returning false.
     */
    private class WebChromeClientImpl implements WebChromeListener {

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return false;
        }

        @Override
        public void onHideCustomView() {
            // Does nothing when no custom view is showing, so a repeat hide is harmless. The web
            // view's callback is told last, and a failure there is only logged.
            if (customView == null) {
                return;
            }
            customView.setVisibility(GONE);
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(GONE);
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // One custom view at a time: a second request is refused by telling its callback it is
            // hidden at once.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customView.setVisibility(VISIBLE);
            customViewCallback = callback;
            videoContainer.addView(customView);
            videoContainer.setVisibility(VISIBLE);
            videoContainer.bringToFront();
        }
    }

    private class WebViewClientImpl implements WebPageListener {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * Any load error closes the popup, so a failed page never appears; the error is then
         * reported unless the bean is missing.
         */
        @Override
        public void onReceivedError3(WebView view, int errorCode, String description, String failingUrl) {
            AppLog.info("onReceivedError >>>");
            if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                if (closeButton != null) {
                    closeButton.setVisibility(VISIBLE);
                }
            }
            dismissPush(PushView.this);
            if (notiBean == null) {
                return;
            }
            reportPageError(activity, errorCode, description, failingUrl, notiBean.messageId);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            AppLog.info("onCustomPageFinishd >>>");
            // Shows the popup once the page has loaded, passing forceShow to get past the early
            // return for web content; showTime decides when it closes.
            showInternal(notiBean.showTime, true);
        }
    }

    /**
     * Refreshes activity to the current top activity, so the view attaches to whatever screen is
     * in front at show time, and returns null when there is none. removeFromDecor later uses the
     * same activity field.
     */
    private FrameLayout getDecorView() {
        activity = ActivityTracker.getInstance().getTopActivity();
        FrameLayout decorView = null;
        if (activity != null) {
            decorView = (FrameLayout) activity.getWindow().getDecorView();
        }
        return decorView;
    }

    /**
     * Maps the position code to the name sent with tracking events; codes outside 1 to 4 give an
     * empty string.
     */
    private String getPosition() {
        if (notiBean.position == 1) {
            return "top";
        } else if (notiBean.position == 2) {
            return "bottom";
        } else if (notiBean.position == 3) {
            return "middle";
        } else if (notiBean.position == 4) {
            return "fullscreen";
        } else {
            return "";
        }
    }

    /**
     * Same for the content type: 1 is h5, 2 text, 3 image, anything else an empty string.
     */
    private String getShowType() {
        if (notiBean.showType == 1) {
            return "h5";
        } else if (notiBean.showType == 2) {
            return "text";
        } else if (notiBean.showType == 3) {
            return "image";
        } else {
            return "";
        }
    }

    /**
     * True only when showType is 1, 2 or 3 and the views that type needs were found in the
     * inflated layout; showInternal refuses to attach otherwise.
     */
    private boolean getTypeViewExist() {
        if (this.notiBean == null) {
            return false;
        }
        if (this.notiBean.showType == 1) {
            if (webView == null) {
                return false;
            }
        } else if (this.notiBean.showType == 2) {
            if (titleView == null || contentView == null) {
                return false;
            }
        } else if (this.notiBean.showType == 3) {
            if (picView == null) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }


    /**
     * Bottom popups fade layoutRoot in over 200 ms while the web view (h5) or the picture (other
     * types) slides up from BOTTOM_DESIGN_HEIGHT pixels below its place over 150 ms.
     */
    private void animateEnterBottom() {
        if (layoutRoot == null) {
            return;
        }
        ObjectAnimator yAnimator =
                ObjectAnimator.ofFloat(layoutRoot, "alpha", 0, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(yAnimator);
        animSet.setDuration(200);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.start();


        Animation trans = new TranslateAnimation(0, 0, BOTTOM_DESIGN_HEIGHT, 0);
        trans.setDuration(150);
        if (notiBean.showType == 1) {
            webView.startAnimation(trans);
        } else {
            picView.startAnimation(trans);
        }
    }


    /**
     * Sets the view's height so it keeps the design's aspect ratio at currentWidth and returns
     * that height, or returns 0 without changing anything when the view is null or the screen size
     * is not yet known. Integer division rounds down.
     */
    private int scaleHeight(View view, int currentWidth, int designWidth, int designHeight) {
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (AppDeviceInfo.screenShortSide <= 0) {
            return 0;
        }
        // For example, with a 1080 px short side, design sizes of 1029 by 252 px and a 96 px
        // margin, the top width is 984 and the height 984 * 252 / 1029 = 240.
        int currentHeight = currentWidth * designHeight / designWidth;
        AppLog.info("calculationBottomWH >>> currentHeight=" + currentHeight + ", shijiwidth=" + currentWidth + "，shejiwidth=" + designWidth + ", shejiheight=" + designHeight + ", AppInfoUtil.screenWidth=" + AppDeviceInfo.screenShortSide);
        layoutParams.height = currentHeight;
        view.setLayoutParams(layoutParams);
        return currentHeight;
    }

    /**
     * Only top and bottom popups are resized: top uses the screen's short side minus a 32 dp
     * margin against the 343 by 84 dp design, bottom the full short side against 375 by 412 dp.
     * Middle and fullscreen return 0 and leave the view untouched.
     */
    private int computeRootHeight(View view) {
        int viewHeight = 0;
        if (notiBean.position == 1) {
            int shijiloghtWidth = (int) (AppDeviceInfo.screenShortSide - DensityUtil.dipToPx(32));
            viewHeight = scaleHeight(view, shijiloghtWidth, TOP_DESIGN_WIDTH, TOP_DESIGN_HEIGHT);
        } else if (notiBean.position == 2) {
            viewHeight = scaleHeight(view, (int) AppDeviceInfo.screenShortSide, BOTTOM_DESIGN_WIDTH, BOTTOM_DESIGN_HEIGHT);
        }
        return viewHeight;
    }

    /**
     * Sends a click event with the message id, position name and type name; nothing is sent
     * without an activity or bean.
     */
    private void trackClick(String pgCode) {
        if (activity == null) {
            return;
        }
        if (activity == null || notiBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("msgid", notiBean.messageId);
        map.put("position", getPosition());
        map.put("showtype", getShowType());
        DataCollect.onClickEvent(activity, pgCode, map);
    }


    /**
     * Same fields as trackClick but as a page-view event; inflateLayout sends it once per inflated
     * popup.
     */
    private void trackView(String pgCode) {
        if (activity == null) {
            return;
        }
        if (activity == null || notiBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("msgid", notiBean.messageId);
        map.put("position", getPosition());
        map.put("showtype", getShowType());
        DataCollect.onPvEvent(activity, pgCode, map);
    }

    public static void dismissAll() {
        PushView tempView;
        // The update clause closes each view right after next() fetches it. close() removes the
        // view from activeViews, so the loop walks a copy of the list.
        for (Iterator iterator = new ArrayList<PushView>(activeViews).iterator(); iterator.hasNext(); tempView.close()) {
            tempView = (PushView) iterator.next();
        }
    }

    /**
     * Static accessors used by PushHandler and the inner listeners; dismissPush only calls close.
     */
    static NotiBean getNotiBean(PushView pushView) {
        return pushView.notiBean;
    }

    static void dismissPush(PushView pushView) {
        pushView.close();
    }

    /**
     * Undoes showInternal step by step (back callback, web view, decor attachment, entry in
     * activeViews) and sends a close click event on the way. Each step checks for missing parts,
     * so it also runs for a view that was never attached.
     */
    private void close() {
        removeBackCallback();
        if (jsBridgeHelper != null) {
            jsBridgeHelper.onBridgeReady(webView);
        }
        trackClick("CK_TOP_PUSH_POPUPCLOSE");

        destroyWebView();
        removeFromDecor();
        activeViews.remove(this);
    }

    /**
     * Public entry point; duration is in seconds, and 0 or less keeps a text popup until closed.
     * Image and web popups do not use this duration: their later forced show passes
     * notiBean.showTime.
     */
    public void show(int duration) {
        showInternal(duration, false);
    }

    /**
     * forceShow marks calls from the handler or from page load, which skip the per-type waits. The
     * guards below return without side effects, except the image and splash retries, which post
     * MSG_SHOW.
     */
    public void showInternal(int duration, boolean forceShow) {
        if (notiBean == null) {
            return;
        }
        if (notiBean.showType == 1 && !forceShow) {
            return;
        }
        if (notiBean.showType == 3 && !forceShow) {
            handler.sendEmptyMessageDelayed(MSG_SHOW, 1000L);
            return;
        }

        activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // While the top screen's class is named SplashActivity the popup is not attached; it
        // retries after 3 seconds through MSG_SHOW, which also forces the show.
        if (activity.getClass().getSimpleName().equals("SplashActivity")) {
            AppLog.info("showView >>> mTopActivity.getClass().getSimpleName()=" + activity.getClass().getSimpleName());
            handler.sendEmptyMessageDelayed(MSG_SHOW, 3000L);
            return;
        }
        // Nothing is shown while GlobalParams.isSwitching is set, and no retry is scheduled.
        if (GlobalParams.isSwitching || !getTypeViewExist()) {
            return;
        }
        FrameLayout decorView = getDecorView();
        if (decorView == null) {
            LogUtil.logError(TAG, "decorView == null");
            return;
        }
        try {
            // Top popups take a full-width strip 200 dp tall and also listen for touches on the
            // decor view, so an upward swipe there can dismiss them; other positions use the
            // match-parent params from initViews.
            if (notiBean.position == 1) {
                decorView.setOnTouchListener(this);
                layoutRoot.setOnTouchListener(this);
                decorView.addView(this, -1, DensityUtil.dipToPx(200));
            } else {
                decorView.addView(this);
            }
            registerBackCallback();
            // duration is in seconds: 5 posts MSG_CLOSE 5000 ms later, and 0 or less schedules no
            // close.
            if (duration > 0) {
                handler.sendEmptyMessageDelayed(MSG_CLOSE, duration * 1000);
            }
            // Reached only after addView succeeds; if addView throws, for example because the view
            // already has a parent, the catch skips this and the remaining steps.
            activeViews.add(this);
            startEntranceAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Middle popups only: fades layoutRoot from transparent to opaque over 200 ms.
     */
    private void animateFadeIn() {
        if (layoutRoot == null) {
            return;
        }
        ObjectAnimator yAnimator =
                ObjectAnimator.ofFloat(layoutRoot, "alpha", 0, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(yAnimator);
        animSet.setDuration(200);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.start();
    }

    /**
     * Each position's layout holds a different subset of these child views, so many fields stay
     * null and later code checks before use. rootView is this view, so lookups through it and
     * through PushView.this search the same tree.
     */
    private void initViews(View rootView) {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // Every position except fullscreen is pushed below the status bar by top padding, and the
        // spacer view, when present, gets the same height.
        setPadding(0, notiBean.position == 4 ? 0 : statusBarHeight, 0, 0);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        picView = rootView.findViewById(R.id.mIvPic);
        webView = rootView.findViewById(R.id.mWebview);
        statusBarSpace = rootView.findViewById(R.id.view_status_bar_space);
        if (statusBarSpace != null) {
            ViewGroup.LayoutParams spaceLayoutParams = statusBarSpace.getLayoutParams();
            spaceLayoutParams.height = statusBarHeight;
            statusBarSpace.setLayoutParams(spaceLayoutParams);
        }
        closeButton = rootView.findViewById(R.id.mIBtnClose);
        layoutRoot = PushView.this.findViewById(R.id.mRlLayout);
        arrowView = PushView.this.findViewById(R.id.mIvArrow);
        rootLayout = PushView.this.findViewById(R.id.mLlTopRoot);
        videoContainer = rootView.findViewById(R.id.fl_video);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (picView != null) {
            picView.setOnClickListener(this);
        }
        if (layoutRoot != null) {
            layoutRoot.setOnClickListener(this);
        }
    }

    /**
     * Fallback for jump URLs that WebViewSetting did not open and that are not the app's own
     * scheme: opens them in the app's web page with an empty title.
     */
    private void openWebPage(String url) {
        H5Params params = new H5Params();
        params.url = url;
        params.title = "";
        params.addShareParamOnEntry = true;
        PageRouterUtil.openWebPage(activity, params);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id == R.id.mIvPic || id == R.id.mRlLayout) {
            trackClick("CK_PUSH_POPUP");

            // For bottom and middle popups a tap on the root layout is only counted; only the
            // picture navigates. The instrumentation exit call must also run on this early return
            // to match the enter call.
            if (id == R.id.mRlLayout && (notiBean.position == 2 || notiBean.position == 3)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // tryOpenUrl gets the first chance at the jump URL; an unopened app-scheme URL is
            // dropped instead of being loaded as a page. The popup closes after any navigation
            // attempt.
            boolean openStatus = WebViewSetting.tryOpenUrl(activity, webViewHelper, notiBean.jumpUrl);
            SchemeUrlParser schemeUrlParser = new SchemeUrlParser(notiBean.jumpUrl);
            if (!openStatus && !schemeUrlParser.isAppScheme()) {
                openWebPage(notiBean.jumpUrl);
            }
            close();
        } else if (id == R.id.mIBtnClose) {
            close();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Loads a blank page to stop the current one and detaches the web view from its parent before
     * destroying it; failures are only logged so close can go on.
     */
    private void destroyWebView() {
        if (webView != null) {
            try {
                NBSWebLoadInstrument.loadUrl(webView, "about:blank");
                ViewUtils.removeFromParent(webView);
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the activity recorded at the last show, which may no longer be on top. For top popups
     * the decor touch listener set in showInternal is cleared so the decor stops calling back into
     * this view.
     */
    private void removeFromDecor() {
        ViewGroup decorView = null;
        if (activity != null) {
            decorView = (FrameLayout) (activity).getWindow().getDecorView();
        }
        if (decorView == null) {
            LogUtil.logError(TAG, "decorView is null");
            return;
        }
        if (notiBean != null && notiBean.position == 1) {
            decorView.setOnTouchListener(null);
        }
        decorView.removeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Fullscreen popups have no entrance animation.
     */
    private void startEntranceAnimation() {
        if (notiBean.position == 1) {
            animateSlideDown();
        } else if (notiBean.position == 2) {
            animateEnterBottom();
        } else if (notiBean.position == 3) {
            animateFadeIn();
        }
    }

    /**
     * Position picks the layout; with this view as root, View.inflate attaches the layout and
     * returns this view, so view is the popup itself. Views must be looked up before showByType
     * fills them. The page-view event and push feedback are sent here, at construction, before any
     * show call.
     */
    private void inflateLayout() {
        View view = null;
        if (notiBean.position == 1) {
            view = View.inflate(activity, R.layout.popup_push_top, this);
        } else if (notiBean.position == 2) {
            view = View.inflate(activity, R.layout.popup_push_bottom, this);
        } else if (notiBean.position == 3) {
            view = View.inflate(activity, R.layout.popup_push_middel, this);
        } else if (notiBean.position == 4) {
            view = View.inflate(activity, R.layout.popup_push_fullscreen, this);
        }
        if (view == null) {
            return;
        }
        trackView("PG_PUSH_POPUP");
        view.setOnTouchListener(this);
        initViews(view);
        showByType();
        sendFeedback();
    }

    /**
     * Y of the last ACTION_DOWN in the coordinates of the view that received it; ACTION_UP
     * measures the drag against it.
     */
    private float mDownY;

    /**
     * Registered on the inflated popup and, for top popups, on the decor view and layoutRoot. An
     * upward drag longer than the system touch slop, such as 40 px against a slop of 24, starts
     * the slide-out and consumes the UP event so no click follows; anything else returns false so
     * taps still reach onClick.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = motionEvent.getY();
                AppLog.info("ACTION_DOWN mDownY=" + mDownY + ", ViewConfiguration.get(mContext).getScaledTouchSlop()=" + ViewConfiguration.get(context).getScaledTouchSlop());
                break;
            case MotionEvent.ACTION_UP:
                float moveUpY = mDownY - motionEvent.getY();
                AppLog.info("ACTION_UP moveUpY=" + moveUpY + ", ViewConfiguration.get(mContext).getScaledTouchSlop()=" + ViewConfiguration.get(context).getScaledTouchSlop());
                if (moveUpY > ViewConfiguration.get(context).getScaledTouchSlop()) {
                    animateSlideUp();
                    return true; //滑动结果，不触发click事件
                }
                break;
        }
        return false;
    }

    /**
     * Sets the outer layout to 2.5 times the given height, truncated, so 240 becomes 600; a height
     * of 0 or less, as computeRootHeight returns for middle and fullscreen, leaves it unchanged.
     */
    private void setRootLayout(int height) {
        if (rootLayout != null && height > 0) {
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            layoutParams.height = (int) (height * 2.5);
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Image popups hide the text and web views and load showUrl into the picture; without a URL or
     * a picture view the method returns with the picture left as inflated.
     */
    private void showImageLayout() {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(notiBean.showUrl) || picView == null) {
            return;
        }
        picView.setVisibility(View.VISIBLE);

        // The picture takes the design ratio; top popups also resize layoutRoot by the same rule
        // and set the outer layout from the picture's height.
        int viewHeight = computeRootHeight(picView);
        if (notiBean.position == 1) {
            computeRootHeight(layoutRoot);
            setRootLayout(viewHeight);
        }

        // The placeholder for loading, empty and failed images follows the position, and
        // fullscreen uses the top placeholder.
        int imageResId = R.drawable.bg_push_view_top_default;
        if (notiBean.position == 2) {
            imageResId = R.drawable.bg_push_view_bottom_default;
        } else if (notiBean.position == 3) {
            imageResId = R.drawable.bg_push_view_middle_default;
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showCornerRadius(DensityUtil.dipToPx(12))
                .showImageOnLoading(imageResId)
                .showImageForEmptyUri(imageResId)
                .showImageOnFail(imageResId)
                .build();
        ImageLoader.getInstance().displayImage(notiBean.showUrl, picView, options);
        if (closeButton != null) {
            // Visible only when showTime is 0 or less; with a positive showTime the forced show
            // schedules a close instead.
            closeButton.setVisibility(notiBean.showTime > 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Called once from inflateLayout; an unknown showType leaves every content view as inflated,
     * and getTypeViewExist then keeps the popup from attaching.
     */
    public void showByType() {
        switch (notiBean.showType) {
            case 1:
                showWebLayout();
                break;
            case 2:
                showTextLayout();
                break;
            case 3:
                showImageLayout();
                break;
            default:
                break;
        }
    }

    /**
     * Fullscreen popups only, with at most one callback per view. The callback is tied to the
     * activity's lifecycle, so it is dropped when the activity is destroyed; an activity without a
     * back dispatcher gets none and handles back itself.
     */
    private void registerBackCallback() {
        if (notiBean.position != 4 || backCallback != null) {
            return;
        }
        Activity activity = this.activity;
        if (activity instanceof OnBackPressedDispatcherOwner) {
            OnBackPressedDispatcherOwner activity1 = (OnBackPressedDispatcherOwner) activity;
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismissPush(PushView.this);
                }
            };
            activity1.getOnBackPressedDispatcher().addCallback(activity1, backCallback);
        }
    }
}
