/*
 * Immutable notification description built from title, body and picture URL. Its channel name is
 * always the localized normal-push label.
 */
package com.gardenor.basiclib.bean.push;

import com.gardenor.basiclib.util.ResourceUtil;

/**
 * Notification 类别
 */
public class NotificationPopInfo {

    /**
     * These are instance fields, so both labels are looked up through ResourceUtil each time an
     * instance is constructed rather than once per class.
     */
    private final String NORMAL_PUSH = ResourceUtil.getLocalizedString("basiclib_notification_normal_push");
    private final String SYSTEM_PUSH = ResourceUtil.getLocalizedString("basiclib_notification_system_push");

    public final String title;

    public final String body;

    public final String picUrl;

    public final String channelName;

    /**
     * combine info
     *
     * @param title   title
     * @param body    body
     * @param picName url
     */
    public NotificationPopInfo(String title, String body, String picName) {
        this.title = title;
        this.body = body;
        // The picName argument is stored as the picture URL.
        this.picUrl = picName;
        this.channelName = NORMAL_PUSH;
    }
}
