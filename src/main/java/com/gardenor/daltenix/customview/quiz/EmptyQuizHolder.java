/*
 * Declares an empty, final class with no fields or methods.
 */
package com.gardenor.daltenix.customview.quiz;

public final class EmptyQuizHolder {
}
