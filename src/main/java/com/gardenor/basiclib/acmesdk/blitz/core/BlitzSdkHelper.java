/*
 * Declares an empty final class with no members.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

public final class BlitzSdkHelper {
}
