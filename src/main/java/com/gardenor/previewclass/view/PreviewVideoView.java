/*
 * Builds a small horizontal tile from two children: an inflated PreViewSelfView at the fixed
 * small-window size, and a grey star counter on the end edge, both vertically centred. The camera
 * view, status hint, callback and name methods all forward to the inner view and do nothing while
 * it is null. setLoading is showStatus with state 0. The star counter starts at "0", and its
 * on-screen position can be read back.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.previewclass.R;

import callback.VideoCallback;

/**
 * <p>自己的视频小窗,右侧显示获得的星星数</p>
 */
public class PreviewVideoView extends FrameLayout {

	private PreViewSelfView selfView;
	private TextView starText;

	public PreviewVideoView(Context context) {
		super(context);
		initViews(context);
	}

	public PreviewVideoView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public PreviewVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		// Inflating with a null root ignores the layout's own root layout_* attributes, so the
		// size and margins set below are the ones that apply; the root element must be a
		// PreViewSelfView or the cast throws.
		selfView = (PreViewSelfView) LayoutInflater.from(context).inflate(R.layout.layout_student_video, null);
		LayoutParams params = new LayoutParams(ClassConf.VIDEO_WINDOW_SMALL_WIDTH, ClassConf.VIDEO_WINDOW_SMALL_HEIGHT);
		int marginAll = ScreenUtils.dipToPx(8.0F);
		params.setMargins(marginAll, marginAll, marginAll, marginAll);
		// Start and end margins are set as well so the 8dp gap holds in right-to-left layouts too.
		params.setMarginStart(marginAll);
		params.setMarginEnd(marginAll);
		params.gravity = Gravity.CENTER_VERTICAL;
		addView(selfView, params);

		starText = new BaseTextView(context);
		starText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_star_other_tree, 0, 0, 0);
		starText.setCompoundDrawablePadding(ScreenUtils.dipToPx(5.0F));
		starText.setText("0");
		starText.setTextColor(0xff999999);
		// A bare number here is read as sp; the colour above is an opaque mid-grey.
		starText.setTextSize(12);
		LayoutParams starParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
				, ViewGroup.LayoutParams.WRAP_CONTENT);
		// FrameLayout stacks its children, so gravity alone puts the counter on the trailing edge,
		// while the video tile, with no horizontal gravity, sits at the start.
		starParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
		starParams.setMarginEnd(ScreenUtils.dipToPx(8.0F));
		starText.setLayoutParams(starParams);
		starText.setId(R.id.tag_secend);
		addView(starText);
	}

	/**
	 * 设置获得的总星星数
	 * 只更新大于0的值
	 */
	public void setStarCount(int starCount) {
		// Zero and negative counts are ignored, so the text keeps its last positive value, or the
		// initial "0", instead of being reset.
		if (starCount > 0) {
			starText.setText(String.valueOf(starCount));
		}
	}

	/**
	 * 将View添加到小窗
	 */
	public void attachVideoView(View renderView) {
		if (selfView != null)
			selfView.setCameraView(renderView);
	}

	/**
	 * 从小窗移除View
	 */
	public void attachOtherView(View renderView) {
		if (selfView != null)
			selfView.clearCameraView(renderView);
	}

	/**
	 * 显示相关状态和提示语
	 * 
	 * @see PreViewSelfView
	 */
	public void showStatus(int state, String error) {
		if (selfView != null)
			selfView.setHint(state, error);
	}

	/**
	 * 获得星星控件在屏幕上的地址
	 */
	public Point getStarLocationOnScreen() {
		// getLocationOnScreen fills x then y of the view's top-left corner in screen pixels, e.g.
		// {640, 120} becomes Point(640, 120).
		int[] loc = new int[2];
		starText.getLocationOnScreen(loc);
		int x = loc[0];
		int y = loc[1];
		return new Point(x, y);
	}

	public void setCallback(VideoCallback callback) {
		if (selfView != null)
			selfView.setCallback(callback);
	}

	/**
	 * 以状态0显示提示
	 */
	public void setLoading(String loadHint) {
		showStatus(0, loadHint);
	}

	/**
	 * 设置名字
	 */
	public void setName(String name) {
		// Null or empty names are dropped, so the inner view keeps whatever name it already shows.
		if (TextUtils.isEmpty(name)) {
			return;
		}
		if (null != selfView) {
			selfView.setName(name);;
		}
	}
}
