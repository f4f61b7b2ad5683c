/*
 * Declares an empty final class with no fields or methods declared.
 */
package com.gardenor.bespoke.view;

public final class ViewMarkerEta { }
