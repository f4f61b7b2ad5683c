/*
 * Route paths and an Intent key for web screens; ROUTE_BASE_WEB_VIEW matches
 * PurchaseDetailActivity's route.
 */
package com.gardenor.raccoon.common.webview;

public class WebViewConstants {


    public static final String ROUTE_BASE_WEB_VIEW = "/common/BaseWebView";
    public static final String ROUTE_WEB_GAME = "/common/WebGameActivity";

    public static final String KEY_SCREEN_ORIENTATION = "key_screen_orientation";
}
