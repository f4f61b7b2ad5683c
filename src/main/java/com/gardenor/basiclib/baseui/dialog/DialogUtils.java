/*
 * Declares a final class with no fields, methods or behavior of its own.
 */
package com.gardenor.basiclib.baseui.dialog;

public final class DialogUtils {}
