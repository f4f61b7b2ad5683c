/*
 * Builds and shows a titled alert with one or two buttons and forwards user actions to an
 * AlertCallback. showAlert fills in the localized reminder title and delegates to
 * showAlertWithTitle. That method builds a new TalkAlertDialog on each call unless the previous
 * one is still showing. Each button calls its callback method and then dismisses the dialog, and
 * the dismiss listener then calls onDismiss, so a tap yields onConfirm or onCancel followed by
 * onDismiss.
 */
package com.gardenor.baseclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.util.ResourceUtil;

import java.lang.ref.WeakReference;

/**
 * <p>
 * Describe:Dialog弹框管理类
 * </p>
 *
 */
public class AlertDialogHelper {

    /**
     * The dialog is built from this weak reference, so nothing is shown once the context has been
     * collected.
     */
    private WeakReference<Context> contextRef;
    private Context context;
    private TalkAlertDialog dialog;
    private AlertCallback callback;

    public AlertDialogHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.context = context;
    }

    // 关闭提示对话框
    private void dismissQuietly(Dialog dialog) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // 什么也不做
        }
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // 什么也不做
        }
    }

    // 设置回调方法
    public void setCallback(AlertCallback callback) {
        this.callback = callback;
    }

    // 显示对话弹框
    public void showAlert(String message, String btn1, String btn2) {
        String title = ResourceUtil.getLocalizedString("common_title_reminder");
        showAlertWithTitle(message, btn1, btn2, title);
    }

    public void showAlertWithTitle(String message, String btn1, String btn2, String title) {
        // Only one alert is shown at a time: a call made while one is showing is dropped, message
        // and buttons included.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        if (contextRef.get() == null) {
            return;
        }

        dialog = new TalkAlertDialog(contextRef.get() , R.style.dialog_untran);
        dialog.withTitle(title)
                .withTitleColor("#020202")
                .withMessage(message)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(btn1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // The callback field is read at tap time, so setCallback after showing
                        // still takes effect. With a null callback the button only dismisses.
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        dismissQuietly(dialog);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        // TextUtils.isEmpty is true for both null and "", so either value leaves the dialog with a
        // single button.
        if (!TextUtils.isEmpty(btn2)) {
            dialog.withButton2Text(btn2)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            if (callback != null) {
                                callback.onCancel();
                            }
                            dismissQuietly(dialog);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
        }
        // Fires for every dismissal, including those after a button tap and calls to dismiss().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });

        // 显示窗体
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 回调接口
     */
    public interface AlertCallback {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }

    /**
     * No-op implementation, so callers override only the callbacks they need.
     */
    public static class AlertCallbackAdapter implements AlertCallback {
        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onDismiss() {

        }
    }
}
