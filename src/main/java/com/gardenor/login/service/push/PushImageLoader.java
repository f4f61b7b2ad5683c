package com.gardenor.login.service.push;

import android.graphics.Bitmap;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

/**
 * Loads a push image through the app's image loader (basiclib ImageLoader2) with the application
 * context, for pushes handled outside any screen.
 */
final class PushImageLoader {

    private PushImageLoader() {
    }

    static void load(final String url, final ImageLoadCallback callback) {
        com.gardenor.basiclib.util.ImageLoader2.loadBitmap(AppDeviceInfo.getAppContext(), url,
                new com.gardenor.basiclib.util.ImageLoader2.BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        callback.onSuccess(bitmap);
                    }

                    @Override
                    public void onFailure() {
                        callback.onFailure(new Exception("image load failed: " + url));
                    }
                });
    }
}
