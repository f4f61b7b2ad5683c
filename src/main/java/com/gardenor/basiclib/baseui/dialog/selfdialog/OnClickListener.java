package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 头部、底部里 View 的点击
 */
public interface OnClickListener {

    /**
     * @return true：点击后关闭弹窗；false：保持弹窗
     */
    boolean onClick(@NonNull SelfDialog dialog, @NonNull View view);
}
