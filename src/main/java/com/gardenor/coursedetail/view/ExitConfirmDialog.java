/*
 * Builds one AlertDialog with a localized message and confirm and cancel buttons, and forwards
 * whichever button is pressed to a Callback set afterwards.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.gardenor.basiclib.util.ResourceUtil;

/**
 * Asks before leaving a form that has unsaved input; the callback hears which button was pressed.
 */
public class ExitConfirmDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private final AlertDialog dialog;
    private Callback callback;

    public ExitConfirmDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(ResourceUtil.getLocalizedString("coursedetail_exit_confirm_tip"))
                .setPositiveButton(ResourceUtil.getLocalizedString("coursedetail_exit_confirm_ok"), (d, w) -> {
                    // The callback field is read only when a button is pressed, so setCallback may
                    // come after construction or even after show; with no callback the button
                    // simply closes the dialog.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(ResourceUtil.getLocalizedString("coursedetail_exit_confirm_cancel"), (d, w) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }
}
