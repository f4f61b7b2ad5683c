// Stand-in for the Tencent IM SDK's context holder (com.tencent.imsdk.common.IMContext), which no registry serves:
// the application context, taken from the running Android application.
package com.tencent.imsdk.common;

import android.content.Context;

public class IMContext {
    private static final IMContext INSTANCE = new IMContext();

    public static IMContext getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
