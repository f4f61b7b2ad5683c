/*
 * Empty final class with no fields or methods to use.
 */
package com.gardenor.hybird.widget.webview;

public final class WebViewConstants {
}
