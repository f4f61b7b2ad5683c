package com.gardenor.login.service.push;

import android.graphics.Bitmap;

/**
 * Result of a push image (icon or avatar) load.
 */
interface ImageLoadCallback {

    void onSuccess(Bitmap resource);

    void onFailure(Exception e);
}
