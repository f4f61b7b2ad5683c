/*
 * Shows a modal confirm-or-cancel dialog for a pending gate request on that request's source
 * activity, and turns the user's choice into a call on the request. The request's tracker field
 * points at the dialog currently shown, and each callback first checks that it still belongs to
 * that dialog, so a replaced or closed dialog cannot act. Confirming runs either the supplied
 * confirm action or, for a failed request, the request's launch action. Cancelling, backing out or
 * closing the dialog any other way finishes the request with false.
 */
package com.gardenor.basiclib.classroom;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResUtils;

@NBSInstrumented
final class ConfirmationDialog {
    private final TalkAlertDialog dialog;
    /**
     * Set only by dismissDialog, before the dialog is closed, so the dismiss listener can tell a
     * deliberate close from one caused by the user or the system.
     */
    private boolean dismissed;

    private ConfirmationDialog(Activity activity) {
        dialog = new TalkAlertDialog(activity, R.style.dialog_untran);
    }

    /**
     * A stale dialog, one already closed through dismissDialog or no longer the request's tracker,
     * does nothing here.
     */
    private static void cancelIfCurrent(TencentClassroomGate.Request request, ConfirmationDialog confirmation) {
        if (!confirmation.dismissed && request.tracker == confirmation) {
            request.finish(false);
        }
    }

    // Message 2 makes the gate service run the request's pending confirmation.
    static void sendReleaseMessage(TencentClassroomGate.Request request) {
        // With no service connection, or when the send fails, the request falls back to its
        // original path instead.
        if (request.messenger == null) {
            request.fallbackToOriginal();
            return;
        }

        Message message = Message.obtain(null, 2);
        Bundle bundle = new Bundle();
        bundle.putString("request_id", request.requestId);
        message.setData(bundle);
        try {
            request.messenger.send(message);
        } catch (RemoteException sendError) {
            request.fallbackToOriginal();
        }
    }

    static void dismissDialog(TencentClassroomGate.Request request) {
        ConfirmationDialog confirmation = request.tracker;
        if (confirmation == null) {
            return;
        }
        request.tracker = null;
        // The flag must be set before dismiss(), because dismiss() fires the dismiss listener,
        // which would otherwise finish the request as cancelled.
        confirmation.dismissed = true;
        confirmation.dialog.dismiss();
    }

    private static boolean canShowDialog(TencentClassroomGate.Request request) {
        Activity activity = request.sourceActivity.get();
        return !request.finished
                && !request.started
                && request.matchesAppUser()
                && activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    static void showConfirmation(TencentClassroomGate.Request request, Runnable confirm) {
        // Requests that are already finished or already started are left untouched; any other
        // reason the dialog can't show finishes the request with false.
        if (request.finished || request.started) {
            return;
        }
        if (!canShowDialog(request)) {
            request.finish(false);
            return;
        }
        // A dialog is already up for this request, so a second one is not stacked on top.
        if (request.tracker != null) {
            return;
        }
        try {
            ConfirmationDialog confirmation = new ConfirmationDialog(request.sourceActivity.get());
            request.tracker = confirmation;
            confirmation.dialog.withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                    .withMessage(ResUtils.getLocalizedString("voip_confirm_hangup"))
                    .isCancelableOnTouchOutside(false)
                    .withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn"))
                    .withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                    .setButton1Click(view -> {
                        if (confirmation.dismissed || request.tracker != confirmation) {
                            return;
                        }
                        // The dialog is closed first and the conditions are checked again, since
                        // the activity may have finished or the app user changed while it was
                        // open.
                        dismissDialog(request);
                        if (!canShowDialog(request)) {
                            request.finish(false);
                            return;
                        }
                        try {
                            if (request.failed) {
                                request.runLaunchAction();
                            } else {
                                confirm.run();
                            }
                        } catch (RuntimeException confirmError) {
                            // Once the request has started, an error is only logged; before that,
                            // the request falls back to its original path.
                            if (request.started) {
                                AppLog.error("TencentClassroomConfirmation", "确认后入课续接异常：" + Log.getStackTraceString(confirmError));
                            } else {
                                AppLog.error("TencentClassroomConfirmation", "腾讯入课确认异常：" + Log.getStackTraceString(confirmError));
                                request.fallbackToOriginal();
                            }
                        }
                    })
                    .setButton2Click(view -> cancelIfCurrent(request, confirmation));
            confirmation.dialog.setOnCancelListener(dialog -> cancelIfCurrent(request, confirmation));
            confirmation.dialog.setOnDismissListener(dialog -> {
                if (!confirmation.dismissed) {
                    request.finish(false);
                }
            });
            confirmation.dialog.show();
        } catch (RuntimeException dialogError) {
            if (request.started) {
                AppLog.error("TencentClassroomConfirmation", "确认窗口入课续接异常：" + Log.getStackTraceString(dialogError));
            } else {
                AppLog.error("TencentClassroomConfirmation", "确认窗口不可用：" + Log.getStackTraceString(dialogError));
                dismissDialog(request);
                request.fallbackToOriginal();
            }
        }
    }
}
