/*
 * Declares an empty final class with no declared members.
 */
package com.gardenor.tencentchat.customcard.body;

public final class CardBodyPlaceholder {
}
