/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.basiclib.network;

public final class NetworkConfig {
}
