/*
 * Declares an empty final class that has no fields or methods.
 */
package com.gardenor.bespoke.adapter;

public final class BookTeaAdapterUtil {
}
