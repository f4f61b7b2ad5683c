/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.login;

public final class EmptyLoginHolderS {}
