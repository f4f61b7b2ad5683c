/*
 * Callbacks that SaveImageHelper posts to the UI thread as a save starts, succeeds or fails.
 */
package com.gardenor.hybird.saveimage;

import android.net.Uri;

/**
 * 保存图片
 */
public interface SaveImageListener {
    void onSaveStart(String imageUrl);

    void onSaveSuccess(String imageUrl, Uri imageUri);

    void onError(int status, String errMsg);
}
