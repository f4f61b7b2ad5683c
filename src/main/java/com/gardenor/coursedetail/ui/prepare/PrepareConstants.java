/*
 * Declares a final class with no members, so it holds no constants.
 */
package com.gardenor.coursedetail.ui.prepare;

public final class PrepareConstants {
}
