/*
 * Declares an empty final class with no members at all.
 */
package com.gardenor.bespoke.ui.textbook;

public final class TextbookStub {}
