/*
 * Shows a DialogFragment in its own transaction with all transition animations set to 0, storing
 * the tag under the "flag" argument key. showDialogWithArgs adds to a caller's bundle and skips
 * the show when the activity is null, finishing or destroyed.
 */
package com.gardenor.youthclass.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 展示Dialog - dialog统一处理
 */
public class DialogFragmentUtils {
    private static final String FLAG_KEY = "flag";

    public static void showDialog(FragmentActivity activity, DialogFragment dialog, String tag) {
        FragmentManager fragmentMgr = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();

        // A fresh bundle replaces any arguments the dialog already had, so only the flag entry is
        // present.
        Bundle args = new Bundle();
        // 避免getArguments()为空的情况
        args.putString(FLAG_KEY, tag);

        dialog.setArguments(args);
        transaction.setCustomAnimations(0, 0, 0, 0);
        // Any exception from show is printed and swallowed, so the dialog just does not appear.
        try {
            dialog.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialogWithArgs(FragmentActivity activity, DialogFragment dialog, String tag, Bundle args) {
        // 防止弹窗报错
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        FragmentManager fragmentMgr = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();

        // The tag is written into the caller's own bundle, overwriting any existing flag entry.
        args.putString(FLAG_KEY, tag);

        dialog.setArguments(args);
        transaction.setCustomAnimations(0, 0, 0, 0);
        try {
            dialog.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
