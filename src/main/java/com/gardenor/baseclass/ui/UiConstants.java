/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.baseclass.ui;

public final class UiConstants {
}
