/*
 * Receives the list item clicks that SelfDialog forwards from HolderAdapter, together with the
 * dialog so the handler can dismiss it.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {

    void onItemClick(@NonNull SelfDialog dialog, @NonNull Object item, @NonNull View view, int position);
}
