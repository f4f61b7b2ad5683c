/*
 * Shows and dismisses one shared loading dialog and one shared toast through static helpers. The
 * loading dialog lives in a static field. showLoadingDialog either keeps a dialog that is already
 * showing or replaces it, starts its Lottie animation, and stops that animation again on dismiss;
 * the dismiss methods close the dialog and clear the field. Every toast goes through
 * showToastWithDuration, which creates the Toast and its styled TextView once and afterwards only
 * swaps the text and duration, so a new message replaces the one on screen. createLoadingDialog
 * builds a separate dialog that the caller owns and must show itself.
 */
package com.gardenor.raccoon.common.baseui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.DisplayUtil;

import textutils.TextHelper;

import app.statusbar.StatusBarUtils;

/**
 * 加载框与 Toast 提示工具类
 * 
 */

public class LoadingToast {

	/**
	 * Overwritten with localized text each time showLoadingDialog runs, so this default is what
	 * appears until the first loading dialog has been shown.
	 */
	public static String noNetworkText = "当前无网络..";

	/**
	 * Created on first use and reused for every later toast, so only the latest text is ever
	 * visible.
	 */
	private static Toast toast;
	/**
	 * The only loading dialog this class tracks; it is null after any dismiss until the next
	 * showLoadingDialog.
	 */
	private static Dialog loadingDialog;
	private final static boolean verbose = true;

