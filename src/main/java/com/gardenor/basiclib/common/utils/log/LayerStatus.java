/*
 * Sends each level of AppLog output straight to the matching android.util.Log method with the tag
 * and message unchanged, so it shows in logcat under logcat's own tag and level filtering.
 */
package com.gardenor.basiclib.common.utils.log;

import android.util.Log;

/**
 * AppLog's default output: logcat.
 */
public class LayerStatus implements HybridRequestParams {

    @Override
    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
