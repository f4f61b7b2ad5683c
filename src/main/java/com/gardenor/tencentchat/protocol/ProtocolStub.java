/*
 * Declares a public final class with no members of its own.
 */
package com.gardenor.tencentchat.protocol;

public final class ProtocolStub {
}
