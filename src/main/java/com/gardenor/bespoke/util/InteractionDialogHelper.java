/*
 * Shows an InteractionDialog as a non-cancelable DialogFragment on the activity held by a weak
 * reference, first dismissing any dialog already shown under the same tag.
 */
package com.gardenor.bespoke.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.bespoke.view.InteractionDialog;

import java.lang.ref.WeakReference;

public class InteractionDialogHelper {
    public static void showInteractionDialog(final WeakReference<Context> weakReference, String title, String content, String btn, int isTest, String testUrl) {
        // Nothing is shown without a title, or when both the test URL and the content are empty.
        if (TextUtils.isEmpty(title)) return;
        if (TextUtils.isEmpty(testUrl) && TextUtils.isEmpty(content)) return;
        // The context must be a FragmentActivity, or the cast throws; a cleared reference just
        // returns.
        FragmentActivity activity = (FragmentActivity) weakReference.get();
        if (activity == null) return;
        final String TAG = "interaction_dialog";
        // An earlier dialog under this tag is dismissed, so repeated calls replace the dialog
        // instead of stacking it.
        DialogFragment df = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (df != null) {
            df.dismiss();
        }
        DialogFragment newFragment = InteractionDialog.newInstance(title, content, btn, isTest, testUrl);
        newFragment.setCancelable(false); // 设置为不可点击以外的地方，关闭dialog
        newFragment.show(activity.getSupportFragmentManager(), TAG);
    }
}
