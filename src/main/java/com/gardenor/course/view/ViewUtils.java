/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.course.view;

public final class ViewUtils {
}
