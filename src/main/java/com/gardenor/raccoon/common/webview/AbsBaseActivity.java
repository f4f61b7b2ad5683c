/*
 * Builds a shared page frame around a subclass's content view and drives subclass setup through a
 * fixed chain of hook methods. The frame holds a title bar, a content container, and loading and
 * network-error layers that are inflated on first use. onCreate runs setLayout, init,
 * setEventListener, initData, loadData and setData in that order. Only after that does it apply
 * immersive mode, orientation and EventBus, so the setters for those flags must be called before
 * then, for example inside a hook. initLayout must run before any method that touches mUpperView.
 * onDestroy cancels HTTP requests tagged with the concrete class and releases the media player.
 */
package com.gardenor.raccoon.common.webview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.net.callback.ParsedResponseCallback;
import app.statusbar.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.baseui.dialog.CommonAlertDialog;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.raccoon.common.net.HttpClient;
import com.gardenor.raccoon.common.net.request.GetRequest;
import com.gardenor.raccoon.common.net.request.PostRequest;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import org.greenrobot.eventbus.EventBus;
import textutils.TextHelper;

import java.util.Map;

/** 
 * <p>Description: 基础活动类 </p>
 */
@NBSInstrumented
@SuppressLint("SourceLockedOrientationActivity")
public abstract class AbsBaseActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Cached result of the last connectivity check. onCreate and getNetWork write it, and onResume
	 * writes it through getNetWork when mRfreshNetStateWhenResume is true.
	 */
	protected boolean mNetWorkAvailable;
	/** 是否是wifi */
	protected boolean mWifiAvailable;
	/** 代表当前Activity是否处于resume状态 */
	protected boolean mResumed = false;
	/** 标志当网络连接出现错误时能否重新刷新，默认情况下可以 */
	protected boolean mNeedRefresh = true;

	/**
	 * stopMediaPlayer releases and nulls this from onPause (unless mIsStopMedia is true) and from
	 * onDestroy, so a subclass must create a new player after either.
	 */
	protected MediaPlayer mMediaPlayer = null;
	protected BaseTalkTopBar mDefTitle;

	/**
	 * This class only dismisses and clears this dialog in onDestroy; it never assigns it.
	 */
	protected Dialog mDialog; // 对话框
	/**
	 * Latest option dialog. Each showOptionDialog call replaces it unless one is still showing,
	 * and the button hooks dismiss it.
	 */
	protected CommonAlertDialog mDialogBuilder;

	/**
	 * 是否在onResume中刷新网络状态，默认为true
	 */
	private boolean mRfreshNetStateWhenResume = true;
	/**
	 * Root of common_activity_base, inflated anew on every initLayout call.
	 */
	private View mView;

	/**
	 * Container that receives the subclass content view; initLayout returns it.
	 */
	private ViewGroup mLlBase;
	/**
	 * Subclass content view, which stays null until initLayout. Every method that calls
	 * setVisibility on it needs initLayout to have run first.
	 */
	private View mUpperView;
	/**
	 * Set by the first startLoadingAnim and reused afterwards, because a ViewStub can be inflated
	 * only once.
	 */
	private View mLoadingView;
	private View ll_left;  // 左箭头layout的父容器
	private View ll_right; // 右文字layout的父容器

	private TextView mTvLeft; // 左文字
	private TextView mTvRight; // 右文字
	private TextView mTvTitle;
	private ViewStub mLoadingAnimStub;
	private ViewStub mLinkErrorStub;
	/**
	 * Set on the first prepareLinkErrorLayout call; null means the error layer has never been
	 * shown.
	 */
	private View mLlLinkError;
	private ImageView mErrorImg;
	private TextView mErrorText;
	/**
	 * Read only in initLayout, so calling setTitleState after that call has no effect on the bar.
	 */
	private boolean mTitleIsShow = true;
	/**
	 * Read once at the end of onCreate. True requests portrait and false requests landscape, not
	 * free rotation.
	 */
	private boolean mForceVertical = true;//是否强制竖屏,默认强制竖屏
	private boolean mImmersiveMode = true;
	/**
	 * Read only in initLayout, so setNeedNetwork must be called before that call.
	 */
	private boolean mNetworkNeeded = true; // 无网络时是否隐藏内容并显示网络错误层

	/** 为true时onPause中不停止播放语音 */
	protected boolean mIsStopMedia = false;

	/** 不改变内容布局的visibility */
	public final static int FLAG_CONTENT_VISIBILITY_UNCHANGED = 424105528;
	/** 对应 {@link View#VISIBLE} */
	public final static int FLAG_CONTENT_VISIBILITY_VISIBLE = 0;
	/** 对应 {@link View#GONE} */
	public final static int FLAG_CONTENT_VISIBILITY_INVISIBLE = 8;

	/**
	 * Inflates the frame with no parent and binds the fields to its views. It runs inside
	 * initLayout, so a second initLayout builds a fresh frame and rebinds every field.
	 */
	private void initView() {
		mView = View.inflate(this, R.layout.common_activity_base, null);
		mLlBase = (ViewGroup) mView.findViewById(R.id.ll_base);
		mDefTitle = (BaseTalkTopBar) mView.findViewById(R.id.def_title); // 默认标题栏
		mView.findViewById(R.id.ll_title_normal);
		mLinkErrorStub = (ViewStub) mView.findViewById(R.id.link_error_stub);
		// 标题栏左右区域及文字
		ll_left = mView.findViewById(R.id.left);
		ll_right = mView.findViewById(R.id.right);
		mTvLeft = (TextView) mView.findViewById(R.id.tv_left);
		mTvRight = (TextView) mView.findViewById(R.id.tv_right);
		mTvTitle = (TextView) mView.findViewById(R.id.tv_title);

		mLoadingAnimStub = (ViewStub) mView.findViewById(R.id.loading_animation_stub);

	}

	/**
	 * Runs the subclass hooks from onCreate, after super.onCreate and before immersive mode,
	 * orientation and EventBus are applied. savedInstanceState is not passed on to any hook.
	 */
	private void invokeTempletMothod(Bundle savedInstanceState) {

		/**
		 * 设置默认的布局
		 */
		setLayout();

		/**
		 * 初始化页面控件和数据
		 */
		init();

		/**
		 * 设置所有监听事件
		 */
		setEventListener();

		/**
		 * 初始化其他数据
		 */
		initData();

		/**
		 * load第一次载入所需要的数据
		 */
		loadData();

		/**
		 * 设置数据
		 */
		setData();
	}

	/**
	 * 准备并显示网络错误提示层
	 */
	private void prepareLinkErrorLayout() {
		// Inflates the stub only on first use; later calls just make the cached layer visible
		// again. Taps on the layer go to onClick.
		if (mLlLinkError == null) {
			mLlLinkError = mLinkErrorStub.inflate();
			mLlLinkError.setOnClickListener(this);
			mErrorImg = (ImageView) mLlLinkError.findViewById(R.id.error_hint_img);
			mErrorText = (TextView) mLlLinkError.findViewById(R.id.error_hint);
		}
		mLlLinkError.setVisibility(View.VISIBLE);
	}

	/**
	 * Taps on the left and right title areas reach onClick, which maps them to onTopLeftClicked
	 * and onTopRightClicked.
	 */
	private void setListener() {
		ll_left.setOnClickListener(this);
		ll_right.setOnClickListener(this);
	}

	/**
	 * 设置标题
	 */
	private void setTitle(String title) {
		// A null or empty title keeps the previous text and color. Otherwise the color is forced
		// to opaque dark grey 0xff1E1E1E, replacing any earlier setTitleTextColor.
		if (!TextUtils.isEmpty(title)) {
			mTvTitle.setTextColor(0xff1E1E1E);
			mTvTitle.setText(title);
		}
	}

	/**
	 * 设置左上方的Drawable
	 */
	private void setTopLeftDrawable(Drawable drawable) {
		// A null drawable keeps the current left background, whereas setTopRightDrawable clears
		// it.
		if (drawable != null) {
			mTvLeft.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * 设置左上方的文字
	 */
	private void setTopLeftText(String strText) {
		if (strText != null) {
			mTvLeft.setText(strText);
		}
	}

	/**
	 * 设置右上方的Drawable
	 */
	private void setTopRightDrawable(Drawable drawable) {
		// Has no null check, so null removes the right background. The Drawable-Drawable initTitle
		// does this whenever its drawable2 is null.
		mTvRight.setBackgroundDrawable(drawable);
	}

	/**
	 * 设置右上方的文字
	 */
	private void setTopRightText(String strText) {
		if (strText != null) {
			mTvRight.setText(strText);
		}
	}

	/**
	 * 在onResume末尾调用，子类可重写以在此时加载动画。
	 * 默认实现为空，子类在需要的时候才重写。
	 */
	protected void deferStartLoadingAnim() {

	}

	/**
	 * 取消对话框
	 * 
	 */
	protected void dismiss(Dialog dialog) {
		// Swallows any exception thrown by dismiss, so onDestroy and the dialog listeners carry
		// on.
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (final Exception e) {
			// Do nothing.
		}
	}

	/**
	 * 执行刷新操作
	 */
	protected void doRefresh() {
		// Stays blocked after showErrorHint(..., false) until a later showErrorHint call passes
		// true.
		if (!mNeedRefresh) {
			return;
		}
		// While offline nothing changes, so the error layer stays up and the next tap retries.
		// Both checks also update the cached flags.
		if (getNetWork() || getWifi()) {
			if (mLlLinkError != null) {
				mLlLinkError.setVisibility(View.GONE);
			}
			mUpperView.setVisibility(View.VISIBLE);
			refresh();
		}
	}

	protected void fullscreen() {
		// FLAG_FULLSCREEN is set through the attributes object and FLAG_LAYOUT_NO_LIMITS through
		// addFlags, letting the window extend past the screen decorations.
		WindowManager.LayoutParams attr = getWindow().getAttributes();
		attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attr);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	public FragmentActivity getContext() {
		return this;
	}

	/**
	 * Queries connectivity on every call and stores the answer in mNetWorkAvailable as a side
	 * effect.
	 */
	public boolean getNetWork() {
		mNetWorkAvailable = NetworkUtils.isNetworkAvailable(this);
		return mNetWorkAvailable;
	}

	/**
	 * 发送GET请求。
	 *
	 * @param url      请求的URL
	 * @param param    请求的参数
	 * @param callback 请求的回调
	 */

	protected <T> void getRequest(String url, Map<String, String> param, ParsedResponseCallback<T> callback) {
		((GetRequest) HttpClient.get(url).params(param).tag(getClass())).enqueue(callback);
	}

	/**
	 * 获取标题栏右侧文字View
	 */
	protected final View getTitleRightView() {
		return mTvRight;
	}

	/**
	 * 获取右上方View
	 */
	protected final View getTopRightView() {
		return ll_right;
	}

	protected View getUpperView() {
		return mUpperView;
	}

	/**
	 * Like getNetWork, but checks wifi and stores the answer in mWifiAvailable.
	 */
	public boolean getWifi() {
		mWifiAvailable = NetworkUtils.isWifiAvailable(this);
		return mWifiAvailable;
	}

	/**
	 * Declared final, so subclasses always get the window service looked up from this context.
	 */
	@Override
	public final WindowManager getWindowManager() {
		return (WindowManager) getSystemService(WINDOW_SERVICE);
	}

	/** 隐藏标题栏底部的横线，在initTitle()后调用 */
	protected void hideTitleBottomLine() {
		// Does nothing if the title bar or its divider is absent, for example before initLayout.
		if (mDefTitle != null) {
			if (null != mDefTitle.getDivider()) {
				mDefTitle.getDivider().setVisibility(View.GONE);
			}
		}
	}

	public void init() {

	}

	/**
	 * Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT in both
	 * directions is set here before the view joins the container.
	 */
	protected View initLayout(int layoutId) {
		View view = View.inflate(this, layoutId, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		return initLayout(view);
	}

	/**
	 * 初始化子view布局
	 */
	protected View initLayout(View v) {
		// Builds the frame first, so mDefTitle and mLlBase exist before the title visibility and
		// the content view are applied.
		initView();

		if (!mTitleIsShow) {
			mDefTitle.setVisibility(View.GONE);
		}
		setListener();
		mLlBase.addView(v);
		// Shows the content when the page doesn't need network or either check passes. Example:
		// needNetwork true with wifi and mobile both off gives content GONE and the error layer
		// VISIBLE.
		if (!mNetworkNeeded || getWifi() || getNetWork()) {
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
			prepareLinkErrorLayout();
		}
		mUpperView = v;
		// Returns the container, not the content view or the frame root.
		return mLlBase;
	}

	/**
	 * 标题 默认左返回箭头，中间标题，类型限定String
	 *
	 * @param title
	 */
	protected void initTitle(String title) {
		// Puts the back-arrow drawable on the left and hides the divider; call showTitleBottomLine
		// afterwards to bring the divider back.
		initTitle(getContext().getResources().getDrawable(R.drawable.common_icon_back_black), title);
		hideTitleBottomLine();
	}

	/**
	 * 标题 默认左返回箭头，中间标题，类型限定字符串资源id
	 *
	 */
	protected void initTitle(@StringRes int id) {
		initTitle(getContext().getResources().getDrawable(R.drawable.common_icon_back_black), getString(id));
		hideTitleBottomLine();
	}

	/**
	 * 标题 左Drawable，中间标题，右Drawable
	 */
	protected void initTitle(Drawable drawable1, String string, Drawable drawable2) {
		setTopLeftDrawable(drawable1);
		setTitle(string);
		setTopRightDrawable(drawable2);
	}

	/**
	 * 标题 左Drawable，中间标题，右文字(类型限定String)
	 */
	protected void initTitle(Drawable drawable1, String string, String string3) {
		setTopLeftDrawable(drawable1);
		setTitle(string);
		setTopRightText(string3);
	}

	/**
	 * 标题 左Drawable，中间标题
	 */
	protected void initTitle(Drawable drawable1, String string) {
		setTopLeftDrawable(drawable1);
		setTitle(string);
	}

	/**
	 * 标题 左文字，中间标题，右文字(类型限定String)
	 */
	protected void initTitle(String s1, String s2, String s3) {
		setTopLeftText(s1);
		setTitle(s2);
		setTopRightText(s3);
	}

	/**
	 * 标题 中间标题，右Drawable(类型限定Drawable)
	 */
	protected void initTitle(String string, Drawable drawable3) {
		setTitle(string);
		setTopRightDrawable(drawable3);
	}

	/**
	 * 标题 左文字和左Drawable，中间标题，右文字和右Drawable
	 */
	protected void initTitle(String s1, Drawable d1, String s2, String s3, Drawable d2) {
		// Every part follows its setter's rule. Null texts and a null left drawable are ignored,
		// an empty title is ignored, and a null right drawable clears the right background.
		setTopLeftText(s1);
		setTopLeftDrawable(d1);
		setTitle(s2);
		setTopRightText(s3);
		setTopRightDrawable(d2);
	}

	/**
	 * <p>
	 * 默认实现为空，子类在需要的时候才重写
	 */
	public void initData() {

	}

	/**
	 * 载入第一次所需要的数据，默认实现为空
	 */
	public void loadData() {

	}

	/**
	 * 提示没有错误（开始刷新）
	 */
	protected final void startLoadingAnim() {
		// By default hides the content with GONE while the loading layer shows.
		startLoadingAnim(FLAG_CONTENT_VISIBILITY_INVISIBLE);
	}

	/**
	 * 提示没有错误（开始刷新）
	 *
	 * @param contentVisibility 设置内容布局的visibility，详见这里的静态成员变量：
	 *                          <ul>
	 *                          <li>{@link #FLAG_CONTENT_VISIBILITY_UNCHANGED}
	 *                          <li>{@link #FLAG_CONTENT_VISIBILITY_VISIBLE}
	 *                          <li>{@link #FLAG_CONTENT_VISIBILITY_INVISIBLE}
	 *                          </ul>
	 */
	protected final void startLoadingAnim(int contentVisibility) {
		// Any value other than the sentinel goes straight to setVisibility, so 0 and 8 act as
		// View.VISIBLE and View.GONE.
		if (contentVisibility != FLAG_CONTENT_VISIBILITY_UNCHANGED) {
			mUpperView.setVisibility(contentVisibility);
		}

		// Caches the inflated view so later calls only reshow it; inflating the same ViewStub
		// twice would throw.
		if (mLoadingView == null) {
			mLoadingView = mLoadingAnimStub.inflate();
		}

		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	protected final void stopLoadingAnim() {
		// By default shows the content again, undoing the GONE set by startLoadingAnim().
		stopLoadingAnim(FLAG_CONTENT_VISIBILITY_VISIBLE);
	}

	/**
	 * 提示没有错误（结束刷新）
	 *
	 * @param contentVisibility 设置内容布局的visibility，详见这里的静态成员变量：
	 *                          <ul>
	 *                          <li>{@link #FLAG_CONTENT_VISIBILITY_UNCHANGED}
	 *                          <li>{@link #FLAG_CONTENT_VISIBILITY_VISIBLE}
	 *                          <li>{@link #FLAG_CONTENT_VISIBILITY_INVISIBLE}
	 *                          </ul>
	 */
	protected final void stopLoadingAnim(int contentVisibility) {
		// Before any startLoadingAnim the loading view is null, so only the content visibility is
		// applied.
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}

		if (contentVisibility != FLAG_CONTENT_VISIBILITY_UNCHANGED) {
			mUpperView.setVisibility(contentVisibility);
		}
	}

	/**
	 * 对话框的确认按钮点击处理
	 */
	protected void onOptionDlgBtn1Clicked() {
		// The default handlers only dismiss the current option dialog. The dialog listeners call
		// dismiss again after the handler returns.
		dismiss(mDialogBuilder);
	}

	/**
	 * 对话框的取消按钮点击处理
	 */
	protected void onOptionDlgBtn2Clicked() {
		dismiss(mDialogBuilder);
	}

	/**
	 * 对话框的确认按钮点击处理
	 */
	protected void onOptionDlgBtn1Clicked(int optionDialogId) {
		// The int overloads receive the dialogType passed to the five-argument showOptionDialog,
		// which lets one activity tell its dialogs apart.
		dismiss(mDialogBuilder);
	}

	/**
	 * 对话框的取消按钮点击处理
	 */
	protected void onOptionDlgBtn2Clicked(int optionDialogId) {
		dismiss(mDialogBuilder);
	}

	@Override
	public void onClick(View v) {
		// Every click is bracketed by instrumentation enter and exit calls. Ids not matched below
		// pass through with no action.
		NBSActionInstrumentation.onClickEventEnter(v);
		int id = v.getId();
		if (id == R.id.link_error) {
			doRefresh();
		} else if (id == R.id.left) {
			onTopLeftClicked();
		} else if (id == R.id.right) {
			onTopRightClicked();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The hooks run after super.onCreate, so the window and context are ready inside them.
		super.onCreate(savedInstanceState);
		// 触发模板方法
		invokeTempletMothod(savedInstanceState);

		// Read only after the hooks have run, so setImmersiveMode must be called before this point
		// to have any effect.
		if (mImmersiveMode) {
			StatusBarUtils.setTranslucentStatusBarAuto(this.getWindow());
		}
		mNetWorkAvailable = NetworkUtils.isNetworkAvailable(this);
		mWifiAvailable = NetworkUtils.isWifiAvailable(this);
		if (mForceVertical) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// needEventBus must give the same answer in onDestroy, which unregisters under the same
		// check.
		if (needEventBus()) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses the subclass dialog before super.onDestroy and nulls it so it isn't kept past
		// destruction.
		if (mDialog != null) {
			dismiss(mDialog);
			mDialog = null;
		}
		super.onDestroy();
		if (needEventBus()) {
			EventBus.getDefault().unregister(this);
		}
		// Cancels requests by the tag that getRequest and postRequest attach, which is this
		// activity's concrete class.
		HttpClient.getInstance().cancel(getClass());
		stopMediaPlayer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		// 暂停播放语音
		if (!mIsStopMedia) {
			// Releases the player unless mIsStopMedia is true; onDestroy releases it regardless.
			stopMediaPlayer();
		}

	}

	/**
	 * 左按钮被点击时事件，默认关闭页面
	 */
	protected void onTopLeftClicked() {
		// The default left action closes the page; subclasses override it for other behavior.
		finish();
	}

	protected void onTopRightClicked() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// When enabled, refreshes both cached network flags before deferStartLoadingAnim runs, so
		// that hook can read current values.
		if (mRfreshNetStateWhenResume) {
			getNetWork();
			getWifi();
		}
		mResumed = true;
		deferStartLoadingAnim();
	}

	/**
	 * 发送POST请求。
	 *
	 * @param url      请求的URL
	 * @param param    请求的参数
	 * @param callback 请求的回调
	 *
	 */
	protected <T> void postRequest(String url, Map<String, String> param, ParsedResponseCallback<T> callback) {
		((PostRequest) HttpClient.post(url).params(param).tag(getClass())).enqueue(callback);
	}

	/**
	 * Off by default; returning true registers the activity in onCreate and unregisters it in
	 * onDestroy.
	 */
	protected boolean needEventBus() {
		return false;
	}

	/** 刷新子类页面的方法，默认什么都不执行 */
	protected void refresh() {
	}

	/**
	 * 设置是否在onResume中刷新网络状态
	 *
	 * @param autoRefreshNetState 是否在onResume中刷新网络状态
	 */
	protected void setAutoRefreshNetState(boolean autoRefreshNetState) {
		mRfreshNetStateWhenResume = autoRefreshNetState;
	}

	/**
	 * 完成其他数据的获取工作
	 */
	public void setData() {

	}

	/**
	 * 完成设置所有的Listener
	 */
	public void setEventListener() {

	}

	/**
	 * 是否强制竖屏
	 *
	 * @param isforceVertical true为竖屏，false为横屏
	 */
	protected void setForceVertical(boolean isforceVertical) {
		mForceVertical = isforceVertical;
	}

	/**
	 * 是否是沉浸式模式
	 *
	 * @param immersiveMode true为沉浸式模式，false默认模式
	 */
	protected void setImmersiveMode(boolean immersiveMode) {
		mImmersiveMode = immersiveMode;
	}

	/**
	 * 设置自己的Layout 内容
	 */
	public void setLayout() {

	}

	/**
	 * 设置网络状态是否是需要的
	 *
	 * @param needNetwork 是否需要（网络）
	 */
	protected void setNeedNetwork(boolean needNetwork) {
		mNetworkNeeded = needNetwork;
	}

	/**
	 * 设置左X/OK或右按钮的文字颜色
	 *
	 */
	protected void setTextColor(boolean isLeft, int i) {
		if (isLeft) {
			mTvLeft.setTextColor(i);
		} else {
			mTvRight.setTextColor(i);
		}
	}

	/**
	 * 设置左X/OK或右按钮的文字大小
	 *
	 */
	protected void setTextSize(boolean isLeft, int width, float size) {
		if (isLeft) {
			// The parameter named width is passed as TextView's unit argument, for example
			// TypedValue.COMPLEX_UNIT_SP.
			mTvLeft.setTextSize(width, size);
		} else {
			mTvRight.setTextSize(width, size);
		}
	}

	/**
	 * 设置标题文字大小
	 *
	 */
	protected void setTitleSize(int width, float size) {
		// The first argument is likewise the size unit.
		mTvTitle.setTextSize(width, size);
	}

	/**
	 * 设置动态隐藏顶部标题的状态
	 */
	protected void setTitleState(boolean state) {
		mTitleIsShow = state;
	}

	/**
	 * 设置标题文字颜色
	 *
	 */
	protected void setTitleTextColor(int i) {
		// A later setTitle with non-empty text resets the color to 0xff1E1E1E.
		mTvTitle.setTextColor(i);
	}

	/**
	 * 设置标题栏背景颜色
	 *
	 */
	protected void setTitlebarColor(int i) {
		// Ignored before initLayout, when the title bar doesn't exist yet.
		if (mDefTitle != null) {
			mDefTitle.setBackgroundColor(i);
		}
	}

	/**
	 * 默认显示提示“获取数据失败”
	 */
	protected void showDefaultErrorHint() {
		// Reads its message through TextHelper using the localized key common_pb_fetch_data_fail.
		showErrorHint(TextHelper.getLocalizedText("common_pb_fetch_data_fail"));
	}

	/**
	 * 显示对话框
	 *
	 * @param info       对话框要提示的信息
	 * @param btn1Text   确认按钮显示文字
	 * @param btn2Text   取消按钮显示文字
	 * @param title      对话框标题
	 * @param dialogType 对话框的类型
	 */
	protected void showOptionDialog(String info, final String btn1Text, final String btn2Text, String title,
	                                final int dialogType) {
		// If a dialog is already showing and the activity isn't finishing, the new request is
		// dropped rather than queued. While finishing, a new dialog is built but not shown.
		if (!isFinishing()
				&& (mDialogBuilder != null)
				&& mDialogBuilder.isShowing()) {
			return;
		}
		mDialogBuilder = new CommonAlertDialog(this, R.style.common_dialog_untran);
		// Title and message colors are given as hex strings, and a tap outside does not cancel the
		// dialog.
		mDialogBuilder.withTitle(title).setTitleString("#020202")
				.setMessage(info)
				.setMessageString("#000000")
				.withEffectType(Effectstype.FadeIn)
				.withCanceledOnTouchOutside(false)
				.withOkButton(btn1Text)
				.withOkListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						onOptionDlgBtn1Clicked(dialogType);
						dismiss(mDialogBuilder);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
		// Adds a cancel button only for a non-empty btn2Text; otherwise the dialog has a single
		// button.
		if (!TextUtils.isEmpty(btn2Text)) {
			mDialogBuilder.withCancelButton(btn2Text).withCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					onOptionDlgBtn2Clicked(dialogType);
					dismiss(mDialogBuilder);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}

		// Shows the dialog only if the activity isn't finishing.
		if (!isFinishing() && !mDialogBuilder.isShowing()) {
			mDialogBuilder.show();
		}
	}

	/**
	 * 显示对话框，标题为默认的提醒文字
	 *
	 * @param info     对话框要提示的信息
	 * @param btn1Text 确认按钮显示文字
	 * @param btn2Text 取消按钮显示文字
	 */
	protected void showOptionDialog(String info, final String btn1Text, final String btn2Text) {
		// Uses the localized reminder title and ends in the four-argument overload, whose buttons
		// call the hooks that take no arguments.
		showOptionDialog(info, btn1Text, btn2Text, TextHelper.getLocalizedText("common_pb_reminder"));
	}

	/**
	 * @param info     对话框要提示的信息
	 * @param btn1Text 确认按钮显示文字
	 * @param btn2Text 取消按钮显示文字
	 * @param title    对话框标题
	 */
	protected void showOptionDialog(String info, final String btn1Text, final String btn2Text, String title) {
		// Same guard and build as the five-argument overload, except the button handlers receive
		// no dialog id.
		if (!isFinishing()
				&& (mDialogBuilder != null)
				&& mDialogBuilder.isShowing()) {
			return;
		}

		mDialogBuilder = new CommonAlertDialog(this, R.style.common_dialog_untran);
		mDialogBuilder.withTitle(title).setTitleString("#020202")
				.setMessage(info)
				.setMessageString("#000000")
				.withEffectType(Effectstype.FadeIn)
				.withCanceledOnTouchOutside(false)
				.withOkButton(btn1Text)
				.withOkListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						onOptionDlgBtn1Clicked();
						dismiss(mDialogBuilder);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
		if (!TextUtils.isEmpty(btn2Text)) {
			mDialogBuilder.withCancelButton(btn2Text).withCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					onOptionDlgBtn2Clicked();
					dismiss(mDialogBuilder);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}

		if (!isFinishing() && !mDialogBuilder.isShowing()) {
			mDialogBuilder.show();
		}
	}

	/**
	 * 隐藏内容布局并显示错误提示层，需在initLayout()之后调用。
	 * 错误提示层被点击时，若网络可用则调用 {@link #refresh()} 重新刷新。
	 *
	 * @param message 错误提示信息
	 * @param imgId   错误提示图，-1表示不设置
	 */
	protected void showErrorHint(String message, int imgId) {
		// Leaves tap-to-refresh on.
		showErrorHint(message, imgId, true);
	}

	protected void showErrorHint(String message) {
		// -1 leaves the error image as it is.
		showErrorHint(message, -1);
	}

	/**
	 * 隐藏内容布局并显示错误提示层，需在initLayout()之后调用。
	 *
	 * @param message     错误提示信息
	 * @param imgId       错误提示图，-1表示不设置
	 * @param needRefresh 点击错误提示层时是否刷新
	 */
	protected void showErrorHint(final String message, final int imgId, boolean needRefresh) {
		// The flag persists until the next showErrorHint call and governs every later doRefresh.
		mNeedRefresh = needRefresh;
		// mUpperView is null before initLayout, so this method needs that call first.
		mUpperView.setVisibility(View.GONE);
		prepareLinkErrorLayout();
		mErrorText.setText(message);
		// -1 keeps the image already on the layer, for example one set by an earlier call.
		if (imgId != -1) {
			mErrorImg.setImageResource(imgId);
		}
	}

	protected void stopMediaPlayer() {
		if (mMediaPlayer != null) {
			// Releasing frees the player's native resources. Nulling the field lets the repeated
			// calls from onPause and onDestroy skip.
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * 允许在标题栏下方显示一条分割线，在initTitle()后调用
	 */
	protected void showTitleBottomLine() {
		// Does nothing if the title bar or its divider is absent.
		if (mDefTitle != null) {
			if (null != mDefTitle.getDivider()) {
				mDefTitle.getDivider().setVisibility(View.VISIBLE);
			}
		}
	}
}
