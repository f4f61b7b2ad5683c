/*
 * Hosts an H5 page in a BridgeWebView. The URL comes from the H5Params in the argument bundle and
 * is loaded either directly or through an auto-login request when no session cookie is present.
 * The WebView and chrome clients update the shared mPageState, animate the progress bar and post
 * WebInfoEvent messages on EventBus, so the host can change its title bar or close. Back
 * navigation reads mPageState to choose between WebView history and closing. File requests from
 * the page open a system chooser, and its result returns through onActivityResult to the stored
 * callback. A TalkEvent with command 2024 reloads the page.
 */
package com.gardenor.hybird;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.hybird.R2;
import com.gardenor.hybird.bridge.NativeJumpBridge;
import com.gardenor.hybird.util.WebUrlUtils;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.umeng.socialize.bean.SHARE_MEDIA;

import httputil.HttpClientUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import webevent.HybridEventListener;
import event.WebInfoEvent;

/**
 * webview界面
 */
@NBSInstrumented
public class WebViewFragment extends BaseFragment implements HybridEventListener {
	/**
	 * Request code for the file chooser; chooser results are delivered only when it matches.
	 */
	private static final int FILE_CHOOSER_RESULT_CODE = 10000;
	@BindView(R2.id.progress_bar)
	ProgressBar mProgressBar;
	@BindView(R2.id.web_view_container)
	BridgeWebView mWebView;

	/**
	 * Single-Uri callback stored by openFileChooser; it is used only when no multi-Uri callback is
	 * pending, and it is cleared once answered.
	 */
	private ValueCallback<Uri> mValueCallback;
	/**
	 * Multi-Uri callback from onShowFileChooser; it takes precedence in onActivityResult and is
	 * nulled after delivery, so a later request gets a fresh one.
	 */
	private ValueCallback<Uri[]> mFilePathCallback;

	private NativeJumpBridge commonJumpBridge;

	/**
	 * Page parameters from the argument bundle; its url is rewritten as the user navigates and as
	 * auto-login builds URLs, so reloads use the latest value.
	 */
	private H5Params mParams;
	/**
	 * Starts as ERROR_STATE, so pressing back before any page has started closes the screen
	 * instead of calling goBack.
	 */
	private PageState mPageState = PageState.ERROR_STATE;

