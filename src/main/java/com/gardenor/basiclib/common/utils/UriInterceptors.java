/*
 * Keeps two replaceable deep-link handlers, a primary and a fallback, in volatile static fields
 * that any thread may set or clear with null.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * deeplink管理拦截器
 */
public final class UriInterceptors {

	private static volatile UriHandler uriHandler;
	private static volatile UriHandler fallbackUriHandler;

	private UriInterceptors() {
	}

	public static boolean handleFallback(Context context, Uri uri) {
		// Reads the volatile field once, so the null check and the call use the same handler. A
		// missing handler, context or uri returns false without calling it.
		UriHandler handler = fallbackUriHandler;
		return handler != null && context != null && uri != null && handler.handle(context, uri);
	}

	public static boolean handleUri(Context context, Uri uri) {
		UriHandler handler = uriHandler;
		return handler != null && context != null && uri != null && handler.handle(context, uri);
	}

	public static void setFallbackHandler(@Nullable UriHandler handler) {
		fallbackUriHandler = handler;
	}

	public static void setUriHandler(@Nullable UriHandler handler) {
		uriHandler = handler;
	}

	public interface UriHandler {
		boolean handle(Context context, Uri uri);
	}

}
