/*
 * Stand-in for the Getui push SDK (com.igexin, not served by any registry): a notification the
 * SDK showed (arrived) or the user tapped (clicked).
 */
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {

    public GTNotificationMessage(String appid, String taskId, String messageId, String pkgName, String clientId) {
        super(appid, taskId, messageId, pkgName, clientId);
    }
}
