package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.View;

/**
 * 列表内容的条目点击，由 {@link HolderAdapter} 回调给 {@link SelfDialog}
 */
public interface OnHolderListener {

    void onItemClick(Object item, View view, int position);
}
