/*
 * An empty final class with no fields, methods or nested types.
 */
package com.gardenor.basiclib.common.helper;

public final class HelperUtil {
}
