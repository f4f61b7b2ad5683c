/*
 * Single-method callback that receives the clicked view, declared not null.
 */
package com.gardenor.harmony.view;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 只有一个点击事件的 view click listener
 */
public interface ViewClickListener {
    void onClick(@NotNull View view);
}
