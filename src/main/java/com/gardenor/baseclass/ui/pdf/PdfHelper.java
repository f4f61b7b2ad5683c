/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.gardenor.baseclass.ui.pdf;

public final class PdfHelper {
}
