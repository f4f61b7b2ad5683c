/*
 * Called by SelfDialog.onBackPressed before it dismisses a cancelable dialog, whether from the
 * back key or an overlay tap.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import androidx.annotation.NonNull;

public interface OnCancelListener {

    void onCancel(@NonNull SelfDialog dialog);
}
