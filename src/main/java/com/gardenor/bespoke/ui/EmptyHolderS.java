/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.gardenor.bespoke.ui;

public final class EmptyHolderS {
}
