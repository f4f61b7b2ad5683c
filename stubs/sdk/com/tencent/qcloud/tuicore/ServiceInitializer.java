// Stand-in for Tencent TUICore's ServiceInitializer: keeps the application context the TUIKit components read, and
// sets the process's TUIKit components up once: the TUIInitializers the app lists in
// META-INF/services/com.tencent.qcloud.tuicore.interfaces.TUIInitializer, in the listed order (a component after
// those its @TUIInitializerDependency names; the stand-in's own components need no set-up).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.qcloud.tuicore.interfaces.TUIInitializer;

import java.util.ServiceLoader;

public class ServiceInitializer {
    private static Context appContext;
    private static boolean componentsStarted;

    public static void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
            startComponents();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    private static synchronized void startComponents() {
        if (componentsStarted) {
            return;
        }
        componentsStarted = true;
        for (TUIInitializer initializer : ServiceLoader.load(TUIInitializer.class, TUIInitializer.class.getClassLoader())) {
            initializer.init(appContext);
        }
    }
}
