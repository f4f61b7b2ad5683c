/*
 * TODO-HEADER
 */
package io.rong.push.notification;

public class PushNotificationMessage {
}
