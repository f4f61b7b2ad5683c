/*
 * Empty final holder class with no members or behavior.
 */
package com.gardenor.international.tencentchat;

public final class TencentChatHolder {
}
