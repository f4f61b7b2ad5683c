/*
 * Declares an empty final class; it holds no members, state or behavior.
 */
package com.gardenor.international.core.app;

public final class AppUtils {
}
