/*
 * Inherits TencentConversationActivity's forwarding behavior unchanged and adds no members.
 */
package com.gardenor.tencentchat;

public final class TencentNotificationClickActivity extends TencentConversationActivity {
}
