/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.gardenor.hybird.task;

public final class TaskHolder {
}
