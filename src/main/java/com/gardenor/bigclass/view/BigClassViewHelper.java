/*
 * Declares an empty final class that has no members.
 */
package com.gardenor.bigclass.view;

public final class BigClassViewHelper {
}
