/*
 * Starts a download of a URL into a directory and file name, reporting the outcome to the given
 * listener.
 */
package com.gardenor.baseclass.ui.h5.h5video;

import annotations.Nullable;

import org.jetbrains.annotations.NotNull;

public interface FileDownloader {
    void download(@Nullable Object tag, @Nullable String url, @Nullable String dirPath, @Nullable String fileName, @NotNull FileDownloadListener listener);
}
