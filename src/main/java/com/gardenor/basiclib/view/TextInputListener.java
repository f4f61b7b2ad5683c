/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.basiclib.view;

public final class TextInputListener {
}
