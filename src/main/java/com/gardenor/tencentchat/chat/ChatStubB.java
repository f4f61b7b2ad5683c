/*
 * Empty final class with no fields or methods.
 */
package com.gardenor.tencentchat.chat;

public final class ChatStubB {
}
