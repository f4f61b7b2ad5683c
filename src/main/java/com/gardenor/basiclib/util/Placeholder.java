/*
 * An empty final class with no fields, methods or state.
 */
package com.gardenor.basiclib.util;

public final class Placeholder {
}
