/*
 * Declares an empty final class in the textbook UI package.
 */
package com.gardenor.bespoke.ui.textbook;

public final class TextbookShell {}
