/*
 * Holds a single HttpClientUtil, created at class load, for shared static use.
 */
package com.gardenor.basiclib.common.utils;

import httputil.HttpClientUtil;

public class SharedHolder {
    public static HttpClientUtil sharedInstance = new HttpClientUtil();
}
