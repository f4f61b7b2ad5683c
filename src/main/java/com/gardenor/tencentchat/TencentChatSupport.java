/*
 * Empty final class with no members, state or behavior.
 */
package com.gardenor.tencentchat;

public final class TencentChatSupport {
}
