/*
 * URL helpers for the web view: resolveUrl hands the URL back unchanged, hasWapSession checks a
 * cookie string for two session values, and isHideBarUrl reads a hideBar query flag, following a
 * nested link for auto-login URLs.
 */
package com.gardenor.raccoon.common.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.raccoon.common.utils.UrlBuilder;

public class WebUrlUtils {

    private static UrlBuilder cacheHelper;

    /**
     * Delegates with the flag off; since resolveUrlWithFlag returns its url argument, neither
     * context nor flag changes the result.
     */
    public static String resolveUrl(Context context, String url) {
        return resolveUrlWithFlag(context, url, false);
    }

    public static String resolveUrlWithFlag(Context context, String url,
                                            boolean isNeedAgent) {
        return url;
    }

    /**
     * @Description 检查cookie是否有效
     */
    public static boolean hasWapSession(String wapCookie) {
        boolean hasUsg = false;
        boolean hasUst = false;

        if (TextUtils.isEmpty(wapCookie)) {
            return false;
        }

        // Both wap_usg and wap_ust need non-empty values; for "wap_usg=a; wap_ust=b" the loop
        // returns true at the second pair, while "wap_usg=a" alone or "wap_ust=" gives false.
        String[] split = wapCookie.split(";");
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                // Only the text between the first and second '=' counts as the value, and a piece
                // without '=' is skipped.
                String[] split2 = s.split("=");
                if (split2.length > 1) {
                    String key = split2[0].trim();
                    String value = split2[1].trim();
                    if ("wap_usg".equals(key) && !TextUtils.isEmpty(value)) {
                        hasUsg = true;
                    } else if ("wap_ust".equals(key) && !TextUtils.isEmpty(value)) {
                        hasUst = true;
                    }
                    if (hasUsg && hasUst) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean isHideBarUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        // For auto-login URLs the flag is read from the URL in the link parameter; with no link
        // the result is false.
        if (url.contains("/userAutoLogin")) {
            String link = uri.getQueryParameter("link");
            if (TextUtils.isEmpty(link)) {
                return false;
            }
            uri = Uri.parse(link);
        }

        String hideBar = "";
        // If reading the parameter throws, hideBar stays empty, and a missing parameter gives
        // null; both yield false, as only exactly "1" yields true.
        try {
            hideBar = uri.getQueryParameter("hideBar");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.equals(hideBar, "1");
    }
}
