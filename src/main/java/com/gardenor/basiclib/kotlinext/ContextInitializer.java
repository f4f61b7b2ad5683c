/*
 * Calls AppDeviceInfo.getAppContext() and discards the result, so any effect lies within that
 * call.
 */
package com.gardenor.basiclib.kotlinext;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

/**
 * 全局context初始化
 */
public final class ContextInitializer {

    public void initContext() {
        AppDeviceInfo.getAppContext();
    }
}
