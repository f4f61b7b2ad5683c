package com.gardenor.basiclib.common.utils;

import android.content.Context;

/**
 * The session token (talk_token) of the signed-in user; see TokenUtil.
 */
public class TokenUtils {

    public static String getToken(Context context) {
        return TokenUtil.getToken(context);
    }
}
