/*
 * A synchronized static flag makes setup run at most once per process. Calls with a null context,
 * the new UI off, or outside the main process return without setting the flag, so a later call can
 * still succeed.
 */
package com.gardenor.international.tencentchat;

import android.content.Context;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.tencent.qcloud.tim.push.TIMPushEntry;
import com.tencent.qcloud.tuicore.ServiceInitializer;

/**
 * Initializes the TUIKit services and the push entry once in the main process.
 */
public final class TencentPushInitializer {

    /**
     * Volatile so that isInitialized can read it without taking the lock.
     */
    private static volatile boolean initialized;

    private TencentPushInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (initialized || context == null) {
            return;
        }
        if (!GlobalParams.useNewUi || !AppDeviceInfo.isMainProcess(context)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        ServiceInitializer.initialize(appContext);
        // A new push entry is created and initialized only when getInstance returns null.
        if (TIMPushEntry.getInstance() == null) {
            new TIMPushEntry().init(appContext);
        }
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
