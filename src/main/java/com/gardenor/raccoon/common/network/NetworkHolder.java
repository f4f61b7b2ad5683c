/*
 * Declares an empty final class with no members.
 */
package com.gardenor.raccoon.common.network;

public final class NetworkHolder {
}
