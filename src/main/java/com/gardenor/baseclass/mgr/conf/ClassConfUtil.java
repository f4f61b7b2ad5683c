/*
 * Declares a final class with no fields or methods.
 */
package com.gardenor.baseclass.mgr.conf;

public final class ClassConfUtil {
}
