/*
 * Reports a download's result: the saved file, or a possibly null error message.
 */
package com.gardenor.baseclass.ui.h5.h5video;

import annotations.Nullable;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileDownloadListener {
    void onSuccess(@NotNull File file);
    void onError(@Nullable String errorMsg);
}
