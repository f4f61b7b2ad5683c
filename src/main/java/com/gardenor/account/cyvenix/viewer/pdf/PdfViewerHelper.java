/*
 * Declares a final class with no fields or methods.
 */
package com.gardenor.account.cyvenix.viewer.pdf;

public final class PdfViewerHelper {
}
