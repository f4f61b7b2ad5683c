/*
 * Declares two separate yes-or-no checks on a protocol action: allows and denies.
 */
package com.gardenor.tencentchat.protocol;

public interface ActionFilter {

    boolean allows(ProtocolAction action);

    boolean denies(ProtocolAction action);
}
