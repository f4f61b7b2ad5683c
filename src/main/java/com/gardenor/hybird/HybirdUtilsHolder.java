/*
 * Final class with no fields, methods or constructors declared; it holds nothing.
 */
package com.gardenor.hybird;

public final class HybirdUtilsHolder {
}
