/*
 * Static helpers for user prompts: one shared progress dialog, one shared centred Toast with a
 * lazily built TextView, a factory for frame-animated loading dialogs, and image-loading option
 * presets. The static fields dialog_pro, mInstanceToast and mToastView carry state across calls.
 * showProgressDialog keeps or replaces the current dialog, and cancelDialog or closeProgressDialog
 * dismiss it and clear the reference. Text toasts funnel into showToast(Context, String, int),
 * which falls back to the app context and reuses the single Toast until clearToastView() drops it.
 */
package com.gardenor.basiclib.baseui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;

import app.statusbar.StatusBarUtil;

/**
 * 显示提示类
 */
public class PromptManager {
    private static final boolean isShow = true;
    /**
     * The one progress dialog tracked across calls; null when none is tracked.
     */
    private static Dialog dialog_pro;

    /**
     * Built on the first showToast and reused; only clearToastView() clears it.
     */
    private static Toast mInstanceToast;
    private static TextView mToastView;

    public static void showLongToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String msg) {
        showLongToast(AppDeviceInfo.getAppContext(), msg);
    }

    public static void showProgressDialog(Activity context) {
        showProgressDialog(context, false);
    }

    /**
     * A null or finishing Activity is ignored. If a dialog is already showing, noNeedCloseOld true
     * keeps it and returns, while false dismisses it and shows a new one.
     */
    public static void showProgressDialog(final Activity context, boolean noNeedCloseOld) {
        if (context == null) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        if (dialog_pro != null && dialog_pro.isShowing()) {
            if (noNeedCloseOld) {
                return;
            }
            closeProgressDialog();
        }
        dialog_pro = new Dialog(context, R.style.MyBlackBgLoadingDialog);
        dialog_pro.setContentView(R.layout.loading_blackdialog_round);
        try {
            // A failure to show is only printed; setup below still runs on the dialog.
            dialog_pro.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ResUtils.setText(dialog_pro.findViewById(R.id.tv_loding), "common_loading");
        StatusBarUtil.setTranslucentFullscreen(dialog_pro.getWindow());
        StatusBarUtil.setStatusBarDarkMode(dialog_pro.getWindow(), false);

        // The Lottie view is stopped on dismiss, so its animation doesn't keep running after the
        // dialog closes.
        final LottieAnimationView animView = (LottieAnimationView) dialog_pro.findViewById(R.id.iv_loading_anim);
        if (animView == null) {
            return;
        }
        animView.playAnimation();

        dialog_pro.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                animView.cancelAnimation();
            }
        });

    }

    public static void showToast(String msg) {
        showToast(AppDeviceInfo.getAppContext(), msg);
    }

    /**
     * Only one Toast and one TextView are ever built. Later calls just replace the text on the
     * shared view, so a newer context is not used for them. The application context of the first
     * context passed stays referenced statically until clearToastView().
     */
    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Empty messages are dropped. A null context falls back to the app context, and the
     * application context is used so the static Toast holds no Activity.
     */
    public static void showToast(Context context, String msg, int duration) {
        if (TextUtils.isEmpty(msg))
            return;
        if (context == null) {
            context = AppDeviceInfo.getAppContext();
        }
        if (context == null) {
            return;
        }
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        // Any Throwable, such as building a Toast on a thread without a Looper, is printed, not
        // thrown.
        try {
            // 确保一个单例Toast对象
            if (mInstanceToast == null) {
                mInstanceToast = new Toast(context);
                mInstanceToast.setGravity(Gravity.CENTER, 0, 0);
                TextView loadingView = createToastView(context);
                loadingView.setText(msg);
                mInstanceToast.setView(loadingView);
            } else {
                // createToastView returns the existing view, so only its text changes; the Toast
                // already holds that view.
                TextView loadingView = createToastView(context);
                loadingView.setText(msg);
            }
            mInstanceToast.setDuration(duration);
            mInstanceToast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void showToast(@StringRes int strId) {
        String msg = AppDeviceInfo.getAppContext().getString(strId);
        showToast(msg);
    }

    /**
     * An id that doesn't resolve makes getString throw before the toast path is reached.
     */
    public static void showToast(Context context, int msgResId) {
        if (context == null) {
            context = AppDeviceInfo.getAppContext();
        }
        if (context == null) {
            return;
        }
        Resources res = context.getResources();
        String msg = res.getString(msgResId);
        showToast(context, msg);
    }


    /**
     * Like closeProgressDialog, but an exception from dismiss is not caught.
     */
    public static void cancelDialog() {
        if (dialog_pro != null && dialog_pro.isShowing()) {
            dialog_pro.dismiss();
        }
        dialog_pro = null;
    }

    /**
     * Hides the current toast but keeps the instance for reuse.
     */
    public static void cancelToast() {
        if (mInstanceToast != null) {
            mInstanceToast.cancel();
        }
    }

    /**
     * The next showToast builds a new Toast and view from the context passed then.
     */
    public static void clearToastView() {
        mInstanceToast = null;
        mToastView = null;
    }

    public static void closeProgressDialog() {
        if (dialog_pro != null && dialog_pro.isShowing()) {
            try {
                dialog_pro.dismiss();
            } catch (Exception e) {
            }
        }
        dialog_pro = null;
    }

    /**
     * 自定义进度条样式
     */

    public static Dialog createProgressDialogWithText(Activity activity, int theme, int layoutId, int resId, int ivId, String msg) {
        // Returns the dialog unshown. ivId must name an ImageView whose resId drawable is an
        // AnimationDrawable, and a non-null msg needs a tv_loding TextView in the layout, or the
        // casts and calls throw. The frame animation starts before the dialog is shown.
        final Dialog dialog = new Dialog(activity, theme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layoutId);
        ImageView iv = (ImageView) dialog.findViewById(ivId);
        iv.setImageResource(resId);
        AnimationDrawable anim = (AnimationDrawable) iv.getDrawable();
        anim.start();
        if (msg != null) {
            TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_loding);
            tvMsg.setText(msg);
        }
        StatusBarUtil.setTranslucentFullscreen(dialog.getWindow());
        return dialog;
    }


    /**
     * Built once: white 16sp text capped at 75% of screen width (1080 px gives 810), on a black
     * background with alpha 153 of 255 (60%), 10dp corners, 15dp by 10dp padding.
     */
    private static TextView createToastView(Context context) {
        if (mToastView == null) {

            mToastView = new BaseTextView(context);
            mToastView.setTextColor(Color.WHITE);

            mToastView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            mToastView.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.75f));

            GradientDrawable backgroundDrawable = new GradientDrawable();

            backgroundDrawable.setColor(Color.argb(153, 0, 0, 0));
            backgroundDrawable.setCornerRadius(DensityUtil.dipToPx(10));
            mToastView.setBackgroundDrawable(backgroundDrawable);

            int paddingH = DensityUtil.dipToPx(15);
            int paddingV = DensityUtil.dipToPx(10);
            mToastView.setPaddingRelative(paddingH, paddingV, paddingH, paddingV);
        }
        return mToastView;
    }

    public static DisplayImageOptions getCustomImageOptions(int loadingDrawId, int roundImgId, int roundNum) {
        // roundImgId serves both empty URIs and load failures, loadingDrawId shows while loading,
        // and roundNum is the corner radius.
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(roundImgId)//默认图
                .showImageOnLoading(loadingDrawId)
                .showImageOnFail(roundImgId)//加载失败
                .showCornerRadius(roundNum).build();
    }
    public static DisplayImageOptions getRoundImageOptions(Context mContext, int defImage) {
        // defImage covers empty URIs and failures; images are cached in memory and drawn with
        // corner radius 500.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defImage)//默认图
                .showImageOnFail(defImage)//加载失败
                .cacheInMemory(true)
                .showCornerRadius(500)
                .build();
        return options;
    }

    public static void showErrorToast(Context mContext, String string) {
        // Shown like any short toast, with no distinct error styling.
        PromptManager.showToast(mContext, string);
    }

    /**
     * Show没有网络
     *
     * @param context，填写当前的Activity对象
     */
    public static void showNoNetWork(final Context context) {
        // The progress dialog is dismissed before the localized network error text is shown.
        PromptManager.cancelDialog();
        PromptManager.showToast(context, ResUtils.getLocalizedString("net_error_again"));


    }

    public static void toPostErrorActivity(Context context) {
    }
}
