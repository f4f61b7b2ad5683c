/*
 * Declares an empty final class holding no state or behaviour.
 */
package com.gardenor.bespoke.ui.textbook;

public final class TextbookSlot {}
