/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.previewclass.view;

public final class PreviewViewHelper {
}
