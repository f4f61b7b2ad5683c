/*
 * Builds a dialog from a layout with a title section, a message, two buttons and a remind row,
 * configured by chained calls that each return the same instance. Tapping the remind row flips the
 * selected state of its image, and isCheckSelected reads that state back. withTitle and
 * withTitleColor also make the title section visible, and setRemindCheck does the same for the
 * remind row. onCreate fixes the window width to a share of the screen's shorter side.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;

import app.statusbar.StatusBarUtil;

@NBSInstrumented
public class TalkJuniorDialog extends Dialog {
	 
	private TextView mTvTitle, mTvMessage, mTvCb;
	private Button mButton1, mButton2;
	private View mDialogView, mTitleView, mViewCb;
	private ImageView mIvCb;
	
	public TalkJuniorDialog(@NonNull Context context) {
		super(context, R.style.NormalDialog);
		init(context);
	}

	public TalkJuniorDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		init(context);
	}
	
	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.junior_dialog_layout, null);
		setContentView(mDialogView);
		
		mTitleView = mDialogView.findViewById(R.id.title_template);
		mTvTitle = mDialogView.findViewById(R.id.alertTitle);
		mTvMessage = mDialogView.findViewById(R.id.message);
		mButton1 = mDialogView.findViewById(R.id.button1);
		mButton2 = mDialogView.findViewById(R.id.button2);
		mViewCb = mDialogView.findViewById(R.id.ll_cb_remind);
		mIvCb = mViewCb.findViewById(R.id.cb_no_remind);
		mTvCb = mViewCb.findViewById(R.id.tv_no_remind);
		
		// The toggle sits between NBSActionInstrumentation enter and exit calls. Each tap inverts
		// the selection, so two taps bring it back to where it started.
		mViewCb.setOnClickListener(v -> {
			NBSActionInstrumentation.onClickEventEnter(v);
			mIvCb.setSelected(!mIvCb.isSelected());
			NBSActionInstrumentation.onClickEventExit();
		});
		
	}
	
	/**
	 * 获取checkbox选中状态
	 */
	public boolean isCheckSelected() {
		// Changes only through taps on the remind row; nothing here resets it, so the state
		// carries over between shows of the same instance.
		return mIvCb.isSelected();
	}
	
	public TalkJuniorDialog withTitle(CharSequence title) {
		mTvTitle.setText(title);
		mTitleView.setVisibility(View.VISIBLE);
		return this;
	}
	
	public TalkJuniorDialog withTitleColor(String colorString) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
		// happens before the title section is made visible.
		mTvTitle.setTextColor(Color.parseColor(colorString));
		mTitleView.setVisibility(View.VISIBLE);
		return this;
	}
	
	public TalkJuniorDialog withTitleBackground(int drawableId) {
		mTitleView.setBackgroundResource(drawableId);
		return this;
	}
	
	public TalkJuniorDialog withMessage(CharSequence msg) {
		mTvMessage.setText(msg);
		return this;
	}
	
	public TalkJuniorDialog withMessage(int textResId) {
		mTvMessage.setText(textResId);
		return this;
	}
	
	public TalkJuniorDialog withMessageTextColor(int color) {
		mTvMessage.setTextColor(color);
		return this;
	}
	
	/**
	 * Text, visibility and listener are set together; calling it again replaces the previous
	 * listener.
	 */
	public TalkJuniorDialog setPositiveButton(CharSequence text, View.OnClickListener click) {
		mButton1.setVisibility(View.VISIBLE);
		mButton1.setText(text);
		mButton1.setOnClickListener(click);
		return this;
	}
	
	public TalkJuniorDialog setNegativeButton(CharSequence text, View.OnClickListener click) {
		mButton2.setVisibility(View.VISIBLE);
		mButton2.setText(text);
		mButton2.setOnClickListener(click);
		return this;
	}
	
	public TalkJuniorDialog setRemindCheck(String cbText) {
		mViewCb.setVisibility(View.VISIBLE);
		mTvCb.setText(cbText);
		return this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		// Multiplication comes before the integer division; for example, a 1080 px short side
		// gives 1080*600/750 = 864 px.
		attributes.width = (widthPixels > heightPixels ? heightPixels : widthPixels) * 600 / 750; //宽度为屏幕短边的600/750
		window.setAttributes(attributes);
		StatusBarUtil.setTranslucentFullscreen(getWindow());
	}
}
