/*
 * Declares an empty final class with no constants or members.
 */
package com.gardenor.daltenix.book.content.listen;

public final class ListenDalteNixConstants {
}
