/*
 * Empty final class with no members, so it supplies nothing to other code.
 */
package com.gardenor.course.testcourse.dialog;

public final class DialogHolderStub {}