	// 关闭加载框
	public static void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Cleared even when the dialog was already hidden, so the next show always builds a fresh
		// dialog.
		loadingDialog = null;
	}
	/**
	 * Same as dismissLoading but swallows any exception from dismiss; showLoadingDialog uses it
	 * before replacing a dialog that is showing.
	 */
	public static void dismissLoadingQuietly() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			try {
				// dismiss 时的异常直接忽略
				loadingDialog.dismiss();
			} catch (Exception ignored) {
			}
		}
		loadingDialog = null;
	}

	/**
	 * Builds a dialog but neither shows nor tracks it. progressbar must be an animation-list
	 * drawable because it is cast to AnimationDrawable, and layout must contain R.id.tv_loding. A
	 * null textStr falls back to the localized loading text.
	 */
	public static Dialog createLoadingDialog(Activity context,int theme,int layout, int progressbar, int progressImage,String textStr) {
		Dialog dialog = new Dialog(context, theme);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);
		ImageView imageView = (ImageView) dialog.findViewById(progressImage);
		imageView.setImageResource(progressbar);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getDrawable();
		animationDrawable.start();

		TextView textView = (TextView) dialog.findViewById(R.id.tv_loding);
		
		if(textStr!=null){
             textView.setText(textStr);		
		}else {
			textView.setText(TextHelper.getLocalizedText("common_loading"));//語言化
		}
		StatusBarUtils.setFullScreenStatusBar(dialog.getWindow());
		return dialog;
	}

	private static TextView createToastView(Context context) {
		// Built once with the application context of the first context passed, then reused for every later toast.
		if (toastView == null) {
			toastView = new TextView(context.getApplicationContext());
			toastView.setTextColor(Color.WHITE);
			toastView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			// Caps the width at 75% of the screen width so long messages wrap, e.g. 810 px on a
			// 1080 px wide screen.
			toastView.setMaxWidth((int) (ScreenUtils.getScreenWidth(context) * 0.75F));
			GradientDrawable drawable = new GradientDrawable();
			// Black background at 60% opacity: alpha is (int)(0.6 × 255) = 153.
			drawable.setColor(Color.argb((int) (.6F * 255), 0, 0, 0));
			drawable.setCornerRadius(DisplayUtil.dpToPxApp(10));
			toastView.setBackgroundDrawable(drawable);
			int paddingH = DisplayUtil.dpToPxApp(15);
			int paddingV = DisplayUtil.dpToPxApp(10);
			toastView.setPadding(paddingH, paddingV, paddingH, paddingV);
		}
		return toastView;
	}

	public static void showToast(Context context, String text) {
		showShortToast(context, text);
	}

	public static void showNoNetworkToast(Context context) {
		dismissLoading();
		showShortToast(context, noNetworkText);
	}

	public static void showLoading(Activity context) {
		showLoadingDialog(context, false);
	}

	/**
	 * 加载框
	 * 
	 * @param context
	 * @param ignoreDialogShowing 忽略正在显示的弹窗提示
	 */
	public static void showLoadingDialog(Activity context,boolean ignoreDialogShowing) {
		// Null or finishing activities get no dialog, because the dialog needs a live activity
		// window.
		if(context == null) {
			return;
		}
		if(context.isFinishing()) {
			return;
		}
		// With ignoreDialogShowing the existing dialog stays and nothing new is built; otherwise
		// the old one is closed and replaced.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			if (ignoreDialogShowing) {
				// 忽略显示
				return;
			}
			dismissLoadingQuietly();
		}
		
		noNetworkText =TextHelper.getLocalizedText("common_pb_no_network");//加载没有网络的语言化
		loadingDialog = new Dialog(context, R.style.MyBlackBgLoadingDialog);
		loadingDialog
				.setContentView(R.layout.common_loading_blackdialog_round);
		
		
		loadingDialog.show();
		TextView textView = (TextView) loadingDialog
                .findViewById(R.id.tv_loding);
		textView.setText(TextHelper.getLocalizedText("common_loading"));

		StatusBarUtils.setFullScreenStatusBar(loadingDialog.getWindow());
		StatusBarUtils.setLightStatusBarWindow(loadingDialog.getWindow(), false);
		// If the layout has no animation view, the dialog shows without animation and no dismiss
		// listener is attached.
		LottieAnimationView animationView = loadingDialog.findViewById(R.id.iv_loading_anim);
		if (animationView == null) {
			return;
		}
			animationView.playAnimation();
			// Stops the animation whenever the dialog closes, whatever path closes it, including
			// dismissLoading.
			loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					animationView.cancelAnimation();
				}
			});
	}
	
	public static void showToastById(@StringRes int resId) {
		Context context = AppGlobals.getContext();
		String text = context.getString(resId);
		showToastWithAppContext(text);
	}

	// 在指定context显示,显示Toast资源Id
	public static void showToastByIdIn(Context context, int resId) {
		if (context == null) {
			context = AppGlobals.getContext();
		}
		if (context == null) {
			return;
		}
		String text = context.getResources().getString(resId);
		showShortToast(context, text);
	}

	// 在指定context显示
	public static void showShortToast(Context context, String text) {
		showToastWithDuration(context, text, Toast.LENGTH_SHORT);
	}
	@SuppressLint("WrongConstant")
	public static void showToastWithDuration(Context context, String text,
			int duration) {
		// Null or empty text shows nothing.
		if (TextUtils.isEmpty(text)) {
			return;
		}

		// Falls back to the application-wide context when none is given; with neither context, no
		// toast is shown.
		if (context == null) {
			context = AppGlobals.getContext();
		}
		if (context == null) {
			return;
		}
		// Any exception while building or showing the toast is swallowed, so callers never see a
		// failure.
		try {
		// Gravity and view are set only when the toast is first created; later calls just change
		// the text of the shared view.
		if (toast == null) {
			toast = new Toast(context.getApplicationContext());
			toast.setGravity(Gravity.CENTER, 0, 0);
			TextView tv = createToastView(context);
			tv.setText(text);
			toast.setView(tv);
		} else {
			TextView tv = createToastView(context);
			tv.setText(text);
		}

			toast.setDuration(duration);

		toast.show();
		}catch (Exception e){

		}
	}

	private static TextView toastView;

	public static void showToastWithAppContext(String s) {
		showShortToast(AppGlobals.getContext(), s);
	}

	public static void init(Context context) {

	}
}
