/*
 * Adds list support to a Holder: SelfDialog sets the adapter only when the builder has one, and
 * sends item clicks on to its OnItemClickListener.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

/**
 * 列表形式的内容
 */
public interface HolderAdapter extends Holder {

    void setAdapter(@NonNull BaseAdapter adapter);

    void setOnItemClickListener(OnHolderListener listener);
}
