/*
 * Hosts one web page in a bridge-enabled WebView and ties it to native features: JS bridge calls,
 * file choosing, fullscreen video, media permissions, sharing, audio and a configurable back
 * action. The startup order is setLayout, then init, then initData. setLayout reads the H5Params
 * extra for orientation and the FM flag. init binds views and bridges. initData merges intent
 * extras, with H5Params fields winning over plain extras, and either hands the URL off through
 * tryOpenUrl and finishes, or builds a WebViewSetting with PageCallbacks and ChromeCallbacks. Back
 * behaviour comes from mBackFunctionType, which a bridge event sets and every page start resets.
 * FM pages share state with the FMDataManager singleton across pause and resume.
 */
package com.gardenor.hybird;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bridge.message.JsBridgeMessage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.bean.JumpEvent;
import com.gardenor.basiclib.baseui.oldui.BaseLifecycleActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.util.AppReviewManager;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.mirorel.manager.FMDataManager;
import com.gardenor.mirorel.manager.FMMiniPlayerHelper;
import com.gardenor.mirorel.manager.MiroRelManager;
import com.gardenor.hybird.bridge.AppNativeBridge;
import com.gardenor.hybird.bridge.BridgeRegistry;
import com.gardenor.hybird.util.VideoAutoplayScripts;
import com.gardenor.hybird.widget.webview.BinaryMessageHandler;
import com.gardenor.hybird.widget.webview.PermissionHandler;
import com.gardenor.hybird.widget.webview.WebChromeListener;
import com.gardenor.hybird.widget.webview.WebPageListener;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under a router path so other modules open it by path string; the instrumentation
 * annotation pairs with the hook calls wrapped around the lifecycle, click, key and touch methods
 * below.
 */
@NBSInstrumented
@Route(path = "/hybird/OpenH5")
public class GuideACActivity extends BaseLifecycleActivity {

    /**
     * Extra holding raw form bytes, read into mFormData; when an H5Params extra is present its
     * formData replaces this value.
     */
    public static final String KEY_URL_FORM_DATA = "key_url_form_data";

    /**
     * Extra holding the page URL; H5Params.url overrides it, and an empty result falls back to a
     * built-in default URL in initData.
     */
    public static final String KEY_CONTENT = "key_content_url";

    public static final String KEY_CAN_SHARE = "key_can_share";

    /**
     * Boolean extra read into mBannerShare, which only controls the download entry of the share
     * dialog.
     */
    public static final String KEY_BANNER_SHARE = "key_banner_share";

    /**
     * Image URL for sharing; kept only when non-empty, otherwise mImgUrl stays an empty string.
     */
    public static final String KEY_IMG = "key_img_url";

    /**
     * Share text extra; when null or empty, initData substitutes a resource string.
     */
    public static final String KEY_SHARE_TEXT = "key_share_text";

    public static final String KEY_IMG_HEIGHT = "key_img_height";

    public static final String KEY_IMG_WIDTH = "key_img_width";

    /**
     * Serializable H5Params extra; it is read twice, once in setLayout for orientation and FM
     * detection and once in initData for everything else.
     */
    public static final String KEY_PARAMS = "key_params";

    /**
     * Push payload; a non-empty value makes handlePush route to the home page when the user
     * leaves.
     */
    public static final String KEY_PUSH_INFO = "key_push_info";

    public static final String KEY_ENTER_HOME_ON_EXIT = "key_enter_home_on_exit";

    public static final String SP_BANNER = "sp_banner";

    /**
     * Back modes a page can register through bridge event 10006. DEFAULT (-1) means nothing is
     * registered, so each back entry point applies its own fallback. onPageStarted resets the mode
     * to DEFAULT on every navigation.
     */
    private static final int BACK_FUNCTION_TYPE_DEFAULT = -1;
    private static final int BACK_FUNCTION_TYPE_GO_BACK = 0;
    private static final int BACK_FUNCTION_TYPE_WEB_DELEGATE = 1;
    private static final int BACK_FUNCTION_TYPE_CLOSE = 2;

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private static final int ICON_TYPE_BACK = 0;

    // 防抖：音频激活冷却时间（毫秒）
    private static final long AUDIO_ACTIVATION_DEBOUNCE_MS = 300;

    /**
     * Public so bridge code and subclasses can reach the WebView; after onDestroy it still points
     * at the destroyed view.
     */
    public BridgeWebView mWebView;
    protected View mIvBack;
    protected View mFlCloseRankClickDelegate;
    protected ImageView mIvCloseRank;
    protected TextView mTvRight;
    /**
     * Final URL handed to WebViewSetting; it may be null between reading extras and the default
     * fallback.
     */
    private String mContentUrl = "";
    private BaseTalkTopBar mTopBar;// TalkTopBar
    protected TextView mTvTitle;
    public ProgressBar mProgressbar;
    protected WebViewSetting mWebViewSetting;
    private AvatarPicker myAvatarManager;
    /**
     * Pending file-chooser callbacks, one for the single-URI form and one for the array form; each
     * is set to null after its value is delivered, so a later result cannot be delivered twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * mTitle is the caller-supplied title. While it is null or empty, titles reported by the page
     * replace the bar text. mCurrTitle keeps the last title used, which the share dialog reads.
     */
    private String mTitle = "";
    private String mCurrTitle = "";
    private String mImgUrl = "";
    private String mShareText = "";
    public BridgeRegistry mJsBridge;
    private View mShare;
    private ShareDialog mShareDialog;
    private boolean mBannerShare;
    private H5Params mH5Params;
    /**
     * Passed to bindWebView; initData forces it to false whenever video autoplay is enabled.
     */
    private boolean mMediaPlayRequiresUserGesture;
    /**
     * Created with this activity at construction; it holds pending web media permission requests
     * until they are answered or cancelled.
     */
    private final PermissionHandler mWebMediaPermissions = new PermissionHandler(this);
    private View mIvClose;
    protected byte[] mFormData;