	private ShareHelper mShareManager;
	private ShareBean mShareBean;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_webview;
	}

	@Override
	public void initParam(@Nullable Bundle bundle) {
		if (bundle == null) {
			mPageState = PageState.ERROR_STATE;
			showPageErrorDefault();
			return;
		}
		mParams = (H5Params) bundle.getSerializable("key_params");
		// Progress runs 0 to 100, matching the 0 to 80 and 80 to 100 animations in the WebView
		// client.
		mProgressBar.setMax(100);
	}

	@Override
	public void initView(@Nullable View view) {
		if (view == null) {
			return;
		}
		ButterKnife.bind(this, view);

		// 初始化webSettings
		WebSettingsUtils.initWebSettings(mWebView, true, true);
		CookieManager.getInstance().setAcceptCookie(true);//允许接受 cookies

		mWebView.setLongClickable(true);//启用长按事件
		mWebView.setScrollbarFadingEnabled(true);

		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		mWebView.setDrawingCacheEnabled(true);

		mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// A main-frame error from either overload marks the page failed, so back closes the
				// screen instead of walking WebView history.
				super.onReceivedError(view, errorCode, description, failingUrl);
				mPageState = PageState.ERROR_STATE;
				AppLog.error("[WebViewFragment] onReceivedError1 webview 加载失败 ::::: ");
			}

			@RequiresApi(api = 23)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				if (request.isForMainFrame()) {
					mPageState = PageState.ERROR_STATE;
				}
				AppLog.error("[WebViewFragment] onReceivedError2 webview 加载失败 ::::: ");
			}

			@Override
			protected boolean onCustomShouldOverrideUrlLoading(String url) {
				// APK links go to an outside viewer and app scheme URLs go to WebViewSetting; both
				// return true, so the WebView does not load them itself.
				if (url.endsWith(".apk") || url.contains(".apk?")) {
					//下载apk文件，使用第三方浏览器
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					return true;
				} else if (new SchemeUrlParser(url).isAppScheme()) {
					WebViewSetting.tryOpenUrlWithoutListener(getActivity(), url);
					return true;
				} else {
					// Ordinary pages are recorded in mParams.url, and returning false lets the
					// WebView load them; after moving from page A to page B, a retry or a
					// TalkEvent reload starts from B.
					mParams.url = url;
				}
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Finishing moves the bar from 80 to 100 in 75 ms, and the bar is hidden after the
				// same 75 ms, so the last step shows before it disappears.
				ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", 80, 100).setDuration(75);
				animator.start();
				mProgressBar.postDelayed(new Runnable() {
					@Override
					public void run() {
						mProgressBar.setVisibility(View.GONE);
					}
				}, 75);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Entering LOADING_STATE lets back walk WebView history again after an earlier
				// error.
				mPageState = PageState.LOADING_STATE;
				mProgressBar.setVisibility(View.VISIBLE);
				// While loading, the bar only reaches 80; onProgressChanged adds nothing, so these
				// two animations are the only progress shown.
				ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 80).setDuration(300);
				animator.start();

				//发送消息，通知界面刷新标题栏
				EventBus.getDefault().post(new WebInfoEvent(1004, WebUrlUtils.isHideBar(url)));
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling the handler stops the load on any certificate error; mPageState is
				// not changed here.
				handler.cancel();
				AppLog.error("[WebViewFragment] onReceivedSslError webview 加载失败 ::::: ");
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			// Not an override of a public WebChromeClient method; it stores the single-Uri
			// callback that onActivityResult answers when no multi-Uri callback is set.
			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
				mValueCallback = valueCallback;
				openImageChooserActivity();
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}


			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);

				//发送消息
				EventBus.getDefault().post(new WebInfoEvent(1001, title));
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			                                 FileChooserParams fileChooserParams) {
				mFilePathCallback = filePathCallback;
				openImageChooserActivity();
				// Returning true tells the WebView that this fragment will answer
				// filePathCallback.
				return true;
			}
		});
		commonJumpBridge = new NativeJumpBridge();
		commonJumpBridge.attachBridge(getContext(), mWebView);
	}

	@Override
	public void loadData() {
		// Nothing loads when initParam received no bundle.
		if (mParams == null) {
			return;
		}
		goToH5AutoLogin(mParams);
	}

	@Override
	public boolean needEventBus() {
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Share results are forwarded first for every request code; only FILE_CHOOSER_RESULT_CODE
		// goes on to the chooser handling.
		ShareHelper.onActivityResult(getActivity(), requestCode, resultCode, data);
		// 添加web的文件选择
		if (requestCode == FILE_CHOOSER_RESULT_CODE) {
			if (mValueCallback == null && mFilePathCallback == null) {
				return;
			}
			// A cancelled chooser or a missing intent yields null, and that null is still
			// delivered so the pending request is answered.
			Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
			if (mFilePathCallback != null) {
				onActivityResultAboveL(requestCode, resultCode, data);
			} else if (mValueCallback != null) {
				mValueCallback.onReceiveValue(result);
				mValueCallback = null;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// 如果错误状态则直接返回
		if (mPageState == PageState.ERROR_STATE) {
			finishActivity();
			return;
		}
		// Otherwise back steps through WebView history and closes only once no earlier page
		// exists.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finishActivity();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ShareHelper.release(getActivity());
		if (commonJumpBridge != null) {
			commonJumpBridge.onBridgeReady(mWebView);
		}
		if (mWebView != null) {
			// A blank page is loaded first, so the current page's content stops before the WebView
			// is destroyed.
			mWebView.loadUrl("about:blank");
			mWebView.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mWebView != null) {
			// Lifecycle is forwarded so the WebView pauses and resumes along with the fragment.
			mWebView.onPause();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPointEvent(TalkEvent event) {
		// Reloads only while the fragment is attached with a view, and only for command 2024; null
		// and other events are ignored.
		if (isAdded() && getView() != null) {
			if (event != null) {
				if (event.cmd == 2024) {
					loadData();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mWebView != null) {
			mWebView.onResume();
		}
	}

	@Override
	public void onRetry() {
		super.onRetry();
		// Retry hides the loading view and reruns loadData with mParams.url, which may be a page
		// reached after the first one.
		hidePageLoading();
		loadData();
	}

	/**
	 * H5自动登录
	 * 有3种方式跳转
	 */
	private void goToH5AutoLogin(final H5Params params) {
		// An empty URL loads nothing, and URLs that WebSettingsUtils does not flag for auto-login
		// load directly.
		if (TextUtils.isEmpty(params.url)) {
			return;
		}
		final Uri uri = Uri.parse(params.url);
		if (!WebSettingsUtils.isAutoLoginUrl(uri)) {
			loadUrl(params);
			return;
		}

		UrlBuilder urlBuilder = null;

		// 解析所有参数
		Set<String> paramNames = uri.getQueryParameterNames();
		for (String paramName : paramNames) {
			String paramValue = uri.getQueryParameter(paramName);
			if (urlBuilder == null) {
				urlBuilder = new UrlBuilder(paramValue);
			} else {
				urlBuilder.addParam(paramName, paramValue);
			}
		}

		String link = null;
		// With no query parameters the builder stays null and link is read directly, which yields
		// nothing, so the method returns.
		if (urlBuilder == null) {
			link = uri.getQueryParameter("link");
		} else {
			link = urlBuilder.build();
		}

		if (TextUtils.isEmpty(link)) {
			return;
		}

		try {
			// The built link is URL-decoded once more before use; a decoding failure stops the
			// load.
			link = URLDecoder.decode(link, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}

		ShareHelper.registerWeChat(getActivity());
		ShareHelper.isWeChatInstalled();
		AppInstallChecker.register(AppDeviceInfo.getAppContext());
		// Cookies stored for the target link decide the route: when WebUrlUtils.hasWapCookies
		// finds what it checks for, the link loads directly with parameters added.
		String url = CookieManager.getInstance().getCookie(link);
		if (!TextUtils.isEmpty(url) && WebUrlUtils.hasWapCookies(url)) {
			params.url = WebUrlUtils.buildUrlWithParams(getContext(), link, true);
			loadUrl(params);
		} else {
			// 没有SESSION的需要使用自动登录
			String replacedUrl = WebUrlUtils.buildUrlWithParams(getContext(), link, true);
			try {
				// Otherwise the link is encoded so it travels as one query value of the auto-login
				// request, which also carries userId and talk_token and is signed by
				// HttpClientUtil before the URL is built.
				replacedUrl = URLEncoder.encode(replacedUrl, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return;
			}
			LogUtil.logInfo("wh", "replace link to " + replacedUrl);

			String autoLoginUrl = HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/User/userAutoLogin");
			Map<String, String> autoLoginParams = new HashMap<>();
			autoLoginParams.put("link", replacedUrl);
			autoLoginParams.put("userId", GlobalParams.lastMessage);
			autoLoginParams.put("talk_token", TokenUtils.getToken(getContext()));
			HttpClientUtil.signParams(autoLoginParams);
			UrlBuilder autoLoginUrlBuilder = new UrlBuilder(autoLoginUrl);
			for (Map.Entry<String, String> entry : autoLoginParams.entrySet()) {
				autoLoginUrlBuilder.addParam(entry.getKey(), entry.getValue());
			}
			params.url = autoLoginUrlBuilder.build();
			loadUrl(params);
		}
	}

	private void loadUrl(H5Params params) {
		// addShareParamOnEntry rewrites params.url through WebUrlUtils.buildUrl before loading;
		// with formData set the page is posted, otherwise it is fetched with a plain load.
		if (params.addShareParamOnEntry) {
			params.url = WebUrlUtils.buildUrl(getContext(), params.url);
		}
		if (params.formData == null) {
			com.gardenor.basiclib.util.WebUrlUtils.loadUrl(mWebView, params.url);
		} else {
			com.gardenor.basiclib.util.WebUrlUtils.postUrl(mWebView, params.url, params.formData);
		}
	}

	private void finishActivity() {
		// Only posts WebInfoEvent code 1003; closing the screen is left to whichever subscriber
		// handles that code.
		EventBus.getDefault().post(new WebInfoEvent(1003));
	}

	@TargetApi(21)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
		if (requestCode != FILE_CHOOSER_RESULT_CODE || mFilePathCallback == null) {
			return;
		}
		// Several picks come from ClipData and one comes from the data string; the data string
		// replaces the clip list when both are present, and a cancel delivers null.
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK && data != null) {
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
				results = new Uri[] { Uri.parse(dataString) };
			}
		}
		mFilePathCallback.onReceiveValue(results);
		mFilePathCallback = null;
	}

	private void openImageChooserActivity() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" });
		intent.setType("*/*");
		startActivityForResult(Intent.createChooser(intent, ResourceUtil.getLocalizedString("coursecourse_detail_select_file")),
				FILE_CHOOSER_RESULT_CODE);
	}

	private void handleShareFromH5(SchemeUrlParser shareBean) {
		// The helper and bean are created only on the first call, so title, description and url
		// come from that first scheme URL; later calls change only the image and type.
		if (mShareManager == null) {
			mShareManager = new ShareHelper(getActivity());
			mShareManager.setShareListener(mShareListener);
			mShareBean = new ShareBean();
			mShareBean.type = 0;
			mShareBean.title = shareBean.getQueryParameter("title");
			mShareBean.description = shareBean.getQueryParameter("descrption");
			mShareBean.url = shareBean.getQueryParameter("url");
			mShareBean.imageUrl = shareBean.getQueryParameter("imgUrl");
			mShareBean.thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_for_share);
		}

		String shareType = shareBean.getQueryParameter("sharetype");
		// sharetype 2 shares bigImageUrl as type 2; any other value uses imgUrl as type 0.
		if(TextUtils.equals(shareType,"2")){
			mShareBean.imageUrl = shareBean.getQueryParameter("bigImageUrl");
			mShareBean.type = 2;
		}else{
			mShareBean.imageUrl = shareBean.getQueryParameter("imgUrl");
			mShareBean.type = 0;
		}

		int actionType = shareBean.getActionType();
		// Action types 10, 11 and 12 pick QQ, WeChat and WeChat Moments; any other value shares
		// nothing.
		if (actionType == 10) {
			mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
		} else if (actionType == 11) {
			mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
		} else if (actionType == 12) {
			mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
		}
	}

	private final ShareHelper.ShareCallback mShareListener = new ShareHelper.ShareCallback() {

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			super.onResult(share_media);
			// 其他平台的分享结果不做处理
			if (share_media != SHARE_MEDIA.WEIXIN_CIRCLE && share_media != SHARE_MEDIA.WEIXIN
					&& share_media != SHARE_MEDIA.QQ) {
				SHARE_MEDIA otherMedia = SHARE_MEDIA.QZONE;
			}
		}
	};
}
