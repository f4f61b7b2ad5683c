/*
 * Empty final class: it declares no members and cannot be subclassed.
 */
package com.gardenor.international;

public final class AppUtils {
}
