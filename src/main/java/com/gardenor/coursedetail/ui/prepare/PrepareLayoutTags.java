/*
 * Declares an empty final class with no members.
 */
package com.gardenor.coursedetail.ui.prepare;

public final class PrepareLayoutTags {
}
