/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.situationdialogue.service;

public final class UploadPlaceholder {
}
