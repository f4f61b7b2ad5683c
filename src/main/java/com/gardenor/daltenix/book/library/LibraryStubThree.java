/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.daltenix.book.library;

public final class LibraryStubThree {
}
