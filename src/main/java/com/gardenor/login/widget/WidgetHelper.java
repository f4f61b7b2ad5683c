/*
 * Declares an empty final class with no members.
 */
package com.gardenor.login.widget;

public final class WidgetHelper {
}
