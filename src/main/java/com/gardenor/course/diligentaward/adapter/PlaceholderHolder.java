/*
 * Empty final class with no members, state or behavior.
 */
package com.gardenor.course.diligentaward.adapter;

public final class PlaceholderHolder {
}
