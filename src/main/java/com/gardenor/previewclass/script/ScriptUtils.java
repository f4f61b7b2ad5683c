/*
 * Declares an empty final utility class that has no members.
 */
package com.gardenor.previewclass.script;

public final class ScriptUtils {
}
