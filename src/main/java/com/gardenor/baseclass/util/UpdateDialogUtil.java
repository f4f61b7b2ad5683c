/*
 * Keeps one update prompt per activity in a static map keyed by the activity's hashCode.
 * Confirming starts the update for the given url and finishes the activity, cancelling only
 * finishes it, and dismissing removes the map entry.
 */
package com.gardenor.baseclass.util;

import android.app.Activity;
import android.text.TextUtils;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.baseclass.dialog.AlertDialogHelper;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class UpdateDialogUtil {

    private static HashMap<Integer, AlertDialogHelper> dialogs = new LinkedHashMap<>();

    static HashMap getDialogs() {
        return dialogs;
    }

    /**
     * Returns inRoom in every case, so the result does not say whether a dialog appeared. Nothing
     * is shown while inRoom is true, or when activity, msg or url is missing.
     */
    public static boolean showUpdateDialog(final Activity activity, boolean inRoom, String msg, final String url) {
        if (activity == null || inRoom || TextUtils.isEmpty(msg) || TextUtils.isEmpty(url)) return inRoom;
        AlertDialogHelper dialogHelper = dialogs.get(activity.hashCode());
        // An earlier prompt for the same activity is dismissed before its map slot is overwritten
        // by the new one.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
        dialogHelper = new AlertDialogHelper(activity);
        dialogs.put(activity.hashCode(), dialogHelper);
        dialogHelper.setCallback(new AlertDialogHelper.AlertCallbackAdapter() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                PageRouterUtil.getAppService().startUpdate(url);
                activity.finish();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                activity.finish();
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                dialogs.remove(activity.hashCode());
            }
        });
        dialogHelper.showAlert(msg, ResourceUtil.getLocalizedString("baseclass_update_now"),
                ResourceUtil.getLocalizedString("common_dialog_cancel_btn"));
        return inRoom;
    }
}
