// Stand-in for org.cocos2dx.lib.Cocos2dxHelper of the Cocos engine (served by no registry): the
// running Cocos activity, and the engine thread that script calls run on (here one worker thread,
// since no GL thread renders).
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxHelper {

    private static Activity sActivity;
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "GLThread");
        t.setDaemon(true);
        return t;
    });

    static void init(Activity activity) {
        sActivity = activity;
    }

    static void clear(Activity activity) {
        if (sActivity == activity) {
            sActivity = null;
        }
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
