/*
 * Shows a non-cancel-on-outside-touch reminder alert with a caller-supplied message and one
 * confirm button, from any Context. showWithCallback first walks the ContextWrapper chain with
 * findActivity, then falls back to the tracker's top Activity, and gives up when that Activity is
 * finishing or destroyed. It builds a TalkAlertNewDialog and removes the confirm button's start
 * margin. On confirm it dismisses the dialog before running the optional callback. show is the
 * same path with no callback, and failures at show time are logged, not thrown.
 */
package com.gardenor.bespoke.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.dialog.TalkAlertNewDialog;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;

import org.jetbrains.annotations.NotNull;

/**
 * <p>文件描述：异常提示弹窗<p>
 * <p>功能介绍：用「确定」按钮关闭弹窗，再执行后续操作<p>
 */
@NBSInstrumented
public final class CourseChangeTipDialog {

    /**
     * The only instance is INSTANCE, which the static methods use to reach findActivity.
     */
    private CourseChangeTipDialog() {
    }

    @NotNull
    private static final String TAG = "51Talk_CourseChangeTipDialog";
    @NotNull
    public static final CourseChangeTipDialog INSTANCE = new CourseChangeTipDialog();

    /**
     * 从任意 Context 沿 ContextWrapper 链向上找到宿主 Activity。
     */
    private Activity findActivity(Context context) {
        Context ctx = context;
        // The loop unwraps one wrapper layer at a time and returns the first Activity it meets. It
        // stops when getBaseContext returns the same object, which would otherwise loop forever,
        // or when it reaches a base context that is not a wrapper.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            Context base = ((ContextWrapper) ctx).getBaseContext();
            if (base == ctx) break;
            ctx = base;
        }
        if (ctx instanceof Activity) return (Activity) ctx;
        // A chain with no Activity in it, such as an Application context, ends here with null.
        return null;
    }

    /**
     * 显示异常提示弹窗。
     *
     * @param context 上下文，可为 Application Context。
     * @param message 异常提示文案。
     */
    public static final void show(Context context, CharSequence message) {
        showWithCallback(context, message, null);
    }

    /**
     * 显示异常提示弹窗，点击「确定」后执行回调。
     *
     * <p>弹窗关闭后才执行 {@code onConfirmed}。</p>
     *
     * @param context     上下文，可为 Application Context。
     * @param message     异常提示文案。
     * @param onConfirmed 用户点击「确定」后执行的回调，可为 {@code null}。
     */
    public static final void showWithCallback(Context context, CharSequence message, Runnable onConfirmed) {
        // With a null context nothing is shown and the callback never runs.
        if (context == null) {
            return;
        }
        Activity activity = INSTANCE.findActivity(context);
        // A dialog needs an Activity window: with an Application context, the top Activity shows
        // it. Only a finishing or destroyed Activity is skipped.
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            // If the tracker also has no Activity, both checks below are skipped and the dialog is
            // built on the caller's context; a failed show is caught further down.
            if (activity != null) {
                context = activity;
            }
        }
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            AppLog.warn(TAG, "[show] Activity 已销毁，忽略异常提示弹窗");
            return;
        }
        TalkAlertNewDialog dialog = new TalkAlertNewDialog(context, R.style.dialog_untran)
                .withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                .withMessage(message)
                .withButton1Text(ResUtils.getLocalizedString("course_action_confirm"))
                .isCancelableOnTouchOutside(false);
        View button = dialog.findViewById(R.id.button1);
        // Only a start margin held in MarginLayoutParams is zeroed; other layout param types are
        // left as they are.
        if (button != null) {
            ViewGroup.LayoutParams lp = button.getLayoutParams();
            ViewGroup.MarginLayoutParams margin = (lp instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) lp : null;
            if (margin != null) {
                margin.setMarginStart(0);
                button.setLayoutParams(margin);
            }
        }
        dialog.setButton1Click(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Logs the message that was shown, so the log ties each confirmation to its text.
            AppLog.info(TAG, "[show] 异常提示弹窗点击「确定」, message=" + message);
            dialog.dismiss();
            if (onConfirmed != null) {
                onConfirmed.run();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        // BadTokenException comes from a window token that is no longer valid. In either caught
        // case the failure is logged, no dialog appears and the callback is never reached.
        try {
            dialog.show();
        } catch (android.view.WindowManager.BadTokenException e) {
            AppLog.warn(TAG, "[show] Dialog token 已失效：" + e);
        } catch (IllegalStateException e) {
            AppLog.warn(TAG, "[show] Dialog 状态异常：" + e);
        }
    }
}