    /**
     * Fullscreen video view handed over by the WebView, its callback, and the FrameLayout that
     * hosts it; mCustomView is non-null only while fullscreen video is showing.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private FrameLayout mLayout;
    /**
     * 是否全屏，并且屏蔽返回键
     */
    private boolean mFullScreenDisableBack = false;
    /**
     * 是否来自任务中心
     */
    private boolean mFromTaskSettlement = false;

    private String mPopAppReviewScenario = "";
    /**
     * 预约推荐弹窗触发来源，值来自 H5Params.referralDialogTriggerSource；为空代表不启用
     */
    private String mReferralDialogTriggerSource = "";
    /**
     * Becomes true once the referral dialog has been shown on exit, so the next finish call closes
     * the activity immediately.
     */
    private boolean mReferralDialogHandledOnExit;

    private String mPushInfo;
    protected boolean mEnterHomeOnExit;

    // ========== FM相关字段 ==========
    // 标记当前H5是否为FM页面
    private boolean mIsFMH5Page = false;

    // 防抖：记录上次激活音频的时间（避免频繁调用）
    private long mLastAudioActivationTime = 0;

    /**
     * Mode and JS function name registered by the page for back presses; the name is only used
     * when the mode is WEB_DELEGATE.
     */
    private int mBackFunctionType = BACK_FUNCTION_TYPE_DEFAULT;
    private String mBackFunctionName;

    /**
     * One-shot flag for subclasses; the next onPageFinished clears the WebView history and resets
     * the flag.
     */
    protected boolean isClearHistory = false;

