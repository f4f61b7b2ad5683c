/*
 * Declares an empty final marker-like class with no members.
 */
package com.gardenor.bespoke.ui.textbook;

public final class TextbookMarker {}
