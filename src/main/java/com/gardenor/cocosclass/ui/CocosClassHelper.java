/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.cocosclass.ui;

public final class CocosClassHelper {
}
