/*
 * Base activity that adds two overlays inflated lazily from ViewStubs: an error hint and a loading
 * view. Tapping the error overlay hides it and calls onRetry, which subclasses override to reload.
 */
package com.gardenor.baseclass.ui.base;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import app.constants.AppConstants;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;

/**
 * 房间UI的基类
 *
 */
@NBSInstrumented
public abstract class BaseRoomUIActivity extends BaseClassActivity
		implements View.OnClickListener, AppConstants {

	/**
	 * 数据错误提醒界面
	 */
	private View mLayoutError;

	/**
	 * 加载动画
	 */
	private View mLayoutLoading;

	/**
	 * 错误提醒图标
	 */
	private ImageView mIvErrorImg;

	/**
	 * 错误提醒文字
	 */
	private TextView mTvError;

	/**
	 * 显示数据错误提醒界面
	 */
	protected final void showErrorHint() {
		// Default message comes from the net_error_again string resource, paired with the
		// empty-content icon.
		String errorMsg = getRString("net_error_again");
		showErrorHint(errorMsg, R.drawable.icon_empty_content);
	}

	/**
	 * 显示数据错误提醒界面,自定义错误
	 *
	 * @param errorMsg
	 *            错误提醒文字
	 */
	protected final void showErrorHint(String errorMsg) {
		showErrorHint(errorMsg, R.drawable.icon_empty_content);
	}

	/**
	 * 显示数据错误提醒界面,自定义错误
	 * 
	 * @param errorMsg
	 *            错误提醒文字
	 */
	protected final void showErrorHint(String errorMsg, int errorImg) {

		// 初始化错误提醒界面
		if (mLayoutError == null) {
			// The stub is inflated only on the first call; later calls reuse the cached overlay
			// and child views.
			mLayoutError = ((ViewStub) findViewById(R.id.link_error)).inflate();
			// The activity itself is the listener, so onClick receives taps on the overlay.
			mLayoutError.setOnClickListener(this);
			mIvErrorImg = (ImageView) mLayoutError.findViewById(R.id.error_hint_img);
			mTvError = (TextView) mLayoutError.findViewById(R.id.error_hint);
		}

		mIvErrorImg.setImageResource(errorImg);
		mTvError.setText(errorMsg);
		mLayoutError.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		// Only views with the link_error id trigger a retry; subclasses overriding onClick must
		// call super to keep this.
		if (v.getId() == R.id.link_error) {
			mLayoutError.setVisibility(View.GONE);
			// The overlay is hidden before onRetry so that the retry can show it again through
			// showErrorHint.
			onRetry();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 加载失败,重试
	 */
	protected void onRetry() {

	}

	/**
	 * 显示加载loading
	 */
	protected final void startLoadingAnim() {
		if (mLayoutLoading == null) {
			ViewStub stub = (ViewStub) findViewById(R.id.rl_loading);
			// If the layout has no loading stub, the method returns silently and mLayoutLoading
			// stays null, so the lookup is repeated on the next call.
			if (stub == null) {
				return;
			}
			mLayoutLoading = stub.inflate();
		}
		mLayoutLoading.setVisibility(View.VISIBLE);

	}

	/**
	 * 隐藏加载loading
	 */
	protected final void stopLoadingAnim() {
		// Does nothing if the loading view was never inflated.
		if (mLayoutLoading != null) {
			mLayoutLoading.setVisibility(View.GONE);
		}
	}
}
