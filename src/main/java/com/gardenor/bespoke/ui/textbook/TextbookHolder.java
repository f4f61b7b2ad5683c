/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.bespoke.ui.textbook;

public final class TextbookHolder {}
