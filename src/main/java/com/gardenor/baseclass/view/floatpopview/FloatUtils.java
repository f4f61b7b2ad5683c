/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.baseclass.view.floatpopview;

public final class FloatUtils {
}
