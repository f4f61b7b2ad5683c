// Stand-in for the TUIKit engine's context holder (com.tencent.cloud.tuikit.engine.common.ContextProvider), which no
// registry serves: the running Android application.
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;

public class ContextProvider {
    private static Context context;

    public static void setApplicationContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
