/*
 * Declares a final class with no members, so it carries no constants or behavior.
 */
package com.gardenor.raccoon.common.webview;

public final class WebViewConstants2 {
}
