/*
 * Holds a static HttpClientUtil requester and a log tag, with no methods.
 */
package com.gardenor.international.dao;

import httputil.HttpClientUtil;

public class ClassInformationDao {
    private static final String TAG = "ClassInformationDao";
    static HttpClientUtil requester = new HttpClientUtil();
}
