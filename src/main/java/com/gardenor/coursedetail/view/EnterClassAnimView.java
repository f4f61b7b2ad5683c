/*
 * Shows a white panel, stacked vertically and centered, with an animated image and a localized
 * "entering class" caption, and lets it cover a whole Activity window. Every constructor builds
 * the children in code. addToDecorView adds the view as a full-size child of the window's decor
 * view, and removeFromDecorView takes it out again. Both cast getContext() to Activity, so the
 * view must be created with an Activity context.
 */
package com.gardenor.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

/**
 * 进入教室动画页面
 */
public class EnterClassAnimView extends LinearLayout {

	public EnterClassAnimView(Context context) {
		super(context);
		initView(context);
	}

	public EnterClassAnimView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public EnterClassAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	// 纯代码初始化界面
	private void initView(Context context) {
		// 白色背景
		this.setBackgroundColor(Color.WHITE);
		this.setOrientation(VERTICAL);
		this.setGravity(Gravity.CENTER);

		// 图片
		try {
			// If loading the image fails, the error is only logged, so the caption is still added.
			ImageView icon = new ImageView(context);
			Glide.with(getContext()).load(R.drawable.ani_enter_class).into(icon);
			// The image box is a square: 180 dp converted to pixels and passed as both width and
			// height.
			int space = ScreenUtils.dipToPx(180.0F);
			this.addView(icon, space, space);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// 文案
		BaseTextView text = new BaseTextView(context);
		// A full-width caption lets the centered gravity center the text across the whole panel.
		LinearLayout.LayoutParams textParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		text.setLayoutParams(textParam);
		text.setGravity(Gravity.CENTER);
		text.setText(ResourceUtil.getLocalizedString("class_status_entering"));
		text.setTextColor(0xff999999);
		text.setTextSize(14);

		this.addView(text);
	}

	/**
	 * 从父容器清除
	 */
	public void removeFromDecorView() {
		ViewGroup container = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
		container.removeView(this);
	}

	/**
	 * 添加到父容器
	 */
	public void addToDecorView() {
		ViewGroup container = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
		ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// A view can have only one parent, so it is detached from its current one first; calling
		// this twice just moves it.
		if (null != this.getParent()) {
			((ViewGroup) this.getParent()).removeView(this);
		}

		container.addView(this, rootParams);
	}
}
