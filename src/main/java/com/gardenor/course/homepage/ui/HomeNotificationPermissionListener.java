/*
 * Called once the home screen's notification-permission tip container is ready.
 */
package com.gardenor.course.homepage.ui;

import android.view.ViewGroup;

public interface HomeNotificationPermissionListener {
    // 通知权限提示的容器就绪时回调
    void onHomeNotificationPermissionTipContainerReady(ViewGroup container);
}
