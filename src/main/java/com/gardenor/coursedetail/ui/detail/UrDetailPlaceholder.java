/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.gardenor.coursedetail.ui.detail;

public final class UrDetailPlaceholder {
}
