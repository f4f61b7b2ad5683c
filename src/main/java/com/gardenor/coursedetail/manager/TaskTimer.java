/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.coursedetail.manager;

public final class TaskTimer {
}
