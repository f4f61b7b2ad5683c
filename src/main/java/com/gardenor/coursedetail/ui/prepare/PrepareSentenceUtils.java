/*
 * Declares a final class with no fields or methods, in the same package as the fragment.
 */
package com.gardenor.coursedetail.ui.prepare;

public final class PrepareSentenceUtils
    {
    }
