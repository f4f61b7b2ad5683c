/*
 * Returns true only when the URI path contains "/User/userAutoLogin" anywhere; a null path gives
 * false.
 */
package com.gardenor.raccoon.common.webview;

import android.net.Uri;

public class AutoLoginChecker {
    public static boolean isAutoLoginUrl(Uri uri) {
        return uri.getPath() != null && uri.getPath().contains("/User/userAutoLogin");
    }
}
