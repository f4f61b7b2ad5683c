/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.baseclass.receiver;

public final class EmptyReceiverMarker {

}
