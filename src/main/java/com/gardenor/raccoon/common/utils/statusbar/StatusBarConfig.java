/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.raccoon.common.utils.statusbar;

public final class StatusBarConfig {
}
