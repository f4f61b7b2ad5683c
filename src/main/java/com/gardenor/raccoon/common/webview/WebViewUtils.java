/*
 * A final class with no fields or methods, offering nothing.
 */
package com.gardenor.raccoon.common.webview;

public final class WebViewUtils {
}
