/*
 * Declares an empty final class that has no members.
 */
package com.gardenor.basiclib.util;

public final class BlankImageUtil {

}