    /**
     * Looks up views and wires click listeners, then attaches the bridge registry, exposes
     * VideoAudioBridge to page scripts, and routes the volume keys to the media stream.
     */
    @Override
    public void init() {
        super.init();
        mTopBar = (BaseTalkTopBar) findViewById(R.id.rl_ac_guide);
        mTvTitle = findViewById(R.id.title);
        mWebView = (BridgeWebView) findViewById(R.id.web_ac_guide);
        mProgressbar = (ProgressBar) findViewById(R.id.web_progressbar);
        mIvBack = findViewById(R.id.iv_acguide_back);
        mIvClose = findViewById(R.id.iv_close_wv);
        mIvCloseRank = findViewById(R.id.view_close_rank);
        mFlCloseRankClickDelegate = findViewById(R.id.fl_close_rank_click_delegate);
        mTvRight = findViewById(R.id.right_tv);
        mShare = findViewById(R.id.share);
        mShare.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mFlCloseRankClickDelegate.setOnClickListener(this);
        setRText(mTvRight, "experience_subscribe_title_right");

        // 初始化桥接处理器
        if (mJsBridge == null) {
            mJsBridge = new BridgeRegistry();
            mJsBridge.attachBridge(this, mWebView);
        }

        mLayout = (FrameLayout) findViewById(R.id.fl_video);

        // 注册视频音频桥接
        mWebView.addJavascriptInterface(new VideoAudioBridge(), "Android");

        // 设置音量控制流为媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void updateCloseVisibility() {
        if (mWebView.canGoBack()) {
            mIvClose.setVisibility(View.VISIBLE);
        } else {
            mIvClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from onPageStarted after the URL flags are recomputed; GONE rather than INVISIBLE so
     * the delegate takes no space.
     */
    private void updateSettlementCloseVisibility() {
        if (mFromTaskSettlement) {
            mFlCloseRankClickDelegate.setVisibility(View.VISIBLE);
        } else {
            mFlCloseRankClickDelegate.setVisibility(View.GONE);
        }
    }

    /**
     * Collects plain intent extras first, then lets H5Params fields overwrite them. It exits early
     * when tryOpenUrl handles the URL. Otherwise it fills share text and image, applies the
     * default URL, truncates the title, creates the avatar picker, and builds and loads the
     * WebView through WebViewSetting.
     */
    @Override
    public void initData() {
        super.initData();
        String imgUrl = "", content = "";
        Intent intent = getIntent();
        if (intent != null) {
            mBannerShare = intent.getBooleanExtra(KEY_BANNER_SHARE, false);
            mContentUrl = intent.getStringExtra(KEY_CONTENT);
            mTitle = intent.getStringExtra("key_title");
            mFormData = getIntent().getByteArrayExtra(KEY_URL_FORM_DATA);
            mCurrTitle = mTitle;
            imgUrl = intent.getStringExtra(KEY_IMG);
            content = intent.getStringExtra(KEY_SHARE_TEXT);
            mPushInfo = intent.getStringExtra(KEY_PUSH_INFO);
            mEnterHomeOnExit = intent.getBooleanExtra(KEY_ENTER_HOME_ON_EXIT, false);
            H5Params h5Params = (H5Params) intent.getSerializableExtra(KEY_PARAMS);
            mH5Params = h5Params;

            // ========== FM相关逻辑 ==========
            // 检查是否是FM页面，如果是则设置FM模式
            if (h5Params != null && h5Params.url != null && h5Params.url.contains("is_fm_audio=1")) {
                // 标记FM H5页面在前台
                FMDataManager.getInstance().setInFMH5Page(true);
                // 设置WebView引用
                FMDataManager.getInstance().setWebView(mWebView);
                MiroRelManager.getInstance().stopPlayback();
            }
            // ================================

            if (h5Params != null) {
                // Runs before any field is copied out, so the values read below are the ones it
                // leaves in h5Params.
                WebViewSetting.prepareParams(h5Params, this);
                mContentUrl = h5Params.url;
                mTitle = h5Params.title;
                mFormData = h5Params.formData;
                mCurrTitle = mTitle;
                mPushInfo = h5Params.pushInfo;
                mEnterHomeOnExit = h5Params.enterHomeOnExit;

                // 解析URL中的autoplay_video参数，如果存在则启用自动播放
                if (isAutoplayVideoEnabled(mContentUrl)) {
                    h5Params.enableVideoAutoplay = true;
                    h5Params.mediaPlayRequiresUserGesture = false; // 自动播放需要禁用手势要求
                    LevelLogger.logDebug("GuideACActivity", "URL携带autoplay_video=1，启用视频自动播放");
                }

                // 如果启用了自动播放，确保媒体播放不需要用户手势
                mMediaPlayRequiresUserGesture = h5Params.mediaPlayRequiresUserGesture;
                if (h5Params.enableVideoAutoplay && mMediaPlayRequiresUserGesture) {
                    mMediaPlayRequiresUserGesture = false;
                    LevelLogger.logDebug("GuideACActivity", "enableVideoAutoplay=true，强制设置mediaPlayRequiresUserGesture=false");
                }

                mFullScreenDisableBack = h5Params.fullScreenDisableBack;
                mFromTaskSettlement = h5Params.fromTaskSettlement;
                mPopAppReviewScenario = h5Params.popAppReviewScenario;
                mReferralDialogTriggerSource = h5Params.referralDialogTriggerSource;
            }
        }
        // Runs before the default URL is applied, so it may receive null or empty. When it returns
        // true the WebView is never configured, and finish goes through the overridden exit logic
        // below.
        if (WebViewSetting.tryOpenUrl(this, null, mContentUrl)) {
            finish();
            return;
        }
        // Share stays hidden by default; getTopBarShareButton hands the view out for anything that
        // needs to show it.
        mShare.setVisibility(View.GONE);

        if (content == null || content.length() == 0) {
            mShareText = ResourceUtil.getString("hybird_share_tips1");
        } else {
            mShareText = content;
        }
        if (imgUrl != null && imgUrl.length() != 0) {
            mImgUrl = imgUrl;
        }

        if (StringUtils.isEmpty(mContentUrl)) {
            mContentUrl = "https://www.learning.example/m/guide_mobileAC.php";
        }

        // Shows the caller title, truncated, before the page loads; a null title displays as
        // empty.
        mTvTitle.setText(reSetTitle(mTitle));
        myAvatarManager = new AvatarPicker(GuideACActivity.this, true);
        mIvBack.setOnClickListener(this);
        // Must run after the views, the picker and every param-derived field are set. The page and
        // chrome callbacks read those fields, and reload starts loading mContentUrl.
        mWebViewSetting = WebViewSetting.create(this, mWebView, mContentUrl).bindWebView(mMediaPlayRequiresUserGesture, new PageCallbacks(), new ChromeCallbacks()).setUrlListener(new UrlInterceptor()).reload();
    }


    @NBSInstrumented
    public class UrlInterceptor implements BinaryMessageHandler {
        @Override
        public boolean handleBinary(String url, byte[] data) {
            loadUrl(url);
            return false;
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void loadCustomerEvent() {
        // 如果是FM H5页面，发送隐藏浮窗事件，不走默认逻辑
        if (mIsFMH5Page) {
            EventBus.getDefault().post(new CommonEvent(20003));
            LevelLogger.logDebug("GuideACActivity", "loadCustomerEvent: FM H5页面，发送FM_HIDE_FLOATING事件");
            return;
        }
        super.loadCustomerEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothPermissionEvent(CommonEvent event) {
        if (event.cmd == 10120) {
            checkRecordPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeEvent(JsBridgeMessage event) {//H5与原生交互
        switch (event.type) {
            case 10003:
                finish();
                break;
            case 10015:
                finish();
                break;
            case 10006:
                try {
                    // event.data arrives as JSON text. If parsing fails, the stack trace is
                    // printed and the previously registered back mode stays in place.
                    String registerBackClickEventData = String.valueOf(event.data);
                    JSONObject jsonObject = new JSONObject(registerBackClickEventData);
                    String funcName = jsonObject.optString("func", "");
                    // A missing type means GO_BACK. For example, {"func":"onBack","type":1}
                    // selects WEB_DELEGATE, so back presses call onBack in the page, while
                    // {"func":"x"} alone gives type 0, plain history back.
                    int type = jsonObject.optInt("type", BACK_FUNCTION_TYPE_GO_BACK);
                    mBackFunctionName = funcName;
                    mBackFunctionType = type;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case 10023:
                AppNativeBridge.notifyMsgAppDataReload(mWebView);
                break;
            case 10021:
                try {
                    String updateFloatBtnParams = String.valueOf(event.data);
                    JSONObject params = new JSONObject(updateFloatBtnParams);
                    // Any iconType other than -1 switches to the arrow icon; the numeric value is
                    // not otherwise used.
                    int iconType = params.optInt("iconType", -1);
                    if (iconType != -1) {
                        mIvCloseRank.setImageResource(R.drawable.ic_arrow_back);
                    }
                    String foregroundHexColor = params.optString("foregroundHexColor");
                    if (!TextUtils.isEmpty(foregroundHexColor)) {
                        // SRC_IN tints the icon pixels with the given color; unparsable text falls
                        // back to black.
                        mIvCloseRank.setColorFilter(parseWebColor(foregroundHexColor, Color.BLACK), PorterDuff.Mode.SRC_IN);
                    }
                    String backgroundHexColor = params.optString("backgroundHexColor");
                    if (!TextUtils.isEmpty(backgroundHexColor)) {
                        mIvCloseRank.setBackgroundColor(parseWebColor(backgroundHexColor, Color.TRANSPARENT));
                    }
                    // This overrides the visibility chosen from URL parameters, but only until the
                    // next page start calls updateSettlementCloseVisibility again.
                    boolean hide = params.optBoolean("hide", false);
                    if (hide) {
                        mFlCloseRankClickDelegate.setVisibility(View.GONE);
                    } else {
                        mFlCloseRankClickDelegate.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Accepts six or eight hex digits, with or without a leading '#'. Eight digits are read as
     * RRGGBBAA and reordered into the AARRGGBB form that Color.parseColor expects. For example,
     * "FF000080" becomes "#80FF0000", half-transparent red. Any other length or a parse failure
     * returns defaultColor.
     */
    private int parseWebColor(String colorStr, int defaultColor) {
        if (TextUtils.isEmpty(colorStr)) {
            return defaultColor;
        }
        if (!colorStr.startsWith("#")) {
            colorStr = "#" + colorStr;
        }
        try {
            if (colorStr.length() == 7) {
                // RGB
                return Color.parseColor(colorStr);
            } else if (colorStr.length() == 9) {
                // RGBA 转为 ARGB
                String rgb = colorStr.substring(1, 7);
                String alpha = colorStr.substring(7, 9);
                return Color.parseColor("#" + alpha + rgb);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return defaultColor;
    }

    /**
     * True only for an exact "1". The value is read from autoplay_video on the URL itself, or else
     * on the URL carried in its link parameter, which getQueryParameter has already decoded.
     * Static and side-effect free, so initData and onPageStarted can both call it.
     */
    private static boolean isAutoplayVideoEnabled(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String directValue = uri.getQueryParameter("autoplay_video");
            if (TextUtils.equals("1", directValue)) {
                return true;
            }
            String linkValue = uri.getQueryParameter("link");
            if (TextUtils.isEmpty(linkValue)) {
                return false;
            }
            Uri linkUri = Uri.parse(linkValue);
            return TextUtils.equals("1", linkUri.getQueryParameter("autoplay_video"));
        } catch (Exception e) {
            LevelLogger.logDebug("GuideACActivity", "解析 autoplay_video 失败, url=" + url + ", e=" + e.getMessage());
            return false;
        }
    }

    /**
     * Delivers results for the array-style chooser callback. The picker popup is always dismissed
     * first. Only request codes 100, 101 and 103 with a pending callback are handled. A cancelled
     * result delivers null, which still releases the WebView's chooser.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {

        if (myAvatarManager != null && myAvatarManager.getPopupWindow() != null) {
            myAvatarManager.dismissPopup();
        }

        // && binds tighter than ||, so this returns when the code is none of the three or when no
        // array callback is pending.
        if (requestCode != 101 && requestCode != 100 && requestCode != 103 || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            } else {
                // RESULT_OK with no intent data falls back to the file at
                // myAvatarManager.currentFilePath.
                if (myAvatarManager != null) {
                    // With RESULT_OK but no intent, the file at the picker's currentFilePath is
                    // used as the single result.
                    results = new Uri[]{FileUriUtils.toUri(new File(myAvatarManager.currentFilePath))};
                }
            }
        }

        if (uploadMessageAboveL != null) {
            // The callback is cleared right after delivery so the WebView can open a new chooser
            // and a stray second result finds nothing to call.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }

        return;
    }

    /**
     * Sends the result to whichever chooser callback is pending, preferring the array form. The
     * single form gets null when the user cancelled or no intent came back.
     */
    private void cameraSelectActivityResult(int requestCode, int resultCode, Intent data) {

        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (myAvatarManager != null && myAvatarManager.getPopupWindow() != null) {
            myAvatarManager.dismissPopup();
        }
        if (GlobalParams.shareEnabled) {
            ShareHelper.onActivityResult(this, requestCode, resultCode, intent);
        }
        if (requestCode == 101 || requestCode == 100 || requestCode == 103) {
            cameraSelectActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 23233) {
            mWebMediaPermissions.onPermissionResult(mWebView == null ? null : mWebView.getUrl());
        } else if (requestCode == 10093) {
            AppNativeBridge.setFullscreenMode(this, PermissionUtil.isAllGranted(grantResults));
        } else if (requestCode == 10087) {
            if (getMyAvatarManager() != null) {
                getMyAvatarManager().onPermissionResult(requestCode, permissions, grantResults, this);
            }
        } else if (requestCode == 10092) {
            if (!PermissionUtil.isAllGranted(grantResults)) {
                finish();
            } else {
                showSettingDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        Intent intent = getIntent();
        if (intent != null) {
            H5Params h5Params = (H5Params) intent.getSerializableExtra(KEY_PARAMS);
            if (h5Params != null && h5Params.orientation == 0) {
                setForceVertical(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // 如果是FM页面，提前设置isInFMH5Page=true
            if (h5Params != null && h5Params.url != null && h5Params.url.contains("is_fm_audio=1")) {
                mIsFMH5Page = true;
                FMDataManager.getInstance().setInFMH5Page(true);
                LevelLogger.logDebug("GuideACActivity", "检测到FM H5页面，提前设置isInFMH5Page=true");
            }
        }

        // Hides the base title bar; this layout supplies its own top bar.
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_ac_guide));
    }


    protected void onReceivedError() {
        //do nothing
    }

    /**
     * Subclass hook reached through PageCallbacks.shouldOverrideUrlLoading; returning false lets
     * the WebView load the URL itself.
     */
    protected boolean onProcessNextUrl(WebView view, String url) {
        return false;
    }

    @Override
    public void finish() {
        if (mReferralDialogHandledOnExit) {
            super.finish();
            return;
        }
        if (!TextUtils.isEmpty(mReferralDialogTriggerSource)) {
            boolean showing = PageRouterUtil.getCourseDetailService()
                    .showReferralDialogIfNeeded(this, mReferralDialogTriggerSource);
            if (showing) {
                mReferralDialogHandledOnExit = true;
                mReferralDialogTriggerSource = "";
                return;
            }
        }
        AppReviewManager.INSTANCE.requestReviewIfEligible(this, mPopAppReviewScenario, () -> {
            super.finish();
        });
    }

    /**
     * An empty URL returns false before the fullscreen flags are checked. Fullscreen modes hide
     * the bar. For a userAutoLogin wrapper, hideBar is read from the decoded link target, and a
     * missing link means the bar stays. Only hideBar=1 hides it.
     */
    public boolean isHiddenBar(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // 检测是全屏，且不需要任何按钮
        if (mFullScreenDisableBack || (mH5Params != null && mH5Params.isFullScreenShow())) {
            return true;
        }
        try {
            Uri uri = Uri.parse(url);
            if (url.contains("/userAutoLogin")) {
                String link = uri.getQueryParameter("link");
                if (TextUtils.isEmpty(link)) {
                    return false;
                }
                uri = Uri.parse(link);
            }
            String hideBar = uri.getQueryParameter("hideBar");
            return TextUtils.equals(hideBar, "1");
        } catch (Exception e) {
            LevelLogger.logError("h5", e.getMessage());
            return false;
        }
    }

    /**
     * Titles of 16 or more characters are cut to the first 16 plus "..."; a 20-character title
     * becomes 19 characters. Null becomes an empty string.
     */
    private String reSetTitle(String tit) {
        String title = (tit == null ? "" : tit);
        if (title.length() < 16) {
            return title;
        } else {
            return title.substring(0, 16) + "...";
        }
    }

    /**
     * 分享
     */
    private void handleShare() {
        // The dialog is built only on the first tap, so title, text, URL and image are captured
        // then; later title changes do not reach an existing dialog.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, 0.3f);
            ShareBean shareBean = new ShareBean();
            shareBean.shareType = 0;
            shareBean.title = mCurrTitle;
            shareBean.text = mShareText;
            shareBean.url = mContentUrl;
            shareBean.imageUrl = mImgUrl;
            shareBean.thumbBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_for_share);   // 分享的图标

            mShareDialog.setShareParams(shareBean);
            mShareDialog.setDownloadVisible(mBannerShare);
        }
        mShareDialog.show();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.iv_acguide_back) {// 返回
            onTopLeftClicked();
        } else if (vId == R.id.iv_close_wv) { // 关闭
            // 关闭当前Webview的网页
            handlePush(mPushInfo);
            finish();
        } else if (vId == R.id.share) { // 分享
            handleShare();
        } else if (vId == R.id.fl_close_rank_click_delegate) {
            onFloatNativeBackClicked();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Requests audio and Bluetooth permissions only when they are missing; the callback passed in
     * opens the settings dialog.
     */
    public void checkRecordPermission() {
        if (!PermissionUtil.hasAudioPermissions(this)) {
            PermissionUtil.requestAudioBluetoothPermissions(GuideACActivity.this, () -> GuideACActivity.this.showSettingDialog());
        }
    }

    public void showSettingDialog() {
        // The message text depends on whether the device runs Android S or later. The first button
        // finishes and restarts the app; the second finishes only if audio permission is still
        // missing.
        String msg = ResourceUtil.getString(PermissionUtil.isAndroidSOrLater() ? "audio_bluetooth_permission_hint_msg" : "audio_permission_hint_msg");
        PermissionUtil.showPermissionDialog(new WeakReference<>(GuideACActivity.this), msg, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                GuideACActivity.this.finish();
                FileUriUtils.restartApp(AppDeviceInfo.getAppContext());
            }

            @Override
            public void btn2Onclick() {
                if (!PermissionUtil.hasAudioPermissions(GuideACActivity.this)) {
                    GuideACActivity.this.finish();
                }
            }
        });
    }

    public AvatarPicker getMyAvatarManager() {
        return myAvatarManager;
    }

    public BaseTalkTopBar getTopBar() {
        return mTopBar;
    }

    public View getTopBarShareButton() {
        return mShare;
    }

    public boolean shouldEnterHomeOnExit() {
        return mEnterHomeOnExit;
    }

    private boolean shouldGoBack() {
        return mBackFunctionType == BACK_FUNCTION_TYPE_WEB_DELEGATE;
    }

    private boolean canCloseActivity() {
        return mBackFunctionType == BACK_FUNCTION_TYPE_CLOSE;
    }

    protected void onBackModeClose() {
        finish();
    }

    protected void onBackModeWebDelegate(boolean isKeyBack) {
        // The registered page function receives JSON from backKeyParams, with buttonType "close"
        // for the hardware key and "back" for the top-bar button; the page decides what happens
        // next.
        mJsBridge.onBridgeMessage(mWebView, mBackFunctionName, backKeyParams(isKeyBack));
    }

    protected void onBackModeGoBack() {
        // Steps back through WebView history when possible. On the first page it exits instead: it
        // may route home for push info, posts JumpEvent when the enter-home flag is set, then
        // finishes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            handlePush(mPushInfo);
            if (mEnterHomeOnExit) {
                EventBus.getDefault().post(new JumpEvent(true));
            }
            finish();
        }
    }

    @Override
    protected void onTopLeftClicked() {
        if (onBack(mBackFunctionType, false)) {
            return;
        }

        // 默认走页面返回逻辑
        onBackModeGoBack();
    }

    protected void onFloatNativeBackClicked() {
        // The floating button falls back to closing the page when no mode is registered.
        if (onBack(mBackFunctionType, false)) {
            return;
        }

        // 默认关闭页面
        onBackModeClose();
    }

    /**
     * @param backFunctionType 返回的类型
     * @param isKeyBack        是否是按键返回
     */
    protected boolean onBack(int backFunctionType, boolean isKeyBack) {
        // Returns true when a registered mode handled the press. DEFAULT, or any other value such
        // as type 5 from the JSON, returns false so the caller applies its own fallback.
        switch (backFunctionType) {
            case BACK_FUNCTION_TYPE_GO_BACK:
                onBackModeGoBack();
                return true;
            case BACK_FUNCTION_TYPE_CLOSE:
                onBackModeClose();
                return true;
            case BACK_FUNCTION_TYPE_WEB_DELEGATE:
                onBackModeWebDelegate(isKeyBack);
                return true;
        }
        return false;
    }

    /**
     * @return 返回按钮参数，如 {'buttonType':'close'}
     */
    public String backKeyParams(boolean isKeyBack) {
        // Produces {"buttonType":"close"} for the hardware back key and {"buttonType":"back"}
        // otherwise; it returns an empty string only if building the JSON throws.
        try {
            JSONObject obj = new JSONObject();
            obj.put("buttonType", "back");
            if (isKeyBack) {
                obj.put("buttonType", "close");
            } else {
                obj.put("buttonType", "back");
            }
            return obj.toString();
        } catch (JSONException e) {
            LevelLogger.logError("showBackDialog", e.getMessage());
        }
        return "";
    }

    /**
     * Empty hook that UrlInterceptor forwards URLs to; subclasses supply the loading behaviour.
     */
    protected void loadUrl(String url) {
    }

    private void fitKitKatTitle(boolean isHide) {
        // Does nothing when the title's visibility already matches the request. Hiding makes the
        // top bar transparent and drops the BELOW rule so the WebView extends under it; showing
        // restores both. requestLayout applies the rule change.
        boolean isNowHide = (mTvTitle.getVisibility() == View.GONE);
        if (isNowHide == isHide) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        if (isHide) {
            mTopBar.setBackgroundColor(Color.TRANSPARENT);
            mTopBar.setHasBottomLine(false);
            mTvTitle.setVisibility(View.GONE);
            params.removeRule(RelativeLayout.BELOW);
        } else {
            mTopBar.setBackgroundColor(Color.WHITE);
            mTopBar.setHasBottomLine(true);
            mTvTitle.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.BELOW, R.id.rl_ac_guide);
        }
        mWebView.requestLayout();
    }

    private void fitFullVideoTitle(boolean isHide) {
        // Same switch for the fullscreen video container, but with no early return. When shown,
        // the title follows isShowTitle and stays unchanged if mH5Params is null.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayout.getLayoutParams();
        if (isHide) {
            mTopBar.setBackgroundColor(Color.TRANSPARENT);
            mTopBar.setHasBottomLine(false);
            mTvTitle.setVisibility(View.GONE);
            params.removeRule(RelativeLayout.BELOW);
        } else {
            mTopBar.setBackgroundColor(Color.WHITE);
            mTopBar.setHasBottomLine(true);
            if (mH5Params != null)
                mTvTitle.setVisibility(mH5Params.isShowTitle ? View.VISIBLE : View.GONE);
            params.addRule(RelativeLayout.BELOW, R.id.rl_ac_guide);
        }
        mLayout.requestLayout();
    }

    /**
     * 如果有push信息，则进入首页
     */
    private void handlePush(String pushInfo) {
        // Routes home when the enter-home flag is set or push info is non-empty; with only the
        // flag set, notiInfo carries whatever pushInfo holds, possibly null or empty.
        if (!mEnterHomeOnExit && TextUtils.isEmpty(pushInfo)) {
            return;
        }

        ARouter.getInstance().build("/app/Home").withInt("whichFrag", 0).withString("notiInfo", pushInfo).navigation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mFullScreenDisableBack) {
            finish();
            return true;
        }

        if (onBack(mBackFunctionType, true)) {
            return true;
        }

        onBackModeGoBack();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Pending web media requests are cancelled before super, which ties them to this WebView's
        // lifetime.
        mWebMediaPermissions.cancelPending();
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mJsBridge != null) {
            mJsBridge.unbind(mWebView);
        }

        // 防止内存泄露
        if (GlobalParams.shareEnabled) {
            ShareHelper.release(this);
        }
        // The WebView is emptied by loading about:blank and detached from its parent before
        // destroy, so no view still holds it when its resources are freed.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            NBSWebLoadInstrument.loadUrl((View) mWebView, "about:blank");
            ViewUtils.removeFromParent(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();    // 释放webview占用的资源
        }
    }

    /**
     * 视频音频桥接类，供 H5 调用
     */
    private class VideoAudioBridge {

        /**
         * 公共逻辑：刷新音频焦点（内部方法）
         */
        private void activateAudio() {
            LevelLogger.logDebug("GuideACActivity", "VideoAudioBridge: JS 请求在解除静音前激活音频");
            refreshAudioFocus();
        }

        /**
         * JS 调用：H5 希望在 unMute 前激活音频
         * 在主线程执行
         */
        @android.webkit.JavascriptInterface
        public void activateAudioBeforeUnmute() {
            runOnUiThread(this::activateAudio);
        }

        /**
         * JS 调用：视频即将播放，原生侧刷新音频焦点
         */
        @JavascriptInterface
        public void onVideoWillPlay() {
            LevelLogger.logDebug("GuideACActivity", "VideoAudioBridge: 视频即将播放");
            refreshAudioFocus();
        }
    }

    /**
     * 刷新音频焦点 - 通过音量微调激活音频通道
     * 防抖设计：300ms内只执行一次，避免频繁调用
     */
    private synchronized void refreshAudioFocus() {
        try {
            long now = System.currentTimeMillis();

            // 防抖：避免短时间内多次调用
            if (now - mLastAudioActivationTime < AUDIO_ACTIVATION_DEBOUNCE_MS) {
                LevelLogger.logDebug("GuideACActivity", "refreshAudioFocus: 防抖跳过（距上次" + (now - mLastAudioActivationTime) + "ms）");
                return;
            }
            mLastAudioActivationTime = now;

            android.media.AudioManager audioManager =
                    (android.media.AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                LevelLogger.logError("GuideACActivity", "refreshAudioFocus: AudioManager 为 null");
                return;
            }

            // 1. 设置音频模式为普通模式
            audioManager.setMode(android.media.AudioManager.MODE_NORMAL);

            // 2. 音量调一档再调回
            int currentVolume = audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);

            if (currentVolume < maxVolume) {
                // 先增后减
                audioManager.adjustStreamVolume(
                        android.media.AudioManager.STREAM_MUSIC,
                        android.media.AudioManager.ADJUST_RAISE,
                        0
                );
                audioManager.adjustStreamVolume(
                        android.media.AudioManager.STREAM_MUSIC,
                        android.media.AudioManager.ADJUST_LOWER,
                        0
                );
            } else {
                // 已经是最大，先减再加
                audioManager.adjustStreamVolume(
                        android.media.AudioManager.STREAM_MUSIC,
                        android.media.AudioManager.ADJUST_LOWER,
                        0
                );
                audioManager.adjustStreamVolume(
                        android.media.AudioManager.STREAM_MUSIC,
                        android.media.AudioManager.ADJUST_RAISE,
                        0
                );
            }

            LevelLogger.logDebug("GuideACActivity", "refreshAudioFocus: 音频通道激活完成 (当前音量=" + currentVolume + "/" + maxVolume + ")");
        } catch (Exception e) {
            LevelLogger.logError("GuideACActivity", "refreshAudioFocus: 异常 - " + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }

        // 通知H5进入后台
        if (mJsBridge != null && mWebView != null) {
            mJsBridge.onBridgeMessage(mWebView, "nativeDidEnterBackGround", null);
        }

        // 检查是否是FM页面
        FMDataManager fmDataManager = FMDataManager.getInstance();
        if (fmDataManager.isInFMH5Page()) {
            // 延迟 100ms 再检测状态
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                // 检测当前是否有长条播放器
                boolean hasFloatingWindow = FMMiniPlayerHelper.getInstance().getLongBarPlayer() != null;
                // 检查shouldCloseWebView标志，用于判断是切换到全屏播放器还是真正关闭
                boolean shouldCloseWebView = fmDataManager.shouldCloseWebView();

                if (!isFinishing() && !shouldCloseWebView) {
                    // App切换到后台，保持长条播放器显示
                    LevelLogger.logDebug("GuideACActivity", "FM H5页面切换到后台，保持长条播放器显示");
                } else {
                    // When finishing or flagged, the FM page flag is cleared. The WebView
                    // reference is kept when shouldCloseWebView is true and cleared otherwise,
                    // then the long bar is removed and, if one existed, CommonEvent 20002 is
                    // posted.
                    fmDataManager.setInFMH5Page(false);

                    // 判断是跳转到全屏播放器还是真正关闭
                    if (shouldCloseWebView) {
                        // 切换到全屏播放器：保留WebView引用
                        LevelLogger.logDebug("GuideACActivity", "跳转到全屏播放器，保留WebView引用");
                    } else {
                        // 真正关闭WebView：清除相关引用
                        fmDataManager.setWebView(null);
                        LevelLogger.logDebug("GuideACActivity", "退出FM H5页面，清除WebView引用");
                    }

                    FMMiniPlayerHelper.getInstance().removeLongBarPlayer();
                    // 存在长条播放器时发送显示浮窗事件
                    if (hasFloatingWindow) {
                        EventBus.getDefault().post(new CommonEvent(20002));
                        LevelLogger.logDebug("GuideACActivity", "发送FM_SHOW_FLOATING事件");
                    }
                }
            }, 100);
        } else {
            // 不是FM页面，清理isInFMH5Page标志
            fmDataManager.setInFMH5Page(false);
            fmDataManager.setWebView(null);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }

        // ========== App切换回前台时，恢复长条播放器显示 ==========
        FMDataManager fmDataManager = FMDataManager.getInstance();
        if (fmDataManager.isInFMH5Page()) {
            // 装载最新的 WebView 引用
            fmDataManager.setWebView(mWebView);

            if (FMMiniPlayerHelper.getInstance().getLongBarPlayer() != null) {
                FMMiniPlayerHelper.getInstance().showLongBarPlayer(this);
                LevelLogger.logDebug("GuideACActivity", "onResume: 显示长条播放器");
            }
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    private class ChromeCallbacks implements WebChromeListener {

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            AvatarPicker.uploadMessage = uploadMsg;
            if (myAvatarManager != null) {
                myAvatarManager.showMenu(mWebView);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 如果加载完成,进度条消失，
            if (newProgress == 100) {
                mProgressbar.setVisibility(View.INVISIBLE);

            } else {
                // 否则渐显
                if (View.INVISIBLE == mProgressbar.getVisibility()) {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
                // 更新进度
                mProgressbar.setProgress(newProgress);
            }
        }

        @Override
        // 获得网页的加载标题
        public void onReceivedTitle(WebView view, String title) {
            // 有的网页的js中有动态改变title的方法
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = view.getTitle();
                mTvTitle.setText(reSetTitle(view.getTitle()));
                mCurrTitle = mTitle;
                mTitle = null;
            }
        }

        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            AvatarPicker.uploadMessageArray = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            int indexType = 1000;

            for (String acceptType : acceptTypes) {
                if (acceptType.contains("video")) {
                    indexType = 1001;
                    break;
                }
            }

            if (myAvatarManager != null) {
                myAvatarManager.showMenuOfType(mWebView, indexType);
            }

            return true;
        }


        @Override
        // 退出 WebView 全屏视频时
        public void onHideCustomView() {
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page's configured orientation is restored only when the activity is not using a
            // transparent theme.
            if (!getIsTranTheme()) {//非透明主题时恢复页面方向
                setRequestedOrientation(mH5Params != null && mH5Params.orientation == 0
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (mH5Params != null && mH5Params.fullVideoViewControl && mH5Params.fullScreenShow != null) {
                LevelLogger.logDebug("onHideCustomView", "fullScreenShow:" + mH5Params.fullScreenShow);
                fitFullVideoTitle(true);
            }


        }


        @Override
        // 当 WebView 全屏播放按钮点击时
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            //强制显示横屏播放
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            if (!mFullScreenDisableBack) {
                if (mH5Params == null || mH5Params.needsRotation) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            if (mH5Params != null && mH5Params.fullVideoViewControl && mH5Params.fullScreenShow != null) {
                LevelLogger.logDebug("onShowCustomView", "fullScreenShow:" + mH5Params.fullScreenShow + ",mH5Params.isShowTitle=" + mH5Params.isShowTitle);
                fitFullVideoTitle(mH5Params.fullScreenShow);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            mWebMediaPermissions.handleRequest(
                    request,
                    mWebView == null ? null : mWebView.getUrl(),
                    mH5Params != null && mH5Params.allowWebMediaCapture);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            mWebMediaPermissions.clearRequest(request);
        }
    }

    private class PageCallbacks implements WebPageListener {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Cancels media permission requests left over from the previous page, then recomputes
            // the fullscreen and native-back flags from this URL's query.
            mWebMediaPermissions.cancelPending();
            Uri uri = Uri.parse(url);
            String fullscreenParam = uri.getQueryParameter("fullscreen");
            // The fullscreen parameter sets both flags to whether it equals "1". Without it,
            // fsDisableBack and showNativeBackBtn override the current values and native back
            // survives only under fullscreen. Example: with fullscreen currently true and
            // settlement false, a URL with showNativeBackBtn=1 gives true and true, while
            // fsDisableBack=0&showNativeBackBtn=1 gives false and false.
            if (fullscreenParam != null) {
                boolean fullscreen = TextUtils.equals(fullscreenParam, "1");
                mFullScreenDisableBack = fullscreen;
                mFromTaskSettlement = fullscreen;
            } else {
                String fsDisableBackParam = uri.getQueryParameter("fsDisableBack");
                String showNativeBackBtn = uri.getQueryParameter("showNativeBackBtn");

                boolean fullscreen = mFullScreenDisableBack;//当前基准
                if (fsDisableBackParam != null) {//有参以参数值为准，无参以基准为准
                    fullscreen = TextUtils.equals(fsDisableBackParam, "1");
                }
                boolean fromTaskSettlement = mFromTaskSettlement;
                if (showNativeBackBtn != null) {
                    fromTaskSettlement = TextUtils.equals(showNativeBackBtn, "1");//如果返回按钮参数有值覆盖为参数值
                }
                fromTaskSettlement = fromTaskSettlement && fullscreen;//在全屏的情况下才能设置 mFromTaskSettlement=true
                mFullScreenDisableBack = fullscreen;
                mFromTaskSettlement = fromTaskSettlement;
            }
            // 在页面开始加载时注入视频自动播放配置
            if (mH5Params != null && isAutoplayVideoEnabled(url)) {
                mH5Params.enableVideoAutoplay = true;
                if (view != null) {
                    view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                }
                LevelLogger.logDebug("GuideACActivity", "onPageStarted URL携带autoplay_video=1，启用视频自动播放");

            }

            // A page's registered back mode is dropped on every navigation; each page must
            // register again through event 10006.
            mBackFunctionType = BACK_FUNCTION_TYPE_DEFAULT;
            fitKitKatTitle(isHiddenBar(url));
            updateSettlementCloseVisibility();

            // 注入自动播放相关脚本
            VideoAutoplayScripts.injectAutoplayScripts(view,
                    mH5Params != null && mH5Params.enableVideoAutoplay);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        }

        @Override
        public void onReceivedError3(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            // Delegates to the subclass hook, which loads the URL in the WebView by default.
            return onProcessNextUrl(mWebView, url);
        }

        @Override
        public void onVisitedHistoryUpdated(WebView view, String url, boolean isReload) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 标题为空时取网页标题
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = view.getTitle();
                mTvTitle.setText(reSetTitle(view.getTitle()));
                mCurrTitle = mTitle;
                mTitle = null;
            }

            // The flag is cleared before clearHistory, so only the first page to finish after it
            // was set has its history cleared.
            if (isClearHistory) {
                isClearHistory = false;
                if (mWebView != null) {
                    mWebView.clearHistory();
                }
            }
            VideoAutoplayScripts.scheduleAutoplayFallback(view,
                    mH5Params != null && mH5Params.enableVideoAutoplay);
        }
    }
}
